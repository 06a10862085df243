/*
 * Binds the mssp root element: a list of service role strings, followed by a mixed list of child
 * items, both placed after the elements inherited from RegularResource. Both lists are created on
 * first access and have no setters, so callers populate them through the returned references. For
 * each entry of the mixed list, the runtime class selects the ch, svsn or sub element name.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"serviceRoles",
		"childResourceOrServiceSubscribedNodeOrSubscription"
})
@XmlRootElement(name = "mssp", namespace = "http://www.onem2m.org/xml/protocols")
public class M2MServiceSubscriptionProfile extends RegularResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	// All roles are joined into one svr element, separated by whitespace, so a role containing
	// whitespace is split into several roles when read back.
	@XmlList
	@XmlElement(name = "svr")
	protected List<String> serviceRoles;
	// ch carries no namespace here, while svsn and sub use the protocols namespace. An entry of
	// any class other than the three listed has no element name and cannot be marshalled.
	@XmlElements({ @XmlElement(name = "ch", type = ChildResourceRef.class), @XmlElement(name = "svsn", namespace = "http://www.onem2m.org/xml/protocols", type = ServiceSubscribedNode.class), @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class) })
	protected List<Serializable> childResourceOrServiceSubscribedNodeOrSubscription;

	public List<String> getServiceRoles()
	{
		if (this.serviceRoles == null) {
			this.serviceRoles = new ArrayList<String>();
		}
		return this.serviceRoles;
	}

	// Returns the shared list, allocated on the first call; entries are written in list order, so
	// mixed kinds may appear interleaved.
	public List<Serializable> getChildResourceOrServiceSubscribedNodeOrSubscription()
	{
		if (this.childResourceOrServiceSubscribedNodeOrSubscription == null) {
			this.childResourceOrServiceSubscribedNodeOrSubscription = new ArrayList<Serializable>();
		}
		return this.childResourceOrServiceSubscribedNodeOrSubscription;
	}
}
