/*
 * Carries one name-value pair as a named XML type with nm and val elements, used as a command
 * argument, as in the example program's power=off.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A free argument of a mgmtCmd: name and value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "anyArgType", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "name",
    "value"
})
public class AnyArgType implements Serializable {

    private static final long serialVersionUID = 1L;

    // required only shapes the generated schema; the setters accept null, and nothing here stops a
    // pair with missing parts from being written.
    @XmlElement(name = "nm", required = true)
    protected String name;
    @XmlElement(name = "val", required = true)
    protected String value;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
