/*
 * Holds one attribute name for filter criteria, written as an nm element.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An attribute named in the filter criteria.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attribute", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "name"
})
public class Attribute implements Serializable {

    private static final long serialVersionUID = 1L;

    // nm is optional, so a null name is simply left out on marshalling and raises no error.
    @XmlElement(name = "nm")
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
