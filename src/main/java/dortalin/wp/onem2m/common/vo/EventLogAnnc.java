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
import javax.xml.bind.annotation.XmlType;

/**
 * The type 'evlA' according to the XML schema definitions (namespace: http://www.onem2m.org/xml/protocols)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "logTypeId", "logData", "logStatus", "logStart", "logStop", "childResourceOrSubscription" })
@XmlRootElement(name = "evlA", namespace = "http://www.onem2m.org/xml/protocols")
public class EventLogAnnc extends AnnouncedMgmtResource implements Serializable {

    // The XmlType name is empty, so this is an anonymous type that appears only as the root
    // element evlA. Fields are bound directly and written in propOrder order, whatever order the
    // setters ran in.
    private final static long serialVersionUID = 1L;

    // lgt and lgst are unbounded BigIntegers with no range check here.
    @XmlElement(name = "lgt")
    protected BigInteger logTypeId;
    @XmlElement(name = "lgd")
    protected String logData;
    @XmlElement(name = "lgst")
    protected BigInteger logStatus;
    // These are Boolean, not boolean, so null means the element was absent. Unboxing isLogStart()
    // or isLogStop() into a primitive throws NullPointerException in that case.
    @XmlElement(name = "lga")
    protected Boolean logStart;
    @XmlElement(name = "lgo")
    protected Boolean logStop;
    // On unmarshal the element name picks the class: ch becomes ChildResourceRef and sub becomes
    // Subscription. On marshal the runtime class picks the element name, so only those two types
    // have a mapping. List order is document order, with ch and sub entries interleaved as added.
    @XmlElements({ @XmlElement(name = "ch", type = ChildResourceRef.class), @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class) })
    protected List<Serializable> childResourceOrSubscription;

    /**
     * Gets the value of the logTypeId property.
     *
     * @return Possible object is {@link BigInteger }
     */
    public BigInteger getLogTypeId() {
        return logTypeId;
    }

    /**
     * Sets the value of the logTypeId property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setLogTypeId(BigInteger value) {
        this.logTypeId = value;
    }

    /**
     * Gets the value of the logData property.
     *
     * @return Possible object is {@link String }
     */
    public String getLogData() {
        return logData;
    }

    /**
     * Sets the value of the logData property.
     *
     * @param value allowed object is {@link String }
     */
    public void setLogData(String value) {
        this.logData = value;
    }

    /**
     * Gets the value of the logStatus property.
     *
     * @return Possible object is {@link BigInteger }
     */
    public BigInteger getLogStatus() {
        return logStatus;
    }

    /**
     * Sets the value of the logStatus property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setLogStatus(BigInteger value) {
        this.logStatus = value;
    }

    /**
     * Gets the value of the logStart property.
     *
     * @return Possible object is {@link Boolean }
     */
    public Boolean isLogStart() {
        return logStart;
    }

    /**
     * Sets the value of the logStart property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setLogStart(Boolean value) {
        this.logStart = value;
    }

    /**
     * Gets the value of the logStop property.
     *
     * @return Possible object is {@link Boolean }
     */
    public Boolean isLogStop() {
        return logStop;
    }

    /**
     * Sets the value of the logStop property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setLogStop(Boolean value) {
        this.logStop = value;
    }

    /**
     * Gets the value of the childResourceOrSubscription property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the childResourceOrSubscription property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getChildResourceOrSubscription().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link ChildResourceRef } {@link Subscription }
     *
     */
    public List<Serializable> getChildResourceOrSubscription() {
        // Created on first call, so callers never get null; an object read without ch or sub
        // elements holds null until then.
        if (childResourceOrSubscription == null) {
            childResourceOrSubscription = new ArrayList<Serializable>();
        }
        return this.childResourceOrSubscription;
    }

}
