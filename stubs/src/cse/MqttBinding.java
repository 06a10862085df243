/*
 * Stand-in for the oneM2M platform's CSE, for runs and tests only: its MQTT binding. It starts a
 * Moquette broker that takes any user name and password (the platform's sign-in is not rebuilt),
 * answers the request primitives published to it, and publishes NOTIFYs to mqtt:// points of
 * access.
 */
package cse;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MOperation;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.vo.PrimitiveContent;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.Resource;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.iwf.common.NotifyContent;
import dortalin.wp.onem2m.iwf.mcx.McxUtil;

import io.moquette.broker.Server;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

class MqttBinding implements MqttCallback {

	private static final int QOS = 1;

	private final StandInCse cse;
	private final Server broker = new Server();
	private final MqttClient client;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Map<String, CompletableFuture<ResponsePrimitive>> sent = new ConcurrentHashMap<>();
	// the format of each originator's own requests, in which its NOTIFYs are written
	private final Map<String, ContentFormat> formats = new ConcurrentHashMap<>();

	MqttBinding(StandInCse cse, String host, int port) throws Exception {
		this.cse = cse;
		Properties config = new Properties();
		config.setProperty("host", host);
		config.setProperty("port", String.valueOf(port));
		config.setProperty("websocket_port", "disabled");
		config.setProperty("allow_anonymous", "true");
		config.setProperty("persistence_enabled", "false");
		broker.startServer(config);

		client = new MqttClient("tcp://" + host + ":" + port, cse.getCseId() + "-standin", new MemoryPersistence());
		client.setCallback(this);
		MqttConnectOptions options = new MqttConnectOptions();
		options.setCleanSession(true);
		client.connect(options);
		client.subscribe("/oneM2M/req/+/" + cse.getCseId(), QOS);
		client.subscribe("/oneM2M/resp/" + cse.getCseId() + "/+", QOS);
	}

	void stop() {
		try {
			client.disconnect();
			client.close();
		} catch (Exception e) {
			// the broker goes anyway
		}
		executor.shutdownNow();
		broker.stopServer();
	}

	@Override
	public void messageArrived(String topic, MqttMessage message) {
		String payload = new String(message.getPayload());
		ContentFormat format = payload.startsWith("<") ? ContentFormat.XML : ContentFormat.JSON;
		String[] levels = topic.split("/");
		if (topic.startsWith("/oneM2M/resp/")) {
			try {
				ResponsePrimitive rsp = McxUtil.toResponsePrimitive(payload, format);
				CompletableFuture<ResponsePrimitive> waiting = sent.remove(rsp.getRequestIdentifier());
				if (waiting != null) {
					waiting.complete(rsp);
				}
			} catch (Exception e) {
				// not a response primitive: dropped
			}
			return;
		}
		formats.put(levels[3], format);
		// answered on its own thread: a NOTIFY that it sends waits for a message on this callback
		executor.submit(() -> answer(levels[3], payload, format));
	}

	private void answer(String originator, String payload, ContentFormat format) {
		ResponsePrimitive rsp;
		try {
			RequestPrimitive rqp = McxUtil.toRequestPrimitive(payload, format);
			if (rqp.getOperation().longValue() == M2MOperation.NOTIFY.toLong()) {
				McxUtil.setNotifyContent(rqp, toNotifyContent(rqp.getPrimitiveContent(), format));
			}
			rsp = cse.handle(rqp);
			Object any = rsp.getPrimitiveContent() == null ? null : rsp.getPrimitiveContent().getAny();
			if (any instanceof NotifyContent) {
				byte[] content = ((NotifyContent) any).getContent();
				rsp.getPrimitiveContent().setAny(content == null ? null : new String(content));
			}
		} catch (Exception e) {
			rsp = StandInCse.error(M2MResponseStatusCode.BAD_REQUEST, String.valueOf(e.getMessage()));
		}
		try {
			client.publish("/oneM2M/resp/" + originator + "/" + cse.getCseId(), McxUtil.toBytes(rsp, format), QOS, false);
		} catch (Exception e) {
			// the requester times out
		}
	}

	private static NotifyContent toNotifyContent(PrimitiveContent pc, ContentFormat format) throws Exception {
		Object any = pc == null ? null : pc.getAny();
		String type = format == ContentFormat.XML ? "application/xml" : "application/json";
		if (any instanceof Resource) {
			return new NotifyContent(McxUtil.toBytes((Resource) any, format), type);
		}
		return new NotifyContent(any == null ? null : String.valueOf(any).getBytes(), "text/plain");
	}

	/**
	 * Publishes a NOTIFY to mqtt://host:port/&lt;id&gt; on /oneM2M/req/&lt;CSE-ID&gt;/S&lt;id&gt;, in the format
	 * of S&lt;id&gt;'s own requests (JSON before it has sent any), and waits for its answer on
	 * /oneM2M/resp/&lt;CSE-ID&gt;/S&lt;id&gt;. The content is read in the format its type names.
	 */
	ResponsePrimitive send(String poa, RequestPrimitive rqp) throws Exception {
		String id = poa.substring(poa.lastIndexOf('/') + 1);
		NotifyContent content = McxUtil.getNotifyContent(rqp);
		ContentFormat format = content.getContentType() != null && content.getContentType().endsWith("xml")
				? ContentFormat.XML : ContentFormat.JSON;
		try {
			McxUtil.setResourceContent(rqp, McxUtil.toResource(new String(content.getContent()), format));
		} catch (Exception e) {
			rqp.setPrimitiveContent(new PrimitiveContent());
			rqp.getPrimitiveContent().setAny(new String(content.getContent()));
		}
		CompletableFuture<ResponsePrimitive> answer = new CompletableFuture<>();
		sent.put(rqp.getRequestIdentifier(), answer);
		client.publish("/oneM2M/req/" + cse.getCseId() + "/S" + id,
				McxUtil.toBytes(rqp, formats.getOrDefault("S" + id, ContentFormat.JSON)), QOS, false);
		try {
			ResponsePrimitive rsp = answer.get(10, TimeUnit.SECONDS);
			Object any = rsp.getPrimitiveContent() == null ? null : rsp.getPrimitiveContent().getAny();
			McxUtil.setNotifyContent(rsp, new NotifyContent(any == null ? null : String.valueOf(any).getBytes(), "text/plain"));
			return rsp;
		} catch (Exception e) {
			sent.remove(rqp.getRequestIdentifier());
			return StandInCse.error(M2MResponseStatusCode.TARGET_NOT_REACHABLE, "no answer from " + poa);
		}
	}

	@Override
	public void connectionLost(Throwable cause) {
	}

	@Override
	public void deliveryComplete(IMqttDeliveryToken token) {
	}
}
