/*
 * Base JAXB type for management resources, adding a management definition code, object ID and path
 * lists, and a description on top of AnnounceableResource. The @XmlSeeAlso list lets a JAXB
 * context created from this class also bind each listed subclass. Subclasses append their own
 * elements after these four. The lists are created on the first get and have no setters.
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

/**
 * A subclass missing from this list is unknown to a context built only from MgmtResource, so it
 * cannot be marshalled or recognised on reading unless the context learns of it some other way.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mgmtResource", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
		"mgmtDefinition",
		"objectIDs",
		"objectPaths",
		"description"
})
@XmlSeeAlso({ CmdhLimits.class, CmdhEcDefParamValues.class, EventLog.class, Reboot.class, DeviceCapability.class, DeviceInfo.class, AreaNwkDeviceInfo.class, Battery.class, Memory.class, ActiveCmdhPolicy.class, CmdhBuffer.class, CmdhPolicy.class, CmdhDefEcValue.class, CmdhNwAccessRule.class, Firmware.class, AreaNwkInfo.class, Software.class, CmdhDefaults.class, CmdhNetworkAccessRules.class })
public class MgmtResource extends AnnounceableResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	// The only required element in this base type, yet the setter still accepts null.
	@XmlElement(name = "mgd", required = true)
	protected BigInteger mgmtDefinition;
	// objectIDs and objectPaths are each written as a single whitespace-separated element, so an
	// entry containing whitespace does not survive a round trip intact.
	@XmlList
	@XmlElement(name = "obis")
	protected List<String> objectIDs;
	@XmlList
	@XmlElement(name = "obps")
	protected List<String> objectPaths;
	@XmlElement(name = "dc")
	protected String description;

	public BigInteger getMgmtDefinition()
	{
		return this.mgmtDefinition;
	}

	public void setMgmtDefinition(BigInteger value)
	{
		this.mgmtDefinition = value;
	}

	// Returns the live list, creating it on the first call; it is the only way to change the
	// object IDs.
	public List<String> getObjectIDs()
	{
		if (this.objectIDs == null) {
			this.objectIDs = new ArrayList<String>();
		}
		return this.objectIDs;
	}

	public List<String> getObjectPaths()
	{
		if (this.objectPaths == null) {
			this.objectPaths = new ArrayList<String>();
		}
		return this.objectPaths;
	}

	public String getDescription()
	{
		return this.description;
	}

	public void setDescription(String value)
	{
		this.description = value;
	}
}
