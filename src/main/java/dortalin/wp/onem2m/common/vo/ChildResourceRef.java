/*
 * Refers to one child resource: the address is the element's text and the name and type are
 * attributes, e.g. <ch nm="a" typ="...">/cse/a</ch>.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Reference to a child resource: its address, name (nm) and type (typ).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childResourceRef", namespace = "http://www.onem2m.org/xml/protocols")
public class ChildResourceRef implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlValue
    protected String value;
    @XmlAttribute(name = "nm")
    protected String name;
    /**
     * A BigInteger type code; it stays null when the typ attribute is absent.
     */
    @XmlAttribute(name = "typ")
    protected BigInteger type;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public BigInteger getType() {
        return type;
    }

    public void setType(BigInteger value) {
        this.type = value;
    }

}
