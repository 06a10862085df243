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
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type definition for the mgmtObj: cmdhBuffer.
 * Internal serial version uid: 1.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "applicableEventCategory",
    "maxBufferSize",
    "storagePriority"
})
@XmlRootElement(name = "cmbf", namespace = "http://www.onem2m.org/xml/protocols")
public class CmdhBuffer extends MgmtResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Defines whether or not the Event Category
	 * is applicable for the command handling function.
	 * A list of applicable Event category string representations.
	 */
    @XmlList
    @XmlElement(name = "aec", required = true)
    protected List<String> applicableEventCategory;
    
    /**
     * Defines the maximum buffer size which 
     * this command handling function is able to store
     * (e.g. in Octets).
     */
    @XmlElement(name = "mbfs", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger maxBufferSize;
    
    /**
     * Storage Priority Value of Event Category
     * for this command handling function buffer.
     */
    @XmlElement(name = "sgp")
    protected Integer storagePriority;

    // The categories are written as one aec element with space-separated values, so a category
    // containing whitespace comes back split into several entries. Never returns null, and there
    // is no setter, so edit the returned list.
    public List<String> getApplicableEventCategory() {
        if (applicableEventCategory == null) {
            applicableEventCategory = new ArrayList<String>();
        }
        return this.applicableEventCategory;
    }
    
    public BigInteger getMaxBufferSize() {
        return maxBufferSize;
    }

    // Accepts any BigInteger. Nonnegativity is stated only in the schema type, and null leaves the
    // required mbfs unset.
    public void setMaxBufferSize(BigInteger value) {
        this.maxBufferSize = value;
    }

    public Integer getStoragePriority() {
        return storagePriority;
    }

    // Null means sgp is omitted from the XML.
    public void setStoragePriority(Integer value) {
        this.storagePriority = value;
    }
}
