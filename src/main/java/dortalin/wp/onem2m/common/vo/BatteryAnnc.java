/*
 * Holds the announced form of the battery management object, bound to the root element batA, with
 * the same btl, bts and child list fields and order as Battery. JAXB fills and reads the fields
 * directly, so the accessors serve only application code.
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
 * This data type represents an announced version of the 
 * battery management object type.
 * Internal serial version uid: 1.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "batteryLevel",
    "batteryStatus",
    "childResourceOrSubscription"
})
@XmlRootElement(name = "batA", namespace = "http://www.onem2m.org/xml/protocols")
public class BatteryAnnc extends AnnouncedMgmtResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	@XmlElement(name = "btl")
    @XmlSchemaType(name = "unsignedInt")
    protected Long batteryLevel;
    
	// Unlike bts in Battery, this is not marked required, so an announced copy may leave the
	// status out.
	@XmlElement(name = "bts")
    protected BigInteger batteryStatus;
    
	@XmlElements({
        // Items are written as ch for ChildResourceRef and sub for Subscription, and the element
        // name picks the class when reading. Only the sub entry declares the protocols namespace
        // here.
        @XmlElement(name = "ch", type = ChildResourceRef.class),
        @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class)
    })
    protected List<Serializable> childResourceOrSubscription;


    public Long getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(Long value) {
        this.batteryLevel = value;
    }

    public BigInteger getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(BigInteger value) {
        this.batteryStatus = value;
    }

    // Builds the list lazily and returns the live instance; callers add entries through it.
    public List<Serializable> getChildResourceOrSubscription() {
        if (childResourceOrSubscription == null) {
            childResourceOrSubscription = new ArrayList<Serializable>();
        }
        return this.childResourceOrSubscription;
    }
}
