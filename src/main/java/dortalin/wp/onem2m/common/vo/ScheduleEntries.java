/*
 * Keeps a list of schedule entry strings, one sce element per string, in the oneM2M protocols
 * namespace. JAXB reads and writes the field directly, and there is no setter, so callers fill the
 * list through the getter.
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
 * 스케쥴레코드 시간항목을 string으로 저장하는 List 타입
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "scheduleEntries", namespace = "http://www.onem2m.org/xml/protocols", propOrder = { "scheduleEntry" })
public class ScheduleEntries implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "sce", required = true)
	protected List<String> scheduleEntry;

	// Creates an empty list on first call, so it never returns null. It returns the live list, so
	// anything added to it is marshalled.
	public List<String> getScheduleEntry() {
		if (scheduleEntry == null) {
			scheduleEntry = new ArrayList<String>();
		}
		return this.scheduleEntry;
	}

}
