/*
 * A named JAXB type with no root element and no fields, so it only appears nested, as an empty
 * element.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Arguments of an upload command.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uploadArgsType", namespace = "http://www.onem2m.org/xml/protocols")
public class UploadArgsType implements Serializable {

    private static final long serialVersionUID = 1L;


}
