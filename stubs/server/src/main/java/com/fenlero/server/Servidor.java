// Backend replacement (a stand-in for the company's server): the HTTP server the driver app calls
// (REST under any instance segment, GPS tracking, Google-style directions, photos), the dispatcher's
// admin paths, and the MQTT broker of the push messages.
package com.fenlero.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Start with {@code new Servidor(8280, 1884).start()} (or port 0 for a free HTTP port, read back
 * with getPuertoHttp) and end with stop(). The app's base URL is
 * http://127.0.0.1:PORT/wsrestdirecto/4_0_0; every path is matched case-insensitively after its
 * "/api/" segment, so any instance segment works.
 */
public class Servidor {

    public static final int PUERTO_HTTP = 8280;
    public static final int PUERTO_MQTT = 1884;
    public static final String SEED = "stubs/server/seed.json";
    private static final String HOST = "127.0.0.1";

    private static final Logger LOG = Logger.getLogger(Servidor.class.getSimpleName());
    private static final Gson GSON = new Gson();

    private final int iiPuertoHttp;
    private final Push ioPush;
    private final Datos ioDatos;
    private HttpServer ioHttp;
    private ExecutorService ioHilos;
    private final List<String> ioPeticiones = java.util.Collections.synchronizedList(new ArrayList<>());

    public Servidor(int piPuertoHttp, int piPuertoMqtt) throws IOException {
        this(piPuertoHttp, piPuertoMqtt, SEED);
    }

    public Servidor(int piPuertoHttp, int piPuertoMqtt, String psSeed) throws IOException {
        System.setProperty("java.awt.headless", "true");
        iiPuertoHttp = piPuertoHttp;
        ioPush = new Push(HOST, piPuertoMqtt);
        ioDatos = new Datos(Path.of(psSeed), ioPush);
    }

    public void start() throws IOException {
        ioPush.start();
        ioHttp = HttpServer.create(new InetSocketAddress(HOST, iiPuertoHttp), 0);
        ioHilos = Executors.newCachedThreadPool();
        ioHttp.setExecutor(ioHilos);
        ioHttp.createContext("/", this::subAtender);
        ioHttp.start();
        LOG.info("Servidor HTTP en http://" + HOST + ":" + getPuertoHttp());
    }

    public void stop() {
        if (ioHttp != null) {
            ioHttp.stop(0);
            ioHttp = null;
        }
        if (ioHilos != null) {
            ioHilos.shutdownNow();
            ioHilos = null;
        }
        ioPush.stop();
    }

    public int getPuertoHttp() {
        return ioHttp == null ? iiPuertoHttp : ioHttp.getAddress().getPort();
    }

    public Datos getDatos() {
        return ioDatos;
    }

    /** Every request received so far: "METHOD /path?query". */
    public List<String> getPeticiones() {
        return new ArrayList<>(ioPeticiones);
    }

    //<editor-fold desc="Dispatcher side">

    /**
     * Creates a service from origin to destination and offers it to the driver (push type 2 on
     * the driver's topic). Returns the service id, or -1 when the driver is unknown or has not
     * logged in.
     */
    public int crearOferta(String psIdConductor, double pnOrigenLat, double pnOrigenLng, String psDirOrigen,
                           double pnDestinoLat, double pnDestinoLng, String psDirDestino) {
        JsonObject loPedido = new JsonObject();
        loPedido.addProperty("idConductor", psIdConductor);
        loPedido.addProperty("origenLatitud", pnOrigenLat);
        loPedido.addProperty("origenLongitud", pnOrigenLng);
        loPedido.addProperty("dirOrigen", psDirOrigen);
        loPedido.addProperty("destinoLatitud", pnDestinoLat);
        loPedido.addProperty("destinoLongitud", pnDestinoLng);
        loPedido.addProperty("dirDestino", psDirDestino);
        JsonObject r = crearOferta(loPedido);
        return Datos.integer(r, "idResultado") > 0 ? Datos.integer(r, "idServicio") : -1;
    }

