/*
 * Holds the battery management object as a JAXB value bound to the root element bat, written in
 * the order btl, bts, then the child list. Because access is by field, JAXB reads and writes the
 * fields directly and never calls the getters or setters.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * This data type represents the management object battery.
 * Internal serial version uid: 1.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "batteryLevel",
    "batteryStatus",
    "childResourceOrSubscription"
})
@XmlRootElement(name = "bat", namespace = "http://www.onem2m.org/xml/protocols")
public class Battery extends MgmtResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**Battery level.*/
    @XmlElement(name = "btl")
    @XmlSchemaType(name = "unsignedInt")
    protected Long batteryLevel;
    
    /**Battery status.*/
    @XmlElement(name = "bts", required = true)
    protected BigInteger batteryStatus;
    
    /**Contains all the references to relevant children resources 
     * (i.e., associated sub and ch child resources).
     */
    @XmlElements({
        // Each list item is written as ch or sub according to its runtime class, and on reading
        // the element name decides whether a ChildResourceRef or a Subscription is created.
        @XmlElement(name = "ch", type = ChildResourceRef.class),
        @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class)
    })
    protected List<Serializable> childResourceOrSubscription;

    public Long getBatteryLevel() {
        return batteryLevel;
    }

    // A Long is used because unsignedInt reaches 4294967295, past the range of int; a null value
    // leaves btl out of the output.
    public void setBatteryLevel(Long value) {
        this.batteryLevel = value;
    }

    public BigInteger getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(BigInteger value) {
        this.batteryStatus = value;
    }

    // Creates the list on first call and returns the live list, so entries are added through it,
    // as there is no setter.
    public List<Serializable> getChildResourceOrSubscription() {
        if (childResourceOrSubscription == null) {
            childResourceOrSubscription = new ArrayList<Serializable>();
        }
        return this.childResourceOrSubscription;
    }
}
