/*
 * Holds one oneM2M request as a flat bean that JAXB writes as the rqp root element, with each
 * field under its short element name. Callers fill it through setters, and the binding utilities
 * turn it into XML or JSON. The setters store values as given and check nothing, so required
 * fields and value ranges are up to the caller. The payload, if any, travels in primitiveContent,
 * whose any field holds the resource or other object. propOrder fixes the order in which elements
 * are written, so a new field needs a place in that list as well as an annotation.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request primitive (rqp).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "operation",
    "to",
    "from",
    "requestIdentifier",
    "resourceType",
    "primitiveContent",
    "originatingTimestamp",
    "requestExpirationTimestamp",
    "resultExpirationTimestamp",
    "operationExecutionTime",
    "responseType",
    "resultPersistence",
    "resultContent",
    "eventCategory",
    "deliveryAggregation",
    "groupRequestIdentifier",
    "filterCriteria",
    "discoveryResultType"
})
@XmlRootElement(name = "rqp", namespace = "http://www.onem2m.org/xml/protocols")
public class RequestPrimitive implements Serializable {

    private static final long serialVersionUID = 1L;

    // required only marks op, to and rqi in the schema; nothing in this class stops them from
    // being null, so the sender must set all three.
    @XmlElement(name = "op", required = true)
    protected BigInteger operation;
    @XmlElement(name = "to", required = true)
    protected String to;
    @XmlElement(name = "fr")
    protected String from;
    // rqi pairs the request with its response; RqiMgr.getNextRqi gives each AE values that differ
    // on every call.
    @XmlElement(name = "rqi", required = true)
    protected String requestIdentifier;
    // A BigInteger like the other numeric codes here, so the binding keeps any integer the schema
    // allows without overflow.
    @XmlElement(name = "ty")
    protected BigInteger resourceType;
    // Null means the request has no payload; when set, the object itself sits in its any field.
    @XmlElement(name = "pc")
    protected PrimitiveContent primitiveContent;
    // The timestamps and the execution time are kept as the raw strings of the message; nothing
    // here parses or checks their format.
    @XmlElement(name = "ot")
    protected String originatingTimestamp;
    @XmlElement(name = "rqet")
    protected String requestExpirationTimestamp;
    @XmlElement(name = "rset")
    protected String resultExpirationTimestamp;
    @XmlElement(name = "oet")
    protected String operationExecutionTime;
    // rt is a nested element of its own, unlike the plain codes around it.
    @XmlElement(name = "rt")
    protected ResponseTypeInfo responseType;
    @XmlElement(name = "rp")
    protected String resultPersistence;
    // rcn, ec and drt are unchecked codes; no range is enforced here.
    @XmlElement(name = "rcn")
    protected BigInteger resultContent;
    @XmlElement(name = "ec")
    protected BigInteger eventCategory;
    // A Boolean, so an unset da stays null and is not written. isDeliveryAggregation returns this
    // Boolean, so unboxing it in a condition throws when da was never set.
    @XmlElement(name = "da")
    protected Boolean deliveryAggregation;
    @XmlElement(name = "gid")
    protected String groupRequestIdentifier;
    // fc nests a FilterCriteria element; null leaves the request without one.
    @XmlElement(name = "fc")
    protected FilterCriteria filterCriteria;
    @XmlElement(name = "drt")
    protected BigInteger discoveryResultType;

    public BigInteger getOperation() {
        return operation;
    }

    public void setOperation(BigInteger value) {
        this.operation = value;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String value) {
        this.to = value;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String value) {
        this.from = value;
    }

    public String getRequestIdentifier() {
        return requestIdentifier;
    }

    public void setRequestIdentifier(String value) {
        this.requestIdentifier = value;
    }

    public BigInteger getResourceType() {
        return resourceType;
    }

    public void setResourceType(BigInteger value) {
        this.resourceType = value;
    }

    // Returns the wrapper; its getAny can still be null when this is not.
    public PrimitiveContent getPrimitiveContent() {
        return primitiveContent;
    }

    public void setPrimitiveContent(PrimitiveContent value) {
        this.primitiveContent = value;
    }

    public String getOriginatingTimestamp() {
        return originatingTimestamp;
    }

    public void setOriginatingTimestamp(String value) {
        this.originatingTimestamp = value;
    }

    public String getRequestExpirationTimestamp() {
        return requestExpirationTimestamp;
    }

    public void setRequestExpirationTimestamp(String value) {
        this.requestExpirationTimestamp = value;
    }

    public String getResultExpirationTimestamp() {
        return resultExpirationTimestamp;
    }

    public void setResultExpirationTimestamp(String value) {
        this.resultExpirationTimestamp = value;
    }

    public String getOperationExecutionTime() {
        return operationExecutionTime;
    }

    public void setOperationExecutionTime(String value) {
        this.operationExecutionTime = value;
    }

    public ResponseTypeInfo getResponseType() {
        return responseType;
    }

    public void setResponseType(ResponseTypeInfo value) {
        this.responseType = value;
    }

    public String getResultPersistence() {
        return resultPersistence;
    }

    public void setResultPersistence(String value) {
        this.resultPersistence = value;
    }

    public BigInteger getResultContent() {
        return resultContent;
    }

    public void setResultContent(BigInteger value) {
        this.resultContent = value;
    }

    public BigInteger getEventCategory() {
        return eventCategory;
    }

    public void setEventCategory(BigInteger value) {
        this.eventCategory = value;
    }

    public Boolean isDeliveryAggregation() {
        return deliveryAggregation;
    }

    public void setDeliveryAggregation(Boolean value) {
        this.deliveryAggregation = value;
    }

    public String getGroupRequestIdentifier() {
        return groupRequestIdentifier;
    }

    public void setGroupRequestIdentifier(String value) {
        this.groupRequestIdentifier = value;
    }

    public FilterCriteria getFilterCriteria() {
        return filterCriteria;
    }

    public void setFilterCriteria(FilterCriteria value) {
        this.filterCriteria = value;
    }

    public BigInteger getDiscoveryResultType() {
        return discoveryResultType;
    }

    public void setDiscoveryResultType(BigInteger value) {
        this.discoveryResultType = value;
    }

}
