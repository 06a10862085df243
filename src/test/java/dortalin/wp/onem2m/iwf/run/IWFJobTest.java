/*
 * Drives the IWF and ApplicationEntityImpl entry points end to end against one StandInCse, started
 * once for the class on free local ports for HTTP, CoAP and MQTT. Each test writes iwf.properties
 * into a shared temporary home folder through conf() and registers an entity under its own ID, so
 * tests do not collide on the CSE. Results are checked by calling cse.handle or cse.get directly,
 * bypassing the network. Notifications go from the CSE to each entity's point of access over the
 * protocol under test, so listeners are reached through the SDK's notification channels.
 */
package dortalin.wp.onem2m.iwf.run;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cse.StandInCse;
import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MBatteryStatus;
import dortalin.wp.onem2m.common.enums.M2MCmdType;
import dortalin.wp.onem2m.common.enums.M2MExecModeType;
import dortalin.wp.onem2m.common.enums.M2MResourceType;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.enums.ProtocolType;
import dortalin.wp.onem2m.common.util.M2MContentUtil;
import dortalin.wp.onem2m.common.util.PropertyUtill;
import dortalin.wp.onem2m.common.vo.AE;
import dortalin.wp.onem2m.common.vo.AnyArgType;
import dortalin.wp.onem2m.common.vo.Battery;
import dortalin.wp.onem2m.common.vo.ContentInstance;
import dortalin.wp.onem2m.common.vo.DeviceInfo;
import dortalin.wp.onem2m.common.vo.Firmware;
import dortalin.wp.onem2m.common.vo.Memory;
import dortalin.wp.onem2m.common.vo.MgmtCmd;
import dortalin.wp.onem2m.common.vo.Reboot;
import dortalin.wp.onem2m.common.vo.RemoteCSE;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.common.vo.Software;
import dortalin.wp.onem2m.iwf.ae.ApplicationEntityConfig;
import dortalin.wp.onem2m.iwf.ae.RemoteAE;
import dortalin.wp.onem2m.iwf.ae.impl.ApplicationEntityImpl;
import dortalin.wp.onem2m.iwf.mcx.McxUtil;
import dortalin.wp.onem2m.iwf.nch.NotificationListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Each job of the SDK, driven as a device program drives it, against the stand-in CSE. All share
 * one conf/ folder and one stand-in: the notification channels live once per JVM.
 */
public class IWFJobTest {

	/**
	 * The CSE is started as cse1 with base, and every resource URI in the tests is built under
	 * this path.
	 */
	private static final String BASE = "/cse1/base";

	// the write loops retry without end while a CSE answers unexpectedly
	@Rule
	public Timeout timeout = Timeout.seconds(60);

	/**
	 * Temporary folder set as homePath; it receives log4j.xml and the iwf.properties that conf()
	 * rewrites for each registration.
	 */
	private static File home;
	private static StandInCse cse;
	/**
	 * nchPort is the TCP port the entities bind for incoming HTTP notifications, kept apart from
	 * the CSE's own httpPort.
	 */
	private static int httpPort, coapPort, mqttPort, nchPort;

	@BeforeClass
	public static void startCse() throws Exception {
		home = Files.createTempDirectory("iwf-conf").toFile();
		// The source path is relative to the working directory, so the tests must run from the
		// project root or Files.copy throws NoSuchFileException.
		Files.copy(Paths.get("conf/log4j.xml"), new File(home, "log4j.xml").toPath());
		System.setProperty("homePath", home.getPath());
		System.setProperty("coap.bind.addr", "127.0.0.1");
		// coap.bind.port gets its own free UDP port, separate from the coapPort handed to the CSE
		// below.
		System.setProperty("coap.bind.port", String.valueOf(freeUdpPort()));
		httpPort = freeTcpPort();
		coapPort = freeUdpPort();
		mqttPort = freeTcpPort();
		nchPort = freeTcpPort();
		// Started after the system properties are set; cseAddr builds every entity's CSE address
		// from the three ports passed here.
		cse = new StandInCse("cse1", "base").start("127.0.0.1", httpPort, coapPort, mqttPort);
	}

	@AfterClass
	public static void stopCse() {
		cse.stop();
	}

