/*
 * Binds the node resource to the nod root element, adding a single node identifier written as ni
 * after the inherited announceable attributes.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;node&gt; resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "nodeID"
})
@XmlRootElement(name = "nod", namespace = "http://www.onem2m.org/xml/protocols")
public class Node extends AnnounceableResource implements Serializable {

    private static final long serialVersionUID = 1L;

    // The setter accepts null and empty strings; ApplicationEntityImpl rejects both when a node is
    // configured, as its test shows.
    @XmlElement(name = "ni", required = true)
    protected String nodeID;

    public String getNodeID() {
        return nodeID;
    }

    public void setNodeID(String value) {
        this.nodeID = value;
    }

}
