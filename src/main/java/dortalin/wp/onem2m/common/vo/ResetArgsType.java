package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, so the "any" elements are filled into anyArg during unmarshal
 * without calling any method.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resetArgsType", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
	    "anyArg"
	})
public class ResetArgsType  implements Serializable{
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "any")
    protected List<AnyArgType> anyArg;

    /**
     * Gets the value of the anyArg property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the anyArg property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnyArg().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AnyArgType }
     * 
     * 
     */
    public List<AnyArgType> getAnyArg() {
        // The list is created on first access, so this getter never returns null. A missing "any"
        // element and an empty list look the same to callers.
        if (anyArg == null) {
            anyArg = new ArrayList<AnyArgType>();
        }
        return this.anyArg;
    }

}
