/*
 * Binds the announced content instance, element cinA; AnnouncedSubordinateResource lists it in
 * @XmlSeeAlso, so JAXB finds it when binding that base.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;cinA&gt; resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "cinA", namespace = "http://www.onem2m.org/xml/protocols")
public class ContentInstanceAnnc extends AnnouncedSubordinateResource implements Serializable {

    private static final long serialVersionUID = 1L;


}
