package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rateLimit", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
	"maxNrOfNotify",
	"timeWindow"
})
public class RateLimit implements Serializable {
	private static final long serialVersionUID = 1L;
	
	// nonNegativeInteger is a schema hint only. The setter accepts negative values and null, so
	// any range check belongs to callers.
	@XmlElement(name = "mnn")
	@XmlSchemaType(name = "nonNegativeInteger")
	protected BigInteger maxNrOfNotify;
	// This is an xs:duration, for example "PT30S" for thirty seconds. Null means the tww element
	// is omitted.
	@XmlElement(name = "tww")
	protected Duration timeWindow;

	/**
	 * Gets the value of the maxNrOfNotify property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 */
	public BigInteger getMaxNrOfNotify() {
		return maxNrOfNotify;
	}

	/**
	 * Sets the value of the maxNrOfNotify property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 */
	public void setMaxNrOfNotify(BigInteger value) {
		this.maxNrOfNotify = value;
	}

	/**
	 * Gets the value of the timeWindow property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Duration }
	 */
	public Duration getTimeWindow() {
		return timeWindow;
	}

	/**
	 * Sets the value of the timeWindow property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Duration }
	 */
	public void setTimeWindow(Duration value) {
		this.timeWindow = value;
	}

}
