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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"reboot",
	"factoryReset",
	"childResourceOrSubscription"
})
@XmlRootElement(name = "rboA", namespace = "http://www.onem2m.org/xml/protocols")
public class RebootAnnc extends AnnouncedMgmtResource implements Serializable {
	private static final long serialVersionUID = 1L;
	
	// This child element is named rbo, the same as Reboot's root element. Null here means the flag
	// was absent, not false.
	@XmlElement(name = "rbo")
	protected Boolean reboot;
	@XmlElement(name = "far")
	protected Boolean factoryReset;
	// This is a mixed list of ch (ChildResourceRef) and sub (Subscription) entries. The element
	// name decides which class each entry becomes, and document order is kept.
	@XmlElements({
		@XmlElement(name = "ch", type = ChildResourceRef.class),
		@XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class)
	})
	protected List<Serializable> childResourceOrSubscription;

	/**
	 * Gets the value of the reboot property.
	 * 
	 * @return
	 *		possible object is
	 *		{@link Boolean }
	 */
	public Boolean isReboot() {
		return reboot;
	}
	
	/**
	 * Sets the value of the reboot property.
	 * 
	 * @param value
	 *		allowed object is
	 *		{@link Boolean }
	 */
	public void setReboot(Boolean value) {
		this.reboot = value;
	}
	
	/**
	 * Gets the value of the factoryReset property.
	 * 
	 * @return
	 *		possible object is
	 *		{@link Boolean }
	 */
	public Boolean isFactoryReset() {
		return factoryReset;
	}
	
	/**
	 * Sets the value of the factoryReset property.
	 * 
	 * @param value
	 *		allowed object is
	 *		{@link Boolean }
	 */
	public void setFactoryReset(Boolean value) {
		this.factoryReset = value;
	}
	
	/**
	 * Gets the value of the childResourceOrSubscription property.
	 * 
	 * Objects of the following type(s) are allowed in the list
	 * {@link ChildResourceRef }
	 * {@link Subscription }
	 */
	public List<Serializable> getChildResourceOrSubscription() {
		// The list is created on first access and returned live, so callers populate it through
		// the result. It is never null after this call.
		if (childResourceOrSubscription == null) {
			childResourceOrSubscription = new ArrayList<Serializable>();
		}
		return childResourceOrSubscription;
	}
	
}
