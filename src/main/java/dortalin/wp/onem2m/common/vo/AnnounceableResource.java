/*
 * Base type for announceable resources, adding the announce targets at and the announced attribute
 * names aa to RegularResource. @XmlSeeAlso makes the listed subclasses known to any JAXB context
 * built from this type.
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
@XmlType(name = "announceableResource", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "announceTo",
    "announcedAttribute"
})
@XmlSeeAlso({
    LocationPolicy.class,
    RemoteCSE.class,
    AE.class,
    Node.class,
    Group.class,
    Container.class,
    MgmtResource.class
})
public class AnnounceableResource extends RegularResource implements Serializable {

	private static final long serialVersionUID = 1L;

	// @XmlList packs the whole list into one at element as space-separated text, so ["a", "b"]
	// becomes <at>a b</at>, and an item that contains a space splits into two items on reading.
	@XmlList
    @XmlElement(name = "at")
    protected List<String> announceTo;
	
	@XmlList
    @XmlElement(name = "aa")
    protected List<String> announcedAttribute;

	// Returns null until a list is set or unmarshalled.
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
