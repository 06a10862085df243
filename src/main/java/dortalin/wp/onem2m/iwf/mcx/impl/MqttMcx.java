/*
 * Sends oneM2M request primitives over MQTT and turns each one into a blocking call that returns
 * the matching response primitive. The constructor reads the broker address and the credentials,
 * builds the request and response topics, connects and subscribes. After that, doRequest publishes
 * the serialized request on the request topic and waits on a per-request object. The MQTT client's
 * callback thread delivers responses through messageArrived, which finds the waiting request in a
 * shared concurrent map by request identifier and wakes it. A shutdown hook unsubscribes, clears
 * the broker-side session and closes the client when the JVM exits.
 */
package dortalin.wp.onem2m.iwf.mcx.impl;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MOperation;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.util.PropertyUtill;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.iwf.common.M2MException;
import dortalin.wp.onem2m.iwf.common.NotifyContent;
import dortalin.wp.onem2m.iwf.mcx.Mcx;
import dortalin.wp.onem2m.iwf.mcx.McxUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * oneM2M Mcx plug-in for MQTT protocol
 */
public class MqttMcx implements Mcx, MqttCallbackExtended {

    private static final Logger LOG = LoggerFactory.getLogger(MqttMcx.class);

    private static final String MQTT_BROKER_URI = PropertyUtill.readProperties("cseAddr","iwf");
    private static final String REQUEST_TOPIC_PATTERN = "/oneM2M/req/%s/%s";
    /**
     * The trailing + is an MQTT single-level wildcard, so responses published under any last topic
     * level below this stem arrive through one subscription.
     */
    private static final String RESPONSE_TOPIC_PATTERN = "/oneM2M/resp/%s/+";

    private static final int ONEM2M_QOS = 1;
    private static final boolean ONEM2M_RETAINED = false;
    /**
     * Milliseconds a doRequest call waits before answering with a REQUEST_TIMEOUT response
     * instead.
     */
    private static final long REQUEST_TIMEOUT = 10000;

    private ContentFormat contentFormat;
    private String aeIDStem;
    private String cseIDStem;

    private String brokerURI;
    private String requestTopic;
    private String responseTopic;
    
    private String oid;
    private String dKey;

    private MqttClient mqttClient;


    /**
     * Holds requests still awaiting an answer, keyed by request identifier. An entry is added
     * before publishing and removed once the caller stops waiting, so a response that arrives
     * later finds nothing and is dropped.
     */
    private ConcurrentHashMap<String, SentRequest> sentRequestMap;

