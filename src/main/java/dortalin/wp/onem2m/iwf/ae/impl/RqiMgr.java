/*
 * Builds request identifiers from a prefix fixed at construction and an atomic counter shared by
 * all callers of one instance.
 */
package dortalin.wp.onem2m.iwf.ae.impl;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out the request identifiers of one AE: its identifier, the start time and a counter, so
 * that no earlier request of this AE had the same one.
 */
public class RqiMgr {

	private final String prefix;
	private final AtomicLong seq = new AtomicLong();

	public RqiMgr(String identifier) {
		// The identifier dev1 gives the prefix dev1-<millis>-, computed once.
		this.prefix = new StringBuilder(identifier).append("-").append(System.currentTimeMillis()).append("-").toString();
	}

	public String getNextRqi() {
		// incrementAndGet starts at 1 and gives concurrent callers distinct numbers:
		// dev1-<millis>-1, then dev1-<millis>-2.
		return prefix + seq.incrementAndGet();
	}
}
