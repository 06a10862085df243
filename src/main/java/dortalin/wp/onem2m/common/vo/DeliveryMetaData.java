/*
 * Holds the tcop flag and the tcin values as a named type in the protocols namespace. With no root
 * element annotation, it is marshalled as content nested in another element, or on its own only
 * when wrapped in a JAXBElement.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlType;

/**
 * Expanded request and response message attributes metadata tracing option - tcop
 * and tracing information - tcin of the DeliveryMetaData data type.
 * Internal serial version uid: 1.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deliveryMetaData", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "tracingOption",
    "tracingInfo"
})
public class DeliveryMetaData implements Serializable
{
	private static final long serialVersionUID = 1L;
	
    @XmlElement(name = "tcop")
    protected Boolean tracingOption;
    // With XmlList, all values go into one tcin element separated by spaces, so ["a","b"] becomes
    // a b; a value that itself contains whitespace reads back as several items.
    @XmlList
    @XmlElement(name = "tcin")
    protected List<String> tracingInfo;

    // Returns the Boolean wrapper, which is null when tcop was absent, so unboxing it in a
    // condition throws NullPointerException.
    public Boolean isTracingOption() {
        return tracingOption;
    }

    public void setTracingOption(Boolean value) {
        this.tracingOption = value;
    }

    public List<String> getTracingInfo() {
        if (tracingInfo == null) {
            tracingInfo = new ArrayList<String>();
        }
        return this.tracingInfo;
    }
}
