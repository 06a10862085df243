/*
 * Holds the device capability management object bound to root element dvc: a capability name, an
 * attached flag, an action status, a current state, enable and disable flags and a child list,
 * written in that order. JAXB reads and writes the fields directly; the getters and setters only
 * pass values through with no checks, and the child list is created on first access.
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

/**
 * This data type represents the device capability
 * management object type. Internal serial version uid: 1.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"capabilityName",
		"attached",
		"capabilityActionStatus",
		"currentState",
		"enable",
		"disable",
		"childResourceOrSubscription"
})
@XmlRootElement(name = "dvc", namespace = "http://www.onem2m.org/xml/protocols")
public class DeviceCapability extends MgmtResource implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@XmlElement(name = "can", required = true)
    protected String capabilityName;
	@XmlElement(name = "att")
    protected Boolean attached;
	// Marked required, like can; in the announced type neither is required.
	@XmlElement(name = "cas", required = true)
    protected ActionStatus capabilityActionStatus;
	@XmlElement(name = "cus")
    protected Boolean currentState;
	// ena and dis are separate nullable fields, and nothing here ties one to the other.
	@XmlElement(name = "ena")
    protected Boolean enable;
	@XmlElement(name = "dis")
    protected Boolean disable;
    /**Contains all the references to relevant children resources 
     * (i.e., associated sub and ch child resources).
     */
    @XmlElements({
        // List items are written as ch or sub by their runtime class, and the element name selects
        // ChildResourceRef or Subscription on reading.
        @XmlElement(name = "ch", type = ChildResourceRef.class),
        @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class)
    })
    protected List<Serializable> childResourceOrSubscription;

	
	public String getCapabilityName() {
		return capabilityName;
	}


	public void setCapabilityName(String value) {
		this.capabilityName = value;
	}


	// Returns the wrapper, which is null when att is absent; unboxing it directly throws
	// NullPointerException.
	public Boolean isAttached() {
		return attached;
	}


	public void setAttached(Boolean value) {
		this.attached = value;
	}


	public ActionStatus getCapabilityActionStatus() {
		return capabilityActionStatus;
	}


	public void setCapabilityActionStatus(ActionStatus value) {
		this.capabilityActionStatus = value;
	}


	public Boolean isCurrentState() {
		return currentState;
	}


	public void setCurrentState(Boolean value) {
		this.currentState = value;
	}


	public Boolean isEnable() {
		return enable;
	}


	public void setEnable(Boolean value) {
		this.enable = value;
	}


	public Boolean isDisable() {
		return disable;
	}


	public void setDisable(Boolean value) {
		this.disable = value;
	}

	
    // Creates the list on first call and returns the live list; entries can only be added through
    // it.
    public List<Serializable> getChildResourceOrSubscription() {
        if (childResourceOrSubscription == null) {
        	childResourceOrSubscription = new ArrayList<Serializable>();
        }
        return this.childResourceOrSubscription;
    }

}
