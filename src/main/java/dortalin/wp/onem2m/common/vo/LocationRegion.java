/*
 * A JAXB type that holds a location region as a list of country codes and a list of doubles, each
 * written as one whitespace-separated list element. Unlike the resource classes, the getters here
 * do not create their lists, so each returns null until the matching add method is first called.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "locationRegion", namespace = "http://www.onem2m.org/xml/protocols", propOrder = { "countryCode", "circRegion" })
public class LocationRegion implements Serializable {
	private static final long serialVersionUID = 1L;

	// All codes share one accc element, so a code containing whitespace comes back as separate
	// entries.
	@XmlList
	@XmlElement(name = "accc")
	protected List<String> countryCode;

	@XmlList
	@XmlElement(name = "accr", type = Double.class)
	protected List<Double> circRegion;

	public List<String> getCountryCode() {
		return this.countryCode;
	}

	// Creates the list on first use and then appends to it, so repeated values are kept as
	// duplicates.
	public void addCountryCode(String value) {
		if (this.countryCode == null) {
			this.countryCode = new ArrayList<String>();
		}
		this.countryCode.add(value);
	}

	public List<Double> getCircRegion() {
		return this.circRegion;
	}

	public void addCircRegion(Double value) {
		if (this.circRegion == null) {
			this.circRegion = new ArrayList<Double>();
		}
		this.circRegion.add(value);
	}
}
