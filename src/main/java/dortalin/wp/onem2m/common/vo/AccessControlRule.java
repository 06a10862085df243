/*
 * Pairs a list of originators with an operations bit mask as a named JAXB type. It has no root
 * element, so it appears only inside another element.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlType;

/**
 * One rule of an access control policy: who may do which operations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accessControlRule", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "accessControlOriginators",
    "accessControlOperations"
})
public class AccessControlRule implements Serializable {

    private static final long serialVersionUID = 1L;

    // Originators travel as one space-separated acor element; the getter creates the list lazily
    // and returns it live, and that is the only way to add entries.
    @XmlList
    @XmlElement(name = "acor", required = true)
    protected List<String> accessControlOriginators;
    // A BigInteger mask, e.g. Create|Retrieve from M2MAccessControlOperations gives 3; the setter
    // does no range check, while M2MAccessControlOperations.isValid tests a long mask.
    @XmlElement(name = "acop", required = true)
    protected BigInteger accessControlOperations;

    public List<String> getAccessControlOriginators() {
        if (accessControlOriginators == null) {
            accessControlOriginators = new ArrayList<String>();
        }
        return this.accessControlOriginators;
    }

    public BigInteger getAccessControlOperations() {
        return accessControlOperations;
    }

    public void setAccessControlOperations(BigInteger value) {
        this.accessControlOperations = value;
    }

}
