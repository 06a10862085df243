/*
 * Binds the swrA announced form of a software resource on top of AnnouncedMgmtResource. It has the
 * same element names and order as the swr binding: version, name, URL, four action flags, two
 * ActionStatus fields, and a mixed child and subscription list. JAXB uses the fields directly, the
 * accessors serve Java code, and the list is created on first get.
 */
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
 * 소프트웨어 공지
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "version", "softwareName", "url", "install", "uninstall", "installStatus",
		"activate", "deactivate", "activeStatus", "childResourceOrSubscription" })
@XmlRootElement(name = "swrA", namespace = "http://www.onem2m.org/xml/protocols")
public class SoftwareAnnc extends AnnouncedMgmtResource implements Serializable {

	private static final long serialVersionUID = 1L;
	// Unlike Software, none of these elements is marked required, so every field may be null both
	// in the schema and after unmarshalling.
	@XmlElement(name = "vr")
	protected String version;
	@XmlElement(name = "swn")
	protected String softwareName;
	// anyURI affects only the generated schema; the value is kept and returned as an unchecked
	// String.
	@XmlElement(name = "url")
	@XmlSchemaType(name = "anyURI")
	protected String url;
	// Each flag is a nullable Boolean. A missing element leaves it null, so callers should compare
	// with Boolean.TRUE rather than unbox it.
	@XmlElement(name = "in")
	protected Boolean install;
	@XmlElement(name = "un")
	protected Boolean uninstall;
	@XmlElement(name = "ins")
	protected ActionStatus installStatus;
	@XmlElement(name = "act")
	protected Boolean activate;
	@XmlElement(name = "dea")
	protected Boolean deactivate;
	@XmlElement(name = "acts")
	protected ActionStatus activeStatus;
	@XmlElements({
			@XmlElement(name = "ch", type = ChildResourceRef.class),
			@XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class) })
	protected List<Serializable> childResourceOrSubscription;

	public String getVersion() {
		return version;
	}

	public void setVersion(String value) {
		this.version = value;
	}

	public String getSoftwareName() {
		return softwareName;
	}

	public void setSoftwareName(String value) {
		this.softwareName = value;
	}
	
	public String getURL() {
		return url;
	}

	public void setURL(String value) {
		this.url = value;
	}
	
	// May return null when the in element was absent.
	public Boolean isInstall() {
		return install;
	}

	public void setInstall(Boolean value) {
		this.install = value;
	}

	public Boolean isUninstall() {
		return uninstall;
	}

	public void setUninstall(Boolean value) {
		this.uninstall = value;
	}

	public ActionStatus getInstallStatus() {
		return installStatus;
	}

	public void setInstallStatus(ActionStatus value) {
		this.installStatus = value;
	}

	public Boolean isActivate() {
		return activate;
	}

	public void setActivate(Boolean value) {
		this.activate = value;
	}

	public Boolean isDeactivate() {
		return deactivate;
	}

	public void setDeactivate(Boolean value) {
		this.deactivate = value;
	}

	public ActionStatus getActiveStatus() {
		return activeStatus;
	}

	public void setActiveStatus(ActionStatus value) {
		this.activeStatus = value;
	}

	// Returns the live list, building it if null. Entries are ChildResourceRef or Subscription,
	// and each is written as ch or sub by its class.
	public List<Serializable> getChildResourceOrSubscription() {
		if (childResourceOrSubscription == null) {
			childResourceOrSubscription = new ArrayList<Serializable>();
		}
		return this.childResourceOrSubscription;
	}

}
