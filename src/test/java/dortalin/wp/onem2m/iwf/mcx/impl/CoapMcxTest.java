/*
 * Sends a retrieve request through CoapMcx to an in-process Californium server whose deliverer
 * only queues the incoming request and answers NOT_FOUND. The test then reads the queued request's
 * options and checks that the request expiration, result expiration and group request identifier
 * each travel under their own option number. The endpoint binds port 0 so the system picks a free
 * UDP port, which is read back from the endpoint after the server starts.
 */
package dortalin.wp.onem2m.iwf.mcx.impl;

import static org.junit.Assert.assertEquals;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.iwf.mcx.McxUtil;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.californium.core.CoapServer;
import org.eclipse.californium.core.coap.CoAP;
import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.Request;
import org.eclipse.californium.core.coap.Response;
import org.eclipse.californium.core.network.CoAPEndpoint;
import org.eclipse.californium.core.network.Exchange;
import org.eclipse.californium.core.server.MessageDeliverer;
import org.junit.Test;

/**
 * What CoapMcx puts on the wire, as a peer that only records the request sees it.
 */
public class CoapMcxTest {

	@Test
	public void coapRequestCarriesEachParameterUnderItsOwnOption() throws Exception {
		BlockingQueue<Request> requests = new LinkedBlockingQueue<Request>();
		CoAPEndpoint endpoint = new CoAPEndpoint(new InetSocketAddress("127.0.0.1", 0));
		CoapServer server = new CoapServer();
		server.addEndpoint(endpoint);
		server.setMessageDeliverer(new MessageDeliverer() {
			@Override
			public void deliverRequest(Exchange exchange) {
				// The request is queued before the answer is sent, so it is already in the queue
				// when CoapMcx receives the answer.
				requests.add(exchange.getRequest());
				// Any answer completes the exchange; its code does not matter because only the
				// request is examined.
				exchange.sendResponse(new Response(CoAP.ResponseCode.NOT_FOUND));
			}

			@Override
			public void deliverResponse(Exchange exchange, Response response) {
			}
		});
		server.start();
		try {
			RequestPrimitive rqp = McxUtil.buildDefaultRetrieveRequest("/cse1/base/Sdev1", "/Sdev1", "rqi-1");
			rqp.setRequestExpirationTimestamp("20270101T000000");
			rqp.setResultExpirationTimestamp("20270102T000000");
			rqp.setGroupRequestIdentifier("grp-1");
			new CoapMcx(ContentFormat.JSON).doRequest("coap://127.0.0.1:" + endpoint.getAddress().getPort(), rqp);
			Request request = requests.poll(5, TimeUnit.SECONDS);
			Map<Integer, String> options = new HashMap<Integer, String>();
			for (Option option : request.getOptions().asSortedList()) {
				// Options with the same number are joined with commas, so an option sent twice
				// yields "a,b" and fails the equality checks below; each value must therefore be
				// sent exactly once.
				options.merge(option.getNumber(), option.getStringValue(), (a, b) -> a + "," + b);
			}
			assertEquals("20270101T000000", options.get(260));
			assertEquals("20270102T000000", options.get(261));
			assertEquals("grp-1", options.get(266));
		} finally {
			// destroy releases the endpoint's socket even when an assertion fails.
			server.destroy();
		}
	}
}
