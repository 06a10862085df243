/*
 * Maps the four execution modes of a command to codes 1 to 4, returned as a long or a BigInteger.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

/**
 * execMode of a mgmtCmd (TS-0004).
 */
public enum M2MExecModeType {

	IMMEDIATEONCE( 1 ),

	IMMEDIATEREPEAT( 2 ),

	RANDOMONCE( 3 ),

	RANDOMREPEAT( 4 );

	private final long value;

	M2MExecModeType( long value ) {
		this.value = value;
	}

	public long toLong() {
		return this.value;
	}

	public BigInteger toBigInteger() {
		return BigInteger.valueOf( this.value );
	}

}
