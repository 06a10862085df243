/*
 * Enum of request response modes with codes 1 to 3, offering lookup by code, by decimal string or
 * by constant name, each falling back to NOT_DEFINED.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

public enum M2MResponseType {

	/**
	 * Non-Blocking Request Synchronous
	 */
	nonBlockingRequestSynch( 1 ),

	/**
	 * Non-Blocking Request Asynchronous
	 */
	nonBlockingRequestAsynch( 2 ),

	/**
	 * Blocking Request
	 */
	blockingRequest( 3 ),

	NOT_DEFINED( -1 );

	private final long value;

	M2MResponseType( long value ) {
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

	public static M2MResponseType find( long value ) {
		M2MResponseType type = NOT_DEFINED;
		for( M2MResponseType rt : M2MResponseType.values() ) {
			if( rt.toLong() == value ) {
				type = rt;
				break;
			}
		}
		return type;
	}

	/**
	 * Matches the Java constant name exactly and case-sensitively: "blockingRequest" finds code 3,
	 * but "BlockingRequest" or "3" give NOT_DEFINED, and null matches nothing.
	 */
	public static M2MResponseType findType( String name ) {
		M2MResponseType type = NOT_DEFINED;
		for( M2MResponseType rt : M2MResponseType.values() ) {
			if( rt.name().equals( name ) ) {
				type = rt;
				break;
			}
		}
		return type;
	}

	/**
	 * Parses the text as a decimal long, so "2" yields nonBlockingRequestAsynch; text that fails
	 * to parse becomes -1 and therefore NOT_DEFINED.
	 */
	public static M2MResponseType find( String value ) {
		long longValue = NOT_DEFINED.toLong();
		try {
			longValue = Long.valueOf( value );
		} catch( NumberFormatException ignore ) {}
		return M2MResponseType.find( longValue );
	}

}
