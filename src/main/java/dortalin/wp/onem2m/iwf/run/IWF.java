/*
 * Wraps a oneM2M application entity for one device node. The constructor loads settings from the
 * iwf and dKey property files, picks the transport, sets up log4j, and stops the process when the
 * settings file or the device key is missing. register() builds the entity configuration once,
 * then creates and registers the entity; the status, content and management put methods forward to
 * it. Incoming notifications go through doNotify, which parses a management command, fills the
 * shared cmd map and hands it to the CmdListener. Two private helpers fetch a device key over HTTP
 * or MQTT and save it in the dKey properties; the MQTT path finishes asynchronously in
 * messageArrived.
 */
package dortalin.wp.onem2m.iwf.run;

import dortalin.wp.onem2m.common.datatypes.M2MTimestamp;
import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MBatteryStatus;
import dortalin.wp.onem2m.common.enums.M2MCmdType;
import dortalin.wp.onem2m.common.enums.M2MExecModeType;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.enums.ProtocolType;
import dortalin.wp.onem2m.common.util.PropertyUtill;
import dortalin.wp.onem2m.common.vo.AnyArgType;
import dortalin.wp.onem2m.common.vo.MgmtCmd;
import dortalin.wp.onem2m.iwf.ae.ApplicationEntity;
import dortalin.wp.onem2m.iwf.ae.ApplicationEntityConfig;
import dortalin.wp.onem2m.iwf.ae.impl.ApplicationEntityImpl;
import dortalin.wp.onem2m.iwf.common.M2MException;
import dortalin.wp.onem2m.iwf.mcx.McxUtil;
import dortalin.wp.onem2m.iwf.nch.NotificationListener;
import dortalin.wp.onem2m.iwf.nch.NotifyRequest;
import dortalin.wp.onem2m.iwf.nch.NotifyResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.xml.DOMConfigurator;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IWF implements NotificationListener, MqttCallback {

	private static final Logger LOG = LoggerFactory.getLogger(IWF.class);
	private String homePath;
	private String logFilePath;

	private ApplicationEntityConfig aeConf;
	private ApplicationEntity ae;
	
	/**
	 * Node identifier, used as the AE identifier and as the property key under which the device
	 * key is stored in the dKey file.
	 */
	private String nodID;
	private String cseBaseURI;
	private String appId;
	
	private String deviceLabel;
	private String manufacturer;
	private String model;
	private String deviceType;
	private String fwVersion;
	private String swVersion;
	private String hwVersion;	
	
	private ProtocolType protocolType;
	private ContentFormat contentFormat;
	/**
	 * Shared command map that doNotify clears and refills on each notification; getCmd exposes the
	 * same instance.
	 */
	private Map<String, String> cmd;
	private CmdListener cmdL;

	private String poa;
	private String user_id;
	private String uKey;
	/**
	 * Device key; loaded from the dKey properties or replaced by one of the key-fetch paths.
	 */
	private String dKey;

	private String brokerURI;
	private String responseTopic;
	private String requestTopic;
	private String appName;
	private String authAddr;
	private String configProtocolType;
	private String cseAddr;
	private M2MTimestamp expirationTime;
	private List<String> labels;
	private String label;	
	private List<String> pointOfAccesses;
	/**
	 * Client opened by mqttGetDkey and closed by messageArrived once the key reply arrives.
	 */
	private MqttClient mqttclient;

	public IWF(String ID) throws IOException, M2MException {
		// Default appId is the fixed prefix followed by the node ID, so "node1" gives
		// "R-openworks-users-node1".
		this(ID, "R-openworks-users-" + ID);		
	}
	
	public IWF(String ID, String appId) throws IOException, M2MException {
		homePath = System.getProperty("homePath");
		
		if(homePath == null){
			homePath = "./conf";
		}
		
		System.out.println("HOME = [" + homePath + "]");
		
		// Without iwf.properties the process exits with status 0 before any field is set.
		boolean existProp = PropertyUtill.isFile("iwf");
		if(!existProp){
			System.out.println("iwf.properties is not exist");
			System.exit(0);
		}

		contentFormat = ContentFormat.JSON;		
		
		this.nodID = ID;
		this.appId = appId;
		this.logFilePath = PropertyUtill.readProperties("logFilePath", "iwf");
		this.user_id = PropertyUtill.readProperties("user_id", "iwf");
		this.cmd = new HashMap<>();
		this.uKey = PropertyUtill.readProperties("uKey", "iwf");
		// Reads the key for this node from the dKey properties; this happens before the dKey file
		// is created below.
		this.dKey = PropertyUtill.readProperties(nodID, "dKey");
		this.label = PropertyUtill.readProperties("label", "iwf");
		this.cseAddr = PropertyUtill.readProperties("cseAddr", "iwf");
		this.cseBaseURI = PropertyUtill.readProperties("cseBaseUri", "iwf");
		this.configProtocolType = PropertyUtill.readProperties("protocolType", "iwf");
		this.authAddr = PropertyUtill.readProperties("authAddr", "iwf");		
		
		// String.valueOf turns a null setting into the text "null", so the switch gets a value
		// instead of throwing and lands in default.
		switch (String.valueOf(configProtocolType)) {
		case "http":
			this.protocolType = ProtocolType.HTTP;
			break;
		case "coap":
			this.protocolType = ProtocolType.COAP;
			break;
		case "mqtt":
			this.protocolType = ProtocolType.MQTT;
			break;
		// A missing or unrecognised protocol value falls back to HTTP.
		default:
			this.protocolType = ProtocolType.HTTP;
			break;
		}

		// The log home property is set before log4j is configured, pointing at the configured log
		// path or, if none is set, the home directory.
		if (logFilePath == null) {
			System.setProperty("wp.proxy.home", homePath);
		} else {
			System.setProperty("wp.proxy.home", logFilePath);
		}
		String logConfigFilePath = homePath + "/log4j.xml";
		try {
			// Any failure to load log4j.xml is swallowed, so construction goes on without that
			// logging setup.
			DOMConfigurator.configure(logConfigFilePath);
		} catch (Exception e) {

		}

		// Creates the dKey properties file when absent; the checks below still exit if no key was
		// read for this ID.
		if (!PropertyUtill.isFile("dKey")) {
			PropertyUtill.createFile();
			LOG.debug("dKey.properties 생성");
		}

		// dKey 가 설정되어 있지 않으면 종료
		if (dKey == null || dKey.equals("")) {
			LOG.error("dKey.properties를 생성하고 dKey를 입력하여 주세요.");
			System.exit(0);
		} else {
			// Reads the key again from the dKey properties under the same ID.
			dKey = PropertyUtill.readProperties(ID, "dKey");
		}
	}
	
	/**
	 * Posts the node ID and user key as a form to the auth server's /auth/getdkey path. On HTTP
	 * 200 the body becomes the key, and a body starting with "false" ends the process. On any
	 * other status or an exception, getKey stays empty, and that empty string is still stored in
	 * dKey and written to the properties.
	 */
	private void httpGetDkey(String uKey, String ID) throws IOException {
		String getKey = "";
		
		CloseableHttpClient client = HttpClients.createDefault();
		CloseableHttpResponse response = null;
		
		HttpPost request = new HttpPost(PropertyUtill.readProperties("authAddr", "iwf") + "/auth/getdkey");
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("oid", ID));
		nvps.add(new BasicNameValuePair("ukey", uKey));
		request.setEntity(new UrlEncodedFormEntity(nvps));
		
		int statusCode = HttpStatus.SC_OK;
		try {
			response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				getKey = EntityUtils.toString(entity);
				if (getKey.startsWith("false")) {
					System.out.println("시스템을 다시 시작해주세요."); 
					System.exit(0);
				}
			}

						
		} catch (IOException e) {
			statusCode = HttpStatus.SC_REQUEST_TIMEOUT;

			String exceptionMessage = e.getMessage();
			LOG.error("[http-mcx] HTTP Request send error(AuthServer)");
			LOG.error("	error = " + exceptionMessage);
		} catch (Exception e) {
			statusCode = HttpStatus.SC_INTERNAL_SERVER_ERROR;

			LOG.error("[http-mcx] HTTP Request send error", e);
		}

		// Response and client are closed in a separate try, so a failure here is only logged and
		// the key is still stored.
		try {
			if (response != null)
				response.close();
			if (client != null)
				client.close();
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
		}
		
		dKey = getKey;
		PropertyUtill.setProperties(ID, dKey, "dKey");
	}

	private void mqttGetDkey(String uKey, String ID) throws IOException, M2MException {

		// Topics are built from the lower-cased content format, the uKey field and nodID; JSON
		// with uKey "k1" and node "n1" gives "/auth/json/k1/n1/resp".
		responseTopic = String.format("/auth/%s/%s/%s/resp", contentFormat.name().toLowerCase(), this.uKey, nodID);
		requestTopic = String.format("/auth/%s/%s/%s/req", contentFormat.name().toLowerCase(), this.uKey, nodID);
		String clientId = nodID + "-mcx";

		try {
			mqttclient = new MqttClient(brokerURI, clientId, new MemoryPersistence());
			mqttclient.setCallback(this);
			MqttConnectOptions connOpts = new MqttConnectOptions();
			connOpts.setUserName(user_id);
			// The connection password is "U|" followed by the uKey field.
			connOpts.setPassword(new StringBuilder("U|").append(this.uKey).toString().toCharArray());
			connOpts.setCleanSession(false);			
			mqttclient.connect(connOpts);

			// The method subscribes before publishing so a reply sent right after the request is
			// not missed; both use QoS 1. It returns without waiting: the key arrives later in
			// messageArrived.
			mqttclient.subscribe(responseTopic, 1);

			mqttclient.publish(requestTopic, "data".getBytes(), 1, false);

			LOG.debug("[mqtt-mcx] subscribe to = [{}]", responseTopic);
		} catch (MqttException e) {
			// Paho failures are rethrown as M2MException carrying the Paho reason code.
			throw new M2MException("[mqtt-mcx] binding init error; reason = " + e.getReasonCode(), e);
		}
	}

	@Override
	public void connectionLost(Throwable t) {
		// Only logged; no reconnect is attempted here.
		LOG.warn("[mqtt-mcx] connection lost; {}", t.getMessage());
		
	}

	@Override
	public void deliveryComplete(IMqttDeliveryToken token) {
		
		
	}

	@Override
	public void messageArrived(String topic, MqttMessage message) throws Exception {
		// Every message on any subscribed topic is treated as the key reply.
		LOG.debug("[mqtt-mcx] receive dKey response; topic = {}", topic);

		if(message.getPayload() != null){
			// Payload is decoded with the platform default charset, stored as dKey and saved under
			// nodID.
			String content = new String(message.getPayload());
			dKey = content;
			PropertyUtill.setProperties(nodID, dKey, "dKey");
			
			// After the key is saved, the client unsubscribes, disconnects and closes only if it
			// is still connected.
			if (mqttclient.isConnected()) {
				mqttclient.unsubscribe(responseTopic);
				mqttclient.disconnect();
				mqttclient.close();
			}
		}
	}

	/**
	 * oneM2M 서버(CSE)에 AE 를 등록
	 */
	public void register() {
		// The configuration is built only on the first call. Labels, points of access and
		// expiration time are copied in at that moment, so changes made through addLabel,
		// addPointOfAccess or setExpirationTime after the first register do not reach it.
		if (this.aeConf == null) {
			this.aeConf = new ApplicationEntityConfig(this.nodID, this.cseAddr, this.cseBaseURI, this.protocolType,
					this.contentFormat, this.appId, null);
			this.aeConf.setNotificationListener(this);
			if (this.label != null) {
				this.aeConf.addLabel(this.label);
			}
			// addAll copies the current elements; later additions to this object's lists are not
			// seen by the configuration.
			this.aeConf.getLabels().addAll(getLabels());
			this.aeConf.getPointOfAccesses().addAll(getPointOfAccesses());
			this.aeConf.setExpirationTime(this.expirationTime);
		}
		if (this.ae == null) {
			try {
				// ae is assigned before register() runs. If registration throws, ae is closed and
				// cleared, so a later call tries again.
				this.ae = new ApplicationEntityImpl(this.aeConf);
				this.ae.register();
			} catch (M2MException e) {
				LOG.error("register error", e);
				close();
			}
		}
	}

	public void unregister() {
		LOG.debug("unregister");
		if (this.ae != null) {
			try {
				this.ae.unregister();
				// ae is cleared only when unregistering succeeds; after a failure it stays set, so
				// close or another unregister can still reach it.
				this.ae = null;
			} catch (M2MException e) {
				LOG.error("unregister error", e);
			}
		}
	}

	/**
	 * Does nothing before register or after close. The status is sent as text/plain bytes in the
	 * default charset.
	 */
	public void setStatus(String Status) {
		LOG.debug("setStatus");
		if (this.ae != null) {
			try {
				this.ae.setStatus("text/plain", Status.getBytes());
			} catch (M2MException e) {
				LOG.error("setStatus error", e);
			}
		}
	}

	/**
	 * oneM2M 서버(CSE)로 계측(Sensor) 데이터 전송
	 * 
	 * @param sensorName
	 *            : 데이터를 등록할 센서 명칭
	 */
	public void putContent(String sensorName, String contentType, String data) {
		LOG.debug("putContent");
		// Skipped silently when no entity exists; data must be non-null, because only M2MException
		// is caught.
		if (this.ae != null) {
			try {
				this.ae.putContent(sensorName, contentType, data.getBytes());
			} catch (M2MException e) {
				LOG.error("putContent error", e);
			}
		}
	}
	
	/**
	 * This method and the put methods below call ae directly, so each needs a successful register
	 * first. Their M2MExceptions propagate to the caller.
	 */
	public void putBattery(M2MBatteryStatus Status, long Level) throws M2MException{		
		this.ae.putBattery(Status, Level);		
	}	
	public void putControl(String resoureName, M2MCmdType cmt, M2MExecModeType exm, AnyArgType... controls) throws M2MException {		
		this.ae.putControl(resoureName, cmt, exm, controls);				
	}	
	public void putSoftware(String version, String softwareName, String URL) throws M2MException {		
		this.ae.putSoftware(version, softwareName, URL);			
	}
	public void putFirmware(String version, String firmwareName, String URL, boolean update) throws M2MException {		
		this.ae.putFirmware(version, firmwareName, URL, update);			
	}	
	public void putReboot(boolean reboot, boolean factoryReset) throws M2MException{
		this.ae.putReboot(reboot, factoryReset);
	}
	public void putMemory(long memAvailable, long memTotal) throws M2MException{
		this.ae.putMemory(memAvailable, memTotal);
	}
	public void putDeviceInfo(String deviceLabel, String manufacturer, String model, String deviceTye, String fwVersion, String swVersion, String hwVersion) throws M2MException{
		this.ae.putDeviceInfo(deviceLabel, manufacturer, model, deviceTye, fwVersion, swVersion, hwVersion);
	}

	public void close() {
		LOG.debug("close");
		if (this.ae != null) {
			try {
				this.ae.close();
			} catch (M2MException e) {
				LOG.error("close error", e);
			}
			// ae is cleared even when close fails, so the next register creates a new entity.
			this.ae = null;
		}
	}

	@Override
	public void doNotify(NotifyRequest request, NotifyResponse response) throws Exception {
		LOG.debug("doNotify; {}", request.toString());
		// Clearing first means getCmd reflects only the latest notification, including an empty
		// map when the content is missing.
		cmd.clear();
		if (request.getContent() == null) {
			response.setResponseStatusCode(M2MResponseStatusCode.BAD_REQUEST);
		} else {
			String command = new String(request.getContent());
			MgmtCmd mgc = null;

			try {
				// A content type that does not parse, or a resource that is not a MgmtCmd, raises
				// an exception and ends in BAD_REQUEST.
				mgc = (MgmtCmd) McxUtil.toResource(command, request.getContentType());
				LOG.debug("cmdType = [{}]", mgc.getCmdType().longValue());

				if (mgc.getExecReqArgs() != null) {
					AnyArgType arg = null;
					for (int i = 0; i < mgc.getExecReqArgs().getAnyArg().size(); i++) {
						arg = mgc.getExecReqArgs().getAnyArg().get(i);
						LOG.debug("execReqArgs[{}]; {} = {}", i + 1, arg.getName(), arg.getValue());
						// A repeated argument name keeps the last value, so args a=1, a=2 leave
						// {a=2}.
						cmd.put(arg.getName(), arg.getValue());
					}					
					
					// Needs addCmdListener first; without a listener, or when the listener throws,
					// the catch sets BAD_REQUEST. A command with no exec arguments skips the
					// listener but is still answered OK.
					cmdL.excute(cmd, response);
				}
				
				LOG.debug("actuating OK");
				
				// Runs after the listener, so it replaces any status code the listener set on the
				// response.
				response.setResponseStatusCode(M2MResponseStatusCode.OK);
			} catch (Exception e) {

				response.setResponseStatusCode(M2MResponseStatusCode.BAD_REQUEST);
			}
		}
	}
		
	// Get and Set
	public String getIdentifier() {
		return nodID;
	}
	public String getCSEBaseURI() {
		return cseBaseURI;
	}
	public ContentFormat getContentFormat() {
		return this.contentFormat;
	}
	public String getAppId() {
		return this.appId;
	}
	public String getAppName() {
		return this.appName;
	}
	public M2MTimestamp getExpirationTime() {
		return this.expirationTime;
	}
	public void setExpirationTime(M2MTimestamp expirationTime) {
		this.expirationTime = expirationTime;
	}
	/**
	 * Lazily creates the list and returns the live instance, so callers may change it directly.
	 */
	public List<String> getLabels() {
		if (this.labels == null) {
			this.labels = new ArrayList<String>();
		}
		return this.labels;
	}
	public void addLabel(String label) {
		this.getLabels().add(label);
	}
	public List<String> getPointOfAccesses() {
		if (this.pointOfAccesses == null) {
			this.pointOfAccesses = new ArrayList<String>();
		}
		return this.pointOfAccesses;
	}
	public void addPointOfAccess(String pointOfAccess) {
		this.getPointOfAccesses().add(pointOfAccess);
	}
	public String getDeviceLabel(){
		return this.deviceLabel;
	}
	public String getModel(){
		return this.model;
	}
	public String getManufacturer(){
		return this.manufacturer;
	}
	public String getDeviceType(){
		return this.deviceType;
	}
	public String getFwVersion(){
		return this.fwVersion;
	}
	public String getSwVersion(){
		return this.swVersion;
	}
	public String getHwVersion(){
		return this.hwVersion;
	}
	
	/**
	 * Returns the live map that the next doNotify clears and refills.
	 */
	public Map<String, String> getCmd() {
		return cmd;
	}
	/**
	 * Holds a single listener; each call replaces the previous one.
	 */
	public void addCmdListener(CmdListener event){		
		cmdL = event;
	}
}