	private static int freeTcpPort() throws Exception {
		// The socket is closed before the port is returned, so the port is only known to be free
		// at that moment; another process could take it before it is bound again.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	private static int freeUdpPort() throws Exception {
		try (DatagramSocket s = new DatagramSocket(0)) {
			return s.getLocalPort();
		}
	}

	private static String cseAddr(String protocol) {
		return protocol.equals("coap") ? "coap://127.0.0.1:" + coapPort
				: protocol.equals("mqtt") ? "tcp://127.0.0.1:" + mqttPort : "http://127.0.0.1:" + httpPort;
	}

	/**
	 * Writes conf/iwf.properties for the protocol and a made-up dKey for the device.
	 */
	private static void conf(String protocol, String id) throws Exception {
		Properties p = new Properties();
		p.setProperty("protocolType", protocol);
		p.setProperty("cseAddr", cseAddr(protocol));
		p.setProperty("cseBaseUri", BASE);
		p.setProperty("user_id", "user1");
		p.setProperty("uKey", "ukey1");
		p.setProperty("label", "conf-label");
		p.setProperty("logFilePath", home.getPath());
		p.setProperty("http.bind.addr", "127.0.0.1");
		// Every entity gets the same nchPort, so all HTTP points of access share one listener and
		// are told apart by the entity ID in the path, as the registration test expects.
		p.setProperty("http.bind.port", String.valueOf(nchPort));
		try (OutputStream out = new FileOutputStream(new File(home, "iwf.properties"))) {
			p.store(out, null);
		}
		PropertyUtill.setProperties(id, "made-up-key-" + id, "dKey");
	}

	private static IWF register(String protocol, String id, BlockingQueue<Map<String, String>> commands)
			throws Exception {
		conf(protocol, id);
		IWF iwf = new IWF(id);
		// commands is null when a test does not watch for commands; no listener is attached then.
		if (commands != null) {
			// Each command map is copied into the queue, so the assertions compare a snapshot of
			// what the listener received.
			iwf.addCmdListener((cmd, response) -> commands.add(new HashMap<String, String>(cmd)));
		}
		iwf.register();
		return iwf;
	}

	private static ResponsePrimitive retrieve(String to) {
		// Goes straight into cse.handle rather than over a protocol, with /test as originator, so
		// checks do not depend on the binding under test.
		return cse.handle(McxUtil.buildDefaultRetrieveRequest(to, "/test", "test-rqi"));
	}

	private static byte[] latest(String container) {
		// Reads the container's la child, the latest content instance, and unwraps its content so
		// it can be compared with the bytes sent.
		return M2MContentUtil.extractActualContent((ContentInstance) McxUtil.getResourceContent(retrieve(container + "/la")));
	}

	private static List<String> discover(String to, M2MResourceType ty) {
		RequestPrimitive rqp = McxUtil.buildDefaultDiscoveryRequest(to, "/test", "test-rqi");
		// Restricts discovery to one resource type, so the list counts only resources of that type
		// below the target.
		rqp.getFilterCriteria().setResourceType(ty.toBigInteger());
		return McxUtil.getURIListContent(cse.handle(rqp)).getList();
	}

	private static ResponsePrimitive notify(String to, String json) {
		// The tests expect the response to carry the answer of the addressed AE's notification
		// listener.
		return cse.handle(McxUtil.buildDefaultNotifyRequest(to, "/test", "test-rqi", json.getBytes(), "application/json"));
	}

	@Test
	public void registerOverHttpMakesNodeAeAndStatusContainer() throws Exception {
		// One registration is expected to create a node named by the ID, a policy acp-<id> and an
		// AE S<id> with a status container: for reg1, /cse1/base/reg1, /cse1/base/acp-reg1 and
		// /cse1/base/Sreg1/status.
		register("http", "reg1", null);
		assertNotNull(cse.get(BASE + "/reg1"));
		assertNotNull(cse.get(BASE + "/acp-reg1"));
		assertNotNull(cse.get(BASE + "/Sreg1/status"));
		AE ae = (AE) cse.get(BASE + "/Sreg1");
		assertEquals(Arrays.asList("conf-label"), ae.getLabels());
		assertEquals(Arrays.asList("http://127.0.0.1:" + nchPort + "/reg1"), ae.getPointOfAccess());
		assertEquals(Arrays.asList(BASE + "/acp-reg1"), ae.getAccessControlPolicyIDs());
		assertEquals(BASE + "/reg1", ae.getNodeLink());
	}

