/*
 * Binds an application entity resource for JAXB under AnnounceableResource: FIELD access maps each
 * field to its short element name, propOrder fixes the output order, and both lists are created
 * lazily by their getters, which return them live so callers fill them in place.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;AE&gt; resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "appName",
    "appID",
    "aeid",
    "pointOfAccess",
    "nodeLink",
    "requestReachability",
    "childResourceOrContainerOrGroup"
})
@XmlRootElement(name = "ae", namespace = "http://www.onem2m.org/xml/protocols")
public class AE extends AnnounceableResource implements Serializable {

    private static final long serialVersionUID = 1L;

    // apn and nl carry no required flag and may be absent; api and aei are marked required, which
    // JAXB uses for the generated schema and does not check on output.
    @XmlElement(name = "apn")
    protected String appName;
    @XmlElement(name = "api", required = true)
    protected String appID;
    @XmlElement(name = "aei", required = true)
    protected String aeid;
    // @XmlList writes all addresses as one space-separated poa element, so an address containing a
    // space splits in two when read back.
    @XmlList
    @XmlElement(name = "poa")
    protected List<String> pointOfAccess;
    @XmlElement(name = "nl")
    protected String nodeLink;
    @XmlElement(name = "rr")
    protected Boolean requestReachability;
    // Children of four kinds share one list in document order; the element name (ch, cnt, grp,
    // sub) picks the class, and no other class has a mapping here.
    @XmlElements({
        @XmlElement(name = "ch", type = ChildResourceRef.class),
        @XmlElement(name = "cnt", namespace = "http://www.onem2m.org/xml/protocols", type = Container.class),
        @XmlElement(name = "grp", namespace = "http://www.onem2m.org/xml/protocols", type = Group.class),
        @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class)
    })
    protected List<Serializable> childResourceOrContainerOrGroup;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String value) {
        this.appName = value;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String value) {
        this.appID = value;
    }

    public String getAEID() {
        return aeid;
    }

    public void setAEID(String value) {
        this.aeid = value;
    }

    public List<String> getPointOfAccess() {
        if (pointOfAccess == null) {
            pointOfAccess = new ArrayList<String>();
        }
        return this.pointOfAccess;
    }

    // Appends after any existing entries, so two calls with the same list duplicate them; a null
    // argument throws.
    public void addAllPointOfAccess(List<String> allPointOfAccess) {
        getPointOfAccess().addAll(allPointOfAccess);
    }

    public String getNodeLink() {
        return nodeLink;
    }

    public void setNodeLink(String value) {
        this.nodeLink = value;
    }

    // A Boolean so that null can mean rr is left out, which is different from false.
    public Boolean getRequestReachability() {
        return requestReachability;
    }

    public void setRequestReachability(Boolean value) {
        this.requestReachability = value;
    }

    public List<Serializable> getChildResourceOrContainerOrGroup() {
        if (childResourceOrContainerOrGroup == null) {
            childResourceOrContainerOrGroup = new ArrayList<Serializable>();
        }
        return this.childResourceOrContainerOrGroup;
    }

}
