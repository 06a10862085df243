package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The type 'eventNotificationCriteria' according to the XML schema definitions (namespace: http://www.onem2m.org/xml/protocols)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eventNotificationCriteria", namespace = "http://www.onem2m.org/xml/protocols", propOrder = { "createdBefore", "createdAfter", "modifiedSince", "unmodifiedSince", "stateTagSmaller", "stateTagBigger",
        "expireBefore", "expireAfter", "sizeAbove", "sizeBelow", "operationMonitor", "attribute", "notificationEventType" })
public class EventNotificationCriteria implements Serializable {

    // Fields are bound directly. propOrder lists Java field names, and elements are written in
    // that order, not the order the setters were called in.
    private final static long serialVersionUID = 1L;

    // The eight time fields are plain Strings. Nothing here parses them or compares createdBefore
    // with createdAfter, or expireBefore with expireAfter, so any pair of values can be stored.
    @XmlElement(name = "crb")
    protected String createdBefore;
    @XmlElement(name = "cra")
    protected String createdAfter;
    @XmlElement(name = "ms")
    protected String modifiedSince;
    @XmlElement(name = "us")
    protected String unmodifiedSince;
    // stateTagSmaller is positiveInteger while stateTagBigger is nonNegativeInteger. In schema
    // terms, 0 is valid only for stateTagBigger. The setters enforce neither range: zero or
    // negatives are stored, and only schema validation rejects them.
    @XmlElement(name = "sts")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger stateTagSmaller;
    @XmlElement(name = "stb")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger stateTagBigger;
    @XmlElement(name = "exb")
    protected String expireBefore;
    @XmlElement(name = "exa")
    protected String expireAfter;
    // sizeAbove and sizeBelow are split the same way. sizeAbove=0 is valid in schema terms, but
    // sizeBelow=0 is not, since sizeBelow must be at least 1. The setters check neither.
    @XmlElement(name = "sza")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger sizeAbove;
    @XmlElement(name = "szb")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger sizeBelow;
    // Without XmlList, each value is its own element. Values 1 and 3 become two om elements in
    // list order, and atr and net are written the same way.
    @XmlElement(name = "om")
    protected List<BigInteger> operationMonitor;
    @XmlElement(name = "atr")
    protected List<Attribute> attribute;
    @XmlElement(name = "net")
    protected List<BigInteger> notificationEventType;

    /**
     * Gets the value of the createdBefore property.
     *
     * @return Possible object is {@link String }
     */
    public String getCreatedBefore() {
        return createdBefore;
    }

    /**
     * Sets the value of the createdBefore property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCreatedBefore(String value) {
        this.createdBefore = value;
    }

    /**
     * Gets the value of the createdAfter property.
     *
     * @return Possible object is {@link String }
     */
    public String getCreatedAfter() {
        return createdAfter;
    }

    /**
     * Sets the value of the createdAfter property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCreatedAfter(String value) {
        this.createdAfter = value;
    }

    /**
     * Gets the value of the modifiedSince property.
     *
     * @return Possible object is {@link String }
     */
    public String getModifiedSince() {
        return modifiedSince;
    }

    /**
     * Sets the value of the modifiedSince property.
     *
     * @param value allowed object is {@link String }
     */
    public void setModifiedSince(String value) {
        this.modifiedSince = value;
    }

    /**
     * Gets the value of the unmodifiedSince property.
     *
     * @return Possible object is {@link String }
     */
    public String getUnmodifiedSince() {
        return unmodifiedSince;
    }

    /**
     * Sets the value of the unmodifiedSince property.
     *
     * @param value allowed object is {@link String }
     */
    public void setUnmodifiedSince(String value) {
        this.unmodifiedSince = value;
    }

    /**
     * Gets the value of the stateTagSmaller property.
     *
     * @return Possible object is {@link BigInteger }
     */
    public BigInteger getStateTagSmaller() {
        return stateTagSmaller;
    }

    /**
     * Sets the value of the stateTagSmaller property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setStateTagSmaller(BigInteger value) {
        this.stateTagSmaller = value;
    }

    /**
     * Gets the value of the stateTagBigger property.
     *
     * @return Possible object is {@link BigInteger }
     */
    public BigInteger getStateTagBigger() {
        return stateTagBigger;
    }

    /**
     * Sets the value of the stateTagBigger property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setStateTagBigger(BigInteger value) {
        this.stateTagBigger = value;
    }

    /**
     * Gets the value of the expireBefore property.
     *
     * @return Possible object is {@link String }
     */
    public String getExpireBefore() {
        return expireBefore;
    }

    /**
     * Sets the value of the expireBefore property.
     *
     * @param value allowed object is {@link String }
     */
    public void setExpireBefore(String value) {
        this.expireBefore = value;
    }

    /**
     * Gets the value of the expireAfter property.
     *
     * @return Possible object is {@link String }
     */
    public String getExpireAfter() {
        return expireAfter;
    }

    /**
     * Sets the value of the expireAfter property.
     *
     * @param value allowed object is {@link String }
     */
    public void setExpireAfter(String value) {
        this.expireAfter = value;
    }

    /**
     * Gets the value of the sizeAbove property.
     *
     * @return Possible object is {@link BigInteger }
     */
    public BigInteger getSizeAbove() {
        return sizeAbove;
    }

    /**
     * Sets the value of the sizeAbove property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setSizeAbove(BigInteger value) {
        this.sizeAbove = value;
    }

    /**
     * Gets the value of the sizeBelow property.
     *
     * @return Possible object is {@link BigInteger }
     */
    public BigInteger getSizeBelow() {
        return sizeBelow;
    }

    /**
     * Sets the value of the sizeBelow property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setSizeBelow(BigInteger value) {
        this.sizeBelow = value;
    }

    /**
     * Gets the value of the operationMonitor property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the operationMonitor property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getOperationMonitor().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link BigInteger }
     *
     */
    public List<BigInteger> getOperationMonitor() {
        // Created on first call, so callers never get null; an object read without om elements
        // holds null until then.
        if (operationMonitor == null) {
            operationMonitor = new ArrayList<BigInteger>();
        }
        return this.operationMonitor;
    }

    /**
     * Gets the value of the attribute property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the attribute property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getAttribute().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Attribute }
     *
     */
    public List<Attribute> getAttribute() {
        // Same lazy creation for atr: never null from here, but the field stays null until the
        // first call.
        if (attribute == null) {
            attribute = new ArrayList<Attribute>();
        }
        return this.attribute;
    }

    /**
     * Gets the value of the notificationEventType property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the notificationEventType property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getNotificationEventType().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link BigInteger }
     *
     */
    public List<BigInteger> getNotificationEventType() {
        // Same lazy creation for net; an empty list writes no net elements.
        if (notificationEventType == null) {
            notificationEventType = new ArrayList<BigInteger>();
        }
        return this.notificationEventType;
    }

}
