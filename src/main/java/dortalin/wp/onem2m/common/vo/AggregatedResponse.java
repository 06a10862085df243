/*
 * Wraps several ResponsePrimitive objects under the root element agr, writing each as an rsp
 * element in the protocols namespace, in list order.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {"responsePrimitive"})
@XmlRootElement(name = "agr", namespace = "http://www.onem2m.org/xml/protocols")
public class AggregatedResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@XmlElement(name = "rsp", namespace = "http://www.onem2m.org/xml/protocols", required = true)
	protected List<ResponsePrimitive> responsePrimitive;

	// This is the only access to the list: it is created on first call and returned live, so
	// callers add responses to it directly.
	public List<ResponsePrimitive> getResponsePrimitive() {
		if (responsePrimitive == null) {
			responsePrimitive = new ArrayList<>();
        }
        return this.responsePrimitive;
	}

}
