/*
 * The announced counterpart of Memory, under the memA root, with the same fields, element names
 * and order, but extending AnnouncedMgmtResource and with neither counter required. Nothing links
 * the two definitions, so their element names and order stay aligned only as long as both classes
 * are edited together. The child list is created lazily and has no setter.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"memAvailable",
		"memTotal",
		"childResourceOrSubscription"
})
@XmlRootElement(name = "memA", namespace = "http://www.onem2m.org/xml/protocols")
public class MemoryAnnc extends AnnouncedMgmtResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	// Optional in the announced form, so after reading it is null whenever the element was absent;
	// the unsignedLong range is not checked by the setter.
	@XmlElement(name = "mma")
	@XmlSchemaType(name = "unsignedLong")
	protected BigInteger memAvailable;
	@XmlElement(name = "mmt")
	@XmlSchemaType(name = "unsignedLong")
	protected BigInteger memTotal;
	// Accepts ChildResourceRef and Subscription entries, written as ch and sub respectively.
	@XmlElements({ @XmlElement(name = "ch", type = ChildResourceRef.class), @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class) })
	protected List<Serializable> childResourceOrSubscription;

	public BigInteger getMemAvailable()
	{
		return this.memAvailable;
	}

	public void setMemAvailable(BigInteger value)
	{
		this.memAvailable = value;
	}

	public BigInteger getMemTotal()
	{
		return this.memTotal;
	}

	public void setMemTotal(BigInteger value)
	{
		this.memTotal = value;
	}

	// Allocates the list on the first call and hands back the same instance afterwards.
	public List<Serializable> getChildResourceOrSubscription()
	{
		if (this.childResourceOrSubscription == null) {
			this.childResourceOrSubscription = new ArrayList<Serializable>();
		}
		return this.childResourceOrSubscription;
	}
}