	@Test
	public void labelsAndPointsOfAccessGivenToIwfReachTheAe() throws Exception {
		conf("http", "reg2");
		IWF iwf = new IWF("reg2");
		iwf.addLabel("kitchen");
		iwf.addPointOfAccess("http://127.0.0.1:1/extra");
		iwf.register();
		AE ae = (AE) cse.get(BASE + "/Sreg2");
		// The label from iwf.properties comes first and labels from addLabel follow in call order;
		// the extra point of access only needs to be present, since the entity adds its own as
		// well.
		assertEquals(Arrays.asList("conf-label", "kitchen"), ae.getLabels());
		assertTrue(ae.getPointOfAccess().contains("http://127.0.0.1:1/extra"));
	}

	@Test
	public void setStatusWritesTheStatusContainer() throws Exception {
		IWF iwf = register("http", "st1", null);
		iwf.setStatus("running");
		assertEquals("running", new String(latest(BASE + "/Sst1/status")));
	}

	@Test
	public void putContentMakesTheContainerOnceAndReadsBackAsSent() throws Exception {
		IWF iwf = register("http", "pc1", null);
		// The first eight characters of the PNG signature; getBytes uses the platform charset on
		// both sides, so the comparison holds whatever that charset is.
		String png = "\u0089PNG\r\n\u001a\n";
		String[][] contents = { { "text/plain", "21.5" }, { "application/json", "{\"t\":21.5}" }, { "image/png", png } };
		for (String[] c : contents) {
			iwf.putContent("temp", c[0], c[1]);
			assertArrayEquals(c[1].getBytes(), latest(BASE + "/Spc1/temp"));
		}
		// Three puts into one container must leave three content instances, while the container
		// discovery below must find exactly one temp, so only the first put creates the container.
		assertEquals(3, discover(BASE + "/Spc1/temp", M2MResourceType.contentInstance).size());
		assertEquals(1, discover(BASE + "/Spc1", M2MResourceType.container).stream().filter(a -> a.endsWith("/temp")).count());
	}

	@Test
	public void deviceManagementObjectsAreWrittenAndUpdatedInPlace() throws Exception {
		IWF iwf = register("http", "dm1", null);
		String node = BASE + "/dm1";
		// The first round creates each management object and the second must update it, so the
		// values checked are those of round 2: battery level 50 + 2 = 52, memory 100 + 2 = 102,
		// reboot true, fw2 and sw2.
		for (int round = 1; round <= 2; round++) {
			iwf.putBattery(M2MBatteryStatus.CHARGING, 50 + round);
			iwf.putMemory(100 + round, 1024);
			iwf.putReboot(round == 2, false);
			iwf.putFirmware("fw" + round, "firm", "/fw/" + round, round == 2);
			iwf.putSoftware("sw" + round, "soft", "/sw/" + round);
			iwf.putDeviceInfo("label", "maker", "model", "type", "fw" + round, "sw" + round, "hw");
		}
		Battery bat = (Battery) cse.get(node + "/battery");
		assertEquals(52L, bat.getBatteryLevel().longValue());
		assertEquals(M2MBatteryStatus.CHARGING.toLong(), bat.getBatteryStatus().longValue());
		assertEquals(102, ((Memory) cse.get(node + "/memory")).getMemAvailable().intValue());
		assertEquals(Boolean.TRUE, ((Reboot) cse.get(node + "/reboot")).isReboot());
		Firmware fwr = (Firmware) cse.get(node + "/firmware");
		assertEquals("fw2", fwr.getVersion());
		assertEquals("firm", fwr.getFirmwareName());
		Software swr = (Software) cse.get(node + "/software");
		assertEquals("sw2", swr.getVersion());
		assertEquals("soft", swr.getSoftwareName());
		assertEquals("/sw/2", swr.getURL());
		DeviceInfo dvi = (DeviceInfo) cse.get(node + "/deviceInfo");
		assertEquals("maker", dvi.getManufacturer());
		assertEquals("sw2", dvi.getSwVersion());
		// updated in place: one of each under the node
		assertEquals(6, discover(node, M2MResourceType.mgmtObj).size());
	}

