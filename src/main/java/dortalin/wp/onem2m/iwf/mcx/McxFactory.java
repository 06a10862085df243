package dortalin.wp.onem2m.iwf.mcx;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.ProtocolType;
import dortalin.wp.onem2m.iwf.common.M2MException;
import dortalin.wp.onem2m.iwf.mcx.impl.CoapMcx;
import dortalin.wp.onem2m.iwf.mcx.impl.HttpMcx;
import dortalin.wp.onem2m.iwf.mcx.impl.MqttMcx;

/**
 * Factory class to create protocol specific McxClient 
 * 
 *
 */
public final class McxFactory {

	/**
	 * create protocol specific McxClient 
	 * @param protocolType HTTP, CoAP, MQTT
	 * @param contentFormat Json, Xml
	 * @param aeIDStem
	 * @param cseIDStem
	 * @return Mcx, protocol specific McxClient 
	 * @throws M2MException
	 */
	public static Mcx createMcx(ProtocolType protocolType, ContentFormat contentFormat, String aeIDStem, String cseIDStem) throws M2MException {
		Mcx mcx = null;
		// A null protocolType throws NullPointerException at this switch, not M2MException.
		switch (protocolType) {
		case COAP:
			mcx = new CoapMcx(contentFormat);
			break;
		case HTTP:
			mcx = new HttpMcx(contentFormat);			
			break;
		case MQTT:
			// Only MQTT uses aeIDStem and cseIDStem; the other protocols ignore them.
			mcx = new MqttMcx(contentFormat, aeIDStem, cseIDStem);
			break;
		default:
			throw new M2MException("Not Supported Protocol.");
		}
		
		return mcx;
	}

}
