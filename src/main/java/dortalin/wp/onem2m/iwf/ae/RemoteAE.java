package dortalin.wp.onem2m.iwf.ae;

import dortalin.wp.onem2m.iwf.common.M2MException;

import java.util.Iterator;

/**
 * An AE found by discovery on the registrar CSE.
 */
public interface RemoteAE {

	/**
	 * @return the names of the AE's containers
	 */
	public Iterator<String> getContainerNames();

	/**
	 * @param name container name
	 * @return the content of the container's newest contentInstance, or null
	 * @throws M2MException
	 */
	public byte[] getContent(String name) throws M2MException;

	/**
	 * Sends a notify to the AE and returns the content of its answer, or null.
	 * @param requestContent
	 * @param requestContentType
	 * @throws M2MException
	 */
	public byte[] doNotifyRequest(byte[] requestContent, String requestContentType) throws M2MException;

}
