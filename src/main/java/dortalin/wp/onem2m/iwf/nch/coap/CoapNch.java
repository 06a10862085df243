/*
 * Receives oneM2M notifications over CoAP and hands each one to a listener chosen by the request's
 * URI path. open starts a Californium server that sends every incoming exchange to deliverRequest
 * on this object. addListener stores a listener under its aeIDStem and returns the notification
 * URI that senders post to. A request must be a confirmable POST whose path equals a registered
 * id. The listener fills a NotifyResponse, which is then turned into a CoAP code and oneM2M
 * options. The listener map is shared between callers that register listeners and the server's
 * request threads.
 */
package dortalin.wp.onem2m.iwf.nch.coap;

import dortalin.wp.onem2m.common.constants.CoapConstants;
import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.util.CoapBindingUtil;
import dortalin.wp.onem2m.iwf.common.M2MException;
import dortalin.wp.onem2m.iwf.nch.NotificationChannel;
import dortalin.wp.onem2m.iwf.nch.NotificationListener;
import dortalin.wp.onem2m.iwf.nch.NotifyRequest;
import dortalin.wp.onem2m.iwf.nch.NotifyResponse;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.californium.core.CoapServer;
import org.eclipse.californium.core.coap.CoAP;
import org.eclipse.californium.core.coap.MediaTypeRegistry;
import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.Request;
import org.eclipse.californium.core.coap.Response;
import org.eclipse.californium.core.network.Exchange;
import org.eclipse.californium.core.server.MessageDeliverer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * The CoapNch class implements Notification Channel using a CoAP server
 * to receive notifications from CSE.
 * </p>
 * (1) Construct the CoapNchConfig class using default values or
 *  system properties.
 * (2) Open the CoAP server.
 * (3) Add listener with ID.
 * <p>
 * /{id}
 *  ex) coap://203.0.113.1:16001/id
 * </p>
 * (4) Register (3) as NoticationURI when creating a subscription.
 * (5) Close the CoAP server. If you want to quit the class.
 *
 */
public class CoapNch implements NotificationChannel, MessageDeliverer {
	
	private static final Logger LOG = LoggerFactory.getLogger(CoapNch.class);
	
	/**
	 * Keys are the aeIDStem values given to addListener, and the same strings are matched against
	 * the whole request path.
	 */
	private ConcurrentHashMap<String, NotificationListener> listenerMap;
	
	private CoapNchConfig config;
	/**
	 * Null while closed; open and close use it to tell whether a server is running, so repeated
	 * calls of either do nothing.
	 */
	private CoapServer server;
	
	public CoapNch() {
		listenerMap = new ConcurrentHashMap<String, NotificationListener>();
		// Configuration is read once here, so later changes to the system properties do not affect
		// this instance.
		config = new CoapNchConfig();
	}
	
	@Override
	public synchronized void open() throws M2MException {
		if (server == null) {
			try {
				server = new CoapServer(config.getBindPort());
				// With this object as the deliverer, every request goes to deliverRequest whatever
				// its path, instead of to a resource tree.
				server.setMessageDeliverer(this);
				server.start();
				
			} catch (Exception e) {
				// Clearing the field lets a later open try again after a failed bind or start.
				server = null;
				throw new M2MException(e.getMessage(), e);
			}
			LOG.info(new StringBuilder("open CoAP NotificationChannel (addr = ")
					.append(config.getBindAddr()).append(", port = ")
					.append(config.getBindPort()).append(")").toString());
		}
	}

	@Override
	public void close() throws M2MException {
		if (server != null) {
			server.stop();
			server.destroy();
			server = null;
			LOG.info("close CoAP NotificationChannel");
		}
	}

	@Override
	public String addListener(NotificationListener listener, ContentFormat contentFormat, String aeIDStem,
			String cseIDStem) throws M2MException {
		// A second registration under the same stem is refused; it does not replace the first
		// listener.
		if (listenerMap.containsKey(aeIDStem)) {
			throw new M2MException("The listener already exist");
		}
		listenerMap.put(aeIDStem, listener);
		// For example, with the default port 16001 and stem abc, the result is the base URI plus
		// /abc, which is the path handleNotifyRequest looks up.
		return new StringBuilder(config.getBaseURI()).append("/").append(aeIDStem).toString();
	}

	@Override
	public void removeListener(String id) throws M2MException {
		if (listenerMap.containsKey(id)) {
			listenerMap.remove(id);
		}
	}

	@Override
	public void deliverRequest(Exchange exchange) {
		// Any method other than POST is answered with 4.05 and never reaches a listener.
		if (!isNotifyRequest(exchange)) {
			exchange.sendResponse(new Response(CoAP.ResponseCode.METHOD_NOT_ALLOWED));
		} else {
			handleNotifyRequest(exchange);
		}
	}

	@Override
	public void deliverResponse(Exchange exchange, Response response) {
	}

