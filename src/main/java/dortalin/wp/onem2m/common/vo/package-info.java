/**
 * Sets the package's XML namespace and binds the prefix m2m to it.
 */
@XmlSchema(namespace = "http://www.onem2m.org/xml/protocols", xmlns = @XmlNs(prefix = "m2m", namespaceURI = "http://www.onem2m.org/xml/protocols"))
package dortalin.wp.onem2m.common.vo;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlSchema;
