package dortalin.wp.onem2m.iwf.mcx;

import dortalin.wp.onem2m.common.constants.ContentType;
import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MFilterUsage;
import dortalin.wp.onem2m.common.enums.M2MOperation;
import dortalin.wp.onem2m.common.enums.M2MResourceType;
import dortalin.wp.onem2m.common.enums.M2MResultContent;
import dortalin.wp.onem2m.common.util.JsonBindingUtil;
import dortalin.wp.onem2m.common.util.XmlBindingUtil;
import dortalin.wp.onem2m.common.vo.ErrorInfo;
import dortalin.wp.onem2m.common.vo.FilterCriteria;
import dortalin.wp.onem2m.common.vo.Notification;
import dortalin.wp.onem2m.common.vo.PrimitiveContent;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.Resource;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.common.vo.URIList;
import dortalin.wp.onem2m.iwf.common.M2MException;
import dortalin.wp.onem2m.iwf.common.NotifyContent;
import dortalin.wp.onem2m.iwf.common.ResponseStatusClass;

/**
 * Static helpers that build oneM2M request primitives and convert bound objects to and from XML or
 * JSON. Each PrimitiveContent carries a single object in its any slot, and the getters cast that
 * slot to the expected type.
 */
public final class McxUtil {

	/**
	 * Creates a default RequestPrimitive for the Create operation. All the
	 * required(mandatory) parameters and the resultContent parameter
	 * (Attributes) are set but all optional parameters are not.
	 * 
	 * @param to
	 *            destination of the request a target resource such as SClocator
	 *            resource.
	 * @param from
	 *            originator of the request (Device-ID of NSCL).
	 * @param requestIdentifier
	 *            request ID.
	 * @param resource
	 *            content of the request, such as sclLocator.
	 * @return a new RequestPrimitive
	 * @see RequestPrimitive
	 */
	public static RequestPrimitive buildDefaultCreateRequest(String to,
			String from, String requestIdentifier, Resource resource) {
		RequestPrimitive rqp = new RequestPrimitive();
		rqp.setOperation(M2MOperation.CREATE.toBigInteger());
		rqp.setTo(to);
		rqp.setFrom(from);
		rqp.setRequestIdentifier(requestIdentifier);
		// Only create sets resourceType, and it derives the type from the resource object itself,
		// so the resource must be one M2MResourceType can classify.
		rqp.setResourceType(M2MResourceType.find(resource).toBigInteger());
		// Replaces any existing primitive content with a fresh PrimitiveContent holding only this
		// resource.
		setResourceContent(rqp, resource);
		rqp.setResultContent(M2MResultContent.Attributes.toBigInteger());
		return rqp;
	}

	/**
	 * Creates a default RequestPrimitive for the Retrieve operation. All the
	 * required(mandatory) parameters and the resultContent parameter
	 * (Attributes) are set but all optional parameters are not.
	 * 
	 * @param to
	 *            destination of the request a target resource such as SClocator
	 *            resource.
	 * @param from
	 *            originator of the request (Device-ID of NSCL).
	 * @param requestIdentifier
	 *            request ID.
	 * @return a new RequestPrimitive
	 * @see RequestPrimitive
	 */
	public static RequestPrimitive buildDefaultRetrieveRequest(String to,
			String from, String requestIdentifier) {
		RequestPrimitive rqp = new RequestPrimitive();
		rqp.setOperation(M2MOperation.RETRIEVE.toBigInteger());
		rqp.setTo(to);
		rqp.setFrom(from);
		rqp.setRequestIdentifier(requestIdentifier);
		rqp.setResultContent(M2MResultContent.Attributes.toBigInteger());
		return rqp;
	}

	/**
	 * Creates a default RequestPrimitive for the Update operation. All the
	 * required(mandatory) parameters and the resultContent parameter
	 * (Attributes) are set but all optional parameters are not.
	 * 
	 * @param to
	 *            destination of the request a target resource such as SClocator
	 *            resource.
	 * @param from
	 *            originator of the request (Device-ID of NSCL).
	 * @param requestIdentifier
	 *            request ID.
	 * @param resource
	 *            content of the request, such as sclLocator.
	 * @return a new RequestPrimitive
	 * @see RequestPrimitive
	 */
	public static RequestPrimitive buildDefaultUpdateRequest(String to,
			String from, String requestIdentifier, Resource resource) {
		RequestPrimitive rqp = new RequestPrimitive();
		rqp.setOperation(M2MOperation.UPDATE.toBigInteger());
		rqp.setTo(to);
		rqp.setFrom(from);
		rqp.setRequestIdentifier(requestIdentifier);
		setResourceContent(rqp, resource);
		rqp.setResultContent(M2MResultContent.Attributes.toBigInteger());
		return rqp;
	}

