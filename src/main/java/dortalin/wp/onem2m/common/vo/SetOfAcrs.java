/*
 * Groups the access control rules of a policy under the named setOfAcrs type, writing one acr
 * element per rule in list order.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The access control rules of a policy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setOfAcrs", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "accessControlRule"
})
public class SetOfAcrs implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "acr")
    protected List<AccessControlRule> accessControlRule;

    // There is no setter: the list is created on first call and returned live, so callers add
    // rules to it directly and never get null.
    public List<AccessControlRule> getAccessControlRule() {
        if (accessControlRule == null) {
            accessControlRule = new ArrayList<AccessControlRule>();
        }
        return this.accessControlRule;
    }

}
