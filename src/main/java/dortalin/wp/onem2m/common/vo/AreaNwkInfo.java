/*
 * Management resource for area network information, bound under the root element ani with the
 * network type ant, the device list ldv and the child entries, in that order. Both list getters
 * create their lists on first call and return them live, so the lists are filled by adding to the
 * returned objects.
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
@XmlRootElement(name = "ani", namespace = "http://www.onem2m.org/xml/protocols")
public class AreaNwkInfo extends MgmtResource implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "ant", required = true)
    protected String areaNwkType;
	
	// ldv holds all device entries as space-separated text in one element; for example, devices d1
	// and d2 become <ldv>d1 d2</ldv>.
	@XmlList
    @XmlElement(name = "ldv", required = true)
    protected List<String> listOfDevices;
	
	// When read, ch entries become ChildResourceRef objects and sub entries become Subscription
	// objects.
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

	public List<String> getListOfDevices() {
		if(listOfDevices == null) {
			listOfDevices = new ArrayList<>();
		}
		return listOfDevices;
	}

	public List<Serializable> getChildResourceOrSubscription() {
		if(childResourceOrSubscription == null) {
			childResourceOrSubscription = new ArrayList<>();
		}
		return childResourceOrSubscription;
	}
	
	

}
