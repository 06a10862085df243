/*
 * Binds the oneM2M XML root element "schA" to an announced subordinate resource whose only added
 * content is one "se" schedule-entries element, read and written through field access.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "scheduleElement"
})
@XmlRootElement(name = "schA", namespace = "http://www.onem2m.org/xml/protocols")
public class ScheduleAnnc
    extends AnnouncedSubordinateResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	// The "se" element is not marked required here, so unmarshalling a "schA" without it leaves
	// this field null and callers must check before use.
	@XmlElement(name = "se")
    protected ScheduleEntries scheduleElement;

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

}
