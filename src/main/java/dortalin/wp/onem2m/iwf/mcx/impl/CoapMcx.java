/*
 * Sends oneM2M request primitives to a CSE over CoAP with the Californium client and turns each
 * reply into a response primitive. doRequest runs the fixed order validate, createCoapRequest,
 * createURI, send, buildResponsePrimitive, so the builders can rely on the mandatory fields
 * already being checked. The request primitive is split between CoAP option numbers
 * (setOneM2MOptions) and URI query parameters (setQueryStringParams). The contentFormat chosen at
 * construction decides how payloads are serialised, which Content-Format or Accept option is sent,
 * and which media type is assumed when a reply names none.
 */
package dortalin.wp.onem2m.iwf.mcx.impl;

import dortalin.wp.onem2m.common.constants.CoapConstants;
import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MOperation;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.vo.Attribute;
import dortalin.wp.onem2m.common.vo.FilterCriteria;
import dortalin.wp.onem2m.common.vo.PrimitiveContent;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.Resource;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.iwf.common.M2MException;
import dortalin.wp.onem2m.iwf.common.NotifyContent;
import dortalin.wp.onem2m.iwf.mcx.Mcx;
import dortalin.wp.onem2m.iwf.mcx.McxUtil;

import java.net.URI;
import java.util.List;

import org.apache.http.client.utils.URIBuilder;
import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.coap.CoAP;
import org.eclipse.californium.core.coap.MediaTypeRegistry;
import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.Request;

/**
 * Mcx implementation whose only state is the immutable choice of payload format, so one instance
 * can serve successive requests; each call builds its own client.
 */
public class CoapMcx implements Mcx {

	/**
	 * Milliseconds passed to CoapClient.setTimeout, so a CSE that does not answer within ten
	 * seconds ends the exchange.
	 */
	private static final long TIMEOUT = 10000;
	/**
	 * JSON or XML; any value other than XML is treated as JSON when building request payloads and
	 * Accept options.
	 */
	private ContentFormat contentFormat;
	
	public CoapMcx(ContentFormat contentFormat) {
		this.contentFormat = contentFormat;
	}
	
	
	/**
	 * Validation comes first so that createURI and setOneM2MOptions can assume To, From and
	 * Request Identifier are non-null.
	 */
	@Override
	public ResponsePrimitive doRequest(String cseAddress, RequestPrimitive rqp) throws M2MException {

		// Check mandatory parameters
		validate(rqp);
		
		
		Request coapRequest = createCoapRequest(rqp);
	
		
		URI uri = createURI(cseAddress, rqp);
		
		
		/*
		 * Create CoAP client to post a request to the CSE.
		 */
		CoapClient client = new CoapClient(uri);
		// When the exchange gets no answer, the response handed to buildResponsePrimitive can be
		// null, which that method turns into a NOT_DEFINED status with empty content.
		client.setTimeout(TIMEOUT);
		
		CoapResponse coapResponse = client.advanced(coapRequest);
		
		
		// Build ResposePrimitive from CoapResponse;
		return buildResponsePrimitive(rqp, coapResponse);
	}

	/**
	 * Only presence is checked; the values themselves, such as an empty To, are not inspected
	 * here.
	 */
	private void validate(RequestPrimitive rqp) throws M2MException{
		if (rqp == null) {
			throw new M2MException(new NullPointerException("The 'RequestPrimitive' argument is null"));
		}
		if (rqp.getOperation() == null) {
			throw new M2MException("The 'Operation' parameter is not set.");
		}
		if (rqp.getTo() == null) {
			throw new M2MException("The 'To' parameter is not set.");
		}
		if (rqp.getFrom() == null) {
			throw new M2MException("The 'From' parameter is not set.");
		}
		if (rqp.getRequestIdentifier() == null) {
			throw new M2MException("The 'Request Identifier' parameter is not set.");
		}
	}
	
	
	/**
	 * Operation codes are compared as long values against the enum, so any code outside the five
	 * supported ones fails before any option or URI is built.
	 */
	private Request createCoapRequest(RequestPrimitive rqp) throws M2MException {
		Request coapRequest = null;
		
		if (rqp.getOperation().longValue() == M2MOperation.CREATE.toLong()) {
			coapRequest = createCoapPostRequest(McxUtil.getResourceContent(rqp));
		} else if (rqp.getOperation().longValue() == M2MOperation.RETRIEVE.toLong()) {
			coapRequest = createCoapGetRequest();
		} else if (rqp.getOperation().longValue() == M2MOperation.UPDATE.toLong()) {
			coapRequest = createCoapPutRequest(McxUtil.getResourceContent(rqp));
		} else if (rqp.getOperation().longValue() == M2MOperation.DELETE.toLong()) {
			coapRequest = createCoapDeleteRequest();
		} else if (rqp.getOperation().longValue() == M2MOperation.NOTIFY.toLong()) {
			// NOTIFY reuses POST but takes the overload for already-encoded notification bytes
			// instead of serialising a Resource.
			coapRequest = createCoapPostRequest(McxUtil.getNotifyContent(rqp));
		} else {
			throw new M2MException("Not defined operation.");
		}
		
		// Options are added last, once the method-specific request object exists; From and Request
		// Identifier are always present here because validate ran first.
		setOneM2MOptions(rqp, coapRequest);
		
		return coapRequest;
	}
	
