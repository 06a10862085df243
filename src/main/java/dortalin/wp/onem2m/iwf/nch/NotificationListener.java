package dortalin.wp.onem2m.iwf.nch;

/**
 * Receives the requests that a CSE sends to an AE through its notification channel.
 */
public interface NotificationListener {

	/**
	 * @param request  the received request
	 * @param response the answer, filled in by the listener
	 * @throws Exception answered as an error by the channel
	 */
	void doNotify(NotifyRequest request, NotifyResponse response) throws Exception;

}
