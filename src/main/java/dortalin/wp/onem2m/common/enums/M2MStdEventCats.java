/*
 * Maps event category codes to constants and back, with NOT_DEFINED (-1) as the fallback when no
 * code matches.
 */
package dortalin.wp.onem2m.common.enums;

import java.math.BigInteger;

public enum M2MStdEventCats { 
	/**
	 * => 1
	 */
    Default			(1),
	/**
	 * => 2
	 */
    Immediate		(2),
	/**
	 * => 3
	 */
    BestEffort		(3),
	/**
	 * => 4
	 */
    Latest			(4),
    NOT_DEFINED		(-1);
    
    private final long value;
    
    M2MStdEventCats(long value) {
    	this.value = value;
	}
    
    public boolean equals(long value) {
    	boolean result = false;
    	if(this.value == value) {
    		result = true;
    	}
    	return result;
    }
    
    public long toLong() {
    	return value;
    }
    
    public BigInteger toBigInteger() {
    	return BigInteger.valueOf(value);
    }
    
    /**
     * Scans the constants in declaration order and returns the first with an equal code, so
     * find(3) gives BestEffort, while find(7) and find(-1) both give NOT_DEFINED.
     */
    public static M2MStdEventCats find(long value) {
    	M2MStdEventCats type = NOT_DEFINED;
    	for(M2MStdEventCats cat : values()) {
    		if(cat.toLong() == value) {
    			type = cat;
    			break;
    		}
    	}
    	return type;
    }
}
