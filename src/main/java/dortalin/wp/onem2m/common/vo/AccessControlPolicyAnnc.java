/*
 * Announced counterpart of the access control policy, bound to XML under the root element acpA
 * with the same pv, pvs and child entries in that order. It repeats the fields of
 * AccessControlPolicy rather than sharing them, so a change to one class has to be copied to the
 * other by hand.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"privileges", "selfPrivileges", "childResourceOrSubscription"})
@XmlRootElement(name = "acpA", namespace = "http://www.onem2m.org/xml/protocols")
public class AccessControlPolicyAnnc extends AnnouncedSubordinateResource implements Serializable {

	private static final long serialVersionUID = 1L;
	
	
	@XmlElement(name = "pv", required = true)
	protected SetOfAcrs privileges;
	
    @XmlElement(name = "pvs", required = true)
    protected SetOfAcrs selfPrivileges;
    
    // The element name selects the type on read: ch gives a ChildResourceRef and sub gives a
    // Subscription.
    @XmlElements({
        @XmlElement(name = "ch", type = ChildResourceRef.class),
        @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class)
    })
    protected List<Serializable> childResourceOrSubscription;

	public SetOfAcrs getPrivileges() {
		return privileges;
	}

	public void setPrivileges(SetOfAcrs value) {
		this.privileges = value;
	}

	public SetOfAcrs getSelfPrivileges() {
		return selfPrivileges;
	}

	public void setSelfPrivileges(SetOfAcrs value) {
		this.selfPrivileges = value;
	}

	// Lazily creates the list, so the result is never null and edits to it change this object.
	public List<Serializable> getChildResourceOrSubscription() {
		if (childResourceOrSubscription == null) {
            childResourceOrSubscription = new ArrayList<>();
        }
        return this.childResourceOrSubscription;
	}
	
	

}
