/*
 * Formats millisecond times to text and parses text back in the default time zone, building a new
 * SimpleDateFormat on every call.
 */
package dortalin.wp.onem2m.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts between milliseconds and the oneM2M timestamp text, yyyyMMdd'T'HHmmss.
 */
public final class M2MTimeUtil {

	private static final String TEXT_FORMAT = "yyyyMMdd'T'HHmmss";
	private static final String DETAILED_TEXT_FORMAT = "yyyyMMdd'T'HHmmss.SSS";

	public static String millisToText(long millis) {
		return new SimpleDateFormat(TEXT_FORMAT).format(new Date(millis));
	}

	public static long textToMillis(String text) throws ParseException {
		// The text holds whole seconds, so a round trip drops milliseconds: a time ending in 500
		// ms comes back ending in 000.
		return new SimpleDateFormat(TEXT_FORMAT).parse(text).getTime();
	}

	public static String millisToDetailedText(long millis) {
		// Appends milliseconds as .SSS; only formatting exists for this form.
		return new SimpleDateFormat(DETAILED_TEXT_FORMAT).format(new Date(millis));
	}
}
