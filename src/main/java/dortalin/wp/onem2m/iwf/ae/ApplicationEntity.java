package dortalin.wp.onem2m.iwf.ae;

import dortalin.wp.onem2m.common.enums.M2MBatteryStatus;
import dortalin.wp.onem2m.common.enums.M2MCmdType;
import dortalin.wp.onem2m.common.enums.M2MExecModeType;
import dortalin.wp.onem2m.common.vo.AnyArgType;
import dortalin.wp.onem2m.iwf.common.M2MException;

import java.util.List;

/**
 * ApplicationEntity Interface
 * 
 */
public interface ApplicationEntity {
	/**
	 * It is necessary to request registration of the AE in the IN of
	 * the targeted service platform by using an AE-Registration Request message.
	 * If this registration is successful, a resource representing its registration will be created
	 * in the targeted SP. Until actual deregistration of this particular AE, only this registered AE itself
	 * can update or delete this resource for the registration.
	 * @throws M2MException
	 */
	public void register() throws M2MException;

	/**
	 * When an AE deregistration needs to be issued, it also needs to be done using
	 * the AE-Deregistration Request message. This message is then received by the
	 * RM for processing.
	 * @throws M2MException
	 */
	public void unregister() throws M2MException;

	/**
	 * update AE Status
	 * It is necessary for the AE to request remote system to create new
	 * ContentInstance include status data with the IN in the targeted SP.
	 * @param contentType
	 * @param content
	 * @throws M2MException
	 */
	public void setStatus(String contentType, byte[] content) throws M2MException;

	/**
	 * put M2M Content
	 * It is necessary for the AE to request remote system to create new
	 * ContentInstance include status data with the IN in the targeted SP.
	 * @param containerName
	 * @param contentType
	 * @param content
	 * @throws M2MException
	 */
	public void putContent(String containerName, String contentType, byte[] content) throws M2MException;

	/**
	 * close
	 * close connection
	 * @throws M2MException
	 */
	public void close() throws M2MException;
	
	
	/**
	 * discoveryRemoteAE
	 * Discovery remote ApplicationEntities
	 * @param labels search labels
	 * @return remote ApplicationEntities
	 * @throws M2MException
	 */
	public List<RemoteAE> discoveryRemoteAE(List<String> labels) throws M2MException;
	
	
	/**
	 * putControl
	 * It is necessary for the AE to request remote system to create new
	 * mgmtObj instance include status data with the IN in the targeted SP.
	 * @param name
	 * @param cmdType
	 * @param execModeType
	 * @param args
	 * @throws M2MException
	 */
	public void putControl(String name, M2MCmdType cmdType, M2MExecModeType execModeType, AnyArgType... args) throws M2MException;
	
	/**
	 * putBattery
	 * It is necessary for the AE to request remote system to create new
	 * BatteryResource with the IN in the targeted SP.
	 * @param batteryStatus
	 * @param batteryLevel
	 * @throws M2MException
	 */
	public void putBattery(M2MBatteryStatus batteryStatus, long batteryLevel) throws M2MException;
	

	/**
	 * putMemory
	 * It is necessary for the AE to request remote system to create new
	 * MemoryResource with the IN in the targeted SP.
	 * @param memAvailable
	 * @param memTotal
	 * @throws M2MException
	 */
	public void putMemory(long memAvailable, long memTotal) throws M2MException;
	

	/**
	 * putReboot
	 * It is necessary for the AE to request remote system to create new
	 * RebootResource with the IN in the targeted SP.
	 * @param reboot
	 * @param factoryReset
	 * @throws M2MException
	 */
	public void putReboot(boolean reboot, boolean factoryReset) throws M2MException;
	
	/**
	 * putFirmware
	 * It is necessary for the AE to request remote system to create new
	 * FirmwareResource with the IN in the targeted SP.
	 * @param version
	 * @param name
	 * @param url
	 * @param updateStatus
	 * @throws M2MException
	 */
	public void putFirmware(String version, String name, String url, boolean updateStatus) throws M2MException;
	
	/**
	 * putSoftware
	 * It is necessary for the AE to request remote system to create new
	 * SoftwareResource with the IN in the targeted SP.
	 * @param version
	 * @param name
	 * @param url
	 * @throws M2MException
	 */
	public void putSoftware(String version, String name, String url) throws M2MException;
	


	/**
	 * putDeviceInfo
	 * It is necessary for the AE to request remote system to create new
	 * DeviceInfoResource with the IN in the targeted SP.
	 * @param deviceLabel
	 * @param manufacturer
	 * @param model
	 * @param deviceType
	 * @param fwVersion
	 * @param swVersion
	 * @param hwVersion
	 * @throws M2MException
	 */
	public void putDeviceInfo(String deviceLabel, String manufacturer, String model, 
			String deviceType, String fwVersion, String swVersion, String hwVersion) throws M2MException;


}
