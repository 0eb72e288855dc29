package com.fenlero.driver.util;

import android.content.Context;

/**
 * Per-client feature switches, keyed on the client code of params.properties (COD_NEXUS_CLIENT).
 */
public class UtilClient {

    /**
     * True if the configured client has the given code.
     */
    public static boolean fnIfClient(Context ioContext, String psCodNexusClient) {
        return psCodNexusClient.equals(Util.fnGetCodNexusClientProperties(ioContext));
    }

    /**
     * Clients whose light toolbar needs dark status bar icons.
     */
    public static boolean fnIfClientStatusBarDark(Context ioContext) {
        return fnIfClientEn(ioContext, Enums.EnumNexusClients.ALO_TAXI, Enums.EnumNexusClients.MITAXI);
    }

    /**
     * Clients whose light splash needs dark status bar icons.
     */
    public static boolean fnIfClientUseSplashStatusBarDark(Context ioContext) {
        return fnIfClientEn(ioContext, Enums.EnumNexusClients.ALO_TAXI, Enums.EnumNexusClients.MITAXI);
    }

    /**
     * Clients whose drivers log in with e-mail and password; the others activate with a code and a plate.
     */
    public static boolean fnIfClientUseLogin(Context ioContext) {
        return fnIfClientEn(ioContext, Enums.EnumNexusClients.TAXI_DIRECTO, Enums.EnumNexusClients.CARGUI,
                Enums.EnumNexusClients.DELCORP_EXPRESS, Enums.EnumNexusClients.CORPORATIVO_DELIVERY);
    }

    /**
     * Clients that ask for a photo of every toll and parking receipt.
     */
    public static boolean fnIfClientPhotoPeaje(Context ioContext) {
        return fnIfClientEn(ioContext, Enums.EnumNexusClients.CARGUI, Enums.EnumNexusClients.DELCORP_EXPRESS);
    }

    /**
     * Clients that ask for a photo of the user on delivery.
     */
    public static boolean fnIfClientUsePhotoUsuario(Context ioContext) {
        return fnIfClientEn(ioContext, Enums.EnumNexusClients.CARGUI, Enums.EnumNexusClients.DELCORP_EXPRESS);
    }

    /**
     * Clients that record who was dispatched at each destination (delivery clients).
     */
    public static boolean fnIfClientShowDespacho(Context ioContext, int piIdEmpresa) {
        return fnIfClientEn(ioContext, Enums.EnumNexusClients.DELCORP_EXPRESS, Enums.EnumNexusClients.CORPORATIVO_DELIVERY);
    }

    private static boolean fnIfClientEn(Context ioContext, Enums.EnumNexusClients... paClientes) {
        for (Enums.EnumNexusClients loCliente : paClientes) {
            if (Client.fnIfClientIsCustom(ioContext, loCliente)) {
                return true;
            }
        }
        return false;
    }
}
