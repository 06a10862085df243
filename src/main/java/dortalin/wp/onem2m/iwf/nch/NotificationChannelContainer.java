/*
 * Keeps one notification channel per protocol type for the whole process and routes listener
 * registration and removal to it. Channels are built and opened the first time a protocol is asked
 * for, stored in a map shared by all callers, and closed together by a shutdown hook when the JVM
 * exits. Both public methods are synchronized on the single instance, so for any protocol only one
 * caller at a time can create a channel.
 */
package dortalin.wp.onem2m.iwf.nch;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.ProtocolType;
import dortalin.wp.onem2m.iwf.common.M2MException;
import dortalin.wp.onem2m.iwf.nch.coap.CoapNch;
import dortalin.wp.onem2m.iwf.nch.http.HttpNch;
import dortalin.wp.onem2m.iwf.nch.mqtt.MqttNch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NotificationChannelContainer {

    private static final Logger LOG = LoggerFactory.getLogger(NotificationChannelContainer.class);

    /**
     * Created when the class is initialised, so getInstance normally returns this object at once.
     */
    private static NotificationChannelContainer instance = new NotificationChannelContainer();

    /**
     * This is a plain HashMap; the synchronized public methods keep lazy creation from racing.
     */
    private Map<ProtocolType, NotificationChannel> nchMap;

    private NotificationChannelContainer() {
        nchMap = new HashMap<>();
        init();
    }

    public static NotificationChannelContainer getInstance() {
        if (instance == null) {
            instance = new NotificationChannelContainer();
        }
        return instance;
    }

    public synchronized String addListener(ProtocolType protocolType, NotificationListener listener,
                                           ContentFormat contentFormat, String aeIDStem, String cseIDStem) throws M2MException {
        // The channel may be created and opened here. A failed open propagates as the open's own
        // M2MException, while an unsupported type gives the generic one below.
        NotificationChannel nch = getNotificationChannel(protocolType);
        if (nch == null) {
            throw new M2MException("Not supported protocol type.");
        }
        // The returned string is the node URI that the channel reports for this listener.
        return nch.addListener(listener, contentFormat, aeIDStem, cseIDStem);
    }

    public synchronized void removeListener(ProtocolType protocolType, String aeIDStem) throws M2MException {
        NotificationChannel nch = getNotificationChannel(protocolType);
        if (nch == null) {
            throw new M2MException("Not supported protocol type.");
        }
        // Even a removal may first create and open a channel if none exists yet for the protocol.
        nch.removeListener(aeIDStem);
    }

    private void init() {
        // Registered once, from the private constructor.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                shutdown();
            }
        });
    }

    /**
     * Channels are created and opened on first use for each protocol type. Protocol types outside
     * the switch yield null, and callers turn that into an exception; a failed open is thrown.
     */
    private NotificationChannel getNotificationChannel(ProtocolType protocolType) throws M2MException {
        NotificationChannel nch = nchMap.get(protocolType);
        if (nch == null) {
            switch (protocolType) {
                case COAP:
                    nch = new CoapNch();
                    break;
                case HTTP:
                    nch = new HttpNch();
                    break;
                case MQTT:
                    nch = new MqttNch();
                    break;
                default:
                    break;
            }
            if (nch != null) {
                try {
                    nch.open();
                    // The channel is stored only after open succeeds, so a failed open leaves no
                    // entry and the next call tries again with a new channel object.
                    nchMap.put(protocolType, nch);
                } catch (M2MException e) {
                    LOG.error(protocolType.name() + " NotificationChannel init failed", e);
                    throw e;
                }
            }
        }
        return nch;
    }

    private void shutdown() {
        // Each close failure is logged and the loop moves on, so an error in one channel does not
        // keep the others open.
        Iterator<NotificationChannel> it = nchMap.values().iterator();
        NotificationChannel nch;
        while (it.hasNext()) {
            try {
                nch = it.next();
                nch.close();
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
            }
        }
    }
}
