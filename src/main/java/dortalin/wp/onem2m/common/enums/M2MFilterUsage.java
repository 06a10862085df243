/*
 * Maps the two filter usages to codes 1 and 2, exposed as a long or a BigInteger so they can be
 * placed in numeric request fields.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

/**
 * filterUsage of the filter criteria (TS-0004). Discovery_Criteria makes a RETRIEVE a discovery.
 */
public enum M2MFilterUsage {

	Discovery_Criteria( 1 ),

	Conditional_Retrieval( 2 );

	private final long value;

	M2MFilterUsage( long value ) {
		this.value = value;
	}

	public long toLong() {
		return this.value;
	}

	public BigInteger toBigInteger() {
		return BigInteger.valueOf( this.value );
	}

}
