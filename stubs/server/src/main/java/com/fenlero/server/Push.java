// Backend replacement (a stand-in for the company's server): the MQTT broker of the push messages,
// an embedded moquette on 127.0.0.1, published to in-process.
package com.fenlero.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The broker the app's PushServicePaho connects to. Messages go out with QoS 1, not retained, as
 * the JSON of a BeanMensajePush on the driver's topic (its codigoIMEI) or on the group topic.
 */
public class Push {

    private static final Logger LOG = Logger.getLogger(Push.class.getSimpleName());

    private final String isHost;
    private final int iiPuerto;
    private Server ioBroker;
    private Path ioDirDatos;

    public Push(String psHost, int piPuerto) {
        isHost = psHost;
        iiPuerto = piPuerto;
    }

    public void start() throws IOException {
        ioDirDatos = Files.createTempDirectory("moquette");
        Properties loProp = new Properties();
        loProp.setProperty("host", isHost);
        loProp.setProperty("port", String.valueOf(iiPuerto));
        loProp.setProperty("websocket_port", "disabled");
        loProp.setProperty("allow_anonymous", "true");
        loProp.setProperty("persistence_enabled", "false");
        loProp.setProperty("data_path", ioDirDatos.toString());
        // Pure NIO, so the broker runs the same on Arm and x86
        loProp.setProperty("netty.epoll", "false");
        loProp.setProperty("telemetry_enabled", "false");
        ioBroker = new Server();
        ioBroker.startServer(new MemoryConfig(loProp));
        LOG.info("MQTT broker en " + isHost + ":" + iiPuerto);
    }

    /**
     * Publishes psJson on psTopic. Returns false when the broker is not running.
     */
    public synchronized boolean fnPublicar(String psTopic, String psJson) {
        if (ioBroker == null) {
            return false;
        }
        MqttPublishMessage loMensaje = MqttMessageBuilders.publish()
                .topicName(psTopic)
                .retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(psJson.getBytes(StandardCharsets.UTF_8)))
                .build();
        ioBroker.internalPublish(loMensaje, "servidor-nexus");
        LOG.info("PUSH [" + psTopic + "] " + psJson);
        return true;
    }

    public void stop() {
        if (ioBroker != null) {
            ioBroker.stopServer();
            ioBroker = null;
        }
        if (ioDirDatos != null) {
            try (var loArchivos = Files.walk(ioDirDatos)) {
                loArchivos.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
            } catch (IOException e) {
                LOG.warning("No se pudo borrar " + ioDirDatos + ": " + e.getMessage());
            }
        }
    }
}
