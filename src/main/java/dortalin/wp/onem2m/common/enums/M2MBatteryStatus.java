/*
 * Maps each battery state to its numeric code, 1 to 7, with toLong and toBigInteger returning the
 * same code in two numeric types.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

/**
 * batteryStatus of the battery mgmtObj (TS-0004).
 */
public enum M2MBatteryStatus {

	NORMAL( 1 ),

	CHARGING( 2 ),

	CHARGING_COMPLETE( 3 ),

	DAMAGED( 4 ),

	LOW_BATTERY( 5 ),

	NOT_INSTALLED( 6 ),

	UNKNOWN( 7 );

	private final long value;

	M2MBatteryStatus( long value ) {
		this.value = value;
	}

	public long toLong() {
		return this.value;
	}

	public BigInteger toBigInteger() {
		return BigInteger.valueOf( this.value );
	}

}
