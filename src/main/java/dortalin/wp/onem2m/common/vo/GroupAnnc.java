/*
 * Holds the announced form of a group resource for JAXB, mapping each field directly to a short
 * XML element under the grpA root in the oneM2M protocols namespace. Its elements follow those
 * inherited from AnnouncedResource, in the propOrder sequence. Scalar fields have plain getters
 * and setters, and any left null are omitted from the output. List fields have no setters and are
 * created on the first get, so callers fill them by adding to the returned list.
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
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the fields directly rather than through the accessors, so
 * accessor names play no part in the mapping. The empty type name makes this an anonymous type,
 * bound only through its root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"memberType",
		"currentNrOfMembers",
		"maxNrOfMembers",
		"memberIDs",
		"membersAccessControlPolicyIDs",
		"memberTypeValidated",
		"consistencyStrategy",
		"groupName",
		"childResourceOrSubscription"
})
@XmlRootElement(name = "grpA", namespace = "http://www.onem2m.org/xml/protocols")
public class GroupAnnc extends AnnouncedResource implements Serializable
{
	// Governs Java serialization compatibility only and has no effect on the XML mapping.
	private static final long serialVersionUID = 1L;
	// None of the scalar elements here is marked required, so any of them may be absent after
	// unmarshalling and then reads back as null.
	@XmlElement(name = "mt")
	protected BigInteger memberType;
	// The positiveInteger schema type is not enforced by the setter, which stores zero, negative
	// or null values unchanged.
	@XmlElement(name = "cnm")
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger currentNrOfMembers;
	@XmlElement(name = "mnm")
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger maxNrOfMembers;
	// @XmlList writes all IDs inside a single mid element, separated by whitespace, so an ID
	// containing whitespace is read back as several entries.
	@XmlList
	@XmlElement(name = "mid")
	protected List<String> memberIDs;
	@XmlList
	@XmlElement(name = "macp")
	protected List<String> membersAccessControlPolicyIDs;
	@XmlElement(name = "mtv")
	protected Boolean memberTypeValidated;
	@XmlElement(name = "csy")
	protected BigInteger consistencyStrategy;
	@XmlElement(name = "gn")
	protected String groupName;
	// Each entry is written as "ch" or "sub" depending on its runtime class. An entry of
	// any other Serializable type has no element name and cannot be marshalled.
	@XmlElements({ @XmlElement(name = "ch", type = ChildResourceRef.class), @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class) })
	protected List<Serializable> childResourceOrSubscription;

	public BigInteger getMemberType()
	{
		return this.memberType;
	}

	public void setMemberType(BigInteger value)
	{
		this.memberType = value;
	}

	public BigInteger getCurrentNrOfMembers()
	{
		return this.currentNrOfMembers;
	}

	public void setCurrentNrOfMembers(BigInteger value)
	{
		this.currentNrOfMembers = value;
	}

	public BigInteger getMaxNrOfMembers()
	{
		return this.maxNrOfMembers;
	}

	public void setMaxNrOfMembers(BigInteger value)
	{
		this.maxNrOfMembers = value;
	}

	// Returns the live list and creates it on the first call, so the result is never null; with no
	// setter, all changes go through this reference.
	public List<String> getMemberIDs()
	{
		if (this.memberIDs == null) {
			this.memberIDs = new ArrayList<String>();
		}
		return this.memberIDs;
	}

	public List<String> getMembersAccessControlPolicyIDs()
	{
		if (this.membersAccessControlPolicyIDs == null) {
			this.membersAccessControlPolicyIDs = new ArrayList<String>();
		}
		return this.membersAccessControlPolicyIDs;
	}

	// Returns a Boolean wrapper that is null when the element was absent, so unboxing it to
	// boolean then throws NullPointerException.
	public Boolean isMemberTypeValidated()
	{
		return this.memberTypeValidated;
	}

	public void setMemberTypeValidated(Boolean value)
	{
		this.memberTypeValidated = value;
	}

	public BigInteger getConsistencyStrategy()
	{
		return this.consistencyStrategy;
	}

	public void setConsistencyStrategy(BigInteger value)
	{
		this.consistencyStrategy = value;
	}

	public String getGroupName()
	{
		return this.groupName;
	}

	public void setGroupName(String value)
	{
		this.groupName = value;
	}

	// Created lazily like the other lists; each entry must be a ChildResourceRef or a Subscription
	// to be marshalled.
	public List<Serializable> getChildResourceOrSubscription()
	{
		if (this.childResourceOrSubscription == null) {
			this.childResourceOrSubscription = new ArrayList<Serializable>();
		}
		return this.childResourceOrSubscription;
	}
}
