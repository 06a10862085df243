/*
 * Runs a sample device: builds an IWF for the ID from the first argument, attaches a command
 * listener, registers, publishes a status, a temperature reading and several management objects,
 * then waits on standard input before unregistering and exiting.
 */
package example;

import dortalin.wp.onem2m.common.enums.M2MBatteryStatus;
import dortalin.wp.onem2m.common.enums.M2MCmdType;
import dortalin.wp.onem2m.common.enums.M2MExecModeType;
import dortalin.wp.onem2m.common.vo.AnyArgType;
import dortalin.wp.onem2m.iwf.nch.NotifyResponse;
import dortalin.wp.onem2m.iwf.run.CmdListener;
import dortalin.wp.onem2m.iwf.run.IWF;

import java.util.Map;

/**
 * A device program: registers with the CSE that conf/ names, reports its status, a sensor reading
 * and its management objects, offers a command, and prints the commands that arrive until Enter
 * is pressed.
 *
 * Run: Example [device ID]
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// With no argument the ID is "dev1", which also shapes the printed name, e.g. "Sdev1"
		// after the CSE base URI.
		String id = args.length > 0 ? args[0] : "dev1";
		IWF iwf = new IWF(id);
		iwf.addLabel("example");
		// Each arriving command map is printed and answered with a text/plain body echoing it,
		// such as "done: {...}".
		iwf.addCmdListener(new CmdListener() {
			@Override
			public void excute(Map<String, String> cmd, NotifyResponse response) {
				System.out.println("command: " + cmd);
				response.setContent(("done: " + cmd).getBytes());
				response.setContentType("text/plain");
			}
		});

		iwf.register();
		iwf.setStatus("running");
		iwf.putContent("temperature", "text/plain", "21.5");
		iwf.putBattery(M2MBatteryStatus.NORMAL, 80);
		iwf.putMemory(512, 1024);
		iwf.putDeviceInfo("example device", "dortalin", "EX-1", "sensor", "1.0.0", "1.0.0", "1.0");
		iwf.putFirmware("1.0.0", "example-fw", "/fw/example-fw-1.0.0.bin", false);
		iwf.putSoftware("1.0.0", "example-sw", "/sw/example-sw-1.0.0.bin");
		iwf.putReboot(false, false);
		AnyArgType power = new AnyArgType();
		power.setName("power");
		power.setValue("off");
		iwf.putControl("switch", M2MCmdType.RESET, M2MExecModeType.IMMEDIATEONCE, power);

		System.out.println("registered as " + iwf.getCSEBaseURI() + "/S" + id + "; press Enter to unregister");
		// Blocks until one byte arrives on standard input, so pressing Enter resumes; the byte is
		// discarded.
		System.in.read();
		iwf.unregister();
		System.out.println("unregistered");
		// exit(0) ends the process even if non-daemon threads remain.
		System.exit(0);
	}
}
