-- Tables of the app database (@string/db_name), run by DaoConfiguracion.subDataFramework on every start.
-- Statements are split on the semicolon, so none may hold one inside, and each creates only what is missing.
-- Columns follow the SQL of DaoMaestros and the DAOs in com.fenlero.driver.dao.

-- Parameters of the master data, looked up by nombreParametro (values read as text).
CREATE TABLE IF NOT EXISTS TRParametro (
    idParametro INTEGER,
    nombreParametro TEXT,
    valorParametro TEXT
);

-- Shared catalogue of the master data, grouped by COD_TABLA.
CREATE TABLE IF NOT EXISTS GRMaestro (
    COD_TABLA TEXT,
    COD_ID INTEGER,
    DESCRIPCION TEXT,
    VALUE TEXT,
    URL TEXT
);

CREATE TABLE IF NOT EXISTS TRTipoPago (
    idTipoPago INTEGER,
    descripcion TEXT
);

CREATE TABLE IF NOT EXISTS TRTipoServicio (
    idTipoServicio INTEGER,
    descripcion TEXT
);

CREATE TABLE IF NOT EXISTS TRMotivoCancelacion (
    idMotivoCancel INTEGER,
    descripcion TEXT
);

-- Only cleared by the master-data reset, no SQL reads or writes their columns.
CREATE TABLE IF NOT EXISTS TRLugarFavorito (
    idLugarFavorito INTEGER PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS TRComandos (
    idComando INTEGER PRIMARY KEY
);

-- Stops of a service or offer. Not unique by idDestino: the code appends and deletes by idServicio.
CREATE TABLE IF NOT EXISTS TRDestino (
    destinoLat REAL,
    destinoLong REAL,
    dirDestino TEXT,
    dirDestinoNumero TEXT,
    dirOrigen TEXT,
    dirOrigenNumero TEXT,
    idDestino INTEGER,
    idServicio INTEGER,
    origenLat REAL,
    origenLong REAL,
    tarifa REAL,
    zonaDestino INTEGER,
    zonaOrigen INTEGER,
    flagProcesada INTEGER,
    referencia TEXT,
    pasajero TEXT,
    numeroContacto TEXT,
    msjConductor TEXT,
    instruccion TEXT,
    numeroDestino INTEGER
);

-- Local notifications, identified by the server's notification id.
CREATE TABLE IF NOT EXISTS TRNotification (
    idNotification INTEGER PRIMARY KEY,
    bodyNotification TEXT,
    typeNotification INTEGER,
    statusNotification INTEGER
);

-- One row: the navigation app chosen by the driver.
CREATE TABLE IF NOT EXISTS TRMapaNavegacion (
    mapValue TEXT
);

-- Same definitions as the master-data SQL from the server (lstQueryMaestro drops and recreates them).
CREATE TABLE IF NOT EXISTS GRPlazas (
    idPlaza INTEGER PRIMARY KEY,
    idZona INTEGER,
    nombre TEXT
);

CREATE TABLE IF NOT EXISTS GRParaderos (
    idParadero INTEGER PRIMARY KEY,
    idPlaza INTEGER,
    latitud REAL,
    longitud REAL,
    nombre TEXT,
    descripcion TEXT,
    urlImagen TEXT
);

-- Same definitions as the ones DaoMensaje, DaoTopic, DaoZona and DaoPushService run in their constructors.
CREATE TABLE IF NOT EXISTS TRMsgPred ( idMsgPreg integer not null, descripcion text, idTipoMensaje integer not null);

CREATE TABLE IF NOT EXISTS GRTopic (topic text not null);

CREATE TABLE IF NOT EXISTS GRZona ( idZona integer not null, strokeColor text, fillColor text, strokeSize real);

CREATE TABLE IF NOT EXISTS GRZonaPuntos ( idZona integer not null, latitud real not null, longitud real not null);

CREATE TABLE IF NOT EXISTS TRPushMensaje ( idNotificacion integer primary key, idServicio integer not null, tipoMensaje integer not null, mensaje text, fechaRegistro integer not null);

-- Same columns as DaoMaestros.getSQLQueryCreate* builders. DaoMaestros drops and recreates these when it saves,
-- but reads them before the first save (TROferta, TRConductor), clears TRTracking in the master-data reset,
-- and never runs its TRMensajes builder, so they must exist from the first start.
CREATE TABLE IF NOT EXISTS TRMensajes (
    idMensaje integer,
    tipoMensaje integer not null,
    cuerpoMensaje varchar(200) not null,
    fechaHora varchar(200) not null,
    aeropuerto integer,
    idRespuestaLlamado integer
);

CREATE TABLE IF NOT EXISTS TRTracking (
    id integer not null,
    idConductor varchar(100) not null,
    idServicio integer not null,
    latitud varchar(100) not null,
    longitud varchar(100) not null,
    dtfecha varchar(100) not null,
    fechaMovil varchar(100) not null,
    senial integer not null,
    bateria varchar(100) not null,
    mockup integer not null,
    estadoConductor integer not null,
    velocidad varchar(100) not null,
    ultimaposicion varchar(100),
    idNotificacion integer not null
);

CREATE TABLE IF NOT EXISTS TRConductor (
    idConductor varchar(100) not null,
    idMovil varchar(100) not null,
    idEmpresaTaxi integer not null,
    estrellas double not null,
    puntuacion double not null,
    enTurno integer not null,
    nombreCompleto varchar(100) not null,
    telefonoMovil varchar(100) not null,
    activacion varchar(100) not null,
    horaInicioGps varchar(100) not null,
    horaFinGps varchar(100) not null,
    turno varchar(100) not null,
    idServicioEnCurso integer not null,
    fecHoraIniGps varchar(100),
    fecHoraFinGps varchar(100),
    useServerBackup integer not null,
    marca varchar(100),
    color varchar(100),
    placa varchar(100),
    estado varchar(100),
    company integer,
    I001_TipoVehiculo integer,
    I019_ModalidadTrabajo integer,
    nombres varchar(100) not null
);

CREATE TABLE IF NOT EXISTS TRModalidadTrabajo (
    idModalidadTrabajo integer not null,
    descripcion varchar(100) not null
);

CREATE TABLE IF NOT EXISTS TROferta (
    idServicio integer not null,
    idCliente integer not null,
    idEmpresa integer not null,
    idTipoPago integer not null,
    dirDestino varchar(100) not null,
    dirOrigen varchar(100) not null,
    dirOrigenNumero varchar(100) not null,
    dirDestinoNumero varchar(100),
    byteTipoServicio integer not null,
    origenLatitud double not null,
    origenLongitud double not null,
    destinoLatitud double not null,
    destinoLongitud double not null,
    referencia varchar(100),
    refDestino varchar(100),
    celular varchar(100) not null,
    totalServicio double not null,
    flagEstado integer not null,
    nombreCompleto varchar(200) not null,
    tipoCliente varchar(1) not null,
    nomEmpresa varchar(200) not null,
    cantidadServiciosCliente varchar(100),
    distancia double not null,
    tiempo integer not null,
    dtfechaServicio varchar(19) not null,
    servicioUOferta integer not null,
    monto double not null,
    idDestino integer not null,
    multidestino integer not null,
    anticipada integer not null,
    numeroVuelo varchar(200) not null,
    procedencia varchar(200) not null,
    lineaAerea varchar(200) not null,
    pasajero varchar(200) not null,
    obsCliente varchar(200) not null,
    centroCostoCodigo varchar(200) not null,
    ruc varchar(200),
    razonSocial varchar(200),
    numeroContacto varchar(200),
    clienteCargo varchar(200),
    modoreserva integer,
    edadAsiento varchar(200),
    currencySymbol varchar(10),
    formaCalculo varchar(10),
    tiempoEspera integer,
    tarifaPlana integer,
    observacionInterna varchar(200),
    pausarServicio integer,
    promociones double,
    anticipadoAlMomento integer,
    continuarServicio integer,
    tipoReserva varchar,
    promocion integer,
    distanciaUbicado integer,
    distanciaInicio integer,
    totalPeaje double,
    totalParqueo double,
    idMotivoCierreDesplazamiento integer,
    isCerrarDesplazamiento integer,
    totalOtro double,
    cortesia varchar(10),
    comisionEscalonada varchar(10),
    isServicioPorHora integer,
    dsctoAeropuerto double,
    recargoHorario double,
    recargoReserva double,
    bonoConductor varchar(200),
    instruccion varchar(200),
    i056_compania integer,
    isPlaya integer,
    ATO_VUELO_LATAM varchar(200),
    cantidadPasajeros integer,
    tipoDeServicio varchar(200),
    isPoolCorporativo integer,
    cantidadPasajerosAbordo integer,
    tarifaBase double not null,
    isBolsaCortesia integer,
    tEspera varchar(10)
);
