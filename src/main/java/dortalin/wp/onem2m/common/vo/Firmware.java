package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The type 'fwr' according to the XML schema definitions (namespace: http://www.onem2m.org/xml/protocols)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "version", "firmwareName", "url", "update", "updateStatus", "childResourceOrSubscription" })
@XmlRootElement(name = "fwr", namespace = "http://www.onem2m.org/xml/protocols")
public class Firmware extends MgmtResource implements Serializable {

    // Root element fwr of an anonymous type. Fields are bound directly and written in propOrder
    // order. FirmwareAnnc declares the same element names in the same order, with none of them
    // required.
    private final static long serialVersionUID = 1L;

    // required=true on vr, fwn, url and uds only affects a generated schema and schema validation.
    // The setters still accept null.
    @XmlElement(name = "vr", required = true)
    protected String version;
    @XmlElement(name = "fwn", required = true)
    protected String firmwareName;
    @XmlElement(name = "url", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String url;
    // ud is the only optional element here. Because it is a Boolean, isUpdate() returns null when
    // the element is absent, and unboxing that into a primitive throws NullPointerException.
    @XmlElement(name = "ud")
    protected Boolean update;
    @XmlElement(name = "uds", required = true)
    protected ActionStatus updateStatus;
    // On unmarshal the element name picks the class: ch becomes ChildResourceRef and sub becomes
    // Subscription. On marshal the runtime class picks the name, so only those two types have a
    // mapping. The list keeps document order.
    @XmlElements({ @XmlElement(name = "ch", type = ChildResourceRef.class), @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class) })
    protected List<Serializable> childResourceOrSubscription;

    /**
     * Gets the value of the version property.
     *
     * @return Possible object is {@link String }
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the firmwareName property.
     *
     * @return Possible object is {@link String }
     */
    public String getFirmwareName() {
        return firmwareName;
    }

    /**
     * Sets the value of the firmwareName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFirmwareName(String value) {
        this.firmwareName = value;
    }

    /**
     * Gets the value of the url property.
     *
     * @return Possible object is {@link String }
     */
    public String getURL() {
        // This is named getURL, not getUrl. With field access the XML name comes from the field,
        // so the accessor name does not affect the document.
        return url;
    }

    /**
     * Sets the value of the url property.
     *
     * @param value allowed object is {@link String }
     */
    public void setURL(String value) {
        this.url = value;
    }

    /**
     * Gets the value of the update property.
     *
     * @return Possible object is {@link Boolean }
     */
    public Boolean isUpdate() {
        return update;
    }

    /**
     * Sets the value of the update property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setUpdate(Boolean value) {
        this.update = value;
    }

    /**
     * Gets the value of the updateStatus property.
     *
     * @return Possible object is {@link ActionStatus }
     */
    public ActionStatus getUpdateStatus() {
        return updateStatus;
    }

    /**
     * Sets the value of the updateStatus property.
     *
     * @param value allowed object is {@link ActionStatus }
     */
    public void setUpdateStatus(ActionStatus value) {
        this.updateStatus = value;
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
