/*
 * Connects each registered AE to an MQTT broker, turns the oneM2M requests that arrive on its
 * request topic into notifications for a listener, and publishes the answers on its response
 * topic. open reads and checks the broker URI, and addListener uses that URI, so open comes first.
 * Each addListener makes an MqttChannel keyed by the given aeIDStem. The channel connects and
 * subscribes in its constructor, then handles each message in messageArrived and hands the
 * response to a PublishTask on its own executor. removeListener closes one channel and close
 * closes them all.
 */
package dortalin.wp.onem2m.iwf.nch.mqtt;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.util.PropertyUtill;
import dortalin.wp.onem2m.common.vo.Notification;
import dortalin.wp.onem2m.common.vo.PrimitiveContent;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.Resource;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.iwf.common.M2MException;
import dortalin.wp.onem2m.iwf.mcx.McxUtil;
import dortalin.wp.onem2m.iwf.nch.NotificationChannel;
import dortalin.wp.onem2m.iwf.nch.NotificationListener;
import dortalin.wp.onem2m.iwf.nch.NotifyRequest;
import dortalin.wp.onem2m.iwf.nch.NotifyResponse;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.bind.JAXBElement;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * The Class MqttNch.
 */
public class MqttNch implements NotificationChannel {

	private final static Logger LOG = LoggerFactory.getLogger(MqttNch.class);

	/**
	 * Key of the broker URI in the "iwf" property set.
	 */
	private final static String MQTT_BROKER_URI_PROPERTY = "cseAddr";
	/**
	 * The '+' wildcard takes a request from any originator. For example, aeIDStem "abc" becomes
	 * "Sabc" in the channel, giving "/oneM2M/req/+/Sabc".
	 */
	private final static String REQUEST_TOPIC_PATTERN = "/oneM2M/req/+/%s";
	/**
	 * Filled with cseIDStem, then the prefixed AE id. For example, "cse1" and "Sabc" give
	 * "/oneM2M/resp/cse1/Sabc".
	 */
	private final static String RESPONSE_TOPIC_PATTERN = "/oneM2M/resp/%s/%s";
	
	/**
	 * Used to subscribe and to publish; incoming messages with any other QoS are dropped.
	 */
	private final static int ONEM2M_QOS = 1;
	/**
	 * Incoming retained messages are dropped, and responses are published as not retained.
	 */
	private final static boolean ONEM2M_RETAINED = false;
	
	/**
	 * Null until open succeeds; every channel client connects to this URI.
	 */
	private String brokerURI;
	
	/**
	 * Keyed by aeIDStem as the caller gives it, without the "S" prefix the channel adds.
	 */
	private ConcurrentHashMap<String, MqttChannel> channelMap;
	
	/**
	 * Instantiates a new MQTT notification channel.
	 */
	public MqttNch() {
		channelMap = new ConcurrentHashMap<String, MqttChannel>();
	}
	
	/* (non-Javadoc)
	 * @see dortalin.wp.onem2m.iwf.nch.NotificationChannel#open()
	 */
	@Override
	public void open() throws M2MException {
		brokerURI = PropertyUtill.readProperties(MQTT_BROKER_URI_PROPERTY, "iwf");
		if(brokerURI == null || brokerURI.isEmpty()) {
			throw new M2MException("The 'cseAddr' property is not set.");
		}
		try {
			// Parsed only to reject bad syntax; the string itself is what is kept.
			new URI(brokerURI);
		} catch (URISyntaxException e) {
			throw new M2MException("The 'cseAddr' property is not valid.");
		}
	}

	/* (non-Javadoc)
	 * @see dortalin.wp.onem2m.iwf.nch.NotificationChannel#close()
	 */
	@Override
	public void close() throws M2MException {
		// Closes each channel but leaves the entries in the map.
		for(MqttChannel channel : channelMap.values()) {
			channel.close();
		}
	}

	/* (non-Javadoc)
	 * @see dortalin.wp.onem2m.iwf.nch.NotificationChannel#addListener(dortalin.wp.onem2m.iwf.nch.NotificationListener, dortalin.wp.onem2m.common.enums.ContentFormat, java.lang.String, java.lang.String)
	 */
	@Override
	public String addListener(NotificationListener listener,
			ContentFormat contentFormat, String aeIDStem, String cseIDStem) throws M2MException {

		// Only one channel is allowed per aeIDStem; a duplicate is rejected before any connection
		// is attempted.
		if(channelMap.containsKey(aeIDStem)) {
			throw new M2MException("The listener already exist");
		}
		
		// The channel constructor connects and subscribes, so when it throws, nothing is stored.
		channelMap.put(aeIDStem, new MqttChannel(listener, contentFormat, aeIDStem, cseIDStem));

		return new StringBuilder(brokerURI.replace("tcp", "mqtt")).append("/").append(aeIDStem).toString();
	}
	
