package dortalin.wp.onem2m.iwf.common;

import dortalin.wp.onem2m.common.enums.M2MEncodingType;
import dortalin.wp.onem2m.common.util.M2MContentUtil;
import dortalin.wp.onem2m.common.vo.AE;
import dortalin.wp.onem2m.common.vo.Container;
import dortalin.wp.onem2m.common.vo.ContentInstance;

/**
 * Utility class for oneM2M resource
 * 
 *
 */
public class ResourceUtil {

	/**
	 * buildDefaultAE
	 * @param name
	 * @param appID
	 * @return AE, oneM2M Application Entity 
	 */
	public static AE buildDefaultAE(String name, String appID){
		AE ae = new AE();
		ae.setResourceName(name);
		ae.setAppID(appID);
		return ae;
	}
	
	/**
	 * buildDefaultUpdateAE
	 * @return AE, oneM2M Application Entity 
	 */
	public static AE buildDefaultUpdateAE(){
		// Carries no attributes, so an update built from it changes only what the caller then
		// sets.
		return new AE();
	}
	
	
	/**
	 * buildDefaultContainer
	 * @param name
	 * @return Container, oneM2M Container
	 */
	public static Container buildDefaultContainer(String name){
		Container cnt = new Container();
		cnt.setResourceName(name);
		return cnt;
	}
	
	/**
	 * buildDefaultContentInstance
	 * @param contentType
	 * @param encodingType
	 * @param content
	 * @return ContentInstance, oneM2M ContentInstance
	 */
	public static ContentInstance buildDefaultContentInstance(String contentType, M2MEncodingType encodingType, byte[] content){
		ContentInstance cin = new ContentInstance();
		// Stored as the content type, a colon, then the numeric code of the encoding type. A null
		// encodingType fails here, before the switch.
		cin.setContentInfo(contentType + ":" + encodingType.toLong());
		switch (encodingType) {
		case Plain:
			cin.setContent(M2MContentUtil.toUtf8String(content));
			break;
		case base64String:
			cin.setContent(M2MContentUtil.encodeBase64String(content));
			break;
		case base64Binary:
			// Base64-encodes the bytes, then stores that result as a hex string.
			cin.setContent(M2MContentUtil.toHexString(M2MContentUtil.encodeBase64Binary(content)));
			break;
		// Any other encoding leaves the content unset.
		default:
			//do nothing			
			break;
		}
		return cin;
	}

}
