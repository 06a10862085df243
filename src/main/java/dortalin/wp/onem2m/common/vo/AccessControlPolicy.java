/*
 * Binds an access control policy resource to XML under the root element acp. Field access lets
 * JAXB read and write the annotated fields directly, and propOrder writes pv, then pvs, then the
 * child entries.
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
@XmlRootElement(name = "acp", namespace = "http://www.onem2m.org/xml/protocols")
public class AccessControlPolicy extends AnnounceableSubordinateResource implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "pv", required = true)
	protected SetOfAcrs privileges;
	
    @XmlElement(name = "pvs", required = true)
    protected SetOfAcrs selfPrivileges;
    
    // Entries are written as ch for a ChildResourceRef and as sub for a Subscription, and
    // unmarshalling picks the class from the element name.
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

	// Creates the list on first call, so it never returns null; with no setter, callers add
	// entries to the returned list itself.
	public List<Serializable> getChildResourceOrSubscription() {
		if (childResourceOrSubscription == null) {
            childResourceOrSubscription = new ArrayList<>();
        }
        return this.childResourceOrSubscription;
	}
	
	

}
