/*
 * Enum of result content options keyed by codes 0 to 7, with long and BigInteger conversions and a
 * reverse lookup by code.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

public enum M2MResultContent {

	/**
	 * Code 0 is a valid option, distinct from NOT_DEFINED at -1.
	 */
	Nothing( 0 ),

	Attributes( 1 ),

	Hierarchical_Address( 2 ),

	Hierarchical_Address_AND_Attributes( 3 ),

	Attributes_AND_Child_Resources( 4 ),

	Attributes_AND_Child_Resource_References( 5 ),

	Child_Resource_References( 6 ),

	Original_Resource( 7 ),

	NOT_DEFINED( -1 );

	private final long value;

	M2MResultContent( long value ) {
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
	 * Returns the first constant with a matching code; 8 or any other unlisted value gives
	 * NOT_DEFINED.
	 */
	public static M2MResultContent find( long value ) {
		M2MResultContent type = NOT_DEFINED;
		for( M2MResultContent rc : M2MResultContent.values() ) {
			if( rc.toLong() == value ) {
				type = rc;
				break;
			}
		}
		return type;
	}

}
