/*
 * Translates oneM2M response status codes into CoAP response codes in two forms, a Californium
 * ResponseCode and a status string from CoapConstants. Both methods share the same case grouping
 * and the same fallback to content for OK and unlisted codes, so a change to one grouping should
 * be made in both to keep them in step. Passing a null status code throws NullPointerException at
 * the switch, as with any switch on an enum.
 */
package dortalin.wp.onem2m.common.util;

import dortalin.wp.onem2m.common.constants.CoapConstants;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;

import org.eclipse.californium.core.coap.CoAP.ResponseCode;

public class CoapBindingUtil {
	
	/**
	 * Starts from CONTENT, so OK and any code without its own case, such as one added to the enum
	 * later, come back as CONTENT.
	 */
	public static ResponseCode toCoapResponseCode(M2MResponseStatusCode rsc) {
		ResponseCode sc = ResponseCode.CONTENT;
		
		switch(rsc) {
		case ACCEPTED:
			// ACCEPTED has no CoAP code here and yields null, so callers must check for null
			// before building a response from the result.
			sc = null;
			break;
		case CREATED:
			sc = ResponseCode.CREATED;
			break;
		case DELETED:
			sc = ResponseCode.DELETED;
			break;
		case CHANGED:
			sc = ResponseCode.CHANGED;
			break;
		// Codes about bad input, duplicates and management commands all collapse onto one CoAP
		// code, so the exact oneM2M cause cannot be recovered from the CoAP code alone.
		case BAD_REQUEST: 
		case CONTENTS_UNACCEPTABLE: 
		case GROUP_REQUEST_IDENTIFIER_EXISTS:
		case ALREADY_EXISTS: 
		case MAX_NUMBER_OF_MEMBER_EXCEEDED:
		case MEMBER_TYPE_INCONSISTENT:
		case INVALID_CMDTYPE:
		case INVALID_ARGUMENTS:
		case INSUFFICIENT_ARGUMENTS:
		case ALREADY_COMPLETE:
		case MGMT_COMMAND_NOT_CANCELLABLE:
			sc = ResponseCode.BAD_REQUEST;
			break;
		case NOT_FOUND:
		case REQUEST_TIMEOUT:
		case TARGET_NOT_REACHABLE:
		case EXTERNAL_OBJECT_NOT_REACHABLE:
		case EXTERNAL_OBJECT_NOT_FOUND:
			sc = ResponseCode.NOT_FOUND;
			break;
		case OPERATION_NOT_ALLOWED:
			sc = ResponseCode.METHOD_NOT_ALLOWED;
			break;
		case SUBSCRIPTION_CREATOR_HAS_NO_PRIVILEGE:
		case ACCESS_DENIED:
		case CONFLICT:
		case NO_PRIVILEGE:
		case TARGET_NOT_SUBSCRIBABLE:
		case SUBSCRIPTION_HOST_HAS_NO_PRIVILEGE:
			sc = ResponseCode.FORBIDDEN;
			break;
		case INTERNAL_SERVER_ERROR:
		case SUBSCRIPTION_VERIFICATION_INITIATION_FAILED:
		case NON_BLOCKING_REQUEST_NOT_SUPPORTED:
		case MGMT_SESSION_CANNOT_BE_ESTABLISHED:
		case MGMT_SESSION_ESTABLISHMENT_TIMEOUT:
		case MGMT_CONVERSION_ERROR:
		case MGMT_CANCELATION_FAILURE:
			sc = ResponseCode.INTERNAL_SERVER_ERROR;
			break;
		case NOT_IMPLEMENTED:
			sc = ResponseCode.NOT_IMPLEMENTED;
			break;
		case EXT_SERVICE_UNAVAILABLE:
			sc = ResponseCode.SERVICE_UNAVAILABLE;
			break;
		case OK:
		default:
			break;
		}
		
		return sc;
	}
	
	/**
	 * String counterpart of toCoapResponseCode, with the same groups and the same CONTENT default
	 * for OK and unlisted codes.
	 */
	public static String toCoapStatusCode(M2MResponseStatusCode rsc) {
		String sc = CoapConstants.SC_CONTENT;
		
		switch(rsc) {
		case ACCEPTED:
			// Unlike the other method, ACCEPTED gives an empty string rather than null, so a
			// caller tests with isEmpty instead of a null check.
			sc = "";
			break;
		case CREATED:
			sc = CoapConstants.SC_CREATED;
			break;
		case DELETED:
			sc = CoapConstants.SC_DELETED;
			break;
		case CHANGED:
			sc = CoapConstants.SC_CHANGED;
			break;
		case BAD_REQUEST: 
		case CONTENTS_UNACCEPTABLE: 
		case GROUP_REQUEST_IDENTIFIER_EXISTS:
		case ALREADY_EXISTS: 
		case MAX_NUMBER_OF_MEMBER_EXCEEDED:
		case MEMBER_TYPE_INCONSISTENT:
		case INVALID_CMDTYPE:
		case INVALID_ARGUMENTS:
		case INSUFFICIENT_ARGUMENTS:
		case ALREADY_COMPLETE:
		case MGMT_COMMAND_NOT_CANCELLABLE:
			sc = CoapConstants.SC_BAD_REQUEST;
			break;
		case NOT_FOUND:
		case REQUEST_TIMEOUT:
		case TARGET_NOT_REACHABLE:
		case EXTERNAL_OBJECT_NOT_REACHABLE:
		case EXTERNAL_OBJECT_NOT_FOUND:
			sc = CoapConstants.SC_NOT_FOUND;
			break;
		case OPERATION_NOT_ALLOWED:
			sc = CoapConstants.SC_METHOD_NOT_ALLOWED;
			break;
		case SUBSCRIPTION_CREATOR_HAS_NO_PRIVILEGE:
		case ACCESS_DENIED:
		case CONFLICT:
		case NO_PRIVILEGE:
		case TARGET_NOT_SUBSCRIBABLE:
		case SUBSCRIPTION_HOST_HAS_NO_PRIVILEGE:
			sc = CoapConstants.SC_FORBIDDEN;
			break;
		case INTERNAL_SERVER_ERROR:
		case SUBSCRIPTION_VERIFICATION_INITIATION_FAILED:
		case NON_BLOCKING_REQUEST_NOT_SUPPORTED:
		case MGMT_SESSION_CANNOT_BE_ESTABLISHED:
		case MGMT_SESSION_ESTABLISHMENT_TIMEOUT:
		case MGMT_CONVERSION_ERROR:
		case MGMT_CANCELATION_FAILURE:
			sc = CoapConstants.SC_INTERNAL_SERVER_ERROR;
			break;
		case NOT_IMPLEMENTED:
			sc = CoapConstants.SC_NOT_IMPLEMENTED;
			break;
		case EXT_SERVICE_UNAVAILABLE:
			// Written as a literal rather than a CoapConstants entry; it pairs with
			// SERVICE_UNAVAILABLE in toCoapResponseCode.
			sc = "5.03";
			break;
		case OK:
		default:
			break;
		}
		
		return sc;
	}
}
