/*
 * Binds the remote CSE resource to the csr root element. It holds a CSE type code, the addresses
 * the CSE is reached at, and its CSE base, after the inherited announceable attributes.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;remoteCSE&gt; resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cseType",
    "pointOfAccess",
    "cseBase"
})
@XmlRootElement(name = "csr", namespace = "http://www.onem2m.org/xml/protocols")
public class RemoteCSE extends AnnounceableResource implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "cst")
    protected BigInteger cseType;
    // @XmlList writes all addresses as one poa element separated by whitespace, so an address
    // containing a space would come back as several entries.
    @XmlList
    @XmlElement(name = "poa")
    protected List<String> pointOfAccess;
    @XmlElement(name = "cb", required = true)
    protected String cseBase;

    public BigInteger getCseType() {
        return cseType;
    }

    public void setCseType(BigInteger value) {
        this.cseType = value;
    }

    // Created on first call and returned live; there is no setter, so callers add addresses to
    // this list and never get null.
    public List<String> getPointOfAccess() {
        if (pointOfAccess == null) {
            pointOfAccess = new ArrayList<String>();
        }
        return this.pointOfAccess;
    }

    // The getter name does not match the field name, but with field access JAXB binds the cseBase
    // field, so the name does not change the XML.
    public String getCSEBase() {
        return cseBase;
    }

    public void setCSEBase(String value) {
        this.cseBase = value;
    }

}
