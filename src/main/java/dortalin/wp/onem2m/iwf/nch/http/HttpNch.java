/*
 * Receives oneM2M notifications over HTTP with the JDK's built-in server and passes each one to a
 * listener chosen by the request path. open starts a server whose single root context sends every
 * request to handle on this object, run on a cached thread pool. addListener stores a listener
 * under its aeIDStem and returns the URI to post to. The request's oneM2M headers and body become
 * a NotifyRequest, the listener fills a NotifyResponse, and that response is written back as
 * headers, status and body. The listener map is shared between registering callers and the pool's
 * threads.
 */
package dortalin.wp.onem2m.iwf.nch.http;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.util.HttpBindingUtil;
import dortalin.wp.onem2m.iwf.common.M2MException;
import dortalin.wp.onem2m.iwf.nch.NotificationChannel;
import dortalin.wp.onem2m.iwf.nch.NotificationListener;
import dortalin.wp.onem2m.iwf.nch.NotifyRequest;
import dortalin.wp.onem2m.iwf.nch.NotifyResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * The HttpNch class implements Notification Channel using a HTTP server
 * to receive notifications from CSE.
 * </p>
 * (1) Construct the HttpNchConfig class using default values or
 *  the iwf properties.
 * (2) Open the HTTP server.
 * (3) Add listener with ID.
 * <p>
 * /{id}
 *  ex) http://203.0.113.1:18080/id
 * </p>
 * (4) Register (3) as NoticationURI when creating a subscription.
 * (5) Close the HTTP server. If you want to quit the class.
 *
 */
public final class HttpNch implements NotificationChannel, HttpHandler {

	private static final Logger LOG = LoggerFactory.getLogger(HttpNch.class);
	
	private ConcurrentHashMap<String, NotificationListener> listenerMap;
	
	private HttpNchConfig config;
	private HttpServer server;
	
	/**
	 * Construction of HttpNch
	 */
	public HttpNch() {
		listenerMap = new ConcurrentHashMap<String, NotificationListener>();
		config = new HttpNchConfig();
	}
	
	@Override
	public synchronized void open() throws M2MException {
		if (server == null) {
			try {
				// The socket is bound by port alone, on all local interfaces; the configured
				// address only appears in the log and the base URI. A backlog of 0 leaves the
				// queue length to the system default.
				server = HttpServer.create(new InetSocketAddress(config.getBindPort()),0);
				// The root context matches every path, so the lookup by id happens in
				// handleNotifyRequest.
				server.createContext("/", this);
				// A cached pool creates threads as needed, so several notifications may reach
				// listeners at the same time.
				server.setExecutor(Executors.newCachedThreadPool());
				server.start();
				
			} catch (Exception e) {
				throw new M2MException(e.getMessage(), e);
			}
			LOG.info(new StringBuilder("open HTTP NotificationChannel (addr = ")
					.append(config.getBindAddr()).append(", port = ")
					.append(config.getBindPort()).append(")").toString());
		}
	}

	@Override
	public synchronized void close() throws M2MException {
		if (server != null) {
			// A delay of 0 stops at once, without waiting for exchanges still in progress.
			server.stop(0);
			server = null;
			LOG.info("close HTTP NotificationChannel");
		}
	}

	@Override
	public String addListener(NotificationListener listener, ContentFormat contentFormat, String aeIDStem,
			String cseIDStem) throws M2MException {
		if (listenerMap.containsKey(aeIDStem)) {
			throw new M2MException("The listener already exist");
		}
		listenerMap.put(aeIDStem, listener);
		return new StringBuilder(config.getBaseURI()).append("/").append(aeIDStem).toString();
	}

	@Override
	public void removeListener(String id) throws M2MException {
		if (listenerMap.containsKey(id)) {
			listenerMap.remove(id);
		}
	}
	
	@Override
	public void handle(HttpExchange he) throws IOException {
		if (!isNotifyRequest(he)) {
			// A length of 0 announces a chunked body of any length; nothing is written here, so
			// the client gets an empty body.
			he.sendResponseHeaders(HttpURLConnection.HTTP_BAD_METHOD, 0);
		} else {
			handleNotifyRequest(he);
		}
		// Closing the exchange ends the response on every path, also after a listener failure; an
		// IOException thrown earlier skips it.
		he.close();
	}
	