	/**
	 * Creates a default RequestPrimitive for the Delete operation. All the
	 * required(mandatory) parameters and the resultContent parameter (Nothing)
	 * are set but all optional parameters are not.
	 * 
	 * @param to
	 *            destination of the request a target resource such as SClocator
	 *            resource.
	 * @param from
	 *            originator of the request (Device-ID of NSCL).
	 * @param requestIdentifier
	 *            request ID.
	 * @return a new RequestPrimitive
	 * @see RequestPrimitive
	 */
	public static RequestPrimitive buildDefaultDeleteRequest(String to,
			String from, String requestIdentifier) {
		RequestPrimitive rqp = new RequestPrimitive();
		rqp.setOperation(M2MOperation.DELETE.toBigInteger());
		rqp.setTo(to);
		rqp.setFrom(from);
		rqp.setRequestIdentifier(requestIdentifier);
		// Delete asks for no content back, unlike create, retrieve and update, which ask for
		// Attributes.
		rqp.setResultContent(M2MResultContent.Nothing.toBigInteger());
		return rqp;
	}

	/**
	 * Creates a default RequestPrimitive for the Notify operation. All the
	 * required(mandatory) parameters are set but all optional parameters are
	 * not. Additionally, the byte array content is wrapped in a NotifyContent
	 * and set to the PrimitiveContent parameter of the RequestPrimitive class.
	 * 
	 * @param to
	 *            destination of the request a target resource such as SClocator
	 *            resource.
	 * @param from
	 *            originator of the request (Device-ID of NSCL).
	 * @param requestIdentifier
	 *            request ID.
	 * @param content
	 *            content of the request as byte array, which shall be stored as
	 *            the PrimitiveContent parameter of the RequestPrimitive class.
	 * @param contentType
	 *            MIME type of the content (byte array)
	 * @return a new RequestPrimitive
	 * @see RequestPrimitive
	 */
	public static RequestPrimitive buildDefaultNotifyRequest(String to,
			String from, String requestIdentifier, byte[] content,
			String contentType) {
		RequestPrimitive rqp = new RequestPrimitive();
		rqp.setOperation(M2MOperation.NOTIFY.toBigInteger());
		rqp.setTo(to);
		rqp.setFrom(from);
		rqp.setRequestIdentifier(requestIdentifier);
		// Notify sets no resultContent. The raw bytes and their MIME type travel together in a
		// NotifyContent, which getNotifyContent expects to find in the any slot.
		setNotifyContent(rqp, new NotifyContent(content, contentType));
		return rqp;
	}

	/**
	 * A discovery request is a RETRIEVE told apart only by its FilterCriteria, which is what
	 * isDiscovery looks for. No resultContent is set, unlike the plain retrieve builder.
	 */
	public static RequestPrimitive buildDefaultDiscoveryRequest(String to,
			String from, String requestIdentifier) {
		RequestPrimitive rqp = new RequestPrimitive();
		rqp.setOperation(M2MOperation.RETRIEVE.toBigInteger());
		rqp.setTo(to);
		rqp.setFrom(from);
		rqp.setRequestIdentifier(requestIdentifier);
		FilterCriteria fc = new FilterCriteria();
		fc.setFilterUsage(M2MFilterUsage.Discovery_Criteria.toBigInteger());
		rqp.setFilterCriteria(fc);
		return rqp;
	}

	/**
	 * Returns null when there is no primitive content. If the slot holds another type, such as
	 * NotifyContent, the cast throws ClassCastException.
	 */
	public static Resource getResourceContent(RequestPrimitive rqp) {
		Resource resource = null;
		if (rqp.getPrimitiveContent() != null) {
			resource = getResourceContent(rqp.getPrimitiveContent());
		}
		return resource;
	}

	public static void setResourceContent(RequestPrimitive rqp, Resource resource) {
		PrimitiveContent pc = new PrimitiveContent();
		setResourceContent(pc, resource);
		rqp.setPrimitiveContent(pc);
	}
	
	public static Resource getResourceContent(ResponsePrimitive rsp) {
		Resource resource = null;
		if (rsp.getPrimitiveContent() != null) {
			resource = getResourceContent(rsp.getPrimitiveContent());
		}
		return resource;
	}
	
