/*
 * Holds one service's data for creation, for update or as a pre-assigned list entry: ids, state
 * codes, addresses and coordinates, customer and company text, and fare amounts and flags. Every
 * accessor stores or returns its field as is. Nothing here computes a total, converts a unit or
 * checks a range, so amounts and flags agree only if the caller keeps them so. Unset fields read
 * 0, 0.0, false or null according to their type.
 */
package com.fenlero.driver.bean;

import java.io.Serializable;

/**
 * A service as the driver creates or updates it, and one pre-assigned service of the list.
 * dtfechaServicio has the form dd/MM/yyyy HH:mm:ss.
 */
public class BeanServicioDet implements Serializable {

    private int idServicio;
    private int idCliente;
    /**
     * The driver id is text, as is idMovil below, while the service, customer and company ids are
     * ints.
     */
    private String idConductor;
    private String idMovil;
    private int idEmpresa;
    private int idTipoPago;
    private int tipoServicio;
    /**
     * A byte holds -128 to 127, but BeanServicioOferta keeps modoReserva as an int. Copying it
     * here needs a cast that wraps values outside that range: (byte) 200 gives -56.
     */
    private byte modoReserva;
    /**
     * flagEstado and estado are separate int codes; setting one leaves the other unchanged.
     */
    private int flagEstado;
    private int estado;
    /**
     * Kept as text. To parse it, use the pattern dd/MM/yyyy HH:mm:ss, where MM is the month, mm
     * the minute and HH a 0–23 hour, so no AM/PM marker is expected.
     */
    private String dtfechaServicio;
    private String dirOrigen;
    private String dirDestino;
    /**
     * The destination number is held apart from dirDestino, and nothing here joins the two.
     */
    private String dirDestinoNumero;
    /**
     * Coordinates are primitive doubles that default to 0.0, so an unset point reads as 0, 0
     * rather than null.
     */
    private double origenLatitud;
    private double origenLongitud;
    private double destinoLatitud;
    private double destinoLongitud;
    private String nombreCompleto;
    private String numeroContacto;
    private String telefono;
    private String nomEmpresa;
    /**
     * A count held as text, so arithmetic needs Integer.parseInt, which throws
     * NumberFormatException when the text is null, empty or not a number.
     */
    private String cantidadServiciosCliente;
    private String centroCostoCodigo;
    private String nroVale;
    /**
     * Stored as given; nothing here derives it from the origin and destination coordinates.
     */
    private double kilometraje;
    /**
     * tarifaBase and totalServicio are stored independently, so changing the base fare does not
     * recompute the total.
     */
    private double tarifaBase;
    private double totalServicio;
    private double valorRecargoIncremento;
    /**
     * tieneRecargo is a flag set apart from valorRecargoIncremento and tipoIncremento; the bean
     * does not derive it from the amount.
     */
    private boolean tieneRecargo;
    private int tipoIncremento;
    /**
     * A boolean here, while BeanServicioOferta stores anticipada as an int, so copying between
     * them needs an explicit conversion in each direction.
     */
    private boolean anticipada;
    /**
     * Spelled anticipadoAlmomento with a lower-case m, whereas BeanServicioOferta uses
     * anticipadoAlMomento, so copying or mapping by property name will not pair the two.
     */
    private boolean anticipadoAlmomento;
    private boolean notificarConductor;
    private boolean notificarCliente;
    private int zonaDestino;
    private boolean wally;
    /**
     * The parking, toll, other and extras totals are each set on their own; setting one changes
     * neither totalExtras nor totalServicio.
     */
    private double totalParqueo;
    private double totalPeaje;
    private double totalOtro;
    private double totalExtras;
    /**
     * The field is named isServicioPorHora, but the accessors are isServicioPorHora() and
     * setServicioPorHora(). A mapper that reads fields therefore sees the name isServicioPorHora,
     * while one that uses bean accessors sees servicioPorHora.
     */
    private boolean isServicioPorHora;
    private boolean buttonAcceptPreasignado;
    private String datetimeBeforePreasignado;
    private String datetimeAfterPreasignado;

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public int getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(int idCliente) {
        this.idCliente = idCliente;
    }

    public String getIdConductor() {
        return idConductor;
    }

    public void setIdConductor(String idConductor) {
        this.idConductor = idConductor;
    }

    public String getIdMovil() {
        return idMovil;
    }

