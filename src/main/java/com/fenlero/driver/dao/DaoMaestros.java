/*
 * Keeps the driver app's local SQLite data: the signed-in conductor, the current service and
 * pending offers with their destinations, incoming messages, notifications, GPS tracking points
 * and several lookup tables. Every method builds a SQL string and hands it to the inherited query
 * and execute helpers of DAOGestor. Readers pass a RowListener that maps cursor columns by
 * position into beans. Single-row readers pass their result back through the inherited object slot
 * set with setObject and read with getObject. Writers catch exceptions, log them and usually
 * return false. subGuardarServicioUOferta is the main entry point for storing a service or an
 * offer: it calls the delete, existence, destination and insert-or-update methods in a fixed
 * order.
 */
package com.fenlero.driver.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenlero.driver.ApplicationClass;
import com.fenlero.driver.Configuracion;
import com.fenlero.driver.R;
import com.fenlero.driver._push.util.UtilitarioPush;
import com.fenlero.driver.bean.BeanConductor;
import com.fenlero.driver.bean.BeanDestino;
import com.fenlero.driver.bean.BeanMaestro;
import com.fenlero.driver.bean.BeanMensajeEntrante;
import com.fenlero.driver.bean.BeanModalidadTrabajo;
import com.fenlero.driver.bean.BeanMotivoCancelacion;
import com.fenlero.driver.bean.BeanNotificationSqllite;
import com.fenlero.driver.bean.BeanParadero;
import com.fenlero.driver.bean.BeanParametro;
import com.fenlero.driver.bean.BeanPlaza;
import com.fenlero.driver.bean.BeanServicioOferta;
import com.fenlero.driver.bean.BeanTipoPago;
import com.fenlero.driver.bean.BeanTipoServicio;
import com.fenlero.driver.bean.BeanTracking;
import com.fenlero.driver.util.Parameters;
import com.fenlero.driver.util.Util;
import com.fenlero.driver.util.UtilOneSignal;
import com.fenlero.driver.util.UtilText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pe.com.sielibsdroid.bean.BeanMapper;
import pe.com.sielibsdroid.dao.DAOGestor;
import pe.com.sielibsdroid.util.DateUtils;
import pe.com.sielibsdroid.util.SDPreference;

/**
 * Single-row readers share one object slot that lives on this instance. Each of them clears or
 * presets the slot before it queries. If it didn't, a value left over from an earlier call would
 * be returned whenever the new query matched no row.
 */
public class DaoMaestros extends DAOGestor {

    /**
     * Holds the list built by the last call to fnObtenerDestinos or fnVerDestinos. Each call
     * assigns a new list before querying, so a list returned earlier is not refilled by a later
     * call.
     */
    List<BeanDestino> lstDestinoX = null;
    /**
     * Built once when the instance is created. fnConductorGuardar passes it to dropAndCreateTable
     * so that TRConductor is rebuilt from this definition before every insert.
     */
    String SQL_CREATE_TRCONDUCTOR = getSQLQueryCreateTRConductor();
    /**
     * Schema used by fnGrabarServicioUOferta when it drops and recreates TROferta. Its column list
     * must cover every column named in that method's INSERT and in fnActualizarServicioUOferta's
     * UPDATE, or those statements fail.
     */
    String SQL_CREATE_TROFERTA = getSQLQueryCreateTROferta();
    /**
     * Schema fnGrabarModalidadTrabajo uses to rebuild TRModalidadTrabajo before it inserts the new
     * list.
     */
    String SQL_CREATE_MODALIDADTRABAJO = getSQLQueryCreateTRModalidadTrabajo();
    /**
     * Kept for fnSelPendientesTracking, which needs it to look up the push topic number and the
     * client code it attaches to each tracking bean.
     */
    public Context context;

    /**
     * The database name comes from the string resource db_name, so every DaoMaestros built from
     * any Context opens the same database file.
     */
    public DaoMaestros(Context context) {
        super(context, context.getString(R.string.db_name), Configuracion.LOG_DB_WRITE);
        this.context = context;
    }

    /**
     * Copies the first pending destination of a service onto that service's header row in
     * TROferta. Returns true only when such a destination exists and the UPDATE succeeds. Together
     * with fnActualizarDestino this walks a service through its stops: marking the current stop
     * processed makes the next call pick the stop with the next higher idDestino.
     */
    public boolean fnActualizarCabeceraServicio(int idServicio) {
        try {
            Log.i(getClass().getSimpleName(), "fnActualizarCabeceraServicio");

            StringBuilder sqlDestino = new StringBuilder();
            // flagProcesada = 0 keeps only unprocessed stops. Ordering by idDestino ascending with
            // LIMIT 1 picks the lowest one. For example, with stops 11 (processed), 12 and 13
            // (pending), the header gets stop 12's data.
            sqlDestino.append(" Select "
                    + " destinoLat, "
                    + " destinoLong, "
                    + " dirDestino, "
                    + " dirDestinoNumero, "
                    + " dirOrigen, "
                    + " dirOrigenNumero, "
                    + " idDestino, "
                    + " idServicio, "
                    + " origenLat, "
                    + " origenLong, "
                    + " tarifa, "
                    + " zonaDestino, "
                    + " zonaOrigen, "
                    + " flagProcesada, "
                    + " pasajero, "
                    + " referencia from TRDestino where flagProcesada = 0 and idServicio = ").append(idServicio).append(" Order by idDestino ASC Limit 1 ");

            Log.i(getClass().getSimpleName(), "SQL <fnActualizarCabeceraServicio> sqldestino :[" + sqlDestino.toString() + "]");
            // Clears the slot first. With no pending destination the listener never stores a bean,
            // the slot stays null and the method returns false instead of reusing a bean from an
            // earlier query.
            setObject(null);
            getSQLQuery(sqlDestino.toString(), new RowListener() {
                @Override
                public void setRow(long arg0, Cursor loCursor) throws Exception {
                    // Column positions follow the SELECT list above: 0 is destinoLat and 15 is
                    // referencia. Adding or reordering columns in the query means shifting these
                    // indexes to match.
                    BeanDestino bean = new BeanDestino();
                    bean.setDestinoLat(loCursor.getDouble(0));
                    bean.setDestinoLong(loCursor.getDouble(1));
                    bean.setDirDestino(loCursor.getString(2));
                    bean.setDirDestinoNumero(loCursor.getString(3));
                    bean.setDirOrigen(loCursor.getString(4));
                    bean.setDirOrigenNumero(loCursor.getString(5));
                    bean.setIdDestino(loCursor.getInt(6));
                    bean.setIdServicio(loCursor.getInt(7));
                    bean.setOrigenLat(loCursor.getDouble(8));
                    bean.setOrigenLong(loCursor.getDouble(9));
                    bean.setTarifa(loCursor.getDouble(10));
                    bean.setZonaDestino(loCursor.getInt(11));
                    bean.setZonaOrigen(loCursor.getInt(12));
                    bean.setFlagProcesada(loCursor.getInt(13));
                    bean.setPasajero(loCursor.getString(14));
                    bean.setReferencia(loCursor.getString(15));
                    DaoMaestros.this.setObject(bean);
                }
            });

            BeanDestino destino = (BeanDestino) getObject();

            // Only the destination fields, the idDestino pointer, the reference and the passenger
            // change. Origin, fare and state on the header keep their values.
            if (destino != null) {
                StringBuffer sql = new StringBuffer();
                sql.append(" UPDATE TROferta SET  ");
                sql.append(" dirDestino = ").append(sqlText(destino.getDirDestino())).append(", ");
                sql.append(" dirDestinoNumero = ").append(sqlText(destino.getDirDestinoNumero())).append(", ");
                sql.append(" destinoLatitud = ").append(destino.getDestinoLat()).append(", ");
                sql.append(" destinoLongitud = ").append(destino.getDestinoLong()).append(", ");
                sql.append(" idDestino = ").append(destino.getIdDestino()).append(", ");
                // Text values pass through sqlText, which quotes and escapes them. A null from the
                // bean is stored as the literal text null, not as SQL NULL.
                sql.append(" refDestino ").append("= ").append(sqlText(destino.getReferencia())).append(", ");
                sql.append(" pasajero ").append("= ").append(sqlText(destino.getPasajero())).append(" ");

                // The filter is only on idServicio, so every TROferta row with that id is updated,
                // whether it is stored as a service or as an offer.
                sql.append(" ").append("where idServicio = ").append(idServicio);

                Log.i(getClass().getSimpleName(), "SQL <fnActualizarCabeceraServicio>:[" + sql.toString() + "]");
                boolean result = executeSQLQuery(sql.toString());
                Log.i(getClass().getSimpleName(), "Resultado : " + (result ? "continua" : "no continua :c"));
                return result;
            } else {
                // No pending destination is left for this service. The header is left as it was
                // and false tells the caller there is no next stop.
                return false;
            }
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnActualizarCabeceraServicio>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Marks one destination as processed by its idDestino. fnActualizarCabeceraServicio,
     * fnVerDestinoSiguiente and fnVerDestino all skip such rows afterwards. The single statement
     * goes through the batch helper, and its boolean is returned as is.
     */
    public boolean fnActualizarDestino(int idDestino) {
        try {
            List<String> lisSql = new ArrayList<String>();

            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TRDestino SET flagProcesada = 1 ");
            sql.append("where idDestino= ").append(idDestino);

            lisSql.add(sql.toString());

            Log.i(getClass().getSimpleName(), "SQL <fnActualizarDestino>: " + sql.toString());

            return executeSQLBatch(lisSql);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnActualizarDestino>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Sets flagEstado on the row matching both the service id and its kind, for example 'S' or
     * 'O'. Rows with the same id but the other kind are left untouched. Exceptions while building
     * or running the SQL become false.
     */
    public boolean fnActualizarEstadoServicioUOferta(int idServicio, int flagEstado, String servicioUOferta) {
        Log.v(getClass().getSimpleName(), "fnActualizarEstadoServicioUOferta");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TROferta SET flagEstado = ").append(flagEstado).append(" ");
            sql.append("where idServicio= ").append(idServicio).append(" and ");
            // The kind is quoted through sqlText, so it is compared as text against the stored
            // servicioUOferta value.
            sql.append("servicioUOferta = ").append(sqlText(servicioUOferta));

            Log.i(getClass().getSimpleName(), "SQL <fnActualizarEstadoServicioUOferta>: " + sql.toString());
            boolean result = executeSQLQuery(sql.toString());
            return result;
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnActualizarEstadoServicioUOferta>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Stores how many passengers are on board for every TROferta row with this service id, via a
     * one-statement batch.
     */
    public boolean fnActualizarPasajerosAbordo(int idServicio, int CantidadAbordo) {
        try {
            List<String> lisSql = new ArrayList<String>();

            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TROferta SET cantidadPasajerosAbordo = ").append(CantidadAbordo).append(" ");
            sql.append("where idServicio = ").append(idServicio);

            lisSql.add(sql.toString());

            Log.i(getClass().getSimpleName(), "SQL <fnActualizarPasajerosAbordo>: " + sql.toString());

            return executeSQLBatch(lisSql);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnActualizarPasajerosAbordo>: " + ex.getMessage());
            return false;
        }
    }


    /**
     * Sets tipoMensaje to 3 on one message. fnActualizarRespuestaLlamado sets the same value
     * together with the reply id.
     */
    public boolean fnActualizarMensajeRespondido(int idMensaje) {
        try {
            List<String> lisSql = new ArrayList<String>();

            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TRMensajes SET tipoMensaje = 3 ");
            sql.append("where idMensaje= ").append(idMensaje);

            lisSql.add(sql.toString());

            Log.i(getClass().getSimpleName(), "SQL <fnActualizarMensajeRespondido>: " + sql.toString());

            return executeSQLBatch(lisSql);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnActualizarMensajeRespondido>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Sets the message type to 3 and records which answer was given in idRespuestaLlamado, in one
     * statement. A message id with no row updates nothing, and the batch result is still returned.
     */
    public boolean fnActualizarRespuestaLlamado(int idMensaje, int isRsptLlamado) {
        try {
            List<String> lisSql = new ArrayList<String>();

            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TRMensajes SET  tipoMensaje = 3, ");
            sql.append("idRespuestaLlamado = ").append(isRsptLlamado).append(" ");
            sql.append("where idMensaje = ").append(idMensaje);

            lisSql.add(sql.toString());

            Log.i(getClass().getSimpleName(), "SQL <fnActualizarMensajeRespondido>: " + sql.toString());

            return executeSQLBatch(lisSql);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnActualizarMensajeRespondido>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Turns every row with this id into a service by setting servicioUOferta to 'S'. Its state
     * flag and its TRDestino rows stay as they are, so the row then shows up in fnAllServicio_ex1
     * instead of fnAllOfertas unless flagEstado is 7.
     */
    public boolean fnActualizarOfertaAServicio(int idServicio) {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TROferta SET servicioUOferta = 'S' where idServicio= ").append(idServicio);
            Log.i(getClass().getSimpleName(), "SQL <fnActualizarEstadoServicioUOferta>: " + sql.toString());
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnActualizarEstadoServicioUOferta>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Rewrites every stored column of the TROferta rows with the bean's idServicio from the bean's
     * fields. subGuardarServicioUOferta uses it when the row already exists. Column names here
     * must exist in the schema from getSQLQueryCreateTROferta, or the whole UPDATE fails and false
     * is returned.
     */
    public boolean fnActualizarServicioUOferta(BeanServicioOferta bean) {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" UPDATE TROferta SET  ");
            sql.append(" idCliente = ").append(bean.getIdCliente()).append(", ");
            sql.append(" idEmpresa =").append(bean.getIdEmpresa()).append(", ");
            sql.append(" idTipoPago = ").append(bean.getIdTipoPago()).append(", ");
            // String fields are passed through Util.nullToBlack before sqlText. Fields further
            // down that skip nullToBlack, such as cortesia or instruccion, are written as the text
            // null when the bean holds null.
            sql.append(" dirDestino = ").append(sqlText(Util.nullToBlack(bean.getDirDestino()))).append(", ");
            sql.append(" dirOrigen = ").append(sqlText(Util.nullToBlack(bean.getDirOrigen()))).append(", ");
            sql.append(" dirOrigenNumero = ").append(sqlText(Util.nullToBlack(bean.getDirOrigenNumero()))).append(", ");
            sql.append(" dirDestinoNumero = ").append(sqlText(Util.nullToBlack(bean.getDirDestinoNumero()))).append(", ");
            sql.append(" byteTipoServicio = ").append(bean.getTipoServicio()).append(", ");
            sql.append(" origenLatitud = ").append(bean.getOrigenLatitud()).append(", ");
            sql.append(" origenLongitud = ").append(bean.getOrigenLongitud()).append(", ");
            sql.append(" destinoLatitud = ").append(bean.getDestinoLatitud()).append(", ");
            sql.append(" destinoLongitud = ").append(bean.getDestinoLongitud()).append(", ");
            sql.append(" referencia = ").append(sqlText(Util.nullToBlack(bean.getReferencia()))).append(", ");
            sql.append(" celular = ").append(sqlText(Util.nullToBlack(bean.getCelular()))).append(", ");
            sql.append(" totalServicio = ").append(bean.getTotalServicio()).append(", ");
            sql.append(" flagEstado = ").append(bean.getFlagEstado()).append(", ");
            sql.append(" servicioUOferta = ").append(sqlText(Util.nullToBlack(bean.getServicioUOferta()))).append(", ");
            sql.append(" nombreCompleto = ").append(sqlText(Util.nullToBlack(bean.getNombreCompleto()))).append(", ");
            sql.append(" tipoCliente = ").append(sqlText(Util.nullToBlack(bean.getTipoCliente()))).append(", ");
            sql.append(" nomEmpresa = ").append(sqlText(Util.nullToBlack(bean.getNomEmpresa()))).append(", ");
            sql.append(" cantidadServiciosCliente = ").append(sqlText(Util.nullToBlack(bean.getCantidadServiciosCliente()))).append(", ");
            sql.append(" distancia = ").append(bean.getDistancia()).append(", ");
            sql.append(" tiempo =").append(bean.getTiempo()).append(", ");
            sql.append(" dtfechaServicio = ").append(sqlText(Util.nullToBlack(bean.getDtfechaServicio()))).append(", ");
            sql.append(" monto =").append(bean.getMonto()).append(", ");
            sql.append(" idDestino =").append(bean.getIdDestino()).append(", ");
            sql.append(" multidestino =").append(bean.getMultidestino()).append(", ");
            sql.append(" anticipada =").append(bean.getAnticipada()).append(", ");
            sql.append(" numeroVuelo ").append("= ").append(sqlText(Util.nullToBlack(bean.getNumeroVuelo()))).append(", ");
            sql.append(" procedencia ").append("= ").append(sqlText(Util.nullToBlack(bean.getProcedencia()))).append(", ");
            sql.append(" lineaAerea ").append("= ").append(sqlText(Util.nullToBlack(bean.getLineaAerea()))).append(", ");
            sql.append(" pasajero ").append("= ").append(sqlText(Util.nullToBlack(bean.getPasajero()))).append(", ");
            sql.append(" obsCliente ").append("= ").append(sqlText(Util.nullToBlack(bean.getObsCliente()))).append(", ");
            sql.append(" centroCostoCodigo ").append("= ").append(sqlText(Util.nullToBlack(bean.getCentroCostoCodigo()))).append(", ");
            sql.append(" refDestino ").append("= ").append(sqlText(Util.nullToBlack(bean.getRefDestino()))).append(", ");
            sql.append(" ruc ").append("= ").append(sqlText(Util.nullToBlack(bean.getRuc()))).append(", ");
            sql.append(" razonSocial ").append("= ").append(sqlText(Util.nullToBlack(bean.getRazonSocial()))).append(", ");
            sql.append(" clienteCargo ").append("= ").append(sqlText(Util.nullToBlack(bean.getClienteCargo()))).append(", ");
            sql.append(" numeroContacto ").append("= ").append(sqlText(Util.nullToBlack(bean.getNumeroContacto()))).append(", ");
            sql.append(" currencySymbol ").append("= ").append(sqlText(Util.nullToBlack(bean.getCurrencySymbol()))).append(", ");
            sql.append(" formaCalculo ").append("= ").append(sqlText(Util.nullToBlack(bean.getFormaCalculo()))).append(", ");
            // The flat-fare flag is written as whatever number getFlagTarifaPlana returns. The
            // booleans below are turned into 1 or 0 explicitly, because the columns are integers.
            sql.append(" tarifaPlana ").append("= ").append(bean.getFlagTarifaPlana()).append(", ");
            sql.append(" observacionInterna ").append("= ").append(sqlText(Util.nullToBlack(bean.getObservacionInterna()))).append(", ");
            sql.append(" pausarServicio ").append("= ").append(bean.isFlagPausarServicio() ? "1" : "0").append(", ");
            sql.append(" promociones ").append("= ").append(bean.getPromociones()).append(", ");
            sql.append(" anticipadoAlMomento ").append("= ").append(bean.isAnticipadoAlMomento() ? "1" : "0").append(", ");
            sql.append(" distanciaUbicado ").append("= ").append(bean.getDistanciaUbicado()).append(", ");
            sql.append(" distanciaInicio ").append("= ").append(bean.getDistanciaInicio()).append(", ");
            sql.append(" totalPeaje ").append("= ").append(bean.getTotalPeaje()).append(", ");
            sql.append(" totalParqueo ").append("= ").append(bean.getTotalParqueo()).append(", ");
            sql.append(" idMotivoCierreDesplazamiento ").append("= ").append(bean.getIdMotivoCierreDesplazamiento()).append(", ");
            sql.append(" isCerrarDesplazamiento ").append("= ").append(bean.isCerrarDesplazamiento() ? "1" : "0").append(", ");
            sql.append(" totalOtro ").append("= ").append(bean.getTotalOtro()).append(", ");
            sql.append(" cortesia ").append("= ").append(sqlText(bean.getCortesia())).append(", ");
            sql.append(" comisionEscalonada ").append("= ").append(sqlText(bean.getComisionEscalonada())).append(", ");
            sql.append(" isServicioPorHora ").append("= ").append(bean.isServicioPorHora() ? "1" : "0").append(", ");
            sql.append(" dsctoAeropuerto ").append("= ").append(bean.getDsctoAeropuerto()).append(", ");
            sql.append(" recargoHorario ").append("= ").append(bean.getRecargoHorario()).append(", ");
            sql.append(" recargoReserva ").append("= ").append(bean.getRecargoReserva()).append(", ");
            // bonoConductor alone uses sqlValue. A null bonus is stored as SQL NULL, while every
            // sqlText column would receive the four-letter text null.
            sql.append(" bonoConductor ").append("= ").append(sqlValue(bean.getBonoConductor())).append(", ");
            sql.append(" instruccion ").append("= ").append(sqlText(bean.getInstruccion())).append(", ");
            sql.append(" i056_compania ").append("= ").append(bean.getI056_compania()).append(", ");
            sql.append(" isPlaya ").append("= ").append(bean.isPlaya() ? "1" : "0").append(", ");
            sql.append(" ATO_VUELO_LATAM ").append("= ").append(sqlText(Util.nullToBlack(bean.getATO_VUELO_LATAM()))).append(", ");

            sql.append(" cantidadPasajeros = ").append(bean.getCantidadPasajeros()).append(", ");
            sql.append(" tipoDeServicio ").append("= ").append(sqlText(bean.getTipoDeServicio())).append(", ");
            sql.append(" isPoolCorporativo = ").append(bean.getIsPoolCorporativo()).append(", ");
            sql.append(" cantidadPasajerosAbordo = ").append(bean.getCantidadPasajerosAbordo()).append(", ");
            sql.append(" tarifaBase = ").append(bean.getTarifaBase()).append(", ");
            sql.append(" isBolsaCortesia = ").append(bean.isBolsaCortesia() ? "1" : "0").append(", ");
            sql.append(" tEspera = ").append(sqlText(bean.gettEspera())).append(" ");

            // The row is found only by idServicio. servicioUOferta is also set above, so the row's
            // kind follows whatever the bean carries.
            sql.append(" ").append("where idServicio = ").append(bean.getIdServicio());

            Log.i(getClass().getSimpleName(), "SQL <fnActualizarServicioUOferta>: " + sql.toString());
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnActualizarServicioUOferta>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Has no WHERE clause, so monto and totalServicio become the same value on every TROferta row.
     * Failures are only logged, and the caller gets no result.
     */
    public void fnActualizarTarifa(Double tarifa) {
        Log.v(getClass().getSimpleName(), "fnTerminarAllServicios");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TROferta set monto = ").append(tarifa).append(", totalServicio = ").append(tarifa);
            Log.i(getClass().getSimpleName(), "SQL <fnActualizarTarifa>: " + sql.toString());
            executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnActualizarTarifa>: " + ex.getMessage());
        }

    }

    /**
     * Empties TRMessages completely. The overload below removes only messages older than a given
     * timestamp.
     */
    public boolean fnAllBorrarMensajeEntrante() {
        Log.i(getClass().getSimpleName(), "fnAllBorrarMensajeEntrante");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" DELETE FROM TRMensajes;");
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnAllBorrarMensajeEntrante>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * fechaHora is a varchar, so the less-than test compares text character by character. Older
     * rows are removed correctly only when the stored and given values share a layout that sorts
     * by time, such as year first. A day-first layout mixes up months and years.
     */
    public boolean fnAllBorrarMensajeEntrante(String fechaAntiguo) {
        Log.i(getClass().getSimpleName(), "fnAllBorrarMensajeEntrante - " + fechaAntiguo);
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" DELETE FROM TRMensajes where  fechaHora < ").append(sqlText(fechaAntiguo)).append(";");
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnAllBorrarMensajeEntrante>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Deletes the single message with this id. The id is an int, so it is appended to the SQL
     * without quoting.
     */
    public boolean fnBorrarMensajeEntranteId(int idMensaje) {
        Log.i(getClass().getSimpleName(), "fnBorrarMensajeEntranteId - " + idMensaje);
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" DELETE FROM TRMensajes where idMensaje = " + idMensaje + ";");
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnBorrarMensajeEntranteId>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Deletes every TROferta row of the given kind ('S' or 'O'). Their TRDestino rows are not
     * touched; fnDeleteAllServicioWithDestiny covers both tables for services.
     */
    public boolean fnAllBorrarServicioUOfertas(String SERVICIOUOFERTA_OFERTA) {
        Log.i(getClass().getSimpleName(), "fnAllBorrarServicioUOfertas");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" DELETE FROM TROferta");
            sql.append(" WHERE servicioUOferta");
            sql.append(" = ").append(sqlText(SERVICIOUOFERTA_OFERTA));

            Log.v(getClass().getSimpleName(), "sql: " + sql.toString());

            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnAllBorrarServicioUOfertas>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Sets estrellas on every TRConductor row. After fnConductorGuardar the table holds one row,
     * so in practice that row is the current conductor.
     */
    public boolean frActualizarEstrellas(Double estrellas) {
        Log.i(getClass().getSimpleName(), "frActualizarEstrellas");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TRConductor");
            sql.append(" SET ").append("estrellas").append(" = ").append(estrellas);
            Log.i(getClass().getSimpleName(), "SQL <fnUpdIdSerEnCursoConductor>: " + sql.toString());
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnAllBorrarServicioUOfertas>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Lists all stored messages, newest id first. The integer aeropuerto column becomes a boolean:
     * only 1 counts as true.
     */
    public ArrayList<BeanMensajeEntrante> fnAllMensajeEntrante() throws DALException {
        Log.i("DaoMaestros", "fnAllMensajeEntrante");
        final ArrayList<BeanMensajeEntrante> loList = new ArrayList<BeanMensajeEntrante>();

        StringBuilder sql = new StringBuilder();
        sql.append(" Select idMensaje, "
                + "tipoMensaje, "
                + "cuerpoMensaje, "
                + "fechaHora, "
                + "aeropuerto, "
                + "idRespuestaLlamado from TRMensajes Order by idMensaje desc");

        // Each row reaching the listener becomes one bean appended to loList. With no messages the
        // empty list is returned, not null.
        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanMensajeEntrante loMensajeEntrante = new BeanMensajeEntrante();
                loMensajeEntrante.setIdMensaje(poCursor.getInt(0));
                loMensajeEntrante.setTipoMensaje(poCursor.getInt(1));
                loMensajeEntrante.setCuerpoMensaje(poCursor.getString(2));
                loMensajeEntrante.setFechaHora(poCursor.getString(3));
                loMensajeEntrante.setAeropuerto(poCursor.getInt(4) == 1);
                loMensajeEntrante.setIdRespuestaLlamado(poCursor.getInt(5));


                loList.add(loMensajeEntrante);
            }
        });

        return loList;
    }

    /**
     * Same columns and mapping as fnAllMensajeEntrante, but ordered by fechaHora descending.
     * Because fechaHora is text, the newest first only holds for a timestamp layout that sorts by
     * time.
     */
    public ArrayList<BeanMensajeEntrante> fnAllMensajeEntranteDirecto() throws DALException {
        Log.i("DaoMaestros", "fnAllMensajeEntrante");

        final ArrayList<BeanMensajeEntrante> loList = new ArrayList<BeanMensajeEntrante>();

        StringBuilder sql = new StringBuilder();
        sql.append(" Select idMensaje, "
                + "tipoMensaje, "
                + "cuerpoMensaje, "
                + "fechaHora, "
                + "aeropuerto, "
                + "idRespuestaLlamado from TRMensajes Order by fechaHora desc ");


        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanMensajeEntrante loMensajeEntrante = new BeanMensajeEntrante();
                loMensajeEntrante.setIdMensaje(poCursor.getInt(0));
                loMensajeEntrante.setTipoMensaje(poCursor.getInt(1));
                loMensajeEntrante.setCuerpoMensaje(poCursor.getString(2));
                loMensajeEntrante.setFechaHora(poCursor.getString(3));
                loMensajeEntrante.setAeropuerto(poCursor.getInt(4) == 1);
                loMensajeEntrante.setIdRespuestaLlamado(poCursor.getInt(5));


                loList.add(loMensajeEntrante);
            }
        });

        return loList;
    }

    /**
     * Looks up one message by id. The slot is cleared first, so a missing id returns null rather
     * than a message from an earlier lookup.
     */
    public BeanMensajeEntrante fnMensajeEntranteDirecto(int idMensaje) {
        Log.i("DaoMaestros", "fnMensajeEntranteDirecto");

        StringBuilder sql = new StringBuilder();
        sql.append(" Select idMensaje, "
                + "tipoMensaje, "
                + "cuerpoMensaje, "
                + "fechaHora, "
                + "aeropuerto, "
                + "idRespuestaLlamado from TRMensajes where idMensaje = " + idMensaje);

        Log.i("DaoMaestros", "fnMensajeEntranteDirecto : " + sql.toString());

        setObject(null);

        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanMensajeEntrante loMensajeEntrante = new BeanMensajeEntrante();
                loMensajeEntrante.setIdMensaje(poCursor.getInt(0));
                loMensajeEntrante.setTipoMensaje(poCursor.getInt(1));
                loMensajeEntrante.setCuerpoMensaje(poCursor.getString(2));
                loMensajeEntrante.setFechaHora(poCursor.getString(3));
                loMensajeEntrante.setAeropuerto(poCursor.getInt(4) == 1);
                loMensajeEntrante.setIdRespuestaLlamado(poCursor.getInt(5));

                DaoMaestros.this.setObject(loMensajeEntrante);
            }
        });

        return (BeanMensajeEntrante) getObject();
    }

    /**
     * Replaces a message's fechaHora, for example with the time it was answered, through a
     * one-statement batch. The timestamp is quoted with sqlText.
     */
    public boolean fnActualizarFechaMensajeRespondido(int idMensaje, String fechaHora) {
        try {
            List<String> lisSql = new ArrayList<String>();

            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TRMensajes SET fechaHora =  ").append(sqlText(fechaHora)).append(" ");
            sql.append("where idMensaje= ").append(idMensaje);

            lisSql.add(sql.toString());

            Log.i(getClass().getSimpleName(), "SQL <fnActualizarFechaMensajeRespondido>: " + sql.toString());

            return executeSQLBatch(lisSql);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnActualizarFechaMensajeRespondido>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Returns every cancellation reason in TRMotivoCancelacion with its id and text, in whatever
     * order SQLite yields since there is no ORDER BY.
     */
    public ArrayList<BeanMotivoCancelacion> fnAllMotivoCancelacion() {
        Log.i("DaoMotivoCancelacion", "fnAllMotivoCancelacion");
        final ArrayList<BeanMotivoCancelacion> loList = new ArrayList<BeanMotivoCancelacion>();

        StringBuilder sql = new StringBuilder();
        sql.append(" Select idMotivoCancel, descripcion from TRMotivoCancelacion");


        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) {
                BeanMotivoCancelacion log = new BeanMotivoCancelacion();
                log.setIdMotivoCancel(poCursor.getInt(0));
                log.setDescripcion(poCursor.getString(1));
                loList.add(log);
            }
        });

        return loList;
    }