	public static void setResourceContent(ResponsePrimitive rsp, Resource resource) {
		PrimitiveContent pc = new PrimitiveContent();
		setResourceContent(pc, resource);
		rsp.setPrimitiveContent(pc);
	}

	/**
	 * The cast is unchecked against the caller's intent: whatever object was stored in any must
	 * actually be a Resource.
	 */
	private static Resource getResourceContent(PrimitiveContent pc) {
		return (Resource)pc.getAny();
	}
	
	private static void setResourceContent(PrimitiveContent pc, Resource resource) {
		pc.setAny(resource);
	}
	
	public static NotifyContent getNotifyContent(RequestPrimitive rqp) {
		NotifyContent content = null;
		if (rqp.getPrimitiveContent() != null) {
			content = getNotifyContent(rqp.getPrimitiveContent());
		}
		return content;
	}

	/**
	 * Always installs a new PrimitiveContent, so a resource set earlier on the same primitive is
	 * dropped.
	 */
	public static void setNotifyContent(RequestPrimitive rqp, NotifyContent content) {
		PrimitiveContent pc = new PrimitiveContent();
		setNotifyContent(pc, content);
		rqp.setPrimitiveContent(pc);
	}

	public static NotifyContent getNotifyContent(ResponsePrimitive rsp) {
		NotifyContent content = null;
		if (rsp.getPrimitiveContent() != null) {
			content = getNotifyContent(rsp.getPrimitiveContent());
		}
		return content;
	}

	public static void setNotifyContent(ResponsePrimitive rsp, NotifyContent content) {
		PrimitiveContent pc = new PrimitiveContent();
		setNotifyContent(pc, content);
		rsp.setPrimitiveContent(pc);
	}

	private static NotifyContent getNotifyContent(PrimitiveContent primitiveContent) {
		return (NotifyContent)primitiveContent.getAny();
	}

	private static void setNotifyContent(PrimitiveContent primitiveContent, NotifyContent content) {
		primitiveContent.setAny(content);
	}

	/**
	 * Returns null when there is no primitive content. Content of any other type fails the cast.
	 */
	public static URIList getURIListContent(ResponsePrimitive rsp) {
		URIList uriList = null;
		if (rsp.getPrimitiveContent() != null) {
			uriList = (URIList)(rsp.getPrimitiveContent().getAny());
		}
		return uriList;
	}

	/**
	 * Sets a byte array content to the PrimitiveContent parameter of the
	 * ResponsePrimitive class after a conversion to a Resource object.
	 * Nothing is set when the content is empty or the content type is missing.
	 * 
	 * @param rsp
	 *            the ResponsePrimitive to set the byte array content.
	 * @param content
	 *            the byte array content
	 * @param contentType
	 *            MIME type of the byte array content.
	 * @throws M2MException
	 *             When the content cannot be converted.
	 * @see ResponsePrimitive
	 */
	public static void setResourceContent(ResponsePrimitive rsp, byte[] content, String contentType)
			throws M2MException {
		if (content != null && content.length > 0 && contentType != null) {
			ContentFormat format = ContentType.toContentFormat(contentType);
			Resource resource = null;
			try {			
				// Only a null or zero-length body, or a null type, leaves rsp untouched, so its
				// earlier content stays. toContentFormat runs outside the try, so anything it
				// throws reaches the caller as is. Bytes are decoded with the JVM default charset.
				System.out.println(new String(content) + "----" + format);
				resource = toResource(new String(content), format);
			}
			catch (Exception e) {
				// Parse failures are rethrown as M2MException, with the original exception as the
				// cause and its message as the message.
				throw new M2MException(e.getMessage(), e);
			}
			setResourceContent(rsp, resource);
		}
	}
	
	public static void setURIListContent(ResponsePrimitive rsp, byte[] content, String contentType)
			throws M2MException {
		// Unlike the Resource variant, only null skips. A zero-length array is still parsed, with
		// the result left to the binding utility.
		if (content != null && contentType != null) {
			ContentFormat format = ContentType.toContentFormat(contentType);
			URIList uriList = null;
			try {
				uriList = toURIList(new String(content), format);
			}
			catch (Exception e) {
				throw new M2MException(e.getMessage(), e);
			}
			setURIListContent(rsp, uriList);
		}
	}

