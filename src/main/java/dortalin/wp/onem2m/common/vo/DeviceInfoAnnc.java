/*
 * Holds the announced form of the device info management object, bound to root element dviA: seven
 * string fields written as dlb, man, mod, dty, fwv, swv and hwv, then the child list. None of them
 * is marked required, so each may be absent and read back as null. JAXB fills the fields directly;
 * the accessors pass values through with no checks.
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
 * This data type represents an announced version of the device info
 * management object type. 
 * Internal serial version uid: 1.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"deviceLabel",
		"manufacturer",
		"model",
		"deviceType",
		"fwVersion",
		"swVersion",
		"hwVersion",
		"childResourceOrSubscription"
})
@XmlRootElement(name = "dviA", namespace = "http://www.onem2m.org/xml/protocols")
public class DeviceInfoAnnc extends AnnouncedMgmtResource implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@XmlElement(name = "dlb")
    protected String deviceLabel;
	
	@XmlElement(name = "man")
    protected String manufacturer;
	
	@XmlElement(name = "mod")
    protected String model;
	
	@XmlElement(name = "dty")
    protected String deviceType;
	
	// The firmware, software and hardware versions are plain strings; no format is checked here.
	@XmlElement(name = "fwv")
    protected String fwVersion;
	
	@XmlElement(name = "swv")
    protected String swVersion;
	
	@XmlElement(name = "hwv")
    protected String hwVersion;

    /**Contains all the references to relevant children resources 
     * (i.e., associated sub and ch child resources).
     */
	@XmlElements({
        // Items become ch or sub by runtime class, and on reading the element name chooses
        // ChildResourceRef or Subscription.
        @XmlElement(name = "ch", type = ChildResourceRef.class),
        @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class)
    })
    protected List<Serializable> childResourceOrSubscription;



	public String getDeviceLabel() {
		return deviceLabel;
	}


	public void setDeviceLabel(String value) {
		this.deviceLabel = value;
	}


	public String getManufacturer() {
		return manufacturer;
	}


	public void setManufacturer(String value) {
		this.manufacturer = value;
	}


	public String getModel() {
		return model;
	}


	public void setModel(String value) {
		this.model = value;
	}


	public String getDeviceType() {
		return deviceType;
	}


	public void setDeviceType(String value) {
		this.deviceType = value;
	}


	public String getFwVersion() {
		return fwVersion;
	}


	public void setFwVersion(String value) {
		this.fwVersion = value;
	}


	public String getSwVersion() {
		return swVersion;
	}


	public void setSwVersion(String value) {
		this.swVersion = value;
	}


	public String getHwVersion() {
		return hwVersion;
	}


	public void setHwVersion(String value) {
		this.hwVersion = value;
	}


	// Creates the list on first call and returns the live list, so callers add entries through it.
	public List<Serializable> getChildResourceOrSubscription() {
		if (childResourceOrSubscription == null) {
			childResourceOrSubscription = new ArrayList<Serializable>();
		}
		return this.childResourceOrSubscription;
	}

}
