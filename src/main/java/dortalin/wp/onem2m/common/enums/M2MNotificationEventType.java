/*
 * Enum of notification event kinds keyed by codes 1 to 4, with NOT_DEFINED at -1; each constant
 * converts its code to long or BigInteger and compares it against a primitive long.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

public enum M2MNotificationEventType {

	updateOfResource( 1 ),

	deleteOfResource( 2 ),

	createOfDirectChildResource( 3 ),

	deleteOfDirectChildResource( 4 ),

	NOT_DEFINED( -1 );

	private final long value;

	M2MNotificationEventType( long value ) {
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