    /**
     * Reads from the shared GRMaestro table only the rows whose COD_TABLA is TBL_MOTIVO_OCUPADO,
     * and maps COD_ID and descripcion into BeanParametro id and value. The two methods that follow
     * do the same for other COD_TABLA codes.
     */
    public ArrayList<BeanParametro> fnAllMotivoOcupado() {
        Log.d("DaoMotivoOcupado", "fnAllMotivoOcupado");
        final ArrayList<BeanParametro> loList = new ArrayList<BeanParametro>();

        StringBuilder sql = new StringBuilder();
        sql.append(" Select COD_ID, descripcion from GRMaestro where COD_TABLA = 'TBL_MOTIVO_OCUPADO'");


        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanParametro log = new BeanParametro();
                log.setIdParametro(poCursor.getInt(0));
                log.setValorParametro(poCursor.getString(1));
                loList.add(log);
            }
        });

        return loList;
    }

    /**
     * Same mapping as fnAllMotivoOcupado, filtered on the TBL_MOTIVO_DESPLAZAMIENTO rows of
     * GRMaestro.
     */
    public ArrayList<BeanParametro> fnAllMotivoDesplazamiento() {
        Log.d("DaoMotivoDesplazamiento", "fnAllMotivoDesplazamiento");
        final ArrayList<BeanParametro> loList = new ArrayList<BeanParametro>();

        StringBuilder sql = new StringBuilder();
        sql.append(" Select COD_ID, descripcion from GRMaestro where COD_TABLA = 'TBL_MOTIVO_DESPLAZAMIENTO'");


        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanParametro log = new BeanParametro();
                log.setIdParametro(poCursor.getInt(0));
                log.setValorParametro(poCursor.getString(1));
                loList.add(log);
            }
        });

        return loList;
    }

    /**
     * Same mapping again, for the GRMaestro rows whose COD_TABLA is TBL_MOTIVO_NO_ENTREGA.
     */
    public ArrayList<BeanParametro> fnAllMotivoNoEntrega() {
        Log.d("DaoMotivoNoEntrega", "fnAllMotivoNoEntrega");
        final ArrayList<BeanParametro> loList = new ArrayList<BeanParametro>();

        StringBuilder sql = new StringBuilder();
        sql.append(" Select COD_ID, descripcion from GRMaestro where COD_TABLA = 'TBL_MOTIVO_NO_ENTREGA'");


        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanParametro log = new BeanParametro();
                log.setIdParametro(poCursor.getInt(0));
                log.setValorParametro(poCursor.getString(1));
                loList.add(log);
            }
        });

        return loList;
    }

    /**
     * Lists stored offers: kind 'O' and flagEstado other than 7, highest idServicio first. Rows
     * marked 7 by fnTerminarAllServicios are hidden here until fnEliminarOferta deletes them.
     */
    public ArrayList<BeanServicioOferta> fnAllOfertas() {
        Log.i("DaoMaestros", "fnAllOfertas");
        final ArrayList<BeanServicioOferta> loList = new ArrayList<BeanServicioOferta>();

        StringBuilder sql = new StringBuilder();
        // Unlike fnAllServicio_ex1, this SELECT leaves out servicioUOferta, modoreserva,
        // tiempoEspera, tarifaPlana, observacionInterna, pausarServicio, promociones, tipoReserva
        // and anticipadoAlMomento. Cursor indexes in the two methods differ after position 16.
        sql.append(" Select  " +
                "idServicio, " +
                "idCliente, " +
                "idEmpresa, " +
                "idTipoPago, " +
                "dirDestino, " +
                "dirOrigen, " +
                "dirOrigenNumero," +
                "dirDestinoNumero, " +
                "byteTipoServicio, " +
                "origenLatitud, " +
                "origenLongitud, " +
                "destinoLatitud, " +
                "destinoLongitud, " +
                "referencia, " +
                "celular, " +
                "totalServicio, " +
                "flagEstado, " +
                "nombreCompleto, " +
                "tipoCliente, " +
                "nomEmpresa, " +
                "cantidadServiciosCliente, " +
                "distancia, " +
                "tiempo, " +
                "dtfechaServicio, " +
                "monto, " +
                "idDestino, " +
                "multidestino, " +
                "anticipada, " +
                "numeroVuelo, " +
                "procedencia, " +
                "lineaAerea, " +
                "pasajero, " +
                "obsCliente," +
                "centroCostoCodigo, " +
                "refDestino," +
                "ruc," +
                "razonSocial," +
                "numeroContacto," +
                "clienteCargo ," +
                "edadAsiento, " +
                "currencySymbol," +
                "formaCalculo, " +
                "promocion, " +
                "distanciaUbicado, " +
                "distanciaInicio, " +
                "totalPeaje, " +
                "totalParqueo, " +
                "idMotivoCierreDesplazamiento, " +
                "isCerrarDesplazamiento," +
                "totalOtro," +
                "cortesia, " +
                "comisionEscalonada," +
                "isServicioPorHora," +
                "dsctoAeropuerto," +
                "recargoHorario," +
                "recargoReserva," +
                "bonoConductor," +
                "instruccion," +
                "i056_compania," +
                "isPlaya," +
                "ATO_VUELO_LATAM," +
                "cantidadPasajeros," +
                "tipoDeServicio," +
                "isPoolCorporativo," +
                "cantidadPasajerosAbordo, " +
                "tarifaBase, " +
                "isBolsaCortesia, " +
                "tEspera " +
                " from " +
                "TROferta " +
                "where servicioUOferta = 'O' and flagEstado != 7 Order by idServicio desc");


        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanServicioOferta log = new BeanServicioOferta();
                // Indexes follow this method's SELECT. For example, nombreCompleto is at 17 here
                // but at 18 in fnAllServicio_ex1, where servicioUOferta takes 17. Changing either
                // query means renumbering only its own listener.
                log.setIdServicio(poCursor.getInt(0));
                log.setIdCliente(poCursor.getInt(1));
                log.setIdEmpresa(poCursor.getInt(2));
                log.setIdTipoPago(poCursor.getInt(3));
                log.setDirDestino(poCursor.getString(4));
                log.setDirOrigen(poCursor.getString(5));
                log.setDirOrigenNumero(poCursor.getString(6));
                log.setDirDestinoNumero(poCursor.getString(7));
                log.setTipoServicio(poCursor.getInt(8));
                log.setOrigenLatitud(poCursor.getDouble(9));
                log.setOrigenLongitud(poCursor.getDouble(10));
                log.setDestinoLatitud(poCursor.getDouble(11));
                log.setDestinoLongitud(poCursor.getDouble(12));
                log.setReferencia(poCursor.getString(13));
                log.setCelular(poCursor.getString(14));
                log.setTotalServicio(poCursor.getDouble(15));
                log.setFlagEstado(poCursor.getInt(16));
                log.setNombreCompleto(poCursor.getString(17));
                log.setTipoCliente(poCursor.getString(18));
                log.setNomEmpresa(poCursor.getString(19));
                log.setCantidadServiciosCliente(poCursor.getString(20));
                log.setDistancia(poCursor.getDouble(21));
                log.setTiempo(poCursor.getInt(22));
                log.setDtfechaServicio(poCursor.getString(23));
                log.setMonto(poCursor.getDouble(24));
                log.setIdDestino(poCursor.getInt(25));
                log.setMultidestino(poCursor.getInt(26));
                log.setAnticipada(poCursor.getInt(27));
                log.setNumeroVuelo(poCursor.getString(28));
                log.setProcedencia(poCursor.getString(29));
                log.setLineaAerea(poCursor.getString(30));
                log.setPasajero(poCursor.getString(31));
                log.setObsCliente(poCursor.getString(32));
                log.setCentroCostoCodigo(poCursor.getString(33));
                log.setRefDestino(poCursor.getString(34));
                log.setRuc(poCursor.getString(35));
                log.setRazonSocial(poCursor.getString(36));
                log.setNumeroContacto(poCursor.getString(37));
                log.setClienteCargo(poCursor.getString(38));
                log.setEdadAsiento(poCursor.getString(39));
                log.setCurrencySymbol(poCursor.getString(40));
                log.setFormaCalculo(poCursor.getString(41));
                // The integer flags promocion, isCerrarDesplazamiento, isServicioPorHora, isPlaya
                // and isBolsaCortesia become booleans by comparing with 1, so any other stored
                // value reads as false.
                log.setPromocion(poCursor.getInt(42) == 1);
                log.setDistanciaUbicado(poCursor.getInt(43));
                log.setDistanciaInicio(poCursor.getInt(44));
                log.setTotalPeaje(poCursor.getInt(45));
                log.setTotalParqueo(poCursor.getInt(46));
                log.setIdMotivoCierreDesplazamiento(poCursor.getInt(47));
                log.setCerrarDesplazamiento(poCursor.getInt(48) == 1);
                log.setTotalOtro(poCursor.getInt(49));
                log.setCortesia(poCursor.getString(50));
                log.setComisionEscalonada(poCursor.getString(51));
                log.setServicioPorHora(poCursor.getInt(52) == 1);
                log.setDsctoAeropuerto(poCursor.getInt(53));
                log.setRecargoHorario(poCursor.getInt(54));
                log.setRecargoReserva(poCursor.getInt(55));
                log.setBonoConductor(poCursor.getString(56));
                log.setInstruccion(poCursor.getString(57));
                log.setI056_compania(poCursor.getInt(58));
                log.setPlaya(poCursor.getInt(59) == 1);
                log.setATO_VUELO_LATAM(poCursor.getString(60));
                log.setCantidadPasajeros(poCursor.getInt(61));
                log.setTipoDeServicio(poCursor.getString(62));
                log.setIsPoolCorporativo(poCursor.getInt(63));
                log.setCantidadPasajerosAbordo(poCursor.getInt(64));
                log.setTarifaBase(poCursor.getInt(65));
                log.setBolsaCortesia(poCursor.getInt(66) == 1);
                log.settEspera(poCursor.getString(67));
                loList.add(log);
            }
        });

        return loList;
    }

    /**
     * Returns the current service: the row of kind 'S' with flagEstado other than 7 and the
     * highest idServicio. Returns null when there is none, because the slot is cleared before the
     * query and only the listener sets it.
     */
    public BeanServicioOferta fnAllServicio_ex1() {
        Log.i(getClass().getSimpleName(), "fnAllServicio_ex1");

        setObject(null);
        StringBuilder sql = new StringBuilder();
        sql.append(" Select  " +
                "idServicio, " +
                "idCliente, " +
                "idEmpresa, " +
                "idTipoPago, " +
                "dirDestino, " +
                "dirOrigen, " +
                "dirOrigenNumero," +
                "dirDestinoNumero, " +
                "byteTipoServicio, " +
                "origenLatitud, " +
                "origenLongitud, " +
                "destinoLatitud, " +
                "destinoLongitud, " +
                "referencia, " +
                "celular, " +
                "totalServicio, " +
                "flagEstado, " +
                "servicioUOferta, " +
                "nombreCompleto, " +
                "tipoCliente, " +
                "nomEmpresa, " +
                "cantidadServiciosCliente, " +
                "distancia, " +
                "tiempo, " +
                "dtfechaServicio, " +
                "monto, " +
                "idDestino, " +
                "multidestino, " +
                "anticipada, " +
                "numeroVuelo, " +
                "procedencia, " +
                "lineaAerea, " +
                "pasajero, " +
                "obsCliente, " +
                "centroCostoCodigo, " +
                "refDestino, " +
                "ruc, " +
                "razonSocial, " +
                "numeroContacto, " +
                "clienteCargo, " +
                "modoreserva, " +
                "edadAsiento," +
                "currencySymbol," +
                "formaCalculo," +
                "tiempoEspera," +
                "tarifaPlana, " +
                "observacionInterna," +
                "pausarServicio," +
                "promociones," +
                "tipoReserva," +
                "anticipadoAlMomento," +
                "promocion, " +
                "distanciaUbicado," +
                "distanciaInicio," +
                "totalPeaje," +
                "totalParqueo," +
                "idMotivoCierreDesplazamiento," +
                "isCerrarDesplazamiento," +
                "totalOtro," +
                "cortesia," +
                "comisionEscalonada, " +
                "isServicioPorHora," +
                "dsctoAeropuerto," +
                "recargoHorario," +
                "recargoReserva," +
                "bonoConductor," +
                "instruccion," +
                "i056_compania," +
                "isPlaya," +
                "ATO_VUELO_LATAM," +
                "cantidadPasajeros," +
                "tipoDeServicio," +
                "isPoolCorporativo," +
                "cantidadPasajerosAbordo, " +
                "tarifaBase, " +
                "isBolsaCortesia, " +
                "tEspera " +
                " from " +
                "TROferta " +
                "where servicioUOferta = 'S' and flagEstado != 7" +
                " Order by idServicio desc Limit 1");


        // Reads all the columns fnGrabarServicioUOferta writes, including servicioUOferta at 17,
        // so the bean can go back through fnActualizarServicioUOferta unchanged.
        getSQLQuery(sql.toString(),
                new DAOGestor.RowListener() {
                    @Override
                    public void setRow(long pos, Cursor cursor) throws Exception {
                        BeanServicioOferta bean = new BeanServicioOferta();
                        bean.setIdServicio(cursor.getInt(0));
                        bean.setIdCliente(cursor.getInt(1));
                        bean.setIdEmpresa(cursor.getInt(2));
                        bean.setIdTipoPago(cursor.getInt(3));
                        bean.setDirDestino(cursor.getString(4));
                        bean.setDirOrigen(cursor.getString(5));
                        bean.setDirOrigenNumero(cursor.getString(6));
                        bean.setDirDestinoNumero(cursor.getString(7));
                        bean.setTipoServicio(cursor.getInt(8));
                        bean.setOrigenLatitud(cursor.getDouble(9));
                        bean.setOrigenLongitud(cursor.getDouble(10));
                        bean.setDestinoLatitud(cursor.getDouble(11));
                        bean.setDestinoLongitud(cursor.getDouble(12));
                        bean.setReferencia(cursor.getString(13));
                        bean.setCelular(cursor.getString(14));
                        bean.setTotalServicio(cursor.getDouble(15));
                        bean.setFlagEstado(cursor.getInt(16));
                        bean.setServicioUOferta(cursor.getString(17));
                        bean.setNombreCompleto(cursor.getString(18));
                        bean.setTipoCliente(cursor.getString(19));
                        bean.setNomEmpresa(cursor.getString(20));
                        bean.setCantidadServiciosCliente(cursor.getString(21));
                        bean.setDistancia(cursor.getDouble(22));
                        bean.setTiempo(cursor.getInt(23));
                        bean.setDtfechaServicio(cursor.getString(24));
                        bean.setMonto(cursor.getDouble(25));
                        bean.setIdDestino(cursor.getInt(26));
                        bean.setMultidestino(cursor.getInt(27));
                        bean.setAnticipada(cursor.getInt(28));
                        bean.setNumeroVuelo(cursor.getString(29));
                        bean.setProcedencia(cursor.getString(30));
                        bean.setLineaAerea(cursor.getString(31));
                        bean.setPasajero(cursor.getString(32));
                        bean.setObsCliente(cursor.getString(33));
                        bean.setCentroCostoCodigo(cursor.getString(34));
                        bean.setRefDestino(cursor.getString(35));
                        bean.setRuc(cursor.getString(36));
                        bean.setRazonSocial(cursor.getString(37));
                        bean.setNumeroContacto(cursor.getString(38));
                        bean.setClienteCargo(cursor.getString(39));
                        bean.setModoReserva(cursor.getInt(40));
                        bean.setEdadAsiento(cursor.getString(41));
                        bean.setCurrencySymbol(cursor.getString(42));
                        bean.setFormaCalculo(cursor.getString(43));
                        // The tiempoEspera column is loaded into the bean's alertaEsperaCliente
                        // field. fnGrabarServicioUOferta writes that same field back into
                        // tiempoEspera, so the pair round-trips.
                        bean.setAlertaEsperaCliente(cursor.getInt(44));
                        bean.setFlagTarifaPlana(cursor.getInt(45));
                        bean.setObservacionInterna(cursor.getString(46));
                        bean.setFlagPausarServicio(cursor.getInt(47) == 1);
                        bean.setPromociones(cursor.getDouble(48));
                        bean.setTipoReserva(cursor.getString(49));
                        bean.setAnticipadoAlMomento(cursor.getInt(50) == 1);
                        bean.setPromocion(cursor.getInt(51) == 1);
                        bean.setDistanciaUbicado(cursor.getInt(52));
                        bean.setDistanciaInicio(cursor.getInt(53));
                        bean.setTotalPeaje(cursor.getInt(54));
                        bean.setTotalParqueo(cursor.getInt(55));
                        bean.setIdMotivoCierreDesplazamiento(cursor.getInt(56));
                        bean.setCerrarDesplazamiento(cursor.getInt(57) == 1);
                        bean.setTotalOtro(cursor.getDouble(58));
                        bean.setCortesia(cursor.getString(59));
                        bean.setComisionEscalonada(cursor.getString(60));
                        bean.setServicioPorHora(cursor.getInt(61) == 1);
                        bean.setDsctoAeropuerto(cursor.getInt(62));
                        bean.setRecargoHorario(cursor.getDouble(63));
                        bean.setRecargoReserva(cursor.getDouble(64));
                        bean.setBonoConductor(cursor.getString(65));
                        bean.setInstruccion(cursor.getString(66));
                        bean.setI056_compania(cursor.getInt(67));
                        bean.setPlaya(cursor.getInt(68) == 1);
                        bean.setATO_VUELO_LATAM(cursor.getString(69));
                        bean.setCantidadPasajeros(cursor.getInt(70));
                        bean.setTipoDeServicio(cursor.getString(71));
                        bean.setIsPoolCorporativo(cursor.getInt(72));
                        bean.setCantidadPasajerosAbordo(cursor.getInt(73));
                        bean.setTarifaBase(cursor.getDouble(74));
                        bean.setBolsaCortesia(cursor.getInt(75) == 1);
                        bean.settEspera(cursor.getString(76));
                        DaoMaestros.this.setObject(bean);
                    }
                });
        return (BeanServicioOferta) getObject();
    }

    /**
     * Loads the rows of GRMaestro whose COD_TABLA is TBL_URL_TUTORIAL, with id, description, value
     * and url, into BeanMaestro objects.
     */
    public ArrayList<BeanMaestro> fnAllVideos() {
        Log.d("DaoVideos", "fnAllVideos");
        final ArrayList<BeanMaestro> loList = new ArrayList<BeanMaestro>();
        StringBuilder sql = new StringBuilder();
        sql.append(" Select COD_ID, "
                + "descripcion, "
                + "value, "
                + "url from GRMaestro where COD_TABLA = 'TBL_URL_TUTORIAL'");


        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanMaestro log = new BeanMaestro();
                log.setId(poCursor.getInt(0));
                log.setDescription(poCursor.getString(1));
                log.setValue(poCursor.getString(2));
                log.setUrl(poCursor.getString(3));
                loList.add(log);
            }
        });

        return loList;
    }

    /**
     * Loads the conductor row with the lowest idConductor. Returns null if TRConductor is empty or
     * the query throws: the local bean is never assigned and the slot was cleared beforehand.
     */
    public BeanConductor fnBeanConductor() {
        Log.i("DaoMaestros", "fnBeanConductor");
        BeanConductor bean = null;
        setObject(null);
        try {
            StringBuilder sql = new StringBuilder();
            sql.append(" Select "
                    + " idConductor, "
                    + "idMovil, "
                    + "idEmpresaTaxi, "
                    + "estrellas, "
                    + "puntuacion, "
                    + "enTurno, "
                    + "nombreCompleto, "
                    + "telefonoMovil, "
                    + " activacion, "
                    + "horaInicioGps, "
                    + "horaFinGps, "
                    + "turno, "
                    + "idServicioEnCurso,"
                    + "fecHoraIniGps,"
                    + "fecHoraFinGps, "
                    + "useServerBackup, "
                    + " marca, "
                    + "color, "
                    + "placa ,"
                    + "estado, "
                    + "company, "
                    + "I001_TipoVehiculo, "
                    + "I019_ModalidadTrabajo, "
                    + "nombres"
                    + " from TRConductor  Order by idConductor ASC Limit 1 ");

            getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
                @Override
                public void setRow(long piPosition, Cursor poCursor) throws Exception {
                    // This bean shadows the outer local of the same name. Only the slot carries it
                    // out of the listener; the outer variable stays null.
                    BeanConductor bean = new BeanConductor();
                    bean.setIdConductor(poCursor.getString(0));
                    bean.setIdMovil(poCursor.getString(1));
                    bean.setIdEmpresaTaxi(poCursor.getInt(2));
                    bean.setEstrellas(poCursor.getDouble(3));
                    bean.setPuntuacion(poCursor.getDouble(4));
                    // enTurno and useServerBackup are stored as integers, and only 1 maps to true.
                    if (poCursor.getInt(5) == 1) {
                        bean.setEnTurno(true);
                    } else {
                        bean.setEnTurno(false);
                    }

                    bean.setNombreCompleto(poCursor.getString(6));
                    bean.setTelefonoMovil(poCursor.getString(7));
                    bean.setActivacion(poCursor.getString(8));
                    bean.setHoraInicioGps(poCursor.getString(9));
                    bean.setHoraFinGps(poCursor.getString(10));
                    bean.setTurno(poCursor.getString(11));
                    bean.setIdServicioEnCurso(poCursor.getInt(12));
                    bean.setFecHoraIniGps(poCursor.getString(13));
                    bean.setFecHoraFinGps(poCursor.getString(14));

                    if (poCursor.getInt(15) == 1) {
                        bean.setUseServerBackup(true);
                    } else {
                        bean.setUseServerBackup(false);
                    }

                    bean.setMarca(poCursor.getString(16));
                    bean.setColor(poCursor.getString(17));
                    bean.setPlaca(poCursor.getString(18));
                    bean.setEstado(poCursor.getString(19));
                    bean.setCompany(poCursor.getInt(20));
                    bean.setI001_TipoVehiculo(poCursor.getInt(21));
                    bean.setI019_ModalidadTrabajo(poCursor.getInt(22));
                    bean.setNombres(poCursor.getString(23));

                    DaoMaestros.this.setObject(bean);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return getObject() != null ? (BeanConductor) getObject() : bean;
    }

    /**
     * Empties TRConductor. fnBeanConductor returns null afterwards until fnConductorGuardar stores
     * a conductor again.
     */
    public boolean fnBorrarConductor() {
        Log.i(getClass().getSimpleName(), "fnBorrarConductor");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" DELETE FROM TRConductor");
            Log.i(getClass().getSimpleName(), "SQL <fnBorrarConductor" + sql.toString());
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnBorrarConductor>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Clears the catalogue and working tables in one batch. TRConductor, TROferta, TRDestino,
     * TRMensajes, TRNotification and TRMapaNavegacion are not in the list and keep their rows.
     */
    public void fnBorrarDatosBD() {
        Log.i(getClass().getSimpleName(), "fnBorrarDatosBD");
        try {
            List<String> lisSql = new ArrayList<String>();
            lisSql.add("DELETE FROM TRTipoServicio");
            lisSql.add("DELETE FROM TRParametro");
            lisSql.add("DELETE FROM TRLugarFavorito");
            lisSql.add("DELETE FROM TRMotivoCancelacion");
            lisSql.add("DELETE FROM TRComandos");
            lisSql.add("DELETE FROM TRTracking");
            lisSql.add("DELETE FROM TRTipoPago");
            lisSql.add("DELETE FROM TRTipoServicio");
            lisSql.add("DELETE FROM GRZona");
            lisSql.add("DELETE FROM GRZonaPuntos");
            lisSql.add("DELETE FROM GRMaestro");
            lisSql.add("DELETE FROM GRTopic");

            // The setting from Parameters decides how much of TRMsgPred goes. When it returns true
            // every predefined message is removed. Otherwise only rows with idTipoMensaje 1 or 2
            // are removed and other types stay.
            if (Parameters.ocultarMensajeEnviar(getContext())) {
                lisSql.add("DELETE FROM TRMsgPred");
            } else {
                lisSql.add("DELETE FROM TRMsgPred where idTipoMensaje=1 or idTipoMensaje=2");
            }

            // The batch result is not checked. A failure is seen only as a caught exception in the
            // log.
            executeSQLBatch(lisSql);

        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnBorrarDatosBD>: " + ex.getMessage());
        }
    }

    /**
     * Differs from fnBorrarDatosBD: it also removes the conductor row and all predefined messages,
     * but leaves TRTipoPago, GRZona, GRZonaPuntos, GRMaestro and GRTopic in place.
     */
    public void fnBorrarDatosWithConductorBD() {
        Log.i(getClass().getSimpleName(), "fnBorrarDatosWithConductorBD");
        try {
            List<String> lisSql = new ArrayList<String>();
            lisSql.add("DELETE FROM TRTipoServicio");
            lisSql.add("DELETE FROM TRParametro");
            lisSql.add("DELETE FROM TRLugarFavorito");
            lisSql.add("DELETE FROM TRMotivoCancelacion");
            lisSql.add("DELETE FROM TRComandos");
            lisSql.add("DELETE FROM TRTracking");
            lisSql.add("DELETE FROM TRMsgPred");
            lisSql.add("DELETE FROM TRConductor");

            executeSQLBatch(lisSql);

        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnBorrarDatosWithConductorBD>: " + ex.getMessage());
        }
    }

    /**
     * Removes every destination of one service. subGuardarServicioUOferta calls it before writing
     * a fresh destination list so that old stops are not mixed with new ones.
     */
    public boolean fnBorrarDestinos(int idServicio) {
        Log.i(getClass().getSimpleName(), "fnBorrarOferta");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" DELETE FROM TRDestino ");
            sql.append(" WHERE idServicio = ").append(idServicio);

            Log.i(getClass().getSimpleName(), "SQL <fnBorrarDestinos" + sql.toString());

            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnBorrarDestinos>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Deletes one row selected by both kind and id. An offer and a service sharing an id are
     * removed separately.
     */
    public boolean fnBorrarServicioUOferta(int idServicio, String servicioUOferta) {
        Log.i(getClass().getSimpleName(), "fnBorrarServicioUOferta");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" DELETE FROM ");
            sql.append("TROferta ");
            sql.append(" WHERE ");
            sql.append("servicioUOferta= ").append(sqlText(servicioUOferta));
            sql.append(" and idServicio = ").append(idServicio);

            Log.v(getClass().getSimpleName(), "sql: " + sql.toString());

            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnBorrarServicioUOferta>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Updates the stored conductor, matched by idConductor, from the bean. estado is not part of
     * this UPDATE and keeps its value; fnUpdEstadoConductor changes it.
     */
    public boolean fnConductorActualizar(BeanConductor bean) {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" UPDATE TRConductor SET  ");
            sql.append("idMovil = ").append(sqlText(bean.getIdMovil())).append(", ");
            sql.append("idEmpresaTaxi = ").append(bean.getIdEmpresaTaxi()).append(", ");
            sql.append("estrellas = ").append(bean.getEstrellas()).append(", ");
            // puntuacion is written inside quotes while estrellas is not. The column is declared
            // double, so SQLite converts numeric text such as '4.5' back into the number 4.5 on
            // storage.
            sql.append("puntuacion = '").append(bean.getPuntuacion()).append("',");

            if (bean.isEnTurno()) {
                sql.append(" enTurno = 1,");
            } else {
                sql.append(" enTurno = 0,");
            }
            sql.append(" nombreCompleto");
            sql.append(" = ").append(sqlText(bean.getNombreCompleto())).append(", ");
            sql.append("telefonoMovil");
            sql.append(" = ").append(sqlText(bean.getTelefonoMovil())).append(", ");
            sql.append("activacion");
            sql.append(" = ").append(sqlText(bean.getActivacion())).append(", ");
            sql.append("horaInicioGps");
            sql.append(" = ").append(sqlText(bean.getHoraInicioGps())).append(", ");
            sql.append("horaFinGps");
            sql.append(" = ").append(sqlText(bean.getHoraFinGps())).append(", ");
            sql.append("turno");
            sql.append(" = ").append(sqlText(bean.getTurno())).append(", ");
            sql.append("idServicioEnCurso");
            sql.append(" = ").append(bean.getIdServicioEnCurso()).append(", ");
            sql.append("fecHoraIniGps");
            sql.append(" = ").append(sqlText(bean.getFecHoraIniGps())).append(", ");
            sql.append("fecHoraFinGps");
            sql.append(" = ").append(sqlText(bean.getFecHoraFinGps())).append(",");

            if (bean.isUseServerBackup()) {
                sql.append(" useServerBackup = 1,");
            } else {
                sql.append(" useServerBackup = 0,");
            }

            sql.append(" marca = ").append(sqlText(bean.getMarca())).append(", ");
            sql.append("color = ").append(sqlText(bean.getColor())).append(", ");
            sql.append("placa = ").append(sqlText(bean.getPlaca())).append(", ");
            sql.append("company = ").append(bean.getCompany()).append(", ");
            sql.append("I001_TipoVehiculo = ").append(bean.getI001_TipoVehiculo()).append(", ");
            sql.append("I019_ModalidadTrabajo = ").append(bean.getI019_ModalidadTrabajo()).append(", ");
            sql.append("nombres = ").append(sqlText(bean.getNombres())).append(" ");
            // idConductor is a varchar, so it is compared as quoted text. A bean whose id differs
            // from the stored row updates nothing and still returns the execute result.
            sql.append(" ").append("where idConductor = ").append(sqlText(bean.getIdConductor()));

            Log.i(getClass().getSimpleName(), "SQL <fnConductorActualizar>: " + sql.toString());
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnConductorActualizar>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Saves the signed-in conductor. The table is dropped and recreated from
     * SQL_CREATE_TRCONDUCTOR first, so afterwards it holds exactly this one row, and the readers
     * that take the first row by idConductor find it.
     */
    public boolean fnConductorGuardar(BeanConductor bean) {
        try {

            this.dropAndCreateTable("TRConductor", SQL_CREATE_TRCONDUCTOR);

            StringBuffer sql = new StringBuffer();
            sql.append(" INSERT INTO TRConductor ( "
                    + " idConductor, "
                    + "idMovil, "
                    + "idEmpresaTaxi, "
                    + "estrellas, "
                    + "puntuacion, "
                    + "enTurno, "
                    + "nombreCompleto, "
                    + "telefonoMovil, "
                    + " activacion, "
                    + "horaInicioGps, "
                    + "horaFinGps, "
                    + "turno, "
                    + "idServicioEnCurso,"
                    + "fecHoraIniGps,"
                    + "fecHoraFinGps,"
                    + "useServerBackup, "
                    + " marca, "
                    + "color, "
                    + "placa, "
                    + "estado, "
                    + "company ,"
                    + "I001_TipoVehiculo, "
                    + "I019_ModalidadTrabajo, "
                    + "nombres "
                    + ") VALUES (");
            sql.append(sqlText(bean.getIdConductor())).append(",");
            sql.append(sqlText(bean.getIdMovil())).append(",");
            sql.append(bean.getIdEmpresaTaxi()).append(",");
            // estrellas is appended raw and puntuacion is wrapped in quotes, matching the pattern
            // used by fnConductorActualizar.
            sql.append(bean.getEstrellas()).append(",").append("'");
            sql.append(bean.getPuntuacion()).append("'").append(",");

            if (bean.isEnTurno()) {
                sql.append("1,");
            } else {
                sql.append("0,");
            }
            sql.append(sqlText(bean.getNombreCompleto())).append(",");
            sql.append(sqlText(bean.getTelefonoMovil())).append(",");
            sql.append(sqlText(bean.getActivacion())).append(",");
            sql.append(sqlText(bean.getHoraInicioGps())).append(",");
            sql.append(sqlText(bean.getHoraFinGps())).append(",");
            sql.append(sqlText(bean.getTurno())).append(",");
            sql.append(bean.getIdServicioEnCurso()).append(",");
            sql.append(sqlText(bean.getFecHoraIniGps())).append(",");
            sql.append(sqlText(bean.getFecHoraFinGps())).append(",");

            if (bean.isUseServerBackup()) {
                sql.append("1,");
            } else {
                sql.append("0,");
            }
            sql.append(sqlText(bean.getMarca())).append(",");

            sql.append(sqlText(bean.getColor())).append(",");
            sql.append(sqlText(bean.getPlaca())).append(",");
            sql.append(sqlText(bean.getEstado())).append(",");
            sql.append(bean.getCompany()).append(",");

            sql.append(bean.getI001_TipoVehiculo()).append(",");
            sql.append(bean.getI019_ModalidadTrabajo()).append(",");
            // nombres is declared not null. A null from getNombres still goes through sqlText as
            // the text null, so the insert is not rejected for it.
            sql.append(sqlText(bean.getNombres()));

            sql.append(")");

            Log.i(getClass().getSimpleName(), "SQL <fnConductorGuardar>: " + sql.toString());
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnConductorGuardar>: " + ex.getMessage());
            // Besides logcat, the failure is added to the Crashlytics log so it shows up with
            // later crash reports.
            FirebaseCrashlytics.getInstance().log(getClass().getSimpleName() + " - " + ex);
            return false;
        }
    }

    /**
     * Removes every notification of one type, whatever its read status.
     */
    public boolean fnDelNotificationForType(int typeNotification) {
        Log.i(getClass().getSimpleName(), "fnDelNotificationForType -> :" + typeNotification);
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("DELETE FROM TRNotification ");
            sql.append(" where typeNotification = ").append(typeNotification);

            return executeSQLQuery(sql.toString());

        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQLite <fnDelNotificationForType>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Trims TRTracking to the 10 rows with the highest rowid. For example, with 25 stored points
     * the 15 oldest by insertion order are deleted. The inner select picks IDs, so rows are kept
     * or removed by their ID column.
     */
    public boolean fnDelTracking() {
        Log.i(getClass().getSimpleName(), "fnDelTracking");
        try {
            executeSQLQuery("DELETE FROM TRTracking WHERE ID NOT IN (SELECT ID FROM TRTracking order by rowid desc limit 10)");
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnDelTracking>: " + ex.getMessage());
        }
        return false;
    }

    public void fnDeleteAllServicioWithDestiny() {
        Log.i(getClass().getSimpleName(), "fnBorrarDatosBD");
        try {
            List<String> lisSql = new ArrayList<String>();
            // Destinations go first because their filter reads the 'S' rows of TROferta. Deleting
            // TROferta first would leave that subquery empty and the destinations in place.
            lisSql.add("DELETE FROM TRDestino where idServicio IN (SELECT idServicio from TROferta where servicioUOferta = 'S')");
            lisSql.add("DELETE FROM TROferta where servicioUOferta = 'S'");

            executeSQLBatch(lisSql);

        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnBorrarDatosBD>: " + ex.getMessage());
        }
    }

    /**
     * Physically removes rows that fnTerminarAllServicios marked with flagEstado 7. The list and
     * existence queries already ignore such rows.
     */
    public void fnEliminarOferta() {
        Log.v(getClass().getSimpleName(), "fnEliminarOferta");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("DELETE FROM  TROferta where flagEstado = 7");
            Log.i(getClass().getSimpleName(), "SQL <fnEliminarOferta>: " + sql.toString());
            executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnEliminarOferta>: " + ex.getMessage());
        }
    }

    /**
     * Returns the number of TRNotification rows of the given type. A COUNT query always yields one
     * row, so the result is 0 when none match.
     */
    public int fnGetCountNoReadNotificationForType(int typeNotification) {
        Log.i(getClass().getSimpleName(), "fnGetCountNoReadNotificationForType :" + typeNotification);

        StringBuilder sb = new StringBuilder();

        sb.append(" Select "
                + " Count(idNotification)"
                + " from TRNotification ");

        sb.append(" where typeNotification = ").append(typeNotification);

        Log.v(getClass().getSimpleName(), "fnGetCountNoReadNotificationForType sql: " + sb.toString());

        // A one-element array is used because the anonymous listener can only write to effectively
        // final locals. Its starting 0 is the result if no row reaches the listener.
        final int cant[] = new int[1];
        getSQLQuery(sb.toString(), new RowListener() {
            @Override
            public void setRow(long arg0, Cursor loCursor) {
                cant[0] = loCursor.getInt(0);
            }
        });

        return cant[0];
    }

    /**
     * Returns the estado of the first conductor row, an empty string when the table is empty, or
     * null when the row exists but estado is null.
     */
    public String fnGetEstadoConductor() {
        Log.i("DaoMaestros", "fnGetEstadoConductor");
        setObject(null);
        try {
            StringBuilder sql = new StringBuilder();
            sql.append(" Select  estado  from TRConductor  Order by idConductor ASC Limit 1 ");

            getSQLQuery(sql.toString(), new RowListener() {
                @Override
                public void setRow(long piPosition, Cursor poCursor) throws Exception {
                    BeanConductor bean = new BeanConductor();
                    bean.setEstado(poCursor.getString(0));
                    DaoMaestros.this.setObject(bean);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        BeanConductor bean = (BeanConductor) getObject();
        if (bean == null) return "";

        return bean.getEstado();
    }

    /**
     * Inserts one destination row. setDefaults runs on the caller's bean first, so the passed
     * object is changed as well. numeroContacto is quoted directly, while the text fields around
     * it go through UtilText.cleanString before sqlText.
     */
    public boolean fnGrabarDestino(BeanDestino pBeanDestino) {

        try {
            pBeanDestino.setDefaults();

            StringBuffer sql = new StringBuffer();
            sql.append(" INSERT INTO TRDestino ( "
                    + " destinoLat, "
                    + "destinoLong, "
                    + "dirDestino, "
                    + "dirDestinoNumero, "
                    + "dirOrigen, "
                    + "dirOrigenNumero, "
                    + "idDestino, "
                    + "idServicio, "
                    + "origenLat, "
                    + "origenLong, "
                    + "tarifa, "
                    + "zonaDestino, "
                    + "zonaOrigen, "
                    + "flagProcesada, "
                    + "referencia, "
                    + "pasajero, "
                    + "numeroContacto, "
                    + "msjConductor, "
                    + "instruccion, "
                    + "numeroDestino )"

                    + " VALUES" +
                    " ( ");

            sql.append(pBeanDestino.getDestinoLat()).append(",");
            sql.append(pBeanDestino.getDestinoLong()).append(",");
            sql.append(sqlText(UtilText.cleanString(pBeanDestino.getDirDestino()))).append(",");
            sql.append(sqlText(UtilText.cleanString(pBeanDestino.getDirDestinoNumero()))).append(",");
            sql.append(sqlText(UtilText.cleanString(pBeanDestino.getDirOrigen()))).append(",");
            sql.append(sqlText(UtilText.cleanString(pBeanDestino.getDirOrigenNumero()))).append(",");
            sql.append(pBeanDestino.getIdDestino()).append(",");
            sql.append(pBeanDestino.getIdServicio()).append(",");
            sql.append(pBeanDestino.getOrigenLat()).append(",");
            sql.append(pBeanDestino.getOrigenLong()).append(",");
            sql.append(pBeanDestino.getTarifa()).append(",");
            sql.append(pBeanDestino.getZonaDestino()).append(",");
            sql.append(pBeanDestino.getZonaOrigen()).append(",");
            sql.append(pBeanDestino.getFlagProcesada()).append(",");
            sql.append(sqlText(UtilText.cleanString(pBeanDestino.getReferencia()))).append(",");
            sql.append(sqlText(UtilText.cleanString(pBeanDestino.getPasajero()))).append(",");
            sql.append(sqlText(pBeanDestino.getNumeroContacto())).append(",");
            sql.append(sqlText(UtilText.cleanString(pBeanDestino.getMsjConductor()))).append(",");
            sql.append(sqlText(UtilText.cleanString(pBeanDestino.getInstruccion()))).append(",");
            // numeroDestino is the 1-based position that subGuardarServicioUOferta assigns after
            // sorting. fnObtenerUltimoNumeroDestino and fnObtenerDestinoFromNumeroDestino look
            // stops up by it.
            sql.append(pBeanDestino.getNumeroDestino()).append(")");

            Log.i(getClass().getSimpleName(), "SQL <fnGrabarDestino 2>: " + sql.toString());
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnGrabarDestino>: " + ex.getMessage());
            return false;
        }

    }

    /**
     * Builds one INSERT per catalogue entry and runs them all in one batch call. Existing
     * GRMaestro rows are not removed here; fnBorrarDatosBD clears the table.
     */
    public boolean fnGrabarGrMaestro(List<BeanMaestro> listGrMaestro) {

        try {
            List<String> lisSql = new ArrayList<String>();
            for (BeanMaestro bean : listGrMaestro) {
                StringBuffer sql = new StringBuffer();
                sql.append("INSERT INTO GRMaestro (");
                sql.append("COD_TABLA, ");
                sql.append("COD_ID, ");
                sql.append("DESCRIPCION, ");
                sql.append("VALUE, ");
                sql.append("URL) ");
                sql.append("VALUES (").append(sqlText(bean.getCodTabla())).append(",");
                sql.append(bean.getId()).append(",");
                sql.append(sqlText(bean.getDescription())).append(",");
                sql.append(sqlText(bean.getValue())).append(",");
                sql.append(sqlText(bean.getUrl())).append(")");

                lisSql.add(sql.toString());
            }

            Log.i(getClass().getSimpleName(), "SQL <fnGrabarGrMaestro>: " + lisSql.toString());
            return executeSQLBatch(lisSql);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL<fnGrabarGrMaestro>" + ex.getMessage());
            return false;
        }
    }

    /**
     * Stores an incoming message with the id given by the bean. The aeropuerto boolean is written
     * as 1 or 0, which the readers turn back into a boolean.
     */
    public boolean fnGrabarMensajeEntrante(BeanMensajeEntrante bean) {

        try {
            StringBuffer sql = new StringBuffer();
            sql.append("INSERT INTO TRMensajes ( ");
            sql.append("idMensaje, ");
            sql.append("tipoMensaje, ");
            sql.append("cuerpoMensaje, ");
            sql.append("fechaHora, ");
            sql.append("aeropuerto, ");
            sql.append("idRespuestaLlamado) ");
            sql.append("VALUES (");
            sql.append(bean.getIdMensaje()).append(",");
            sql.append(bean.getTipoMensaje()).append(",");
            sql.append(sqlText(bean.getCuerpoMensaje())).append(",");
            sql.append(sqlText(bean.getFechaHora())).append(",");
            sql.append(bean.isAeropuerto() ? "1" : "0").append(",");
            sql.append(bean.getIdRespuestaLlamado()).append(")");

            Log.i(getClass().getSimpleName(), "SQL <fnGrabarMensajeEntrante>: " + sql.toString());
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnGrabarMensajeEntrante>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * One INSERT per reason, sent together through executeSQLBatch. The id is numeric and the
     * description goes through sqlText.
     */
    public boolean fnGrabarMotivoCancelacion(List<BeanMotivoCancelacion> pListMotivoCancelacion) {
        try {
            List<String> lisSql = new ArrayList<String>();
            for (BeanMotivoCancelacion bean : pListMotivoCancelacion) {
                StringBuffer sql = new StringBuffer();
                sql.append("INSERT INTO TRMotivoCancelacion (" +
                        "idMotivoCancel, " +
                        "descripcion) " +
                        "VALUES (");
                sql.append(bean.getIdMotivoCancel()).append(",");
                sql.append(sqlText(bean.getDescripcion())).append(")");
                lisSql.add(sql.toString());
            }
            return executeSQLBatch(lisSql);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnGrabarMotivoCancelacion>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Writes parameters as name and value pairs. The fnObtnerParametro* readers later look them up
     * by nombreParametro.
     */
    public boolean fnGrabarParametro(List<BeanParametro> lisParametros) {
        try {
            List<String> lisSql = new ArrayList<String>();
            for (BeanParametro bean : lisParametros) {
                StringBuffer sql = new StringBuffer();
                sql.append("INSERT INTO TRParametro (" +
                        "idParametro, " +
                        "nombreParametro," +
                        "valorParametro) " +
                        "VALUES (");
                sql.append(bean.getIdParametro()).append(",");
                sql.append(sqlText(bean.getNombreParametro())).append(",");
                sql.append(sqlText(bean.getValorParametro())).append(")");
                lisSql.add(sql.toString());
                Log.i(getClass().getSimpleName(), "SQL <fnGrabarParametro>: " + sql.toString());
            }
            return executeSQLBatch(lisSql);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnGrabarParametro>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Writes a new service or offer row. TROferta is dropped and recreated first, so every other
     * offer and service row is lost and the table holds only this one. TRDestino rows for other
     * ids are not touched.
     */
    public boolean fnGrabarServicioUOferta(BeanServicioOferta bean) {
        try {

            this.dropAndCreateTable("TROferta", SQL_CREATE_TROFERTA);

            StringBuffer sql = new StringBuffer();
            // The column list and the VALUES that follow must stay in the same order and of equal
            // count; a mismatch makes the INSERT fail and the method returns false.
            sql.append(" INSERT INTO TROferta ( " +
                    " idServicio, " +
                    "idCliente, " +
                    "idEmpresa, " +
                    "idTipoPago, " +
                    "dirDestino, " +
                    "dirOrigen, " +
                    "dirOrigenNumero," +
                    "dirDestinoNumero, " +
                    "byteTipoServicio, " +
                    "origenLatitud, " +
                    "origenLongitud, " +
                    "destinoLatitud, " +
                    "destinoLongitud, " +
                    "referencia, " +
                    "celular, " +
                    "totalServicio, " +
                    "flagEstado, " +
                    "servicioUOferta, " +
                    "nombreCompleto, " +
                    "tipoCliente, " +
                    "nomEmpresa, " +
                    "cantidadServiciosCliente, " +
                    "distancia, " +
                    "tiempo, " +
                    "dtfechaServicio, " +
                    "monto, " +
                    "idDestino, " +
                    "multidestino, " +
                    "anticipada, " +
                    "numeroVuelo, " +
                    "procedencia, " +
                    "lineaAerea, " +
                    "pasajero, " +
                    "obsCliente, " +
                    "centroCostoCodigo, " +
                    "refDestino, " +
                    "ruc, " +
                    "razonSocial, " +
                    "numeroContacto, " +
                    "clienteCargo, " +
                    "modoreserva, " +
                    "edadAsiento, " +
                    "currencySymbol ," +
                    "formaCalculo, " +
                    "tiempoEspera, " +
                    "tarifaPlana, " +
                    "observacionInterna, " +
                    "pausarServicio, " +
                    "promociones, " +
                    "tipoReserva, " +
                    "anticipadoAlMomento, " +
                    "promocion, " +
                    "distanciaUbicado, " +
                    "distanciaInicio, " +
                    "totalPeaje, " +
                    "totalParqueo, " +
                    "idMotivoCierreDesplazamiento, " +
                    "isCerrarDesplazamiento, " +
                    "totalOtro, " +
                    "cortesia, " +
                    "comisionEscalonada, " +
                    " isServicioPorHora, " +
                    "dsctoAeropuerto, " +
                    "recargoHorario, " +
                    "recargoReserva, " +
                    "bonoConductor, " +
                    "instruccion, " +
                    "i056_compania, " +
                    "isPlaya, " +
                    "ATO_VUELO_LATAM, " +
                    "cantidadPasajeros, " +
                    "tipoDeServicio, " +
                    "isPoolCorporativo, " +
                    "cantidadPasajerosAbordo, " +
                    "tarifaBase, " +
                    "isBolsaCortesia, " +
                    "tEspera )" +
                    " VALUES (");

            sql.append(bean.getIdServicio()).append(",");
            sql.append(bean.getIdCliente()).append(",");
            sql.append(bean.getIdEmpresa()).append(",");
            sql.append(bean.getIdTipoPago()).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getDirDestino()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getDirOrigen()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getDirOrigenNumero()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getDirDestinoNumero()))).append(",");
            sql.append(bean.getTipoServicio()).append(",");
            sql.append(bean.getOrigenLatitud()).append(",");
            sql.append(bean.getOrigenLongitud()).append(",");
            sql.append(bean.getDestinoLatitud()).append(",");
            sql.append(bean.getDestinoLongitud()).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getReferencia()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getCelular()))).append(",");
            sql.append(bean.getTotalServicio()).append(",");
            sql.append(bean.getFlagEstado()).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getServicioUOferta()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getNombreCompleto()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getTipoCliente()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getNomEmpresa()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getCantidadServiciosCliente()))).append(",");
            sql.append(bean.getDistancia()).append(",");
            sql.append(bean.getTiempo()).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getDtfechaServicio()))).append(",");
            sql.append(bean.getMonto()).append(",");
            sql.append(bean.getIdDestino()).append(",");
            sql.append(bean.getMultidestino()).append(",");
            sql.append(bean.getAnticipada()).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getNumeroVuelo()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getProcedencia()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getLineaAerea()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getPasajero()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getObsCliente()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getCentroCostoCodigo()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getRefDestino()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getRuc()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getRazonSocial()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getNumeroContacto()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getClienteCargo()))).append(",");
            sql.append(bean.getModoReserva()).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getEdadAsiento()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getCurrencySymbol()))).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getFormaCalculo()))).append(",");
            // The bean's alertaEsperaCliente value is stored in the tiempoEspera column, and
            // fnAllServicio_ex1 reads it back into that same field.
            sql.append(bean.getAlertaEsperaCliente()).append(",");
            sql.append(bean.getFlagTarifaPlana()).append(",");
            sql.append(sqlText(Util.nullToBlack(bean.getObservacionInterna()))).append(",");
            sql.append(bean.isFlagPausarServicio() ? "1" : "0").append(",");
            sql.append(bean.getPromociones()).append(",");
            // tipoReserva goes through sqlText without nullToBlack, so null becomes the text null.
            // bonoConductor below uses sqlValue and becomes SQL NULL instead.
            sql.append(sqlText(bean.getTipoReserva())).append(",");
            sql.append(bean.isAnticipadoAlMomento() ? "1" : "0").append(",");
            sql.append(bean.isPromocion() ? "1" : "0").append(",");
            sql.append(bean.getDistanciaUbicado()).append(",");
            sql.append(bean.getDistanciaInicio()).append(",");
            sql.append(bean.getTotalPeaje()).append(",");
            sql.append(bean.getTotalParqueo()).append(",");
            sql.append(bean.getIdMotivoCierreDesplazamiento()).append(",");
            sql.append(bean.isCerrarDesplazamiento() ? "1" : "0").append(",");
            sql.append(bean.getTotalOtro()).append(",");
            sql.append(sqlText(bean.getCortesia())).append(",");
            sql.append(sqlText(bean.getComisionEscalonada())).append(",");
            sql.append(bean.isServicioPorHora() ? "1" : "0").append(",");

            sql.append(bean.getDsctoAeropuerto()).append(",");
            sql.append(bean.getRecargoHorario()).append(",");
            sql.append(bean.getRecargoReserva()).append(",");
            sql.append(sqlValue(bean.getBonoConductor())).append(",");
            sql.append(sqlText(bean.getInstruccion())).append(",");
            sql.append(bean.getI056_compania()).append(",");
            sql.append(bean.isPlaya() ? "1" : "0").append(",");
            sql.append(sqlText(bean.getATO_VUELO_LATAM())).append(",");
            sql.append(bean.getCantidadPasajeros()).append(",");
            sql.append(sqlText(bean.getTipoDeServicio())).append(",");
            sql.append(bean.getIsPoolCorporativo()).append(",");
            sql.append(bean.getCantidadPasajerosAbordo()).append(",");
            sql.append(bean.getTarifaBase()).append(",");
            sql.append(bean.isBolsaCortesia() ? "1" : "0").append(",");
            sql.append(sqlText(bean.gettEspera()));

            sql.append(")");

            Log.i(getClass().getSimpleName(), "SQL <fnGrabarServicioUOferta>: " + sql.toString());

            return executeSQLQuery(sql.toString());

        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnGrabarServicioUOferta>: " + ex.getMessage());
            // The exception itself is logged to Crashlytics, so the field or SQL error is visible
            // without the device log.
            FirebaseCrashlytics.getInstance().log(getClass().getSimpleName() + " - " + ex);
            return false;
        }
    }

    /**
     * Inserts the payment types in one batch. fnNameTipoPago reads their descriptions back by id.
     */
    public boolean fnGrabarTipoPago(List<BeanTipoPago> lstTipoPago) {
        Log.d(getClass().getSimpleName(), "fnGrabarTipoPago");
        try {
            List<String> lisSql = new ArrayList<String>();
            for (BeanTipoPago bean : lstTipoPago) {
                StringBuffer sql = new StringBuffer();
                sql.append("INSERT INTO TRTipoPago (");
                sql.append("idTipoPago, ");
                sql.append("descripcion) ");
                sql.append("VALUES (");
                sql.append(bean.getIdTipoPago()).append(",");
                sql.append(sqlText(bean.getDescripcion()));
                sql.append(")");
                lisSql.add(sql.toString());
            }

            return executeSQLBatch(lisSql);
        } catch (Exception ex) {
            Log.d(getClass().getSimpleName(), "Error SQL <fnGrabarTipoPago>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Inserts the service types in one batch. fnNameTipoServicio resolves the descriptions later.
     */
    public boolean fnGrabarTipoServicio(List<BeanTipoServicio> lstMotivoServicio) {
        try {
            List<String> lisSql = new ArrayList<String>();
            for (BeanTipoServicio bean : lstMotivoServicio) {
                StringBuffer sql = new StringBuffer();
                sql.append("INSERT INTO TRTipoServicio (");
                sql.append("idTipoServicio, ");
                sql.append("descripcion)");
                sql.append(" ").append("VALUES (");
                sql.append(bean.getIdTipoServicio()).append(",");
                sql.append(sqlText(bean.getDescripcion()));
                sql.append(")");
                lisSql.add(sql.toString());
            }

            return executeSQLBatch(lisSql);
        } catch (Exception ex) {
            Log.d(getClass().getSimpleName(), "Error SQL <fnGrabarTipoServicio>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Appends one GPS point to TRTracking. The id is the current time in milliseconds. Latitude
     * and longitude are written as quoted text, which fnSelPendientesTracking parses back with
     * Double.parseDouble. fechaMovil is today's date in the dd/MM/yyyy pattern.
     */
    public boolean fnGrabarTracking(BeanTracking beanTracking) {
        Log.i(getClass().getSimpleName(), "fnGrabarTracking");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("INSERT INTO TRTracking (")
                    .append("id").append(", ")
                    .append("idConductor").append(", ")
                    .append("idServicio").append(", ")
                    .append("latitud").append(", ")
                    .append("longitud").append(", ")
                    .append("dtfecha").append(", ")
                    .append("fechaMovil").append(", ")
                    .append("senial").append(", ")
                    .append("bateria").append(", ")
                    .append("estadoConductor").append(",")
                    .append("mockup").append(",")
                    .append("velocidad").append(", ")
                    .append("ultimaposicion").append(", ")
                    .append("idNotificacion").append(")")

                    .append(" ").append(" VALUES (")
                    .append(System.currentTimeMillis()).append(",")
                    .append(sqlText(beanTracking.getIdConductor())).append(",")
                    .append(beanTracking.getIdServicio()).append(",'")
                    .append(beanTracking.getLatitud()).append("','")
                    .append(beanTracking.getLongitud()).append("',")
                    .append(sqlText(beanTracking.getDtfecha())).append(",'")
                    .append(DateUtils.fnGetFechaHoraActual("dd/MM/yyyy")).append("',")
                    .append(beanTracking.getSenial()).append(",")
                    .append(sqlText(beanTracking.getBateria())).append(",")
                    .append(beanTracking.getEstadoConductor()).append(",")
                    .append(beanTracking.isMockup() ? "1" : "0")
                    .append(",")
                    .append(sqlText(beanTracking.getVelocidad())).append(",")
                    .append(beanTracking.isUltimoLlamado() ? "1" : "0")
                    .append(",")
                    .append(beanTracking.getIdNotificacion())
                    .append(")");

            executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnGrabarTracking>: " + ex.getMessage());
        }
        return false;
    }

    /**
     * True when at least one unread notification, statusNotification 0, has type 2 or 4, the same
     * pair of types the fnSelectNoReadNotificationService* methods filter on.
     */
    public boolean fnIfExistNotifPriorityService() {
        Log.i("DaoMaestros", "fnIfExistNotifPriorityService Notificaciones no leidas con prioridad de solo servicio");
        StringBuilder sb = new StringBuilder();
        sb.append(" Select "
                + " Count(idNotification)"
                + " from TRNotification");
        sb.append(" where ( typeNotification = 2 or typeNotification = 4 ) and statusNotification = 0");


        Log.v(getClass().getSimpleName(), "sql: " + sb.toString());

        final int cant[] = new int[1];
        getSQLQuery(sb.toString(), new RowListener() {
            @Override
            public void setRow(long arg0, Cursor loCursor) {
                cant[0] = loCursor.getInt(0);
            }
        });

        return cant[0] > 0;
    }

    /**
     * Counts non-closed rows (flagEstado other than 7) of the given kind and id.
     * subGuardarServicioUOferta treats a count above 0 as an update rather than an insert.
     */
    public int fnIfExistServicioUOferta(String SERVICIOUOFERTA_OFERTA, int idServicio) {
        Log.i("DaoMaestros", "fnIfExistServicioUOferta PENDIENTE");
        StringBuilder sql = new StringBuilder();

        sql.append(" Select ").append(" Count(idServicio)");
        sql.append(" from TROferta");
        sql.append(" where servicioUOferta = ").append(sqlText(SERVICIOUOFERTA_OFERTA));
        sql.append(" and flagEstado != 7 ");
        sql.append(" and idServicio = ").append(idServicio);

        Log.v(getClass().getSimpleName(), "sql: " + sql.toString());

        final int cant[] = new int[1];
        getSQLQuery(sql.toString(), new RowListener() {
            @Override
            public void setRow(long arg0, Cursor loCursor) {
                cant[0] = loCursor.getInt(0);
            }
        });
        return cant[0];
    }


    /**
     * Same count as fnIfExistServicioUOferta but without the kind filter, so an offer row with the
     * id also counts. The service path uses it so that an offer being turned into a service is
     * updated in place.
     */
    public int fnIfExistServicioUOferta2( int idServicio) {
        Log.i("DaoMaestros", "fnIfExistServicioUOferta PENDIENTe");
        StringBuilder sql = new StringBuilder();

        sql.append(" Select ").append(" Count(idServicio)");
        sql.append(" from TROferta");

        sql.append(" where "); sql.append("flagEstado != 7 ");
        sql.append(" and idServicio = ").append(idServicio);

        Log.v(getClass().getSimpleName(), "sql: " + sql.toString());

        final int cant[] = new int[1];
        getSQLQuery(sql.toString(), new RowListener() {
            @Override
            public void setRow(long arg0, Cursor loCursor) {
                cant[0] = loCursor.getInt(0);
            }
        });
        return cant[0];
    }

    /**
     * When a conductor row exists but its estado is null, sets estado to inicioJornada on all
     * conductor rows. With no conductor row nothing is written.
     */
    @Deprecated
    public void fnInitEstadoConductor() {
        Log.i("DaoMaestros", "fnInitEstadoConductor");
        setObject(null);
        try {
            StringBuilder sql = new StringBuilder();
            sql.append(" Select  estado  from TRConductor  Order by idConductor ASC Limit 1 ");

            getSQLQuery(sql.toString(), new RowListener() {
                @Override
                public void setRow(long piPosition, Cursor poCursor) {
                    BeanConductor bean = new BeanConductor();
                    bean.setEstado(poCursor.getString(0));
                    DaoMaestros.this.setObject(bean);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        BeanConductor bean = (BeanConductor) getObject();
        if (bean != null && bean.getEstado() == null) {
            fnUpdEstadoConductor("inicioJornada");
        }
    }

    /**
     * Returns the payment-type description for an id, or an empty string when the id is not in
     * TRTipoPago. The slot is cleared first so a previous lookup's text is not returned.
     */
    public String fnNameTipoPago(int idTipoPago) {
        Log.d(getClass().getSimpleName(), "fnNameTipoPago.idTipoPago[" + idTipoPago + "]");
        StringBuilder query = new StringBuilder();
        query.append(" SELECT descripcion ");
        query.append(" FROM TRTipoPago");
        query.append(" WHERE idTipoPago =").append(idTipoPago);
        setObject(null);

        getSQLQuery(query.toString(),
                new RowListener() {
                    @Override
                    public void setRow(long pos, Cursor cursor) throws Exception {
                        DaoMaestros.this.setObject(cursor.getString(0));
                    }
                });

        Object object = getObject();
        return object == null ? "" : (String) object;
    }


    /**
     * Same pattern as fnNameTipoPago against TRTipoServicio: the description or an empty string.
     */
    public String fnNameTipoServicio(int idTipoServicio) {
        Log.d(getClass().getSimpleName(), "fnNameTipoPago.idTipoServicio[" + idTipoServicio + "]");
        StringBuilder query = new StringBuilder();
        query.append(" SELECT descripcion ");
        query.append(" FROM TRTipoServicio");
        query.append(" WHERE idTipoServicio =").append(idTipoServicio);
        setObject(null);

        getSQLQuery(query.toString(),
                new RowListener() {
                    @Override
                    public void setRow(long pos, Cursor cursor) throws Exception {
                        DaoMaestros.this.setObject(cursor.getString(0));
                    }
                });

        Object object = getObject();

        return object == null ? "" : (String) object;
    }

    /**
     * Counts all destinations stored for a service, processed or not.
     */
    public int fnObtenerCantidadDestino(int idServicio) {
        Log.i("DaoMaestros", " fnObtenerCantidadDestino");
        StringBuilder sql = new StringBuilder();

        sql.append(" Select ").append(" Count(idDestino)");
        sql.append(" from TRDestino");
        sql.append(" where idServicio = ").append(idServicio);

        Log.v(getClass().getSimpleName(), "sql: " + sql.toString());

        final int cant[] = new int[1];
        getSQLQuery(sql.toString(), new RowListener() {
            @Override
            public void setRow(long arg0, Cursor loCursor) {
                cant[0] = loCursor.getInt(0);
            }
        });
        return cant[0];
    }

    /**
     * Finds a destination address by its position number within a service. The array starts as an
     * empty string, which is returned when no row matches.
     */
    public String fnObtenerDestinoFromNumeroDestino(int numeroDestino, int idServicio) {
        Log.i("DaoMaestros", " fnObtenerDestinoFromNumeroDestino");
        StringBuilder sql = new StringBuilder();

        sql.append(" Select ").append(" dirDestino ");
        sql.append(" from TRDestino");
        sql.append(" where numeroDestino = ").append(numeroDestino);
        sql.append(" and idServicio = ").append(idServicio);

        final String stringFinal[] = {""};


        Log.v(getClass().getSimpleName(), "sql: " + sql.toString());

        getSQLQuery(sql.toString(), new RowListener() {
            @Override
            public void setRow(long arg0, Cursor loCursor) throws Exception {
               stringFinal[0] = loCursor.getString(0);
            }
        });
        return stringFinal[0];
    }

    /**
     * Same lookup as fnObtenerDestinoFromNumeroDestino but returns the origin address of that
     * stop.
     */
    public String fnObtenerOrigenFromNumeroOrigen(int numeroDestino, int idServicio) {

        Log.i("DaoMaestros", " fnObtenerOrigenFromNumeroOrigen");
        StringBuilder sql = new StringBuilder();

        sql.append(" Select ").append(" dirOrigen ");
        sql.append(" from TRDestino");
        sql.append(" where numeroDestino = ").append(numeroDestino);
        sql.append(" and idServicio = ").append(idServicio);

        final String stringFinal[] = {""};


        Log.v(getClass().getSimpleName(), "sql: " + sql.toString());

        getSQLQuery(sql.toString(), new RowListener() {
            @Override
            public void setRow(long arg0, Cursor loCursor) throws Exception {
                stringFinal[0] = loCursor.getString(0);
            }
        });
        return stringFinal[0];
    }


    /**
     * Returns every destination of a service, processed or not, including instruccion, contact
     * number and passenger. There is no ORDER BY, so the list order is whatever SQLite returns,
     * not necessarily by idDestino or numeroDestino.
     */
    public List<BeanDestino> fnObtenerDestinos(int idServicio) {
        Log.i("DaoMaestros", "fnObtenerDestinos");
        lstDestinoX = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        sql.append(" Select "
                + " destinoLat, "
                + "destinoLong, "
                + "dirDestino, "
                + "dirDestinoNumero, "
                + "dirOrigen, "
                + "dirOrigenNumero, "
                + "idDestino, "
                + "idServicio, "
                + "origenLat, "
                + "origenLong, "
                + "tarifa, "
                + "zonaDestino, "
                + "zonaOrigen, "
                + "flagProcesada, "
                + "referencia, "
                + "instruccion, "
                + "NumeroContacto, "
                + "Pasajero from TRDestino ");

        sql.append(" wHERE idServicio = ")
                .append(idServicio).append(" ");

        Log.i(getClass().getSimpleName(), "SQL <fnVerDestinos>: " + sql.toString());

        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {

            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanDestino bean = new BeanDestino();
                // setDefaults runs before the columns are copied, so fields not selected here,
                // such as msjConductor and numeroDestino, keep whatever defaults it sets.
                bean.setDefaults();
                bean.setDestinoLat(poCursor.getDouble(0));
                bean.setDestinoLong(poCursor.getDouble(1));
                bean.setDirDestino(poCursor.getString(2));
                bean.setDirDestinoNumero(poCursor.getString(3));
                bean.setDirOrigen(poCursor.getString(4));
                bean.setDirOrigenNumero(poCursor.getString(5));
                bean.setIdDestino(poCursor.getInt(6));
                bean.setIdServicio(poCursor.getInt(7));
                bean.setOrigenLat(poCursor.getDouble(8));
                bean.setOrigenLong(poCursor.getDouble(9));
                bean.setTarifa(poCursor.getDouble(10));
                bean.setZonaDestino(poCursor.getInt(11));
                bean.setZonaOrigen(poCursor.getInt(12));
                bean.setFlagProcesada(poCursor.getInt(13));
                bean.setReferencia(poCursor.getString(14));
                bean.setInstruccion(poCursor.getString(15));
                bean.setNumeroContacto(poCursor.getString(16));
                bean.setPasajero(poCursor.getString(17));
                lstDestinoX.add(bean);
            }
        });

        return lstDestinoX;
    }

    /**
     * Returns the description, value and id of every GRMaestro row for one table code. An
     * exception yields a new empty list, so callers never get null.
     */
    public ArrayList<BeanMaestro> fnObtenerMaestros(String cod_tabla) {
        Log.d(getClass().getSimpleName(), "fnObtenerMaestros -> " + cod_tabla);
        try {
            String SQL_WHERE = " where COD_TABLA=" + sqlText(cod_tabla);
            final ArrayList<BeanMaestro> loList = new ArrayList<BeanMaestro>();
            StringBuilder query = new StringBuilder();
            query.append(" Select DESCRIPCION, VALUE, COD_ID from GRMaestro").append(SQL_WHERE);

            getSQLQuery(query.toString(), new RowListener() {
                @Override
                public void setRow(long piPosition, Cursor poCursor) {
                    BeanMaestro log = new BeanMaestro();
                    log.setDescription(poCursor.getString(0));
                    log.setValue(poCursor.getString(1));
                    log.setId(poCursor.getInt(2));
                    loList.add(log);
                }
            });
            return loList;
        } catch (Exception ex) {
            Log.d(getClass().getSimpleName(), "Error SQL <fnObtenerMaestros>: " + ex.getMessage());
        }
        return new ArrayList<>();
    }

    /**
     * Returns the position number of a destination in its service. The array starts at 0, and 0
     * comes back when no row reaches the listener.
     */
    public int fnObtenerNumeroDestino(int idDestino, int idServicio) {
        Log.i("DaoMaestros", " fnObtenerNumeroDestino");
        StringBuilder sql = new StringBuilder();

        sql.append(" Select ").append(" numeroDestino ");
        sql.append(" from TRDestino");
        sql.append(" where idDestino = ").append(idDestino);
        sql.append(" and idServicio = ").append(idServicio);


        Log.v(getClass().getSimpleName(), "sql: " + sql.toString());

        final int cant[] = new int[1];
        getSQLQuery(sql.toString(), new RowListener() {
            @Override
            public void setRow(long arg0, Cursor loCursor) throws Exception {
                cant[0] = loCursor.getInt(0);
            }
        });
        return cant[0];
    }

    /**
     * The highest numeroDestino stored for the service, which after subGuardarServicioUOferta
     * equals the number of stops written.
     */
    public int fnObtenerUltimoNumeroDestino(int idServicio) {
        Log.i("DaoMaestros", " fnObtenerUltimoNumeroDestino");
        StringBuilder sql = new StringBuilder();

        sql.append(" Select ").append(" Max(numeroDestino)");
        sql.append(" from TRDestino");
        sql.append(" where idServicio = ").append(idServicio);

        Log.v(getClass().getSimpleName(), "sql: " + sql.toString());

        final int cant[] = new int[1];
        getSQLQuery(sql.toString(), new RowListener() {
            @Override
            public void setRow(long arg0, Cursor loCursor) throws Exception {
                cant[0] = loCursor.getInt(0);
            }
        });
        return cant[0];
    }

    /**
     * The largest idDestino stored for the service, read the same way as the highest stop number
     * above.
     */
    public int fnObtenerUltimoIDDestino(int idServicio) {
        Log.i("DaoMaestros", " fnObtenerUltimoNumeroDestino");
        StringBuilder sql = new StringBuilder();

        sql.append(" Select ").append(" Max(idDestino)");
        sql.append(" from TRDestino");
        sql.append(" where idServicio = ").append(idServicio);

        Log.v(getClass().getSimpleName(), "sql: " + sql.toString());

        final int cant[] = new int[1];
        getSQLQuery(sql.toString(), new RowListener() {
            @Override
            public void setRow(long arg0, Cursor loCursor) throws Exception {
                cant[0] = loCursor.getInt(0);
            }
        });
        return cant[0];
    }

    /**
     * Runs the same lookup as fnObtnerParametroString: the parameter's text, or an empty string
     * when the name is absent.
     */
    public String fnObtenerUrlTerminos(String nombreParametro) {
        Log.i(getClass().getSimpleName(), "fnObtnerParametroString");
        setObject(null);
        try {
            StringBuilder query = new StringBuilder();
            query.append(" Select valorParametro From TRParametro");
            query.append(" Where nombreParametro = " + sqlText(nombreParametro));

            Log.i(getClass().getSimpleName(), "QUERY:[" + query.toString() + "]");

            getSQLQuery(query.toString(), new RowListener() {
                @Override
                public void setRow(long piPosition, Cursor poCursor) throws Exception {
                    DaoMaestros.this.setObject(poCursor.getString(0));
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return getObject() == null ? "" : (String) getObject();
    }

    /**
     * True only when the stored value is exactly the text 1. Values such as true or 01 read as
     * false. The slot is preset to false, so a missing parameter also yields false.
     */
    public boolean fnObtnerParametroBoolean(String nombreParametro) {
        boolean valor = false;

        try {
            StringBuilder query = new StringBuilder();
            query.append(" Select valorParametro From TRParametro");
            query.append(" Where nombreParametro = " + sqlText(nombreParametro));

            setObject(false);
            getSQLQuery(query.toString(), new RowListener() {

                @Override
                public void setRow(long piPosition, Cursor poCursor) throws Exception {
                    DaoMaestros.this.setObject(poCursor.getString(0).equals("1"));
                }
            });

            valor = getObject() != null && (Boolean) getObject();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Log.i(getClass().getSimpleName(), "------> fnObtnerParametroBoolean Key = " + nombreParametro + " - Parametro = " + valor);

        return valor;
    }


    /**
     * The default is put in the slot before the query, so a missing parameter returns it. A stored
     * 45 returns 45. The value is parsed with Integer.parseInt, so it must be plain digits.
     */
    public int fnObtnerParametroInt(String nombreParametro, int porDefecto) {
        Log.i(getClass().getSimpleName(), "fnObtnerParametroIntervaloContador");
        StringBuilder sql = new StringBuilder();
        sql.append(" Select valorParametro From TRParametro");
        sql.append(" Where nombreParametro = " + sqlText(nombreParametro));

        setObject(porDefecto);
        try {
            getSQLQuery(sql.toString(), new RowListener() {
                @Override
                public void setRow(long piPosition, Cursor poCursor) throws Exception {
                    DaoMaestros.this.setObject(Integer.parseInt(poCursor.getString(0)));
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return getObject() != null ? (Integer) getObject() : porDefecto;
    }

    /**
     * Returns the text value of a TRParametro entry, or an empty string when the name is not
     * found. valor only feeds the log line; the return is taken from the slot again.
     */
    public String fnObtnerParametroString(String nombreParametro) {

        String valorPorDefecto = "";
        String valor = "";
        setObject(null);
        Log.i(getClass().getSimpleName(), "fnObtnerParametroString");
        try {
            StringBuilder query = new StringBuilder();
            query.append(" Select valorParametro From TRParametro");
            query.append(" Where nombreParametro = " + sqlText(nombreParametro));

            Log.i(getClass().getSimpleName(), "QUERY:[" + query.toString() + "]");

            getSQLQuery(query.toString(), new RowListener() {
                @Override
                public void setRow(long piPosition, Cursor poCursor) throws Exception {
                    DaoMaestros.this.setObject(poCursor.getString(0));
                }
            });

            if (getObject() != null) {
                valor = (String) getObject();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Log.i(getClass().getSimpleName(), "------> fnObtnerParametroString Key = " + nombreParametro + " - Parametro = " + valor);

        return getObject() != null ? (String) getObject() : valorPorDefecto;
    }

    /**
     * Stores one notification with the given id, body, type and status. The readers below treat
     * status 0 as unread, and fnUpdateNotificationStatus changes it later.
     */
    public boolean fnSaveNotification(BeanNotificationSqllite pbBeanNotificationSqllite) {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" INSERT INTO TRNotification ( "
                            + " idNotification, "
                            + "bodyNotification, "
                            + "typeNotification, "
                            + "statusNotification"
                            + " ) VALUES ("
            );

            sql.append(pbBeanNotificationSqllite.getIdNotification()).append(",");
            sql.append(sqlText(pbBeanNotificationSqllite.getBodyNotification())).append(",");
            sql.append(pbBeanNotificationSqllite.getTypeNotification()).append(",");
            sql.append(pbBeanNotificationSqllite.getStatusNotification()).append(")");


            Log.i(getClass().getSimpleName(), "SQL <fnGrabarProperties>: " + sql.toString());
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnGrabarProperties>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Builds the tracking payload from the newest TRTracking row, so the list has at most one
     * element. Client code, push topic number, OneSignal id and the stored notification id are
     * read once before the query and copied into the bean.
     */
    public List<BeanTracking> fnSelPendientesTracking() {
        Log.i(getClass().getSimpleName(), "fnSelPendientesTracking");
        final List<BeanTracking> loList = new ArrayList<>();

        String NUM_IMEI_TOPIC = UtilitarioPush.fnNumIMEITopicPush(context);
        String COD_CLIENTE_NEXUS_VIRTUAL = Util.fnGetCodNexusClientProperties(context);

        String ONESIGNAL_ID = UtilOneSignal.fnOneSignalID();

        // The preference is read twice. An empty value gives 0, any other value is parsed as an
        // int, so it has to be a whole number.
        int ID_NOTIFICACION = SDPreference.fnRead(ApplicationClass.getContext(), "PREF_KEY_ID_NOTIFICACION").equals("") ? 0 : Integer.parseInt(SDPreference.fnRead(ApplicationClass.getContext(), "PREF_KEY_ID_NOTIFICACION"));
        Log.i("ID_NOTIFICACION", "ID_NOTIFICACION fnSelPendientesTracking = " + ID_NOTIFICACION);

        StringBuilder sql = new StringBuilder();
        sql.append(" Select "
                + "idConductor, "
                + "idServicio, "
                + "latitud, "
                + "longitud, "
                + "dtfecha, "
                + "senial, "
                + "bateria, "
                + "mockup ,"
                + "estadoConductor,"
                + "velocidad, "
                + "ultimaposicion, "
                + "idNotificacion"
                + " from TRTracking order by rowid desc limit 1");

        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {

            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanTracking bean = new BeanTracking();
                bean.setIdConductor(poCursor.getString(0));
                bean.setIdServicio(poCursor.getInt(1));
                // Coordinates were stored as quoted text by fnGrabarTracking, so they are parsed
                // back to doubles here.
                bean.setLatitud(Double.parseDouble(poCursor.getString(2)));
                bean.setLongitud(Double.parseDouble(poCursor.getString(3)));
                bean.setDtfecha(poCursor.getString(4));
                bean.setSenial(poCursor.getInt(5));
                bean.setBateria(poCursor.getString(6));
                bean.setMockup(poCursor.getInt(7) == 1);
                bean.setEstadoConductor(poCursor.getInt(8));
                bean.setVelocidad(poCursor.getString(9));
                if (poCursor.getInt(10) == 1) {
                    Log.e("daoTracking", "fnSelPendientesTracking TRUE");
                    bean.setUltimoLlamado(true);
                } else {
                    Log.e("daoTracking", "fnSelPendientesTracking FALSE");
                    bean.setUltimoLlamado(false);
                }
                bean.setIdNotificacion(poCursor.getInt(11));

                bean.cliente = COD_CLIENTE_NEXUS_VIRTUAL;
                bean.imei = NUM_IMEI_TOPIC;
                bean.setOnesignalID(ONESIGNAL_ID);
                // Replaces the idNotificacion just read from column 11 with the preference value
                // read above, so the payload always carries the stored preference.
                bean.setIdNotificacion(ID_NOTIFICACION);

                loList.add(bean);

                Log.e("daoTracking", "fnSelPendientesTracking" + BeanMapper.toJson(bean));
            }
        });
        return loList;
    }

    /**
     * Returns the newest unread notification of one type, the highest idNotification with status
     * 0, or null when there is none.
     */
    public BeanNotificationSqllite fnSelectNoReadLastNotificationForType(int typeNotification) throws Exception {
        Log.i("DaoMaestros", "fnSelectNoReadLastNotificationForType");

        StringBuilder sql = new StringBuilder();

        sql.append(" Select "
                        + " idNotification, "
                        + "bodyNotification, "
                        + "typeNotification, "
                        + "statusNotification"
                        + " from TRNotification"
                        + " where statusNotification"
                        + " = 0 and typeNotification"
                        + " = ").append(typeNotification).append(" order by idNotification desc Limit 1");

        Log.i("DaoMaestros", "fnSelectNoReadLastNotificationForType SQL : " + sql.toString());
        setObject(null);
        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanNotificationSqllite beanNotificationSqllite = new BeanNotificationSqllite();
                beanNotificationSqllite.setIdNotification(poCursor.getInt(0));
                beanNotificationSqllite.setBodyNotification(poCursor.getString(1));
                beanNotificationSqllite.setTypeNotification(poCursor.getInt(2));
                beanNotificationSqllite.setStatusNotification(poCursor.getInt(3));
                DaoMaestros.this.setObject(beanNotificationSqllite);
            }
        });
        return getObject() != null ? (BeanNotificationSqllite) getObject() : null;
    }

    /**
     * Lists all unread notifications of any type, newest first. Returns an empty list when none
     * exist.
     */
    public List<BeanNotificationSqllite> fnSelectNoReadNotification() {
        Log.i("DaoMaestros", "fnSelectNoReadNotification");

        StringBuilder sql = new StringBuilder();
        final List<BeanNotificationSqllite> loList = new ArrayList<BeanNotificationSqllite>();

        sql.append(" Select "
                + " idNotification, "
                + "bodyNotification, "
                + "typeNotification, "
                + "statusNotification"
                + " from TRNotification");

        sql.append(" where statusNotification");
        sql.append(" = 0 Order by idNotification desc");

        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanNotificationSqllite beanNotificationSqllite = new BeanNotificationSqllite();
                beanNotificationSqllite.setIdNotification(poCursor.getInt(0));
                beanNotificationSqllite.setBodyNotification(poCursor.getString(1));
                beanNotificationSqllite.setTypeNotification(poCursor.getInt(2));
                beanNotificationSqllite.setStatusNotification(poCursor.getInt(3));

                loList.add(beanNotificationSqllite);
            }
        });
        return loList;
    }

    /**
     * Looks up the newest unread notification of type 2 or 4. The bean is created before the query
     * and returned even when nothing matched, so callers get a non-null bean whose fields were
     * never set in that case.
     */
    public BeanNotificationSqllite fnSelectNoReadNotificationService() {
        Log.i("DaoMaestros", "fnSelectNoReadNotificationService");

        StringBuilder sql = new StringBuilder();

        sql.append(" Select "
                + " idNotification, "
                + "bodyNotification, "
                + "typeNotification, "
                + "statusNotification"
                + " from TRNotification");

        sql.append(" where statusNotification");
        sql.append(" = 0"); sql.append(" and");
        sql.append(" ( typeNotification = 2");
        sql.append(" or typeNotification = 4 ) ");
        sql.append("order by idNotification desc Limit 1");

        Log.i("DaoMaestros", "fnSelectNoReadNotificationService SQL : " + sql.toString());

        final BeanNotificationSqllite beanNotificationSqllite = new BeanNotificationSqllite();

        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
               beanNotificationSqllite.setIdNotification(poCursor.getInt(0));
               beanNotificationSqllite.setBodyNotification(poCursor.getString(1));
               beanNotificationSqllite.setTypeNotification(poCursor.getInt(2));
               beanNotificationSqllite.setStatusNotification(poCursor.getInt(3));
            }
        });
        return beanNotificationSqllite;
    }

    /**
     * Returns unread type-2 or type-4 notifications newer than the given id, newest first. For
     * example, with unread ids 5, 8 and 12 and 8 given, only 12 is returned. Returns null if
     * building or running the query throws.
     */
    public List<BeanNotificationSqllite> fnSelectNoReadNotificationServiceAfter(int idNotificationSelected) {

        Log.i("DaoMaestros", "fnSelectNoReadNotificationServiceBefore-> idNotification:" + idNotificationSelected);
        try {

            StringBuilder sql = new StringBuilder();

            sql.append(" Select "
                    + " idNotification, "
                    + "bodyNotification, "
                    + "typeNotification, "
                    + "statusNotification"
                    + " from TRNotification");

            sql.append(" where statusNotification");
            sql.append(" = 0 and ( ");
            sql.append("typeNotification = 2");
            sql.append(" or typeNotification = 4 )");
            sql.append(" and idNotification > ").append(idNotificationSelected);
            sql.append(" Order by idNotification desc");

            final List<BeanNotificationSqllite> loList = new ArrayList<BeanNotificationSqllite>();

            getSQLQuery(sql.toString(), new DAOGestor.RowListener() {

                @Override
                public void setRow(long piPosition, Cursor poCursor) throws Exception {
                    BeanNotificationSqllite beanNotificationSqllite = new BeanNotificationSqllite();
                    beanNotificationSqllite.setIdNotification(poCursor.getInt(0));
                    beanNotificationSqllite.setBodyNotification(poCursor.getString(1));
                    beanNotificationSqllite.setTypeNotification(poCursor.getInt(2));
                    beanNotificationSqllite.setStatusNotification(poCursor.getInt(3));
                    loList.add(beanNotificationSqllite);
                }
            });
            return loList;
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnSelectNoReadNotificationServiceAfter>: " + ex.getMessage());
            return null;

        }
    }

    /**
     * The counterpart for ids lower than the given one. With unread 5, 8 and 12 and 8 given, it
     * returns 5. It has no try block, so exceptions reach the caller.
     */
    public List<BeanNotificationSqllite> fnSelectNoReadNotificationServiceBefore(int idNotificationSelected) {
        Log.i("DaoMaestros", "fnSelectNoReadNotificationServiceBefore-> idNotification:" + idNotificationSelected);
        final List<BeanNotificationSqllite> loList = new ArrayList<BeanNotificationSqllite>();
        getSQLQuery(" Select  " +
                        "idNotification, " +
                        "bodyNotification, " +
                        "typeNotification, " +
                        "statusNotification" +
                        " from TRNotification" +
                        " where statusNotification = 0 and ( typeNotification = 2 or typeNotification = 4 ) and " +
                        "idNotification < " + idNotificationSelected + " Order by idNotification desc",
                new DAOGestor.RowListener() {
                    @Override
                    public void setRow(long piPosition, Cursor poCursor) throws Exception {
                        BeanNotificationSqllite beanNotificationSqllite = new BeanNotificationSqllite();
                        beanNotificationSqllite.setIdNotification(poCursor.getInt(0));
                        beanNotificationSqllite.setBodyNotification(poCursor.getString(1));
                        beanNotificationSqllite.setTypeNotification(poCursor.getInt(2));
                        beanNotificationSqllite.setStatusNotification(poCursor.getInt(3));
                        loList.add(beanNotificationSqllite);
                    }
                });
        return loList;
    }

    /**
     * Marks every TROferta row, services and offers alike, with flagEstado 7. The readers then
     * skip them and fnEliminarOferta can delete them.
     */
    public void fnTerminarAllServicios() {
        Log.v(getClass().getSimpleName(), "fnTerminarAllServicios");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TROferta set flagEstado = 7");
            Log.i(getClass().getSimpleName(), "SQL <fnEliminarOferta>: " + sql.toString());
            executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnEliminarOferta>: " + ex.getMessage());
        }
    }

    /**
     * Sets estado on every conductor row. fnGetEstadoConductor reads it back from the first row.
     */
    public boolean fnUpdEstadoConductor(String estado) {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TRConductor ");
            sql.append("SET estado = ").append(sqlText(estado));

            Log.i(getClass().getSimpleName(), "SQL <fnUpdEstadoConductor>: " + sql.toString());

            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnUpdEstadoConductor>: " + ex.getMessage());
            return false;
        }
    }


    /**
     * Records the id of the service in progress on every conductor row. subGuardarServicioUOferta
     * sets it whenever it stores a service.
     */
    public boolean fnUpdIdSerEnCursoConductor(int idServicioEnCurso) {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TRConductor ");
            sql.append("SET idServicioEnCurso = ").append(idServicioEnCurso);

            Log.i(getClass().getSimpleName(), "SQL <fnUpdIdSerEnCursoConductor>: " + sql.toString());

            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnActualizarIdServicio>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Updates only the status column of one notification, matched by idNotification, for example
     * to leave the unread state 0.
     */
    public boolean fnUpdateNotificationStatus(BeanNotificationSqllite pBeanNotificationSqllite) {

        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" UPDATE TRNotification SET ");
            sql.append("statusNotification = ")
                    .append(pBeanNotificationSqllite.getStatusNotification());
            sql.append(" where idNotification =")
                    .append(pBeanNotificationSqllite.getIdNotification());
            Log.i(getClass().getSimpleName(), "SQL <fnUpdateNotificationStatus>: " + sql.toString());

            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnUpdateNotificationStatus>: " + ex.getMessage());
            return false;
        }

    }

    /**
     * Writes 1 or 0 into the backup flag of every conductor row. fnVerUseServerBackup reads it
     * back.
     */
    public boolean fnUpdateUseServerBackUp(boolean useServerBackUp) {
        try {
            StringBuilder sql = new StringBuilder();
            sql.append(" UPDATE TRConductor SET ");

            if (useServerBackUp) {
                sql.append(" useServerBackup = 1");
            } else {
                sql.append(" useServerBackUp = 0");
            }

            Log.i(getClass().getSimpleName(), "SQL <fnUpdateUseServerBackUp>: " + sql.toString());
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnUpdateUseServerBackUp>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Runs no query and returns an empty string.
     */
    public String fnVerCompanyConductor() {
        Log.i("DaoMaestros", "fnVerCompanyConductor");

        return "";
    }


    /**
     * Stores the preferred navigation app setting. The table is emptied first, so it holds at most
     * this one row.
     */
    public boolean fnGrabarConfigMapaNavegacion(String packageApps) {
        Log.i("DaoMaestros", "fnGrabarConfigMapaNavegacion");
        try {
            deleteTRMapaNavegacion();
            StringBuffer sql = new StringBuffer();
            sql.append("INSERT INTO TRMapaNavegacion (mapValue) ");
            sql.append("VALUES (");
            sql.append(sqlText(packageApps)).append(")");

            Log.i(getClass().getSimpleName(), "SQL <fnGrabarConfigMapaNavegacion>: " + sql.toString());
            return executeSQLQuery(sql.toString());
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <fnGrabarConfigMapaNavegacion>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Returns the stored navigation setting, or an empty string when none has been saved.
     */
    public String fnGetConfigMapaNavegacion() {
        Log.i("DaoMaestros", "fnGetConfigMapaNavegacion");
        StringBuilder query = new StringBuilder();
        query.append(" SELECT mapValue FROM TRMapaNavegacion LIMIT 1");
        setObject(null);

        getSQLQuery(query.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                DaoMaestros.this.setObject(poCursor.getString(0));
            }
        });
        Object object = getObject();
        return object == null ? "" : (String) object;
    }


    /**
     * Clears TRMapaNavegacion. Errors are printed and logged, not passed to the caller.
     */
    public void deleteTRMapaNavegacion() {
        Log.d(getClass().getSimpleName(), "deleteTRMapaNavegacion");
        try {
            Log.d(getClass().getSimpleName(), "deleteTRMapaNavegacion DELETE FROM TRMapaNavegacion");
            executeSQLQuery("DELETE FROM TRMapaNavegacion");
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(getClass().getSimpleName(), "Error SQL <deleteTRMapaNavegacion>: " + ex.getMessage());
        }
    }

    /**
     * Loads one destination by idDestino, but only while it is unprocessed. The bean is created
     * before the query, so a processed or unknown id returns a bean whose fields were never filled
     * from the database rather than null.
     */
    public BeanDestino fnVerDestino(int idDestino) {
        Log.i("DaoMaestros", "fnNextDestino");
        StringBuilder sql = new StringBuilder();

        sql.append(" Select "
                + " destinoLat, "
                + "destinoLong, "
                + "dirDestino, "
                + "dirDestinoNumero, "
                + "dirOrigen, "
                + "dirOrigenNumero, "
                + "idDestino, "
                + "idServicio, "
                + "origenLat, "
                + "origenLong, "
                + "tarifa, "
                + "zonaDestino, "
                + "zonaOrigen, "
                + "flagProcesada, "
                + "referencia, "
                + "msjConductor, "
                + "numeroContacto, "
                + "pasajero, "
                + "instruccion from TRDestino ");

        sql.append(" where flagProcesada = 0 and ");
        sql.append("idDestino = ").append(idDestino);

        Log.i(getClass().getSimpleName(), "SQL <fnVerDestino>: " + sql.toString());

        final BeanDestino bean = new BeanDestino();
        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                bean.setDestinoLat(poCursor.getDouble(0));
                bean.setDestinoLong(poCursor.getDouble(1));
                bean.setDirDestino(poCursor.getString(2));
                bean.setDirDestinoNumero(poCursor.getString(3));
                bean.setDirOrigen(poCursor.getString(4));
                bean.setDirOrigenNumero(poCursor.getString(5));
                bean.setIdDestino(poCursor.getInt(6));
                bean.setIdServicio(poCursor.getInt(7));
                bean.setOrigenLat(poCursor.getDouble(8));
                bean.setOrigenLong(poCursor.getDouble(9));
                bean.setTarifa(poCursor.getDouble(10));
                bean.setZonaDestino(poCursor.getInt(11));
                bean.setZonaOrigen(poCursor.getInt(12));
                bean.setFlagProcesada(poCursor.getInt(13));
                bean.setReferencia(poCursor.getString(14));
                bean.setMsjConductor(poCursor.getString(15));
                bean.setNumeroContacto(poCursor.getString(16));
                bean.setPasajero(poCursor.getString(17));
                bean.setInstruccion(poCursor.getString(18));
            }
        });
        return bean;
    }

    /**
     * Reads the next unprocessed stop of a service, the lowest idDestino with flagProcesada 0. It
     * uses the same rule as fnActualizarCabeceraServicio but returns a bean that is never null,
     * left unfilled when the service has no pending stop.
     */
    public BeanDestino fnVerDestinoSiguiente(int idServicio) {
        Log.i("DaoMaestros", "fnNextDestino");
        StringBuilder sql = new StringBuilder();

        sql.append(" Select "
                + " destinoLat, "
                + "destinoLong, "
                + "dirDestino, "
                + "dirDestinoNumero, "
                + "dirOrigen, "
                + "dirOrigenNumero, "
                + "idDestino, "
                + "idServicio, "
                + "origenLat, "
                + "origenLong, "
                + "tarifa, "
                + "zonaDestino, "
                + "zonaOrigen, "
                + "flagProcesada, "
                + "referencia, "
                + "pasajero, "
                + "numeroContacto from TRDestino ");

        sql.append(" where flagProcesada = 0");
        sql.append(" and idServicio = ").append(idServicio).append(" ");
        sql.append("Order by idDestino ASC Limit 1 ");

        Log.i(getClass().getSimpleName(), "SQL <fnVerDestinoSiguiente>: " + sql.toString());

        final BeanDestino bean = new BeanDestino();
        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {
            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                bean.setDestinoLat(poCursor.getDouble(0));
                bean.setDestinoLong(poCursor.getDouble(1));
                bean.setDirDestino(poCursor.getString(2));
                bean.setDirDestinoNumero(poCursor.getString(3));
                bean.setDirOrigen(poCursor.getString(4));
                bean.setDirOrigenNumero(poCursor.getString(5));
                bean.setIdDestino(poCursor.getInt(6));
                bean.setIdServicio(poCursor.getInt(7));
                bean.setOrigenLat(poCursor.getDouble(8));
                bean.setOrigenLong(poCursor.getDouble(9));
                bean.setTarifa(poCursor.getDouble(10));
                bean.setZonaDestino(poCursor.getInt(11));
                bean.setZonaOrigen(poCursor.getInt(12));
                bean.setFlagProcesada(poCursor.getInt(13));
                bean.setReferencia(poCursor.getString(14));
                bean.setPasajero(poCursor.getString(15));
                bean.setNumeroContacto(poCursor.getString(16));
            }
        });
        return bean;

    }

    /**
     * Like fnObtenerDestinos but selects fewer columns, stopping at referencia. Instruction,
     * contact and passenger stay at the values setDefaults gives. It reuses the same lstDestinoX
     * field.
     */
    public List<BeanDestino> fnVerDestinos(int idServicio) {
        Log.i("DaoMaestros", "fnVerDestinos");
        lstDestinoX = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        sql.append(" Select "
                + " destinoLat, "
                + "destinoLong, "
                + "dirDestino, "
                + "dirDestinoNumero, "
                + "dirOrigen, "
                + "dirOrigenNumero, "
                + "idDestino, "
                + "idServicio, "
                + "origenLat, "
                + "origenLong, "
                + "tarifa, "
                + "zonaDestino, "
                + "zonaOrigen, "
                + "flagProcesada"
                + ", "
                + "referencia from TRDestino ");

        sql.append(" wHERE idServicio = ").append(idServicio).append(" ");

        Log.i(getClass().getSimpleName(), "SQL <fnVerDestinos>: " + sql.toString());

        getSQLQuery(sql.toString(), new DAOGestor.RowListener() {

            @Override
            public void setRow(long piPosition, Cursor poCursor) throws Exception {
                BeanDestino bean = new BeanDestino();
                bean.setDefaults();
                bean.setDestinoLat(poCursor.getDouble(0));
                bean.setDestinoLong(poCursor.getDouble(1));
                bean.setDirDestino(poCursor.getString(2));
                bean.setDirDestinoNumero(poCursor.getString(3));
                bean.setDirOrigen(poCursor.getString(4));
                bean.setDirOrigenNumero(poCursor.getString(5));
                bean.setIdDestino(poCursor.getInt(6));
                bean.setIdServicio(poCursor.getInt(7));
                bean.setOrigenLat(poCursor.getDouble(8));
                bean.setOrigenLong(poCursor.getDouble(9));
                bean.setTarifa(poCursor.getDouble(10));
                bean.setZonaDestino(poCursor.getInt(11));
                bean.setZonaOrigen(poCursor.getInt(12));
                bean.setFlagProcesada(poCursor.getInt(13));
                bean.setReferencia(poCursor.getString(14));
                lstDestinoX.add(bean);
            }
        });

        return lstDestinoX;
    }

    /**
     * Reads the backup flag of the first conductor row. An empty table, a value other than 1, or
     * an exception all give false.
     */
    public boolean fnVerUseServerBackup() {
        Log.i("DaoMaestros", "fnVeruseServerBackup");
        try {
            Log.i(getClass().getSimpleName(), "SQL <fnVeruseServerBackup Select  useServerBackup from TRConductor  Order by idConductor ASC Limit 1 ");

            final ArrayList<Integer> loList = new ArrayList<Integer>();
            getSQLQuery(" Select  useServerBackup from TRConductor  Order by idConductor ASC Limit 1 ",
                    new DAOGestor.RowListener() {
                        @Override
                        public void setRow(long piPosition, Cursor poCursor) throws Exception {
                            int valor = poCursor.getInt(0);
                            loList.add(valor);
                        }
                    });

            boolean bValor = false;
            if (!loList.isEmpty()) {

                if (loList.get(0) == 1) {
                    bValor = true;
                }

            }
            return bValor;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Binds the fare as a parameter through SQLiteDatabase.execSQL instead of building it into the
     * string. With no WHERE, every TROferta row gets the same totalServicio.
     */
    public void guardarTarifaPactada(float totalServicio) {
        Log.i(getClass().getSimpleName(), "guardarTarifaPactada");
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("UPDATE TROferta set totalServicio = ?");
            Log.i(getClass().getSimpleName(), "SQL <guardarTarifaPactada>: " + sql.toString());
            getDatabase().execSQL(sql.toString(), new Object[]{totalServicio});
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL <guardarTarifaPactada>: " + ex.getMessage());
        }
    }

    /**
     * Replaces the work-mode catalogue: the table is dropped and recreated, then the list is
     * inserted in one batch. An empty list leaves the table empty.
     */
    public boolean fnGrabarModalidadTrabajo(List<BeanModalidadTrabajo> lstModalidadTrabajo) {
        try {
            this.dropAndCreateTable("TRModalidadTrabajo", SQL_CREATE_MODALIDADTRABAJO);
            List<String> lisSql = new ArrayList<String>();
            for (BeanModalidadTrabajo bean : lstModalidadTrabajo) {
                StringBuffer sql = new StringBuffer();
                sql.append("INSERT INTO TRModalidadTrabajo (");
                sql.append("idModalidadTrabajo, ");
                sql.append("descripcion) ");
                sql.append("VALUES (");
                sql.append(bean.getIdModalidadTrabajo()).append(",");
                sql.append(sqlText(bean.getDescripcion()));
                sql.append(")");
                lisSql.add(sql.toString());
            }

            Log.i(getClass().getSimpleName(), "SQL <fnGrabarModalidadTrabajo>: " + lisSql.toString());
            return executeSQLBatch(lisSql);
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Error SQL<fnGrabarModalidadTrabajo>" + ex.getMessage());
            return false;
        }
    }

    /**
     * Returns the work-mode description for an id, or an empty string when the id is absent.
     */
    public String fnNameModalidadTrabajo(int idModalidadTrabajo) {
        Log.d(getClass().getSimpleName(), "fnNameTipoPago.idModalidadTrabajo[" + idModalidadTrabajo + "]");
        StringBuilder query = new StringBuilder();
        query.append(" SELECT descripcion ");
        query.append(" FROM TRModalidadTrabajo");
        query.append(" WHERE idModalidadTrabajo =").append(idModalidadTrabajo);
        setObject(null);

        getSQLQuery(query.toString(),
                new RowListener() {
                    @Override
                    public void setRow(long pos, Cursor cursor) throws Exception {
                        DaoMaestros.this.setObject(cursor.getString(0));
                    }
                });

        Object object = getObject();
        return object == null ? "" : (String) object;
    }

    /**
     * Stores a service or an offer received from outside together with its destinations. A service
     * ('S') first clears all stored services and their stops, then updates the row if one exists
     * for the id or inserts it, and points the conductor at it. An offer ('O') is refused when it
     * is the conductor's current service, and is otherwise updated or inserted. Any other kind
     * returns false.
     */
    public boolean subGuardarServicioUOferta(BeanServicioOferta beanServicioOferta, String SERVICIOUOFERTA) {

        List<BeanDestino> beanDestinoList = beanServicioOferta.getBeanDestinoList();
        // The destination list is sorted in place with BeanDestino as the comparator, so the
        // bean's own list is reordered before the stops are numbered.
        beanDestinoList = subOrderLsit(beanDestinoList);

        try {

            Log.i(getClass().getSimpleName(), "JSON beanServicioOferta :" + BeanMapper.toJson(beanServicioOferta));
            // The kind is set on the bean before any write, so the INSERT or UPDATE stores S or O
            // for this row.
            beanServicioOferta.setServicioUOferta(SERVICIOUOFERTA);
            if (SERVICIOUOFERTA.equalsIgnoreCase("S")) {

                // All existing services and their destinations are removed first. Only an offer
                // row with the same id can still exist after this, and fnIfExistServicioUOferta2
                // detects it.
                fnDeleteAllServicioWithDestiny();

                if (fnIfExistServicioUOferta2( beanServicioOferta.getIdServicio()) > 0) {
                    Log.i(getClass().getSimpleName(), " ACTUALIZANDO SERVICIO ");
                    // Old stops of this id are cleared before the list is rewritten, so the stored
                    // numeroDestino values run 1, 2, 3 without gaps.
                    fnBorrarDestinos(beanServicioOferta.getIdServicio());

                    int cont = 0;
                    for (BeanDestino beanDestino : beanDestinoList) {
                        beanDestino.setDefaults();
                        cont++;
                        Log.i(getClass().getSimpleName(), "INSERTANDO DESTINO " + cont);
                        beanDestino.setNumeroDestino(cont);
                        fnGrabarDestino(beanDestino);
                    }

                    // The conductor's idServicioEnCurso is set to this service. The offer branch
                    // below compares against the same id.
                    fnUpdIdSerEnCursoConductor(beanServicioOferta.getIdServicio());

                    return fnActualizarServicioUOferta(beanServicioOferta);
                }else {

                    int cont = 0;
                    for (BeanDestino beanDestino : beanDestinoList) {
                        beanDestino.setDefaults();
                        cont++;
                        Log.i(getClass().getSimpleName(), "INSERTANDO DESTINO UPD " + cont);

                        // Stops before the service's current destination are stored as processed.
                        // For example, with the service at destination 42 and stops 40, 41, 42 and
                        // 43, stops 40 and 41 get 1 and stops 42 and 43 get 0.
                        // fnVerDestinoSiguiente then returns 42 next.
                        if (beanServicioOferta.getIdDestino() > beanDestino.getIdDestino()) {
                            beanDestino.setFlagProcesada(1);
                        } else {
                            beanDestino.setFlagProcesada(0);
                        }
                        beanDestino.setNumeroDestino(cont);
                        fnGrabarDestino(beanDestino);
                    }

                    fnUpdIdSerEnCursoConductor(beanServicioOferta.getIdServicio());

                    // A new service goes through fnGrabarServicioUOferta, which drops and
                    // recreates TROferta, so stored offers are cleared along with it.
                    return fnGrabarServicioUOferta(beanServicioOferta);
                }

            } else if (SERVICIOUOFERTA.equalsIgnoreCase("O")) {

                // An offer whose id is the conductor's current service is not stored, so the
                // service row is not replaced by the offer.
                if (ApplicationClass.getInstance().getCurrentConductor().getIdServicioEnCurso() == beanServicioOferta.getIdServicio()) {
                    return false;
                }

                // The existence check here is limited to offers of this id that are not closed, so
                // it only updates a row already stored as an offer.
                if (fnIfExistServicioUOferta(SERVICIOUOFERTA, beanServicioOferta.getIdServicio()) > 0) {

                    fnBorrarDestinos(beanServicioOferta.getIdServicio());

                    int cont = 0;
                    for (BeanDestino beanDestino : beanDestinoList) {
                        beanDestino.setDefaults();
                        cont++;
                        beanDestino.setNumeroDestino(cont);
                        fnGrabarDestino(beanDestino);
                    }

                    // Existing offer: the destinations were rewritten above and the row is updated
                    // in place, so no other rows are affected.
                    return fnActualizarServicioUOferta(beanServicioOferta);
                } else {

                    int cont = 0;
                    for (BeanDestino beanDestino : beanDestinoList) {
                        beanDestino.setDefaults();
                        cont++;
                        beanDestino.setNumeroDestino(cont);
                        fnGrabarDestino(beanDestino);
                    }

                    // New offer: inserting goes through fnGrabarServicioUOferta, which rebuilds
                    // TROferta, so any service or other offer stored before is removed.
                    return fnGrabarServicioUOferta(beanServicioOferta);
                }

            } else {
                Log.e(getClass().getSimpleName(), "Error SERVICIOUOFERTA_OFERTA <subGuardarServicioUOferta>: El campo servicioUOferta es diferente de S u O");
            }

            return false;
        } catch (Exception ex) {
            // The exception goes to Crashlytics as a recorded non-fatal, not just a log line, and
            // the caller gets false.
            FirebaseCrashlytics.getInstance().recordException(ex);
            Log.e(getClass().getSimpleName(), "Error SQL <subGuardarServicioUOferta>: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Sorts the given list in place with BeanDestino as the Comparator and returns that same list
     * object.
     */
    private List<BeanDestino> subOrderLsit(List<BeanDestino> beanDestinoList) {
        Collections.sort(beanDestinoList, new BeanDestino());
        return beanDestinoList;
    }

    /**
     * Drops the table if it exists, then runs the given CREATE statement. Any rows are lost. If
     * the drop or the create throws, the exception is only logged, so a later insert can still
     * meet the old table or no table.
     */
    public void dropAndCreateTable(String tabla, String SQL_QUERY) {
        String mensaje = "SQL <dropAndCreate" + tabla + ">: ";
        Log.d(getClass().getSimpleName(), mensaje);
        try {

            StringBuffer sql_trmaestro = new StringBuffer();
            sql_trmaestro.append(" DROP TABLE IF EXISTS ").append(tabla);
            Log.d(getClass().getSimpleName(), mensaje + sql_trmaestro.toString());
            executeSQLQuery(sql_trmaestro.toString());

            StringBuffer sql_CREATE = new StringBuffer();
            sql_CREATE.append(SQL_QUERY);
            Log.d(getClass().getSimpleName(), mensaje + sql_CREATE.toString());
            executeSQLQuery(sql_CREATE.toString());

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(getClass().getSimpleName(), "Error_INSERTAR_SQL " + mensaje + ex.getMessage());
        }
    }

    /**
     * Runs statements built elsewhere as one batch and logs them as JSON. On an exception the
     * optional callback receives it. A null callback is allowed, and the method then returns
     * false.
     */
    public boolean fnExecuteSqlBatch(List<String> listSQL, INotifyError iNotifyError) {
        try {
            String jsonStr = BeanMapper.toJson(listSQL);
            Log.d(getClass().getSimpleName(), "fnExecuteSqlBatch"+jsonStr);
            return executeSQLBatch(listSQL);
        } catch (Exception ex) {
            if (iNotifyError != null) iNotifyError.sendError(ex);
            ex.printStackTrace();
            Log.d(getClass().getSimpleName(), "Error SQL <fnExecuteSqlBatch>: " + ex.getMessage());
        }
        return false;
    }

    /**
     * Returns the first plaza of a zone, or null when the zone has none or the query throws.
     */
    public BeanPlaza fnGetPlaza(int idZona) {
        Log.d("...", "fnSelectPlaza");
        BeanPlaza  lPlaza = null;
        try {
            String SQL_PLAZA_WHERE = " where idZona=" + idZona;
            final ArrayList<BeanPlaza> loList = new ArrayList<BeanPlaza>();

            getSQLQuery(" Select " +
                            "idPlaza, " +
                            "idZona, " +
                            "nombre" +
                            " from GRPlazas" +
                            SQL_PLAZA_WHERE,
                    new RowListener() {
                        @Override
                        public void setRow(long piPosition, Cursor poCursor) {
                            BeanPlaza log = new BeanPlaza();
                            log.setIdPlaza(poCursor.getInt(0));
                            log.setIdZona(poCursor.getInt(1));
                            log.setNombre(poCursor.getString(2));
                            loList.add(log);
                        }
                    });
            return loList.size() == 0 ? lPlaza : loList.get(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * Lists all stops of a plaza with coordinates, name, description and image URL. Unlike
     * fnGetPlaza there is no try block, so exceptions reach the caller.
     */
    public ArrayList<BeanParadero> fnGetAllParaderos(int idPlaza) {
        Log.d("...", "fnSelectPlaza");

            String SQL_PLAZA_WHERE = " where idPlaza=" + idPlaza;
            final ArrayList<BeanParadero> loList = new ArrayList<BeanParadero>();
            getSQLQuery(" Select " +
                            "idParadero, " +
                            "idPlaza, " +
                            "latitud, " +
                            "longitud, " +
                            "nombre, " +
                            "descripcion, " +
                            "urlImagen" +
                            " from GRParaderos" +
                            SQL_PLAZA_WHERE,
                    new RowListener() {
                        @Override
                        public void setRow(long piPosition, Cursor poCursor) {
                            BeanParadero log = new BeanParadero();
                            log.setIdParadero(poCursor.getInt(0));
                            log.setIdPlaza(poCursor.getInt(1));
                            log.setLatitud(poCursor.getDouble(2));
                            log.setLongitud(poCursor.getDouble(3));
                            log.setNombre(poCursor.getString(4));
                            log.setDescripcion(poCursor.getString(5));
                            log.setUrlImagen(poCursor.getString(6));
                            loList.add(log);
                        }
                    });

            if(!loList.isEmpty()) {
                Log.i(getClass().getSimpleName(), "fnAllParaderos_MAESTROS" + BeanMapper.toJson(loList));
            }

            return loList;
    }


    /**
     * Same rule as fnObtnerParametroBoolean: only a stored value of exactly 1 gives true, and a
     * missing name gives false.
     */
    public boolean fnGetParameterFromMasterBoolean(String pName) {
        Log.d(getClass().getSimpleName(), "fnGetParameterFromMaster");
        boolean valor = false;
        try {
            String SQL_WHERE = " Where nombreParametro = " + sqlText(pName);
            setObject(false);

            StringBuilder query = new StringBuilder();
            query.append(" Select valorParametro From TRParametro");
            query.append(SQL_WHERE);

            getSQLQuery(query.toString(), new RowListener() {

                @Override
                public void setRow(long piPosition, Cursor poCursor) throws Exception {
                    DaoMaestros.this.setObject(poCursor.getString(0).equals("1"));
                }
            });

            valor = getObject() != null ? (Boolean) getObject() : false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return valor;
    }

    /**
     * Schema used when fnConductorGuardar rebuilds TRConductor. Most columns are not null, so the
     * insert depends on every such field producing a value; sqlText turns a null into the text
     * null, which still satisfies the constraint.
     */
    private String getSQLQueryCreateTRConductor() {
        StringBuilder SQL_CREATE = new StringBuilder();
        SQL_CREATE.append("CREATE TABLE TRConductor (");
        SQL_CREATE.append("  idConductor varchar(100) not null,");
        SQL_CREATE.append(" idMovil varchar(100) not null,");
        SQL_CREATE.append(" idEmpresaTaxi integer not null,");
        SQL_CREATE.append(" estrellas double not null,");
        SQL_CREATE.append(" puntuacion double not null,");
        SQL_CREATE.append(" enTurno integer not null,");
        SQL_CREATE.append(" nombreCompleto varchar(100) not null,");
        SQL_CREATE.append(" telefonoMovil varchar(100) not null,");
        SQL_CREATE.append(" activacion varchar(100) not null,");
        SQL_CREATE.append(" horaInicioGps varchar(100) not null,");
        SQL_CREATE.append(" horaFinGps varchar(100) not null,");
        SQL_CREATE.append(" turno varchar(100) not null,");
        SQL_CREATE.append(" idServicioEnCurso integer not null,");
        SQL_CREATE.append(" fecHoraIniGps varchar(100),");
        SQL_CREATE.append(" fecHoraFinGps varchar(100),");
        SQL_CREATE.append(" useServerBackup integer not null,");
        SQL_CREATE.append(" marca varchar(100),");
        SQL_CREATE.append(" color varchar(100),");
        SQL_CREATE.append(" placa varchar(100),");
        SQL_CREATE.append(" estado varchar(100),");
        SQL_CREATE.append(" company integer,");
        SQL_CREATE.append(" I001_TipoVehiculo integer,");
        SQL_CREATE.append(" I019_ModalidadTrabajo integer,");
        SQL_CREATE.append(" nombres varchar(100) not null");
        SQL_CREATE.append(" )");
        return SQL_CREATE.toString();
    }

    /**
     * A schema for TRMensajes with the same six columns that fnGrabarMensajeEntrante writes and
     * the message readers select.
     */
    private String getSQLQueryCreateTRMensajes() {
        StringBuilder SQL_CREATE = new StringBuilder();
        SQL_CREATE.append("CREATE TABLE TRMensajes (");
        SQL_CREATE.append("  idMensaje integer,");
        SQL_CREATE.append("  tipoMensaje integer not null,");
        SQL_CREATE.append("  cuerpoMensaje varchar(200) not null,");
        SQL_CREATE.append(" fechaHora varchar(200) not null,");
        SQL_CREATE.append("  aeropuerto integer,");
        SQL_CREATE.append(" idRespuestaLlamado integer");
        SQL_CREATE.append(")");
        return SQL_CREATE.toString();
    }

    /**
     * Two-column schema that fnGrabarModalidadTrabajo recreates before inserting.
     */
    private String getSQLQueryCreateTRModalidadTrabajo() {
        StringBuilder SQL_CREATE = new StringBuilder();
        SQL_CREATE.append("CREATE TABLE TRModalidadTrabajo (");
        SQL_CREATE.append("  idModalidadTrabajo integer not null,");
        SQL_CREATE.append(" descripcion varchar(100) not null");
        SQL_CREATE.append(")");
        return SQL_CREATE.toString();
    }

    /**
     * TROferta schema. servicioUOferta is declared integer but receives 'S' or 'O'. SQLite's type
     * affinity keeps such text as text, so the comparisons with 'S' and 'O' in the queries still
     * match.
     */
    private String getSQLQueryCreateTROferta() {
        StringBuilder SQL_CREATE = new StringBuilder();
        SQL_CREATE.append("CREATE TABLE TROferta (");
        SQL_CREATE.append("  idServicio integer not null,");
        SQL_CREATE.append(" idCliente integer not null,");
        SQL_CREATE.append(" idEmpresa integer not null,");
        SQL_CREATE.append(" idTipoPago integer not null,");
        SQL_CREATE.append(" dirDestino varchar(100) not null,");
        SQL_CREATE.append(" dirOrigen varchar(100) not null,");
        SQL_CREATE.append(" dirOrigenNumero varchar(100) not null,");
        SQL_CREATE.append(" dirDestinoNumero varchar(100),");
        SQL_CREATE.append(" byteTipoServicio integer not null,");
        SQL_CREATE.append(" origenLatitud double not null,");
        SQL_CREATE.append(" origenLongitud double not null,");
        SQL_CREATE.append(" destinoLatitud double not null,");
        SQL_CREATE.append(" destinoLongitud double not null,");
        SQL_CREATE.append(" referencia varchar(100),");
        SQL_CREATE.append(" refDestino varchar(100),");
        SQL_CREATE.append(" celular varchar(100) not null,");
        SQL_CREATE.append(" totalServicio double not null,");
        SQL_CREATE.append(" flagEstado integer not null,");
        SQL_CREATE.append(" nombreCompleto varchar(200) not null,");
        SQL_CREATE.append(" tipoCliente varchar(1) not null,");
        SQL_CREATE.append(" nomEmpresa varchar(200) not null,");
        SQL_CREATE.append(" cantidadServiciosCliente varchar(100),");
        SQL_CREATE.append(" distancia double not null,");
        SQL_CREATE.append(" tiempo integer not null,");
        SQL_CREATE.append(" dtfechaServicio varchar(19) not null,");
        SQL_CREATE.append(" servicioUOferta integer not null,");
        SQL_CREATE.append(" monto double not null,");
        SQL_CREATE.append(" idDestino integer not null,");
        SQL_CREATE.append(" multidestino integer not null,");
        SQL_CREATE.append(" anticipada integer not null,");
        SQL_CREATE.append(" numeroVuelo varchar(200) not null,");
        SQL_CREATE.append(" procedencia varchar(200) not null,");
        SQL_CREATE.append(" lineaAerea varchar(200) not null,");
        SQL_CREATE.append(" pasajero varchar(200) not null,");
        SQL_CREATE.append(" obsCliente varchar(200) not null,");
        SQL_CREATE.append(" centroCostoCodigo varchar(200) not null,");
        SQL_CREATE.append(" ruc varchar(200),");
        SQL_CREATE.append(" razonSocial varchar(200),");
        SQL_CREATE.append(" numeroContacto varchar(200),");
        SQL_CREATE.append(" clienteCargo varchar(200),");
        SQL_CREATE.append(" modoreserva integer,");
        SQL_CREATE.append(" edadAsiento varchar(200),");
        SQL_CREATE.append(" currencySymbol varchar(10),");
        SQL_CREATE.append(" formaCalculo varchar(10),");
        SQL_CREATE.append(" tiempoEspera integer,");
        SQL_CREATE.append(" tarifaPlana integer,");
        SQL_CREATE.append(" observacionInterna varchar(200),");
        SQL_CREATE.append(" pausarServicio integer,");
        SQL_CREATE.append(" promociones double,");
        SQL_CREATE.append(" anticipadoAlMomento integer,");
        SQL_CREATE.append(" continuarServicio integer,");
        SQL_CREATE.append(" tipoReserva varchar,");
        SQL_CREATE.append(" promocion integer,");
        SQL_CREATE.append(" distanciaUbicado integer,");
        SQL_CREATE.append(" distanciaInicio integer,");
        SQL_CREATE.append(" totalPeaje double,");
        SQL_CREATE.append(" totalParqueo double,");
        SQL_CREATE.append(" idMotivoCierreDesplazamiento integer,");
        SQL_CREATE.append(" isCerrarDesplazamiento integer,");
        SQL_CREATE.append(" totalOtro double,");
        SQL_CREATE.append(" cortesia varchar(10),");
        SQL_CREATE.append(" comisionEscalonada varchar(10),");
        SQL_CREATE.append(" isServicioPorHora integer ,");
        SQL_CREATE.append(" dsctoAeropuerto double,");
        SQL_CREATE.append(" recargoHorario double,");
        SQL_CREATE.append(" recargoReserva double,");
        SQL_CREATE.append(" bonoConductor varchar(200),");
        SQL_CREATE.append(" instruccion varchar(200),");
        SQL_CREATE.append(" i056_compania integer,");
        SQL_CREATE.append(" isPlaya integer,");
        SQL_CREATE.append(" ATO_VUELO_LATAM varchar(200),");
        SQL_CREATE.append(" cantidadPasajeros integer,");
        SQL_CREATE.append(" tipoDeServicio varchar(200),");
        SQL_CREATE.append(" isPoolCorporativo integer,");
        SQL_CREATE.append(" cantidadPasajerosAbordo integer,");
        SQL_CREATE.append(" tarifaBase double not null,");
        SQL_CREATE.append(" isBolsaCortesia integer,");
        SQL_CREATE.append(" tEspera varchar(10)");
        SQL_CREATE.append(" )");
        return SQL_CREATE.toString();
    }

    /**
     * TRTracking schema matching the columns fnGrabarTracking inserts and fnSelPendientesTracking
     * reads. Coordinates and speed are text columns.
     */
    public String getSQLQueryCreateTRTracking() {
        StringBuilder SQL_CREATE = new StringBuilder();
        SQL_CREATE.append("CREATE TABLE TRTracking (");
        SQL_CREATE.append("  id integer not null,");
        SQL_CREATE.append(" idConductor varchar(100) not null,");
        SQL_CREATE.append(" idServicio integer not null,");
        SQL_CREATE.append(" latitud varchar(100) not null,");
        SQL_CREATE.append(" longitud varchar(100) not null,");
        SQL_CREATE.append(" dtfecha varchar(100) not null,");
        SQL_CREATE.append(" fechaMovil varchar(100) not null,");
        SQL_CREATE.append(" senial integer not null,");
        SQL_CREATE.append(" bateria varchar(100) not null,");
        SQL_CREATE.append(" mockup integer not null,");
        SQL_CREATE.append(" estadoConductor integer not null,");
        SQL_CREATE.append(" velocidad varchar(100) not null,");
        SQL_CREATE.append(" ultimaposicion varchar(100),");
        SQL_CREATE.append(" idNotificacion integer not null");
        SQL_CREATE.append(")");
        return SQL_CREATE.toString();
    }

    /**
     * Wraps the value in single quotes and doubles any quotes inside it with Android's
     * DatabaseUtils.sqlEscapeString. For example, O'Neil becomes 'O''Neil'. A null is first turned
     * into the string null by String.valueOf, so it is stored as text.
     */
    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Writes the bare keyword null for a missing value, giving SQL NULL, and otherwise quotes it
     * as sqlText does.
     */
    private static String sqlValue(Object value) {
        return value == null ? "null" : sqlText(value);
    }

    /**
     * Callback fnExecuteSqlBatch uses to pass a failed batch's exception to the caller.
     */
    public interface INotifyError {
        void sendError(Exception e);
    }
}
