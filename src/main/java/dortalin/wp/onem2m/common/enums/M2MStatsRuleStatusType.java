/*
 * Enum of statistics rule states, Active at 1 and Inactive at 2, with NOT_DEFINED at -1; each code
 * converts to long or BigInteger and compares against a primitive long.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

public enum M2MStatsRuleStatusType {

	Active( 1 ),

	Inactive( 2 ),

	NOT_DEFINED( -1 );

	private final long value;

	M2MStatsRuleStatusType( long value ) {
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

}
