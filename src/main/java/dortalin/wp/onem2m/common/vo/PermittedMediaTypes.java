/*
 * Binds the two media type strings to enum constants for JAXB, keeping each string in a field so
 * that value() and fromValue() convert both ways.
 */
package dortalin.wp.onem2m.common.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "permittedMediaTypes", namespace = "http://www.onem2m.org/xml/protocols")
@XmlEnum
public enum PermittedMediaTypes {

    @XmlEnumValue("application/xml")
    APPLICATION_XML("application/xml"),
    @XmlEnumValue("application/json")
    APPLICATION_JSON("application/json");
    private final String value;

    PermittedMediaTypes(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "Application/JSON" or null matches no constant and
     * ends in IllegalArgumentException.
     */
    public static PermittedMediaTypes fromValue(String v) {
    	for (PermittedMediaTypes c: PermittedMediaTypes.values()) {
    		if (c.value.equals(v)) {
    			return c;
    		}
    	}
    	throw new IllegalArgumentException(v);
    }

}
