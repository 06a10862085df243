/*
 * Round-trips oneM2M objects through JsonBindingUtil and XmlBindingUtil and checks that what comes
 * back matches what went in, along with a few checks on the exact text produced. A shared response
 * builder and AE builder feed several tests, and assertAE checks every value they set, so changing
 * a builder means changing that assertion too. The last test checks one status mapping of
 * CoapBindingUtil.
 */
package dortalin.wp.onem2m.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.vo.AE;
import dortalin.wp.onem2m.common.vo.AggregatedNotification;
import dortalin.wp.onem2m.common.vo.AnyArgType;
import dortalin.wp.onem2m.common.vo.ChildResourceRef;
import dortalin.wp.onem2m.common.vo.ExecReqArgsListType;
import dortalin.wp.onem2m.common.vo.GroupAnnc;
import dortalin.wp.onem2m.common.vo.MgmtCmd;
import dortalin.wp.onem2m.common.vo.Notification;
import dortalin.wp.onem2m.common.vo.PrimitiveContent;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.common.vo.URIList;

import java.math.BigInteger;
import java.util.Arrays;

import org.eclipse.californium.core.coap.CoAP.ResponseCode;
import org.junit.Test;

public class BindingUtilTest {

	/**
	 * The fixed status 2001 and rqi-1 let assertAE recognise the response; any object can go in
	 * pc, as the URIList test shows.
	 */
	private static ResponsePrimitive response(Object content) {
		ResponsePrimitive rsp = new ResponsePrimitive();
		rsp.setResponseStatusCode(BigInteger.valueOf(2001));
		rsp.setRequestIdentifier("rqi-1");
		rsp.setPrimitiveContent(new PrimitiveContent());
		rsp.getPrimitiveContent().setAny(content);
		return rsp;
	}

	private static AE ae() {
		AE ae = new AE();
		ae.setResourceName("Sdev1");
		ae.setAppID("app-1");
		ae.addLabel("room1");
		ae.getPointOfAccess().add("http://127.0.0.1:18080/dev1");
		return ae;
	}

	/**
	 * Casts pc's content to AE, so a binding that reads the content back as another type fails
	 * with ClassCastException rather than an assertion.
	 */
	private static void assertAE(ResponsePrimitive rsp) {
		assertEquals(2001, rsp.getResponseStatusCode().longValue());
		assertEquals("rqi-1", rsp.getRequestIdentifier());
		AE ae = (AE) rsp.getPrimitiveContent().getAny();
		assertEquals("Sdev1", ae.getResourceName());
		assertEquals("app-1", ae.getAppID());
		assertEquals(Arrays.asList("room1"), ae.getLabels());
		assertEquals(Arrays.asList("http://127.0.0.1:18080/dev1"), ae.getPointOfAccess());
	}

	@Test
	public void aeInResponseJsonHasOneM2MShapeAndReadsBack() throws Exception {
		String json = JsonBindingUtil.toJSON(response(ae()));
		// The prefix check pins key order: rsc before rqi before pc, and rn as the AE's first
		// attribute. Reordering fields in the bindings breaks this test even if the values
		// survive.
		assertTrue(json, json.startsWith("{\"m2m:rsp\":{\"rsc\":2001,\"rqi\":\"rqi-1\",\"pc\":{\"m2m:ae\":{\"rn\":\"Sdev1\""));
		assertAE(JsonBindingUtil.toResponsePrimitive(json));
	}

	@Test
	public void aeInResponseXmlReadsBack() throws Exception {
		String xml = XmlBindingUtil.toXML(response(ae()));
		// In XML, rn is written as an attribute of m2m:ae, not as a child element.
		assertTrue(xml, xml.contains("<m2m:rsp") && xml.contains("<m2m:ae rn=\"Sdev1\">"));
		assertAE(XmlBindingUtil.toResponsePrimitive(xml));
	}

	@Test
	public void uriListReadsBackInJsonAndXml() throws Exception {
		URIList uril = new URIList();
		uril.getList().add("/cse1/base/Sdev1");
		uril.getList().add("/cse1/base/Sdev2");
		// Each format is round-tripped on its own first, so a failure shows whether the list alone
		// or the list inside pc fails to read back.
		assertEquals(uril.getList(), JsonBindingUtil.toURIList(JsonBindingUtil.toJSON(uril)).getList());
		assertEquals(uril.getList(), XmlBindingUtil.toURIList(XmlBindingUtil.toXML(uril)).getList());
		// inside a response, as a discovery answers
		String json = JsonBindingUtil.toJSON(response(uril));
		// Inside pc, the reader must recognise uril and return a URIList, or the cast fails.
		assertEquals(uril.getList(), ((URIList) JsonBindingUtil.toResponsePrimitive(json).getPrimitiveContent().getAny()).getList());
	}

