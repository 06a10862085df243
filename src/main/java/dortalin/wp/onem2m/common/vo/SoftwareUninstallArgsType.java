/*
 * Carries the arguments for a software uninstall as softwareUninstallArgsType: UUID, version,
 * execution environment reference, and a list of extra AnyArgType arguments. JAXB writes them in
 * that order from the fields. The list is created when first requested.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 소프트웨어 제거 인자
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "softwareUninstallArgsType", namespace = "http://www.onem2m.org/xml/protocols", propOrder = { "uuid",
		"version", "executionEnvRef", "anyArg" })
public class SoftwareUninstallArgsType implements Serializable {

	private static final long serialVersionUID = 1L;
	// uuid, vr and eer are required in the schema, but this class does not enforce it.
	@XmlElement(name = "uuid", required = true)
	protected String uuid;
	@XmlElement(name = "vr", required = true)
	protected String version;
	@XmlElement(name = "eer", required = true)
	protected String executionEnvRef;
	@XmlElement(name = "any")
	protected List<AnyArgType> anyArg;

	public String getUUID() {
		return uuid;
	}

	public void setUUID(String value) {
		this.uuid = value;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String value) {
		this.version = value;
	}

	public String getExecutionEnvRef() {
		return executionEnvRef;
	}

	public void setExecutionEnvRef(String value) {
		this.executionEnvRef = value;
	}

	// Lazily creates the any list and returns it live, so additions appear in the marshalled
	// output.
	public List<AnyArgType> getAnyArg() {
		if (anyArg == null) {
			anyArg = new ArrayList<AnyArgType>();
		}
		return this.anyArg;
	}

}
