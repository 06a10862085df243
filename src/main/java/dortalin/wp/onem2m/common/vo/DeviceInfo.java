/*
 * Describes a device for JAXB: seven optional text elements for label, maker, model, device type
 * and firmware, software and hardware versions, followed by a mixed list of child references and
 * subscriptions. propOrder fixes that output order. All fields sit on top of MgmtResource, and the
 * list is built lazily by its getter.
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
 * &lt;deviceInfo&gt; mgmtObj.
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
@XmlRootElement(name = "dvi", namespace = "http://www.onem2m.org/xml/protocols")
public class DeviceInfo extends MgmtResource implements Serializable {

    private static final long serialVersionUID = 1L;

    // None of the seven text elements is required, so any that is left null is omitted on output.
    @XmlElement(name = "dlb")
    protected String deviceLabel;
    @XmlElement(name = "man")
    protected String manufacturer;
    @XmlElement(name = "mod")
    protected String model;
    @XmlElement(name = "dty")
    protected String deviceType;
    // Versions are free text; nothing here parses or compares them, so "1.0.0" and "1.0" stay
    // exactly as given.
    @XmlElement(name = "fwv")
    protected String fwVersion;
    @XmlElement(name = "swv")
    protected String swVersion;
    @XmlElement(name = "hwv")
    protected String hwVersion;
    // ch and sub entries share one list in document order; the element name picks ChildResourceRef
    // or Subscription, and no other class has an element name here.
    @XmlElements({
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

    // Created on first use and returned live, never null; adding to this list is the only way to
    // set children, since no setter exists.
    public List<Serializable> getChildResourceOrSubscription() {
        if (childResourceOrSubscription == null) {
            childResourceOrSubscription = new ArrayList<Serializable>();
        }
        return this.childResourceOrSubscription;
    }

}