	@Test
	public void putControlCreatesTheMgmtCmdUnderTheCseBase() throws Exception {
		IWF iwf = register("http", "ctl1", null);
		AnyArgType arg = new AnyArgType();
		arg.setName("power");
		arg.setValue("off");
		iwf.putControl("switch", M2MCmdType.REBOOT, M2MExecModeType.IMMEDIATEONCE, arg);
		// The mgmtCmd is expected directly under the CSE base, named by command name, a hyphen and
		// entity ID: switch-ctl1, with the node /cse1/base/ctl1 as execTarget.
		MgmtCmd mgc = (MgmtCmd) cse.get(BASE + "/switch-ctl1");
		assertEquals(M2MCmdType.REBOOT.toLong(), mgc.getCmdType().longValue());
		assertEquals(M2MExecModeType.IMMEDIATEONCE.toLong(), mgc.getExecMode().longValue());
		assertEquals(BASE + "/ctl1", mgc.getExecTarget());
		assertEquals("off", mgc.getExecReqArgs().getAnyArg().get(0).getValue());
	}

	@Test
	public void commandReachesTheListenerOverEachProtocol() throws Exception {
		for (String protocol : new String[] { "http", "coap", "mqtt" }) {
			// Each protocol gets its own ID so the three registrations do not collide; conf()
			// rewrites iwf.properties every round.
			String id = "cmd-" + protocol;
			BlockingQueue<Map<String, String>> commands = new LinkedBlockingQueue<Map<String, String>>();
			IWF iwf = register(protocol, id, commands);
			AE ae = (AE) cse.get(BASE + "/S" + id);
			assertTrue(protocol, ae.getPointOfAccess().get(0).startsWith(protocol.equals("http") ? "http://" : protocol + "://"));
			AnyArgType arg = new AnyArgType();
			arg.setName("mode");
			arg.setValue(protocol);
			iwf.putControl("switch", M2MCmdType.RESET, M2MExecModeType.IMMEDIATEONCE, arg);

			MgmtCmd exe = new MgmtCmd();
			exe.setExecEnable(true);
			// Setting execEnable is the trigger: the CSE is expected to notify the entity, whose
			// listener receives the argument as a name-to-value map.
			cse.handle(McxUtil.buildDefaultUpdateRequest(BASE + "/switch-" + id, "/test", "test-rqi", exe));
			// poll gives null after ten seconds without a command, which fails the equality.
			assertEquals(Collections.singletonMap("mode", protocol), commands.poll(10, TimeUnit.SECONDS));
			iwf.unregister();
		}
	}

	@Test
	public void commandWithoutArgumentsIsOkAndOtherContentIsBadRequest() throws Exception {
		BlockingQueue<Map<String, String>> commands = new LinkedBlockingQueue<Map<String, String>>();
		register("http", "cmd2", commands);
		// A mgmtCmd notification without exra carries no arguments; the test expects OK and, by
		// the final check, no listener call.
		ResponsePrimitive rsp = notify(BASE + "/Scmd2", "{\"m2m:mgc\":{\"rn\":\"switch-cmd2\",\"cmt\":1}}");
		assertEquals(M2MResponseStatusCode.OK.toLong(), rsp.getResponseStatusCode().longValue());
		// A notification carrying a container instead of a mgmtCmd is expected to be refused with
		// BAD_REQUEST.
		rsp = notify(BASE + "/Scmd2", "{\"m2m:cnt\":{\"rn\":\"temp\"}}");
		assertEquals(M2MResponseStatusCode.BAD_REQUEST.toLong(), rsp.getResponseStatusCode().longValue());
		assertTrue(commands.isEmpty());
	}

