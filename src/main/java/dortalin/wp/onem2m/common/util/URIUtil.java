/*
 * Splits oneM2M addresses on '/' and picks segments by position.
 */
package dortalin.wp.onem2m.common.util;

/**
 * Helpers for oneM2M resource addresses.
 */
public final class URIUtil {

	/**
	 * Returns the path segment at index, empty segments skipped: "/cse1/base" at 0 is "cse1".
	 * Null when the path has no such segment.
	 */
	public static String segmentAt(String uri, int index) {
		int i = 0;
		for (String segment : uri.split("/")) {
			// i counts only non-empty segments, so "//a//b" at index 1 gives "b"; a null uri
			// throws.
			if (!segment.isEmpty() && i++ == index) {
				return segment;
			}
		}
		return null;
	}
}
