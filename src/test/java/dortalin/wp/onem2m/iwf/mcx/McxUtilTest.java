/*
 * Checks McxUtil's serialization in both directions. A create request built around a container
 * must read back field for field in every ContentFormat. toResource must choose its parser from a
 * content type or, with a null type, from the text itself. Error content set on a response must
 * still yield a description when the body is not a readable debug object.
 */
package dortalin.wp.onem2m.iwf.mcx;

import static org.junit.Assert.assertEquals;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MResourceType;
import dortalin.wp.onem2m.common.vo.Container;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.iwf.common.ResourceUtil;

import org.junit.Test;

public class McxUtilTest {

	@Test
	public void createRequestReadsBackInJsonAndXml() throws Exception {
		// Looping over ContentFormat.values() means a format added to the enum is covered without
		// changing the test.
		for (ContentFormat format : ContentFormat.values()) {
			RequestPrimitive rqp = McxUtil.buildDefaultCreateRequest("/cse1/base/Sdev1", "/Sdev1", "rqi-7",
					ResourceUtil.buildDefaultContainer("temp"));
			RequestPrimitive back = McxUtil.toRequestPrimitive(new String(McxUtil.toBytes(rqp, format)), format);
			// The test expects operation 1 on a request made by buildDefaultCreateRequest,
			// whichever format carried it.
			assertEquals(1, back.getOperation().longValue());
			assertEquals("/cse1/base/Sdev1", back.getTo());
			assertEquals("/Sdev1", back.getFrom());
			assertEquals("rqi-7", back.getRequestIdentifier());
			assertEquals(M2MResourceType.container.toLong(), back.getResourceType().longValue());
			// The cast throws ClassCastException if the content came back as another resource
			// type, so this line checks the type as well as the name.
			assertEquals("temp", ((Container) McxUtil.getResourceContent(back)).getResourceName());
		}
	}

	@Test
	public void toResourcePicksTheFormatFromTheContentType() throws Exception {
		Container cnt = ResourceUtil.buildDefaultContainer("temp");
		String xml = new String(McxUtil.toBytes(cnt, ContentFormat.XML));
		String json = new String(McxUtil.toBytes(cnt, ContentFormat.JSON));
		assertEquals("temp", McxUtil.toResource(xml, "application/vnd.onem2m-res+xml").getResourceName());
		assertEquals("temp", McxUtil.toResource(json, "application/json").getResourceName());
		// without a type, the XML declaration decides
		assertEquals("temp", McxUtil.toResource(xml, (String) null).getResourceName());
		// The JSON text has no XML declaration, so with a null type it must go to the JSON parser.
		assertEquals("temp", McxUtil.toResource(json, (String) null).getResourceName());
	}

	@Test
	public void errorContentFallsBackToTheBodyAsDescription() {
		ResponsePrimitive rsp = new ResponsePrimitive();
		// A JSON body with an m2m:dbg member gives that member's text as the description.
		McxUtil.setErrorContent(rsp, "{\"m2m:dbg\":\"no such resource\"}", "application/json");
		assertEquals("no such resource", McxUtil.getErrorContent(rsp).getDescription());
		// This body is labelled JSON but is not JSON; the test expects the raw body as the
		// description rather than an exception.
		McxUtil.setErrorContent(rsp, "<html>Not Found</html>", "application/json");
		assertEquals("<html>Not Found</html>", McxUtil.getErrorContent(rsp).getDescription());
		McxUtil.setErrorContent(rsp, "plain words", "text/plain");
		assertEquals("plain words", McxUtil.getErrorContent(rsp).getDescription());
	}
}
