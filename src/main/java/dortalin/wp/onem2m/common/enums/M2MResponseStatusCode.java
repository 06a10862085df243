/*
 * Enum of response status codes with their numeric values, converting to long or BigInteger and
 * back by exact code. The codes fall in blocks at 1000, 2000–2004, 4000–4105, 5000–5206 and
 * 6003–6029, plus one five-digit entry.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

public enum M2MResponseStatusCode {

	ACCEPTED( 1000 ),

	OK( 2000 ),

	CREATED( 2001 ),

	DELETED( 2002 ),

	CHANGED( 2004 ),

	BAD_REQUEST( 4000 ),

	NOT_FOUND( 4004 ),

	OPERATION_NOT_ALLOWED( 4005 ),

	REQUEST_TIMEOUT( 4008 ),

	SUBSCRIPTION_CREATOR_HAS_NO_PRIVILEGE( 4101 ),

	CONTENTS_UNACCEPTABLE( 4102 ),

	ACCESS_DENIED( 4103 ),

	GROUP_REQUEST_IDENTIFIER_EXISTS( 4104 ),

	CONFLICT( 4105 ),

	INTERNAL_SERVER_ERROR( 5000 ),

	NOT_IMPLEMENTED( 5001 ),

	TARGET_NOT_REACHABLE( 5103 ),

	NO_PRIVILEGE( 5105 ),

	ALREADY_EXISTS( 5106 ),

	TARGET_NOT_SUBSCRIBABLE( 5203 ),

	SUBSCRIPTION_VERIFICATION_INITIATION_FAILED( 5204 ),

	SUBSCRIPTION_HOST_HAS_NO_PRIVILEGE( 5205 ),

	NON_BLOCKING_REQUEST_NOT_SUPPORTED( 5206 ),

	EXTERNAL_OBJECT_NOT_REACHABLE( 6003 ),

	EXTERNAL_OBJECT_NOT_FOUND( 6005 ),

	MAX_NUMBER_OF_MEMBER_EXCEEDED( 6010 ),

	MEMBER_TYPE_INCONSISTENT( 6011 ),

	MGMT_SESSION_CANNOT_BE_ESTABLISHED( 6020 ),

	MGMT_SESSION_ESTABLISHMENT_TIMEOUT( 6021 ),

	INVALID_CMDTYPE( 6022 ),

	INVALID_ARGUMENTS( 6023 ),

	INSUFFICIENT_ARGUMENTS( 6024 ),

	MGMT_CONVERSION_ERROR( 6025 ),

	MGMT_CANCELATION_FAILURE( 6026 ),

	ALREADY_COMPLETE( 6028 ),

	MGMT_COMMAND_NOT_CANCELLABLE( 6029 ),

	/**
	 * The only five-digit code; find(99503) still resolves it like any other entry.
	 */
	EXT_SERVICE_UNAVAILABLE( 99503 ),

	NOT_DEFINED( -1 );

	private final long value;

	M2MResponseStatusCode( long value ) {
		this.value = value;
	}

	public boolean equals( long value ) {
		boolean b = false;
		if( this.value == value ) {
			b = true;
		}
		return b;
	}

	public long toLong() {
		return this.value;
	}

	public BigInteger toBigInteger() {
		return BigInteger.valueOf( this.value );
	}

	/**
	 * Exact-match scan; a code not in the list, such as 4001 or 2003, returns NOT_DEFINED, so
	 * callers cannot tell it apart from a genuine -1.
	 */
	public static M2MResponseStatusCode find( long value ) {
		M2MResponseStatusCode responseStatusCode = NOT_DEFINED;
		for( M2MResponseStatusCode rsc : M2MResponseStatusCode.values() ) {
			if( rsc.toLong() == value ) {
				responseStatusCode = rsc;
				break;
			}
		}
		return responseStatusCode;
	}

}
