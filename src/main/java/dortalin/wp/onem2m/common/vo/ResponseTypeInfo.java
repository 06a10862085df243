package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for responseTypeInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="responseTypeInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="rtv" type="{http://www.onem2m.org/xml/protocols}responseTypeValue"/>
 *         &lt;element name="nu" type="{http://www.onem2m.org/xml/protocols}listOfURIs"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "responseTypeInfo", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "responseTypeValue",
    "notificationURI"
})
public class ResponseTypeInfo
    implements Serializable
{

	private static final long serialVersionUID = 1L;

	// rtv is marked as required in the schema. It is written before nu, following propOrder.
	@XmlElement(name = "rtv", required = true)
    protected BigInteger responseTypeValue;
    // @XmlList puts all notification URIs into one nu element, separated by spaces. For example,
    // URIs "u1" and "u2" become "u1 u2".
    @XmlList
    @XmlElement(name = "nu", required = true)
    protected List<String> notificationURI;

    /**
     * Gets the value of the responseTypeValue property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getResponseTypeValue() {
        return responseTypeValue;
    }

    /**
     * Sets the value of the responseTypeValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setResponseTypeValue(BigInteger value) {
        this.responseTypeValue = value;
    }

    /**
     * Gets the value of the notificationURI property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the notificationURI property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getNotificationURI().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getNotificationURI() {
        // The list is created on first access, so this getter never returns null. There is no
        // setter, so callers add URIs through the returned live list.
        if (notificationURI == null) {
            notificationURI = new ArrayList<String>();
        }
        return this.notificationURI;
    }

}
