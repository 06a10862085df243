/*
 * Base type for announceable subordinate resources such as AccessControlPolicy, Schedule and
 * ContentInstance. It adds an expiration time, the announce targets and the announced attribute
 * names to Resource, and propOrder writes et first, then at and aa.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "announceableSubordinateResource", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "expirationTime",
    "announceTo",
    "announcedAttribute"
})
@XmlSeeAlso({
    AccessControlPolicy.class,
    Schedule.class,
    ContentInstance.class
})
public class AnnounceableSubordinateResource extends Resource implements Serializable {

	private static final long serialVersionUID = 1L;

	// The expiration time is kept as an unparsed String, so its format is not checked when it is
	// set.
	@XmlElement(name = "et", required = true)
    protected String expirationTime;
	
	// Written as one space-separated at element; getAnnounceTo returns null until a list is set or
	// unmarshalled.
	@XmlList
    @XmlElement(name = "at")
    protected List<String> announceTo;
	
	@XmlList
    @XmlElement(name = "aa")
    protected List<String> announcedAttribute;

	public String getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(String value) {
		this.expirationTime = value;
	}

	public List<String> getAnnounceTo() {
		return announceTo;
	}

	public void setAnnounceTo(List<String> announceTo) {
		this.announceTo = announceTo;
	}

	public List<String> getAnnouncedAttribute() {
		return announcedAttribute;
	}

	public void setAnnouncedAttribute(List<String> announcedAttribute) {
		this.announcedAttribute = announcedAttribute;
	}
	
	

}
