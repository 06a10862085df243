/*
 * Carries what a notification channel received to the NotificationListener: the sender, the
 * request identifier, the raw content and its MIME type. There are no setters, so all four are
 * fixed at construction.
 */
package dortalin.wp.onem2m.iwf.nch;

/**
 * A request received by a notification channel.
 */
public class NotifyRequest {

	private String from;
	private String requestIdentifier;
	private byte[] content;
	private String contentType;

	public NotifyRequest(String from, String requestIdentifier, byte[] content, String contentType) {
		this.from = from;
		this.requestIdentifier = requestIdentifier;
		this.content = content;
		this.contentType = contentType;
	}

	public String getFrom() {
		return from;
	}

	public String getRequestIdentifier() {
		return requestIdentifier;
	}

	public byte[] getContent() {
		return content;
	}

	public String getContentType() {
		return contentType;
	}

	@Override
	public String toString() {
		// Content is turned into text with the platform default charset, so binary content prints
		// garbled; a null content prints as null.
		return new StringBuilder("NotifyRequest [from = ").append(from).append(", rqi = ").append(requestIdentifier)
				.append(", contentType = ").append(contentType).append(", content = ")
				.append(content == null ? null : new String(content)).append("]").toString();
	}
}
