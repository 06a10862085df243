/*
 * Converts oneM2M response status codes to and from HTTP status ints, and builds and parses
 * Content-Type header values that carry the resource type as a "ty=" parameter. The two status
 * mappings are not inverses: several oneM2M codes share one HTTP code, and the reverse picks a
 * single representative, so a round trip can change the code. The header helpers work on plain
 * strings and do no trimming or validation beyond what is traced below.
 */
package dortalin.wp.onem2m.common.util;

import dortalin.wp.onem2m.common.enums.M2MResourceType;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

public class HttpBindingUtil {
	/**
	 * Defaults to 200, so OK, DELETED, CHANGED and any unlisted code give SC_OK. The grouping
	 * differs from the CoAP mapping: ALREADY_EXISTS gives 403, GROUP_REQUEST_IDENTIFIER_EXISTS and
	 * CONFLICT give 409, REQUEST_TIMEOUT gives 408, and NON_BLOCKING_REQUEST_NOT_SUPPORTED gives
	 * 501.
	 */
	public static int toHttpStatusCode(M2MResponseStatusCode rsc) {
		int sc = HttpServletResponse.SC_OK;
		
		switch(rsc) {
		case ACCEPTED:
			sc = HttpServletResponse.SC_ACCEPTED;
			break;
		case CREATED:
			sc = HttpServletResponse.SC_CREATED;
			break;
		case BAD_REQUEST: 
		case CONTENTS_UNACCEPTABLE: 
		case MAX_NUMBER_OF_MEMBER_EXCEEDED:
		case MEMBER_TYPE_INCONSISTENT:
		case INVALID_CMDTYPE:
		case INVALID_ARGUMENTS:
		case INSUFFICIENT_ARGUMENTS:
		case ALREADY_COMPLETE:
		case MGMT_COMMAND_NOT_CANCELLABLE:
			sc = HttpServletResponse.SC_BAD_REQUEST;
			break;
		case NOT_FOUND:
		case TARGET_NOT_REACHABLE:
		case EXTERNAL_OBJECT_NOT_REACHABLE:
		case EXTERNAL_OBJECT_NOT_FOUND:
			sc = HttpServletResponse.SC_NOT_FOUND;
			break;
		case OPERATION_NOT_ALLOWED:
			sc = HttpServletResponse.SC_METHOD_NOT_ALLOWED;
			break;
		case REQUEST_TIMEOUT:
			sc = HttpServletResponse.SC_REQUEST_TIMEOUT;
			break;
		case SUBSCRIPTION_CREATOR_HAS_NO_PRIVILEGE:
		case ACCESS_DENIED:
		case NO_PRIVILEGE:
		case ALREADY_EXISTS:
		case TARGET_NOT_SUBSCRIBABLE:
		case SUBSCRIPTION_HOST_HAS_NO_PRIVILEGE:
			sc = HttpServletResponse.SC_FORBIDDEN;
			break;
		case GROUP_REQUEST_IDENTIFIER_EXISTS:
		case CONFLICT:
			sc = HttpServletResponse.SC_CONFLICT;
			break;
		case INTERNAL_SERVER_ERROR:
		case SUBSCRIPTION_VERIFICATION_INITIATION_FAILED:
		case MGMT_SESSION_CANNOT_BE_ESTABLISHED:
		case MGMT_SESSION_ESTABLISHMENT_TIMEOUT:
		case MGMT_CONVERSION_ERROR:
		case MGMT_CANCELATION_FAILURE:
			sc = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
			break;
		case NOT_IMPLEMENTED:
		case NON_BLOCKING_REQUEST_NOT_SUPPORTED:
			sc = HttpServletResponse.SC_NOT_IMPLEMENTED;
			break;
		case EXT_SERVICE_UNAVAILABLE:
			sc = HttpServletResponse.SC_SERVICE_UNAVAILABLE;
			break;
		default:
			break;
		}
		
		return sc;
	}
	
