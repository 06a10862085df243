/*
 * Maps transport protocol labels to constants; find compares labels ignoring case, so "HTTP" gives
 * HTTP, and unknown or null input gives NOT_DEFINED.
 */
package dortalin.wp.onem2m.common.enums;

public enum ProtocolType {
	COAP				("coap"),
	HTTP				("http"),
	MQTT				("mqtt"),
	NOT_DEFINED			("NOT_DEFINED");
	
	private final String value;
	
	ProtocolType(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		return value;
	}
	
	public static ProtocolType find(String protocolType) {
		ProtocolType type = NOT_DEFINED;
		for (ProtocolType pt: values()) {
			if (pt.toString().equalsIgnoreCase(protocolType)) {
				type = pt;
				break;
			}
		}
		return type;
	}
}
