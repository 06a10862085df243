/*
 * Base type for announced resources, adding access control policy IDs, an expiration time and a
 * link to Resource, written as acpi, et and lnk. @XmlSeeAlso registers the seven listed announced
 * subclasses with the JAXB context.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "announcedResource", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "accessControlPolicyIDs",
    "expirationTime",
    "link"
})
@XmlSeeAlso({
    LocationPolicyAnnc.class,
    RemoteCSEAnnc.class,
    AnnouncedMgmtResource.class,
    NodeAnnc.class,
    GroupAnnc.class,
    ContainerAnnc.class,
    AEAnnc.class
})
public class AnnouncedResource extends Resource implements Serializable {

	private static final long serialVersionUID = 1L;


	// Written as one space-separated acpi element; it is filled only through the add methods,
	// since there is no setter.
	@XmlList
    @XmlElement(name = "acpi", required = true)
    protected List<String> accessControlPolicyIDs;
	
	@XmlElement(name = "et", required = true)
    protected String expirationTime;
	
	@XmlElement(name = "lnk", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String link;
	

	// Unlike the add methods, this does not create the list, so it returns null until an ID is
	// added or the list is unmarshalled.
	public List<String> getAccessControlPolicyIDs() {
		return accessControlPolicyIDs;
	}

	public void addAccessControlPolicyID(String accessControlPolicyID) {
		if(accessControlPolicyIDs == null) {
			accessControlPolicyIDs = new ArrayList<>();
		}
		accessControlPolicyIDs.add(accessControlPolicyID);
	}

	// Appends in order and keeps duplicates. Passing null throws a NullPointerException from
	// ArrayList.addAll, which happens only after the empty list has already been created.
	public void addAllAccessControlPolicyID(List<String> allAccessControlPolicyIDs) {
		if(accessControlPolicyIDs == null) {
			accessControlPolicyIDs = new ArrayList<>();
		}
		accessControlPolicyIDs.addAll(allAccessControlPolicyIDs);
	}


	public String getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(String value) {
		this.expirationTime = value;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String value) {
		this.link = value;
	}
	
	

}
