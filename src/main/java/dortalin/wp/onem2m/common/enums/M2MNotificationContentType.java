/*
 * Enum of notification content kinds keyed by numeric code, with conversions to long and
 * BigInteger and a reverse lookup by code.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

public enum M2MNotificationContentType {

	allAttributes( 1 ),

	modifiedAttributes( 2 ),

	resourceID( 3 ),

	NOT_DEFINED( -1 );

	private final long value;

	M2MNotificationContentType( long value ) {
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
	 * Scans the constants in order; an unmatched code such as 0 or 4 returns NOT_DEFINED, and
	 * find(-1) also returns NOT_DEFINED.
	 */
	public static M2MNotificationContentType find( long value ) {
		M2MNotificationContentType type = NOT_DEFINED;
		for( M2MNotificationContentType nct : M2MNotificationContentType.values() ) {
			if( nct.toLong() == value ) {
				type = nct;
				break;
			}
		}
		return type;
	}

}
