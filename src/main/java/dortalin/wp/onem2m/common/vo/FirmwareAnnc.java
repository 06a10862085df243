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
 * The type 'fwrA' according to the XML schema definitions (namespace: http://www.onem2m.org/xml/protocols)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "version", "firmwareName", "url", "update", "updateStatus", "childResourceOrSubscription" })
@XmlRootElement(name = "fwrA", namespace = "http://www.onem2m.org/xml/protocols")
public class FirmwareAnnc extends AnnouncedMgmtResource implements Serializable {

    // Root element fwrA of an anonymous type. It has the same element names and order as Firmware,
    // but none are required here, so an instance may carry only some of them.
    private final static long serialVersionUID = 1L;

    @XmlElement(name = "vr")
    protected String version;
    @XmlElement(name = "fwn")
    protected String firmwareName;
    @XmlElement(name = "url")
    @XmlSchemaType(name = "anyURI")
    protected String url;
    // Boolean rather than boolean, so null means ud was absent. Unboxing isUpdate() into a
    // primitive then throws NullPointerException.
    @XmlElement(name = "ud")
    protected Boolean update;
    @XmlElement(name = "uds")
    protected ActionStatus updateStatus;
    // The element name selects the class on unmarshal, ch for ChildResourceRef and sub for
    // Subscription. The runtime class selects the name on marshal, so only those two types have a
    // mapping. Entries are written in list order.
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
