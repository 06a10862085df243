/*
 * Works out the HTTP channel's bind address, port and base URI from the iwf properties read
 * through PropertyUtill, once per instance. The address falls back to the local host's IPv4
 * address and the port to 18080. The base URI joins both, so it is built last.
 */
package dortalin.wp.onem2m.iwf.nch.http;

import dortalin.wp.onem2m.common.util.PropertyUtill;

import java.net.Inet4Address;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.net.util.IPAddressUtil;

/**
 * <p>HttpNchConfig class is configuration class of Http Notification Channel,
 * which uses the iwf properties read by PropertyUtill. This class is used to convert a baseURI to a notificationURI.
 * </p>
 * @see
 * <ul>
 * 	<li> http.bind.addr : A IPv4 address of HTTP server to bind. 
 * 		If value is not set, an automatically found IPv4 address is used.</li>
 * 	<li> http.bind.port : A port number of HTTP server to bind.
 * 		If value is not set, a default port(DV_HTTP_BIND_PORT) is used.</li>
 * </ul>
 * <p>
 * Example entries:
 * <ul>
 * 	<li> http.bind.addr=203.0.113.1</li>
 * 	<li> http.bind.port=18080</li>
 * </ul> 
 * </p>
 *
 */
public final class HttpNchConfig {
	
	private static final Logger LOG = LoggerFactory.getLogger(HttpNchConfig.class);
	
	/**
	 * These hold property values read once when the class is initialized, not key names; the
	 * setters below read the same keys again on each construction.
	 */
	public static final String HTTP_BIND_ADDR = PropertyUtill.readProperties("http.bind.addr", "iwf");
	public static final String HTTP_BIND_PORT = PropertyUtill.readProperties("http.bind.port", "iwf");
	private static final int DV_HTTP_BIND_PORT = 18080;
	
	private String bindAddr;
	private int bindPort;
	private String baseURI;
	
	/**
	 * Construction of HttpNchConfig
	 */
	public HttpNchConfig() {
		// Order matters: setBaseURI reads both fields that the two calls before it set.
		setBindAddr();
		setBindPort();
		setBaseURI();
	}
	
	/**
	 * Return a bind address of HTTP server.
	 * @return
	 * 		String bind address
	 */
	public String getBindAddr() {
		return bindAddr;
	}
	
	/**
	 * Return a bind port of HTTP server.
	 * @return
	 * 		int bind port
	 */
	public int getBindPort() {
		return bindPort;
	}
	
	/**
	 * Return a baseURI of HTTP server.
	 * @return
	 * 		String baseURI
	 */
	public String getBaseURI() {
		return baseURI;
	}
	
	private void setBindAddr() {
		// A missing value or one that is not an IPv4 literal falls back to the local host address;
		// if that lookup throws, the error is logged and bindAddr stays null.
		String value = PropertyUtill.readProperties("http.bind.addr", "iwf");
		try {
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
		String value = PropertyUtill.readProperties("http.bind.port", "iwf");
		if (value == null) {
			bindPort = DV_HTTP_BIND_PORT;
		} else {
			try {
				// Any integer is accepted without a range check; text that does not parse falls
				// back to 18080.
				bindPort = Integer.valueOf(value);
			} catch (NumberFormatException e) {
				bindPort = DV_HTTP_BIND_PORT;
			}
		}
	}
	
	private void setBaseURI() {
		// No trailing slash is added, so addListener supplies the slash before the stem; with the
		// default port the URI ends in :18080.
		baseURI = new StringBuilder("http://").append(bindAddr).append(":").append(bindPort).toString();
	}

}
