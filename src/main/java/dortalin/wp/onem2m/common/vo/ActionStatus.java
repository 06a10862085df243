/*
 * Pairs an action with its status as the XML type actionStatus, written as acn then sus. It has no
 * root element annotation, so it is written nested inside another element.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "actionStatus", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "action",
    "status"
})
public class ActionStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	// Stored as a plain String; the anyURI schema type only shapes the schema, and the setter does
	// not check the value.
	@XmlSchemaType(name = "anyURI")
    @XmlElement(name = "acn")
    protected String action;
	
	@XmlElement(name = "sus")
	protected BigInteger status;

	public String getAction() {
		return action;
	}

	public void setAction(String value) {
		this.action = value;
	}

	public BigInteger getStatus() {
		return status;
	}

	public void setStatus(BigInteger value) {
		this.status = value;
	}
	
	

}
