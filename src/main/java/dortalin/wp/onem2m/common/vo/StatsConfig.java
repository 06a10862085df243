/*
 * Binds the stcg statistics configuration resource on top of RegularResource. It adds a required
 * creator and one mixed list that can hold child references, event configurations and
 * subscriptions. JAXB writes the creator first and then the list entries in list order.
 */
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

/**
 * 통계 설정
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "creator", "childResourceOrEventConfigOrSubscription" })
@XmlRootElement(name = "stcg", namespace = "http://www.onem2m.org/xml/protocols")
public class StatsConfig extends RegularResource implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "cr", required = true)
	protected String creator;
	// The element name is picked by each entry's runtime class: ChildResourceRef gives ch,
	// EventConfig gives evcg, and Subscription gives sub. Reading maps those names back to the
	// same classes.
	@XmlElements({
			@XmlElement(name = "ch", type = ChildResourceRef.class),
			@XmlElement(name = "evcg", namespace = "http://www.onem2m.org/xml/protocols", type = EventConfig.class),
			@XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class) })
	protected List<Serializable> childResourceOrEventConfigOrSubscription;

	public String getCreator() {
		return creator;
	}

	public void setCreator(String value) {
		this.creator = value;
	}

	// Creates the list on first call and returns it live; callers must test each entry's type.
	public List<Serializable> getChildResourceOrEventConfigOrSubscription() {
		if (childResourceOrEventConfigOrSubscription == null) {
			childResourceOrEventConfigOrSubscription = new ArrayList<Serializable>();
		}
		return this.childResourceOrEventConfigOrSubscription;
	}

}