	/**
	 * Format inference: with no type, a body starting with "<?xml" is XML and anything else is
	 * JSON. With a type, only a suffix of exactly "xml" or "XML" selects XML. For example,
	 * "application/xml" and "application/vnd.onem2m-res+xml" give XML, while "application/json" or
	 * "text/Xml" give JSON. A null type with null content throws NullPointerException.
	 */
	public static Resource toResource(String content, String contentType) throws Exception {
		ContentFormat contentFormat = ContentFormat.JSON;
		if (contentType == null) {
			if (content.startsWith("<?xml")) {
				contentFormat = ContentFormat.XML;
			}
		} else {
			if (contentType.endsWith("xml") || contentType.endsWith("XML")) {
				contentFormat = ContentFormat.XML;
			}
		}
		return toResource(content, contentFormat);
	}

	/**
	 * A null format throws NullPointerException at the switch. Enum values other than XML and JSON
	 * throw M2MException.
	 */
	public static Resource toResource(String content, ContentFormat contentFormat) throws Exception {
		Resource resource = null;
		switch (contentFormat) {
			case XML:
				resource = XmlBindingUtil.toResource(content);
				break;
			case JSON:
				resource = JsonBindingUtil.toResource(content);
				break;
			default:
				throw new M2MException("Invalid content-format");
		}
		return resource;
	}
	
	public static byte[] toBytes(Resource resource, ContentFormat contentFormat) throws Exception {
		byte[] bytes = null;
		switch (contentFormat) {
			case XML:
				// getBytes uses the JVM default charset, which matches the new String(content)
				// decoding used on the way in.
				bytes = XmlBindingUtil.toXML(resource).getBytes();
				break;
			case JSON:
				bytes = JsonBindingUtil.toJSON(resource).getBytes();
				break;
			default:
				throw new M2MException("Invalid content-format");
		}
		return bytes;
		
	}

	
	public static URIList toURIList(String content, ContentFormat contentFormat) throws Exception {
		URIList uriList = null;
		switch (contentFormat) {
			case XML:
				uriList = XmlBindingUtil.toURIList(content);
				break;
			case JSON:
				uriList = JsonBindingUtil.toURIList(content);
				break;
			default:
				throw new M2MException("Invalid content-format");
		}
		return uriList;
	}

	public static ErrorInfo toErrorInfo(String content, ContentFormat contentFormat) throws Exception {
		ErrorInfo errorInfo = null;
		switch (contentFormat) {
			case XML:
				errorInfo = XmlBindingUtil.toErrorInfo(content);
				break;
			case JSON:
				errorInfo = JsonBindingUtil.toErrorInfo(content);
				break;
			default:
				throw new M2MException("Invalid content-format");
		}
		return errorInfo;
	}

	/**
	 * Sets a URIList to the PrimitiveContent parameter of the
	 * ResponsePrimitive class.
	 * 
	 * @param rsp
	 *            the ResponsePrimitive to set the URIList.
	 * @param uriList
	 *            the URIList content
	 * @see ResponsePrimitive
	 */
	public static void setURIListContent(ResponsePrimitive rsp, URIList uriList) {
		PrimitiveContent pc = new PrimitiveContent();
		pc.setAny(uriList);
		rsp.setPrimitiveContent(pc);
	}

	/**
	 * Returns an ErrorInfo content from a ResponsePrimitive object. The
	 * PrimitiveContent in the ResponsePrimitive must contain an ErrorInfo
	 * object as content.
	 * 
	 * @param rsp
	 *            ResponsePrimitive
	 * @return the ErrorInfo.
	 */
	public static ErrorInfo getErrorContent(ResponsePrimitive rsp) {
		ErrorInfo errorInfo = null;
		if (rsp.getPrimitiveContent() != null) {
			// The content must be an ErrorInfo, as setErrorContent stores it. Any other type fails
			// the cast.
			errorInfo = (ErrorInfo) rsp.getPrimitiveContent().getAny();
		}
		return errorInfo;
	}

	/**
	 * Sets a string content to the PrimitiveContent parameter of the
	 * ResponsePrimitive class as an ErrorInfo object. Plain text, or content
	 * that cannot be converted, is used as the error description.
	 * 
	 * @param rsp
	 *            the ResponsePrimitive to set the content.
	 * @param content
	 *            the string content
	 * @param contentType
	 *            MIME type of the content.
	 * @see ResponsePrimitive
	 */
	public static void setErrorContent(ResponsePrimitive rsp, String content,
			String contentType) {
		ErrorInfo errorInfo = null;
		// Only the exact string "text/plain" takes this branch. A value such as "text/plain;
		// charset=utf-8" goes through conversion instead, which falls back to the same
		// description-only ErrorInfo when it fails.
		if (contentType.equals("text/plain")) {
			errorInfo = new ErrorInfo();
			errorInfo.setDescription(content);
		} else {
			try {
				errorInfo = toErrorInfo(content, ContentType
						.toContentFormat(contentType));
			} catch (Exception e) {
				errorInfo = new ErrorInfo();
				errorInfo.setDescription(content);
			}
		}
		PrimitiveContent pc = new PrimitiveContent();
		pc.setAny(errorInfo);
		rsp.setPrimitiveContent(pc);
	}
	
