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
 * Maps to the root element sch with an anonymous type. The se element is written first, followed
 * by the ch and sub children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "scheduleElement",
    "childResourceOrSubscription"
})
@XmlRootElement(name = "sch", namespace = "http://www.onem2m.org/xml/protocols")
public class Schedule
    extends AnnounceableSubordinateResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "se", required = true)
    protected ScheduleEntries scheduleElement;
    // Each list item is written as ch or sub depending on its runtime class. Only ChildResourceRef
    // and Subscription have an element name here. List order is kept, so ch and sub elements may
    // interleave.
    @XmlElements(value = {
        @XmlElement(name = "ch", type = ChildResourceRef.class),
        @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class)
    })
    protected List<Serializable> childResourceOrSubscription;

    /**
     * Gets the value of the scheduleElement property.
     */
    public ScheduleEntries getScheduleElement() {
        return scheduleElement;
    }

    /**
     * Sets the value of the scheduleElement property.
     */
    public void setScheduleElement(ScheduleEntries value) {
        this.scheduleElement = value;
    }

    /**
     * Gets the value of the childResourceOrSubscription property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     */
    public List<Serializable> getChildResourceOrSubscription() {
        // The list is created on first access, so this getter never returns null. A schedule with
        // no children looks the same as an empty list.
        if (childResourceOrSubscription == null) {
            childResourceOrSubscription = new ArrayList<Serializable>();
        }
        return childResourceOrSubscription;
    }

}
