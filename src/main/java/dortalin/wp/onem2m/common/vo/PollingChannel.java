package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The type is anonymous and only reachable through the pch root element. JAXB writes the inherited
 * RegularResource elements before pcu.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"pollingChannelURI"
})
@XmlRootElement(name = "pch", namespace = "http://www.onem2m.org/xml/protocols")
public class PollingChannel extends RegularResource implements Serializable {
	private static final long serialVersionUID = 1L;
	// required affects only the schema. The setter accepts null, and no check confirms the value
	// is a URI.
	@XmlElement(name = "pcu", required = true)
	@XmlSchemaType(name = "anyURI")
	protected String pollingChannelURI;
	
	
	/**
	 * Gets the value of the pollingChannelURI property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 */
	public String getPollingChannelURI() {
		return pollingChannelURI;
	}
	
	/**
	 * Sets the value of the pollingChannelURI property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 */
	public void setPollingChannelURI(String value) {
		this.pollingChannelURI = value;
	}
	
}
