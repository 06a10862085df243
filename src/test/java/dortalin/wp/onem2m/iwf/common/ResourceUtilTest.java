/*
 * Builds a content instance for each of three content types, using the encoding that
 * M2MContentUtil.decideEncodingType picks for the type. It then checks the contentInfo label and
 * that extractActualContent returns exactly the bytes given.
 */
package dortalin.wp.onem2m.iwf.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import dortalin.wp.onem2m.common.util.M2MContentUtil;
import dortalin.wp.onem2m.common.vo.ContentInstance;

import org.junit.Test;

public class ResourceUtilTest {

	private static void assertRoundTrip(String contentType, byte[] content, String contentInfo) {
		ContentInstance cin = ResourceUtil.buildDefaultContentInstance(contentType,
				M2MContentUtil.decideEncodingType(contentType), content);
		assertEquals(contentInfo, cin.getContentInfo());
		assertArrayEquals(content, M2MContentUtil.extractActualContent(cin));
	}

	@Test
	public void eachEncodingReadsBack() {
		assertRoundTrip("text/plain", "21.5".getBytes(), "text/plain:0");
		assertRoundTrip("application/json", "{\"t\":21.5}".getBytes(), "application/json:1");
		// The PNG-like sample holds 0x89 and 0xff, which are not valid UTF-8 on their own, and a
		// zero byte, so it checks that binary content comes back byte for byte.
		assertRoundTrip("image/png", new byte[] { (byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff }, "image/png:2");
	}
}
