/*
 * Holds the error text of an unsuccessful response as the text of a dbg element.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The error text of an unsuccessful response (dbg).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "dbg", namespace = "http://www.onem2m.org/xml/protocols")
public class ErrorInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlValue
    protected String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Returns the raw description, so printing an ErrorInfo shows the message, and "null" when
     * none was set.
     */
    @Override
    public String toString() {
        return description;
    }

}
