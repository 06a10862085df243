/*
 * Carries the arguments for a software update as softwareUpdateArgsType: UUID, version, URL,
 * credentials and execution environment reference, plus an open list of extra AnyArgType
 * arguments. JAXB writes the fields directly in that propOrder. Each string has a getter and
 * setter, and the extra list is built on first get.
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
 * 소프트웨어 업데이트 인자
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "softwareUpdateArgsType", namespace = "http://www.onem2m.org/xml/protocols", propOrder = { "uuid",
		"version", "url", "username", "password", "executionEnvRef", "anyArg" })
public class SoftwareUpdateArgsType implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "uuid", required = true)
	protected String uuid;
	@XmlElement(name = "vr", required = true)
	protected String version;
	// The anyURI type appears only in the schema; any String is accepted and marshalled as given.
	@XmlElement(name = "url", required = true)
	@XmlSchemaType(name = "anyURI")
	protected String url;
	// unm and pwd are marked required, so the schema demands both even when the URL needs no
	// login.
	@XmlElement(name = "unm", required = true)
	protected String username;
	@XmlElement(name = "pwd", required = true)
	protected String password;
	@XmlElement(name = "eer", required = true)
	protected String executionEnvRef;
	// Each entry becomes one any element, in list order.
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
	
	public String getURL() {
		return url;
	}

	public void setURL(String value) {
		this.url = value;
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

	// Returns the live list, creating it when null, so callers never need a null check.
	public List<AnyArgType> getAnyArg() {
		if (anyArg == null) {
			anyArg = new ArrayList<AnyArgType>();
		}
		return this.anyArg;
	}

}