	private Request createCoapPostRequest(Resource resource) throws M2MException {
		Request coapRequest = new Request(CoAP.Code.POST);
		
		byte[] content = null;
		try {
			// Any serialisation failure is rewrapped as an M2MException that keeps the original
			// message and cause.
			content = McxUtil.toBytes(resource, contentFormat);
		} catch (Exception e) {
			throw new M2MException(e.getMessage(), e);
		}
		coapRequest.setPayload(content);
		
		int mediaType = MediaTypeRegistry.APPLICATION_JSON; 	// Default media type
		if (contentFormat == ContentFormat.XML) mediaType = MediaTypeRegistry.APPLICATION_XML;
		// Content-Format describes the payload just set; PUT below follows the same rules.
		coapRequest.getOptions().setContentFormat(mediaType);
				
		return coapRequest;
	}

	private Request createCoapGetRequest() throws M2MException {
		Request coapRequest = new Request(CoAP.Code.GET);
		
		int mediaType = MediaTypeRegistry.APPLICATION_JSON; 	// Default media type
		if (contentFormat == ContentFormat.XML) mediaType = MediaTypeRegistry.APPLICATION_XML;
		// GET carries no payload, so the format preference goes into Accept rather than
		// Content-Format; DELETE does the same.
		coapRequest.getOptions().setAccept(mediaType);

		return coapRequest;
	}
	
	private Request createCoapPutRequest(Resource resource) throws M2MException {
		Request coapRequest = new Request(CoAP.Code.PUT);
		
		byte[] content = null;
		try {
			content = McxUtil.toBytes(resource, contentFormat);
		} catch (Exception e) {
			throw new M2MException(e.getMessage(), e);
		}
		coapRequest.setPayload(content);
		
		int mediaType = MediaTypeRegistry.APPLICATION_JSON; 	// Default media type
		if (contentFormat == ContentFormat.XML) mediaType = MediaTypeRegistry.APPLICATION_XML;
		coapRequest.getOptions().setContentFormat(mediaType);
				
		return coapRequest;
	}
	
	private Request createCoapDeleteRequest() throws M2MException {
		Request coapRequest = new Request(CoAP.Code.DELETE);
		
		int mediaType = MediaTypeRegistry.APPLICATION_JSON; 	// Default media type
		if (contentFormat == ContentFormat.XML) mediaType = MediaTypeRegistry.APPLICATION_XML;
		coapRequest.getOptions().setAccept(mediaType);
		
		return coapRequest;
	}
	
	private Request createCoapPostRequest(NotifyContent notifyContent) throws M2MException {
		Request coapRequest = new Request(CoAP.Code.POST);
		
		coapRequest.setPayload(notifyContent.getContent());
		// The notification's own MIME string wins when Californium recognises it; an unknown or
		// unparsable type yields UNDEFINED.
		int mediaType = MediaTypeRegistry.parse(notifyContent.getContentType());
		if (mediaType == MediaTypeRegistry.UNDEFINED) { //default
			// Unlike the other builders, this fallback picks JSON only when contentFormat is JSON,
			// so every other value falls back to XML.
			if (ContentFormat.JSON == contentFormat) {
				mediaType = MediaTypeRegistry.APPLICATION_JSON;
			} else {
				mediaType = MediaTypeRegistry.APPLICATION_XML;
			}
		}
		coapRequest.getOptions().setContentFormat(mediaType);
		
		return coapRequest;
	}
	
