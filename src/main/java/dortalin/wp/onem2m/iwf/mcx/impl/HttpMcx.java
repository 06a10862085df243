/*
 * Sends a oneM2M request primitive to a CSE over HTTP and turns the HTTP reply back into a
 * response primitive. doRequest validates the primitive, then createRequest builds the target URI
 * from the CSE address and To, adds query parameters from the response-type and filter-criteria
 * fields, picks the HTTP method from the operation and sets the X-M2M headers. The request then
 * runs on a client created for that call, and buildResponsePrimitive maps status, headers and body
 * before the response and client are closed. The content format fixed at construction drives body
 * serialization and the Accept and Content-Type values.
 */
package dortalin.wp.onem2m.iwf.mcx.impl;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MOperation;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.util.HttpBindingUtil;
import dortalin.wp.onem2m.common.util.PropertyUtill;
import dortalin.wp.onem2m.common.vo.Attribute;
import dortalin.wp.onem2m.common.vo.FilterCriteria;
import dortalin.wp.onem2m.common.vo.PrimitiveContent;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.Resource;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.common.vo.ResponseTypeInfo;
import dortalin.wp.onem2m.iwf.common.M2MException;
import dortalin.wp.onem2m.iwf.common.NotifyContent;
import dortalin.wp.onem2m.iwf.mcx.Mcx;
import dortalin.wp.onem2m.iwf.mcx.McxUtil;

