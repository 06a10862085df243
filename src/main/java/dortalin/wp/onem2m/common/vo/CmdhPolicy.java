/*
 * Carries a cmdh policy management object, bound to the root element cmp, which pairs a policy
 * name with a list of cmlk links, written in that order. JAXB binds the fields directly.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This data type represents the management object cmdh policy.
 * Internal serial version uid: 1.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cmdhPolicyName",
    "mgmtLink"
})
@XmlRootElement(name = "cmp", namespace = "http://www.onem2m.org/xml/protocols")
public class CmdhPolicy extends MgmtResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**The normative name of the device management policy.*/
    @XmlElement(name = "cpn", required = true)
    protected String cmdhPolicyName;
    // Each link becomes a separate cmlk element, in the order the list holds them.
    @XmlElement(name = "cmlk", required = true)
    protected List<MgmtLinkRef> mgmtLink;

    public String getCmdhPolicyName() {
        return cmdhPolicyName;
    }

    public void setCmdhPolicyName(String value) {
        this.cmdhPolicyName = value;
    }

    // Lazily creates the list and returns the live instance; links are added through it because no
    // setter exists.
    public List<MgmtLinkRef> getMgmtLink() {
        if (mgmtLink == null) {
            mgmtLink = new ArrayList<MgmtLinkRef>();
        }
        return this.mgmtLink;
    }
}
