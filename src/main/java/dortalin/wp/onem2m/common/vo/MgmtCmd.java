/*
 * Binds the management command resource to the mgc root element: a command type, optional
 * arguments, an execution switch, a target address and a mode. JAXB writes these after the
 * elements inherited from RegularResource, in the order propOrder gives. The setters store values
 * as given and check nothing. The binding tests read cmt, exra and ext back from both JSON and
 * XML.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;mgmtCmd&gt; resource. Setting execEnable to true executes the command on its execTarget.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cmdType",
    "execReqArgs",
    "execEnable",
    "execTarget",
    "execMode"
})
@XmlRootElement(name = "mgc", namespace = "http://www.onem2m.org/xml/protocols")
public class MgmtCmd extends RegularResource implements Serializable {

    private static final long serialVersionUID = 1L;

    // cmt is required only in the schema; setCmdType accepts null, so the sender must fill it.
    @XmlElement(name = "cmt", required = true)
    protected BigInteger cmdType;
    @XmlElement(name = "exra")
    protected ExecReqArgsListType execReqArgs;
    // A Boolean rather than a boolean, so an unset value stays null and is not written, instead of
    // being sent as false.
    @XmlElement(name = "exe")
    protected Boolean execEnable;
    @XmlElement(name = "ext")
    protected String execTarget;
    // Kept as BigInteger like cmt, so any integer the schema allows fits without overflow; nothing
    // checks its range.
    @XmlElement(name = "exm")
    protected BigInteger execMode;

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

}