	@Test
	public void mgmtCmdArgumentsReadBackInJsonAndXml() throws Exception {
		MgmtCmd mgc = new MgmtCmd();
		mgc.setResourceName("reset-dev1");
		mgc.setCmdType(BigInteger.ONE);
		mgc.setExecTarget("/cse1/base/dev1");
		// One argument, power with value off; the JSON check expects these under nm and val.
		ExecReqArgsListType args = new ExecReqArgsListType();
		AnyArgType arg = new AnyArgType();
		arg.setName("power");
		arg.setValue("off");
		args.getAnyArg().add(arg);
		mgc.setExecReqArgs(args);

		String json = JsonBindingUtil.toJSON(mgc);
		assertTrue(json, json.contains("\"m2m:mgc\":{\"rn\":\"reset-dev1\"") && json.contains("\"nm\":\"power\",\"val\":\"off\""));
		// Both decoded forms go through the same assertions: JSON from the string above, XML from
		// a fresh marshal.
		for (MgmtCmd back : new MgmtCmd[] { (MgmtCmd) JsonBindingUtil.toResource(json),
				(MgmtCmd) XmlBindingUtil.toResource(XmlBindingUtil.toXML(mgc)) }) {
			assertEquals("/cse1/base/dev1", back.getExecTarget());
			assertEquals(1, back.getCmdType().longValue());
			assertEquals("power", back.getExecReqArgs().getAnyArg().get(0).getName());
			assertEquals("off", back.getExecReqArgs().getAnyArg().get(0).getValue());
		}
	}

	@Test
	public void aggregatedNotificationReadsBackInJsonAndXml() throws Exception {
		// Two empty Notification objects are enough, since only the count must survive both
		// formats.
		AggregatedNotification agn = new AggregatedNotification();
		agn.getNotification().add(new Notification());
		agn.getNotification().add(new Notification());
		Object json = JsonBindingUtil.toAggregatedNotification(JsonBindingUtil.toJSON(agn));
		Object xml = XmlBindingUtil.toAggregatedNotification(XmlBindingUtil.toXML(agn));
		assertEquals(2, ((AggregatedNotification) json).getNotification().size());
		assertEquals(2, ((AggregatedNotification) xml).getNotification().size());
	}

	@Test
	public void announcedGroupKeepsItsChildReferencesUnderCh() throws Exception {
		GroupAnnc grp = new GroupAnnc();
		grp.setResourceName("grp1");
		ChildResourceRef ch = new ChildResourceRef();
		ch.setName("cnt1");
		ch.setType(BigInteger.valueOf(3));
		ch.setValue("/cse1/base/grp1/cnt1");
		grp.getChildResourceOrSubscription().add(ch);

		String xml = XmlBindingUtil.toXML(grp);
		// ch carries name and type as the nm and typ attributes and the address as text; the test
		// matches this exact text, so attribute order matters.
		assertTrue(xml, xml.contains("<ch nm=\"cnt1\" typ=\"3\">/cse1/base/grp1/cnt1</ch>"));
		GroupAnnc back = (GroupAnnc) XmlBindingUtil.toResource(xml);
		// The list holds mixed types, so the first entry is cast to ChildResourceRef.
		assertEquals("/cse1/base/grp1/cnt1", ((ChildResourceRef) back.getChildResourceOrSubscription().get(0)).getValue());
	}

	@Test
	public void externalServiceUnavailableIsAnErrorOverCoap() {
		// Both the Californium ResponseCode and its dotted string form must agree for this status.
		assertEquals(ResponseCode.SERVICE_UNAVAILABLE, CoapBindingUtil.toCoapResponseCode(M2MResponseStatusCode.EXT_SERVICE_UNAVAILABLE));
		assertEquals("5.03", CoapBindingUtil.toCoapStatusCode(M2MResponseStatusCode.EXT_SERVICE_UNAVAILABLE));
	}
}