	// Maps request primitive parameters to oneM2M CoAP option numbers
	private void setOneM2MOptions(RequestPrimitive rqp, Request coapRequest) {
		if (rqp.getFrom() != null) {			// M
			coapRequest.getOptions().addOption(new Option(CoapConstants.oneM2M_FR, rqp.getFrom()));
		}
		
		if (rqp.getRequestIdentifier() != null) {   // M
			coapRequest.getOptions().addOption(new Option(CoapConstants.oneM2M_RQI, rqp.getRequestIdentifier()));
		}
		
		if (rqp.getOriginatingTimestamp() != null) {
			coapRequest.getOptions().addOption(new Option(CoapConstants.oneM2M_OT, rqp.getOriginatingTimestamp()));
		}
		
		if (rqp.getRequestExpirationTimestamp() != null) {
			coapRequest.getOptions().addOption(new Option(CoapConstants.oneM2M_RQET, rqp.getRequestExpirationTimestamp()));
		}
		
		if (rqp.getResultExpirationTimestamp() != null) {
			coapRequest.getOptions().addOption(new Option(CoapConstants.oneM2M_RSET, rqp.getResultExpirationTimestamp()));
		}
		
		if (rqp.getOperationExecutionTime() != null) {
			coapRequest.getOptions().addOption(new Option(CoapConstants.oneM2M_OET, rqp.getOperationExecutionTime()));
		}
		
		// Multiple notification URIs are packed into one option joined by '&'; for ["a","b"] the
		// loop builds "a&b&" and the trailing '&' is then cut to give "a&b".
		if (rqp.getResponseType() != null && !rqp.getResponseType().getNotificationURI().isEmpty()) {
			List<String> notiURIs = rqp.getResponseType().getNotificationURI();
			
			String rtURI = "";
			for (String uri : notiURIs) {
				rtURI +=  uri + "&";
			}
			// A list holding only an empty string produces "&", whose length is 1, so no RTURI
			// option is added in that case.
			if (rtURI.length() > 1 && rtURI.charAt(rtURI.length()-1) == '&' ) {
				rtURI = rtURI.substring(0, rtURI.length()-1);
				coapRequest.getOptions().addOption(new Option(CoapConstants.oneM2M_RTURI, rtURI));
			}
		}
		
		if (rqp.getEventCategory() != null) {
			// Event Category and, below, Resource Type are narrowed from long to int for the
			// integer option value.
			coapRequest.getOptions().addOption(new Option(CoapConstants.oneM2M_EC, (int) rqp.getEventCategory().longValue()));
		}
		
		if (rqp.getGroupRequestIdentifier() != null) {
			coapRequest.getOptions().addOption(new Option(CoapConstants.oneM2M_GID, rqp.getGroupRequestIdentifier())); 
		}
		
		if (rqp.getResourceType() != null) {
			coapRequest.getOptions().addOption(new Option(CoapConstants.oneM2M_TY, (int) rqp.getResourceType().longValue()));
		}
		
		
		
	}

	
	private URI createURI(String cseAddress, RequestPrimitive rqp) throws M2MException {
		if (cseAddress == null) {
			throw new M2MException("The cseAddress is not set.");
		}
		
		StringBuilder sb = new StringBuilder(cseAddress);
		String to = rqp.getTo();
		// an absolute To (the CSE address or a point of access, then a path) is sent by its path
		if (to != null && to.contains("://")) {
			to = URI.create(to).getPath();
		}
		if (to != null) {
			// This indexing runs outside the try below: an empty To, or To equal to "/", throws
			// StringIndexOutOfBoundsException rather than M2MException.
			char firstChar = to.charAt(0);
			if (firstChar == '/') {
				char secondChar = to.charAt(1);
				if (secondChar == '/') {
					// "//SP-ID/..." goes as "/_/SP-ID/..."
					to = "/_" + to.substring(1);
				} else {
					sb.append("/~");
				}
			} else {
				// A relative To such as "cse/ae" only needs a separator, with no "~" or "_"
				// prefix.
				sb.append('/');
			}
			sb.append(to);
		}
		
		URI uri = null;
		try {
			// URI syntax errors from URIBuilder, including a malformed cseAddress, are rewrapped
			// as M2MException.
			URIBuilder uriBuilder = new URIBuilder(sb.toString());
			setQueryStringParams(uriBuilder, rqp);
			uri = uriBuilder.build();
		} catch (Exception e) {
			throw new M2MException(e.getMessage(), e);
		}		
		
		return uri;
	}
	
