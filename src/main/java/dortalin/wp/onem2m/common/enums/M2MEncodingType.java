/*
 * Maps each content encoding to its code: 0 for plain, 1 and 2 for the two base64 forms, and -1
 * for NOT_DEFINED, the only negative code.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

/**
 * encoding of a contentInstance's content, stored as the code after the ':' of its contentInfo. NOT_DEFINED when the type cannot be decided.
 */
public enum M2MEncodingType {

	Plain( 0 ),

	base64String( 1 ),

	base64Binary( 2 ),

	NOT_DEFINED( -1 );

	private final long value;

	M2MEncodingType( long value ) {
		this.value = value;
	}

	public long toLong() {
		return this.value;
	}

	public BigInteger toBigInteger() {
		return BigInteger.valueOf( this.value );
	}

}
