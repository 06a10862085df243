/*
 * Binds the svsn resource to XML. It holds a node ID, a CSE ID, two space-separated string lists
 * and a mixed child and subscription list, on top of RegularResource. JAXB writes the fields in
 * the propOrder sequence. The scalar fields have plain accessors, and the lists are created on
 * first get and edited in place.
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
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 서비스구독노드
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "nodeID", "cseid", "deviceIdentifier", "ruleLinks",
		"childResourceOrSubscription" })
@XmlRootElement(name = "svsn", namespace = "http://www.onem2m.org/xml/protocols")
public class ServiceSubscribedNode extends RegularResource implements Serializable {

	private static final long serialVersionUID = 1L;
	// CollapsedStringAdapter trims the value and squeezes inner whitespace runs to single spaces
	// when reading, so "  node  01 " becomes "node 01". A node ID can therefore never keep
	// leading, trailing or doubled spaces.
	@XmlElement(name = "ni", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String nodeID;
	@XmlElement(name = "csi")
	protected String cseid;
	// Written as one di element whose identifiers are separated by spaces, so an identifier cannot
	// contain a space.
	@XmlList
	@XmlElement(name = "di")
	protected List<String> deviceIdentifier;
	@XmlList
	@XmlElement(name = "rlk")
	protected List<String> ruleLinks;
	@XmlElements({
			@XmlElement(name = "ch", type = ChildResourceRef.class),
			@XmlElement(name = "sub", namespace = "http://www.onem2m.org/xml/protocols", type = Subscription.class) })
	protected List<Serializable> childResourceOrSubscription;

	public String getNodeID() {
		return nodeID;
	}

	public void setNodeID(String value) {
		this.nodeID = value;
	}

	// Reads the field cseid, which JAXB binds to the csi element; the accessor names spell it
	// CSEID.
	public String getCSEID() {
		return cseid;
	}

	public void setCSEID(String value) {
		this.cseid = value;
	}

	public List<String> getDeviceIdentifier() {
		if (deviceIdentifier == null) {
			deviceIdentifier = new ArrayList<String>();
		}
		return this.deviceIdentifier;
	}

	public List<String> getRuleLinks() {
		if (ruleLinks == null) {
			ruleLinks = new ArrayList<String>();
		}
		return this.ruleLinks;
	}

	// Entries are ChildResourceRef (ch) or Subscription (sub), and the element name is chosen by
	// class on marshal.
	public List<Serializable> getChildResourceOrSubscription() {
		if (childResourceOrSubscription == null) {
			childResourceOrSubscription = new ArrayList<Serializable>();
		}
		return this.childResourceOrSubscription;
	}

}
