/*
 * Holds one service or offer record with no behavior of its own: ids and result codes, addresses
 * and coordinates, customer, company and flight details, fare amounts, surcharges and discounts,
 * timing and distance figures, flags, and nested lists of destinations and waiting times plus an
 * empalme record. Every accessor stores or returns its field unchanged and checks nothing, so no
 * amount, count or flag is derived from another; the caller keeps them consistent. Unset fields
 * read 0, 0.0, false or null according to their type, and list fields are stored and returned by
 * reference.
 */
package com.fenlero.driver.bean;

import java.util.List;

import pe.com.sielibsdroid.bean.SDBean;

/**
 * A service or offer of the driver, as the server, the push messages and the local table TROferta
 * carry it. servicioUOferta is "S" for a service and "O" for an offer. dtfechaServicio has the
 * form dd/MM/yyyy HH:mm:ss, cortesia and tEspera the form m:s.
 */
public class BeanServicioOferta extends SDBean {

    /**
     * idResultado and resultado carry the server's answer code alongside the record. resultado is
     * text, so compare it with equals rather than ==.
     */
    private int idResultado;
    private String resultado;
    private int idServicio;
    private int idCliente;
    /**
     * Ids here are ints, including idEmpresa and idTipoPago, and an id that is never set reads 0.
     */
    private int idEmpresa;
    private int idTipoPago;
    private int idDestino;
    private int tipoServicio;
    private int flagEstado;
    /**
     * Compare with equals, as in "S".equals(servicioUOferta), which also gives false rather than
     * throwing when the field is null.
     */
    private String servicioUOferta;
    private String dirOrigen;
    private String dirDestino;
    /**
     * Each address has a separate number field, dirOrigenNumero and dirDestinoNumero, and nothing
     * here joins it to dirOrigen or dirDestino.
     */
    private String dirOrigenNumero;
    private String dirDestinoNumero;
    /**
     * Primitive doubles default to 0.0, so a point that was never filled reads as 0, 0 and cannot
     * be told apart from a real value by a null check.
     */
    private double origenLatitud;
    private double origenLongitud;
    private double destinoLatitud;
    private double destinoLongitud;
    private String referencia;
    private String refDestino;
    /**
     * Phone numbers are text, which keeps the leading zeros and any leading + that a numeric type
     * would drop.
     */
    private String celular;
    private String numeroContacto;
    /**
     * totalServicio and monto are separate amounts; setting one leaves the other and the fare
     * parts below unchanged.
     */
    private double totalServicio;
    private double monto;
    private String nombreCompleto;
    private String tipoCliente;
    private String nomEmpresa;
    /**
     * A count kept as text; Integer.parseInt throws NumberFormatException on a null, empty or
     * non-numeric value.
     */
    private String cantidadServiciosCliente;
    /**
     * distancia is a double, while tiempo, distanciaUbicado and distanciaInicio are ints.
     * Assigning a double to one of those ints needs a cast that drops the fraction: (int) 2.9
     * gives 2.
     */
    private double distancia;
    private int tiempo;
    /**
     * To parse, use the pattern dd/MM/yyyy HH:mm:ss, where MM is the month, mm the minute and HH a
     * 0–23 hour.
     */
    private String dtfechaServicio;
    /**
     * multidestino and anticipada are ints here, whereas BeanServicioDet keeps anticipada as a
     * boolean, so copying between the two needs an explicit conversion.
     */
    private int multidestino;
    private int anticipada;
    /**
     * numeroVuelo, procedencia, lineaAerea and pasajero are plain text stored without any format
     * check.
     */
    private String numeroVuelo;
    private String procedencia;
    private String lineaAerea;
    private String pasajero;
    private String obsCliente;
    private String centroCostoCodigo;
    /**
     * ruc and razonSocial are plain text; nothing here checks their length or digits.
     */
    private String ruc;
    private String razonSocial;
    private String clienteCargo;
    /**
     * An int here but a byte in BeanServicioDet. A value above 127 wraps when cast down, so (byte)
     * 130 gives -126.
     */
    private int modoReserva;
    private String edadAsiento;
    private String currencySymbol;
    /**
     * formaCalculo is free text; the bean neither interprets it nor applies it to any amount.
     */
    private String formaCalculo;
    /**
     * alertaEsperaCliente and flagTarifaPlana are int codes rather than booleans, so a test must
     * compare them against a specific value.
     */
    private int alertaEsperaCliente;
    private int flagTarifaPlana;
    /**
     * observacionInterna sits beside obsCliente as a separate text; setting one leaves the other
     * unchanged.
     */
    private String observacionInterna;
    private boolean flagPausarServicio;
    /**
     * promociones is an amount, while promocion below is a separate boolean flag; neither is set
     * from the other.
     */
    private double promociones;
    private String tipoReserva;
    /**
     * Spelled anticipadoAlMomento with an upper-case M, unlike anticipadoAlmomento in
     * BeanServicioDet, so name-based copying will not pair them.
     */
    private boolean anticipadoAlMomento;
    private boolean promocion;
    private int distanciaUbicado;
    private int distanciaInicio;
    /**
     * The toll, parking, other, cargo and courier totals are each stored as given; nothing here
     * adds them into totalServicio or monto.
     */
    private double totalPeaje;
    private double totalParqueo;
    private int idMotivoCierreDesplazamiento;
    /**
     * Several boolean fields carry an is prefix: this one, isServicioPorHora, isPlaya,
     * isBolsaCortesia, isEmpalme and isPreasignado. Their accessors drop that prefix from the
     * property name, as setCerrarDesplazamiento does, so field-based and accessor-based mappers
     * see different names.
     */
    private boolean isCerrarDesplazamiento;
    private double totalOtro;
    /**
     * Held as m:s text. To get seconds, split at the colon, so 2:30 gives 2 * 60 + 30 = 150;
     * tEspera follows the same form.
     */
    private String cortesia;
    private String comisionEscalonada;
    private boolean isServicioPorHora;
    /**
     * dsctoAeropuerto, recargoHorario and recargoReserva are separate doubles; nothing here
     * applies them to tarifaBase or totalServicio.
     */
    private double dsctoAeropuerto;
    private double recargoHorario;
    private double recargoReserva;
    private String bonoConductor;
    private String instruccion;
    private int i056_compania;
    private boolean isPlaya;
    private String ATO_VUELO_LATAM;
    private int cantidadPasajeros;
    /**
     * Nothing here keeps cantidadPasajerosAbordo at or below cantidadPasajeros, so any such limit
     * is for the caller to check.
     */
    private int cantidadPasajerosAbordo;
    private String tipoDeServicio;
    /**
     * An int, unlike the boolean is-prefixed fields, and its accessors keep the prefix:
     * getIsPoolCorporativo and setIsPoolCorporativo.
     */
    private int isPoolCorporativo;
    private double tarifaBase;
    private boolean isBolsaCortesia;
    /**
     * Uses the same m:s text form as cortesia. The accessors are gettEspera and settEspera, with a
     * lower-case t after get and set.
     */
    private String tEspera;
    private boolean isEmpalme;
    private boolean isPreasignado;
    private double totalCarga;
    private double totalCurrier;
    private int continuarServicio;
    /**
     * The list fields hold whatever list reference is set or filled in. None is created here, so
     * they read null until filled.
     */
    private List<BeanDestino> beanDestinoList;
    private List<String> lstTiempoEspera;
    private BeanServicioOfertaEmpalme servEmpalme;

