/*
 * Base type for the announced forms of management resources, and @XmlSeeAlso registers the ten
 * listed Annc subclasses. It adds to AnnouncedResource the management definition mgd, the object
 * IDs obis, the object paths obps and the description dc, written in that order.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "announcedMgmtResource", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "mgmtDefinition",
    "objectIDs",
    "objectPaths",
    "description"
})
@XmlSeeAlso({
    EventLogAnnc.class,
    RebootAnnc.class,
    DeviceCapabilityAnnc.class,
    DeviceInfoAnnc.class,
    SoftwareAnnc.class,
    FirmwareAnnc.class,
    AreaNwkDeviceInfoAnnc.class,
    AreaNwkInfoAnnc.class,
    BatteryAnnc.class,
    MemoryAnnc.class
})
public class AnnouncedMgmtResource extends AnnouncedResource implements Serializable {

	private static final long serialVersionUID = 1L;

	// The number is stored as given, and this class does not interpret it.
	@XmlElement(name = "mgd", required = true)
    protected BigInteger mgmtDefinition;
	
	// Written as one space-separated obis element; with no setter, callers fill the list returned
	// by getObjectIDs.
	@XmlList
    @XmlElement(name = "obis")
    protected List<String> objectIDs;
	
	@XmlList
    @XmlElement(name = "obps")
    protected List<String> objectPaths;
	
	@XmlElement(name = "dc")
    protected String description;

	public BigInteger getMgmtDefinition() {
		return mgmtDefinition;
	}

	public void setMgmtDefinition(BigInteger value) {
		this.mgmtDefinition = value;
	}

	// Creates the list on first call, so it never returns null, unlike getMgmtDefinition and
	// getDescription, which can.
	public List<String> getObjectIDs() {
		if(objectIDs == null) {
			objectIDs = new ArrayList<>();
		}
		return objectIDs;
	}

	public List<String> getObjectPaths() {
		if(objectPaths == null) {
			objectPaths = new ArrayList<>();
		}
		return objectPaths;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		this.description = value;
	}
}
