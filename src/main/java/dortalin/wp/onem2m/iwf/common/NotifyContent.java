/*
 * Pairs bytes with their MIME type, with no setters; the array is stored as passed, so a caller's
 * later changes to it show through getContent.
 */
package dortalin.wp.onem2m.iwf.common;

/**
 * The content of a notify request or response: raw bytes and their MIME type.
 */
public class NotifyContent {

	private byte[] content;
	private String contentType;

	public NotifyContent(byte[] content, String contentType) {
		this.content = content;
		this.contentType = contentType;
	}

	public byte[] getContent() {
		return content;
	}

	public String getContentType() {
		return contentType;
	}
}
