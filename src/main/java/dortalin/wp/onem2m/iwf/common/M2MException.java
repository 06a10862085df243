/*
 * Wraps failures in one checked type; the constructors keep a message, a cause or both, and the
 * cause stays reachable through getCause.
 */
package dortalin.wp.onem2m.iwf.common;

/**
 * Checked exception of the IWF: a request that cannot be built, sent or understood.
 */
public class M2MException extends Exception {

	private static final long serialVersionUID = 1L;

	public M2MException(String message) {
		super(message);
	}

	public M2MException(String message, Throwable cause) {
		super(message, cause);
	}

	public M2MException(Throwable cause) {
		super(cause);
	}
}
