/*
 * Wraps the payload of a request or response primitive in a single untyped field, so one class can
 * carry any root object the JAXB context knows.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * The content (pc) of a request or response primitive. It holds one object: a resource, a
 * URIList, an ErrorInfo, a Notification, or plain text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "primitiveContent", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "any"
})
public class PrimitiveContent implements Serializable {

    private static final long serialVersionUID = 1L;

    // With lax=true, an element whose name is a known root, such as m2m:ae, reads back as that
    // class; @XmlMixed lets plain text read back as a String. Callers check the type before
    // casting.
    @XmlMixed
    @XmlAnyElement(lax = true)
    protected Object any;

    public Object getAny() {
        return any;
    }

    public void setAny(Object value) {
        this.any = value;
    }

}
