/*
 * Enum of statistics model types with one defined entry, Event_Based at 1, plus NOT_DEFINED at -1;
 * codes convert to long or BigInteger and compare against a primitive long.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

public enum M2MStatModelType {

	Event_Based( 1 ),

	NOT_DEFINED( -1 );

	private final long value;

	M2MStatModelType( long value ) {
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
