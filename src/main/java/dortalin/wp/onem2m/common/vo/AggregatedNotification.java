/*
 * Wraps a list of Notification objects under the root element agn, and each one is written as its
 * own sgn element in list order.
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
@XmlType(name = "", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {"notification"})
@XmlRootElement(name = "agn", namespace = "http://www.onem2m.org/xml/protocols")
public class AggregatedNotification implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@XmlElement(name = "sgn")
    protected List<Notification> notification;

	// Creates an empty list on first call instead of returning null, so an object with no
	// notifications marshals as an agn element with no sgn children.
	public List<Notification> getNotification() {
		if(notification == null) {
			notification = new ArrayList<>();
		}
		return this.notification;
	}
	
	

}