	/* (non-Javadoc)
	 * @see dortalin.wp.onem2m.iwf.nch.NotificationChannel#removeListener(java.lang.String)
	 */
	@Override
	public void removeListener(String aeIDStem) throws M2MException {
		// An unknown id is ignored without error.
		if(channelMap.containsKey(aeIDStem)) {
			MqttChannel channel = channelMap.remove(aeIDStem);
			channel.close();
		}
	}
	
	/**
	 * Owns one MQTT client, its two topics and a thread pool for one AE; Paho calls back into it
	 * for connection events and arriving messages.
	 */
	private class MqttChannel implements MqttCallbackExtended {
		
		/**
		 * Responses are published from this pool, not from the callback thread; close shuts it
		 * down.
		 */
		private ExecutorService executor = Executors.newCachedThreadPool();

		private NotificationListener listener;
		private ContentFormat contentFormat;
		private String aeIDStem;
		private String cseIDStem;
		private MqttClient mqttClient;
		private String requestTopic;
		private String responseTopic;
		
		/**
		 * The raw aeIDStem, used as the MQTT user name and as the key for looking up dKey.
		 */
		private String oid;
		private String dKey;
		
		private MqttChannel(NotificationListener listener, ContentFormat contentFormat, String aeIDStem, String cseIDStem) throws M2MException {
			this.listener = listener;
			this.contentFormat = contentFormat;
			// Topics and the client id use the prefixed form, for example "abc" becomes "Sabc".
			this.aeIDStem = new StringBuilder("S").append(aeIDStem).toString();
			this.cseIDStem = cseIDStem;
			
			this.oid = aeIDStem;
			
			// Looked up in the "dKey" property set under oid.
			this.dKey = PropertyUtill.readProperties(this.oid, "dKey");
			
			this.requestTopic = String.format(REQUEST_TOPIC_PATTERN, this.aeIDStem);
			this.responseTopic = String.format(RESPONSE_TOPIC_PATTERN, this.cseIDStem, this.aeIDStem);
			
			try {
				// For example, "Sabc" gives the client id "Sabc-nch".
				String clientId = new StringBuilder(this.aeIDStem).append("-nch").toString();

				mqttClient = new MqttClient(brokerURI, clientId, new MemoryPersistence());
				// The callback is set before connect, so connectComplete and messageArrived are
				// active from the first connection.
				mqttClient.setCallback(this);
			
				MqttConnectOptions connOpts = new MqttConnectOptions();
				// The broker keeps the session between connections; close later wipes it with a
				// clean-session connect.
				connOpts.setCleanSession(false);
				// a lost connection is made again, and connectComplete subscribes again
				connOpts.setAutomaticReconnect(true);
				connOpts.setUserName(this.oid);
				connOpts.setPassword(new StringBuilder("D|").append(this.dKey).toString().toCharArray());
				mqttClient.connect(connOpts);
				
				// Subscribed here because connectComplete subscribes only on reconnects, not on
				// this first connect.
				mqttClient.subscribe(requestTopic, ONEM2M_QOS);
				LOG.debug("[mqtt-nch] subscribe to = [{}]", requestTopic);
			} catch (MqttException mex) {
				// Releases the client and the pool before the error reaches addListener.
				close();
				throw new M2MException(new StringBuilder("MQTT binding init error; reason = ")
					.append(mex.getReasonCode()).toString(), mex);
			}
			
			LOG.info("[mqtt-nch] open MQTT Channel; id = [{}]", this.aeIDStem);
			LOG.info("[mqtt-nch]   - request topic = [{}]", requestTopic);
			LOG.info("[mqtt-nch]   - response topic = [{}]", responseTopic);
		}
		
		/**
		 * Unsubscribes and disconnects if connected, then connects once more with a clean session
		 * and disconnects, then closes the client. The pool is shut down whichever path is taken.
		 */
		public void close() {
			try {
				if(mqttClient.isConnected()) {
					mqttClient.unsubscribe(requestTopic);
					LOG.debug("[mqtt-nch] unsubscribe to = [{}]", requestTopic);

					mqttClient.disconnect();
				}
				
				// reconnect with a clean session so the broker drops the stored session
				MqttConnectOptions connOpts = new MqttConnectOptions();
				connOpts.setCleanSession(true);
				connOpts.setUserName(this.oid);
				connOpts.setPassword(new StringBuilder("D|").append(this.dKey).toString().toCharArray());
				mqttClient.connect(connOpts);
				
				mqttClient.disconnect();
				
				mqttClient.close();
			} catch (MqttException mex) {
				LOG.error(new StringBuilder("MQTT disconnect error; reason = ")
					.append(mex.getReasonCode()).toString(), mex);
				// the client is released even when the broker cannot be reached
				try {
					mqttClient.disconnectForcibly();
					mqttClient.close();
				} catch (MqttException e) {
					LOG.error(e.getMessage(), e);
				}
			}
			
			// Queued publish tasks are dropped and a running one is interrupted.
			executor.shutdownNow();
			LOG.info("[mqtt-nch] close MQTT Channel; id = [{}]", this.aeIDStem);
		}

