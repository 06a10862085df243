package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for resource complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="resource">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ty" type="{http://www.onem2m.org/xml/protocols}resourceType"/>
 *         &lt;element name="ri" type="{http://www.onem2m.org/xml/protocols}resourceID"/>
 *         &lt;element name="pi" type="{http://www.onem2m.org/xml/protocols}resourceID"/>
 *         &lt;element name="ct" type="{http://www.onem2m.org/xml/protocols}timestamp"/>
 *         &lt;element name="lt" type="{http://www.onem2m.org/xml/protocols}timestamp"/>
 *         &lt;element name="lbl" type="{http://www.onem2m.org/xml/protocols}listOfLabels" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="rn" use="required" type="{http://www.onem2m.org/xml/protocols}resourceName" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resource", namespace = "http://www.onem2m.org/xml/protocols", propOrder = {
    "resourceType",
    "resourceID",
    "parentID",
    "creationTime",
    "lastModifiedTime",
    "labels"
})
@XmlSeeAlso({
    // Lists these subclasses so a JAXB context built from Resource can also handle them.
    CSEBase.class,
    AnnounceableSubordinateResource.class,
    AnnouncedResource.class,
    RegularResource.class,
    AnnouncedSubordinateResource.class
})
public class Resource
    implements Serializable
{

	// Java serialization checks this fixed value. Changing fields while keeping it at 1L lets
	// older serialized forms still load, with missing fields left at their defaults.
	private static final long serialVersionUID = 1L;

	// The elements are written in propOrder: ty, ri, pi, ct, lt, lbl. rn is an XML attribute, so
	// it is not part of that order.
	@XmlElement(name = "ty", required = true)
    protected BigInteger resourceType;
    @XmlElement(name = "ri", required = true)
    protected String resourceID;
    @XmlElement(name = "pi", required = true)
    protected String parentID;
    @XmlElement(name = "ct", required = true)
    protected String creationTime;
    @XmlElement(name = "lt", required = true)
    protected String lastModifiedTime;
    // The labels go into a single space-separated lbl element. For example, "a b" as one label
    // reads back as two labels, "a" and "b".
    @XmlList
    @XmlElement(name = "lbl")
    protected List<String> labels;
    // CollapsedStringAdapter trims rn on unmarshal and collapses runs of whitespace inside it. For
    // example, "  my   res " becomes "my res".
    @XmlAttribute(name = "rn", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String resourceName;
    
    // Transient for JAXB: this map is never written to or read from XML. It survives only in
    // memory and through Java serialization.
    @XmlTransient 
    private Map<String, String> linkOfAnnc;
    
    /**
     * Gets the value of the resourceType property.
     */
    public BigInteger getResourceType() {
        return resourceType;
    }

    /**
     * Sets the value of the resourceType property.
     */
    public void setResourceType(BigInteger value) {
        this.resourceType = value;
    }

    /**
     * Gets the value of the resourceID property.
     */
    public String getResourceID() {
        return resourceID;
    }

    /**
     * Sets the value of the resourceID property.
     */
    public void setResourceID(String value) {
        this.resourceID = value;
    }

    /**
     * Gets the value of the parentID property.
     */
    public String getParentID() {
        return parentID;
    }

    /**
     * Sets the value of the parentID property.
     */
    public void setParentID(String value) {
        this.parentID = value;
    }

    /**
     * Gets the value of the creationTime property.
     */
    public String getCreationTime() {
        return creationTime;
    }

    /**
     * Sets the value of the creationTime property.
     */
    public void setCreationTime(String value) {
        this.creationTime = value;
    }

    /**
     * Gets the value of the lastModifiedTime property.
     */
    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    /**
     * Sets the value of the lastModifiedTime property.
     */
    public void setLastModifiedTime(String value) {
        this.lastModifiedTime = value;
    }

    /**
     * Gets the value of the labels property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     */
    public List<String> getLabels() {
        // Returns null until a label is added or lbl is unmarshalled.
        return this.labels;
    }
    // Creates the list on first use. Null and duplicate labels are appended as given.
    public void addLabel(String label) {
    	if(labels == null) {
    		labels = new ArrayList<String>();
    	}
        this.labels.add(label);
    }
    // A null argument makes addAll throw NullPointerException, after the empty list has already
    // been created.
    public void addAllLabel(List<String> allLabel) {
    	if(labels == null) {
    		labels = new ArrayList<String>();
    	}
        this.labels.addAll(allLabel);
    }

    /**
     * Gets the value of the resourceName property.
     */
    public String getResourceName() {
        return resourceName;
    }

    /**
     * Sets the value of the resourceName property.
     */
    public void setResourceName(String value) {
        this.resourceName = value;
    }

    
    // Replaces any earlier link stored for the same anncTo. HashMap also accepts a null key here.
    public void addLinkOfAnnc(String anncTo, String anncLink) {
		if(linkOfAnnc == null) {
			linkOfAnnc = new HashMap<String, String>();
		}
		linkOfAnnc.put(anncTo, anncLink);
	}
	
	// Returns null in three cases: anncTo is null, no link was ever added, or none is stored for
	// that key. A link stored under a null key therefore cannot be read back through this method.
	public String getLinkOfAnnc(String anncTo) {
		String anncLink = null;
		if(anncTo != null) {
			if(linkOfAnnc != null) {
				anncLink = linkOfAnnc.get(anncTo);
			}
		}
		
		return anncLink;
	}
	
	// Does nothing when anncTo is null or when no link has been added yet.
	public void removeLinkOfAnnc(String anncTo) {
		if(anncTo != null && linkOfAnnc != null) {
			linkOfAnnc.remove(anncTo);
		}
	}
}
