/*
 * Maps the three CSE kinds to codes 1 to 3, returned as a long or as a BigInteger.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

/**
 * cseType of a CSEBase or remoteCSE (TS-0004).
 */
public enum M2MCseTypeID {

	IN_CSE( 1 ),

	MN_CSE( 2 ),

	ASN_CSE( 3 );

	private final long value;

	M2MCseTypeID( long value ) {
		this.value = value;
	}

	public long toLong() {
		return this.value;
	}

	public BigInteger toBigInteger() {
		return BigInteger.valueOf( this.value );
	}

}