		@Override
		public void connectionLost(Throwable cause) {
			// The client reconnects by itself; connectComplete then subscribes again.
			LOG.warn("MQTT connection lost", cause);
		}

		@Override
		public void connectComplete(boolean reconnect, String serverURI) {
			// a broker that lost the session has lost the subscription too
			if (reconnect) {
				try {
					mqttClient.subscribe(requestTopic, ONEM2M_QOS);
				} catch (MqttException mex) {
					LOG.error(mex.getMessage(), mex);
				}
			}
		}

		/**
		 * Nothing is tracked after a publish completes.
		 */
		@Override
		public void deliveryComplete(IMqttDeliveryToken token) {
		}

		@Override
		public void messageArrived(String topic, MqttMessage message) throws Exception {
			LOG.debug("[mqtt-nch] receive oneM2M request; topic = {}", topic);
			if(!isValidMessage(topic, message)) {
				return;
			}
			
			if(message.getPayload() == null) {
				return;
			}
			
			// Decoded with the platform default charset.
			String strPayload = new String(message.getPayload());
			LOG.debug("[mqtt-nch] payload = \n{}\n", strPayload);
			
			// An exception that left messageArrived would drop the connection.
			RequestPrimitive rqp = null;
			try {
				rqp = McxUtil.toRequestPrimitive(strPayload, contentFormat);
			} catch (Exception e) {
				LOG.warn("[mqtt-nch] RequestPrimitive parsing error", e);
			}
			if(rqp == null) {
				return;
			}
			
			NotifyRequest nreq = null;
			// Built from the request before the listener runs, so an error answer still carries
			// the request identifier and To.
			NotifyResponse nrsp = new NotifyResponse(rqp.getRequestIdentifier(), rqp.getTo());
			try {
				// Any exception from reading the content or from the listener becomes a 500
				// (INTERNAL_SERVER_ERROR) response.
				nreq = this.toNotifyRequest(rqp, strPayload);
				listener.doNotify(nreq, nrsp);
				this.sendSuccessfulResponse(nrsp);
			} catch (Exception e) {
				LOG.warn(e.getMessage(), e);
				this.sendErrorResponse(nrsp);
			} finally {
				// nreq stays null when toNotifyRequest threw, and is then logged as "null".
				LOG.info(String.valueOf(nreq));
				LOG.info(nrsp.toString());
			}
		}
		
		/**
		 * Accepts only messages with QoS 1 that are not retained.
		 */
		private boolean isValidMessage(String topic, MqttMessage message) {
			if(isValidQoS(message) == false) {
				LOG.info("[mqtt-mcx] Invalid QoS value; topic = {}", topic);
				return false;
			} else if(isInvalidRetained(message)) {
				LOG.info("[mqtt-mcx] Invalid QoS value; topic = {}", topic);
				return false;
			}
			
			return true;
		}
		
		private boolean isValidQoS(MqttMessage message) {
			if(message.getQos() != ONEM2M_QOS) {
				return false;
			}
			
			return true;
		}
		
		private boolean isInvalidRetained(MqttMessage message) {
			if(message.isRetained() != ONEM2M_RETAINED) {
				return true;
			}
			
			return false;
		}
		
		/**
		 * Content comes from the parsed primitive content by its type. For unrecognised types it
		 * falls back to the raw payload. messageArrived answers an exception from here with a 500.
		 */
		private NotifyRequest toNotifyRequest(RequestPrimitive rqp, String strPayload) throws Exception {
			byte[] content = null;
			// Content stays null when there is no primitive content or its any value is null.
			if(rqp.getPrimitiveContent() == null) {
				content = null;
			} else {
				Object any = rqp.getPrimitiveContent().getAny();
				if(any != null) {
					if(any instanceof String) {
						content = ((String)any).getBytes();
					} else if(any instanceof JAXBElement) {
						content = ((String)((JAXBElement)any).getValue()).getBytes();
					} else if (any instanceof Resource) {
						content = McxUtil.toBytes((Resource)any, contentFormat);
					} else if (any instanceof Notification) {
						content = McxUtil.toBytes((Notification)any, contentFormat);
					} else {
						content = getContent(strPayload);
					}
				}
			}
			
			// Chosen only when primitive content exists, from the first payload character: '<'
			// gives XML, anything else JSON.
			String contentType = null;
			if(rqp.getPrimitiveContent() != null) {
				contentType = guessContentType(strPayload);
			}
			
			return new NotifyRequest(rqp.getFrom(), rqp.getRequestIdentifier(), content, contentType);
		}
		
