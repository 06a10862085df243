/*
 * Holds the announced form of the device capability object, bound to root element dvcA, with the
 * same seven elements in the same order as DeviceCapability. None of its fields is marked
 * required, so an announced copy may carry any subset of them. JAXB binds the fields directly, and
 * the child list is created lazily by its getter.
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
 * This data type represents an announced version of the device capability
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

@XmlRootElement(name = "dvcA", namespace = "http://www.onem2m.org/xml/protocols")
public class DeviceCapabilityAnnc extends AnnouncedMgmtResource implements
		Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "can")
    protected String capabilityName;

	@XmlElement(name = "att")
    protected Boolean attached;

	// Not required here, unlike cas in DeviceCapability, so the action status may be missing.
	@XmlElement(name = "cas")
    protected ActionStatus capabilityActionStatus;
	
	@XmlElement(name = "cus")
    protected Boolean currentState;
	
	@XmlElement(name = "ena")
    protected Boolean enable;
	
	@XmlElement(name = "dis")
    protected Boolean disable;

	// Each list item is written as ch or sub by its runtime class, and reading picks
	// ChildResourceRef or Subscription from the element name.
	@XmlElements({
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

	// The Boolean getters can return null when the element was absent, so they must be
	// null-checked before unboxing.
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


	// Builds the list on first use and returns the live instance, since there is no setter for it.
	public List<Serializable> getChildResourceOrSubscription() {
		if (childResourceOrSubscription == null) {
			childResourceOrSubscription = new ArrayList<Serializable>();
		}
		return this.childResourceOrSubscription;
	}

}
