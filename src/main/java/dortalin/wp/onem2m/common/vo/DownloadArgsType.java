package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The type 'downloadArgsType' according to the XML schema definitions (namespace: http://www.onem2m.org/xml/protocols)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "downloadArgsType", namespace = "http://www.onem2m.org/xml/protocols", propOrder = { "fileType", "url", "username", "password", "filesize", "targetFile", "delaySeconds", "successURL", "startTime", "completeTime", "anyArg" })
public class DownloadArgsType implements Serializable {

    // JAXB binds the fields directly, so element names and order come from the field annotations
    // and propOrder, never from the getters. propOrder names Java fields, not XML names, so
    // renaming a field means renaming it there too. The UID stays 1L, so a stream written before a
    // field was added or removed still deserializes, with the new field left null.
    private final static long serialVersionUID = 1L;

    // Every element here is marked required, but that only shapes a generated schema and schema
    // validation. Nothing in this class stops a setter from storing null.
    @XmlElement(name = "ftyp", required = true)
    protected String fileType;
    // anyURI is kept as a plain String; nothing here parses or checks it.
    @XmlElement(name = "url", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String url;
    @XmlElement(name = "unm", required = true)
    protected String username;
    @XmlElement(name = "pwd", required = true)
    protected String password;
    // positiveInteger is not checked when a value is set. Zero, a negative number or null can be
    // stored; only a marshaller or unmarshaller validating against a schema would reject it. The
    // same holds for delaySeconds.
    @XmlElement(name = "fsi", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger filesize;
    @XmlElement(name = "tgf", required = true)
    protected String targetFile;
    @XmlElement(name = "dss", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger delaySeconds;
    @XmlElement(name = "surl", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String successURL;
    @XmlElement(name = "stt", required = true)
    protected String startTime;
    @XmlElement(name = "cpt", required = true)
    protected String completeTime;
    @XmlElement(name = "any")
    protected List<AnyArgType> anyArg;

    /**
     * Gets the value of the fileType property.
     *
     * @return Possible object is {@link String }
     */
    public String getFileType() {
        return fileType;
    }

    /**
     * Sets the value of the fileType property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFileType(String value) {
        this.fileType = value;
    }

    /**
     * Gets the value of the url property.
     *
     * @return Possible object is {@link String }
     */
    public String getURL() {
        // This is named getURL rather than getUrl. With field access the XML name still comes from
        // the field, so renaming the accessor does not change the document.
        return url;
    }

    /**
     * Sets the value of the url property.
     *
     * @param value allowed object is {@link String }
     */
    public void setURL(String value) {
        this.url = value;
    }

    /**
     * Gets the value of the username property.
     *
     * @return Possible object is {@link String }
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of the username property.
     *
     * @param value allowed object is {@link String }
     */
    public void setUsername(String value) {
        this.username = value;
    }

    /**
     * Gets the value of the password property.
     *
     * @return Possible object is {@link String }
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     *
     * @param value allowed object is {@link String }
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the filesize property.
     *
     * @return Possible object is {@link BigInteger }
     */
    public BigInteger getFilesize() {
        return filesize;
    }

    /**
     * Sets the value of the filesize property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setFilesize(BigInteger value) {
        this.filesize = value;
    }

    /**
     * Gets the value of the targetFile property.
     *
     * @return Possible object is {@link String }
     */
    public String getTargetFile() {
        return targetFile;
    }

    /**
     * Sets the value of the targetFile property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTargetFile(String value) {
        this.targetFile = value;
    }

    /**
     * Gets the value of the delaySeconds property.
     *
     * @return Possible object is {@link BigInteger }
     */
    public BigInteger getDelaySeconds() {
        return delaySeconds;
    }

    /**
     * Sets the value of the delaySeconds property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setDelaySeconds(BigInteger value) {
        this.delaySeconds = value;
    }

    /**
     * Gets the value of the successURL property.
     *
     * @return Possible object is {@link String }
     */
    public String getSuccessURL() {
        return successURL;
    }

    /**
     * Sets the value of the successURL property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSuccessURL(String value) {
        this.successURL = value;
    }

    /**
     * Gets the value of the startTime property.
     *
     * @return Possible object is {@link String }
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * Sets the value of the startTime property.
     *
     * @param value allowed object is {@link String }
     */
    public void setStartTime(String value) {
        this.startTime = value;
    }

    /**
     * Gets the value of the completeTime property.
     *
     * @return Possible object is {@link String }
     */
    public String getCompleteTime() {
        return completeTime;
    }

    /**
     * Sets the value of the completeTime property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCompleteTime(String value) {
        this.completeTime = value;
    }

    /**
     * Gets the value of the anyArg property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the anyArg property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getAnyArg().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link AnyArgType }
     *
     */
    public List<AnyArgType> getAnyArg() {
        // The list is created on first call, so callers never get null. An unmarshalled object
        // with no any elements keeps a null field until this runs. Calling it before Java
        // serialization turns that null into an empty list in the stream.
        if (anyArg == null) {
            anyArg = new ArrayList<AnyArgType>();
        }
        return this.anyArg;
    }

}
