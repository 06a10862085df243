package dortalin.wp.onem2m.iwf.mcx;

import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.iwf.common.M2MException;

/**
 * MCX Interface
 * 
 *
 */
public interface Mcx {
	
	/**
	 * do CRUD Request
	 * @param uri
	 * @param request
	 * @return response
	 * @throws M2MException
	 */
	public ResponsePrimitive doRequest(final String uri, final RequestPrimitive request) throws M2MException;

}