	@Test
	public void unregisterRemovesAeNodeAndPolicyAndTheListener() throws Exception {
		BlockingQueue<Map<String, String>> commands = new LinkedBlockingQueue<Map<String, String>>();
		IWF iwf = register("http", "un1", commands);
		// Read before unregister, because the AE that holds the point of access is deleted.
		String poa = ((AE) cse.get(BASE + "/Sun1")).getPointOfAccess().get(0);
		iwf.unregister();
		assertNull(cse.get(BASE + "/Sun1"));
		assertNull(cse.get(BASE + "/un1"));
		assertNull(cse.get(BASE + "/acp-un1"));

		// POSTs a command straight to the old point of access, bypassing the CSE; the 404 shows
		// the listener still answers but no longer knows the entity, and the empty queue shows the
		// command listener was not called.
		HttpURLConnection con = (HttpURLConnection) new URL(poa).openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "application/json");
		con.getOutputStream().write("{\"m2m:mgc\":{\"cmt\":1,\"exra\":{\"any\":[{\"nm\":\"a\",\"val\":\"b\"}]}}}".getBytes());
		assertEquals(404, con.getResponseCode());
		assertTrue(commands.isEmpty());
	}

	private static ApplicationEntityImpl entity(String protocol, String id, ContentFormat format, String label)
			throws Exception {
		// Default listener: echoes the request as text/plain prefixed with pong:, so a NOTIFY
		// carrying ping is answered pong:ping.
		return entity(protocol, id, format, label, (request, response) -> {
			response.setResponseStatusCode(M2MResponseStatusCode.OK);
			response.setContent(("pong:" + new String(request.getContent())).getBytes());
			response.setContentType("text/plain");
		});
	}

	private static ApplicationEntityImpl entity(String protocol, String id, ContentFormat format, String label,
			NotificationListener listener) throws Exception {
		// conf() writes iwf.properties and stores the device key for the ID before the entity is
		// built.
		conf(protocol, id);
		ApplicationEntityConfig config = new ApplicationEntityConfig(id, cseAddr(protocol), BASE,
				ProtocolType.find(protocol), format, "app-" + id, null);
		config.addLabel(label);
		config.setNotificationListener(listener);
		ApplicationEntityImpl ae = new ApplicationEntityImpl(config);
		ae.register();
		return ae;
	}

	/**
	 * The registrar that discovery looks for: a remoteCSE of type IN-CSE on the stand-in.
	 */
	private static void registrar() {
		RemoteCSE csr = new RemoteCSE();
		csr.setResourceName("in-cse");
		csr.setCseType(BigInteger.ONE);
		csr.setCSEBase(BASE);
		// The point of access is the HTTP address whatever protocol the entities use.
		csr.getPointOfAccess().add(cseAddr("http"));
		// The create response is not examined, so a call from a later test does not fail here if
		// in-cse already exists.
		cse.handle(McxUtil.buildDefaultCreateRequest(BASE, "/test", "test-rqi", csr));
	}

	@Test
	public void discoveryFindsTheLabelledAeAndReachesIt() throws Exception {
		registrar();
		ApplicationEntityImpl kitchen = entity("http", "disc1", ContentFormat.JSON, "kitchen");
		ApplicationEntityImpl garden = entity("http", "disc2", ContentFormat.JSON, "garden");
		kitchen.putContent("temp", "text/plain", "19.5".getBytes());

		// Only kitchen carries the label garden searches for, so exactly one remote AE is
		// expected.
		List<RemoteAE> found = garden.discoveryRemoteAE(Arrays.asList("kitchen"));
		assertEquals(1, found.size());
		RemoteAE remote = found.get(0);
		assertTrue(remote.toString(), remote.toString().endsWith(BASE + "/Sdisc1"));
		HashSet<String> names = new HashSet<String>();
		for (Iterator<String> it = remote.getContainerNames(); it.hasNext();) {
			names.add(it.next());
		}
		// status comes from registration and temp from the put above.
		assertEquals(new HashSet<String>(Arrays.asList("status", "temp")), names);
		assertEquals("19.5", new String(remote.getContent("temp")));
		assertEquals("pong:ping", new String(remote.doNotifyRequest("ping".getBytes(), "text/plain")));
	}

	@Test
	public void notifyOverMqttReachesAnAeThatTalksXml() throws Exception {
		registrar();
		// The target talks XML and the caller JSON, both over MQTT, so the notification must cross
		// formats.
		entity("mqtt", "mq-xml", ContentFormat.XML, "cellar");
		ApplicationEntityImpl caller = entity("mqtt", "mq-json", ContentFormat.JSON, "attic");
		List<RemoteAE> found = caller.discoveryRemoteAE(Arrays.asList("cellar"));
		assertEquals(1, found.size());
		assertEquals("pong:ping", new String(found.get(0).doNotifyRequest("ping".getBytes(), "text/plain")));
	}

	@Test
	public void xmlEntityRegistersAndPutsContentOverHttp() throws Exception {
		ApplicationEntityImpl ae = entity("http", "xml1", ContentFormat.XML, "xml");
		ae.putContent("temp", "application/json", "{\"t\":1}".getBytes());
		// appID is "app-" plus the ID, as entity() builds the config.
		assertEquals("app-xml1", ((AE) cse.get(BASE + "/Sxml1")).getAppID());
		assertEquals("{\"t\":1}", new String(latest(BASE + "/Sxml1/temp")));
	}

	@Test
	public void putContentAfterUnregisterAndRegisterMakesTheContainerAgain() throws Exception {
		ApplicationEntityImpl ae = entity("http", "re1", ContentFormat.JSON, "re");
		ae.putContent("temp", "text/plain", "1".getBytes());
		ae.unregister();
		// The second put must work after a fresh register, which the test name says means creating
		// the temp container again.
		ae.register();
		ae.putContent("temp", "text/plain", "2".getBytes());
		assertEquals("2", new String(latest(BASE + "/Sre1/temp")));
	}

	@Test
	public void listenerThatThrowsIsAnsweredAsAnInternalErrorOverHttp() throws Exception {
		entity("http", "err1", ContentFormat.JSON, "err", (request, response) -> {
			// The exception is expected to reach the CSE as INTERNAL_SERVER_ERROR rather than to
			// leave the request unanswered.
			throw new IllegalStateException("not ready");
		});
		ResponsePrimitive rsp = notify(BASE + "/Serr1", "ping");
		assertEquals(M2MResponseStatusCode.INTERNAL_SERVER_ERROR.toLong(), rsp.getResponseStatusCode().longValue());
	}

	private static String pong(String ae) {
		// Sends ping through the CSE to the named AE and returns the text of its answer.
		return new String(McxUtil.getNotifyContent(notify(BASE + "/" + ae, "ping")).getContent());
	}

	@Test
	public void mqttChannelAnswersTheRequestAfterOneItCannotRead() throws Exception {
		entity("mqtt", "mq-bad", ContentFormat.JSON, "bad");
		BlockingQueue<String> answers = new LinkedBlockingQueue<String>();
		// This client ID differs from the entity's own client IDs, so connecting does not take
		// over their sessions.
		MqttClient client = new MqttClient(cseAddr("mqtt"), "test-bad", new MemoryPersistence());
		client.connect();
		// QoS 0: an acknowledgement that follows the disconnect upsets the stand-in's broker
		client.subscribe("/oneM2M/resp/cse1/Smq-bad", 0, (topic, message) -> answers.add(new String(message.getPayload())));
		// XML to an AE that reads JSON, then a request that it reads
		client.publish("/oneM2M/req/test/Smq-bad", "<m2m:rqp xmlns:m2m=\"http://www.onem2m.org/xml/protocols\"><op>5</op></m2m:rqp>".getBytes(), 1, false);
		// Only the first answer on the topic is examined, so the test passes only if that answer
		// belongs to this request, rqi good-1, and carries the listener's pong:ping.
		client.publish("/oneM2M/req/test/Smq-bad", "{\"m2m:rqp\":{\"op\":5,\"to\":\"/Smq-bad\",\"fr\":\"/test\",\"rqi\":\"good-1\",\"pc\":\"ping\"}}".getBytes(), 1, false);
		// within the second after which a dropped connection is made again
		String answer = answers.poll(800, TimeUnit.MILLISECONDS);
		client.disconnect();
		client.close();
		assertNotNull(answer);
		assertTrue(answer, answer.contains("\"rqi\":\"good-1\"") && answer.contains("pong:ping"));
	}

	@Test
	public void mqttEntityKeepsWorkingAfterItsConnectionsDrop() throws Exception {
		ApplicationEntityImpl ae = entity("mqtt", "mq-drop", ContentFormat.JSON, "drop");
		// Both of the entity's MQTT client IDs are taken over in turn, so both of its connections
		// drop.
		for (String clientId : new String[] { "Smq-drop-nch", "Smq-drop-mcx" }) {
			// a client with the same ID takes the connection over and ends its session
			MqttClient other = new MqttClient(cseAddr("mqtt"), clientId, new MemoryPersistence());
			other.connect();
			other.disconnect();
			other.close();
		}
		// the SDK's clients reconnect after a second
		Thread.sleep(3000);
		// The put and the pong below travel over the two dropped connections, so together they
		// show that both came back.
		ae.putContent("temp", "text/plain", "7".getBytes());
		assertEquals("7", new String(latest(BASE + "/Smq-drop/temp")));
		assertEquals("pong:ping", pong("Smq-drop"));
	}
}
