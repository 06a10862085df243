/*
 * Stand-in for the oneM2M platform's CSE, for runs and tests only: its HTTP binding, and the
 * sending of a NOTIFY to an http:// point of access.
 */
package cse;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MOperation;
import dortalin.wp.onem2m.common.enums.M2MResourceType;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.util.HttpBindingUtil;
import dortalin.wp.onem2m.common.vo.FilterCriteria;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.iwf.common.NotifyContent;
import dortalin.wp.onem2m.iwf.mcx.McxUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

class HttpBinding {

	private final StandInCse cse;
	private final HttpServer server;

	HttpBinding(StandInCse cse, String host, int port) throws IOException {
		this.cse = cse;
		server = HttpServer.create(new InetSocketAddress(host, port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange he) throws IOException {
		try {
			String method = he.getRequestMethod();
			String contentType = he.getRequestHeaders().getFirst("Content-Type");
			String accept = he.getRequestHeaders().getFirst("Accept");
			byte[] body = readAll(he.getRequestBody());
			ContentFormat format = format(contentType != null ? contentType : accept);

			RequestPrimitive rqp = new RequestPrimitive();
			rqp.setTo(URLDecoder.decode(he.getRequestURI().getRawPath(), "UTF-8"));
			rqp.setFrom(he.getRequestHeaders().getFirst("X-M2M-Origin"));
			rqp.setRequestIdentifier(he.getRequestHeaders().getFirst("X-M2M-RI"));
			query(rqp, he.getRequestURI().getRawQuery());
			M2MResourceType ty = contentType == null || !contentType.contains("ty=") ? null
					: HttpBindingUtil.extractResourceType(contentType);
			M2MOperation op = method.equals("GET") ? M2MOperation.RETRIEVE
					: method.equals("PUT") ? M2MOperation.UPDATE
					: method.equals("DELETE") ? M2MOperation.DELETE
					: ty != null ? M2MOperation.CREATE : M2MOperation.NOTIFY;
			rqp.setOperation(op.toBigInteger());
			if (op == M2MOperation.NOTIFY) {
				McxUtil.setNotifyContent(rqp, new NotifyContent(body, contentType));
			} else if (body.length > 0) {
				McxUtil.setResourceContent(rqp, McxUtil.toResource(new String(body, StandardCharsets.UTF_8), format));
			}
			reply(he, cse.handle(rqp), format);
		} catch (Exception e) {
			ResponsePrimitive rsp = StandInCse.error(M2MResponseStatusCode.BAD_REQUEST, String.valueOf(e.getMessage()));
			reply(he, rsp, ContentFormat.JSON);
		}
	}

	static void query(RequestPrimitive rqp, String query) throws IOException {
		if (query == null || query.isEmpty()) {
			return;
		}
		// Only rcn, fu, ty and lbl are taken from the query, and a repeated ty keeps only its last
		// value. Any other oneM2M filter or request parameter, such as lim, lvl or cra, is dropped
		// without an error. The oneM2M HTTP binding reads those parameters, and a CSE that follows
		// the standard applies them.
		for (String pair : query.split("&")) {
			String[] kv = pair.split("=", 2);
			String key = kv[0];
			String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
			if (key.equals("rcn")) {
				rqp.setResultContent(StandInCse.number(value));
				continue;
			}
			if (rqp.getFilterCriteria() == null) {
				rqp.setFilterCriteria(new FilterCriteria());
			}
			if (key.equals("fu")) {
				rqp.getFilterCriteria().setFilterUsage(StandInCse.number(value));
			} else if (key.equals("ty")) {
				rqp.getFilterCriteria().setResourceType(StandInCse.number(value));
			} else if (key.equals("lbl")) {
				rqp.getFilterCriteria().getLabels().add(value);
			}
		}
	}

	private static void reply(HttpExchange he, ResponsePrimitive rsp, ContentFormat format) throws IOException {
		M2MResponseStatusCode rsc = M2MResponseStatusCode.find(rsp.getResponseStatusCode().longValue());
		byte[] body = null;
		try {
			NotifyContent content = StandInCse.content(rsp, format);
			body = content.getContent();
			if (content.getContentType() != null) {
				he.getResponseHeaders().set("Content-Type", content.getContentType());
			}
		} catch (Exception e) {
			body = String.valueOf(e.getMessage()).getBytes();
			he.getResponseHeaders().set("Content-Type", "text/plain");
		}
		he.getResponseHeaders().set("X-M2M-RSC", String.valueOf(rsc.toLong()));
		if (rsp.getRequestIdentifier() != null) {
			he.getResponseHeaders().set("X-M2M-RI", rsp.getRequestIdentifier());
		}
		he.sendResponseHeaders(HttpBindingUtil.toHttpStatusCode(rsc), body == null || body.length == 0 ? -1 : body.length);
		if (body != null && body.length > 0) {
			try (OutputStream out = he.getResponseBody()) {
				out.write(body);
			}
		}
		he.close();
	}

	static ContentFormat format(String contentType) {
		if (contentType == null) {
			return ContentFormat.JSON;
		}
		String type = HttpBindingUtil.extractContentType(contentType).trim();
		return type.endsWith("xml") || type.endsWith("XML") ? ContentFormat.XML : ContentFormat.JSON;
	}

	/**
	 * POSTs a NOTIFY to a point of access and gives back the answer's status and content.
	 */
	static ResponsePrimitive send(String poa, RequestPrimitive rqp) throws IOException {
		NotifyContent content = McxUtil.getNotifyContent(rqp);
		HttpURLConnection con = (HttpURLConnection) URI.create(poa).toURL().openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		con.setConnectTimeout(10000);
		con.setReadTimeout(10000);
		con.setRequestProperty("X-M2M-Origin", rqp.getFrom());
		con.setRequestProperty("X-M2M-RI", rqp.getRequestIdentifier());
		con.setRequestProperty("Content-Type", content.getContentType());
		try (OutputStream out = con.getOutputStream()) {
			out.write(content.getContent());
		}
		int status = con.getResponseCode();
		String rsc = con.getHeaderField("X-M2M-RSC");
		InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
		byte[] answer = in == null ? new byte[0] : readAll(in);
		ResponsePrimitive rsp = StandInCse.ok(rsc != null ? M2MResponseStatusCode.find(Long.parseLong(rsc))
				: HttpBindingUtil.toM2MResponseStatusCode(status), null);
		McxUtil.setNotifyContent(rsp, new NotifyContent(answer, con.getContentType()));
		return rsp;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try (InputStream is = in) {
			return is.readAllBytes();
		}
	}
}
