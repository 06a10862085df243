/*
 * Holds one data instance: contentInfo and then content, in that output order, on top of the
 * fields of AnnounceableSubordinateResource.
 */
package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;contentInstance&gt; resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "contentInfo",
    "content"
})
@XmlRootElement(name = "cin", namespace = "http://www.onem2m.org/xml/protocols")
public class ContentInstance extends AnnounceableSubordinateResource implements Serializable {

    private static final long serialVersionUID = 1L;

    // cnf is optional; as M2MEncodingType describes, its text ends with ':' and an encoding code,
    // e.g. "text/plain:0" for plain content.
    @XmlElement(name = "cnf")
    protected String contentInfo;
    // Content is kept as text, so binary data has to be encoded, for example as base64, before
    // setContent.
    @XmlElement(name = "con", required = true)
    protected String content;

    public String getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(String value) {
        this.contentInfo = value;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

}
