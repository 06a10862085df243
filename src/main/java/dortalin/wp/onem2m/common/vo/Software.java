/*
 * Binds the swr management resource, which describes a piece of software by version, name and
 * package URL. It has install, uninstall, activate and deactivate flags and two ActionStatus
 * fields. JAXB reads and writes the fields directly in the propOrder sequence, so the accessors
 * are only for Java callers. The mixed child and subscription list is created lazily and has no
 * setter.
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
 * 소프트웨어
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "version", "softwareName", "url", "install", "uninstall", "installStatus",
		"activate", "deactivate", "activeStatus", "childResourceOrSubscription" })
@XmlRootElement(name = "swr", namespace = "http://www.onem2m.org/xml/protocols")
public class Software extends MgmtResource implements Serializable {

	private static final long serialVersionUID = 1L;
	// required = true marks vr, swn, url and ins as mandatory in the generated schema. Nothing in
	// this class checks that they are set before marshalling.
	@XmlElement(name = "vr", required = true)
	protected String version;
	@XmlElement(name = "swn", required = true)
	protected String softwareName;
	// The anyURI schema type only affects the schema; the value stays a plain String, and nothing
	// here parses or checks it.
	@XmlElement(name = "url", required = true)
	@XmlSchemaType(name = "anyURI")
	protected String url;
	// The action flags are Boolean objects, so null means the element was absent. Code that
	// unboxes them, as in if (sw.isInstall()), throws NullPointerException when the flag is null.
	@XmlElement(name = "in")
	protected Boolean install;
	@XmlElement(name = "un")
	protected Boolean uninstall;
	@XmlElement(name = "ins", required = true)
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
	
	// Returns the wrapper unchanged, which may be null as well as true or false.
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

	// The list holds ChildResourceRef entries (ch) and Subscription entries (sub), told apart by
	// runtime class.
	public List<Serializable> getChildResourceOrSubscription() {
		if (childResourceOrSubscription == null) {
			childResourceOrSubscription = new ArrayList<Serializable>();
		}
		return this.childResourceOrSubscription;
	}
}
