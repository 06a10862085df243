/*
 * Maps each access control operation to one bit so masks are built by OR-ing values; the last
 * constant holds all six bits.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

/**
 * accessControlOperations of an access control rule (TS-0004): a bit mask of the permitted
 * operations.
 */
public enum M2MAccessControlOperations {

	Create( 1 ),

	Retrieve( 2 ),

	Update( 4 ),

	Delete( 8 ),

	Notify( 16 ),

	Discover( 32 ),

	Create_Retrieve_Update_Delete_Notify_Discover( 63 );

	private final long value;

	M2MAccessControlOperations( long value ) {
		this.value = value;
	}

	public long toLong() {
		return this.value;
	}

	public BigInteger toBigInteger() {
		return BigInteger.valueOf( this.value );
	}

	/**
	 * A valid mask grants at least one operation and sets no bit outside the six operations.
	 */
	public static boolean isValid( long value ) {
		// E.g. 5 (Create|Update) passes; 64 fails because ~63 keeps bit 64; zero and negative
		// values fail the first test.
		return value > 0 && ( value & ~Create_Retrieve_Update_Delete_Notify_Discover.toLong() ) == 0;
	}

}
