/*
 * Carries the cmdh defaults management object, bound to the root element cmdf, whose own content
 * is only the list of cmlk links.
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
 * This data type represents the management object cmdh defaults.
 * Internal serial version uid: 1.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "mgmtLink" })
@XmlRootElement(name = "cmdf", namespace = "http://www.onem2m.org/xml/protocols")
public class CmdhDefaults extends MgmtResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	// Each MgmtLinkRef is written as its own repeated cmlk element, in list order.
	@XmlElement(name = "cmlk", required = true)
    protected List<MgmtLinkRef> mgmtLink;

    // Creates the list on first use and returns it live, since there is no setter.
    public List<MgmtLinkRef> getMgmtLink() {
        if (mgmtLink == null) {
            mgmtLink = new ArrayList<MgmtLinkRef>();
        }
        return this.mgmtLink;
    }
}