	/**
	 * Lossy reverse of toHttpStatusCode. For example NO_PRIVILEGE becomes 403 and comes back as
	 * ACCESS_DENIED, while 204, 200 and any unlisted code such as 418 all give OK.
	 */
	public static M2MResponseStatusCode toM2MResponseStatusCode(int sc) {
		M2MResponseStatusCode rsc = M2MResponseStatusCode.OK;
		
		switch (sc) {
		case HttpServletResponse.SC_ACCEPTED: 
			rsc = M2MResponseStatusCode.ACCEPTED;
			break;
		case HttpServletResponse.SC_BAD_REQUEST:
			rsc = M2MResponseStatusCode.BAD_REQUEST;
			break;
		case HttpServletResponse.SC_CONFLICT:
			rsc = M2MResponseStatusCode.CONFLICT;
			break;
		case HttpServletResponse.SC_CREATED:
			rsc = M2MResponseStatusCode.CREATED;
			break;
		case HttpServletResponse.SC_REQUEST_TIMEOUT: 
			rsc = M2MResponseStatusCode.REQUEST_TIMEOUT;
			break;
		case HttpServletResponse.SC_FORBIDDEN: 
			rsc = M2MResponseStatusCode.ACCESS_DENIED;
			break;
		case HttpServletResponse.SC_NO_CONTENT:
			rsc = M2MResponseStatusCode.OK;
			break;
		case HttpServletResponse.SC_NOT_FOUND: 
			rsc = M2MResponseStatusCode.NOT_FOUND;
			break;
		case HttpServletResponse.SC_METHOD_NOT_ALLOWED:
			rsc = M2MResponseStatusCode.OPERATION_NOT_ALLOWED;
			break;
		case HttpServletResponse.SC_INTERNAL_SERVER_ERROR:
			rsc = M2MResponseStatusCode.INTERNAL_SERVER_ERROR;
			break;
		case HttpServletResponse.SC_NOT_IMPLEMENTED:
			rsc = M2MResponseStatusCode.NOT_IMPLEMENTED;
			break;
		case HttpServletResponse.SC_SERVICE_UNAVAILABLE: 
			rsc = M2MResponseStatusCode.EXT_SERVICE_UNAVAILABLE;
			break;
		default:
			rsc = M2MResponseStatusCode.OK;
		}
		
		return rsc;
	}
	
	/**
	 * Relies on the List.toString format "[a, b]" and strips the first and last characters, so
	 * ["x", "y"] becomes "x, y" and an empty list becomes "".
	 */
	public static String toHeaderValue(List<String> values) {
		String temp = values.toString();
		
		int endIndex = temp.length() - 1;
		
		return temp.substring(1, endIndex);
	}
	
	/**
	 * Appends the type's long code as a parameter, so a content type "application/json" and a type
	 * coded 2 give "application/json; ty=2".
	 */
	public static String toResourceContentTypeValue(String contentType, M2MResourceType resourceType) {
		StringBuilder sb = new StringBuilder();
		sb.append(contentType);
		sb.append("; ty=");
		sb.append(resourceType.toLong());
		
		return sb.toString();
	}
	
	/**
	 * Same as the overload above but with a raw number, so no enum lookup is needed.
	 */
	public static String toResourceContentTypeValue(String contentType, long resourceType) {
		StringBuilder sb = new StringBuilder();
		sb.append(contentType);
		sb.append("; ty=");
		sb.append(resourceType);
		
		return sb.toString();
	}
	
	/**
	 * Returns everything before the first ';', so "application/json; ty=2" gives
	 * "application/json"; without a ';' the whole string is returned, and any space before the ';'
	 * is kept.
	 */
	public static String extractContentType(String contentTypeValue) {
		int endIndex = contentTypeValue.indexOf(';');
		
		if (endIndex < 0) {
			endIndex = contentTypeValue.length();
		}
		
		return contentTypeValue.substring(0, endIndex);
	}
	
	/**
	 * Reads the value after the first "ty=" anywhere in the string up to the next ';' or the end.
	 * For example "application/json; ty=4; x=1" yields "4" and then find(4). It returns null when
	 * "ty=" is absent or when the value is not a number.
	 */
	public static M2MResourceType extractResourceType(String contentTypeValue) {
		int beginIndex = contentTypeValue.indexOf("ty=") + 3;
		// Searching from beginIndex skips any ';' that comes before the parameter, such as the one
		// after the media type.
		int endIndex = contentTypeValue.indexOf(';', beginIndex);
		M2MResourceType type = null;
		
		if (endIndex < 0) {
			endIndex = contentTypeValue.length();
		}
		
		// without "ty=" indexOf gives -1, so beginIndex is 2
		if (beginIndex > 2 && endIndex > 0) {
			String typeValue = contentTypeValue.substring(beginIndex, endIndex);
			try {
				// Long.valueOf does not trim, so "ty= 4" throws NumberFormatException, which is
				// swallowed and leaves type null.
				type = M2MResourceType.find(Long.valueOf(typeValue));
			}
			catch (NumberFormatException e) {}
		}
		
		return type;
	}
}
