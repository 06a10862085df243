package dortalin.wp.onem2m.common.util;

import dortalin.wp.onem2m.common.enums.M2MEncodingType;
import dortalin.wp.onem2m.common.vo.ContentInstance;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.binary.StringUtils;

/**
 * The Class M2MContentUtil.
 */
public class M2MContentUtil {
	
	/**
	 * Encode base64 binary.
	 *
	 * @param bytes the bytes
	 * @return the byte[]
	 */
	public static byte[] encodeBase64Binary(final byte[] bytes) {
		return Base64.encodeBase64(bytes);
	}
	
	/**
	 * Decode base64 binary.
	 *
	 * @param bytes the bytes
	 * @return the byte[]
	 */
	public static byte[] decodeBase64Binary(final byte[] bytes) {
		return Base64.decodeBase64(bytes);
	}
	
	/**
	 * Decode base64 binary.
	 *
	 * @param hexString the hex string
	 * @return the byte[]
	 * @throws Exception the exception
	 */
	public static byte[] decodeBase64Binary(final String hexString) throws Exception {
		// The input is hex text whose bytes are Base64. For example, "4d513d3d" becomes "MQ==",
		// which becomes the single byte 0x31. Odd-length or non-hex input throws from toByteArray.
		return decodeBase64Binary(toByteArray(hexString));
	}
	
	/**
	 * Encode base64 string.
	 *
	 * @param str the str
	 * @return the string
	 */
	public static String encodeBase64String(final String str) {
		return Base64.encodeBase64String(StringUtils.getBytesUtf8(str));
	}
	
	/**
	 * Decode base64 string.
	 *
	 * @param str the str
	 * @return the string
	 */
	public static String decodeBase64String(final String str) {
		return StringUtils.newStringUtf8(Base64.decodeBase64(str));
	}
	
	/**
	 * Encode base64 string.
	 *
	 * @param bytes the bytes
	 * @return the string
	 */
	public static String encodeBase64String(final byte[] bytes) {
		return Base64.encodeBase64String(bytes);
	}
	
	/**
	 * Decode base64 string.
	 *
	 * @param bytes the bytes
	 * @return the string
	 */
	public static String decodeBase64String(final byte[] bytes) {
		return StringUtils.newStringUtf8(Base64.decodeBase64(bytes));
	}
	
	/**
	 * To utf8 string.
	 *
	 * @param bytes the bytes
	 * @return the string
	 */
	public static String toUtf8String(final byte[] bytes) {
		return StringUtils.newStringUtf8(bytes);
	}
	
	/**
	 * To hex string.
	 *
	 * @param bytes the bytes
	 * @return the string
	 */
	public static String toHexString(final byte[] bytes) {
		return Hex.encodeHexString(bytes);
	}
	
	/**
	 * To byte array.
	 *
	 * @param hexString the hex string
	 * @return the byte[]
	 * @throws Exception the exception
	 */
	public static byte[] toByteArray(final String hexString) throws Exception {
		// Hex.decodeHex throws DecoderException on odd length or non-hex characters; a null string
		// throws NullPointerException.
		return Hex.decodeHex(hexString.toCharArray());
	}
	
	/**
	 * Decide encoding type.
	 *
	 * @param mimeType the mime type
	 * @return the m2m encoding type
	 */
	public static M2MEncodingType decideEncodingType(final String mimeType) {
		M2MEncodingType encodingType = M2MEncodingType.NOT_DEFINED;
		
		// Only the part before the first '/' counts. "text/plain" gives Plain, "application/json"
		// gives base64String, and anything else, such as "image/png", gives base64Binary. A value
		// without '/' is taken whole as the type.
		String[] values = mimeType.split("/");
		String type = values[0];
		if ( type.equalsIgnoreCase("text") ) {
			encodingType = M2MEncodingType.Plain;
		} else if ( type.equalsIgnoreCase("application") ) {
			encodingType = M2MEncodingType.base64String;
		} else {
			encodingType = M2MEncodingType.base64Binary;
		}
		
		return encodingType;
	}
	
	/**
	 * Extract encoding type.
	 *
	 * @param contentInfo the content info
	 * @return the m2m encoding type
	 */
	public static M2MEncodingType extractEncodingType(final String contentInfo) {
		M2MEncodingType type = M2MEncodingType.Plain;
		
		// contentInfo has the form "<type>:<n>". For example, "image/png:2" gives base64Binary. A
		// missing ':' or a leading one (index 0) leaves Plain, and so does a non-numeric suffix.
		int index = contentInfo.indexOf(':');
		if (index > 0) {
			int metaInfo = (int) M2MEncodingType.Plain.toLong();
			
			try {
				// The long is cut to an int, so 4294967297 becomes 1 and selects base64String.
				metaInfo = Long.valueOf(contentInfo.substring(index+1)).intValue();
			} catch (NumberFormatException e) {
				// keeps the Plain default
			}
			
			switch ( metaInfo ) {
			case 1:
				type = M2MEncodingType.base64String;
				break;
			case 2:
				type = M2MEncodingType.base64Binary;
				break;
				
			default:
				type = M2MEncodingType.Plain;
				break;
			}
		}
		
		return type;
	}
	
	/**
	 * Extract actual content type.
	 *
	 * @param contentInfo the content info
	 * @return the string
	 */
	public static String extractActualContentType(final String contentInfo) {
		String contentType = null;
		
		int index = contentInfo.indexOf(':');
		// Returns null when there is no ':' or when it is the first character.
		if (index > 0) {
			contentType = contentInfo.substring(0, index);
		}
		
		return contentType;
	}
	
	/**
	 * Extract actual content.
	 *
	 * @param cin the cin
	 * @return the byte[]
	 */
	public static byte[] extractActualContent(final ContentInstance cin) {
		byte[] actual = null;
		
		String content = cin.getContent();
		
		M2MEncodingType encodingType = extractEncodingType(cin.getContentInfo());
		
		switch ( encodingType ) {
			case base64Binary:
				try {
					// For base64Binary, the content is hex of Base64 text. If that step throws,
					// the raw content bytes are returned instead.
					byte[] hexBinary = toByteArray(content);
					actual = decodeBase64Binary(hexBinary);
				} catch (Exception e) {
					actual = content.getBytes();
				}
				break;
			case base64String:
				// The Base64 is decoded as UTF-8 and then re-encoded with the platform default
				// charset.
				actual = decodeBase64String(content).getBytes();
				break;
			default:
				actual = content.getBytes();
		}
		
		return actual;
	}
}