	/**
	 * setParameter replaces any earlier value of the same name, while addParameter is used for the
	 * list-valued criteria so each element becomes its own repeated parameter.
	 */
	private void setQueryStringParams(URIBuilder uriBuilder, RequestPrimitive rqp) {
		
		// Optional parameters carried within the query string of the request URI:
		// Response Type(rt) - OPTIONAL
		if (rqp.getResponseType() != null && rqp.getResponseType().getResponseTypeValue() != null) {
			uriBuilder.setParameter("rt", String.valueOf(rqp.getResponseType().getResponseTypeValue().longValue()));
		}
		
		// - Result Persistence(rp) - OPTIONAL
		if (rqp.getResultPersistence() != null) {
			uriBuilder.setParameter("rp", rqp.getResultPersistence());
		}
		
		// - Result Content(rcn) - OPTIONAL
		if (rqp.getResultContent() != null) {
			uriBuilder.setParameter("rcn", String.valueOf(rqp.getResultContent().longValue()));
		}
		
		// - Delivery Aggregation(da) - OPTIONAL
		if (rqp.isDeliveryAggregation() != null) {
			uriBuilder.setParameter("da", String.valueOf(rqp.isDeliveryAggregation()));
		}
		
		// - Discovery Result Type(drt) - OPTIONAL
		if (rqp.getDiscoveryResultType() != null) {
			uriBuilder.setParameter("drt", String.valueOf(rqp.getDiscoveryResultType().longValue()));
		}
		
		
		// - Filter Criteria -OPTIONAL
		if (rqp.getFilterCriteria() != null) {
			FilterCriteria fc = rqp.getFilterCriteria();
			if (fc.getCreatedBefore() != null) uriBuilder.setParameter("crb" , fc.getCreatedBefore());
			if (fc.getCreatedAfter() != null) uriBuilder.setParameter("cra" , fc.getCreatedAfter());			
			if (fc.getModifiedSince() != null) uriBuilder.setParameter("ms" , fc.getModifiedSince());
			if (fc.getUnmodifiedSince() != null) uriBuilder.setParameter("us" , fc.getUnmodifiedSince());
			if (fc.getStateTagSmaller() != null) uriBuilder.setParameter("sts" , String.valueOf(fc.getStateTagSmaller()));			
			if (fc.getStateTagBigger() != null) uriBuilder.setParameter("stb" , String.valueOf(fc.getStateTagBigger()));
			if (fc.getExpireBefore() != null) uriBuilder.setParameter("exb" , fc.getExpireBefore());
			if (fc.getExpireAfter() != null) uriBuilder.setParameter("exa" , fc.getExpireAfter());
			// Labels, content types and attributes are read with size() directly, so these getters
			// must return a non-null list; ["a","b"] becomes "lbl=a&lbl=b".
			if (fc.getLabels().size() > 0) {
				List<String> lbls = fc.getLabels();
				for(int i=0; i<lbls.size(); i++) {
					uriBuilder.addParameter("lbl", lbls.get(i));
				}
			}
			if (fc.getResourceType() != null) uriBuilder.setParameter("ty" , String.valueOf(fc.getResourceType().longValue()));
			if (fc.getSizeAbove() != null) uriBuilder.setParameter("sza" , String.valueOf(fc.getSizeAbove()));
			if (fc.getSizeBelow() != null) uriBuilder.setParameter("szb" , String.valueOf(fc.getSizeBelow()));
			if (fc.getContentType().size() > 0) {
				List<String> types = fc.getContentType();
				for(int i=0; i<types.size(); i++) {
					uriBuilder.addParameter("cty", types.get(i));
				}
			}
			if (fc.getLimit() != null) {
				uriBuilder.setParameter("lim" , String.valueOf(fc.getLimit().longValue()));
			}
			if (fc.getAttribute().size() > 0) {
				List<Attribute> attrs = fc.getAttribute();
				Attribute attr = null;
				for (int i=0; i<attrs.size(); i++) {
					attr = attrs.get(i);
					
					// Only attribute names are emitted, and entries with a null name are skipped.
					if (attr.getName() != null) {
						uriBuilder.addParameter("atr", attr.getName());
					}
				}
				
			}
			
			if (fc.getFilterUsage() != null) uriBuilder.setParameter("fu" , String.valueOf(fc.getFilterUsage().longValue()));
		}
		
	}
	