	public static ResponseStatusClass getResponseStatusClass(ResponsePrimitive rsp) {
		// A response without a status code throws NullPointerException here.
		return ResponseStatusClass.find(rsp.getResponseStatusCode().longValue());
	}

	public static byte[] toBytes(RequestPrimitive rqp, ContentFormat contentFormat) throws Exception {
		byte[] bytes = null;
		switch (contentFormat) {
			case XML:
				bytes = XmlBindingUtil.toXML(rqp).getBytes();
				break;
			case JSON:
				bytes = JsonBindingUtil.toJSON(rqp).getBytes();
				break;
			default:
				throw new M2MException("Invalid content-format");
		}
		return bytes;
	}
	
	public static byte[] toBytes(ResponsePrimitive rsp, ContentFormat contentFormat) throws Exception {
		byte[] bytes = null;
		switch (contentFormat) {
			case XML:
				bytes = XmlBindingUtil.toXML(rsp).getBytes();
				break;
			case JSON:
				bytes = JsonBindingUtil.toJSON(rsp).getBytes();
				break;
			default:
				throw new M2MException("Invalid content-format");
		}
		return bytes;
	}

	public static ResponsePrimitive toResponsePrimitive(String content, ContentFormat contentFormat) throws Exception {
		ResponsePrimitive rsp = null;
		switch (contentFormat) {
			case XML:
				rsp = XmlBindingUtil.toResponsePrimitive(content);
				break;
			case JSON:
				rsp = JsonBindingUtil.toResponsePrimitive(content);
				break;
			default:
				throw new M2MException("Invalid content-format");
		}
		return rsp;
	}
	
	public static RequestPrimitive toRequestPrimitive(String content, ContentFormat contentFormat) throws Exception {
		RequestPrimitive rqp = null;
		switch (contentFormat) {
			case XML:
				rqp = XmlBindingUtil.toRequestPrimitive(content);
				break;
			case JSON:
				rqp = JsonBindingUtil.toRequestPrimitive(content);
				break;
			default:
				throw new M2MException("Invalid content-format");
		}
		return rqp;
	}
	
	public static boolean isDiscovery(RequestPrimitive rqp) {
		// Any non-null filterUsage on a RETRIEVE counts as discovery, not only Discovery_Criteria.
		// A null operation throws NullPointerException.
		if (rqp.getOperation().longValue() == M2MOperation.RETRIEVE.toLong()) {
			FilterCriteria fc = rqp.getFilterCriteria();
			if (fc != null && fc.getFilterUsage() != null) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Uses the same format inference as toResource(String, String); keep the two in step.
	 */
	public static Notification toNotification(String content, String contentType) throws Exception {
		ContentFormat contentFormat = ContentFormat.JSON;
		if (contentType == null) {
			if (content.startsWith("<?xml")) {
				contentFormat = ContentFormat.XML;
			}
		} else {
			if (contentType.endsWith("xml") || contentType.endsWith("XML")) {
				contentFormat = ContentFormat.XML;
			}
		}
		return toNotification(content, contentFormat);
	}
	
	public static Notification toNotification(String content, ContentFormat contentFormat) throws Exception {
		Notification sgn = null;
		switch (contentFormat) {
			case XML:
				sgn = XmlBindingUtil.toNotification(content);
				break;
			case JSON:
				sgn = JsonBindingUtil.toNotification(content);
				break;
			default:
				throw new M2MException("Invalid content-format");
		}
		return sgn;
	}

	public static byte[] toBytes(Notification notification, ContentFormat contentFormat) throws Exception {
		byte[] bytes = null;
		switch (contentFormat) {
			case XML:
				bytes = XmlBindingUtil.toXML(notification).getBytes();
				break;
			case JSON:
				bytes = JsonBindingUtil.toJSON(notification).getBytes();
				break;
			default:
				throw new M2MException("Invalid content-format");
		}
		return bytes;
	}
}
