package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;mgmtCmd&gt; resource. Setting execEnable to true executes the command on its execTarget.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "description",
    "cmdType",
    "execReqArgs",
    "execEnable",
    "execTarget",
    "execMode",
    "childResourceOrExecInstanceOrSubscription"
})
@XmlRootElement(name = "mgc", namespace = "http://www.onem2m.org/xml/protocols")
public class MgmtCmd extends RegularResource implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "dc")
    protected String description;
    @XmlElement(name = "cmt", required = true)
    protected BigInteger cmdType;
    @XmlElement(name = "exra")
    protected ExecReqArgsListType execReqArgs;
    @XmlElement(name = "exe")
    protected Boolean execEnable;
    @XmlElement(name = "ext")
    protected String execTarget;
    @XmlElement(name = "exm")
    protected BigInteger execMode;
    @XmlElements({
        @XmlElement(name = "ch", type = ChildResourceRef.class),
        @XmlElement(name = "exin", namespace = "http://www.onem2m.org/xml/protocols", type = ExecInstance.class),
        @XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class)
    })
    protected List<Serializable> childResourceOrExecInstanceOrSubscription;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public BigInteger getCmdType() {
        return cmdType;
    }

    public void setCmdType(BigInteger value) {
        this.cmdType = value;
    }

    public ExecReqArgsListType getExecReqArgs() {
        return execReqArgs;
    }

    public void setExecReqArgs(ExecReqArgsListType value) {
        this.execReqArgs = value;
    }

    public Boolean getExecEnable() {
        return execEnable;
    }

    public void setExecEnable(Boolean value) {
        this.execEnable = value;
    }

    public String getExecTarget() {
        return execTarget;
    }

    public void setExecTarget(String value) {
        this.execTarget = value;
    }

    public BigInteger getExecMode() {
        return execMode;
    }

    public void setExecMode(BigInteger value) {
        this.execMode = value;
    }

    public List<Serializable> getChildResourceOrExecInstanceOrSubscription() {
        if (childResourceOrExecInstanceOrSubscription == null) {
            childResourceOrExecInstanceOrSubscription = new ArrayList<Serializable>();
        }
        return this.childResourceOrExecInstanceOrSubscription;
    }

}
