/*
 * Wraps many request primitives under one agrq root so they travel as a single document.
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

/**
 * A list of request primitives.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "requestPrimitive"
})
@XmlRootElement(name = "agrq", namespace = "http://www.onem2m.org/xml/protocols")
public class AggregatedRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    // Each primitive is written as an rqp element in list order; the getter creates the list on
    // first use and returns it live, so primitives are added through it, and an empty list writes
    // no rqp element.
    @XmlElement(name = "rqp")
    protected List<RequestPrimitive> requestPrimitive;

    public List<RequestPrimitive> getRequestPrimitive() {
        if (requestPrimitive == null) {
            requestPrimitive = new ArrayList<RequestPrimitive>();
        }
        return this.requestPrimitive;
    }

}
