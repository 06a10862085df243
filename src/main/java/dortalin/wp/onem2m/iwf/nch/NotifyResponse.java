/*
 * Collects the answer a NotificationListener gives to one NotifyRequest. It is created with the
 * request identifier and a from value, and the listener then sets the status, content and content
 * type.
 */
package dortalin.wp.onem2m.iwf.nch;

import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;

/**
 * The answer to a NotifyRequest, filled in by the NotificationListener.
 */
public class NotifyResponse {

	private String requestIdentifier;
	private String from;
	/**
	 * Null until the listener sets it; this class supplies no default.
	 */
	private M2MResponseStatusCode responseStatusCode;
	private byte[] content;
	private String contentType;

	/**
	 * rqi and from have no setters, so they keep the values given here.
	 */
	public NotifyResponse(String requestIdentifier, String from) {
		this.requestIdentifier = requestIdentifier;
		this.from = from;
	}

	public String getRequestIdentifier() {
		return requestIdentifier;
	}

	public String getFrom() {
		return from;
	}

	public M2MResponseStatusCode getResponseStatusCode() {
		return responseStatusCode;
	}

	public void setResponseStatusCode(M2MResponseStatusCode responseStatusCode) {
		this.responseStatusCode = responseStatusCode;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	@Override
	public String toString() {
		// Renders content with the same default-charset conversion as NotifyRequest.toString; a
		// status that was never set prints as null.
		return new StringBuilder("NotifyResponse [rsc = ").append(responseStatusCode).append(", rqi = ")
				.append(requestIdentifier).append(", from = ").append(from).append(", contentType = ")
				.append(contentType).append(", content = ").append(content == null ? null : new String(content))
				.append("]").toString();
	}
}
