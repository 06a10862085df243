/*
 * Binds the announced container, element cntA, inheriting all content from AnnouncedResource and
 * declaring no fields of its own.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;cntA&gt; resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "cntA", namespace = "http://www.onem2m.org/xml/protocols")
public class ContainerAnnc extends AnnouncedResource implements Serializable {

    private static final long serialVersionUID = 1L;


}
