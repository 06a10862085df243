/*
 * Binds the asar resource to and from XML. It adds three ID lists and a mixed list of child
 * references and subscriptions to the fields inherited from RegularResource. JAXB reads the fields
 * directly and writes them in the propOrder sequence. Each getter creates its list lazily, and
 * callers edit the lists in place because there are no setters.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 서비스구독 앱정책 리소스
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "applicableCredIDs", "allowedAppIDs", "allowedAEs", "childResourceOrSubscription" })
@XmlRootElement(name = "asar", namespace = "http://www.onem2m.org/xml/protocols")
public class ServiceSubscribedAppRule extends RegularResource implements Serializable {

	private static final long serialVersionUID = 1L;
	// XmlList writes the whole list as one apci element with space-separated text, so ["C1","C2"]
	// becomes <apci>C1 C2</apci>. An ID that contains a space would come back as two IDs after
	// unmarshalling.
	@XmlList
	@XmlElement(name = "apci")
	protected List<String> applicableCredIDs;
	@XmlList
	@XmlElement(name = "aai")
	protected List<String> allowedAppIDs;
	@XmlList
	@XmlElement(name = "aae")
	protected List<String> allowedAEs;
	// The element name of each entry depends on its runtime class: a ChildResourceRef is written
	// as ch and a Subscription as sub. Reading maps those names back to the same classes, so both
	// kinds share one list in document order.
	@XmlElements({
			@XmlElement(name = "ch", type = ChildResourceRef.class),
			@XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class) })
	protected List<Serializable> childResourceOrSubscription;

	public List<String> getApplicableCredIDs() {
		if (applicableCredIDs == null) {
			applicableCredIDs = new ArrayList<String>();
		}
		return this.applicableCredIDs;
	}

	public List<String> getAllowedAppIDs() {
		if (allowedAppIDs == null) {
			allowedAppIDs = new ArrayList<String>();
		}
		return this.allowedAppIDs;
	}

	public List<String> getAllowedAEs() {
		if (allowedAEs == null) {
			allowedAEs = new ArrayList<String>();
		}
		return this.allowedAEs;
	}

	// Returns the live mixed list, creating it if needed, so callers must check each entry's type
	// before casting.
	public List<Serializable> getChildResourceOrSubscription() {
		if (childResourceOrSubscription == null) {
			childResourceOrSubscription = new ArrayList<Serializable>();
		}
		return this.childResourceOrSubscription;
	}

}
