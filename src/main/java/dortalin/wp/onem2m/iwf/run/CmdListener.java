package dortalin.wp.onem2m.iwf.run;

import dortalin.wp.onem2m.iwf.nch.NotifyResponse;

import java.util.Map;

/**
 * The device program's handler of the commands (mgmtCmd executions) that the CSE sends.
 */
public interface CmdListener {

	/**
	 * @param cmd      the command's arguments, name to value
	 * @param response the answer to the CSE
	 */
	void excute(Map<String, String> cmd, NotifyResponse response);

}
