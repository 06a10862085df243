/*
 * Carries the arguments for a software install as the softwareInstallArgsType XML type: package
 * URL, UUID, credentials and execution environment reference, in that order. It also holds an open
 * list of extra AnyArgType arguments. JAXB binds the fields directly, the strings have getters and
 * setters, and the extra list is created on first get.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 소프트웨어 설치 인자
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "softwareInstallArgsType", namespace = "http://www.onem2m.org/xml/protocols", propOrder = { "url",
		"uuid", "username", "password", "executionEnvRef", "anyArg" })
public class SoftwareInstallArgsType implements Serializable {

	private static final long serialVersionUID = 1L;
	// Stored as a String; anyURI only shapes the schema, and the value is not validated here.
	@XmlElement(name = "url", required = true)
	@XmlSchemaType(name = "anyURI")
	protected String url;
	@XmlElement(name = "uuid", required = true)
	protected String uuid;
	@XmlElement(name = "unm", required = true)
	protected String username;
	// The password travels as the pwd element text exactly as set.
	@XmlElement(name = "pwd", required = true)
	protected String password;
	@XmlElement(name = "eer", required = true)
	protected String executionEnvRef;
	// Zero or more any elements, one per AnyArgType, in list order.
	@XmlElement(name = "any")
	protected List<AnyArgType> anyArg;

	public String getURL() {
		return url;
	}

	public void setURL(String value) {
		this.url = value;
	}

	public String getUUID() {
		return uuid;
	}

	public void setUUID(String value) {
		this.uuid = value;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String value) {
		this.username = value;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String value) {
		this.password = value;
	}
	
	public String getExecutionEnvRef() {
		return executionEnvRef;
	}

	public void setExecutionEnvRef(String value) {
		this.executionEnvRef = value;
	}

	// Never returns null. Callers add extra arguments to the returned list directly because there
	// is no setter.
	public List<AnyArgType> getAnyArg() {
		if (anyArg == null) {
			anyArg = new ArrayList<AnyArgType>();
		}
		return this.anyArg;
	}

}
