/*
 * Classifies a numeric response status code through find, matching its thousands digit against the
 * digit each constant holds.
 */
package dortalin.wp.onem2m.iwf.common;

/**
 * The class of a oneM2M response status code, given by its thousands digit (TS-0004):
 * 1xxx informational, 2xxx success, 4xxx originator error, 5xxx receiver error, 6xxx network
 * service error.
 */
public enum ResponseStatusClass {

	INFORMATIONAL( 1 ),

	SUCCESS( 2 ),

	ORIGINATOR_ERROR( 4 ),

	RECEIVER_ERROR( 5 ),

	NETWORK_SERVICE_ERROR( 6 ),

	NOT_DEFINED( -1 );

	private final long value;

	ResponseStatusClass( long value ) {
		this.value = value;
	}

	public static ResponseStatusClass find( long responseStatusCode ) {
		ResponseStatusClass type = NOT_DEFINED;
		// Only four-digit codes are classified: 2001/1000 = 2 gives SUCCESS, while 3000 (no class
		// 3), 999 or 10000 fall through to NOT_DEFINED, whose -1 no quotient can equal.
		if( responseStatusCode >= 1000 && responseStatusCode < 10000 ) {
			for( ResponseStatusClass c : ResponseStatusClass.values() ) {
				if( c.value == responseStatusCode / 1000 ) {
					type = c;
					break;
				}
			}
		}
		return type;
	}
}