	private boolean isNotifyRequest(HttpExchange he) {
		boolean notify = false;
		if (he.getRequestMethod().equalsIgnoreCase("POST")) {
			notify = true;
		}
		return notify;
	}

	private void handleNotifyRequest(HttpExchange he) throws IOException {
		// Dropping the leading slash maps /abc to abc; deeper paths keep their inner slashes and
		// match only a stem that contains them.
		String id = he.getRequestURI().getPath().substring(1);
		NotificationListener listener = listenerMap.get(id);
		if (listener == null) {
			// Unknown ids get 404 with an empty body, and no listener is called.
			he.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, 0);
		} else {
			NotifyRequest req = toNotifyRequest(he);
			NotifyResponse rsp = new NotifyResponse(req.getRequestIdentifier(), 
					new StringBuilder("/").append(id).toString());
			try {
				listener.doNotify(req, rsp);
				sendSuccessfulResponse(he, rsp);
			} catch (Exception e) {
				sendErrorResponse(he, rsp);
				LOG.warn(e.getMessage(), e);
			} finally {
				LOG.info(req.toString());
				LOG.info(rsp.toString());
			}
		}
	}
	
	private NotifyRequest toNotifyRequest(HttpExchange he) {
		// getFirst returns null when a header is absent, so these request fields may be null.
		String from = he.getRequestHeaders().getFirst("X-M2M-Origin");
		String requestIdentifier = he.getRequestHeaders().getFirst("X-M2M-RI");
		byte[] content = toContent(he.getRequestBody());
		String contentType = he.getRequestHeaders().getFirst("Content-Type");
		return new NotifyRequest(from, requestIdentifier, content, contentType);
	}
	
	private byte[] toContent(InputStream in) {
		byte[] content = null;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] temp = new byte[4096];
		int nread = -1;
		try {
			// Reads in 4096-byte chunks until read returns -1; on a read error, the error is
			// logged and null is returned, not a partial body.
			while ((nread = in.read(temp, 0, temp.length)) >= 0) {
				buffer.write(temp, 0, nread);
			}
			buffer.flush();
			content = buffer.toByteArray(); 
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
		}
		return content;
	}

	private void sendSuccessfulResponse(HttpExchange he, NotifyResponse nr) throws IOException {
		// Headers must be set before sendResponseHeaders, which sends them; the body can only be
		// written after that call.
		he.getResponseHeaders().set("X-M2M-RSC", String.valueOf(nr.getResponseStatusCode().toLong()));
		he.getResponseHeaders().set("X-M2M-RI", nr.getRequestIdentifier());
		he.getResponseHeaders().set("X-M2M-Origin", nr.getFrom());
		if (nr.getContentType() != null) {
			he.getResponseHeaders().set("Content-Type", nr.getContentType());
		}
		int statusCode = HttpBindingUtil.toHttpStatusCode(nr.getResponseStatusCode());
		he.sendResponseHeaders(statusCode, 0);
		if (nr.getContent() != null) {
			he.getResponseBody().write(nr.getContent());
		}
	}
	
	private void sendErrorResponse(HttpExchange he, NotifyResponse nr) throws IOException {
		// The oneM2M status is fixed at internal server error, while any content and content type
		// the listener set are still sent.
		he.getResponseHeaders().set("X-M2M-RSC", String.valueOf(M2MResponseStatusCode.INTERNAL_SERVER_ERROR.toLong()));
		he.getResponseHeaders().set("X-M2M-RI", nr.getRequestIdentifier());
		he.getResponseHeaders().set("X-M2M-Origin", nr.getFrom());
		if (nr.getContentType() != null) {
			he.getResponseHeaders().set("Content-Type", nr.getContentType());
		}
		he.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, 0);
		if (nr.getContent() != null) {
			he.getResponseBody().write(nr.getContent());
		}
	}

}
