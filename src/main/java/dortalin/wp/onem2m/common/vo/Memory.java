/*
 * Binds the mem management resource: available and total memory as unsignedLong values, plus child
 * references and subscriptions, placed after the MgmtResource elements. Memory is one of the
 * subclasses listed in MgmtResource's @XmlSeeAlso, so a context built from that base class can
 * also read and write it. The two counters have plain accessors, while the child list is created
 * on the first get.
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
@XmlRootElement(name = "mem", namespace = "http://www.onem2m.org/xml/protocols")
public class Memory extends MgmtResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	// Marked required here, unlike in MemoryAnnc, where both counters are optional. The setters
	// still accept null or negative values without any check.
	@XmlElement(name = "mma", required = true)
	@XmlSchemaType(name = "unsignedLong")
	protected BigInteger memAvailable;
	@XmlElement(name = "mmt", required = true)
	@XmlSchemaType(name = "unsignedLong")
	protected BigInteger memTotal;
	// Each entry is named ch or sub according to its runtime class and must be a ChildResourceRef
	// or a Subscription.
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

	// Never returns null; the list is created once and then shared, so edits to it show up in the
	// next marshal.
	public List<Serializable> getChildResourceOrSubscription()
	{
		if (this.childResourceOrSubscription == null) {
			this.childResourceOrSubscription = new ArrayList<Serializable>();
		}
		return this.childResourceOrSubscription;
	}
}
