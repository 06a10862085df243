/*
 * Stand-in for the oneM2M platform's CSE, for runs and tests only: its CoAP binding, and the
 * sending of a NOTIFY to a coap:// point of access.
 */
package cse;

import dortalin.wp.onem2m.common.constants.CoapConstants;
import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MOperation;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.util.CoapBindingUtil;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.iwf.common.NotifyContent;
import dortalin.wp.onem2m.iwf.mcx.McxUtil;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.CoapServer;
import org.eclipse.californium.core.coap.CoAP;
import org.eclipse.californium.core.coap.MediaTypeRegistry;
import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.OptionSet;
import org.eclipse.californium.core.coap.Request;
import org.eclipse.californium.core.coap.Response;
import org.eclipse.californium.core.network.CoAPEndpoint;
import org.eclipse.californium.core.network.Exchange;
import org.eclipse.californium.core.server.MessageDeliverer;

class CoapBinding implements MessageDeliverer {

	private final StandInCse cse;
	private final CoapServer server;

	CoapBinding(StandInCse cse, String host, int port) {
		this.cse = cse;
		server = new CoapServer();
		server.addEndpoint(new CoAPEndpoint(new InetSocketAddress(host, port)));
		server.setMessageDeliverer(this);
		server.start();
	}

	void stop() {
		server.stop();
		server.destroy();
	}

	@Override
	public void deliverRequest(Exchange exchange) {
		Request request = exchange.getRequest();
		OptionSet options = request.getOptions();
		ContentFormat format = ContentFormat.JSON;
		ResponsePrimitive rsp;
		try {
			String contentType = options.hasContentFormat() ? MediaTypeRegistry.toString(options.getContentFormat()) : null;
			if (options.hasAccept() && options.getAccept() == MediaTypeRegistry.APPLICATION_XML
					|| contentType != null && contentType.endsWith("xml")) {
				format = ContentFormat.XML;
			}
			RequestPrimitive rqp = new RequestPrimitive();
			rqp.setTo("/" + options.getURIPathString());
			HttpBinding.query(rqp, options.getURIQueryString());
			boolean create = false;
			// Only the From, request identifier and resource-type options are read, and the type
			// option's value is not set on the request; other oneM2M options, such as the
			// expiration timestamps, are ignored here, whereas a CSE that follows the oneM2M CoAP
			// binding takes them into the request.
			for (Option option : options.asSortedList()) {
				if (option.getNumber() == CoapConstants.oneM2M_FR) {
					rqp.setFrom(option.getStringValue());
				} else if (option.getNumber() == CoapConstants.oneM2M_RQI) {
					rqp.setRequestIdentifier(option.getStringValue());
				} else if (option.getNumber() == CoapConstants.oneM2M_TY) {
					create = true;
				}
			}
			CoAP.Code code = request.getCode();
			M2MOperation op = code == CoAP.Code.GET ? M2MOperation.RETRIEVE
					: code == CoAP.Code.PUT ? M2MOperation.UPDATE
					: code == CoAP.Code.DELETE ? M2MOperation.DELETE
					: create ? M2MOperation.CREATE : M2MOperation.NOTIFY;
			rqp.setOperation(op.toBigInteger());
			byte[] payload = request.getPayload();
			if (op == M2MOperation.NOTIFY) {
				McxUtil.setNotifyContent(rqp, new NotifyContent(payload, contentType));
			} else if (payload != null && payload.length > 0) {
				McxUtil.setResourceContent(rqp, McxUtil.toResource(new String(payload, StandardCharsets.UTF_8), format));
			}
			rsp = cse.handle(rqp);
		} catch (Exception e) {
			rsp = StandInCse.error(M2MResponseStatusCode.BAD_REQUEST, String.valueOf(e.getMessage()));
		}
		exchange.sendResponse(toResponse(rsp, format));
	}

	@Override
	public void deliverResponse(Exchange exchange, Response response) {
	}

	private static Response toResponse(ResponsePrimitive rsp, ContentFormat format) {
		M2MResponseStatusCode rsc = M2MResponseStatusCode.find(rsp.getResponseStatusCode().longValue());
		Response response = new Response(CoapBindingUtil.toCoapResponseCode(rsc));
		response.getOptions().addOption(new Option(CoapConstants.oneM2M_RSC, rsc.toLong()));
		if (rsp.getRequestIdentifier() != null) {
			response.getOptions().addOption(new Option(CoapConstants.oneM2M_RQI, rsp.getRequestIdentifier()));
		}
		try {
			NotifyContent content = StandInCse.content(rsp, format);
			if (content.getContent() != null && content.getContent().length > 0) {
				response.setPayload(content.getContent());
				response.getOptions().setContentFormat(MediaTypeRegistry.parse(content.getContentType()));
			}
		} catch (Exception e) {
			response.setPayload(String.valueOf(e.getMessage()));
			response.getOptions().setContentFormat(MediaTypeRegistry.TEXT_PLAIN);
		}
		return response;
	}

	/**
	 * Sends a NOTIFY as a confirmable POST and gives back the answer's status and content.
	 */
	static ResponsePrimitive send(String poa, RequestPrimitive rqp) {
		NotifyContent content = McxUtil.getNotifyContent(rqp);
		Request request = new Request(CoAP.Code.POST);
		request.setType(CoAP.Type.CON);
		request.getOptions().addOption(new Option(CoapConstants.oneM2M_FR, rqp.getFrom()));
		request.getOptions().addOption(new Option(CoapConstants.oneM2M_RQI, rqp.getRequestIdentifier()));
		request.getOptions().setContentFormat(MediaTypeRegistry.parse(content.getContentType()));
		request.setPayload(content.getContent());
		CoapClient client = new CoapClient(poa);
		client.setTimeout(10000);
		CoapResponse response = client.advanced(request);
		if (response == null) {
			return StandInCse.error(M2MResponseStatusCode.TARGET_NOT_REACHABLE, "no answer from " + poa);
		}
		M2MResponseStatusCode rsc = M2MResponseStatusCode.INTERNAL_SERVER_ERROR;
		for (Option option : response.getOptions().asSortedList()) {
			if (option.getNumber() == CoapConstants.oneM2M_RSC) {
				rsc = M2MResponseStatusCode.find(option.getIntegerValue());
			}
		}
		ResponsePrimitive rsp = StandInCse.ok(rsc, null);
		String type = response.getOptions().hasContentFormat()
				? MediaTypeRegistry.toString(response.getOptions().getContentFormat()) : null;
		McxUtil.setNotifyContent(rsp, new NotifyContent(response.getPayload(), type));
		return rsp;
	}
}
