package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Maps to the root element rsp with an anonymous type. Children are written in the order rsc, rqi,
 * pc, to, fr, ot, rset, ec.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "responseStatusCode",
    "requestIdentifier",
    "primitiveContent",
    "to",
    "from",
    "originatingTimestamp",
    "resultExpirationTimestamp",
    "eventCategory"
})
@XmlRootElement(name = "rsp", namespace = "http://www.onem2m.org/xml/protocols")
public class ResponsePrimitive implements Serializable{

	// Java serialization checks this fixed value. Changing fields while keeping it at 1L lets
	// older serialized forms still load, with missing fields left at their defaults.
	private static final long serialVersionUID = 1L;

	// rsc and rqi are marked as required in the schema. Every other element here is optional, and
	// a null value leaves that element out.
	@XmlElement(name = "rsc", required = true)
    protected BigInteger responseStatusCode;
    // On unmarshal, the request identifier is trimmed and inner whitespace runs are collapsed. For
    // example, " req  7 " reads as "req 7", which may not equal the identifier originally sent.
    @XmlElement(name = "rqi", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String requestIdentifier;
    // When this is null, no pc element is written at all.
    @XmlElement(name = "pc")
    protected PrimitiveContent primitiveContent;
    @XmlElement(name = "to")
    protected String to;
    @XmlElement(name = "fr")
    protected String from;
    @XmlElement(name = "ot")
    protected String originatingTimestamp;
    @XmlElement(name = "rset")
    protected String resultExpirationTimestamp;
    // The event category is kept as a BigInteger, so values of any size are read without overflow.
    @XmlElement(name = "ec")
    protected BigInteger eventCategory;

    /**
     * Gets the value of the responseStatusCode property.
     */
    public BigInteger getResponseStatusCode() {
        return responseStatusCode;
    }

    /**
     * Sets the value of the responseStatusCode property.
     */
    public void setResponseStatusCode(BigInteger value) {
        this.responseStatusCode = value;
    }

    /**
     * Gets the value of the requestIdentifier property.
     */
    public String getRequestIdentifier() {
        return requestIdentifier;
    }

    /**
     * Sets the value of the requestIdentifier property.
     */
    public void setRequestIdentifier(String value) {
        this.requestIdentifier = value;
    }

    /**
     * Gets the value of the primitiveContent property.
     */
    public PrimitiveContent getPrimitiveContent() {
        return primitiveContent;
    }

    /**
     * Sets the value of the primitiveContent property.
     */
    public void setPrimitiveContent(PrimitiveContent value) {
        this.primitiveContent = value;
    }

    /**
     * Gets the value of the to property.
     */
    public String getTo() {
        return to;
    }

    /**
     * Sets the value of the to property.
     */
    public void setTo(String value) {
        this.to = value;
    }

    /**
     * Gets the value of the from property.
     */
    public String getFrom() {
        return from;
    }

    /**
     * Sets the value of the from property.
     */
    public void setFrom(String value) {
        this.from = value;
    }

    /**
     * Gets the value of the originatingTimestamp property.
     */
    public String getOriginatingTimestamp() {
        return originatingTimestamp;
    }

    /**
     * Sets the value of the originatingTimestamp property.
     */
    public void setOriginatingTimestamp(String value) {
        this.originatingTimestamp = value;
    }

    /**
     * Gets the value of the resultExpirationTimestamp property.
     */
    public String getResultExpirationTimestamp() {
        return resultExpirationTimestamp;
    }

    /**
     * Sets the value of the resultExpirationTimestamp property.
     */
    public void setResultExpirationTimestamp(String value) {
        this.resultExpirationTimestamp = value;
    }

    /**
     * Gets the value of the eventCategory property.
     */
    public BigInteger getEventCategory() {
        return eventCategory;
    }

    /**
     * Sets the value of the eventCategory property.
     */
    public void setEventCategory(BigInteger value) {
        this.eventCategory = value;
    }

}
