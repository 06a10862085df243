/*
 * Works out the CoAP channel's bind address, port and base URI from system properties, once per
 * instance. The address falls back to the local host's IPv4 address and the port to 16001. The
 * base URI joins both, so it must be built after them.
 */
package dortalin.wp.onem2m.iwf.nch.coap;

import java.net.Inet4Address;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.net.util.IPAddressUtil;

/**
 * <p>
 * CoapNchConfig class configures the CoAP Notification Channel using system properties.
 * This class is used to convert a baseURI to a notificationURI.
 * </p>
 * @see
 * <ul>
 * 	<li> coap.bind.addr : A IPv4 address of CoAP server to bind. 
 * 		If value is not set, an automatically found IPv4 address is used.</li>
 * 	<li> coap.bind.port : A port number of CoAP server to bind.
 * 		If value is not set, a default port(DV_COAP_BIND_PORT) is used.</li>
 * </ul>
 * <p>
 * If you use the above properties, add following parameters when launching.
 * <ul>
 * 	<li> -Dcoap.bind.addr=203.0.113.1</li>
 * 	<li> -Dcoap.bind.port=16001</li>
 * </ul> 
 * </p>
 *
 */
public final class CoapNchConfig {

	private static final Logger LOG = LoggerFactory.getLogger(CoapNchConfig.class);
	
	/**
	 * These are property key names, looked up with System.getProperty on each construction.
	 */
	public static final String COAP_BIND_ADDR = "coap.bind.addr";
	public static final String COAP_BIND_PORT = "coap.bind.port";
	private static final int DV_COAP_BIND_PORT = 16001;
	
	private String bindAddr;
	private int bindPort;
	private String baseURI;
	
	/**
	 * Construction of CoapNchConfig
	 */
	public CoapNchConfig() {
		// Order matters: setBaseURI reads both fields that the two calls before it set.
		setBindAddr();
		setBindPort();
		setBaseURI();
	}
	
	/**
	 * Return a bind address of CoAP server.
	 * @return
	 * 		String bind address
	 */
	public String getBindAddr() {
		return bindAddr;
	}
	
	/**
	 * Return a bind port of CoAP server.
	 * @return
	 * 		int bind port
	 */
	public int getBindPort() {
		return bindPort;
	}
	
	/**
	 * Return a baseURI of CoAP server.
	 * @return
	 * 		String baseURI
	 */
	public String getBaseURI() {
		return baseURI;
	}
	
	private void setBindAddr() {
		String value = System.getProperty(COAP_BIND_ADDR);
		try {
			// A missing value and one that is not an IPv4 literal, such as a host name, both fall
			// back to the local host address; if that lookup throws, the error is only logged and
			// bindAddr stays null.
			if (value == null) {
				bindAddr = Inet4Address.getLocalHost().getHostAddress();
			} else if (!IPAddressUtil.isIPv4LiteralAddress(value)) {
				bindAddr = Inet4Address.getLocalHost().getHostAddress();
			} else {
				bindAddr = value;
			}
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
		}
	}
	
	private void setBindPort() {
		String value = System.getProperty(COAP_BIND_PORT);
		if (value == null) {
			bindPort = DV_COAP_BIND_PORT;
		} else {
			try {
				// Any integer is taken as given, with no range check; text such as 16x01 falls
				// back to 16001.
				bindPort = Integer.valueOf(value);
			} catch (NumberFormatException e) {
				bindPort = DV_COAP_BIND_PORT;
			}
		}
	}
	
	private void setBaseURI() {
		// The result has no trailing slash, so addListener adds one before the stem.
		baseURI = new StringBuilder("coap://").append(bindAddr).append(":").append(bindPort).toString();
	}

}
