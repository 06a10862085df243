/*
 * Announced form of the area network information resource, bound under the root element aniA with
 * the same ant, ldv and child entries in the same order, but extending AnnouncedMgmtResource.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "areaNwkType",
    "listOfDevices",
    "childResourceOrSubscription"
})
@XmlRootElement(name = "aniA", namespace = "http://www.onem2m.org/xml/protocols")
public class AreaNwkInfoAnnc extends AnnouncedMgmtResource implements Serializable {

	private static final long serialVersionUID = 1L;

	// Unlike ant and ldv in AreaNwkInfo, neither field here is marked required, so the schema lets
	// an announced copy leave them out.
	@XmlElement(name = "ant")
    protected String areaNwkType;
	
	@XmlList
    @XmlElement(name = "ldv")
    protected List<String> listOfDevices;
	
	@XmlElements({
        @XmlElement(name = "ch", type = ChildResourceRef.class),
        @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class)
    })
    protected List<Serializable> childResourceOrSubscription;

	public String getAreaNwkType() {
		return areaNwkType;
	}

	public void setAreaNwkType(String value) {
		this.areaNwkType = value;
	}

	// Returns the live list, created on first call, so it is never null.
	public List<String> getListOfDevices() {
		if(listOfDevices == null) {
			listOfDevices = new ArrayList<>();
		}
		return listOfDevices;
	}

	// Uses the same lazy creation; callers add ChildResourceRef or Subscription objects to the
	// returned list.
	public List<Serializable> getChildResourceOrSubscription() {
		if(childResourceOrSubscription == null) {
			childResourceOrSubscription = new ArrayList<>();
		}
		return childResourceOrSubscription;
	}

}
