/*
 * Base type for announced subordinate resources; @XmlSeeAlso makes JAXB aware of the three listed
 * subclasses whenever this class is bound, so their instances are recognized in its place.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the announced subordinate resources.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "announcedSubordinateResource", namespace = "http://www.onem2m.org/xml/protocols")
@XmlSeeAlso({
    AccessControlPolicyAnnc.class,
    ContentInstanceAnnc.class,
    ScheduleAnnc.class
})
public class AnnouncedSubordinateResource extends Resource implements Serializable {

    private static final long serialVersionUID = 1L;


}