    public void setIdMovil(String idMovil) {
        this.idMovil = idMovil;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public int getIdTipoPago() {
        return idTipoPago;
    }

    public void setIdTipoPago(int idTipoPago) {
        this.idTipoPago = idTipoPago;
    }

    public int getTipoServicio() {
        return tipoServicio;
    }

    public void setTipoServicio(int tipoServicio) {
        this.tipoServicio = tipoServicio;
    }

    public byte getModoReserva() {
        return modoReserva;
    }

    public void setModoReserva(byte modoReserva) {
        // Takes a byte, so an int argument needs a cast.
        this.modoReserva = modoReserva;
    }

    public int getFlagEstado() {
        return flagEstado;
    }

    public void setFlagEstado(int flagEstado) {
        this.flagEstado = flagEstado;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public String getDtfechaServicio() {
        return dtfechaServicio;
    }

    public void setDtfechaServicio(String dtfechaServicio) {
        this.dtfechaServicio = dtfechaServicio;
    }

    public String getDirOrigen() {
        return dirOrigen;
    }

    public void setDirOrigen(String dirOrigen) {
        this.dirOrigen = dirOrigen;
    }

    public String getDirDestino() {
        return dirDestino;
    }

    public void setDirDestino(String dirDestino) {
        this.dirDestino = dirDestino;
    }

    public String getDirDestinoNumero() {
        return dirDestinoNumero;
    }

    public void setDirDestinoNumero(String dirDestinoNumero) {
        this.dirDestinoNumero = dirDestinoNumero;
    }

    public double getOrigenLatitud() {
        return origenLatitud;
    }

    public void setOrigenLatitud(double origenLatitud) {
        this.origenLatitud = origenLatitud;
    }

    public double getOrigenLongitud() {
        return origenLongitud;
    }

    public void setOrigenLongitud(double origenLongitud) {
        this.origenLongitud = origenLongitud;
    }

    public double getDestinoLatitud() {
        return destinoLatitud;
    }

    public void setDestinoLatitud(double destinoLatitud) {
        this.destinoLatitud = destinoLatitud;
    }

    public double getDestinoLongitud() {
        return destinoLongitud;
    }

    public void setDestinoLongitud(double destinoLongitud) {
        this.destinoLongitud = destinoLongitud;
    }

    public String getNombreCompleto() {
        return nombreCompleto;
    }

    public void setNombreCompleto(String nombreCompleto) {
        this.nombreCompleto = nombreCompleto;
    }

    public String getNumeroContacto() {
        return numeroContacto;
    }

    public void setNumeroContacto(String numeroContacto) {
        this.numeroContacto = numeroContacto;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getNomEmpresa() {
        return nomEmpresa;
    }

    public void setNomEmpresa(String nomEmpresa) {
        this.nomEmpresa = nomEmpresa;
    }

    public String getCantidadServiciosCliente() {
        return cantidadServiciosCliente;
    }

    public void setCantidadServiciosCliente(String cantidadServiciosCliente) {
        this.cantidadServiciosCliente = cantidadServiciosCliente;
    }

    public String getCentroCostoCodigo() {
        return centroCostoCodigo;
    }

    public void setCentroCostoCodigo(String centroCostoCodigo) {
        this.centroCostoCodigo = centroCostoCodigo;
    }

    public String getNroVale() {
        return nroVale;
    }

    public void setNroVale(String nroVale) {
        this.nroVale = nroVale;
    }

    public void setKilometraje(double kilometraje) {
        this.kilometraje = kilometraje;
    }

    public double getTarifaBase() {
        return tarifaBase;
    }

    public void setTarifaBase(double tarifaBase) {
        this.tarifaBase = tarifaBase;
    }

    public double getTotalServicio() {
        return totalServicio;
    }

    public void setTotalServicio(double totalServicio) {
        this.totalServicio = totalServicio;
    }

    public void setValorRecargoIncremento(double valorRecargoIncremento) {
        this.valorRecargoIncremento = valorRecargoIncremento;
    }

    public boolean isTieneRecargo() {
        return tieneRecargo;
    }

    public void setTieneRecargo(boolean tieneRecargo) {
        this.tieneRecargo = tieneRecargo;
    }

    public int getTipoIncremento() {
        return tipoIncremento;
    }

    public void setTipoIncremento(int tipoIncremento) {
        this.tipoIncremento = tipoIncremento;
    }

    public void setAnticipada(boolean anticipada) {
        this.anticipada = anticipada;
    }

    public boolean isAnticipadoAlmomento() {
        return anticipadoAlmomento;
    }

    public void setAnticipadoAlmomento(boolean anticipadoAlmomento) {
        this.anticipadoAlmomento = anticipadoAlmomento;
    }

    public boolean isNotificarConductor() {
        return notificarConductor;
    }

    public void setNotificarConductor(boolean notificarConductor) {
        this.notificarConductor = notificarConductor;
    }

    public boolean isNotificarCliente() {
        return notificarCliente;
    }

    public void setNotificarCliente(boolean notificarCliente) {
        this.notificarCliente = notificarCliente;
    }

    public int getZonaDestino() {
        return zonaDestino;
    }

    public void setZonaDestino(int zonaDestino) {
        this.zonaDestino = zonaDestino;
    }

    public void setWally(boolean wally) {
        this.wally = wally;
    }

    public double getTotalParqueo() {
        return totalParqueo;
    }

    public void setTotalParqueo(double totalParqueo) {
        this.totalParqueo = totalParqueo;
    }

    public double getTotalPeaje() {
        return totalPeaje;
    }

    public void setTotalPeaje(double totalPeaje) {
        this.totalPeaje = totalPeaje;
    }

    public double getTotalOtro() {
        return totalOtro;
    }

    public void setTotalOtro(double totalOtro) {
        this.totalOtro = totalOtro;
    }

    public double getTotalExtras() {
        return totalExtras;
    }

    public void setTotalExtras(double totalExtras) {
        this.totalExtras = totalExtras;
    }

    public boolean isServicioPorHora() {
        return isServicioPorHora;
    }

    public void setServicioPorHora(boolean isServicioPorHora) {
        this.isServicioPorHora = isServicioPorHora;
    }

    public boolean isButtonAcceptPreasignado() {
        return buttonAcceptPreasignado;
    }

    public String getDatetimeBeforePreasignado() {
        return datetimeBeforePreasignado;
    }

    public String getDatetimeAfterPreasignado() {
        return datetimeAfterPreasignado;
    }
}