    /**
     * constructor
     *
     * @param contentFormat content format
     * @param aeIDStem      oneM2M node ID stem for uri
     * @param cseIDStem     oneM2M CSE ID stem for url
     * @throws M2MException binding init error
     */
    public MqttMcx(ContentFormat contentFormat, String aeIDStem, String cseIDStem) throws M2MException {
    
        this.contentFormat = contentFormat;
        // Only the stem used in topics and the client id gets the S prefix, while oid below takes
        // the constructor argument unchanged. For aeIDStem "ae1" the topics use "Sae1" but the
        // MQTT user name is "ae1".
        this.aeIDStem = "S"+aeIDStem;
        this.cseIDStem = cseIDStem;
        this.sentRequestMap = new ConcurrentHashMap<>();
       

        this.oid = aeIDStem;
        // The device key is looked up under the unprefixed stem and later becomes part of the
        // connection password.
        this.dKey = PropertyUtill.readProperties(oid,"dKey");

        // prepare must run first, because init connects to brokerURI and subscribes to
        // responseTopic, and prepare sets both.
        prepare();
        init();


        // The hook runs shutdown on its own thread at JVM exit, apart from any caller of
        // doRequest.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                shutdown();
            }
        });
    }

    private void prepare() throws M2MException {
        // A null or empty value, or one that java.net.URI cannot parse, stops construction with an
        // M2MException.
        brokerURI = PropertyUtill.readProperties("cseAddr","iwf");
        if (brokerURI == null || brokerURI.isEmpty()) {
            throw new M2MException("The '" + MQTT_BROKER_URI + "' property is not set.");
        }

        try {
            // The parsed URI is discarded; only the syntax check matters here.
            new URI(brokerURI);
        } catch (URISyntaxException e) {
            throw new M2MException("The '" + MQTT_BROKER_URI + "' property is not valid.");
        }

        // With stems "Sae1" and "cse1" this gives the request topic "/oneM2M/req/Sae1/cse1" and
        // the response topic "/oneM2M/resp/Sae1/+".
        requestTopic = String.format(REQUEST_TOPIC_PATTERN, aeIDStem, cseIDStem);
        responseTopic = String.format(RESPONSE_TOPIC_PATTERN, aeIDStem);
    }

    private void init() throws M2MException {

        try {
            // For stem "Sae1" the client id is "Sae1-mcx". MemoryPersistence keeps in-flight QoS
            // state only in memory, so it does not survive a restart.
            String clientId = aeIDStem + "-mcx";

            mqttClient = new MqttClient(brokerURI, clientId, new MemoryPersistence());
            mqttClient.setCallback(this);

            MqttConnectOptions connOpts = new MqttConnectOptions();
            // With a persistent session the broker keeps the subscription and queued QoS 1
            // messages across short disconnects; shutdown clears this session later.
            connOpts.setCleanSession(false);
            // a lost connection is made again, and connectComplete subscribes again
            connOpts.setAutomaticReconnect(true);
            connOpts.setUserName(oid);
            // The password is the fixed prefix "D|" followed by the device key read in the
            // constructor.
            connOpts.setPassword(("D"+"|"+dKey).toCharArray());
            mqttClient.connect(connOpts);
            // The subscription is made before any request can be published, so early responses
            // have somewhere to go; connectComplete only subscribes again after reconnects.
            mqttClient.subscribe(responseTopic, ONEM2M_QOS);
            LOG.debug("[mqtt-mcx] subscribe to = [{}]", responseTopic);

        } catch (MqttException e) {
            shutdown();
            throw new M2MException("[mqtt-mcx] binding init error; reason = " + e.getReasonCode(), e);
        }
    }

    /**
     * call shutdown when jvm terminates
     */
    private void shutdown() {
        try {
            // The unsubscribe and orderly disconnect happen only while connected; the
            // clean-session steps below run in either case.
            if (mqttClient.isConnected()) {
                mqttClient.unsubscribe(responseTopic);
                LOG.debug("[mqtt-mcx] unsubscribe to = [{}]", responseTopic);
                mqttClient.disconnect();
            }
            // Connecting once more with a clean session makes the broker discard the persistent
            // session opened in init, including queued messages, before the client is closed.
            MqttConnectOptions connOpts = new MqttConnectOptions();
            connOpts.setCleanSession(true);
            mqttClient.connect(connOpts);
            mqttClient.disconnect();
            mqttClient.close();
        } catch (MqttException e) {
            LOG.error("[mqtt-mcx] disconnect error; reason = [{}]", e.getReasonCode());
            // the client is released even when the broker cannot be reached
            try {
                mqttClient.disconnectForcibly();
                mqttClient.close();
            } catch (MqttException ce) {
                LOG.error(ce.getMessage(), ce);
            }
        }
    }

    @Override
    public ResponsePrimitive doRequest(String cseAddress, RequestPrimitive rqp) throws M2MException {

        // Blocks the calling thread for up to REQUEST_TIMEOUT. cseAddress is not read here, since
        // every request goes to the broker and request topic fixed at construction.
        SentRequest sentRequest = sendRequest(rqp);

        return receiveResponse(sentRequest);
    }

    private SentRequest sendRequest(RequestPrimitive rqp) throws M2MException {

        // Fails fast when the client is not connected, for example while the automatic reconnect
        // is still in progress.
        if (!mqttClient.isConnected()) {
            throw new M2MException("[mqtt-mcx] connection lost");
        }

        try {
            URI uri = new URI(rqp.getTo());
            rqp.setTo(uri.getPath());
        } catch (URISyntaxException e) {
            throw new M2MException("The value of 'to' parameter is not valid.", e);
        }
        // A NOTIFY's bytes travel as text, the way MqttNch's answers carry theirs.
        if (isNotify(rqp)) {
            rqp.getPrimitiveContent().setAny(new String(McxUtil.getNotifyContent(rqp).getContent()));
        }

        byte[] bytes = null;
        try {
            // Any serialization failure, checked or not, is wrapped in an M2MException before the
            // request is registered or published.
            bytes = McxUtil.toBytes(rqp, contentFormat);
        } catch (Exception e) {
            throw new M2MException("oneM2M Request serialization error", e);
        }

        SentRequest sentRequest = new SentRequest(rqp);
        // Registration comes before publishing because a response can reach the callback thread
        // before publish returns, and it must find this entry.
        sentRequestMap.put(sentRequest.getRequestIdentifier(), sentRequest);

        try {
            mqttClient.publish(requestTopic, bytes, ONEM2M_QOS, ONEM2M_RETAINED);
            LOG.debug("[mqtt-mcx] publish to = [{}]", requestTopic);
        } catch (MqttException e) {
            throw new M2MException("[mqtt-mcx] publish error; reason = " + e.getReasonCode(), e);
        }

        return sentRequest;
    }

    private ResponsePrimitive receiveResponse(SentRequest sentRequest) throws M2MException {

        // Holding this request's monitor pairs with the synchronized block in messageArrived, so
        // the check for a response and the wait cannot miss the notify.
        synchronized (sentRequest) {
            try {
                LOG.debug("[mqtt-mcx] wait a response; rqi = {}", sentRequest.getRequestIdentifier());
                // the response may already have arrived before waiting
                if (sentRequest.getResponse() == null) {
                    // Waits at most REQUEST_TIMEOUT, 10000 ms. An interrupt is logged and kept on
                    // the thread, and if no response has come it is treated as a timeout.
                    sentRequest.wait(REQUEST_TIMEOUT);
                }
            } catch (InterruptedException e) {
                LOG.error("[mqtt-mcx] receiveResponse() error", e);
                Thread.currentThread().interrupt();
            }
        }
        // The entry is removed whether the request was answered, timed out or was interrupted, so
        // a response arriving after this point is ignored.
        sentRequestMap.remove(sentRequest.getRequestIdentifier());

        ResponsePrimitive rsp = sentRequest.getResponse();
        // No response means the wait ran out or was interrupted. The caller then gets a built
        // response rather than an exception.
        if (rsp == null) {
            LOG.debug("[mqtt-mcx] request timeout; rqi = {}", sentRequest.getRequestIdentifier());
            rsp = buildTimeoutResponse(sentRequest);
        } else {
            LOG.debug("[mqtt-mcx] got a response; rqi = {}", sentRequest.getRequestIdentifier());
            // The answer to a NOTIFY goes back as a NotifyContent; MQTT carries no content type.
            if (isNotify(sentRequest.rqp) && rsp.getPrimitiveContent() != null
                    && rsp.getPrimitiveContent().getAny() instanceof String) {
                String content = (String) rsp.getPrimitiveContent().getAny();
                McxUtil.setNotifyContent(rsp, new NotifyContent(content.getBytes(), null));
            }
        }

        return rsp;
    }

    private boolean isNotify(RequestPrimitive rqp) {
        // Compares the operation numerically with NOTIFY, which needs a non-null operation value.
        return rqp.getOperation().longValue() == M2MOperation.NOTIFY.toLong();
    }

    private ResponsePrimitive buildTimeoutResponse(SentRequest sentRequest) {

        // The result carries only the timeout status code and the original request identifier,
        // with no content.
        ResponsePrimitive rsp = new ResponsePrimitive();
        rsp.setResponseStatusCode(M2MResponseStatusCode.REQUEST_TIMEOUT.toBigInteger());
        rsp.setRequestIdentifier(sentRequest.getRequestIdentifier());

        return rsp;
    }

    @Override
    public void connectionLost(Throwable t) {
        // Only logged. Reconnection is left to the automatic reconnect set in init, and waiting
        // requests keep waiting until their timeout.
        LOG.warn("[mqtt-mcx] connection lost; {}", t.getMessage());
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        // a broker that lost the session has lost the subscription too
        if (reconnect) {
            try {
                mqttClient.subscribe(responseTopic, ONEM2M_QOS);
            } catch (MqttException e) {
                LOG.error("[mqtt-mcx] subscribe error; reason = [{}]", e.getReasonCode());
            }
        }
    }

    /**
     * Publish completion is not tracked; success shows only through the response that arrives on
     * the response topic.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {

        LOG.debug("[mqtt-mcx] receive oneM2M response; topic = {}", topic);

        // Messages that fail the QoS or retained check, or that have no payload, are dropped.
        if (isValidMessage(topic, message) && message.getPayload() != null) {

            // The payload is decoded with the platform default charset before parsing.
            String content = new String(message.getPayload());

            ResponsePrimitive rsp = null;
      	
        try {
        	// A parse failure is only logged, and the caller waiting for this response then ends
        	// with a timeout response.
        	rsp =McxUtil.toResponsePrimitive(content, contentFormat);
        } catch(Exception e) {
        	LOG.warn("ResponsePrimitive parsing error, confirm the NamingType configuration");
        }
	       
            if (rsp != null) {
                // Responses are matched only by request identifier, so unknown or already removed
                // identifiers are dropped.
                SentRequest sentRequest = sentRequestMap.get(rsp.getRequestIdentifier());

                if (sentRequest != null) {
                    synchronized (sentRequest) {
                        // The response is stored before notify, so a waiter that has not yet
                        // started waiting still sees it, because it checks getResponse first.
                        sentRequest.setResponse(rsp);
                        sentRequest.notify();
                    }
                }
            }
        }
    }

    /**
     * Accepts only messages that match the values used when publishing: QoS 1 and not retained.
     */
    private boolean isValidMessage(String topic, MqttMessage message) {

        if (message.getQos() != ONEM2M_QOS) {
            LOG.info("[mqtt-mcx] Invalid QoS value; topic = {}", topic);
            return false;
        }
        if (message.isRetained() != ONEM2M_RETAINED) {
            LOG.info("[mqtt-mcx] Invalid QoS value; topic = {}", topic);
            return false;
        }
        return true;
    }

    /**
     * Shared between the requesting thread and the MQTT callback thread. Its monitor carries the
     * wait and notify, and rsp is set under that monitor.
     */
    private class SentRequest {

        private RequestPrimitive rqp;
        private ResponsePrimitive rsp;

        private SentRequest(RequestPrimitive rqp) {
            this.rqp = rqp;
        }

        private String getRequestIdentifier() {
            return rqp.getRequestIdentifier();
        }

        private ResponsePrimitive getResponse() {
            return rsp;
        }

        private void setResponse(ResponsePrimitive rsp) {
            this.rsp = rsp;
        }

        @Override
        public String toString() {
            return rqp.getRequestIdentifier();
        }
    }
}
