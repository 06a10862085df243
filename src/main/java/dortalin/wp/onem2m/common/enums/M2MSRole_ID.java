/*
 * Enum of role identifiers, each holding a fixed text code in a two-digit, dash, three-digit form.
 */
package dortalin.wp.onem2m.common.enums;

public enum M2MSRole_ID {

	Software_Management( "01-001" ),

	Device_Configuration( "02-001" ),

	Device_Diagnostics_and_Management( "02-002" ),

	Device_Firmware_Management( "02-003" ),

	Device_Topology( "02-004" ),

	Location( "03-001" ),

	Basic_Data( "04-001" ),

	Onboarding( "05-001" ),

	Security_Administration( "06-001" ),

	Groups_Management( "07-001" ),

	Event_Collection( "08-001" ),

	NOT_DEFINED( "xx-xxx" );

	private final String value;

	M2MSRole_ID( String value ) {
		this.value = value;
	}

	/**
	 * Compares the text code, not the constant name: Location.equals("03-001") is true, and a null
	 * argument returns false.
	 */
	public boolean equals( String value ) {
		return this.value.equals( value );
	}

	/**
	 * toString yields the code, e.g. "07-001", so name() is needed to get the constant's own name.
	 */
	@Override
	public String toString() {
		return this.value;
	}

}