    /** Same with every field of the admin path (idCliente, tipoServicio, preasignado, ...). */
    public JsonObject crearOferta(JsonObject poPedido) {
        return ioDatos.fnCrearOferta(poPedido);
    }

    /** Offers a service for the driver's Ofertas list (push type 3), with the fields of crearOferta. */
    public JsonObject ofrecerEnLista(JsonObject poPedido) {
        JsonObject loPedido = poPedido.deepCopy();
        loPedido.addProperty("ofertaLista", true);
        return crearOferta(loPedido);
    }

    /**
     * Sends a base message (push type 1) to the driver, or to the group topic when psIdConductor
     * is null or empty. Returns the notification id, or -1.
     */
    public int enviarMensajeBase(String psIdConductor, String psTexto) {
        JsonObject r = ioDatos.fnEnviarMensajeBase(psIdConductor, psTexto, false);
        return Datos.integer(r, "idResultado") > 0 ? Datos.integer(r, "idNotificacion") : -1;
    }

    /** Cancels the service from dispatch (push type 4 to its driver). */
    public boolean cancelarServicio(int piIdServicio, String psMotivo) {
        return Datos.integer(ioDatos.fnCancelarServicio(piIdServicio, psMotivo, "B"), "idResultado") > 0;
    }

    /** Adds an extra stop to the service in course, pending the driver's answer. Returns its destination id, or -1. */
    public int agregarPuntoAdicional(int piIdServicio, String psDireccion, double pnLat, double pnLng) {
        JsonObject r = ioDatos.fnAgregarPuntoAdicional(piIdServicio, psDireccion, pnLat, pnLng);
        return Datos.integer(r, "idResultado") > 0 ? Datos.integer(r, "idDestino") : -1;
    }

    /** Tells the driver that dispatch gets no GPS from his phone (push type 26). */
    public boolean avisarSinGps(String psIdConductor, String psTexto) {
        return Datos.integer(ioDatos.fnAvisarSinGps(psIdConductor, psTexto), "idResultado") > 0;
    }

    /** Tells the driver of the service in course that the passenger will wait for him (push type 20). */
    public boolean avisarEsperaPasajero(int piIdServicio, String psTexto) {
        return Datos.integer(ioDatos.fnAvisarEsperaPasajero(piIdServicio, psTexto), "idResultado") > 0;
    }

    /** Ends the service in course from dispatch (push type 14 to its driver). */
    public boolean finalizarServicio(int piIdServicio, String psTexto) {
        return Datos.integer(ioDatos.fnFinalizarServicio(piIdServicio, psTexto), "idResultado") > 0;
    }
    //</editor-fold>

