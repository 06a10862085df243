/*
 * Maps the five request operations to codes 1 to 5; toLong and toBigInteger return the same code
 * in the two numeric types.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

/**
 * oneM2M operation codes (TS-0004): the op parameter of a request primitive.
 */
public enum M2MOperation {

	CREATE( 1 ),

	RETRIEVE( 2 ),

	UPDATE( 3 ),

	DELETE( 4 ),

	NOTIFY( 5 );

	private final long value;

	M2MOperation( long value ) {
		this.value = value;
	}

	public long toLong() {
		return this.value;
	}

	public BigInteger toBigInteger() {
		return BigInteger.valueOf( this.value );
	}

}