	/**
	 * The status code comes from the oneM2M RSC option; if several are present the last one in
	 * sorted order wins, and with none or a null response it stays NOT_DEFINED.
	 */
	private ResponsePrimitive buildResponsePrimitive(RequestPrimitive rqp, CoapResponse coapResponse) throws M2MException {
		M2MResponseStatusCode rsc = M2MResponseStatusCode.NOT_DEFINED; 
		
		if (coapResponse != null) {
			for (Option option : coapResponse.getOptions().asSortedList()) {
				if (option.getNumber() == CoapConstants.oneM2M_RSC) {
					rsc = M2MResponseStatusCode.find(option.getIntegerValue());
				}
			}
		}
		
		ResponsePrimitive rsp = new ResponsePrimitive();
		rsp.setResponseStatusCode(rsc.toBigInteger());
		rsp.setRequestIdentifier(rqp.getRequestIdentifier());
		rsp.setPrimitiveContent(new PrimitiveContent());	// Set PrimitiveContent instance first.
		
		if (coapResponse != null) {
			String contentType = null;
			
			// A Content-Format in the reply is turned into its MIME string; otherwise the type is
			// assumed from contentFormat, JSON only when contentFormat is JSON.
			if (coapResponse.getOptions().hasContentFormat()) {
				contentType = MediaTypeRegistry.toString(coapResponse.getOptions().getContentFormat());
			} else {
				if (contentFormat == ContentFormat.JSON) contentType = "application/json";
				else contentType ="application/xml";
			}
			// A reply with no payload leaves the empty PrimitiveContent created above in place.
			if (coapResponse.getPayload() != null) {
				setPrimitiveContent(rsp, coapResponse.getPayload(), contentType, rqp);	
			}
			
			// Only Originating Timestamp and From are copied back from the reply's options; other
			// oneM2M options are ignored.
			for (Option option : coapResponse.getOptions().asSortedList()) {
				if (option.getNumber() == CoapConstants.oneM2M_OT) {
					rsp.setOriginatingTimestamp(option.getStringValue());
				}
				else if (option.getNumber() == CoapConstants.oneM2M_FR) {
					rsp.setFrom(option.getStringValue());
				}
			}
			
		}
		
		
		return rsp;
	}
	
	
	private void setPrimitiveContent(ResponsePrimitive rsp, byte[] content, String contentType, RequestPrimitive rqp) throws M2MException {
		
		// Reads the status set in buildResponsePrimitive, so that must happen before this call.
		long rscValue = rsp.getResponseStatusCode().longValue();
		
	
		// Any code from 2000 to 2999 counts as success, e.g. 2001 for a CREATE falls to the final
		// branch and is parsed as a resource, while 4004 is handled as an error.
		if (rscValue >= 2000 && rscValue < 3000) {

			long opValue = rqp.getOperation().longValue();
			
			if (opValue == M2MOperation.RETRIEVE.toLong()) {
				// RETRIEVE replies hold either a URI list or a resource, and McxUtil.isDiscovery
				// decides which parser is used, based on the request.
				if (McxUtil.isDiscovery(rqp)) {
					McxUtil.setURIListContent(rsp, content, contentType);
				} else {
					McxUtil.setResourceContent(rsp, content, contentType);
				}
			} else if (opValue == M2MOperation.NOTIFY.toLong()) {
				McxUtil.setNotifyContent(rsp, new NotifyContent(content, contentType));
			} else {													// CREATE, UPDATE, DELETE
				McxUtil.setResourceContent(rsp, content, contentType);
			}
			
		} else {
			// Error bodies are decoded with new String(byte[]), which uses the platform default
			// charset, and passed on as text with the content type.
			McxUtil.setErrorContent(rsp, new String(content), contentType);
		}
		
	}



}
