/*
 * Maps each management command type to its code, 1 for RESET through 7 for SOFTWAREUPDATE,
 * readable as a long or a BigInteger.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

/**
 * cmdType of a mgmtCmd (TS-0004).
 */
public enum M2MCmdType {

	RESET( 1 ),

	REBOOT( 2 ),

	UPLOAD( 3 ),

	DOWNLOAD( 4 ),

	SOFTWAREINSTALL( 5 ),

	SOFTWAREUNINSTALL( 6 ),

	SOFTWAREUPDATE( 7 );

	private final long value;

	M2MCmdType( long value ) {
		this.value = value;
	}

	public long toLong() {
		return this.value;
	}

	public BigInteger toBigInteger() {
		return BigInteger.valueOf( this.value );
	}

}
