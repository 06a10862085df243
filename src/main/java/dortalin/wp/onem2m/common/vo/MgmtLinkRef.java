/*
 * A named JAXB type with no root element, so it only appears nested inside another element. It has
 * no fields, so it marshals as an empty element.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Reference to a linked mgmtObj.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mgmtLinkRef", namespace = "http://www.onem2m.org/xml/protocols")
public class MgmtLinkRef implements Serializable {

    private static final long serialVersionUID = 1L;


}
