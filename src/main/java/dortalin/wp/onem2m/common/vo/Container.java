/*
 * Binds the container resource, element cnt, under AnnounceableResource; AE names it as the class
 * that its cnt child elements decode to.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;cnt&gt; resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "cnt", namespace = "http://www.onem2m.org/xml/protocols")
public class Container extends AnnounceableResource implements Serializable {

    private static final long serialVersionUID = 1L;


}
