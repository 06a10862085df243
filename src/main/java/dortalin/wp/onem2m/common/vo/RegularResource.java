package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for regularResource complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="regularResource">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.onem2m.org/xml/protocols}resource">
 *       &lt;sequence>
 *         &lt;element name="acpi" type="{http://www.onem2m.org/xml/protocols}listOfURIs" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="et" type="{http://www.onem2m.org/xml/protocols}timestamp"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "regularResource", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "accessControlPolicyIDs",
    "expirationTime"
})
@XmlSeeAlso({
    // Lists these subclasses so a JAXB context built from this type can also read and write them.
    ServiceSubscribedAppRule.class,
    StatsCollect.class,
    StatsConfig.class,
    Delivery.class,
    PollingChannel.class,
    ExecInstance.class,
    MgmtCmd.class,
    Request.class,
    ServiceSubscribedNode.class,
    M2MServiceSubscriptionProfile.class,
    EventConfig.class,
    Subscription.class,
    AnnounceableResource.class
})
public class RegularResource
    extends Resource implements Serializable
{
	private static final long serialVersionUID = 1L;

	// @XmlList writes all IDs into one acpi element, separated by spaces. For example, "p1" and
	// "p2" become "p1 p2", so an ID that contains whitespace comes back as several IDs.
	@XmlList
    @XmlElement(name = "acpi")
    protected List<String> accessControlPolicyIDs;
    @XmlElement(name = "et", required = true)
    protected String expirationTime;

    /**
     * Gets the value of the accessControlPolicyIDs property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     */
    public List<String> getAccessControlPolicyIDs() {
        // Unlike the add methods, this getter does not create the list. It returns null until an
        // ID is added or acpi is unmarshalled.
        return this.accessControlPolicyIDs;
    }
    
    // Creates the list on first use. Null and duplicate IDs are appended as given.
    public void addAccessControlPolicyID(String accessControlPolicyID) {
    	if(accessControlPolicyIDs == null) {
    		accessControlPolicyIDs = new ArrayList<String>();
    	}
        this.accessControlPolicyIDs.add(accessControlPolicyID);
    }
    // A null argument makes addAll throw NullPointerException, after the empty list has already
    // been created.
    public void addAllAccessControlPolicyID(List<String> allAccessControlPolicyIDs) {
    	if(accessControlPolicyIDs == null) {
    		accessControlPolicyIDs = new ArrayList<String>();
    	}
        this.accessControlPolicyIDs.addAll(allAccessControlPolicyIDs);
    }

    /**
     * Gets the value of the expirationTime property.
     */
    public String getExpirationTime() {
        return expirationTime;
    }

    /**
     * Sets the value of the expirationTime property.
     */
    public void setExpirationTime(String value) {
        this.expirationTime = value;
    }

}
