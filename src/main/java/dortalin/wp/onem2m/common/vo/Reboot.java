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
@XmlRootElement(name = "rbo", namespace = "http://www.onem2m.org/xml/protocols")
public class Reboot extends MgmtResource implements Serializable {
	private static final long serialVersionUID = 1L;
	
	// These are Boolean wrappers, so null (element absent) is distinct from false. Callers must
	// check for null before unboxing isReboot or isFactoryReset.
	@XmlElement(name = "rbo")
	protected Boolean reboot;
	@XmlElement(name = "far")
	protected Boolean factoryReset;
	// One list holds both kinds. The element name selects the type: ch becomes ChildResourceRef
	// and sub becomes Subscription. Document order is preserved, so the two kinds may interleave.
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
		// The list is created lazily and returned live, with no setter. Adding to the returned
		// list is the only way to fill it, and this getter never returns null.
		if (childResourceOrSubscription == null) {
			childResourceOrSubscription = new ArrayList<Serializable>();
		}
		return childResourceOrSubscription;
	}
	
}
