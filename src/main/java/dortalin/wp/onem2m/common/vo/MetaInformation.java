/*
 * Carries request metadata as a JAXB type named metaInformation in the oneM2M protocols namespace.
 * It has no root element, so it is only read or written as part of an enclosing element. Each
 * field maps to a short element name, fields are emitted in propOrder sequence, and any field left
 * null is omitted. Timestamps and durations are plain strings stored as given, without parsing or
 * format checks. The nested responseType and filterCriteria objects are stored by reference
 * through their setters.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * propOrder must list every mapped field exactly once; a field added without being listed causes
 * JAXB to reject the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "metaInformation", namespace = "http://www.onem2m.org/xml/protocols", propOrder = { "resourceType", "name", "originatingTimestamp", "requestExpirationTimestamp", "resultExpirationTimestamp", "operationExecutionTime", "responseType", "resultPersistence", "resultContent", "eventCategory", "deliveryAggregation", "groupRequestIdentifier", "filterCriteria", "discoveryResultType" })
public class MetaInformation implements Serializable {
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "ty")
	protected BigInteger resourceType;

	// CollapsedStringAdapter trims leading and trailing whitespace and collapses inner runs to one
	// space on reading, so " a  b " unmarshals as "a b". On writing, the value is passed through
	// unchanged. The setter does not check the NCName form.
	@XmlElement(name = "nm")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NCName")
	protected String name;

	// Kept as the text received, so comparing or ordering these timestamps requires the caller to
	// parse them first.
	@XmlElement(name = "ot")
	protected String originatingTimestamp;

	@XmlElement(name = "rqet")
	protected String requestExpirationTimestamp;

	@XmlElement(name = "rset")
	protected String resultExpirationTimestamp;

	@XmlElement(name = "oet")
	protected String operationExecutionTime;

	// Held as a nested object whose own fields become child elements of rt.
	@XmlElement(name = "rt")
	protected ResponseTypeInfo responseType;

	@XmlElement(name = "rp")
	protected String resultPersistence;

	// Both codes are stored as BigInteger without range checks; their meaning is left to the code
	// that reads them.
	@XmlElement(name = "rcn")
	protected BigInteger resultContent;

	@XmlElement(name = "ec")
	protected BigInteger eventCategory;

	// A Boolean wrapper, so an absent element reads as null rather than false.
	@XmlElement(name = "da")
	protected Boolean deliveryAggregation;

	@XmlElement(name = "gid")
	protected String groupRequestIdentifier;

	// Holds the filter object itself, so later changes to the same FilterCriteria instance appear
	// in this metadata.
	@XmlElement(name = "fc")
	protected FilterCriteria filterCriteria;

	@XmlElement(name = "drt")
	protected BigInteger discoveryResultType;

	public BigInteger getResourceType()
	{
		return this.resourceType;
	}

	public void setResourceType(BigInteger value)
	{
		this.resourceType = value;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public String getOriginatingTimestamp()
	{
		return this.originatingTimestamp;
	}

	public void setOriginatingTimestamp(String value)
	{
		this.originatingTimestamp = value;
	}

	public String getRequestExpirationTimestamp()
	{
		return this.requestExpirationTimestamp;
	}

	public void setRequestExpirationTimestamp(String value)
	{
		this.requestExpirationTimestamp = value;
	}

	public String getResultExpirationTimestamp()
	{
		return this.resultExpirationTimestamp;
	}

	public void setResultExpirationTimestamp(String value)
	{
		this.resultExpirationTimestamp = value;
	}

	public String getOperationExecutionTime()
	{
		return this.operationExecutionTime;
	}

	public void setOperationExecutionTime(String value)
	{
		this.operationExecutionTime = value;
	}

	public ResponseTypeInfo getResponseType()
	{
		return this.responseType;
	}

	public void setResponseType(ResponseTypeInfo value)
	{
		this.responseType = value;
	}

	public String getResultPersistence()
	{
		return this.resultPersistence;
	}

	public void setResultPersistence(String value)
	{
		this.resultPersistence = value;
	}

	public BigInteger getResultContent()
	{
		return this.resultContent;
	}

	public void setResultContent(BigInteger value)
	{
		this.resultContent = value;
	}

	public BigInteger getEventCategory()
	{
		return this.eventCategory;
	}

	public void setEventCategory(BigInteger value)
	{
		this.eventCategory = value;
	}

	// May return null; unboxing the result without a null check throws NullPointerException when
	// the element was absent.
	public Boolean isDeliveryAggregation()
	{
		return this.deliveryAggregation;
	}

	public void setDeliveryAggregation(Boolean value)
	{
		this.deliveryAggregation = value;
	}

	public String getGroupRequestIdentifier()
	{
		return this.groupRequestIdentifier;
	}

	public void setGroupRequestIdentifier(String value)
	{
		this.groupRequestIdentifier = value;
	}

	public FilterCriteria getFilterCriteria()
	{
		return this.filterCriteria;
	}

	public void setFilterCriteria(FilterCriteria value)
	{
		this.filterCriteria = value;
	}

	public BigInteger getDiscoveryResultType()
	{
		return this.discoveryResultType;
	}

	public void setDiscoveryResultType(BigInteger value)
	{
		this.discoveryResultType = value;
	}
}
