package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This data type represents the management object cmdh network access rules.
 * Internal serial version uid: 1.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "applicableEventCategories",
    "mgmtLink"
})
@XmlRootElement(name = "cmnr", namespace = "http://www.onem2m.org/xml/protocols")
public class CmdhNetworkAccessRules extends MgmtResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**Contains the list of all event categories for which this access rule is valid.*/
    @XmlList
    @XmlElement(name = "aec", required = true)
    protected List<String> applicableEventCategories;
   
    // Optional here, unlike cmlk in CmdhDefaults and CmdhPolicy. An empty list produces no cmlk
    // element.
    @XmlElement(name = "cmlk")
    protected List<MgmtLinkRef> mgmtLink;

    // propOrder lists this plural field name. Renaming the field needs the same change there, or
    // JAXB rejects the class.
    public List<String> getApplicableEventCategories() {
        if (applicableEventCategories == null) {
            applicableEventCategories = new ArrayList<String>();
        }
        return this.applicableEventCategories;
    }

    public List<MgmtLinkRef> getMgmtLink() {
        if (mgmtLink == null) {
            mgmtLink = new ArrayList<MgmtLinkRef>();
        }
        return this.mgmtLink;
    }
}