import java.io.IOException;
import java.net.URI;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHeaders;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HttpMcx implements Mcx {

	private static final Logger			LOG	= LoggerFactory.getLogger(HttpMcx.class);

	/**
	 * JSON selects the JSON media types and serialization; any other value, null included, selects
	 * the XML media types.
	 */
	private ContentFormat				contentFormat;

	public HttpMcx(ContentFormat contentFormat) {
		this.contentFormat = contentFormat;
	}
	/**
	 * Validation and request-building problems are thrown as M2MException, but send failures are
	 * not: they become a response primitive whose status is derived from a substitute HTTP code.
	 */
	@Override
	public ResponsePrimitive doRequest(String cseAddress, RequestPrimitive rqp) throws M2MException {
		validate(rqp);

		HttpRequestBase request = createRequest(cseAddress, rqp);
        // A new client is created for each call and closed at the end, so no connections are
        // shared between calls.
        CloseableHttpClient client = HttpClients.createDefault();
		CloseableHttpResponse response = null;
		
		// The initial 200 is always overwritten: the real status on success, 408 on an IOException
		// such as a refused connection, 500 on any other exception. In both failure cases response
		// stays null, so the status code alone shapes the result.
		int statusCode = HttpStatus.SC_OK;
		try {
			response = client.execute(request);
			statusCode = response.getStatusLine().getStatusCode();
		} catch (IOException e) {
			statusCode = HttpStatus.SC_REQUEST_TIMEOUT;
			String exceptionMessage = e.getMessage();
			LOG.error("[http-mcx] HTTP Request send error;");
			LOG.error("\turi = " + rqp.getTo() + ", method = " + rqp.getOperation());
			LOG.error("\terror = "+exceptionMessage);
		} catch (Exception e) {
			statusCode = HttpStatus.SC_INTERNAL_SERVER_ERROR;
			LOG.error("[http-mcx] HTTP Request send error", e);
		}

		// The response primitive is built before closing, because building it reads the entity
		// body; closing first would lose the content.
		ResponsePrimitive rsp = buildResponsePrimitive(statusCode, response, rqp);
		try {
			if (response != null)
				response.close();
			if (client != null)
				client.close();
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
		}
		return rsp;
	}

	/**
	 * All four fields are required; From is also what setHeaderParam uses to choose the
	 * Authorization property key.
	 */
	private void validate(RequestPrimitive rqp) throws M2MException {
		if (rqp == null)
			throw new M2MException(new NullPointerException("The 'RequestPrimitive' argument is null"));
		if (rqp.getOperation() == null)
			throw new M2MException("The 'Operation' parameter is not set.");
		if (rqp.getTo() == null)
			throw new M2MException("The 'To' parameter is not set.");
		if (rqp.getFrom() == null)
			throw new M2MException("The 'From' parameter is not set.");
		if (rqp.getRequestIdentifier() == null)
			throw new M2MException("The 'Request Identifier' parameter is not set.");
	}

	private HttpRequestBase createRequest(String cseAddress, RequestPrimitive rqp) throws M2MException {

		//////////////////////////////
		// URI
		//////////////////////////////
		URIBuilder uriBuilder = null;
		URI uri = null;
		try {
			// Any URI syntax error from the built string is wrapped as an M2MException, with the
			// cause kept.
			uriBuilder = new URIBuilder(buildHttpURI(cseAddress, rqp.getTo()));
			setQueryStringParams(uriBuilder, rqp);

			uri = uriBuilder.build();
		} catch (Exception e) {
			throw new M2MException(e.getMessage(), e);
		}

		//////////////////////////////
		// HTTP 메소드 및 content-type
		//////////////////////////////
		HttpRequestBase request = null;

		// The operation is matched by its numeric value. CREATE and NOTIFY both become POST, but
		// CREATE serializes the resource and puts the resource type into the Content-Type, while
		// NOTIFY sends prebuilt notify bytes; an unmatched value throws.
		long opValue = rqp.getOperation().longValue();
		if (opValue == M2MOperation.CREATE.toLong())
			request = createHttpPost(uri, McxUtil.getResourceContent(rqp), rqp.getResourceType().longValue());
		else if (opValue == M2MOperation.RETRIEVE.toLong())
			request = createHttpGet(uri);
		else if (opValue == M2MOperation.UPDATE.toLong())
			request = createHttpPut(uri, McxUtil.getResourceContent(rqp));
		else if (opValue == M2MOperation.DELETE.toLong())
			request = createHttpDelete(uri);
		else if (opValue == M2MOperation.NOTIFY.toLong())
			request = createHttpPost(uri, McxUtil.getNotifyContent(rqp));
		else
			throw new M2MException("Not defined operation.");

		//////////////////////////////
		// HTTP 헤더
		//////////////////////////////
		setHeaderParam(request, rqp);

		return request;
	}

	private String buildHttpURI(String cseAddress, String to) throws M2MException {
		if (cseAddress == null)
			throw new M2MException("The cseAddress is not set.");

		StringBuilder sb = new StringBuilder(cseAddress);
		// an absolute To (the CSE address or a point of access, then a path) is sent by its path
		if (to != null && to.contains("://")) {
			to = URI.create(to).getPath();
		}
		if (to != null) {
			if (to.charAt(0) == '/') {
				// "//SP-ID/..." goes as "/_/SP-ID/..."
				if (to.charAt(1) == '/')
					to = "/_" + to.substring(1);
				else
					sb.append("/~");
			} else {
				sb.append('/');
			}
			sb.append(to);
		}
		return sb.toString();
	}

	/**
	 * Single-valued fields use setParameter, which replaces any earlier value; the multi-valued
	 * lbl, cty and atr use addParameter so each list entry becomes its own repeated parameter,
	 * e.g. labels ["a","b"] give "lbl=a&lbl=b".
	 */
	private void setQueryStringParams(URIBuilder uriBuilder, RequestPrimitive rqp) {
		ResponseTypeInfo info = rqp.getResponseType();
		if (info != null && info.getResponseTypeValue() != null) {
			uriBuilder.setParameter("rt", String.valueOf(info.getResponseTypeValue().longValue()));
		}
		if (rqp.getResultPersistence() != null)
			uriBuilder.setParameter("rp", rqp.getResultPersistence().toString());
		if (rqp.getResultContent() != null)
			uriBuilder.setParameter("rcn", String.valueOf(rqp.getResultContent().longValue()));
		if (rqp.isDeliveryAggregation() != null)
			uriBuilder.setParameter("da", String.valueOf(rqp.isDeliveryAggregation().booleanValue()));
		if (rqp.getDiscoveryResultType() != null)
			uriBuilder.setParameter("drt", String.valueOf(rqp.getDiscoveryResultType().longValue()));

		// FC
		if (rqp.getFilterCriteria() != null) {
			FilterCriteria fc = rqp.getFilterCriteria();

			if (fc.getCreatedBefore() != null)
				uriBuilder.setParameter("crb", fc.getCreatedBefore());
			if (fc.getCreatedAfter() != null)
				uriBuilder.setParameter("cra", fc.getCreatedAfter());
			if (fc.getModifiedSince() != null)
				uriBuilder.setParameter("ms", fc.getModifiedSince());
			if (fc.getUnmodifiedSince() != null)
				uriBuilder.setParameter("us", fc.getUnmodifiedSince());
			if (fc.getStateTagSmaller() != null)
				uriBuilder.setParameter("sts", String.valueOf(fc.getStateTagSmaller()));
			if (fc.getStateTagBigger() != null)
				uriBuilder.setParameter("stb", String.valueOf(fc.getStateTagBigger()));
			if (fc.getExpireBefore() != null)
				uriBuilder.setParameter("exb", fc.getExpireBefore());
			if (fc.getExpireAfter() != null)
				uriBuilder.setParameter("exa", fc.getExpireAfter());

			// The label, content-type and attribute lists are read with size() directly, so the
			// filter criteria are expected to return non-null lists.
			if (fc.getLabels().size() > 0) {
				List<String> lbls = fc.getLabels();
				for (int i = 0; i < lbls.size(); i++) {
					uriBuilder.addParameter("lbl", lbls.get(i));
				}
			}
			if (fc.getResourceType() != null)
				uriBuilder.setParameter("ty", String.valueOf(fc.getResourceType().longValue()));

			// Resource Filter Criteria
			if (fc.getSizeAbove() != null)
				uriBuilder.setParameter("sza", String.valueOf(fc.getSizeAbove()));
			if (fc.getSizeBelow() != null)
				uriBuilder.setParameter("szb", String.valueOf(fc.getSizeBelow()));
			if (fc.getContentType().size() > 0) {
				List<String> types = fc.getContentType();
				for (int i = 0; i < types.size(); i++) {
					uriBuilder.addParameter("cty", types.get(i));
				}
			}

			if (fc.getLimit() != null)
				uriBuilder.setParameter("lim", String.valueOf(fc.getLimit().longValue()));
			// Only attribute names are sent; attribute values are not put in the query, and
			// entries with a null name are skipped.
			if (fc.getAttribute().size() > 0) {
				List<Attribute> attrs = fc.getAttribute();
				Attribute attr = null;
				for (int i = 0; i < attrs.size(); i++) {
					attr = attrs.get(i);
					if (attr.getName() != null)
						uriBuilder.addParameter("atr", attr.getName());
				}
			}

			if (fc.getFilterUsage() != null)
				uriBuilder.setParameter("fu", String.valueOf(fc.getFilterUsage().longValue()));
		}
	}

	/**
	 * The resource type is passed to HttpBindingUtil so the Content-Type can carry it for CREATE;
	 * serialization failures are wrapped as M2MException.
	 */
	private HttpPost createHttpPost(URI uri, Resource resource, long resourceType) throws M2MException {
		String contentType = toResourceContentType(contentFormat);

		byte[] content = null;
		try {
			content = McxUtil.toBytes(resource, contentFormat);
			
		}catch (Exception e) {
			throw new M2MException(e.getMessage(), e);
		}

		String contentTypevalue = HttpBindingUtil.toResourceContentTypeValue(contentType, resourceType);
		
		
		HttpPost httpPost = new HttpPost(uri);
		httpPost.setEntity(new ByteArrayEntity(content));
		httpPost.setHeader(HttpHeaders.CONTENT_TYPE, contentTypevalue);

		return httpPost;
	}

	private HttpGet createHttpGet(URI uri) throws M2MException {
		// The bearer token comes from PropertyUtill.readProperties("uKey","iwf"), read on every
		// GET call.
		String uKey = PropertyUtill.readProperties("uKey","iwf");
		
		HttpGet httpGet = new HttpGet(uri);
		// GET asks for the plain XML or JSON list type rather than the oneM2M resource type,
		// matching what setPrimitiveContent expects for discovery results.
		httpGet.setHeader(HttpHeaders.ACCEPT, toURIListContentType(contentFormat));
		httpGet.setHeader("Authorization", "Bearer "+uKey);
		

		return httpGet;
	}

	/**
	 * Unlike CREATE, the Content-Type here is the bare resource media type with no resource type
	 * added.
	 */
	private HttpPut createHttpPut(URI uri, Resource resource) throws M2MException {
		String contentType = toResourceContentType(contentFormat);

		byte[] content = null;
		try {
			content = McxUtil.toBytes(resource,contentFormat);
		}catch (Exception e) {
			throw new M2MException(e.getMessage(), e);
		}

		HttpPut httpPut = new HttpPut(uri);
		httpPut.setEntity(new ByteArrayEntity(content));
		httpPut.setHeader(HttpHeaders.CONTENT_TYPE, contentType);

		return httpPut;

	}

	/**
	 * The notify body and its content type are sent exactly as carried in NotifyContent;
	 * contentFormat plays no part here.
	 */
	private HttpPost createHttpPost(URI uri, NotifyContent notifyContent) throws M2MException {
		HttpPost httpPost = new HttpPost(uri);
		httpPost.setEntity(new ByteArrayEntity(notifyContent.getContent()));
		httpPost.setHeader(HttpHeaders.CONTENT_TYPE, notifyContent.getContentType());
		return httpPost;
	}

	private HttpDelete createHttpDelete(URI uri) throws M2MException {
		HttpDelete httpDelete = new HttpDelete(uri);
        // DELETE has no body; Accept only states the format expected for any returned resource.
        httpDelete.setHeader(HttpHeaders.ACCEPT, toResourceContentType(contentFormat));
         
		return httpDelete;
	}

	/**
	 * Authorization is looked up from PropertyUtill.readProperties(key,"dKey"), with the key taken
	 * from From: "/Sabc" gives "abc", "Sabc" or "Cabc" gives "abc", and any other From gives the
	 * empty key.
	 */
	private void setHeaderParam(HttpRequestBase request, RequestPrimitive rqp) {
		// 필수 헤더
		if (rqp.getFrom() != null){
			String propertyKey = "";
			request.setHeader("X-M2M-Origin", rqp.getFrom());
			if(rqp.getFrom().startsWith("/S")){
				propertyKey = rqp.getFrom().substring(2); 
			}else if(rqp.getFrom().startsWith("S") || rqp.getFrom().startsWith("C")){
				propertyKey = rqp.getFrom().substring(1);
			}
			request.setHeader(HttpHeaders.AUTHORIZATION, PropertyUtill.readProperties(propertyKey,"dKey"));
		}
		if (rqp.getRequestIdentifier() != null)
			request.setHeader("X-M2M-RI", rqp.getRequestIdentifier());

		// 옵셔널 속성
		if (rqp.getGroupRequestIdentifier() != null)
			request.setHeader("X-M2M-GID", rqp.getGroupRequestIdentifier());
		// X-M2M-RTU is sent only when the notification URI list is non-empty;
		// HttpBindingUtil.toHeaderValue turns the list into one header value.
		if (rqp.getResponseType() != null) {
			if (!rqp.getResponseType().getNotificationURI().isEmpty())
				request.setHeader("X-M2M-RTU", HttpBindingUtil.toHeaderValue(rqp.getResponseType().getNotificationURI()));
		}
		if (rqp.getOriginatingTimestamp() != null)
			request.setHeader("X-M2M-OT", rqp.getOriginatingTimestamp());
		if (rqp.getResultExpirationTimestamp() != null)
			request.setHeader("X-M2M-RST", rqp.getResultExpirationTimestamp());
		if (rqp.getRequestExpirationTimestamp() != null)
			request.setHeader("X-M2M-RET", rqp.getRequestExpirationTimestamp());
		if (rqp.getOperationExecutionTime() != null)
			request.setHeader("X-M2M-OET", rqp.getOperationExecutionTime());
		if (rqp.getEventCategory() != null)
			request.setHeader("X-M2M-EC", String.valueOf(rqp.getEventCategory().longValue()));
	}

	/**
	 * The X-M2M-RSC header takes priority over the HTTP status. Example: HTTP 201 with X-M2M-RSC
	 * "2001" uses 2001; with "abc" the NumberFormatException is logged and 201 is mapped through
	 * HttpBindingUtil instead.
	 */
	private ResponsePrimitive buildResponsePrimitive(int statusCode, CloseableHttpResponse response, RequestPrimitive rqp) {
		// response status code
		Header header = null;
		if (response != null) {
			header = response.getFirstHeader("X-M2M-RSC");
		}
		M2MResponseStatusCode rsc = null;
		if (header == null) {
			rsc = HttpBindingUtil.toM2MResponseStatusCode(statusCode);
		} else {
			long value = -1;
			try {
				value = Long.valueOf(header.getValue());
				rsc = M2MResponseStatusCode.find(value);
			} catch (NumberFormatException e) {
				LOG.warn(e.getMessage(), e);
				rsc = HttpBindingUtil.toM2MResponseStatusCode(statusCode);
			}
		}

		// response primitive
		ResponsePrimitive rsp = new ResponsePrimitive();
		rsp.setResponseStatusCode(rsc.toBigInteger());
		rsp.setRequestIdentifier(rqp.getRequestIdentifier());
		// The response always carries a PrimitiveContent, left empty when there is no body or the
		// body cannot be read.
		rsp.setPrimitiveContent(new PrimitiveContent());

		if (response != null) {
			String contentType = null;
			header = response.getFirstHeader(HttpHeaders.CONTENT_TYPE);
			if (header != null)
				contentType = header.getValue();

			HttpEntity entity = response.getEntity();
			if (entity != null) {
				// Body read or parse failures are only logged, so the caller still gets the status
				// code and request identifier.
				try {
					byte[] content = EntityUtils.toByteArray(entity);
					if (content != null) {
						setPrimitiveContent(rsp, content, contentType, rqp);
					}
				} catch (Exception e) {
					LOG.error(e.getMessage(), e);
				}
			}

			// origin
			header = response.getFirstHeader("X-M2M-Origin");
			if (header != null) {
				rsp.setFrom(header.getValue());
			}

			// originating time
			header = response.getFirstHeader("X-M2M-OT");
			if (header != null)
				rsp.setOriginatingTimestamp(header.getValue());
		}

		return rsp;
	}

	/**
	 * Any status in 2000–2999 counts as success. Example: 2000 on a RETRIEVE with discovery fills
	 * a URI list, without discovery a resource; 4004 stores the body text as error content.
	 */
	private void setPrimitiveContent(ResponsePrimitive rsp, byte[] content, String contentType, RequestPrimitive rqp) throws M2MException {
		long rscValue = rsp.getResponseStatusCode().longValue();
		if (rscValue >= 2000 && rscValue < 3000) {
			long opValue = rqp.getOperation().longValue();
			if (opValue == M2MOperation.RETRIEVE.toLong()) {
				if (McxUtil.isDiscovery(rqp))
					McxUtil.setURIListContent(rsp, content, contentType);
				else
					McxUtil.setResourceContent(rsp, content, contentType);
			}
			else if (opValue == M2MOperation.NOTIFY.toLong()) {
				McxUtil.setNotifyContent(rsp, new NotifyContent(content, contentType));
			}
			else {
				McxUtil.setResourceContent(rsp, content, contentType);
			}
		}
		else {
			// The error body is decoded with the platform default charset, not the charset from
			// the Content-Type header.
			McxUtil.setErrorContent(rsp, new String(content), contentType);
		}
	}

	/**
	 * Any format other than JSON, null included, falls back to the oneM2M XML resource type.
	 */
	private String toResourceContentType(ContentFormat format) {
		String contentType = "application/vnd.onem2m-res+xml";
		if (format == ContentFormat.JSON)
			contentType = "application/vnd.onem2m-res+json";
		return contentType;
	}

	private String toURIListContentType(ContentFormat format) {
		String contentType = "application/xml";
		if (format == ContentFormat.JSON)
			contentType = "application/json";
		return contentType;
	}

}