    public int getIdResultado() {
        return idResultado;
    }

    public void setIdResultado(int idResultado) {
        this.idResultado = idResultado;
    }

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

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

    public int getIdDestino() {
        return idDestino;
    }

    public void setIdDestino(int idDestino) {
        this.idDestino = idDestino;
    }

    public int getTipoServicio() {
        return tipoServicio;
    }

    public void setTipoServicio(int tipoServicio) {
        this.tipoServicio = tipoServicio;
    }

    public int getFlagEstado() {
        return flagEstado;
    }

    public void setFlagEstado(int flagEstado) {
        this.flagEstado = flagEstado;
    }

    public String getServicioUOferta() {
        return servicioUOferta;
    }

    public void setServicioUOferta(String servicioUOferta) {
        this.servicioUOferta = servicioUOferta;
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

    public String getDirOrigenNumero() {
        return dirOrigenNumero;
    }

    public void setDirOrigenNumero(String dirOrigenNumero) {
        this.dirOrigenNumero = dirOrigenNumero;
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

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getRefDestino() {
        return refDestino;
    }

    public void setRefDestino(String refDestino) {
        this.refDestino = refDestino;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getNumeroContacto() {
        return numeroContacto;
    }

    public void setNumeroContacto(String numeroContacto) {
        this.numeroContacto = numeroContacto;
    }

    public double getTotalServicio() {
        return totalServicio;
    }

    public void setTotalServicio(double totalServicio) {
        this.totalServicio = totalServicio;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public String getNombreCompleto() {
        return nombreCompleto;
    }

    public void setNombreCompleto(String nombreCompleto) {
        this.nombreCompleto = nombreCompleto;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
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

    public double getDistancia() {
        return distancia;
    }

    public void setDistancia(double distancia) {
        this.distancia = distancia;
    }

    public int getTiempo() {
        return tiempo;
    }

    public void setTiempo(int tiempo) {
        this.tiempo = tiempo;
    }

    public String getDtfechaServicio() {
        return dtfechaServicio;
    }

    /**
     * Stores the text as given with no format check, so a malformed value fails only when someone
     * parses it.
     */
    public void setDtfechaServicio(String dtfechaServicio) {
        this.dtfechaServicio = dtfechaServicio;
    }

    public int getMultidestino() {
        return multidestino;
    }

    public void setMultidestino(int multidestino) {
        this.multidestino = multidestino;
    }

    public int getAnticipada() {
        return anticipada;
    }

    public void setAnticipada(int anticipada) {
        this.anticipada = anticipada;
    }

    public String getNumeroVuelo() {
        return numeroVuelo;
    }

    public void setNumeroVuelo(String numeroVuelo) {
        this.numeroVuelo = numeroVuelo;
    }

    public String getProcedencia() {
        return procedencia;
    }

    public void setProcedencia(String procedencia) {
        this.procedencia = procedencia;
    }

    public String getLineaAerea() {
        return lineaAerea;
    }

    public void setLineaAerea(String lineaAerea) {
        this.lineaAerea = lineaAerea;
    }

    public String getPasajero() {
        return pasajero;
    }

    public void setPasajero(String pasajero) {
        this.pasajero = pasajero;
    }

    public String getObsCliente() {
        return obsCliente;
    }

    public void setObsCliente(String obsCliente) {
        this.obsCliente = obsCliente;
    }

    public String getCentroCostoCodigo() {
        return centroCostoCodigo;
    }

    public void setCentroCostoCodigo(String centroCostoCodigo) {
        this.centroCostoCodigo = centroCostoCodigo;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getClienteCargo() {
        return clienteCargo;
    }

    public void setClienteCargo(String clienteCargo) {
        this.clienteCargo = clienteCargo;
    }

    public int getModoReserva() {
        return modoReserva;
    }

    public void setModoReserva(int modoReserva) {
        this.modoReserva = modoReserva;
    }

    public String getEdadAsiento() {
        return edadAsiento;
    }

    public void setEdadAsiento(String edadAsiento) {
        this.edadAsiento = edadAsiento;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getFormaCalculo() {
        return formaCalculo;
    }

    public void setFormaCalculo(String formaCalculo) {
        this.formaCalculo = formaCalculo;
    }

    public int getAlertaEsperaCliente() {
        return alertaEsperaCliente;
    }

    public void setAlertaEsperaCliente(int alertaEsperaCliente) {
        this.alertaEsperaCliente = alertaEsperaCliente;
    }

    public int getFlagTarifaPlana() {
        return flagTarifaPlana;
    }

    public void setFlagTarifaPlana(int flagTarifaPlana) {
        this.flagTarifaPlana = flagTarifaPlana;
    }

    public String getObservacionInterna() {
        return observacionInterna;
    }

    public void setObservacionInterna(String observacionInterna) {
        this.observacionInterna = observacionInterna;
    }

    public boolean isFlagPausarServicio() {
        return flagPausarServicio;
    }

    public void setFlagPausarServicio(boolean flagPausarServicio) {
        this.flagPausarServicio = flagPausarServicio;
    }

    public double getPromociones() {
        return promociones;
    }

    public void setPromociones(double promociones) {
        this.promociones = promociones;
    }

    public String getTipoReserva() {
        return tipoReserva;
    }

    public void setTipoReserva(String tipoReserva) {
        this.tipoReserva = tipoReserva;
    }

    public boolean isAnticipadoAlMomento() {
        return anticipadoAlMomento;
    }

    public void setAnticipadoAlMomento(boolean anticipadoAlMomento) {
        this.anticipadoAlMomento = anticipadoAlMomento;
    }

    public boolean isPromocion() {
        return promocion;
    }

    public void setPromocion(boolean promocion) {
        this.promocion = promocion;
    }

    public int getDistanciaUbicado() {
        return distanciaUbicado;
    }

    public void setDistanciaUbicado(int distanciaUbicado) {
        this.distanciaUbicado = distanciaUbicado;
    }

    public int getDistanciaInicio() {
        return distanciaInicio;
    }

    public void setDistanciaInicio(int distanciaInicio) {
        this.distanciaInicio = distanciaInicio;
    }

    public double getTotalPeaje() {
        return totalPeaje;
    }

    public void setTotalPeaje(double totalPeaje) {
        this.totalPeaje = totalPeaje;
    }

    public double getTotalParqueo() {
        return totalParqueo;
    }

    public void setTotalParqueo(double totalParqueo) {
        this.totalParqueo = totalParqueo;
    }

    public int getIdMotivoCierreDesplazamiento() {
        return idMotivoCierreDesplazamiento;
    }

    public void setIdMotivoCierreDesplazamiento(int idMotivoCierreDesplazamiento) {
        this.idMotivoCierreDesplazamiento = idMotivoCierreDesplazamiento;
    }

    /**
     * Reads the isCerrarDesplazamiento field; idMotivoCierreDesplazamiento is a separate int that
     * this flag does not set.
     */
    public boolean isCerrarDesplazamiento() {
        return isCerrarDesplazamiento;
    }

    public void setCerrarDesplazamiento(boolean isCerrarDesplazamiento) {
        this.isCerrarDesplazamiento = isCerrarDesplazamiento;
    }

    public double getTotalOtro() {
        return totalOtro;
    }

    public void setTotalOtro(double totalOtro) {
        this.totalOtro = totalOtro;
    }

    public String getCortesia() {
        return cortesia;
    }

    /**
     * Stored without any check of the m:s form.
     */
    public void setCortesia(String cortesia) {
        this.cortesia = cortesia;
    }

    public String getComisionEscalonada() {
        return comisionEscalonada;
    }

    public void setComisionEscalonada(String comisionEscalonada) {
        this.comisionEscalonada = comisionEscalonada;
    }

    public boolean isServicioPorHora() {
        return isServicioPorHora;
    }

    public void setServicioPorHora(boolean isServicioPorHora) {
        this.isServicioPorHora = isServicioPorHora;
    }

    public double getDsctoAeropuerto() {
        return dsctoAeropuerto;
    }

    public void setDsctoAeropuerto(double dsctoAeropuerto) {
        this.dsctoAeropuerto = dsctoAeropuerto;
    }

    public double getRecargoHorario() {
        return recargoHorario;
    }

    public void setRecargoHorario(double recargoHorario) {
        this.recargoHorario = recargoHorario;
    }

    public double getRecargoReserva() {
        return recargoReserva;
    }

    public void setRecargoReserva(double recargoReserva) {
        this.recargoReserva = recargoReserva;
    }

    public String getBonoConductor() {
        return bonoConductor;
    }

    public void setBonoConductor(String bonoConductor) {
        this.bonoConductor = bonoConductor;
    }

    public String getInstruccion() {
        return instruccion;
    }

    public void setInstruccion(String instruccion) {
        this.instruccion = instruccion;
    }

    public int getI056_compania() {
        return i056_compania;
    }

    public void setI056_compania(int i056_compania) {
        this.i056_compania = i056_compania;
    }

    public boolean isPlaya() {
        return isPlaya;
    }

    public void setPlaya(boolean isPlaya) {
        this.isPlaya = isPlaya;
    }

    public String getATO_VUELO_LATAM() {
        return ATO_VUELO_LATAM;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field without this.
     */
    public void setATO_VUELO_LATAM(String aTO_VUELO_LATAM) {
        ATO_VUELO_LATAM = aTO_VUELO_LATAM;
    }

    public int getCantidadPasajeros() {
        return cantidadPasajeros;
    }

    public void setCantidadPasajeros(int cantidadPasajeros) {
        this.cantidadPasajeros = cantidadPasajeros;
    }

    public int getCantidadPasajerosAbordo() {
        return cantidadPasajerosAbordo;
    }

    public void setCantidadPasajerosAbordo(int cantidadPasajerosAbordo) {
        this.cantidadPasajerosAbordo = cantidadPasajerosAbordo;
    }

    public String getTipoDeServicio() {
        return tipoDeServicio;
    }

    public void setTipoDeServicio(String tipoDeServicio) {
        this.tipoDeServicio = tipoDeServicio;
    }

    public int getIsPoolCorporativo() {
        return isPoolCorporativo;
    }

    public void setIsPoolCorporativo(int isPoolCorporativo) {
        this.isPoolCorporativo = isPoolCorporativo;
    }

    public double getTarifaBase() {
        return tarifaBase;
    }

    public void setTarifaBase(double tarifaBase) {
        this.tarifaBase = tarifaBase;
    }

    public boolean isBolsaCortesia() {
        return isBolsaCortesia;
    }

    public void setBolsaCortesia(boolean isBolsaCortesia) {
        this.isBolsaCortesia = isBolsaCortesia;
    }

    public String gettEspera() {
        return tEspera;
    }

    public void settEspera(String tEspera) {
        this.tEspera = tEspera;
    }

    public boolean isEmpalme() {
        return isEmpalme;
    }

    public void setEmpalme(boolean isEmpalme) {
        this.isEmpalme = isEmpalme;
    }

    public boolean isPreasignado() {
        return isPreasignado;
    }

    public void setPreasignado(boolean isPreasignado) {
        this.isPreasignado = isPreasignado;
    }

    public double getTotalCarga() {
        return totalCarga;
    }

    public void setTotalCarga(double totalCarga) {
        this.totalCarga = totalCarga;
    }

    public double getTotalCurrier() {
        return totalCurrier;
    }

    public void setContinuarServicio(int continuarServicio) {
        this.continuarServicio = continuarServicio;
    }

    /**
     * Returns the stored reference, which is null if never filled; check it before iterating.
     */
    public List<BeanDestino> getBeanDestinoList() {
        return beanDestinoList;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this record.
     */
    public List<String> getLstTiempoEspera() {
        return lstTiempoEspera;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getLstTiempoEspera.
     */
    public void setLstTiempoEspera(List<String> lstTiempoEspera) {
        this.lstTiempoEspera = lstTiempoEspera;
    }

    /**
     * May return null when no empalme record was filled; test it before reading its fields.
     */
    public BeanServicioOfertaEmpalme getServEmpalme() {
        return servEmpalme;
    }
}