	private boolean isNotifyRequest(Exchange exchange) {
		boolean notify = false;
		// check method
		if (exchange.getRequest().getCode() == CoAP.Code.POST) {
			notify = true;
		}
		return notify;
	}

	private void handleNotifyRequest(Exchange exchange) {
		// check type CON
		Request coapRequest = exchange.getRequest();
		LOG.debug("CoAP Request = {}",coapRequest);
		CoAP.Type type = coapRequest.getType();
		if (CoAP.Type.CON != type ) {
			LOG.warn("CoAP request type is not CON but {}", type.name());
			exchange.sendResponse(new Response(CoAP.ResponseCode.BAD_REQUEST));
			return;
		}
		// check listener
		String id = coapRequest.getOptions().getURIPathString();
		NotificationListener listener = listenerMap.get(id);
		if (listener == null) {
			LOG.warn("No such NotificationListener, id = {}", id);
			exchange.sendResponse(new Response(CoAP.ResponseCode.BAD_REQUEST));
			return;
		}
		// doNotify
		NotifyRequest req = toNotifyRequest(exchange);
		// The response starts with the request identifier and a from value of a slash plus the id;
		// the listener may then set status, content and content type.
		NotifyResponse rsp = new NotifyResponse(req.getRequestIdentifier(), 
				new StringBuilder("/").append(id).toString());
		try {
			listener.doNotify(req, rsp);
			// An exception from doNotify or from building this response leads to the 5.00 reply,
			// which still echoes the request identifier.
			sendSuccessfulResponse(exchange, rsp);
		} catch (Exception e) {
			sendErrorResponse(exchange, rsp);
			LOG.warn(e.getMessage(), e);
		} finally {
			LOG.info(req.toString());
			LOG.info(rsp.toString());
		}
	}
	
	private NotifyRequest toNotifyRequest(Exchange exchange) {
		String rqi = null;
		String from = null;
		List<Option> listOptions = exchange.getRequest().getOptions().asSortedList(); 
		// If an option repeats, its last occurrence wins; options other than the request
		// identifier and originator are ignored.
		for (Option option : listOptions) {
			if (option.getNumber() == CoapConstants.oneM2M_RQI) {
				rqi = option.getStringValue();
			} else if (option.getNumber() == CoapConstants.oneM2M_FR) {
				from = option.getStringValue();
			}
		}
		byte[] content = exchange.getRequest().getPayload();
		String contentType = null;
		// Without a content-format option the content type stays null; otherwise the numeric
		// format becomes its media type name.
		if (exchange.getRequest().getOptions().hasContentFormat()) {
			contentType = MediaTypeRegistry.toString(exchange.getRequest().getOptions().getContentFormat());
		}

		return new NotifyRequest(from, rqi, content, contentType);
	}
	
	private void sendSuccessfulResponse(Exchange exchange, NotifyResponse nr) {
		// The CoAP code is derived from the listener's oneM2M status, and the same status is also
		// sent as a numeric option.
		Response coapResponse = new Response(CoapBindingUtil.toCoapResponseCode(nr.getResponseStatusCode()));
		coapResponse.getOptions().addOption(
				new Option(CoapConstants.oneM2M_RSC, nr.getResponseStatusCode().toLong()));
		coapResponse.getOptions().addOption(new Option(CoapConstants.oneM2M_RQI, nr.getRequestIdentifier()));
		coapResponse.getOptions().addOption(new Option(CoapConstants.oneM2M_FR, nr.getFrom()));
		if (nr.getContent() != null) {
			coapResponse.setPayload(nr.getContent());
		}
		if (nr.getContentType() != null) {
			coapResponse.getOptions().setContentFormat(MediaTypeRegistry.parse(nr.getContentType()));
		}

		exchange.sendResponse(coapResponse);
	 }
	 
	 private void sendErrorResponse(Exchange exchange, NotifyResponse nr) {
		 // The oneM2M status is fixed at internal server error, but any content and content type
		 // the listener set are still returned.
		 Response coapResponse = new Response(CoAP.ResponseCode.INTERNAL_SERVER_ERROR);
		 coapResponse.getOptions().addOption(new Option(CoapConstants.oneM2M_RSC, M2MResponseStatusCode.INTERNAL_SERVER_ERROR.toLong()));
		 coapResponse.getOptions().addOption(new Option(CoapConstants.oneM2M_RQI, nr.getRequestIdentifier()));
		 coapResponse.getOptions().addOption(new Option(CoapConstants.oneM2M_FR, nr.getFrom()));
		 if (nr.getContent() != null) {
			 coapResponse.setPayload(nr.getContent());
		 }
		 if (nr.getContentType() != null) {
			 coapResponse.getOptions().setContentFormat(MediaTypeRegistry.parse(nr.getContentType()));
		 }
		 
		 exchange.sendResponse(coapResponse);
	 }
}
