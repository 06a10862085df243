/*
 * Carries a list of addresses as the whitespace-separated text of a single uril root element, so a
 * discovery answer can be written and read back.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A list of resource addresses (uril), the answer to a discovery.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "uril", namespace = "http://www.onem2m.org/xml/protocols")
public class URIList implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlValue
    @XmlList
    protected List<String> list;

    /**
     * Created on first call and returned live; there is no setter, so entries are added through
     * this list.
     */
    public List<String> getList() {
        if (list == null) {
            list = new ArrayList<String>();
        }
        return this.list;
    }

}
