package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The type 'filterCriteria' according to the XML schema definitions (namespace: http://www.onem2m.org/xml/protocols)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "filterCriteria", namespace = "http://www.onem2m.org/xml/protocols", propOrder = { "createdBefore", "createdAfter", "modifiedSince", "unmodifiedSince", "stateTagSmaller", "stateTagBigger", "expireBefore",
        "expireAfter", "labels", "resourceType", "sizeAbove", "sizeBelow", "contentType", "attribute", "filterUsage", "limit" })
public class FilterCriteria implements Serializable {

    // Fields are bound directly. propOrder lists Java field names, and elements are written in
    // that order, not the order the setters were called in.
    private final static long serialVersionUID = 1L;

    // The eight time fields are plain Strings. Nothing here parses them or checks that
    // createdBefore and createdAfter, or expireBefore and expireAfter, form a non-empty range.
    @XmlElement(name = "crb")
    protected String createdBefore;
    @XmlElement(name = "cra")
    protected String createdAfter;
    @XmlElement(name = "ms")
    protected String modifiedSince;
    @XmlElement(name = "us")
    protected String unmodifiedSince;
    // stateTagSmaller is positiveInteger while stateTagBigger is nonNegativeInteger, so in schema
    // terms 0 is valid only for stateTagBigger. The setters enforce neither; zero or negatives are
    // stored and only schema validation rejects them.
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
    // XmlList packs all labels into a single lbl element, separated by whitespace, so ["a","b"] is
    // written as <lbl>a b</lbl>. Reading splits on whitespace, so a label "x y" comes back as two
    // labels, "x" and "y".
    @XmlList
    @XmlElement(name = "lbl")
    protected List<String> labels;
    // resourceType and filterUsage carry no schema type, so any BigInteger, including a negative,
    // is mapped without a range.
    @XmlElement(name = "ty")
    protected BigInteger resourceType;
    // sizeAbove may be 0 in schema terms, while sizeBelow must be at least 1. The setters check
    // neither.
    @XmlElement(name = "sza")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger sizeAbove;
    @XmlElement(name = "szb")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger sizeBelow;
    // Unlike labels, this is not an XmlList. Each entry is a separate cty element, so an entry
    // containing spaces survives a round trip intact.
    @XmlElement(name = "cty")
    protected List<String> contentType;
    @XmlElement(name = "atr")
    protected List<Attribute> attribute;
    @XmlElement(name = "fu")
    protected BigInteger filterUsage;
    // limit is nonNegativeInteger, so 0 is valid in schema terms. The setter does not check the
    // range, and a null limit leaves the element out.
    @XmlElement(name = "lim")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger limit;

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
     * Gets the value of the labels property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the labels property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getLabels().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     *
     */
    public List<String> getLabels() {
        // Created on first call, so callers never get null. With XmlList, an empty list and a null
        // field both write no label values.
        if (labels == null) {
            labels = new ArrayList<String>();
        }
        return this.labels;
    }

    /**
     * Gets the value of the resourceType property.
     *
     * @return Possible object is {@link BigInteger }
     */
    public BigInteger getResourceType() {
        return resourceType;
    }

    /**
     * Sets the value of the resourceType property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setResourceType(BigInteger value) {
        this.resourceType = value;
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
     * Gets the value of the contentType property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the contentType property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getContentType().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     *
     */
    public List<String> getContentType() {
        // Created on first call; the field stays null for an object read without cty elements.
        if (contentType == null) {
            contentType = new ArrayList<String>();
        }
        return this.contentType;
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
        // Created on first call; the field stays null for an object read without atr elements.
        if (attribute == null) {
            attribute = new ArrayList<Attribute>();
        }
        return this.attribute;
    }

    /**
     * Gets the value of the filterUsage property.
     *
     * @return Possible object is {@link BigInteger }
     */
    public BigInteger getFilterUsage() {
        return filterUsage;
    }

    /**
     * Sets the value of the filterUsage property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setFilterUsage(BigInteger value) {
        this.filterUsage = value;
    }

    /**
     * Gets the value of the limit property.
     *
     * @return Possible object is {@link BigInteger }
     */
    public BigInteger getLimit() {
        return limit;
    }

    /**
     * Sets the value of the limit property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setLimit(BigInteger value) {
        this.limit = value;
    }

}
