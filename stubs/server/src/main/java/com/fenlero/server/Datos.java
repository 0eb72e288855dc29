// Backend replacement (a stand-in for the company's server): the in-memory state (drivers,
// vehicles, services, destinations, messages, notifications, photos, tracking) and the answer of
// every path the driver app calls, computed from that state and the request.
package com.fenlero.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class Datos {

    private static final Logger LOG = Logger.getLogger(Datos.class.getSimpleName());
    private static final Gson GSON = new Gson();
    /** Host and port written in the seed's URLs; replaced by the host the request came to. */
    private static final String HOST_SEED = "http://127.0.0.1:8280";

    // Service states (estados/EstadoServicio of the app)
    static final int LIBRE = 1, ASIGNADO = 2, LECTURA = 3, LLEGADA = 4, CONTACTO = 5, INICIO = 6, TERMINO = 7,
            ANULADO_OPERADOR = 8, ANULADO_USUARIO = 10, LLEGO_DESTINO = 14, PREASIGNADO = 16;
    // Driver shift commands (Configuracion.ComandoConductor)
    static final int TURNO_LIBRE = 2, TURNO_FIN = 3, TURNO_OCUPADO = 15;
    // SOS coupon states; any other (Usado, Vencido) is history
    static final String CUPON_DISPONIBLE = "Disponible", CUPON_PROGRAMADO = "Programado";

    /** A driver: seed data plus session and shift state. */
    static class Conductor {
        JsonObject datos;
        String imei = "";
        String telefono = "";
        String oneSignalId = "";
        int estadoTurno = TURNO_FIN;
        long horaLibre;
        boolean bloqueado;
        boolean simulado;
        double latitud, longitud;
        long ultimoGps;
        int comandoActual;
        final List<JsonObject> temperaturas = new ArrayList<>();
        JsonObject fichaCovid;
        JsonObject ultimaConexion;
        JsonObject proximasConexiones;
        final Set<Integer> ofertados = new HashSet<>();
        final Set<Integer> aceptados = new HashSet<>();
        final Set<Integer> rechazados = new HashSet<>();
        final Set<Integer> sinRespuesta = new HashSet<>();

        String id() {
            return str(datos, "idConductor");
        }
    }

    /** A service (trip) with its destinations and amounts. */
    static class Servicio {
        int id, idCliente, idEmpresa = 1, idTipoPago = 1, tipoServicio = 1, estado = LIBRE;
        String idConductor = "";
        String nombreCliente = "", celular = "", tipoCliente = "", referencia = "", obsCliente = "";
        String dirOrigen = "";
        double oLat, oLng;
        final List<JsonObject> destinos = new ArrayList<>();
        int idDestino;
        String fecha = fnFecha(new Date());
        double tarifaAcordada = -1, peaje, parqueo, otro, extras, descuento, totalFinal;
        long tAsignado, tLlegada, tInicio, tTermino;
        double aceptoLat, aceptoLng;
        final List<double[]> recorrido = new ArrayList<>();
        int pasajeros = 1, pasajerosAbordo, pool;
        /** Minutes to the point the driver last reported (calculoTiempoLlegada), -1 if none. */
        int minutosLlegada = -1;
        boolean pausado, desplazamiento, cerrarDesplazamiento, empalme;
        String origenAnulacion = "", motivoCancelacion = "", nroVale = "", observacionCalificacion = "";
        double estrellasCliente;
        int estrellasConductor;
        int idDestinoPorConfirmar;
        final Set<String> rechazadoPor = new HashSet<>();
        final List<String> incidencias = new ArrayList<>();

        JsonObject destinoActual() {
            for (JsonObject loDestino : destinos) {
                if (integer(loDestino, "idDestino") == idDestino) return loDestino;
            }
            return destinos.isEmpty() ? null : destinos.get(destinos.size() - 1);
        }

        boolean activo() {
            return estado == ASIGNADO || estado == LECTURA || estado == LLEGADA || estado == CONTACTO
                    || estado == INICIO || estado == LLEGO_DESTINO;
        }

        boolean anulado() {
            return estado >= ANULADO_OPERADOR && estado <= ANULADO_USUARIO;
        }
    }

    /** A push notification: what went out on MQTT and the full message the app downloads. */
    static class Notificacion {
        int id, tipo, idServicio;
        String topic, idConductor;
        JsonObject push;
        JsonObject completo;
        boolean descargada;
        long fecha = System.currentTimeMillis();
    }

    private final JsonObject ioSeed;
    private final Push ioPush;
    private final String isGrupoTopic;
    private final JsonObject ioTarifa;
    private final Map<String, Conductor> ioConductores = new LinkedHashMap<>();
    private final Map<Integer, Servicio> ioServicios = new LinkedHashMap<>();
    private final Map<Integer, Notificacion> ioNotificaciones = new LinkedHashMap<>();
    private final List<JsonObject> ioMensajesRecibidos = new ArrayList<>();
    /** Incidents reported from the menu, not tied to a service (idServicio 0). */
    private final List<String> ioIncidencias = new ArrayList<>();
    private final List<JsonObject> ioMensajesEnviados = new ArrayList<>();
    private final List<JsonObject> ioComandos = new ArrayList<>();
    private final List<JsonObject> ioTracking = new ArrayList<>();
    private final List<JsonObject> ioInteracciones = new ArrayList<>();
    private final Map<String, byte[]> ioFotos = new HashMap<>();
    private final Map<Integer, JsonObject> ioCupones = new LinkedHashMap<>();
    private int iiSecServicio = 1000, iiSecDestino = 5000, iiSecNotificacion = 1, iiSecMensaje = 1, iiSecTemperatura = 1;

    public Datos(Path poSeed, Push poPush) throws IOException {
        ioSeed = JsonParser.parseString(Files.readString(poSeed)).getAsJsonObject();
        ioPush = poPush;
        isGrupoTopic = str(ioSeed, "grupoTopic");
        ioTarifa = ioSeed.getAsJsonObject("tarifa");
        for (JsonElement loElem : ioSeed.getAsJsonArray("conductores")) {
            Conductor loCond = new Conductor();
            loCond.datos = loElem.getAsJsonObject().deepCopy();
            loCond.latitud = num(loCond.datos, "latitud");
            loCond.longitud = num(loCond.datos, "longitud");
            ioConductores.put(loCond.id(), loCond);
        }
        for (JsonElement loElem : ioSeed.getAsJsonArray("otrosConductores")) {
            Conductor loCond = new Conductor();
            loCond.datos = loElem.getAsJsonObject().deepCopy();
            loCond.simulado = true;
            loCond.latitud = num(loCond.datos, "latitud");
            loCond.longitud = num(loCond.datos, "longitud");
            loCond.estadoTurno = integer(loCond.datos, "estadoTurno");
            loCond.ultimoGps = System.currentTimeMillis();
            loCond.horaLibre = loCond.ultimoGps;
            ioConductores.put(loCond.id(), loCond);
        }
        // The seed's past trips become finished services of the history
        for (JsonElement loElem : ioSeed.getAsJsonArray("historial")) {
            JsonObject h = loElem.getAsJsonObject();
            Servicio s = new Servicio();
            s.id = integer(h, "idServicio");
            s.idConductor = str(h, "idConductor");
            fnCliente(s, integer(h, "idCliente"));
            s.dirOrigen = str(h, "dirOrigen");
            s.oLat = num(h, "origenLat");
            s.oLng = num(h, "origenLng");
            s.fecha = fnFecha(fnParseFecha(str(h, "fecha")));
            fnAgregarDestino(s, str(h, "dirDestino"), num(h, "destinoLat"), num(h, "destinoLng"));
            s.idTipoPago = integer(h, "idTipoPago");
            s.estrellasConductor = integer(h, "estrellasConductor");
            s.estrellasCliente = num(h, "estrellasCliente");
            s.peaje = num(h, "peaje");
            s.parqueo = num(h, "parqueo");
            s.estado = TERMINO;
            s.totalFinal = fnTotalServicio(s);
            ioServicios.put(s.id, s);
        }
        for (JsonElement loElem : ioSeed.getAsJsonArray("cupones")) {
            ioCupones.put(integer(loElem.getAsJsonObject(), "idCupon"), loElem.getAsJsonObject().deepCopy());
        }
    }

    //<editor-fold desc="Dispatcher side">

    /**
     * Creates a service and offers it to the driver (push type 2 on the driver's topic). With
     * pbPreasignado the service is pre-assigned to the driver instead and listed in
     * wmListarServPreAsig, with no push; with ofertaLista it goes to his Ofertas list (push type 3
     * whose full message carries the service). Returns the new service, or an error text.
     */
    public synchronized JsonObject fnCrearOferta(JsonObject poPedido) {
        Conductor loCond = ioConductores.get(str(poPedido, "idConductor"));
        JsonObject loRpta = new JsonObject();
        if (loCond == null) {
            return fnError(loRpta, "No existe el conductor " + str(poPedido, "idConductor"));
        }
        boolean lbPreasignado = bool(poPedido, "preasignado");
        if (!lbPreasignado && loCond.imei.isEmpty()) {
            return fnError(loRpta, "El conductor no ha iniciado sesión en el aplicativo");
        }
        Servicio s = new Servicio();
        s.id = ++iiSecServicio;
        fnCliente(s, poPedido.has("idCliente") ? integer(poPedido, "idCliente") : 5101);
        s.dirOrigen = str(poPedido, "dirOrigen");
        s.oLat = num(poPedido, "origenLatitud");
        s.oLng = num(poPedido, "origenLongitud");
        s.referencia = str(poPedido, "referencia");
        s.obsCliente = str(poPedido, "obsCliente");
        if (poPedido.has("tipoServicio")) s.tipoServicio = integer(poPedido, "tipoServicio");
        if (poPedido.has("idTipoPago")) s.idTipoPago = integer(poPedido, "idTipoPago");
        if (poPedido.has("cantidadPasajeros")) s.pasajeros = integer(poPedido, "cantidadPasajeros");
        s.pool = integer(poPedido, "isPoolCorporativo");
        s.cerrarDesplazamiento = bool(poPedido, "isCerrarDesplazamiento");
        // A next service chained after the one in course (empalme), at its own time
        s.empalme = bool(poPedido, "isEmpalme");
        if (s.empalme && !str(poPedido, "dtfechaServicio").isEmpty()) s.fecha = fnFecha(fnParseFecha(str(poPedido, "dtfechaServicio")));
        fnAgregarDestino(s, str(poPedido, "dirDestino"), num(poPedido, "destinoLatitud"), num(poPedido, "destinoLongitud"));
        // Form of calculation 3: the fare is agreed with the passenger, starting from the estimate
        if ("3".equals(str(poPedido, "formaCalculo"))) s.tarifaAcordada = fnTotalServicio(s);
        ioServicios.put(s.id, s);
        loRpta.addProperty("idServicio", s.id);
        loRpta.addProperty("tarifa", fnTotalServicio(s));
        if (lbPreasignado) {
            s.estado = PREASIGNADO;
            s.idConductor = loCond.id();
            if (!str(poPedido, "dtfechaServicio").isEmpty()) s.fecha = fnFecha(fnParseFecha(str(poPedido, "dtfechaServicio")));
            loRpta.addProperty("idResultado", 2);
            return loRpta;
        }
        loCond.ofertados.add(s.id);
        if (bool(poPedido, "ofertaLista")) {
            Notificacion n = fnNotificar(loCond.imei, loCond.id(), 3, s.id, "Nueva oferta", s.dirOrigen, null, GSON.toJson(fnOferta(s)));
            loRpta.addProperty("idNotificacion", n.id);
            loRpta.addProperty("idResultado", 2);
            return loRpta;
        }
        double lnKm = fnKm(loCond.latitud, loCond.longitud, s.oLat, s.oLng) * num(ioTarifa, "factorRuta");
        JsonObject loPreview = new JsonObject();
        loPreview.addProperty("idServicio", s.id);
        loPreview.addProperty("idCliente", s.idCliente);
        loPreview.addProperty("origenServicio", 1);
        loPreview.addProperty("cancelable", true);
        loPreview.addProperty("tarifa", fnTotalServicio(s));
        loPreview.addProperty("origen", s.dirOrigen);
        loPreview.addProperty("destino", str(s.destinoActual(), "dirDestino"));
        loPreview.addProperty("dtfechaServicio", s.fecha);
        loPreview.addProperty("ISOCurrencySymbol", str(ioSeed.getAsJsonObject("empresa"), "currencySymbol"));
        loPreview.addProperty("obsCliente", s.obsCliente);
        loPreview.addProperty("modoServicio", 1);
        loPreview.addProperty("tipoPago", s.idTipoPago);
        loPreview.addProperty("tipoServicio", s.tipoServicio);
        loPreview.addProperty("tipoDeServicio", fnDescripcion("tiposServicio", "idTipoServicio", s.tipoServicio));
        loPreview.addProperty("distancia", fnRedondear(lnKm, 2));
        loPreview.addProperty("tiempo", fnMinutos(lnKm));
        loPreview.addProperty("nombreCompleto", s.nombreCliente);
        loPreview.addProperty("tipoCliente", s.tipoCliente);
        loPreview.addProperty("cantidadPasajeros", s.pasajeros);
        loPreview.addProperty("cantidadServiciosCliente", String.valueOf(fnServiciosCliente(s.idCliente)));
        loPreview.addProperty("isEmpalme", s.empalme);
        Notificacion n = fnNotificar(loCond.imei, loCond.id(), 2, s.id, "Nuevo servicio", s.dirOrigen, GSON.toJson(loPreview), null);
        loRpta.addProperty("idNotificacion", n.id);
        loRpta.addProperty("idResultado", 2);
        return loRpta;
    }

    /**
     * Sends a base message (push type 1) to one driver, or to the group topic when psIdConductor
     * is empty.
     */
    public synchronized JsonObject fnEnviarMensajeBase(String psIdConductor, String psTexto, boolean pbAeropuerto) {
        return fnEnviarMensajeBase(psIdConductor, psTexto, pbAeropuerto, 1);
    }

    /** Same with the message kind the app lists: 1 normal, 2 urgent (the driver can answer it). */
    public synchronized JsonObject fnEnviarMensajeBase(String psIdConductor, String psTexto, boolean pbAeropuerto, int piTipo) {
        JsonObject loRpta = new JsonObject();
        Conductor loCond = psIdConductor == null || psIdConductor.isEmpty() ? null : ioConductores.get(psIdConductor);
        if (loCond == null && psIdConductor != null && !psIdConductor.isEmpty()) {
            return fnError(loRpta, "No existe el conductor " + psIdConductor);
        }
        if (loCond != null && loCond.imei.isEmpty()) {
            return fnError(loRpta, "El conductor no ha iniciado sesión en el aplicativo");
        }
        JsonObject loMensaje = new JsonObject();
        loMensaje.addProperty("idMensaje", iiSecMensaje++);
        loMensaje.addProperty("tipoMensaje", piTipo);
        loMensaje.addProperty("cuerpoMensaje", psTexto);
        loMensaje.addProperty("fechaHora", fnFecha(new Date()));
        loMensaje.addProperty("aeropuerto", pbAeropuerto);
        loMensaje.addProperty("idConductor", loCond == null ? "" : loCond.id());
        loMensaje.addProperty("idMovil", loCond == null ? "" : str(loCond.datos, "idMovil"));
        ioMensajesEnviados.add(loMensaje);
        String lsTopic = loCond == null ? isGrupoTopic : loCond.imei;
        Notificacion n = fnNotificar(lsTopic, loCond == null ? "" : loCond.id(), 1, 0, "Mensaje de la central", psTexto,
                null, GSON.toJson(loMensaje));
        n.completo.addProperty("isIngresoAeropuerto", pbAeropuerto);
        loRpta.addProperty("idNotificacion", n.id);
        loRpta.addProperty("idMensaje", integer(loMensaje, "idMensaje"));
        loRpta.addProperty("idResultado", 2);
        return loRpta;
    }

    /**
     * Cancels a service from the dispatch side and tells its driver (push type 4).
     */
    public synchronized JsonObject fnCancelarServicio(int piIdServicio, String psMotivo, String psOrigen) {
        JsonObject loRpta = new JsonObject();
        Servicio s = ioServicios.get(piIdServicio);
        if (s == null) return fnError(loRpta, "No existe el servicio " + piIdServicio);
        if (s.estado == TERMINO || s.anulado()) return fnError(loRpta, "El servicio ya no está activo");
        s.estado = psOrigen != null && psOrigen.equals("C") ? ANULADO_USUARIO : ANULADO_OPERADOR;
        s.motivoCancelacion = psMotivo == null ? "" : psMotivo;
        s.origenAnulacion = psOrigen == null ? "B" : psOrigen;
        Conductor loCond = ioConductores.get(s.idConductor);
        // An offer not yet accepted is withdrawn from every driver it was offered to
        for (Conductor c : ioConductores.values()) {
            if (c.imei.isEmpty() || !(c == loCond || c.ofertados.contains(s.id) && s.idConductor.isEmpty())) continue;
            Notificacion n = fnNotificar(c.imei, c.id(), 4, s.id, "Servicio anulado", s.motivoCancelacion, null, String.valueOf(s.id));
            n.completo.addProperty("motivoCancelacion", s.motivoCancelacion);
            n.completo.addProperty("origenAnulacion", s.origenAnulacion);
            n.completo.addProperty("isRechazoConductor", false);
            loRpta.addProperty("idNotificacion", n.id);
        }
        loRpta.addProperty("idResultado", 2);
        return loRpta;
    }

    /** Tells a logged-in driver that dispatch gets no GPS from his phone (push type 26). */
    public synchronized JsonObject fnAvisarSinGps(String psIdConductor, String psTexto) {
        JsonObject loRpta = new JsonObject();
        Conductor loCond = ioConductores.get(psIdConductor);
        if (loCond == null || loCond.imei.isEmpty()) return fnError(loRpta, "El conductor no ha iniciado sesión en el aplicativo");
        loRpta.addProperty("idNotificacion", fnNotificar(loCond.imei, loCond.id(), 26, 0, "Conductor sin GPS", psTexto, null, null).id);
        loRpta.addProperty("idResultado", 2);
        return loRpta;
    }

    /** Dispatch ends the driver's service in course and tells him (push type 14). */
    public synchronized JsonObject fnFinalizarServicio(int piIdServicio, String psTexto) {
        JsonObject loRpta = new JsonObject();
        Servicio s = ioServicios.get(piIdServicio);
        Conductor loCond = s == null ? null : ioConductores.get(s.idConductor);
        if (loCond == null || !s.activo()) return fnError(loRpta, "El servicio no está en curso");
        s.estado = TERMINO;
        loRpta.addProperty("idNotificacion", fnNotificar(loCond.imei, loCond.id(), 14, s.id, "Servicio finalizado", psTexto, null, String.valueOf(s.id)).id);
        loRpta.addProperty("idResultado", 2);
        return loRpta;
    }

    /** The passenger of the service in course will wait for the late driver (push type 20). */
    public synchronized JsonObject fnAvisarEsperaPasajero(int piIdServicio, String psTexto) {
        JsonObject loRpta = new JsonObject();
        Servicio s = ioServicios.get(piIdServicio);
        Conductor loCond = s == null ? null : ioConductores.get(s.idConductor);
        if (loCond == null || !s.activo()) return fnError(loRpta, "El servicio no está en curso");
        loRpta.addProperty("idNotificacion", fnNotificar(loCond.imei, loCond.id(), 20, s.id, "El pasajero te está esperando", psTexto, null, String.valueOf(s.id)).id);
        loRpta.addProperty("idResultado", 2);
        return loRpta;
    }

    /** The company sets a parameter; the app gets it with its next master download. */
    public synchronized void fnFijarParametro(String psNombre, String psValor) {
        JsonObject p = new JsonObject();
        p.addProperty("idParametro", 1000 + ioSeed.getAsJsonArray("parametros").size());
        p.addProperty("nombreParametro", psNombre);
        p.addProperty("valorParametro", psValor);
        ioSeed.getAsJsonArray("parametros").add(p);
    }

    /**
     * The passenger asks for an extra stop on the way: dispatch adds it pending the driver's
     * answer and sends the service again as an update (push type 2 with the stop).
     */
    public synchronized JsonObject fnAgregarPuntoAdicional(int piIdServicio, String psDireccion, double pnLat, double pnLng) {
        JsonObject loRpta = new JsonObject();
        Servicio s = ioServicios.get(piIdServicio);
        Conductor loCond = s == null ? null : ioConductores.get(s.idConductor);
        if (loCond == null || !s.activo()) return fnError(loRpta, "El servicio no está en curso");
        int lnIdDestino = s.idDestino;
        s.idDestinoPorConfirmar = integer(fnAgregarDestino(s, psDireccion, pnLat, pnLng), "idDestino");
        s.idDestino = lnIdDestino;
        JsonObject loPreview = new JsonObject();
        loPreview.addProperty("idServicio", s.id);
        loPreview.addProperty("idCliente", s.idCliente);
        loPreview.addProperty("origen", s.dirOrigen);
        loPreview.addProperty("destino", str(s.destinoActual(), "dirDestino"));
        loPreview.addProperty("dtfechaServicio", s.fecha);
        loPreview.addProperty("tarifa", fnTotalServicio(s));
        loPreview.addProperty("nombreCompleto", s.nombreCliente);
        loPreview.addProperty("isPuntoAdicional", true);
        loPreview.addProperty("puntoAdicional", psDireccion);
        loPreview.addProperty("idDestinoPorConfirmar", s.idDestinoPorConfirmar);
        Notificacion n = fnNotificar(loCond.imei, loCond.id(), 2, s.id, "Nuevo punto adicional", psDireccion, GSON.toJson(loPreview), null);
        loRpta.addProperty("idDestino", s.idDestinoPorConfirmar);
        loRpta.addProperty("idNotificacion", n.id);
        loRpta.addProperty("idResultado", 2);
        return loRpta;
    }

    public synchronized JsonObject fnEstadoAdmin() {
        JsonObject loRpta = new JsonObject();
        JsonArray loConductores = new JsonArray();
        for (Conductor c : ioConductores.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("idConductor", c.id());
            o.addProperty("imei", c.imei);
            o.addProperty("estadoTurno", c.estadoTurno);
            o.addProperty("latitud", c.latitud);
            o.addProperty("longitud", c.longitud);
            o.addProperty("bloqueado", c.bloqueado);
            o.add("temperaturas", GSON.toJsonTree(c.temperaturas));
            o.add("fichaCovid", c.fichaCovid);
            loConductores.add(o);
        }
        loRpta.add("conductores", loConductores);
        JsonArray loServicios = new JsonArray();
        for (Servicio s : ioServicios.values()) {
            JsonObject o = fnOferta(s);
            o.addProperty("idConductor", s.idConductor);
            o.addProperty("estado", s.estado);
            o.addProperty("totalFinal", s.totalFinal);
            o.addProperty("minutosLlegada", s.minutosLlegada);
            o.addProperty("estrellasCliente", s.estrellasCliente);
            o.addProperty("observacionCalificacion", s.observacionCalificacion);
            o.add("incidencias", GSON.toJsonTree(s.incidencias));
            loServicios.add(o);
        }
        loRpta.add("servicios", loServicios);
        loRpta.add("mensajesRecibidos", GSON.toJsonTree(ioMensajesRecibidos));
        loRpta.add("incidencias", GSON.toJsonTree(ioIncidencias));
        loRpta.add("comandos", GSON.toJsonTree(ioComandos));
        loRpta.addProperty("puntosTracking", ioTracking.size());
        JsonArray loNotif = new JsonArray();
        for (Notificacion n : ioNotificaciones.values()) loNotif.add(n.push);
        loRpta.add("notificaciones", loNotif);
        return loRpta;
    }
    //</editor-fold>

    /**
     * Answers one app path. psRuta is "controller/action" in lower case (the part after "api/"),
     * poSegmentos the path segments after it, poQuery the query parameters and poCuerpo the JSON
     * body (JsonNull when there is none). Returns null for an unknown path.
     */
    public synchronized JsonElement fnAtender(String psRuta, List<String> poSegmentos, Map<String, String> poQuery,
                                              JsonElement poCuerpo, String psHost) {
        JsonObject b = poCuerpo != null && poCuerpo.isJsonObject() ? poCuerpo.getAsJsonObject() : new JsonObject();
        JsonObject v = b.has("values") && b.get("values").isJsonObject() ? b.getAsJsonObject("values") : new JsonObject();
        switch (psRuta) {
            // ---- Session, driver and master data
            case "conductor/wmdescargarmaestros":
                return fnDescargarMaestros(b, psHost);
            case "conductor/wmobtenerip":
                return fnObtenerIp(psHost);
            case "conductor/wmvalidarconductor":
                return fnValidarConductor(b);
            case "usuario/wmvalidarusuarioplaca":
                return fnValidarUsuarioPlaca(poSegmentos);
            case "conductor/wmobtenerdatosconductor":
                return fnDatosConductor(ioConductores.get(str(b, "idConductor")));
            case "conductor/wmvalidarconductorxplaca":
                return fnValidarConductorXPlaca(b);
            case "conductor/wmobtenerversionapp":
                return fnVersionApp(b);
            case "conductor/wmregistrarcomando":
            case "conductor/wmregistrarcomandov2":
                return fnRegistrarComando(b);
            case "conductor/updatelockeddriver":
                return fnBloquearConductor(fnQuery(poQuery, "IdConductor"));
            // ---- Tracking and map
            case "posicionamiento":
                return fnGuardarTracking(poCuerpo);
            case "service/wmconsultaconductores":
                return fnConductoresCercanos(b);
            case "conductor/obtenerzonaconductor":
                return fnZonaConductor(poSegmentos.isEmpty() ? "" : poSegmentos.get(0));
            case "conductor/getmapacalor":
                return fnMapaCalor(b);
            case "conductor/recupera_posicion":
                return fnPosicionesDemanda();
            case "zona/recuperardescripcion":
                return fnZonaDescripcion(num(poQuery, "latitud"), num(poQuery, "longitud"));
            case "service/wmlistarzonas":
            case "service/wmlistarzonasproximaconexion":
            case "service/wmlistarserviciosporzonas":
                return fnListarZonas(b, -1);
            case "service/wmlistardetalleserviciosporzonas":
                return fnListarZonas(b, (int) fnNumValor(v, "zona"));
            case "service/wmlistarparadero":
            case "service/wmlistarserviciosporparadero":
                return fnListarParaderos(-1);
            case "service/wmlistardetalleserviciosporparadero":
                return fnListarParaderos((int) fnNumValor(v, "paradero", "zona", "idParadero"));
            // ---- Offers and the service in course
            case "service/wmobtenernotificacionbyidwithaservice":
            case "service/wmassignservicebyiddriver":
                return fnAceptarServicio(v);
            case "indriver/wmaceptaroferta":
                return fnAceptarServicio(b);
            case "service/wmobtenernotificacionbyid":
                return fnDescargarNotificacion(v);
            case "service/wmactualizarnotificacionbyid":
                return fnMarcarNotificacion(v);
            case "service/wmconsultarestadoservicio":
                return fnConsultarEstadoServicio(poCuerpo);
            case "conductor/alertasinrespuesta":
            case "service/wmliberarservicioconductor":
                return fnSinRespuesta(b);
            case "service/rechazarservicio":
                return fnRechazarServicio(b);
            case "service/wmretirarservicio":
                return fnRetirarServicio((int) fnNumValor(v, "idServicio"), str(v, "idConductor"));
            case "service/recuperaservicio":
                return fnRecuperarServicio(fnQuery(poQuery, "idConductor"));
            case "service/recuperaserviciopreasignado":
            case "conductor/wmlistarservpreasig":
                return fnListarPreasignados(fnQuery(poQuery, "idConductor"));
            case "conductor/wmverificarestadoservicio":
                return fnVerificarEstadoServicio(b);
            case "conductor/wmactualizarestado":
                return fnActualizarEstado(b);
            case "destino/wmactualizarestado":
                return fnEstadoDestino(b);
            case "service/wmanularservicio":
                return fnAnularPorConductor(b);
            case "conductor/autoasignacionqr":
                return fnAsignacionQR(b);
            case "conductor/calculotiempollegada":
                return fnCalculoEta(b);
            case "service/pausarservicio":
                return fnPausarServicio((int) num(poQuery, "idServicio"));
            case "service/onrejectservice":
                return fnRechazarPuntoAdicional((int) num(poQuery, "idService"));
            case "service/wmactualizarcantidadpasajeros":
                return fnPasajeroAbordo(b);
            case "service/wmenviarrecordatorioperdidaobjetos":
                return fnRegistrarEvento(b, "Recordatorio de objetos perdidos enviado al pasajero", 1);
            case "service/wmenviopushterminoservicio":
                return fnRegistrarEvento(b, "Aviso de término enviado al pasajero", 2);
            case "service/wmenviomensajepreasignado":
                return fnRegistrarEvento(b, "Mensaje de preasignación enviado", 2);
            case "service/wmauditoriaconductorpreasignado":
                return fnRegistrarEvento(b, "Rechazo de preasignación registrado", 2);
            case "service/guardarincidenciaconductor":
                return fnRegistrarEvento(b, "Incidencia registrada", 2);
            // ---- Creating services
            case "service/wmguardarservicio_ex2":
            case "service/crearservicioporconductor":
                return fnCrearServicioConductor(b);
            case "tarifa/wmsolicitarprecio_v2":
                return fnSolicitarPrecio(b);
            case "tarifa/zona":
                return fnTarifaZona(num(poQuery, "latitud"), num(poQuery, "longitud"));
            case "tarifa/tarifacalle":
                return fnTarifaCalle(b);
            case "service/listartiposervicios":
                return fnListarTiposServicio();
            case "empresa/getempresas":
            case "empresa/getempresaswithparadero":
                return fnListarEmpresas(psRuta.endsWith("withparadero"));
            case "empresa/getempresainformacion":
                return fnInformacionEmpresa(str(v, "idEmpresa"));
            case "lugar/wmbuscarlugares":
                return fnBuscarLugares(fnQuery(poQuery, "q"), num(poQuery, "latitud"), num(poQuery, "longitud"));
            case "conductor/wmconsultarvuelos":
                return fnConsultarVuelos(b);
            // ---- Destinations, fares and closing
            case "conductor/wmactualizardestino":
                return fnActualizarDestino(b);
            case "conductor/wmguardarnuevodestino":
                return fnNuevoDestino(b);
            case "destino/actualizartarifa":
                return fnActualizarTarifa(b);
            case "service/listarpeaje":
                return fnListarPeaje(b);
            case "service/actualizarpeajedirecto":
                return fnActualizarPeaje(b);
            case "service/wmactualizarservicio":
            case "service/wmactualizarserviciox2":
                return fnResumenServicio(b);
            case "service/wmverificarterminoservicio":
                return fnTerminarServicio(b);
            case "service/cobrardesplazamiento":
            case "service/wscerrarserviciodesplazamiento":
                return fnCobrarDesplazamiento(b);
            case "service/reseteardestinos":
                return fnResetearDestinos(b);
            case "conductor/wmactualizartipopago":
                return fnActualizarTipoPago(b);
            case "conductor/wmobtenertipopagoporempresa":
                return fnTipoPagoPorEmpresa(integer(b, "idEmpresa"));
            // ---- Ratings, incidents, reports
            case "service/calificacliente":
                return fnCalificarCliente(integer(b, "idServicio"), num(b, "estrellasCliente"), str(b, "observacion"));
            case "calificar/conductor":
                return fnCalificarCliente(integer(b, "idServicio"), num(b, "estrellas"), str(b, "comentario"));
            case "calificar/obtenerreportecalificacion":
                return fnReporteCalificacion(str(b, "idConductor"));
            case "service/registroinconveniente":
                return fnRegistrarInconveniente(b);
            case "conductor/reportetasaaceptacion":
            case "conductor/reportetasacancelacion":
                return fnReporteTasa(str(b, "idConductor"));
            case "service/wmservicioganancia":
                return fnGanancias(str(v, "idConductor"), str(v, "fechaInicio"), str(v, "fechaFin"));
            case "conductor/listarhistorialservicio":
            case "conductor/listarhistorialserviciodestino":
                return fnHistorial(fnQuery(poQuery, "idConductor"), fnQuery(poQuery, "fechaInicio"), fnQuery(poQuery, "fechaFin"));
            // ---- Messages
            case "conductor/wmenviarmensaje":
                return fnMensajeEntrante(b, false);
            case "conductor/wmrespondermensaje":
                return fnMensajeEntrante(b, true);
            case "service/respuestallamadoconductor":
                return fnRespuestaLlamado(b);
            // ---- Health checks, next connections, interactions
            case "conductor/guardartemperatura":
            case "conductor/actualizartemperatura":
                return fnTemperatura(b);
            case "conductor/guardarfichacovid":
                return fnFichaCovid(b);
            case "service/wmguardarultimaconexionconductor":
                return fnUltimaConexion(b);
            case "service/wmguardarlistultimaconexionconductor":
                return fnGuardarProximasConexiones(b);
            case "service/wmlistultimaconexionconductor":
                return fnListarProximasConexiones(fnQuery(poQuery, "idConductor"));
            case "interaction/post":
                ioInteracciones.add(b);
                return fnOk(new JsonObject(), 2, "");
            // ---- SOS coupons
            case "cupones/getcuponesconductor":
                return fnListarCupones(fnQuery(poQuery, "idConductor"), CUPON_DISPONIBLE);
            case "cupones/cuponesprogramados":
                return fnListarCupones(fnQuery(poQuery, "idConductor"), CUPON_PROGRAMADO);
            case "cupones/cuponhistorial":
                return fnListarCupones(fnQuery(poQuery, "idConductor"), null);
            case "cupones/canjearcupon":
                return fnCambiarCupon(b, CUPON_DISPONIBLE, CUPON_PROGRAMADO, "Cupón canjeado");
            case "cupones/cancelarcupon":
                return fnCambiarCupon(b, CUPON_PROGRAMADO, CUPON_DISPONIBLE, "Canje cancelado");
            case "service/wmlistarmotivocancelacionpreasignado":
                return ioSeed.getAsJsonArray("motivosCancelacionPreasignado").deepCopy();
            case "parametroex1":
                return fnParametros(psHost);
            // ---- Photos
            case "foto/guardarfoto":
            case "foto/saveimage":
            case "foto/saveimagepeaje":
            case "foto/saveimageservice":
            case "foto/saveimageserviceclient":
                return fnGuardarFoto(b);
            default:
                return null;
        }
    }

    //<editor-fold desc="Session and master data">

    private JsonElement fnDescargarMaestros(JsonObject b, String psHost) {
        JsonObject r = new JsonObject();
        Conductor c = ioConductores.get(str(b, "idConductor"));
        if (c != null) c.oneSignalId = str(b, "oneSignalId");
        JsonArray loParametros = new JsonArray();
        for (JsonElement e : ioSeed.getAsJsonArray("parametros")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("valorParametro", fnUrlHost(str(p, "valorParametro"), psHost));
            loParametros.add(p);
        }
        r.add("listParametro", loParametros);
        r.add("listTipoServicio", ioSeed.get("tiposServicio").deepCopy());
        r.add("listTipoPago", ioSeed.get("tiposPago").deepCopy());
        r.add("listBeanMotivoCancelacion", ioSeed.get("motivosCancelacion").deepCopy());
        r.add("listBeanMsgPredBase", ioSeed.get("msgPredBase").deepCopy());
        r.add("listBeanMsgPredCliente", ioSeed.get("msgPredCliente").deepCopy());
        r.add("lstBeanMaestro", ioSeed.get("maestros").deepCopy());
        JsonArray loTopics = new JsonArray();
        loTopics.add(isGrupoTopic);
        r.add("lstTopics", loTopics);
        JsonArray loZonas = new JsonArray(), loPuntos = new JsonArray();
        for (JsonElement e : ioSeed.getAsJsonArray("zonas")) {
            JsonObject z = e.getAsJsonObject();
            JsonObject lz = new JsonObject();
            lz.addProperty("idZona", integer(z, "idZona"));
            lz.addProperty("strokeColor", str(z, "strokeColor"));
            lz.addProperty("fillColor", str(z, "fillColor"));
            lz.addProperty("strokeSize", num(z, "strokeSize"));
            loZonas.add(lz);
            for (JsonElement p : z.getAsJsonArray("puntos")) {
                JsonObject lp = new JsonObject();
                lp.addProperty("idZona", integer(z, "idZona"));
                lp.addProperty("latitud", p.getAsJsonArray().get(0).getAsDouble());
                lp.addProperty("longitud", p.getAsJsonArray().get(1).getAsDouble());
                loPuntos.add(lp);
            }
        }
        r.add("lstZona", loZonas);
        r.add("lstZonaPunto", loPuntos);
        r.add("lstModalidadTrabajo", ioSeed.get("modalidades").deepCopy());
        // Plazas and stops travel as SQL that the app runs (its DaoMaestros has no table for them)
        JsonArray loSql = new JsonArray();
        loSql.add("DROP TABLE IF EXISTS GRPlazas");
        loSql.add("CREATE TABLE GRPlazas (idPlaza INTEGER PRIMARY KEY, idZona INTEGER, nombre TEXT)");
        for (JsonElement e : ioSeed.getAsJsonArray("plazas")) {
            JsonObject p = e.getAsJsonObject();
            loSql.add("INSERT INTO GRPlazas (idPlaza, idZona, nombre) VALUES (" + integer(p, "idPlaza") + ", "
                    + integer(p, "idZona") + ", " + fnSql(str(p, "nombre")) + ")");
        }
        loSql.add("DROP TABLE IF EXISTS GRParaderos");
        loSql.add("CREATE TABLE GRParaderos (idParadero INTEGER PRIMARY KEY, idPlaza INTEGER, latitud REAL, longitud REAL,"
                + " nombre TEXT, descripcion TEXT, urlImagen TEXT)");
        for (JsonElement e : ioSeed.getAsJsonArray("paraderos")) {
            JsonObject p = e.getAsJsonObject();
            loSql.add("INSERT INTO GRParaderos (idParadero, idPlaza, latitud, longitud, nombre, descripcion, urlImagen) VALUES ("
                    + integer(p, "idParadero") + ", " + integer(p, "idPlaza") + ", " + num(p, "latitud") + ", "
                    + num(p, "longitud") + ", " + fnSql(str(p, "nombre")) + ", " + fnSql(str(p, "descripcion")) + ", "
                    + fnSql(str(p, "urlImagen")) + ")");
        }
        r.add("lstQueryMaestro", loSql);
        if (c != null && !c.simulado) r.add("beanConductor", fnBeanConductor(c));
        r.add("values", new JsonObject());
        return fnOk(r, 2, "");
    }

    private JsonElement fnObtenerIp(String psHost) {
        String lsBase = "http://" + psHost;
        String lsHostMqtt = psHost.contains(":") ? psHost.substring(0, psHost.lastIndexOf(':')) : psHost;
        JsonObject loValores = new JsonObject();
        loValores.addProperty("SERVICE_NAME", lsBase + "/wsrestdirecto/4_0_0");
        loValores.addProperty("URL_SERVER", lsBase + "/wsrestdirecto/4_0_0");
        loValores.addProperty("SERVER", lsBase);
        loValores.addProperty("MQTT_HOST", lsHostMqtt);
        loValores.addProperty("SERVICE_NAME_BACKUP", lsBase + "/wsrestdirecto/4_0_0");
        loValores.addProperty("URL_SERVER_BACKUP", lsBase + "/wsrestdirecto/4_0_0");
        loValores.addProperty("SERVER_BACKUP", lsBase);
        loValores.addProperty("MQTT_HOST_BACKUP", lsHostMqtt);
        JsonObject r = new JsonObject();
        r.add("values", loValores);
        return fnOk(r, 2, "");
    }

    /**
     * Log-in with e-mail (sent as both activacion and email) and password.
     */
    private JsonElement fnValidarConductor(JsonObject b) {
        String lsUsuario = str(b, "email").isEmpty() ? str(b, "activacion") : str(b, "email");
        for (Conductor c : ioConductores.values()) {
            if (c.simulado) continue;
            boolean lbUsuario = lsUsuario.equalsIgnoreCase(str(c.datos, "email"))
                    || lsUsuario.equalsIgnoreCase(str(c.datos, "activacion"));
            if (lbUsuario && str(b, "clave").equals(str(c.datos, "clave"))) {
                fnAbrirSesion(c, str(b, "codigoIMEI"), str(b, "telefonoMovil"));
                return fnOk(fnBeanConductor(c), 2, "");
            }
        }
        JsonObject r = new JsonObject();
        return fnOk(r, -1, "Correo o contraseña incorrectos");
    }

    /**
     * Activation: segments placa/telefono/imei/activacion[/clave].
     */
    private JsonElement fnValidarUsuarioPlaca(List<String> poSeg) {
        JsonObject r = new JsonObject();
        if (poSeg.size() < 4) return fnOk(r, -1, "Datos de activación incompletos");
        String lsPlaca = poSeg.get(0), lsTelefono = poSeg.get(1), lsImei = poSeg.get(2), lsCodigo = poSeg.get(3);
        for (Conductor c : ioConductores.values()) {
            if (c.simulado || !lsCodigo.equalsIgnoreCase(str(c.datos, "activacion"))) continue;
            if (poSeg.size() > 4 && !poSeg.get(4).equals(str(c.datos, "clave"))) {
                return fnOk(r, -1, "La clave no es correcta");
            }
            JsonObject loVehiculo = fnVehiculo(c, lsPlaca);
            if (loVehiculo == null) return fnOk(r, -1, "La placa " + lsPlaca + " no está asociada a este código de activación");
            fnAsignarVehiculo(c, loVehiculo);
            fnAbrirSesion(c, lsImei, lsTelefono);
            return fnOk(fnBeanConductor(c), 2, "");
        }
        return fnOk(r, -1, "El código de activación no es válido");
    }

    private JsonElement fnValidarConductorXPlaca(JsonObject b) {
        Conductor c = ioConductores.get(str(b, "idConductor"));
        if (c == null) return fnOk(new JsonObject(), -1, "Conductor no registrado");
        JsonObject loVehiculo = fnVehiculo(c, str(b, "placa"));
        if (loVehiculo == null) return fnOk(new JsonObject(), -2, "La placa " + str(b, "placa") + " no corresponde a sus vehículos");
        fnAsignarVehiculo(c, loVehiculo);
        return fnOk(fnBeanConductor(c), 2, "");
    }

    private JsonElement fnDatosConductor(Conductor c) {
        if (c == null) return fnOk(new JsonObject(), -1, "Conductor no registrado");
        return fnOk(fnBeanConductor(c), 2, "");
    }

    private JsonElement fnVersionApp(JsonObject b) {
        Conductor c = ioConductores.get(str(b, "idConductor"));
        JsonObject r = b.deepCopy();
        if (c == null) {
            // Unknown driver: the app wipes its data (estadoConductor "0")
            r.addProperty("estadoConductor", "0");
            r.addProperty("estadoTurno", TURNO_FIN);
            return fnOk(r, 2, "");
        }
        if (bool(b, "updateImei") && !str(b, "imei").isEmpty()) c.imei = str(b, "imei");
        r.addProperty("estadoConductor", c.bloqueado ? "0" : "1");
        r.addProperty("estadoTurno", c.estadoTurno);
        return fnOk(r, 2, "");
    }

    /**
     * Shift commands: 2 free, 3 end of shift, 15 busy; 4 (new own service) keeps the shift.
     */
    private JsonElement fnRegistrarComando(JsonObject b) {
        Conductor c = ioConductores.get(str(b, "idConductor"));
        if (c == null) return fnOk(b.deepCopy(), -1, "Conductor no registrado");
        int lnComando = integer(b, "idComando");
        if (num(b, "latitud") != 0 && Math.abs(num(b, "latitud")) != 1.1) {
            c.latitud = num(b, "latitud");
            c.longitud = num(b, "longitud");
        }
        if (lnComando == TURNO_LIBRE || lnComando == TURNO_FIN || lnComando == TURNO_OCUPADO) {
            if (lnComando == TURNO_LIBRE && c.estadoTurno != TURNO_LIBRE) c.horaLibre = System.currentTimeMillis();
            c.estadoTurno = lnComando;
        }
        c.comandoActual = lnComando;
        JsonObject loRegistro = b.deepCopy();
        loRegistro.addProperty("fecha", fnFecha(new Date()));
        ioComandos.add(loRegistro);
        JsonObject r = b.deepCopy();
        r.addProperty("estado", c.estadoTurno == TURNO_LIBRE ? 1 : c.estadoTurno);
        return fnOk(r, 2, "");
    }

    private JsonElement fnBloquearConductor(String psIdConductor) {
        Conductor c = ioConductores.get(psIdConductor);
        if (c == null) return fnOk(new JsonObject(), -2, "Conductor no registrado");
        c.bloqueado = true;
        c.estadoTurno = TURNO_FIN;
        return fnOk(new JsonObject(), 2, "");
    }

    private void fnAbrirSesion(Conductor c, String psImei, String psTelefono) {
        if (!psImei.isEmpty()) c.imei = psImei;
        if (!psTelefono.isEmpty()) c.telefono = psTelefono;
        c.bloqueado = false;
    }

    private JsonObject fnVehiculo(Conductor c, String psPlaca) {
        String lsPlaca = psPlaca.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
        for (JsonElement e : ioSeed.getAsJsonArray("vehiculos")) {
            JsonObject v = e.getAsJsonObject();
            boolean lbDelConductor = false;
            for (JsonElement id : v.getAsJsonArray("conductores")) lbDelConductor |= id.getAsString().equals(c.id());
            if (lbDelConductor && str(v, "placa").replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT).equals(lsPlaca)) {
                return v;
            }
        }
        return null;
    }

    private void fnAsignarVehiculo(Conductor c, JsonObject v) {
        for (String k : new String[]{"placa", "idMovil", "marca", "color"}) c.datos.addProperty(k, str(v, k));
        c.datos.addProperty("I001_TipoVehiculo", integer(v, "I001_TipoVehiculo"));
    }

    private JsonObject fnBeanConductor(Conductor c) {
        JsonObject d = c.datos;
        JsonObject r = new JsonObject();
        for (String k : new String[]{"idConductor", "nombreCompleto", "nombres", "email", "activacion", "placa", "idMovil",
                "marca", "color", "turno", "horaInicioGps", "horaFinGps"}) {
            r.addProperty(k, str(d, k));
        }
        r.addProperty("telefonoMovil", c.telefono.isEmpty() ? str(d, "telefonoMovil") : c.telefono);
        r.addProperty("codigoIMEI", c.imei);
        r.addProperty("estado", c.bloqueado ? "0" : "1");
        r.addProperty("company", integer(d, "company"));
        r.addProperty("idEmpresaTaxi", integer(d, "idEmpresaTaxi"));
        r.addProperty("I001_TipoVehiculo", integer(d, "I001_TipoVehiculo"));
        r.addProperty("I019_ModalidadTrabajo", integer(d, "I019_ModalidadTrabajo"));
        r.addProperty("estrellas", fnEstrellasConductor(c.id(), num(d, "estrellas")));
        r.addProperty("puntuacion", fnEstrellasConductor(c.id(), num(d, "puntuacion")));
        r.addProperty("enTurno", c.estadoTurno != TURNO_FIN);
        r.addProperty("onesignalID", c.oneSignalId);
        Servicio s = fnServicioEnCurso(c.id());
        r.addProperty("idServicioEnCurso", s == null ? 0 : s.id);
        Integer lnZona = fnZonaDe(c.latitud, c.longitud);
        r.addProperty("idZona", lnZona == null ? "" : String.valueOf(lnZona));
        return r;
    }

    private JsonElement fnParametros(String psHost) {
        JsonObject r = new JsonObject();
        JsonArray loParametros = new JsonArray();
        for (JsonElement e : ioSeed.getAsJsonArray("parametros")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("valorParametro", fnUrlHost(str(p, "valorParametro"), psHost));
            loParametros.add(p);
        }
        r.add("listParametro", loParametros);
        return fnOk(r, 2, "");
    }
    //</editor-fold>

    //<editor-fold desc="Tracking and map">

    /**
     * GPS points (a list of BeanTracking). The reply carries the shift state the server holds
     * ("Estado": 1 free, 13 end of shift, 15 busy), the driver's service and its state, and the
     * oldest push the app has not downloaded yet (KEY_NOTIFICATION).
     */
    private JsonElement fnGuardarTracking(JsonElement poCuerpo) {
        JsonArray loPuntos = new JsonArray();
        if (poCuerpo != null && poCuerpo.isJsonArray()) loPuntos = poCuerpo.getAsJsonArray();
        else if (poCuerpo != null && poCuerpo.isJsonObject()) loPuntos.add(poCuerpo);
        Conductor c = null;
        for (JsonElement e : loPuntos) {
            JsonObject p = e.getAsJsonObject();
            c = ioConductores.get(str(p, "idConductor"));
            if (c == null) continue;
            // A point from another device than the one holding the session closes this session
            if (!str(p, "imei").isEmpty() && !c.imei.isEmpty() && !str(p, "imei").equals(c.imei)) {
                return fnOk(new JsonObject(), -2, "Sesión iniciada en otro equipo");
            }
            ioTracking.add(p);
            c.latitud = num(p, "latitud");
            c.longitud = num(p, "longitud");
            c.ultimoGps = System.currentTimeMillis();
            Servicio s = fnServicioEnCurso(c.id());
            if (s != null && s.estado == INICIO) s.recorrido.add(new double[]{c.latitud, c.longitud});
        }
        if (c == null) return fnOk(new JsonObject(), -1, "Conductor no registrado");
        JsonObject loValores = new JsonObject();
        loValores.addProperty("Estado", String.valueOf(c.estadoTurno == TURNO_LIBRE ? 1 : c.estadoTurno == TURNO_FIN ? 13 : c.estadoTurno));
        if (c.bloqueado) loValores.addProperty("Mensaje", "Su cuenta ha sido suspendida, comuníquese con la central");
        Servicio s = fnServicioEnCurso(c.id());
        if (s != null) {
            loValores.addProperty("idServicio", String.valueOf(s.id));
            loValores.addProperty("estadoServicio", String.valueOf(s.estado));
        }
        for (Notificacion n : ioNotificaciones.values()) {
            boolean lbPara = n.idConductor.equals(c.id()) || n.idConductor.isEmpty() && c.estadoTurno != TURNO_FIN;
            if (lbPara && !n.descargada && System.currentTimeMillis() - n.fecha < 10 * 60_000) {
                loValores.addProperty("KEY_NOTIFICATION", GSON.toJson(n.push));
                break;
            }
        }
        JsonObject r = new JsonObject();
        r.add("values", loValores);
        return fnOk(r, 2, "");
    }

    /**
     * Drivers on shift within 5 km of the requester, as BeanTracking.
     */
    private JsonElement fnConductoresCercanos(JsonObject b) {
        JsonArray loLista = new JsonArray();
        for (Conductor c : ioConductores.values()) {
            if (c.estadoTurno == TURNO_FIN || c.id().equals(str(b, "idConductor"))) continue;
            if (fnKm(num(b, "latitud"), num(b, "longitud"), c.latitud, c.longitud) > 5) continue;
            JsonObject t = new JsonObject();
            t.addProperty("idConductor", c.id());
            t.addProperty("idMovil", str(c.datos, "idMovil"));
            t.addProperty("latitud", c.latitud);
            t.addProperty("longitud", c.longitud);
            t.addProperty("estadoConductor", c.estadoTurno);
            Servicio s = fnServicioEnCurso(c.id());
            t.addProperty("idServicio", s == null ? 0 : s.id);
            loLista.add(t);
        }
        JsonObject r = new JsonObject();
        r.add("list", loLista);
        return fnOk(r, 2, "");
    }

    /**
     * The driver's zone and place in its queue (free drivers of the zone by time since going free).
     */
    private JsonElement fnZonaConductor(String psIdConductor) {
        Conductor c = ioConductores.get(psIdConductor);
        JsonObject r = new JsonObject(), loValores = new JsonObject();
        r.add("values", loValores);
        if (c == null) return fnOk(r, -2, "Conductor no registrado");
        Integer lnZona = fnZonaDe(c.latitud, c.longitud);
        if (lnZona == null) {
            loValores.addProperty("zona", "Fuera de zona");
            loValores.addProperty("orden", "");
            loValores.addProperty("crearServicio", "1");
            loValores.addProperty("crearServicioPlaza", "0");
            loValores.addProperty("crearServicioSinParadero", "0");
            return fnOk(r, 2, "");
        }
        int lnOrden = 1;
        for (Conductor o : ioConductores.values()) {
            if (o != c && o.estadoTurno == TURNO_LIBRE && lnZona.equals(fnZonaDe(o.latitud, o.longitud)) && o.horaLibre < c.horaLibre) {
                lnOrden++;
            }
        }
        boolean lbPlaza = false;
        for (JsonElement e : ioSeed.getAsJsonArray("plazas")) lbPlaza |= integer(e.getAsJsonObject(), "idZona") == lnZona;
        loValores.addProperty("zona", str(fnZona(lnZona), "nombre"));
        loValores.addProperty("idZona", String.valueOf(lnZona));
        loValores.addProperty("orden", c.estadoTurno == TURNO_LIBRE ? String.valueOf(lnOrden) : "");
        loValores.addProperty("crearServicio", "1");
        loValores.addProperty("crearServicioPlaza", lbPlaza ? "1" : "0");
        loValores.addProperty("crearServicioSinParadero", lbPlaza ? "0" : "1");
        return fnOk(r, 2, "");
    }

    /**
     * Demand per zone (unassigned services whose origin lies in it) against the free drivers in it.
     * A top-level array of BeanZonasMapCalor.
     */
    private JsonElement fnMapaCalor(JsonObject b) {
        JsonArray r = new JsonArray();
        for (JsonElement e : ioSeed.getAsJsonArray("zonas")) {
            JsonObject z = e.getAsJsonObject();
            int lnId = integer(z, "idZona");
            int lnDemanda = 0, lnConductores = 0;
            for (Servicio s : ioServicios.values()) {
                if (s.estado == LIBRE && Integer.valueOf(lnId).equals(fnZonaDe(s.oLat, s.oLng))) lnDemanda++;
            }
            for (Conductor c : ioConductores.values()) {
                if (c.estadoTurno == TURNO_LIBRE && Integer.valueOf(lnId).equals(fnZonaDe(c.latitud, c.longitud))) lnConductores++;
            }
            double[] loCentro = fnCentro(z);
            JsonObject o = new JsonObject();
            o.addProperty("condFaltantes", Math.max(0, lnDemanda - lnConductores));
            o.addProperty("pos_latitud", loCentro[0]);
            o.addProperty("pos_longitud", loCentro[1]);
            o.addProperty("nombreZona", str(z, "nombre"));
            o.addProperty("nombreDistrito", str(z, "distrito"));
            o.addProperty("demandaServ", lnDemanda);
            o.addProperty("condZona", lnConductores);
            o.addProperty("distanciaKm", fnRedondear(fnKm(num(b, "latitud"), num(b, "longitud"), loCentro[0], loCentro[1]), 2));
            r.add(o);
        }
        return r;
    }

    /** Origins of the services waiting for a driver (legacy heat map). */
    private JsonElement fnPosicionesDemanda() {
        JsonArray loPos = new JsonArray();
        for (Servicio s : ioServicios.values()) {
            if (s.estado != LIBRE) continue;
            JsonObject p = new JsonObject();
            p.addProperty("posOrigenLatitud", s.oLat);
            p.addProperty("posOrigenLongitud", s.oLng);
            loPos.add(p);
        }
        JsonObject r = new JsonObject();
        r.add("posiciones", loPos);
        return r;
    }

    private JsonElement fnZonaDescripcion(double pnLat, double pnLng) {
        Integer lnZona = fnZonaDe(pnLat, pnLng);
        JsonObject r = new JsonObject(), loValores = new JsonObject();
        loValores.addProperty("zona", lnZona == null ? "Fuera de zona" : str(fnZona(lnZona), "nombre"));
        loValores.addProperty("idZona", lnZona == null ? "" : String.valueOf(lnZona));
        r.add("values", loValores);
        r.addProperty("value", str(loValores, "zona"));
        return fnOk(r, 2, "");
    }

    /**
     * Zones with their free drivers and waiting services (BeanDisponiblesPorZonas); piZona > 0
     * keeps one zone.
     */
    private JsonElement fnListarZonas(JsonObject b, int piZona) {
        double lnLat = fnNumValor(b.has("values") ? b.getAsJsonObject("values") : b, "latitud");
        double lnLng = fnNumValor(b.has("values") ? b.getAsJsonObject("values") : b, "longitud");
        JsonArray loLista = new JsonArray();
        for (JsonElement e : ioSeed.getAsJsonArray("zonas")) {
            JsonObject z = e.getAsJsonObject();
            int lnId = integer(z, "idZona");
            if (piZona > 0 && lnId != piZona) continue;
            int lnServicios = 0, lnMoviles = 0;
            for (Servicio s : ioServicios.values()) {
                if (s.estado == LIBRE && Integer.valueOf(lnId).equals(fnZonaDe(s.oLat, s.oLng))) lnServicios++;
            }
            for (Conductor c : ioConductores.values()) {
                if (c.estadoTurno == TURNO_LIBRE && Integer.valueOf(lnId).equals(fnZonaDe(c.latitud, c.longitud))) lnMoviles++;
            }
            double[] loCentro = fnCentro(z);
            JsonObject o = new JsonObject();
            o.addProperty("zona", lnId);
            o.addProperty("nombreZona", str(z, "nombre"));
            o.addProperty("cantidadMoviles", lnMoviles);
            o.addProperty("cantidadServicios", lnServicios);
            o.addProperty("latitud", loCentro[0]);
            o.addProperty("longitud", loCentro[1]);
            o.addProperty("distancia", lnLat == 0 ? 0 : fnRedondear(fnKm(lnLat, lnLng, loCentro[0], loCentro[1]), 2));
            loLista.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("listDisponiblePorZonas", loLista);
        return fnOk(r, 2, "");
    }

    private JsonElement fnListarParaderos(int piParadero) {
        JsonArray loLista = new JsonArray();
        for (JsonElement e : ioSeed.getAsJsonArray("paraderos")) {
            JsonObject p = e.getAsJsonObject();
            if (piParadero > 0 && integer(p, "idParadero") != piParadero) continue;
            int lnMoviles = 0, lnServicios = 0;
            for (Conductor c : ioConductores.values()) {
                if (c.estadoTurno == TURNO_LIBRE && fnKm(c.latitud, c.longitud, num(p, "latitud"), num(p, "longitud")) < 0.3) lnMoviles++;
            }
            for (Servicio s : ioServicios.values()) {
                if (s.estado == LIBRE && fnKm(s.oLat, s.oLng, num(p, "latitud"), num(p, "longitud")) < 0.3) lnServicios++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("zona", integer(p, "idParadero"));
            o.addProperty("nombreZona", str(p, "nombre"));
            o.addProperty("cantidadMoviles", lnMoviles);
            o.addProperty("cantidadServicios", lnServicios);
            o.addProperty("latitud", num(p, "latitud"));
            o.addProperty("longitud", num(p, "longitud"));
            o.addProperty("distancia", 0);
            loLista.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("listDisponiblePorZonas", loLista);
        return fnOk(r, 2, "");
    }
    //</editor-fold>

    //<editor-fold desc="Offers and the service in course">

    /**
     * Accepting an offer (idNotificacion) or a pre-assigned service (IdServicio): the service goes
     * to the driver in state 2 and comes back as the JSON of a BeanMensajePush whose value is the
     * BeanServicioOferta. A service already taken or cancelled is refused with a message.
     */
    private JsonElement fnAceptarServicio(JsonObject v) {
        Conductor c = ioConductores.get(str(v, "idConductor"));
        JsonObject r = new JsonObject();
        if (c == null) return fnOk(r, -1, "Conductor no registrado");
        int lnIdServicio = (int) fnNumValor(v, "idServicio");
        Notificacion n = ioNotificaciones.get((int) fnNumValor(v, "idNotificacion"));
        if (lnIdServicio == 0 && n != null) lnIdServicio = n.idServicio;
        Servicio s = ioServicios.get(lnIdServicio);
        if (n != null) n.descargada = true;
        if (s == null) return fnOk(r, -1, "El servicio no existe");
        if (s.anulado()) return fnOk(r, -1, "El servicio fue anulado");
        boolean lbLibre = s.estado == LIBRE || s.estado == PREASIGNADO && s.idConductor.equals(c.id());
        if (!lbLibre && !s.idConductor.equals(c.id())) return fnOk(r, -1, "El servicio ya fue asignado a otro conductor");
        if (lbLibre) {
            s.estado = ASIGNADO;
            s.idConductor = c.id();
            s.tAsignado = System.currentTimeMillis();
            s.aceptoLat = fnNumValor(v, "latitud") != 0 ? fnNumValor(v, "latitud") : c.latitud;
            s.aceptoLng = fnNumValor(v, "longitud") != 0 ? fnNumValor(v, "longitud") : c.longitud;
            c.aceptados.add(s.id);
        }
        JsonObject loPush = new JsonObject();
        loPush.addProperty("tipoMensaje", 2);
        loPush.addProperty("type", 2);
        loPush.addProperty("idNotificacion", n == null ? 0 : n.id);
        loPush.addProperty("idMensajePush", n == null ? 0 : n.id);
        loPush.addProperty("idServicio", s.id);
        loPush.addProperty("estadoServicio", s.estado);
        loPush.addProperty("topic", c.imei);
        loPush.addProperty("tituloMensaje", "Servicio asignado");
        loPush.addProperty("cuerpoMensaje", s.dirOrigen);
        loPush.addProperty("isPreasignado", false);
        loPush.addProperty("value", GSON.toJson(fnOferta(s)));
        r.addProperty("value", GSON.toJson(loPush));
        return fnOk(r, 2, "");
    }

    private JsonElement fnDescargarNotificacion(JsonObject v) {
        Notificacion n = ioNotificaciones.get((int) fnNumValor(v, "idNotificacion"));
        JsonObject r = new JsonObject();
        if (n == null) return fnOk(r, -2, "Notificación no encontrada");
        if (n.tipo != 2) n.descargada = true;
        r.addProperty("value", GSON.toJson(n.completo));
        return fnOk(r, 2, "");
    }

    private JsonElement fnMarcarNotificacion(JsonObject v) {
        Notificacion n = ioNotificaciones.get((int) fnNumValor(v, "idNotificacion"));
        if (n != null) n.descargada = true;
        return fnOk(new JsonObject(), n == null ? -2 : 2, n == null ? "Notificación no encontrada" : "");
    }

    /** For each push of the list, the current state of its service. */
    private JsonElement fnConsultarEstadoServicio(JsonElement poCuerpo) {
        JsonArray r = new JsonArray();
        if (poCuerpo == null || !poCuerpo.isJsonArray()) return r;
        for (JsonElement e : poCuerpo.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            Servicio s = ioServicios.get(integer(p, "idServicio"));
            p.addProperty("estadoServicio", s == null ? 0 : s.estado);
            r.add(p);
        }
        return r;
    }

    /** The driver let the offer pass without answering: it is released for him. */
    private JsonElement fnSinRespuesta(JsonObject b) {
        Conductor c = ioConductores.get(str(b, "idConductor"));
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        Notificacion n = ioNotificaciones.get(integer(b, "idNotification"));
        if (n != null) n.descargada = true;
        if (c == null || s == null) return fnOk(new JsonObject(), -2, "Servicio o conductor no encontrado");
        c.sinRespuesta.add(s.id);
        if (s.idConductor.equals(c.id()) && s.estado == ASIGNADO) fnLiberar(s);
        return fnOk(new JsonObject(), 2, "");
    }

    private JsonElement fnRechazarServicio(JsonObject b) {
        Conductor c = ioConductores.get(str(b, "idconductor"));
        Servicio s = ioServicios.get(integer(b, "idservicio"));
        if (c == null || s == null) return fnOk(new JsonObject(), -1, "Servicio o conductor no encontrado");
        if (s.estado == TERMINO || s.anulado()) return fnOk(new JsonObject(), -1, "El servicio ya no está activo");
        if (!s.idConductor.isEmpty() && !s.idConductor.equals(c.id())) return fnOk(new JsonObject(), -1, "El servicio está asignado a otro conductor");
        if (s.estado >= INICIO && s.estado != PREASIGNADO) return fnOk(new JsonObject(), -1, "El servicio ya inició, no puede rechazarlo");
        c.rechazados.add(s.id);
        s.rechazadoPor.add(c.id());
        s.motivoCancelacion = str(b, "motivoCancelacion").isEmpty()
                ? fnDescripcion("motivosCancelacion", "idMotivoCancel", integer(b, "idMotivoCancelacion"))
                : str(b, "motivoCancelacion");
        for (Notificacion n : ioNotificaciones.values()) {
            if (n.idServicio == s.id && n.idConductor.equals(c.id())) n.descargada = true;
        }
        if (s.idConductor.equals(c.id())) fnLiberar(s);
        return fnOk(new JsonObject(), 1, "Servicio rechazado");
    }

    private JsonElement fnRetirarServicio(int piIdServicio, String psIdConductor) {
        Servicio s = ioServicios.get(piIdServicio);
        if (s == null || !s.idConductor.equals(psIdConductor) || !s.activo()) {
            return fnOk(new JsonObject(), -1, "No tiene asignado ese servicio");
        }
        fnLiberar(s);
        return fnOk(new JsonObject(), 1, "Se retiró del servicio");
    }

    private void fnLiberar(Servicio s) {
        s.estado = LIBRE;
        s.idConductor = "";
        s.tAsignado = s.tLlegada = s.tInicio = 0;
        s.recorrido.clear();
    }

    private JsonElement fnRecuperarServicio(String psIdConductor) {
        Servicio s = fnServicioEnCurso(psIdConductor);
        if (s == null) {
            JsonObject r = new JsonObject();
            r.addProperty("idServicio", 0);
            return fnOk(r, -2, "No tiene un servicio en curso");
        }
        return fnOk(fnOferta(s), 2, "");
    }

    private JsonElement fnListarPreasignados(String psIdConductor) {
        JsonArray loLista = new JsonArray(), loServicios = new JsonArray();
        for (Servicio s : ioServicios.values()) {
            if (s.estado != PREASIGNADO || !s.idConductor.equals(psIdConductor)) continue;
            loLista.add(fnServicioDet(s));
            // The services-in-course screen reads them as full services (BeanServicioOferta)
            loServicios.add(fnOferta(s));
        }
        JsonObject r = new JsonObject();
        r.add("lstDetBeanServ", loLista);
        r.add("lstServicios", loLista.deepCopy());
        r.add("servicios", loServicios);
        return fnOk(r, 2, "");
    }

    /** resultado "1" active, "2" finished, "3" cancelled or not his. */
    private JsonElement fnVerificarEstadoServicio(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        JsonObject r = b.deepCopy();
        String lsResultado;
        if (s != null && s.activo() && s.idConductor.equals(str(b, "idConductor"))) lsResultado = "1";
        else if (s != null && s.estado == TERMINO && s.idConductor.equals(str(b, "idConductor"))) lsResultado = "2";
        else lsResultado = "3";
        return fnOk(r, 2, lsResultado);
    }

    /**
     * State change of the trip: 3 read, 4 arrived, 5 contact, 6 start, 14 arrived at destination.
     * resultado "4" means updated, "2" the service is already finished, "3" it was cancelled or is
     * not this driver's.
     */
    private JsonElement fnActualizarEstado(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        JsonObject r = new JsonObject();
        r.add("lstDetBeanServ", new JsonArray());
        if (s == null || s.anulado() || !s.idConductor.equals(str(b, "idConductor"))) return fnOk(r, 2, "3");
        if (s.estado == TERMINO) return fnOk(r, 2, "2");
        int lnEstado = integer(b, "estado");
        long lnAhora = System.currentTimeMillis();
        if (num(b, "latitud") != 0) {
            Conductor c = ioConductores.get(s.idConductor);
            c.latitud = num(b, "latitud");
            c.longitud = num(b, "longitud");
            if (s.estado == INICIO) s.recorrido.add(new double[]{c.latitud, c.longitud});
        }
        switch (lnEstado) {
            case LECTURA:
                if (s.estado == ASIGNADO) s.estado = LECTURA;
                break;
            case LLEGADA:
            case CONTACTO:
                if (s.estado >= INICIO) return fnOk(r, -2, "El servicio ya inició");
                s.estado = lnEstado;
                if (s.tLlegada == 0) s.tLlegada = lnAhora;
                break;
            case INICIO:
                if (s.estado < LLEGADA) s.tLlegada = lnAhora;
                s.estado = INICIO;
                s.tInicio = lnAhora;
                s.recorrido.clear();
                s.recorrido.add(new double[]{num(b, "latitud") != 0 ? num(b, "latitud") : s.oLat,
                        num(b, "longitud") != 0 ? num(b, "longitud") : s.oLng});
                break;
            case LLEGO_DESTINO:
                if (s.estado != INICIO && s.estado != LLEGO_DESTINO) {
                    return fnOk(r, -2, "No puede terminar un servicio que aún no ha iniciado");
                }
                s.estado = LLEGO_DESTINO;
                s.tTermino = lnAhora;
                break;
            default:
                return fnOk(r, -2, "Estado no válido: " + lnEstado);
        }
        return fnOk(r, 2, "4");
    }

    /**
     * State 4 sent from the trip summary for the destination reached (with the users dispatched
     * there), before the trip goes on to another destination: "4" accepted, "2" already ended,
     * "3" cancelled or not this driver's.
     */
    private JsonElement fnEstadoDestino(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        JsonObject r = new JsonObject();
        r.add("lstDetBeanServ", new JsonArray());
        if (s == null || s.anulado() || !s.idConductor.equals(str(b, "idConductor"))) return fnOk(r, 2, "3");
        if (s.estado == TERMINO) return fnOk(r, 2, "2");
        if (s.estado != INICIO && s.estado != LLEGO_DESTINO) return fnOk(r, -2, "El servicio aún no ha iniciado");
        return fnOk(r, 2, "4");
    }

    private JsonElement fnAnularPorConductor(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        JsonObject r = b.deepCopy();
        if (s == null || !s.idConductor.equals(str(b, "idConductor"))) return fnOk(r, -1, "No tiene asignado ese servicio");
        if (!s.activo()) return fnOk(r, -1, "El servicio ya no está activo");
        s.estado = ANULADO_OPERADOR;
        s.origenAnulacion = "W";
        return fnOk(r, 1, "Servicio anulado");
    }

    private JsonElement fnAsignacionQR(JsonObject b) {
        Conductor c = ioConductores.get(str(b, "idConductor"));
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        if (c == null) return fnOk(new JsonObject(), -1, "Conductor no registrado");
        if (s == null || s.anulado() || s.estado == TERMINO) return fnOk(new JsonObject(), -1, "No existe una reserva activa con ese número");
        if (s.estado != LIBRE && !s.idConductor.equals(c.id())) return fnOk(new JsonObject(), -1, "La reserva ya fue asignada a otro conductor");
        s.estado = ASIGNADO;
        s.idConductor = c.id();
        s.tAsignado = System.currentTimeMillis();
        s.aceptoLat = c.latitud;
        s.aceptoLng = c.longitud;
        JsonObject r = new JsonObject();
        r.addProperty("value", String.valueOf(s.id));
        return fnOk(r, 1, "Servicio " + s.id + " asignado");
    }

    private JsonElement fnCalculoEta(JsonObject b) {
        double lnKm = fnKm(num(b, "latitudConductor"), num(b, "longitudConductor"), num(b, "latitudServicio"),
                num(b, "longitudServicio")) * num(ioTarifa, "factorRuta");
        // Dispatch keeps the driver's last ETA/EMA for the service
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        if (s != null) s.minutosLlegada = fnMinutos(lnKm);
        JsonObject r = new JsonObject(), loValores = new JsonObject();
        loValores.addProperty("distancia", String.valueOf(fnRedondear(lnKm, 2)));
        loValores.addProperty("tiempo", String.valueOf(fnMinutos(lnKm)));
        r.add("values", loValores);
        r.addProperty("value", String.valueOf(fnMinutos(lnKm)));
        return fnOk(r, 2, "");
    }

    private JsonElement fnPausarServicio(int piIdServicio) {
        Servicio s = ioServicios.get(piIdServicio);
        if (s == null || !s.activo()) return fnOk(new JsonObject(), -1, "El servicio no está activo");
        s.pausado = !s.pausado;
        JsonObject r = new JsonObject();
        r.addProperty("value", String.valueOf(s.pausado));
        return fnOk(r, 2, "");
    }

    private JsonElement fnRechazarPuntoAdicional(int piIdServicio) {
        Servicio s = ioServicios.get(piIdServicio);
        if (s == null) return fnOk(new JsonObject(), -2, "El servicio no existe");
        int lnId = s.idDestinoPorConfirmar;
        s.destinos.removeIf(d -> integer(d, "idDestino") == lnId && lnId != 0);
        s.idDestinoPorConfirmar = 0;
        return fnOk(new JsonObject(), 2, "");
    }

    private JsonElement fnPasajeroAbordo(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        if (s == null) return fnOk(new JsonObject(), -1, "El servicio no existe");
        if (s.pasajerosAbordo >= s.pasajeros) return fnOk(new JsonObject(), -1, "Ya abordaron todos los pasajeros");
        s.pasajerosAbordo++;
        JsonObject r = new JsonObject();
        r.addProperty("value", String.valueOf(s.pasajerosAbordo));
        return fnOk(r, 2, "");
    }

    private JsonElement fnRegistrarEvento(JsonObject b, String psTexto, int piIdResultado) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        if (s == null) return fnOk(new JsonObject(), -1, "El servicio no existe");
        s.incidencias.add(psTexto + " (" + fnFecha(new Date()) + ")");
        return fnOk(new JsonObject(), piIdResultado, piIdResultado == 1 ? psTexto : "");
    }
    //</editor-fold>

    //<editor-fold desc="Creating services and prices">

    /** A service the driver creates himself (street or rank pickup): assigned to him at once. */
    private JsonElement fnCrearServicioConductor(JsonObject b) {
        Conductor c = ioConductores.get(str(b, "idConductor"));
        if (c == null) return fnOk(new JsonObject(), -1, "Conductor no registrado");
        if (fnServicioEnCurso(c.id()) != null) return fnOk(new JsonObject(), -1, "Ya tiene un servicio en curso");
        Servicio s = new Servicio();
        s.id = ++iiSecServicio;
        fnCliente(s, integer(b, "idCliente") == 0 ? Integer.parseInt(fnParametro("ID_CLIETE_PARA_PLAZA")) : integer(b, "idCliente"));
        if (!str(b, "nombreCompleto").isEmpty()) s.nombreCliente = str(b, "nombreCompleto");
        if (!str(b, "numeroContacto").isEmpty()) s.celular = str(b, "numeroContacto");
        s.idEmpresa = integer(b, "idEmpresa") == 0 ? 1 : integer(b, "idEmpresa");
        s.idTipoPago = integer(b, "idTipoPago") == 0 ? 1 : integer(b, "idTipoPago");
        s.tipoServicio = integer(b, "tipoServicio") == 0 ? 1 : integer(b, "tipoServicio");
        s.nroVale = str(b, "nroVale");
        s.dirOrigen = str(b, "dirOrigen");
        s.oLat = num(b, "origenLatitud") != 0 ? num(b, "origenLatitud") : c.latitud;
        s.oLng = num(b, "origenLongitud") != 0 ? num(b, "origenLongitud") : c.longitud;
        fnAgregarDestino(s, str(b, "dirDestino"), num(b, "destinoLatitud"), num(b, "destinoLongitud"));
        if (num(b, "totalServicio") > 0) s.tarifaAcordada = num(b, "totalServicio");
        s.estado = ASIGNADO;
        s.idConductor = c.id();
        s.tAsignado = System.currentTimeMillis();
        s.aceptoLat = c.latitud;
        s.aceptoLng = c.longitud;
        ioServicios.put(s.id, s);
        JsonObject r = new JsonObject();
        r.addProperty("value", String.valueOf(s.id));
        return fnOk(r, 1, "Servicio " + s.id + " creado");
    }

    /** Price by distance (origin, stops, destination) and the tariff, per service type. */
    private JsonElement fnSolicitarPrecio(JsonObject b) {
        List<double[]> loPuntos = new ArrayList<>();
        loPuntos.add(new double[]{num(b, "origenLatitud"), num(b, "origenLongitud")});
        if (b.has("lstMultiPuntos") && b.get("lstMultiPuntos").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("lstMultiPuntos")) {
                JsonObject p = e.getAsJsonObject();
                loPuntos.add(new double[]{num(p, "destinoLatitud"), num(p, "destinoLongitud")});
            }
        }
        loPuntos.add(new double[]{num(b, "destinoLatitud"), num(b, "destinoLongitud")});
        double lnKm = fnLargo(loPuntos) * num(ioTarifa, "factorRuta");
        double lnTarifa = fnTarifa(lnKm, fnMinutos(lnKm));
        boolean lbNocturno = fnNocturno();
        double lnRecargo = lbNocturno ? fnRedondear(lnTarifa * num(ioTarifa, "recargoNocturno"), 1) : 0;
        JsonObject loRecargo = new JsonObject();
        loRecargo.addProperty("recargoHorario", String.format(Locale.US, "%.2f", lnRecargo));
        loRecargo.addProperty("tieneRecargo", lbNocturno);
        loRecargo.addProperty("tipoIncremento", lbNocturno ? 1 : 0);
        JsonObject loDetalle = new JsonObject();
        loDetalle.addProperty("tarifa", String.format(Locale.US, "%.2f", lnTarifa + lnRecargo));
        loDetalle.add("recargo", loRecargo);
        JsonArray loDetalles = new JsonArray();
        loDetalles.add(loDetalle);
        JsonObject loGrupo = new JsonObject();
        loGrupo.add("listTipoVehServicio", loDetalles);
        JsonArray loGrupos = new JsonArray();
        loGrupos.add(loGrupo);
        JsonObject r = new JsonObject();
        r.addProperty("distancia", String.format(Locale.US, "%.1fkm", lnKm));
        r.add("listTarifaGrupo", loGrupos);
        return fnOk(r, 2, "");
    }

    private JsonElement fnTarifaZona(double pnLat, double pnLng) {
        Integer lnZona = fnZonaDe(pnLat, pnLng);
        JsonObject r = new JsonObject();
        r.addProperty("latitudOrigen", pnLat);
        r.addProperty("longitudOrigen", pnLng);
        r.addProperty("descripcion", lnZona == null ? "Fuera de zona" : str(fnZona(lnZona), "nombre"));
        r.addProperty("tarifa", num(ioTarifa, "base"));
        return fnOk(r, 2, "");
    }

    private JsonElement fnTarifaCalle(JsonObject b) {
        double lnKm = fnKm(num(b, "latitudOrigen"), num(b, "longitudOrigen"), num(b, "latitudDestino"),
                num(b, "longitudDestino")) * num(ioTarifa, "factorRuta");
        JsonObject r = b.deepCopy();
        r.addProperty("tarifa", fnTarifa(lnKm, fnMinutos(lnKm)));
        Integer lnZona = fnZonaDe(num(b, "latitudDestino"), num(b, "longitudDestino"));
        r.addProperty("descripcion", String.format(Locale.US, "%.1f km hasta %s", lnKm,
                lnZona == null ? "fuera de zona" : str(fnZona(lnZona), "nombre")));
        return fnOk(r, 2, "");
    }

    private JsonElement fnListarTiposServicio() {
        JsonObject r = new JsonObject();
        r.add("listTipoServicio", ioSeed.get("tiposServicio").deepCopy());
        return fnOk(r, 2, "");
    }

    /** The driver's coupons in one state, or those in neither (the used ones) when psEstado is null. */
    private JsonElement fnListarCupones(String psIdConductor, String psEstado) {
        JsonArray loLista = new JsonArray();
        for (JsonObject c : ioCupones.values()) {
            String lsEstado = str(c, "estado");
            boolean lbHistorial = !lsEstado.equals(CUPON_DISPONIBLE) && !lsEstado.equals(CUPON_PROGRAMADO);
            if (str(c, "idConductor").equals(psIdConductor) && (psEstado == null ? lbHistorial : lsEstado.equals(psEstado))) loLista.add(c.deepCopy());
        }
        JsonObject r = new JsonObject();
        r.add("cupones", loLista);
        return fnOk(r, 2, "");
    }

    /** Redeems (available to scheduled) or cancels (scheduled back to available) one of the driver's coupons. */
    private JsonElement fnCambiarCupon(JsonObject b, String psDesde, String psHacia, String psMensaje) {
        JsonObject c = ioCupones.get(integer(b, "idCupon"));
        if (c == null || !str(c, "idConductor").equals(str(b, "idConductor")) || !str(c, "estado").equals(psDesde)) {
            return fnError(new JsonObject(), "El cupón no está " + psDesde.toLowerCase(Locale.ROOT));
        }
        c.addProperty("estado", psHacia);
        return fnOk(new JsonObject(), 2, psMensaje);
    }

    private JsonElement fnListarEmpresas(boolean pbConParadero) {
        JsonArray loLista = new JsonArray();
        JsonObject loValores = new JsonObject();
        for (JsonElement e : ioSeed.getAsJsonArray("empresasCliente")) {
            JsonObject o = e.getAsJsonObject();
            if (pbConParadero && !bool(o, "paradero")) continue;
            JsonObject s = new JsonObject();
            s.addProperty("id", str(o, "id"));
            s.addProperty("descripcion", str(o, "descripcion"));
            loLista.add(s);
            loValores.addProperty(str(o, "id"), str(o, "descripcion"));
        }
        JsonObject r = new JsonObject();
        r.add("list", loLista);
        r.add("values", loValores);
        return fnOk(r, 2, "");
    }

    private JsonElement fnInformacionEmpresa(String psIdEmpresa) {
        JsonObject e = ioSeed.getAsJsonObject("empresa");
        JsonObject r = new JsonObject(), loValores = new JsonObject();
        for (String k : e.keySet()) loValores.addProperty(k, str(e, k));
        r.add("values", loValores);
        // The information text of the client company the app asks for
        for (JsonElement o : ioSeed.getAsJsonArray("empresasCliente")) {
            if (str(o.getAsJsonObject(), "id").equals(psIdEmpresa)) r.addProperty("value", str(o.getAsJsonObject(), "informacion"));
        }
        return fnOk(r, 2, "");
    }

    /** Places whose name or address contains the text, nearest first. */
    private JsonElement fnBuscarLugares(String psTexto, double pnLat, double pnLng) {
        String lsTexto = fnSinTildes(psTexto);
        List<JsonObject> loLista = new ArrayList<>();
        for (JsonElement e : ioSeed.getAsJsonArray("lugares")) {
            JsonObject o = e.getAsJsonObject();
            if (fnSinTildes(str(o, "nombre") + " " + str(o, "direccion")).contains(lsTexto)) loLista.add(o.deepCopy());
        }
        loLista.sort(Comparator.comparingDouble(o -> fnKm(pnLat, pnLng, num(o, "latitud"), num(o, "longitud"))));
        JsonObject r = new JsonObject();
        r.add("list", GSON.toJsonTree(loLista));
        return fnOk(r, 2, "");
    }

    /** The seed's flights of the filter's tipo (L/S) and origen (N/I, "" both) whose vuelo and ciudad contain the filter's. */
    private JsonElement fnConsultarVuelos(JsonObject b) {
        JsonArray loVuelos = new JsonArray();
        for (JsonElement e : ioSeed.getAsJsonArray("vuelos")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "tipo").equals(str(b, "tipo")) && (str(b, "origen").isEmpty() || str(o, "origen").equals(str(b, "origen")))
                    && fnSinTildes(str(o, "vuelo")).contains(fnSinTildes(str(b, "vuelo")))
                    && fnSinTildes(str(o, "ciudad")).contains(fnSinTildes(str(b, "ciudad")))) loVuelos.add(o.deepCopy());
        }
        JsonObject r = new JsonObject();
        r.add("vuelos", loVuelos);
        return fnOk(r, 2, "");
    }
    //</editor-fold>

    //<editor-fold desc="Destinations, fares and closing">

    /** The fare up to the destination the driver reached (BeanDestino.totalServicioRD). */
    private JsonElement fnActualizarDestino(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        JsonObject r = new JsonObject();
        if (s == null) return fnOk(r, -2, "El servicio no existe");
        JsonObject d = s.destinoActual();
        if (d != null && num(b, "destinoLat") != 0) {
            d.addProperty("destinoLat", num(b, "destinoLat"));
            d.addProperty("destinoLong", num(b, "destinoLong"));
            if (!str(b, "dirDestino").isEmpty()) d.addProperty("dirDestino", str(b, "dirDestino"));
        }
        // An agreed fare typed again on the summary comes as tarifa
        if (num(b, "tarifa") > 0) s.tarifaAcordada = num(b, "tarifa");
        double lnTotal = fnTotalServicio(s);
        if (d != null) {
            d.addProperty("flagProcesada", 1);
            d.addProperty("tarifa", lnTotal);
        }
        r = d == null ? new JsonObject() : d.deepCopy();
        r.addProperty("totalServicioRD", lnTotal);
        r.addProperty("tarifa", lnTotal);
        r.addProperty("descuento", s.descuento);
        r.addProperty("currencySymbol", str(ioSeed.getAsJsonObject("empresa"), "currencySymbol"));
        return fnOk(r, 2, "");
    }

    /** A new destination from where the trip stands; it becomes the current one. */
    private JsonElement fnNuevoDestino(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        if (s == null || !s.activo()) return fnOk(new JsonObject(), -2, "El servicio no está activo");
        JsonObject d = fnAgregarDestino(s, str(b, "dirDestino"), num(b, "destinoLat"), num(b, "destinoLong"));
        if (num(b, "origenLat") != 0) {
            d.addProperty("origenLat", num(b, "origenLat"));
            d.addProperty("origenLong", num(b, "origenLong"));
            d.addProperty("dirOrigen", str(b, "dirOrigen"));
        }
        s.estado = INICIO;
        return fnOk(d.deepCopy(), 2, "");
    }

    private JsonElement fnActualizarTarifa(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        if (s == null) return fnOk(new JsonObject(), -1, "El servicio no existe");
        if (num(b, "tarifa") <= 0) return fnOk(new JsonObject(), -1, "La tarifa debe ser mayor a cero");
        s.tarifaAcordada = num(b, "tarifa");
        return fnOk(new JsonObject(), 1, String.format(Locale.US, "Tarifa actualizada a %s %.2f",
                str(ioSeed.getAsJsonObject("empresa"), "currencySymbol"), s.tarifaAcordada));
    }

    /** Tolls near the trip's path (within 1 km of a segment) and the parking amounts. */
    private JsonElement fnListarPeaje(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        JsonObject r = new JsonObject();
        r.addProperty("idServicio", integer(b, "idServicio"));
        JsonArray loPeajes = new JsonArray(), loParqueos = new JsonArray();
        if (s != null) {
            List<double[]> loRuta = fnPuntosRuta(s);
            for (JsonElement e : ioSeed.getAsJsonArray("peajes")) {
                JsonObject p = e.getAsJsonObject();
                if (fnKmARuta(num(p, "latitud"), num(p, "longitud"), loRuta) <= 1.0) {
                    JsonObject m = new JsonObject();
                    m.addProperty("monto", num(p, "monto"));
                    loPeajes.add(m);
                }
            }
            r.add("lstDestino", GSON.toJsonTree(s.destinos));
        }
        for (JsonElement e : ioSeed.getAsJsonArray("parqueos")) {
            JsonObject m = new JsonObject();
            m.addProperty("monto", e.getAsDouble());
            loParqueos.add(m);
        }
        r.add("lstPeaje", loPeajes);
        r.add("lstParqueo", loParqueos);
        return fnOk(r, 2, "");
    }

    private JsonElement fnActualizarPeaje(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        if (s == null) return fnOk(new JsonObject(), -1, "El servicio no existe");
        s.peaje = num(b, "total_Peaje");
        if (s.estado == TERMINO) s.totalFinal = fnTotalServicio(s);
        JsonObject r = new JsonObject();
        // The app takes the value as the service's new total (ActDetalleServicioV2)
        r.addProperty("value", String.valueOf(s.totalFinal));
        return fnOk(r, 2, "");
    }

    /** Final amounts with the extras the driver entered (BeanResumenServicio). */
    private JsonElement fnResumenServicio(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        if (s == null) return fnOk(new JsonObject(), -2, "El servicio no existe");
        if (b.has("totalPeaje")) s.peaje = num(b, "totalPeaje");
        if (b.has("totalParqueo")) s.parqueo = num(b, "totalParqueo");
        if (b.has("totalOtro")) s.otro = num(b, "totalOtro");
        if (b.has("totalExtras")) s.extras = num(b, "totalExtras");
        if (integer(b, "idTipoPago") > 0) s.idTipoPago = integer(b, "idTipoPago");
        if (!str(b, "nroVale").isEmpty()) s.nroVale = str(b, "nroVale");
        return fnOk(fnBeanResumen(s), 2, "");
    }

    private JsonObject fnBeanResumen(Servicio s) {
        double lnEspera = fnMinutosEspera(s);
        JsonObject r = new JsonObject();
        r.addProperty("currencySymbol", str(ioSeed.getAsJsonObject("empresa"), "currencySymbol"));
        r.addProperty("dirOrigen", s.dirOrigen);
        r.addProperty("dirDestino", str(s.destinoActual(), "dirDestino"));
        r.addProperty("fechaInicio", s.tInicio == 0 ? "" : fnFecha(new Date(s.tInicio)));
        r.addProperty("fechaTermino", s.tTermino == 0 ? "" : fnFecha(new Date(s.tTermino)));
        r.addProperty("idTipoPago", s.idTipoPago);
        r.addProperty("numeroVale", s.nroVale);
        r.addProperty("tipoServicio", s.tipoServicio);
        r.addProperty("totalEspera", fnRedondear(lnEspera * num(ioTarifa, "esperaPorMinuto"), 1));
        r.addProperty("totalMinutosEspera", String.valueOf((int) lnEspera));
        r.addProperty("totalOtro", s.otro);
        r.addProperty("totalParqueo", s.parqueo);
        r.addProperty("totalPeaje", s.peaje);
        r.addProperty("totalExtras", s.extras);
        r.addProperty("descuento", s.descuento);
        r.addProperty("totalPagar", fnTotalServicio(s));
        r.addProperty("recargoTotal", 0.0);
        r.add("listBeanDestino", GSON.toJsonTree(s.destinos));
        return r;
    }

    /** Ends the service (state 7) with its payment data; the driver is free again. */
    private JsonElement fnTerminarServicio(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        JsonObject r = b.deepCopy();
        if (s == null || !s.idConductor.equals(str(b, "idConductor"))) return fnOk(r, -2, "El servicio no le pertenece");
        if (s.anulado()) return fnOk(r, -2, "El servicio fue anulado");
        // A no-show at the pickup point is only verified here: the travel charge closes it
        if (s.cerrarDesplazamiento && s.estado == LLEGADA) {
            r.addProperty("resultado", "1");
            return fnOk(r, 2, "1");
        }
        if (s.estado != TERMINO) {
            if (s.estado != LLEGO_DESTINO && s.estado != INICIO && !s.desplazamiento) {
                return fnOk(r, -2, "El servicio aún no ha llegado a su destino");
            }
            if (integer(b, "idTipoPago") > 0) s.idTipoPago = integer(b, "idTipoPago");
            if (!str(b, "nroVale").isEmpty()) s.nroVale = str(b, "nroVale");
            s.descuento = num(b, "descuento");
            if (s.tTermino == 0) s.tTermino = System.currentTimeMillis();
            s.totalFinal = fnTotalServicio(s);
            s.estado = TERMINO;
        }
        r.addProperty("resultado", "1");
        return fnOk(r, 2, "1");
    }

    /**
     * Closing when the passenger did not show up: the drive from acceptance to the pickup point is
     * charged by distance and the service ends.
     */
    private JsonElement fnCobrarDesplazamiento(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        if (s == null || !s.activo()) return fnOk(new JsonObject(), -1, "El servicio no está activo");
        double lnKm = fnKm(s.aceptoLat, s.aceptoLng, s.oLat, s.oLng) * num(ioTarifa, "factorRuta");
        s.desplazamiento = true;
        s.tarifaAcordada = fnRedondear(num(ioTarifa, "base") + lnKm * num(ioTarifa, "porKm"), 1);
        if (s.tTermino == 0) s.tTermino = System.currentTimeMillis();
        s.totalFinal = fnTotalServicio(s);
        s.estado = TERMINO;
        return fnOk(new JsonObject(), 2, "");
    }

    /** Drops the destinations: the trip ends where it started (no-show). */
    private JsonElement fnResetearDestinos(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        if (s == null) return fnOk(new JsonObject(), -1, "El servicio no existe");
        JsonObject d = s.destinos.isEmpty() ? null : s.destinos.get(0);
        s.destinos.clear();
        if (d != null) {
            d.addProperty("destinoLat", s.oLat);
            d.addProperty("destinoLong", s.oLng);
            d.addProperty("dirDestino", s.dirOrigen);
            d.addProperty("destino", s.dirOrigen);
            s.destinos.add(d);
            s.idDestino = integer(d, "idDestino");
        }
        return fnOk(new JsonObject(), 2, "");
    }

    private JsonElement fnActualizarTipoPago(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        JsonObject r = new JsonObject();
        r.addProperty("idTipoPago", integer(b, "idTipoPago"));
        String lsDescripcion = fnDescripcion("tiposPago", "idTipoPago", integer(b, "idTipoPago"));
        r.addProperty("descripcion", lsDescripcion);
        if (s == null) return fnOk(r, -2, "El servicio no existe");
        if (lsDescripcion.isEmpty()) return fnOk(r, -2, "Tipo de pago no válido");
        s.idTipoPago = integer(b, "idTipoPago");
        return fnOk(r, 1, "Tipo de pago actualizado: " + lsDescripcion);
    }

    private JsonElement fnTipoPagoPorEmpresa(int piIdEmpresa) {
        JsonObject r = new JsonObject();
        r.addProperty("idEmpresa", piIdEmpresa);
        JsonArray loLista = new JsonArray();
        JsonArray loIds = ioSeed.getAsJsonObject("tiposPagoPorEmpresa").getAsJsonArray(String.valueOf(piIdEmpresa));
        for (JsonElement e : ioSeed.getAsJsonArray("tiposPago")) {
            int lnId = integer(e.getAsJsonObject(), "idTipoPago");
            boolean lbPermitido = loIds == null;
            if (loIds != null) for (JsonElement id : loIds) lbPermitido |= id.getAsInt() == lnId;
            if (lbPermitido) loLista.add(e.deepCopy());
        }
        r.add("listTipoPago", loLista);
        return fnOk(r, 2, "");
    }
    //</editor-fold>

    //<editor-fold desc="Ratings, incidents, reports">

    private JsonElement fnCalificarCliente(int piIdServicio, double pnEstrellas, String psObservacion) {
        Servicio s = ioServicios.get(piIdServicio);
        if (s == null) return fnOk(new JsonObject(), -1, "El servicio no existe");
        if (pnEstrellas < 1 || pnEstrellas > 5) return fnOk(new JsonObject(), -1, "La calificación debe ser de 1 a 5 estrellas");
        s.estrellasCliente = pnEstrellas;
        s.observacionCalificacion = psObservacion;
        JsonObject r = new JsonObject();
        r.addProperty("idServicio", piIdServicio);
        r.addProperty("estrellas", pnEstrellas);
        return fnOk(r, 1, "Gracias por calificar al pasajero");
    }

    private JsonElement fnReporteCalificacion(String psIdConductor) {
        int lnTerminados = 0, lnCalificados = 0;
        for (Servicio s : ioServicios.values()) {
            if (s.estado != TERMINO || !s.idConductor.equals(psIdConductor)) continue;
            lnTerminados++;
            if (s.estrellasConductor > 0) lnCalificados++;
        }
        Conductor c = ioConductores.get(psIdConductor);
        JsonObject r = new JsonObject();
        r.addProperty("estrellas", fnEstrellasConductor(psIdConductor, c == null ? 0 : num(c.datos, "estrellas")));
        r.addProperty("porcentajeCalificados", lnTerminados == 0 ? 0 : fnRedondear(100.0 * lnCalificados / lnTerminados, 1));
        return fnOk(r, 2, "");
    }

    private JsonElement fnRegistrarInconveniente(JsonObject b) {
        Servicio s = ioServicios.get(integer(b, "idServicio"));
        if (s == null && integer(b, "idServicio") != 0) return fnOk(new JsonObject(), -1, "El servicio no existe");
        if (str(b, "motivoInconveniente").isBlank()) return fnOk(new JsonObject(), -1, "Indique el motivo del inconveniente");
        (s == null ? ioIncidencias : s.incidencias).add(str(b, "motivoInconveniente"));
        return fnOk(new JsonObject(), 1, "Inconveniente registrado");
    }

    /** Acceptance over the last 7 and 30 days: offers accepted, rejected, unanswered, done, cancelled. */
    private JsonElement fnReporteTasa(String psIdConductor) {
        Conductor c = ioConductores.get(psIdConductor);
        JsonObject r = new JsonObject();
        if (c == null) return fnOk(r, -1, "Conductor no registrado");
        r.add("lstSemanal", fnTasas(c, 7));
        r.add("lstMensual", fnTasas(c, 30));
        JsonArray loInfo = new JsonArray();
        JsonObject i = new JsonObject();
        i.addProperty("titulo", "¿Cómo se calcula?");
        i.addProperty("contenido", "Porcentaje de servicios ofrecidos que aceptó, sobre el total ofrecido en el periodo.");
        loInfo.add(i);
        r.add("masInformacion", loInfo);
        return fnOk(r, 2, "");
    }

    private JsonArray fnTasas(Conductor c, int piDias) {
        long lnDesde = System.currentTimeMillis() - piDias * 86_400_000L;
        int lnRealizados = 0, lnCancelados = 0;
        for (Servicio s : ioServicios.values()) {
            if (!s.idConductor.equals(c.id()) || fnParseFecha(s.fecha).getTime() < lnDesde) continue;
            if (s.estado == TERMINO) lnRealizados++;
            if (s.anulado()) lnCancelados++;
        }
        int lnOfertados = c.ofertados.size();
        JsonObject t = new JsonObject();
        t.addProperty("fechaInicio", fnFecha(new Date(lnDesde)).substring(0, 10));
        t.addProperty("fechaFin", fnFecha(new Date()).substring(0, 10));
        t.addProperty("porcentaje", lnOfertados == 0 ? 100.0 : fnRedondear(100.0 * c.aceptados.size() / lnOfertados, 1));
        t.addProperty("totalNoAceptados", c.sinRespuesta.size());
        t.addProperty("totalRechazados", c.rechazados.size());
        t.addProperty("totalRealizados", lnRealizados);
        t.addProperty("totalServiciosCancelados", lnCancelados);
        JsonArray a = new JsonArray();
        a.add(t);
        return a;
    }

    private JsonElement fnGanancias(String psIdConductor, String psInicio, String psFin) {
        JsonArray loLista = new JsonArray();
        double lnTotal = 0;
        for (Servicio s : ioServicios.values()) {
            if (s.estado != TERMINO || !s.idConductor.equals(psIdConductor) || !fnEnPeriodo(s, psInicio, psFin)) continue;
            loLista.add(fnHistorialDet(s));
            lnTotal += s.totalFinal;
        }
        JsonObject r = new JsonObject();
        r.add("list", loLista);
        r.addProperty("value", String.format(Locale.US, "%.2f", lnTotal));
        return fnOk(r, 2, "");
    }

    private JsonElement fnHistorial(String psIdConductor, String psInicio, String psFin) {
        JsonArray loLista = new JsonArray();
        for (Servicio s : ioServicios.values()) {
            if ((s.estado == TERMINO || s.anulado()) && s.idConductor.equals(psIdConductor) && fnEnPeriodo(s, psInicio, psFin)) {
                loLista.add(fnHistorialDet(s));
            }
        }
        JsonObject r = new JsonObject();
        r.add("lstHistorialServicio", loLista);
        return fnOk(r, 2, "");
    }

    /** Whether the service's date lies in the days from psInicio to psFin (dd/MM/yyyy); with no period, any date. */
    private static boolean fnEnPeriodo(Servicio s, String psInicio, String psFin) {
        if (psInicio.isEmpty() || psFin.isEmpty()) return true;
        long lnFecha = fnParseFecha(s.fecha).getTime();
        return lnFecha >= fnParseFecha(psInicio).getTime() && lnFecha < fnParseFecha(psFin).getTime() + 86_400_000L;
    }

    private JsonObject fnHistorialDet(Servicio s) {
        JsonObject d = s.destinoActual();
        JsonObject h = new JsonObject();
        h.addProperty("idServicio", s.id);
        h.addProperty("dtfecha", s.fecha);
        h.addProperty("dirOrigen", s.dirOrigen);
        h.addProperty("dirDestino", str(d, "dirDestino"));
        h.addProperty("origen", s.dirOrigen);
        h.addProperty("destino", str(d, "dirDestino"));
        h.addProperty("origenLatitudFinal", s.oLat);
        h.addProperty("origenLongitudFinal", s.oLng);
        h.addProperty("destinoLatitudFinal", num(d, "destinoLat"));
        h.addProperty("destinoLongitudFinal", num(d, "destinoLong"));
        h.addProperty("overPolyline", fnCodificar(fnPuntosRuta(s)));
        h.addProperty("nombreCompleto", s.nombreCliente);
        h.addProperty("pasajero", s.nombreCliente);
        h.addProperty("idTipoPago", s.idTipoPago);
        h.addProperty("idEmpresa", s.idEmpresa);
        h.addProperty("nombreEmpresa", fnNombreEmpresa(s.idEmpresa));
        h.addProperty("idTipoServicio", s.tipoServicio);
        h.addProperty("tipoServicio", fnDescripcion("tiposServicio", "idTipoServicio", s.tipoServicio));
        h.addProperty("total", s.totalFinal);
        h.addProperty("totalServicio", s.totalFinal);
        h.addProperty("tarifa", s.totalFinal - s.peaje - s.parqueo - s.otro - s.extras);
        h.addProperty("tarifaBase", num(ioTarifa, "base"));
        h.addProperty("totalPeaje", s.peaje);
        h.addProperty("totalParqueo", s.parqueo);
        h.addProperty("totalOtro", s.otro);
        h.addProperty("totalDescuento", s.descuento);
        h.addProperty("currencySymbol", str(ioSeed.getAsJsonObject("empresa"), "currencySymbol"));
        h.addProperty("calificacion", s.estrellasConductor);
        h.addProperty("estrellasCliente", (int) s.estrellasCliente);
        h.addProperty("isEditablePeaje", s.estado == TERMINO);
        h.addProperty("isEditableIncidencia", s.estado == TERMINO);
        h.addProperty("observacion", String.join("; ", s.incidencias));
        h.add("listBeanDestino", GSON.toJsonTree(s.destinos));
        return h;
    }
    //</editor-fold>

    //<editor-fold desc="Messages, health checks, next connections, photos">

    private JsonElement fnMensajeEntrante(JsonObject b, boolean pbRespuesta) {
        if (str(b, "cuerpoMensaje").isBlank()) return fnOk(new JsonObject(), -1, "Escriba un mensaje");
        JsonObject m = b.deepCopy();
        m.addProperty("fechaHora", fnFecha(new Date()));
        m.addProperty("respuesta", pbRespuesta);
        ioMensajesRecibidos.add(m);
        // The app's own error reports (type 3) are recorded silently
        if (integer(b, "tipoMensaje") == 3) return fnOk(new JsonObject(), 2, "");
        String lsTexto = bool(b, "emergencia") ? "Alerta de emergencia enviada a la central"
                : pbRespuesta ? "Respuesta enviada a la central" : "Mensaje enviado a la central";
        return fnOk(new JsonObject(), 1, lsTexto);
    }

    private JsonElement fnRespuestaLlamado(JsonObject b) {
        JsonObject m = b.deepCopy();
        m.addProperty("fechaHora", fnFecha(new Date()));
        m.addProperty("cuerpoMensaje", "Respuesta a llamado " + integer(b, "idRespuestaLlamado"));
        ioMensajesRecibidos.add(m);
        return fnOk(new JsonObject(), 1, "Respuesta enviada a la central");
    }

    private JsonElement fnTemperatura(JsonObject b) {
        Conductor c = ioConductores.get(str(b, "idConductor"));
        JsonObject r = b.deepCopy();
        if (c == null) return fnOk(r, -1, "Conductor no registrado");
        if (integer(b, "idTemperatura") == 0) {
            r.addProperty("idTemperatura", iiSecTemperatura++);
            c.temperaturas.add(r);
        } else {
            for (JsonObject t : c.temperaturas) {
                if (integer(t, "idTemperatura") == integer(b, "idTemperatura")) t.addProperty("temperatura", num(b, "temperatura"));
            }
        }
        return fnOk(r, 2, "");
    }

    private JsonElement fnFichaCovid(JsonObject b) {
        Conductor c = ioConductores.get(str(b, "idConductor"));
        if (c == null) return fnOk(b.deepCopy(), -1, "Conductor no registrado");
        c.fichaCovid = b.deepCopy();
        return fnOk(b.deepCopy(), 2, "");
    }

    private JsonElement fnUltimaConexion(JsonObject b) {
        Conductor c = ioConductores.get(str(b, "idConductor"));
        if (c == null) return fnOk(new JsonObject(), -2, "Conductor no registrado");
        c.ultimaConexion = b.deepCopy();
        return fnOk(new JsonObject(), 2, "");
    }

    private JsonElement fnGuardarProximasConexiones(JsonObject b) {
        Conductor c = ioConductores.get(str(b, "idConductor"));
        if (c == null) return fnOk(new JsonObject(), -1, "Conductor no registrado");
        c.proximasConexiones = b.deepCopy();
        c.proximasConexiones.addProperty("fechaRegistro", fnFecha(new Date()));
        return fnOk(new JsonObject(), 1, "Próximas conexiones registradas");
    }

    private JsonElement fnListarProximasConexiones(String psIdConductor) {
        Conductor c = ioConductores.get(psIdConductor);
        JsonObject r = new JsonObject();
        if (c == null || c.proximasConexiones == null) return fnOk(r, -2, "No tiene próximas conexiones registradas");
        r.addProperty("value", GSON.toJson(c.proximasConexiones));
        return fnOk(r, 2, "");
    }

    /** Stores the photo (photoVale as bytes or base64) under service/type/destination. */
    private JsonElement fnGuardarFoto(JsonObject b) {
        JsonElement loFoto = b.get("photoVale");
        byte[] loBytes = null;
        if (loFoto != null && loFoto.isJsonArray()) {
            JsonArray a = loFoto.getAsJsonArray();
            loBytes = new byte[a.size()];
            for (int i = 0; i < a.size(); i++) loBytes[i] = a.get(i).getAsByte();
        } else if (loFoto != null && loFoto.isJsonPrimitive()) {
            loBytes = Base64.getDecoder().decode(loFoto.getAsString());
        }
        if (loBytes == null || loBytes.length == 0) return fnOk(new JsonObject(), -1, "No se recibió la foto");
        String lsClave = integer(b, "idServicio") + "-" + integer(b, "idTipoFoto") + "-" + integer(b, "idDestino");
        ioFotos.put(lsClave, loBytes);
        JsonObject r = new JsonObject();
        r.addProperty("value", lsClave);
        return fnOk(r, 2, "");
    }

    public synchronized String fnNombre(String psIdConductor, int piIdCliente) {
        Conductor c = ioConductores.get(psIdConductor);
        if (c != null) return str(c.datos, "nombreCompleto");
        for (JsonElement e : ioSeed.getAsJsonArray("clientes")) {
            if (integer(e.getAsJsonObject(), "idCliente") == piIdCliente) return str(e.getAsJsonObject(), "nombreCompleto");
        }
        return null;
    }

    /** The value of a company parameter of the seed, or "" when there is none. */
    private String fnParametro(String psNombre) {
        for (JsonElement e : ioSeed.getAsJsonArray("parametros")) {
            if (str(e.getAsJsonObject(), "nombreParametro").equals(psNombre)) return str(e.getAsJsonObject(), "valorParametro");
        }
        return "";
    }

    public double getTarifa(String psClave) {
        return num(ioTarifa, psClave);
    }
    //</editor-fold>

    //<editor-fold desc="Beans and helpers">

    /** A service as the app's BeanServicioOferta. */
    private JsonObject fnOferta(Servicio s) {
        JsonObject d = s.destinoActual();
        List<double[]> loRuta = fnPuntosRuta(s);
        double lnKm = fnLargo(loRuta) * num(ioTarifa, "factorRuta");
        JsonObject o = new JsonObject();
        o.addProperty("idServicio", s.id);
        o.addProperty("idCliente", s.idCliente);
        o.addProperty("idEmpresa", s.idEmpresa);
        o.addProperty("idTipoPago", s.idTipoPago);
        o.addProperty("idDestino", s.idDestino);
        o.addProperty("tipoServicio", s.tipoServicio);
        o.addProperty("flagEstado", s.estado);
        o.addProperty("servicioUOferta", "S");
        o.addProperty("dirOrigen", s.dirOrigen);
        o.addProperty("dirDestino", str(d, "dirDestino"));
        o.addProperty("origenLatitud", s.oLat);
        o.addProperty("origenLongitud", s.oLng);
        o.addProperty("destinoLatitud", num(d, "destinoLat"));
        o.addProperty("destinoLongitud", num(d, "destinoLong"));
        o.addProperty("referencia", s.referencia);
        o.addProperty("celular", s.celular);
        o.addProperty("numeroContacto", s.celular);
        o.addProperty("nombreCompleto", s.nombreCliente);
        o.addProperty("pasajero", s.nombreCliente);
        o.addProperty("tipoCliente", s.tipoCliente);
        o.addProperty("nomEmpresa", fnNombreEmpresa(s.idEmpresa));
        o.addProperty("cantidadServiciosCliente", String.valueOf(fnServiciosCliente(s.idCliente)));
        o.addProperty("totalServicio", fnTotalServicio(s));
        o.addProperty("monto", fnTotalServicio(s));
        o.addProperty("tarifaBase", num(ioTarifa, "base"));
        o.addProperty("distancia", fnRedondear(lnKm, 2));
        o.addProperty("tiempo", fnMinutos(lnKm));
        o.addProperty("dtfechaServicio", s.fecha);
        o.addProperty("multidestino", s.destinos.size() > 1 ? 1 : 0);
        o.addProperty("currencySymbol", str(ioSeed.getAsJsonObject("empresa"), "currencySymbol"));
        o.addProperty("formaCalculo", s.tarifaAcordada >= 0 ? "3" : "1");
        o.addProperty("obsCliente", s.obsCliente);
        o.addProperty("flagPausarServicio", s.pausado);
        o.addProperty("isCerrarDesplazamiento", s.cerrarDesplazamiento);
        o.addProperty("totalPeaje", s.peaje);
        o.addProperty("totalParqueo", s.parqueo);
        o.addProperty("totalOtro", s.otro);
        o.addProperty("cortesia", String.valueOf(integer(ioTarifa, "cortesiaMinutos")));
        o.addProperty("cantidadPasajeros", s.pasajeros);
        o.addProperty("cantidadPasajerosAbordo", s.pasajerosAbordo);
        o.addProperty("isPoolCorporativo", s.pool);
        o.addProperty("tipoDeServicio", fnDescripcion("tiposServicio", "idTipoServicio", s.tipoServicio));
        o.addProperty("isPreasignado", s.estado == PREASIGNADO);
        o.addProperty("isEmpalme", s.empalme);
        o.add("beanDestinoList", GSON.toJsonTree(s.destinos));
        o.add("lstTiempoEspera", new JsonArray());
        return o;
    }

    /** A service as the app's BeanServicioDet (pre-assigned list). */
    private JsonObject fnServicioDet(Servicio s) {
        JsonObject d = s.destinoActual();
        JsonObject o = new JsonObject();
        o.addProperty("idServicio", s.id);
        o.addProperty("idCliente", s.idCliente);
        o.addProperty("idConductor", s.idConductor);
        o.addProperty("idEmpresa", s.idEmpresa);
        o.addProperty("idTipoPago", s.idTipoPago);
        o.addProperty("tipoServicio", s.tipoServicio);
        o.addProperty("estado", s.estado);
        o.addProperty("flagEstado", s.estado);
        o.addProperty("dtfechaServicio", s.fecha);
        o.addProperty("dirOrigen", s.dirOrigen);
        o.addProperty("dirDestino", str(d, "dirDestino"));
        o.addProperty("origenLatitud", s.oLat);
        o.addProperty("origenLongitud", s.oLng);
        o.addProperty("destinoLatitud", num(d, "destinoLat"));
        o.addProperty("destinoLongitud", num(d, "destinoLong"));
        o.addProperty("nombreCompleto", s.nombreCliente);
        o.addProperty("numeroContacto", s.celular);
        o.addProperty("telefono", s.celular);
        o.addProperty("nomEmpresa", fnNombreEmpresa(s.idEmpresa));
        o.addProperty("totalServicio", fnTotalServicio(s));
        o.addProperty("kilometraje", fnRedondear(fnLargo(fnPuntosRuta(s)) * num(ioTarifa, "factorRuta"), 2));
        o.addProperty("tarifaBase", num(ioTarifa, "base"));
        return o;
    }

    private JsonObject fnAgregarDestino(Servicio s, String psDireccion, double pnLat, double pnLng) {
        JsonObject loAnterior = s.destinoActual();
        JsonObject d = new JsonObject();
        d.addProperty("idDestino", ++iiSecDestino);
        d.addProperty("idServicio", s.id);
        d.addProperty("numeroDestino", s.destinos.size() + 1);
        d.addProperty("dirOrigen", loAnterior == null ? s.dirOrigen : str(loAnterior, "dirDestino"));
        d.addProperty("origenLat", loAnterior == null ? s.oLat : num(loAnterior, "destinoLat"));
        d.addProperty("origenLong", loAnterior == null ? s.oLng : num(loAnterior, "destinoLong"));
        d.addProperty("dirDestino", psDireccion);
        d.addProperty("destinoLat", pnLat);
        d.addProperty("destinoLong", pnLng);
        d.addProperty("origen", str(d, "dirOrigen"));
        d.addProperty("destino", psDireccion);
        d.addProperty("idEmpresa", s.idEmpresa);
        d.addProperty("flagProcesada", 0);
        Integer lnZo = fnZonaDe(num(d, "origenLat"), num(d, "origenLong")), lnZd = fnZonaDe(pnLat, pnLng);
        d.addProperty("zonaOrigen", lnZo == null ? 0 : lnZo);
        d.addProperty("zonaDestino", lnZd == null ? 0 : lnZd);
        d.addProperty("Pasajero", s.nombreCliente);
        d.addProperty("NumeroContacto", s.celular);
        d.addProperty("currencySymbol", str(ioSeed.getAsJsonObject("empresa"), "currencySymbol"));
        d.add("lstTiempoEspera", new JsonArray());
        s.destinos.add(d);
        s.idDestino = integer(d, "idDestino");
        d.addProperty("tarifa", fnTotalServicio(s));
        return d;
    }

    private void fnCliente(Servicio s, int piIdCliente) {
        s.idCliente = piIdCliente;
        for (JsonElement e : ioSeed.getAsJsonArray("clientes")) {
            JsonObject c = e.getAsJsonObject();
            if (integer(c, "idCliente") != piIdCliente) continue;
            s.nombreCliente = str(c, "nombreCompleto");
            s.celular = str(c, "celular");
            s.tipoCliente = str(c, "tipoCliente");
            s.idEmpresa = integer(c, "idEmpresa");
        }
    }

    /** Total of the trip: agreed fare, or distance (tracked path if any, else the planned route)
     * and time by the tariff, plus waiting beyond the courtesy minutes and the extras. */
    double fnTotalServicio(Servicio s) {
        double lnTarifa;
        if (s.tarifaAcordada >= 0) {
            lnTarifa = s.tarifaAcordada;
        } else {
            double lnKmRecorrido = fnLargo(s.recorrido);
            if (s.recorrido.size() >= 2 && lnKmRecorrido > 0.05) {
                long lnFin = s.tTermino == 0 ? System.currentTimeMillis() : s.tTermino;
                lnTarifa = fnTarifa(lnKmRecorrido, (int) ((lnFin - s.tInicio) / 60_000));
            } else {
                double lnKm = fnLargo(fnPuntosRuta(s)) * num(ioTarifa, "factorRuta");
                lnTarifa = fnTarifa(lnKm, fnMinutos(lnKm));
            }
            lnTarifa += fnRedondear(fnMinutosEspera(s) * num(ioTarifa, "esperaPorMinuto"), 1);
        }
        return fnRedondear(lnTarifa + s.peaje + s.parqueo + s.otro + s.extras - s.descuento, 2);
    }

    private double fnMinutosEspera(Servicio s) {
        if (s.tLlegada == 0 || s.tInicio == 0) return 0;
        return Math.max(0, (s.tInicio - s.tLlegada) / 60_000.0 - integer(ioTarifa, "cortesiaMinutos"));
    }

    private double fnTarifa(double pnKm, int pnMinutos) {
        double lnTarifa = num(ioTarifa, "base") + pnKm * num(ioTarifa, "porKm") + pnMinutos * num(ioTarifa, "porMinuto");
        return fnRedondear(Math.max(lnTarifa, num(ioTarifa, "minima")), 1);
    }

    private int fnMinutos(double pnKm) {
        return (int) Math.ceil(pnKm / num(ioTarifa, "velocidadKmH") * 60);
    }

    private boolean fnNocturno() {
        int lnHora = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
        return lnHora >= 22 || lnHora < 6;
    }

    private List<double[]> fnPuntosRuta(Servicio s) {
        List<double[]> loPuntos = new ArrayList<>();
        loPuntos.add(new double[]{s.oLat, s.oLng});
        for (JsonObject d : s.destinos) {
            // A destination at 0,0 is none (the driver picked no destination)
            if (num(d, "destinoLat") != 0 || num(d, "destinoLong") != 0) loPuntos.add(new double[]{num(d, "destinoLat"), num(d, "destinoLong")});
        }
        return loPuntos;
    }

    Servicio fnServicioEnCurso(String psIdConductor) {
        for (Servicio s : ioServicios.values()) {
            if (s.activo() && s.idConductor.equals(psIdConductor)) return s;
        }
        return null;
    }

    private int fnServiciosCliente(int piIdCliente) {
        int n = 0;
        for (Servicio s : ioServicios.values()) if (s.idCliente == piIdCliente && s.estado == TERMINO) n++;
        return n;
    }

    private double fnEstrellasConductor(String psIdConductor, double pnBase) {
        double lnSuma = 0;
        int n = 0;
        for (Servicio s : ioServicios.values()) {
            if (s.idConductor.equals(psIdConductor) && s.estrellasConductor > 0) {
                lnSuma += s.estrellasConductor;
                n++;
            }
        }
        return n == 0 ? pnBase : fnRedondear(lnSuma / n, 1);
    }

    private Notificacion fnNotificar(String psTopic, String psIdConductor, int piTipo, int piIdServicio, String psTitulo,
                                     String psCuerpo, String psValorPush, String psValorCompleto) {
        Notificacion n = new Notificacion();
        n.id = iiSecNotificacion++;
        n.tipo = piTipo;
        n.idServicio = piIdServicio;
        n.topic = psTopic;
        n.idConductor = psIdConductor;
        n.completo = new JsonObject();
        n.completo.addProperty("tipoMensaje", piTipo);
        n.completo.addProperty("type", piTipo);
        n.completo.addProperty("idNotificacion", n.id);
        n.completo.addProperty("idMensajePush", n.id);
        n.completo.addProperty("idServicio", piIdServicio);
        n.completo.addProperty("topic", psTopic);
        n.completo.addProperty("tituloMensaje", psTitulo);
        n.completo.addProperty("cuerpoMensaje", psCuerpo);
        n.completo.addProperty("value", psValorCompleto == null ? "" : psValorCompleto);
        n.push = n.completo.deepCopy();
        // Types other than the service offer carry the notification id; the app downloads the rest
        n.push.addProperty("value", psValorPush != null ? psValorPush : String.valueOf(n.id));
        ioNotificaciones.put(n.id, n);
        ioPush.fnPublicar(psTopic, GSON.toJson(n.push));
        return n;
    }

    private Integer fnZonaDe(double pnLat, double pnLng) {
        for (JsonElement e : ioSeed.getAsJsonArray("zonas")) {
            JsonObject z = e.getAsJsonObject();
            JsonArray p = z.getAsJsonArray("puntos");
            boolean lbDentro = false;
            for (int i = 0, j = p.size() - 1; i < p.size(); j = i++) {
                double yi = p.get(i).getAsJsonArray().get(0).getAsDouble(), xi = p.get(i).getAsJsonArray().get(1).getAsDouble();
                double yj = p.get(j).getAsJsonArray().get(0).getAsDouble(), xj = p.get(j).getAsJsonArray().get(1).getAsDouble();
                if ((yi > pnLat) != (yj > pnLat) && pnLng < (xj - xi) * (pnLat - yi) / (yj - yi) + xi) lbDentro = !lbDentro;
            }
            if (lbDentro) return integer(z, "idZona");
        }
        return null;
    }

    private JsonObject fnZona(int piIdZona) {
        for (JsonElement e : ioSeed.getAsJsonArray("zonas")) {
            if (integer(e.getAsJsonObject(), "idZona") == piIdZona) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static double[] fnCentro(JsonObject z) {
        double lnLat = 0, lnLng = 0;
        JsonArray p = z.getAsJsonArray("puntos");
        for (JsonElement e : p) {
            lnLat += e.getAsJsonArray().get(0).getAsDouble();
            lnLng += e.getAsJsonArray().get(1).getAsDouble();
        }
        return new double[]{lnLat / p.size(), lnLng / p.size()};
    }

    private String fnDescripcion(String psLista, String psClave, int piId) {
        for (JsonElement e : ioSeed.getAsJsonArray(psLista)) {
            if (integer(e.getAsJsonObject(), psClave) == piId) return str(e.getAsJsonObject(), "descripcion");
        }
        return "";
    }

    private String fnNombreEmpresa(int piIdEmpresa) {
        for (JsonElement e : ioSeed.getAsJsonArray("empresasCliente")) {
            if (str(e.getAsJsonObject(), "id").equals(String.valueOf(piIdEmpresa))) return str(e.getAsJsonObject(), "descripcion");
        }
        return str(ioSeed.getAsJsonObject("empresa"), "nombre");
    }

    private static String fnUrlHost(String psValor, String psHost) {
        return psHost == null || psHost.isEmpty() ? psValor : psValor.replace(HOST_SEED, "http://" + psHost);
    }

    private static String fnSql(String psTexto) {
        return "'" + psTexto.replace("'", "''") + "'";
    }

    private static String fnSinTildes(String psTexto) {
        return Normalizer.normalize(psTexto == null ? "" : psTexto, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    static JsonObject fnOk(JsonObject r, int piIdResultado, String psResultado) {
        r.addProperty("idResultado", piIdResultado);
        r.addProperty("resultado", psResultado);
        return r;
    }

    private static JsonObject fnError(JsonObject r, String psMensaje) {
        return fnOk(r, -1, psMensaje);
    }

    static String fnFecha(Date poFecha) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.UK).format(poFecha);
    }

    private static Date fnParseFecha(String psFecha) {
        for (String lsFormato : new String[]{"dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"}) {
            try {
                return new SimpleDateFormat(lsFormato, Locale.UK).parse(psFecha);
            } catch (Exception ignored) {
                // next format
            }
        }
        return new Date();
    }

    /** Great-circle distance in km. */
    static double fnKm(double pnLat1, double pnLng1, double pnLat2, double pnLng2) {
        double lnDLat = Math.toRadians(pnLat2 - pnLat1), lnDLng = Math.toRadians(pnLng2 - pnLng1);
        double a = Math.sin(lnDLat / 2) * Math.sin(lnDLat / 2) + Math.cos(Math.toRadians(pnLat1))
                * Math.cos(Math.toRadians(pnLat2)) * Math.sin(lnDLng / 2) * Math.sin(lnDLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double fnLargo(List<double[]> poPuntos) {
        double lnKm = 0;
        for (int i = 1; i < poPuntos.size(); i++) {
            lnKm += fnKm(poPuntos.get(i - 1)[0], poPuntos.get(i - 1)[1], poPuntos.get(i)[0], poPuntos.get(i)[1]);
        }
        return lnKm;
    }

    /** Distance in km from a point to a path (sampled every ~100 m). */
    private static double fnKmARuta(double pnLat, double pnLng, List<double[]> poRuta) {
        double lnMin = Double.MAX_VALUE;
        for (double[] p : fnInterpolar(poRuta, 0.1)) lnMin = Math.min(lnMin, fnKm(pnLat, pnLng, p[0], p[1]));
        return lnMin;
    }

    /** The path with intermediate points every pnPasoKm. */
    static List<double[]> fnInterpolar(List<double[]> poPuntos, double pnPasoKm) {
        List<double[]> r = new ArrayList<>();
        for (int i = 0; i < poPuntos.size(); i++) {
            double[] b = poPuntos.get(i);
            if (i > 0) {
                double[] a = poPuntos.get(i - 1);
                int n = (int) Math.ceil(fnKm(a[0], a[1], b[0], b[1]) / pnPasoKm);
                for (int k = 1; k < n; k++) {
                    r.add(new double[]{a[0] + (b[0] - a[0]) * k / n, a[1] + (b[1] - a[1]) * k / n});
                }
            }
            r.add(b);
        }
        return r;
    }

    /** Google's encoded polyline format. */
    static String fnCodificar(List<double[]> poPuntos) {
        StringBuilder sb = new StringBuilder();
        long lnLat = 0, lnLng = 0;
        for (double[] p : poPuntos) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            fnCodificarValor(lat - lnLat, sb);
            fnCodificarValor(lng - lnLng, sb);
            lnLat = lat;
            lnLng = lng;
        }
        return sb.toString();
    }

    private static void fnCodificarValor(long pnValor, StringBuilder sb) {
        long v = pnValor < 0 ? ~(pnValor << 1) : pnValor << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    static double fnRedondear(double pnValor, int piDecimales) {
        double f = Math.pow(10, piDecimales);
        return Math.round(pnValor * f) / f;
    }

    private static String fnQuery(Map<String, String> poQuery, String psClave) {
        for (Map.Entry<String, String> e : poQuery.entrySet()) {
            if (e.getKey().equalsIgnoreCase(psClave)) return e.getValue();
        }
        return "";
    }

    private static double num(Map<String, String> poQuery, String psClave) {
        try {
            return Double.parseDouble(fnQuery(poQuery, psClave));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A number from a values map, by the first key present (case-insensitive). */
    private static double fnNumValor(JsonObject o, String... psClaves) {
        for (String k : psClaves) {
            for (String lsClave : o.keySet()) {
                if (lsClave.equalsIgnoreCase(k)) {
                    try {
                        return Double.parseDouble(o.get(lsClave).getAsString());
                    } catch (Exception e) {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    static String str(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        if (e == null) {
            for (String lsClave : o.keySet()) if (lsClave.equalsIgnoreCase(k)) e = o.get(lsClave);
        }
        return e == null || e instanceof JsonNull ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try {
            String s = str(o, k);
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int integer(JsonObject o, String k) {
        return (int) num(o, k);
    }

    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return s.equalsIgnoreCase("true") || s.equals("1");
    }
    //</editor-fold>
}
