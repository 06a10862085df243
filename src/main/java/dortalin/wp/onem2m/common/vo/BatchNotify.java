/*
 * Pairs a count with a duration as the XML type batchNotify, written as num then dur. It has no
 * root element annotation, so it is written inside an enclosing element.
 */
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
@XmlType(name = "batchNotify", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "number",
    "duration"
})
public class BatchNotify implements Serializable {

	private static final long serialVersionUID = 1L;

	// The nonNegativeInteger schema type declares the range for the schema only; setNumber stores
	// any BigInteger, including a negative value or null.
	@XmlElement(name = "num", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger number;
	
	// javax.xml.datatype.Duration marshals as an xs:duration string, so five minutes appears as
	// PT5M.
	@XmlElement(name = "dur", required = true)
    protected Duration duration;

	public BigInteger getNumber() {
		return number;
	}

	public void setNumber(BigInteger number) {
		this.number = number;
	}

	public Duration getDuration() {
		return duration;
	}

	public void setDuration(Duration value) {
		this.duration = value;
	}
	
	
}