    private void subAtender(HttpExchange poEx) throws IOException {
        String lsRuta = poEx.getRequestURI().getRawPath();
        String lsRutaMin = lsRuta.toLowerCase(Locale.ROOT);
        try {
            String lsCuerpo = new String(poEx.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> loQuery = fnQuery(poEx.getRequestURI().getRawQuery());
            String lsHost = poEx.getRequestHeaders().getFirst("Host");
            ioPeticiones.add(poEx.getRequestMethod() + " " + poEx.getRequestURI());
            LOG.info(poEx.getRequestMethod() + " " + poEx.getRequestURI() + (lsCuerpo.isEmpty() ? "" : " " + fnCorto(lsCuerpo)));
            JsonElement loJson = fnParse(lsCuerpo);
            if (lsRutaMin.startsWith("/admin/")) {
                subResponder(poEx, 200, fnAdmin(lsRutaMin.substring(7), loJson));
            } else if (lsRutaMin.endsWith("/maps/api/directions/json")) {
                subResponder(poEx, 200, fnDirecciones(loQuery));
            } else if (lsRutaMin.startsWith("/photo/")) {
                String lsId = lsRuta.substring(7).replaceAll("(?i)\\.jpg$", "");
                subImagen(poEx, fnAvatar(ioDatos.fnNombre(lsId, -1) == null ? lsId : ioDatos.fnNombre(lsId, -1)));
            } else if (lsRutaMin.contains("/posicionamiento/")) {
                subResponder(poEx, 200, ioDatos.fnAtender("posicionamiento", List.of(), loQuery, loJson, lsHost));
            } else if (lsRutaMin.contains("/api/")) {
                List<String> loSeg = new ArrayList<>();
                // An empty segment stays: path values are positional (an unknown phone number is "")
                for (String s : lsRuta.substring(lsRutaMin.indexOf("/api/") + 5).split("/")) {
                    loSeg.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
                }
                String lsClave = loSeg.isEmpty() ? "" : loSeg.size() == 1 ? loSeg.get(0).toLowerCase(Locale.ROOT)
                        : (loSeg.get(0) + "/" + loSeg.get(1)).toLowerCase(Locale.ROOT);
                if (lsClave.equals("cliente/wmdescargarfotoperfil")) {
                    String lsId = loQuery.getOrDefault("id", "");
                    String lsNombre = ioDatos.fnNombre("", lsId.matches("\\d+") ? Integer.parseInt(lsId) : -1);
                    subImagen(poEx, fnAvatar(lsNombre == null ? lsId : lsNombre));
                    return;
                }
                JsonElement loRpta = ioDatos.fnAtender(lsClave, loSeg.size() > 2 ? loSeg.subList(2, loSeg.size()) : List.of(),
                        loQuery, loJson, lsHost);
                if (loRpta == null) {
                    subResponder(poEx, 404, Datos.fnOk(new JsonObject(), -1, "Ruta no encontrada: " + lsRuta));
                } else {
                    subResponder(poEx, 200, loRpta);
                }
            } else if (lsRutaMin.startsWith("/wsrest")) {
                // The service root answers 200: the app's status light checks it (SERVICE_NAME)
                JsonObject loEstado = new JsonObject();
                loEstado.addProperty("servicio", lsRuta);
                loEstado.addProperty("estado", "activo");
                subResponder(poEx, 200, Datos.fnOk(loEstado, 2, ""));
            } else {
                subResponder(poEx, 404, Datos.fnOk(new JsonObject(), -1, "Ruta no encontrada: " + lsRuta));
            }
        } catch (Exception e) {
            LOG.warning("Error en " + lsRuta + ": " + e);
            e.printStackTrace();
            subResponder(poEx, 500, Datos.fnOk(new JsonObject(), -1, "Error del servidor: " + e.getMessage()));
        } finally {
            poEx.close();
        }
    }

    /** Dispatcher paths: POST oferta (with ofertaLista for the Ofertas list), mensaje, cancelar, espera; GET estado. */
    private JsonElement fnAdmin(String psAccion, JsonElement poJson) {
        JsonObject b = poJson != null && poJson.isJsonObject() ? poJson.getAsJsonObject() : new JsonObject();
        switch (psAccion) {
            case "oferta":
                return ioDatos.fnCrearOferta(b);
            case "mensaje":
                return ioDatos.fnEnviarMensajeBase(Datos.str(b, "idConductor"), Datos.str(b, "texto"), Datos.bool(b, "aeropuerto"));
            case "cancelar":
                return ioDatos.fnCancelarServicio(Datos.integer(b, "idServicio"), Datos.str(b, "motivo"),
                        Datos.str(b, "origen").isEmpty() ? "B" : Datos.str(b, "origen"));
            case "espera":
                return ioDatos.fnAvisarEsperaPasajero(Datos.integer(b, "idServicio"), Datos.str(b, "texto"));
            case "estado":
                return ioDatos.fnEstadoAdmin();
            default:
                return Datos.fnOk(new JsonObject(), -1, "Acción no reconocida: " + psAccion);
        }
    }

    /**
     * Google Directions-style answer: a route through origin, waypoints and destination as
     * straight segments (encoded polyline), with one leg per pair of points; with alternatives, a
     * second, longer route that goes along the latitude first.
     */
    private JsonElement fnDirecciones(Map<String, String> poQuery) {
        JsonObject r = new JsonObject();
        List<double[]> loPuntos = new ArrayList<>();
        // Only "lat,lng" text is accepted for origin and destination. An address or place name
        // gives INVALID_REQUEST here, whereas the Google Directions API geocodes such text.
        double[] loOrigen = fnPunto(poQuery.get("origin"));
        double[] loDestino = fnPunto(poQuery.get("destination"));
        if (loOrigen == null || loDestino == null) {
            r.addProperty("status", "INVALID_REQUEST");
            r.add("routes", new JsonArray());
            return r;
        }
        loPuntos.add(loOrigen);
        String lsPasos = poQuery.getOrDefault("waypoints", "");
        // A waypoint that is not "lat,lng" (an address, or an optimize:true prefix) is dropped
        // silently, and the order is never changed. A via: point becomes an ordinary stop with its
        // own leg, whereas Google passes through via: points without splitting the route into
        // legs.
        for (String w : lsPasos.split("\\|")) {
            double[] p = fnPunto(w.replace("via:", ""));
            if (p != null) loPuntos.add(p);
        }
        loPuntos.add(loDestino);
        JsonArray loRutas = new JsonArray();
        loRutas.add(fnRuta(loPuntos, "Ruta directa"));
        if ("true".equalsIgnoreCase(poQuery.get("alternatives"))) {
            List<double[]> loAlterna = new ArrayList<>();
            for (int i = 0; i < loPuntos.size(); i++) {
                if (i > 0) loAlterna.add(new double[]{loPuntos.get(i)[0], loPuntos.get(i - 1)[1]});
                loAlterna.add(loPuntos.get(i));
            }
            loRutas.add(fnRuta(loAlterna, "Ruta alterna"));
        }
        // This array is always empty here, while Google gives one entry per origin, waypoint and
        // destination.
        r.add("geocoded_waypoints", new JsonArray());
        r.add("routes", loRutas);
        r.addProperty("status", "OK");
        return r;
    }

    private JsonObject fnRuta(List<double[]> poPuntos, String psResumen) {
        JsonArray loTramos = new JsonArray();
        // Durations come from one fixed speed in the tariff, not from roads or traffic. For
        // example, 12 km at 30 km/h gives 1440 s and "24 min".
        double lnVelocidad = ioDatos.getTarifa("velocidadKmH");
        for (int i = 1; i < poPuntos.size(); i++) {
            double[] a = poPuntos.get(i - 1), b = poPuntos.get(i);
            if (a[0] == b[0] && a[1] == b[1]) continue;
            double lnKm = Datos.fnKm(a[0], a[1], b[0], b[1]);
            long lnMetros = Math.round(lnKm * 1000);
            long lnSegundos = Math.round(lnKm / lnVelocidad * 3600);
            JsonObject loTramo = new JsonObject();
            loTramo.add("distance", fnValor(String.format(Locale.US, "%.1f km", lnKm), lnMetros));
            loTramo.add("duration", fnValor(Math.max(1, Math.round(lnSegundos / 60.0)) + " min", lnSegundos));
            loTramo.add("start_location", fnLatLng(a));
            loTramo.add("end_location", fnLatLng(b));
            loTramo.addProperty("start_address", a[0] + "," + a[1]);
            loTramo.addProperty("end_address", b[0] + "," + b[1]);
            JsonObject loPaso = new JsonObject();
            loPaso.add("distance", loTramo.get("distance").deepCopy());
            loPaso.add("duration", loTramo.get("duration").deepCopy());
            loPaso.add("start_location", fnLatLng(a));
            loPaso.add("end_location", fnLatLng(b));
            JsonObject loPolyPaso = new JsonObject();
            // Each leg has exactly one straight step with a generic instruction, where Google
            // gives one step per manoeuvre along the roads.
            loPolyPaso.addProperty("points", Datos.fnCodificar(Datos.fnInterpolar(List.of(a, b), 0.15)));
            loPaso.add("polyline", loPolyPaso);
            loPaso.addProperty("travel_mode", "DRIVING");
            loPaso.addProperty("html_instructions", "Continúe " + String.format(Locale.US, "%.1f km", lnKm));
            JsonArray loPasos = new JsonArray();
            loPasos.add(loPaso);
            loTramo.add("steps", loPasos);
            loTramos.add(loTramo);
        }
        JsonObject loPoly = new JsonObject();
        loPoly.addProperty("points", Datos.fnCodificar(Datos.fnInterpolar(poPuntos, 0.15)));
        JsonObject loRuta = new JsonObject();
        loRuta.addProperty("summary", psResumen);
        loRuta.add("legs", loTramos);
        loRuta.add("overview_polyline", loPoly);
        loRuta.add("warnings", new JsonArray());
        return loRuta;
    }

    private static JsonObject fnValor(String psTexto, long pnValor) {
        JsonObject o = new JsonObject();
        o.addProperty("text", psTexto);
        o.addProperty("value", pnValor);
        return o;
    }

    private static JsonObject fnLatLng(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static double[] fnPunto(String psTexto) {
        if (psTexto == null) return null;
        String[] p = psTexto.trim().split(",");
        if (p.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A profile picture: a silhouette on a colour taken from the name. */
    private static byte[] fnAvatar(String psNombre) throws IOException {
        BufferedImage loImg = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = loImg.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((psNombre.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 200, 200);
        g.setColor(Color.WHITE);
        g.fillOval(65, 35, 70, 70);
        g.fillOval(30, 120, 140, 130);
        g.dispose();
        ByteArrayOutputStream loSalida = new ByteArrayOutputStream();
        ImageIO.write(loImg, "jpg", loSalida);
        return loSalida.toByteArray();
    }

    private static void subImagen(HttpExchange poEx, byte[] poBytes) throws IOException {
        poEx.getResponseHeaders().set("Content-Type", "image/jpeg");
        poEx.sendResponseHeaders(200, poBytes.length);
        try (OutputStream o = poEx.getResponseBody()) {
            o.write(poBytes);
        }
    }

    private static void subResponder(HttpExchange poEx, int piCodigo, JsonElement poJson) throws IOException {
        byte[] loBytes = GSON.toJson(poJson).getBytes(StandardCharsets.UTF_8);
        poEx.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        poEx.sendResponseHeaders(piCodigo, loBytes.length);
        try (OutputStream o = poEx.getResponseBody()) {
            o.write(loBytes);
        }
        LOG.fine("-> " + piCodigo + " " + fnCorto(GSON.toJson(poJson)));
    }

    private static JsonElement fnParse(String psCuerpo) {
        if (psCuerpo == null || psCuerpo.isBlank()) return JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(psCuerpo);
        } catch (Exception e) {
            return JsonNull.INSTANCE;
        }
    }

    private static Map<String, String> fnQuery(String psQuery) {
        Map<String, String> r = new LinkedHashMap<>();
        if (psQuery == null) return r;
        for (String par : psQuery.split("&")) {
            if (par.isEmpty()) continue;
            int i = par.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? par : par.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8);
            r.put(k, v);
        }
        return r;
    }

    private static String fnCorto(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    /**
     * Arguments: [http port] [mqtt port] [seed file]. Runs until the process ends.
     */
    public static void main(String[] args) throws Exception {
        int lnHttp = args.length > 0 ? Integer.parseInt(args[0]) : PUERTO_HTTP;
        int lnMqtt = args.length > 1 ? Integer.parseInt(args[1]) : PUERTO_MQTT;
        String lsSeed = args.length > 2 ? args[2] : SEED;
        Servidor loServidor = new Servidor(lnHttp, lnMqtt, lsSeed);
        loServidor.start();
        CountDownLatch loFin = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            loServidor.stop();
            loFin.countDown();
        }));
        loFin.await();
    }
}
