/*
 * Management resource bound to XML under the root element acmp that carries one value, the link
 * acmlk, on top of the MgmtResource fields.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"activeCmdhPolicyLink"})
@XmlRootElement(name = "acmp", namespace = "http://www.onem2m.org/xml/protocols")
public class ActiveCmdhPolicy extends MgmtResource implements Serializable {

	private static final long serialVersionUID = 1L;
	
	 // The required flag only marks the element in the schema; nothing here checks it when the
	 // value is set.
	 @XmlElement(name = "acmlk", required = true)
	 protected String activeCmdhPolicyLink;

	public String getActiveCmdhPolicyLink() {
		return activeCmdhPolicyLink;
	}

	public void setActiveCmdhPolicyLink(String value) {
		this.activeCmdhPolicyLink = value;
	}
	 
	 

}