		private String guessContentType(String strPayload) {
			if(strPayload.charAt(0) == '<') {
				return "application/xml";
			} else {
				return "application/json";
			}
		}
		
		/**
		 * Extracts the raw pc value from the payload. For XML it takes the trimmed text between
		 * "<pc>" and the next "</pc>"; for JSON it takes the string at rqp.pc. It returns null
		 * when nothing is found.
		 */
		private byte[] getContent(String strPayload) {
			byte[] content = null;
			if(contentFormat == ContentFormat.XML) {
				String pcTagBegin = "<pc>";
				String pcTagEnd =   "</pc>";
				int beginIndex = -1;
				int endIndex = -1;
				
				beginIndex = strPayload.indexOf(pcTagBegin);
				// indexOf gives -1 when the tag is absent, and content then stays null.
				if(beginIndex > 0) {
					beginIndex += pcTagBegin.length();
					endIndex = strPayload.indexOf(pcTagEnd, beginIndex);
					if(endIndex > 0) {
						content = strPayload.substring(beginIndex, endIndex).trim().getBytes();
					}
				}
			} else {
				String preqKey = "rqp";
				String pcKey = "pc";
				JSONObject rootObj = (JSONObject)JSONValue.parse(strPayload);
				if(rootObj != null) {
					JSONObject preqObj = (JSONObject)rootObj.get(preqKey);
					if(preqObj != null) {
						Object contentObj = preqObj.get(pcKey);
						try {
							// A pc that is not a string, such as a nested object, raises
							// ClassCastException, which is logged and leaves content null.
							content = ((String)contentObj).getBytes();
						} catch(ClassCastException cce) {
							LOG.warn("[mqtt-mcx] Not supported content value; class = [{}]", contentObj.getClass().getName());
						}
						
					}
				}
			}
			
			return content;
		}
		
		private void sendSuccessfulResponse(NotifyResponse nrsp) {
			ResponsePrimitive rsp = new ResponsePrimitive();
			// The status comes from whatever the listener set on nrsp.
			rsp.setResponseStatusCode(nrsp.getResponseStatusCode().toBigInteger());
			rsp.setRequestIdentifier(nrsp.getRequestIdentifier());
			rsp.setFrom(nrsp.getFrom());
			if(nrsp.getContent() != null) {
				rsp.setPrimitiveContent(new PrimitiveContent());
				rsp.getPrimitiveContent().setAny(new String(nrsp.getContent()));
			}

			byte[] payload = null;
			try {
				payload = McxUtil.toBytes(rsp, contentFormat);
				// A null serialisation publishes nothing.
				if(payload == null) {
					return;
				}
				
				executor.submit(new PublishTask(mqttClient, responseTopic, payload));
			} catch (Exception e) {
				LOG.error(e.getMessage(), e);
			}
		}

		private void sendErrorResponse(NotifyResponse nrsp) {
			ResponsePrimitive rsp = new ResponsePrimitive();
			// The status is always 500 here, whatever the listener may have set.
			rsp.setResponseStatusCode(M2MResponseStatusCode.INTERNAL_SERVER_ERROR.toBigInteger());
			rsp.setRequestIdentifier(nrsp.getRequestIdentifier());
			rsp.setFrom(nrsp.getFrom());
			if(nrsp.getContent() != null) {
				rsp.setPrimitiveContent(new PrimitiveContent());
				rsp.getPrimitiveContent().setAny(new String(nrsp.getContent()));
			}
			
			byte[] payload = null;
			try {
				payload = McxUtil.toBytes(rsp, contentFormat);
				if(payload == null) {
					return;
				}
				
				executor.submit(new PublishTask(mqttClient, responseTopic, payload));
			} catch (Exception e) {
				LOG.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * Publishes one serialised response on the channel's pool thread.
	 */
	private class PublishTask implements Runnable {
		
		private MqttClient mqttClient;
		private String topic;
		private byte[] payload; 
		
		private PublishTask(MqttClient mqttClient, String topic, byte[] payload) {
			this.mqttClient = mqttClient;
			this.topic = topic;
			this.payload = payload;
		}
		
		@Override
		public void run() {
			try {
				// Publishing errors are printed and not rethrown, so the pool thread carries on.
				mqttClient.publish(this.topic, this.payload, ONEM2M_QOS, ONEM2M_RETAINED);
				LOG.debug("publish response to = [{}]", this.topic);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
	}
	
}
