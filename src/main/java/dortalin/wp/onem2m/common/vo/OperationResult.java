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
 * JAXB binds the fields directly, so getters and setters are bypassed when reading and writing
 * XML. The propOrder list names Java fields, not XML elements, and fixes the output element order.
 * Every bound field must appear in it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "operationResult", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
	"responseStatusCode",
	"requestIdentifier",
	"primitiveContent",
	"to",
	"from",
	"originatingTimestamp",
	"resultExpirationTimestamp",
	"eventCategory"
})
public class OperationResult implements Serializable {
	// Change this if the field layout changes incompatibly, or previously serialized instances may
	// fail to deserialize.
	private static final long serialVersionUID = 1L;
	
	// required only shapes the generated schema. The setter still accepts null, so callers must
	// set rsc and rqi themselves.
	@XmlElement(name = "rsc", required = true)
	protected BigInteger responseStatusCode;
	// On unmarshal, surrounding whitespace is trimmed and inner runs are collapsed to one space,
	// so "  a   b " is read as "a b".
	@XmlElement(name = "rqi", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String requestIdentifier;
	@XmlElement(name = "pc")
	protected PrimitiveContent primitiveContent;
	// anyURI is a schema hint only; the value is stored as a plain String and nothing checks that
	// it is a URI.
	@XmlElement(name = "to")
	@XmlSchemaType(name = "anyURI")
	protected String to;
	@XmlElement(name = "fr")
	protected String from;
	// The timestamps are kept as raw Strings and never parsed, so no format or ordering check
	// happens here.
	@XmlElement(name = "ot")
	protected String originatingTimestamp;
	@XmlElement(name = "rset")
	protected String resultExpirationTimestamp;
	@XmlElement(name = "ec")
	protected String eventCategory;
	

	/**
	 * Gets the value of the responseStatusCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 */
	public BigInteger getResponseStatusCode() {
		return responseStatusCode;
	}

	/**
	 * Sets the value of the responseStatusCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 */
	public void setResponseStatusCode(BigInteger value) {
		this.responseStatusCode = value;
	}

	/**
	 * Gets the value of the requestIdentifier property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 */
	public String getRequestIdentifier() {
		return requestIdentifier;
	}

	/**
	 * Sets the value of the requestIdentifier property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 */
	public void setRequestIdentifier(String value) {
		this.requestIdentifier = value;
	}

	/**
	 * Gets the value of the primitiveContent property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PrimitiveContent }
	 */
	public PrimitiveContent getPrimitiveContent() {
		return primitiveContent;
	}

	/**
	 * Sets the value of the primitiveContent property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PrimitiveContent }
	 */
	public void setPrimitiveContent(PrimitiveContent value) {
		this.primitiveContent = value;
	}

	/**
	 * Gets the value of the to property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 */
	public String getTo() {
		return to;
	}

	/**
	 * Sets the value of the to property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 */
	public void setTo(String value) {
		this.to = value;
	}

	/**
	 * Gets the value of the from property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 */
	public String getFrom() {
		return from;
	}

	/**
	 * Sets the value of the from property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 */
	public void setFrom(String value) {
		this.from = value;
	}

	/**
	 * Gets the value of the originatingTimestamp property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 */
	public String getOriginatingTimestamp() {
		return originatingTimestamp;
	}

	/**
	 * Sets the value of the originatingTimestamp property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 */
	public void setOriginatingTimestamp(String value) {
		this.originatingTimestamp = value;
	}

	/**
	 * Gets the value of the resultExpirationTimestamp property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 */
	public String getResultExpirationTimestamp() {
		return resultExpirationTimestamp;
	}

	/**
	 * Sets the value of the resultExpirationTimestamp property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 */
	public void setResultExpirationTimestamp(String value) {
		this.resultExpirationTimestamp = value;
	}

	/**
	 * Gets the value of the eventCategory property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 */
	public String getEventCategory() {
		return eventCategory;
	}

	/**
	 * Sets the value of the eventCategory property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 */
	public void setEventCategory(String value) {
		this.eventCategory = value;
	}

}
