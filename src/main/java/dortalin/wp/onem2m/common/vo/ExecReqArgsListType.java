package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The type 'execReqArgsListType' according to the XML schema definitions (namespace: http://www.onem2m.org/xml/protocols)
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "execReqArgsListType", namespace = "http://www.onem2m.org/xml/protocols", propOrder = { "anyArg", "reset", "reboot", "upload", "download", "softwareInstall", "softwareUpdate", "softwareUninstall" })
public class ExecReqArgsListType implements Serializable {

    // Elements are written grouped by property in propOrder order. All any entries come first,
    // then all rst, rbo, uld, dld, swin, swup and swun entries, whatever order the add methods
    // were called in.
    private final static long serialVersionUID = 1L;

    @XmlElement(name = "any")
    protected List<AnyArgType> anyArg;
    @XmlElement(name = "rst")
    protected List<ResetArgsType> reset;
    @XmlElement(name = "rbo")
    protected List<RebootArgsType> reboot;
    @XmlElement(name = "uld")
    protected List<UploadArgsType> upload;
    @XmlElement(name = "dld")
    protected List<DownloadArgsType> download;
    @XmlElement(name = "swin")
    protected List<SoftwareInstallArgsType> softwareInstall;
    @XmlElement(name = "swup")
    protected List<SoftwareUpdateArgsType> softwareUpdate;
    @XmlElement(name = "swun")
    protected List<SoftwareUninstallArgsType> softwareUninstall;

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
        // Only this getter creates its list on demand; the other getters here do not.
        if (anyArg == null) {
            anyArg = new ArrayList<AnyArgType>();
        }
        return this.anyArg;
    }

    // Unlike getAnyArg, this getter and the other non-any getters return null until the matching
    // add method has run, so callers must check for null. When non-null, the returned list is the
    // stored one.
    public List<ResetArgsType> getReset() {
        return reset;
    }

    // The list is created on the first add. A null argument is stored as a null element.
    public void addReset(ResetArgsType rst) {
        if (reset == null) {
            reset = new ArrayList<ResetArgsType>();
        }
        reset.add(rst);
    }

    public List<RebootArgsType> getReboot() {
        return reboot;
    }

    public void addReboot(RebootArgsType arg) {
        if (reboot == null) {
            reboot = new ArrayList<RebootArgsType>();
        }
        reboot.add(arg);
    }

    public List<UploadArgsType> getUpload() {
        return upload;
    }

    public void addUpload(UploadArgsType arg) {
        if (upload == null) {
            upload = new ArrayList<UploadArgsType>();
        }
        upload.add(arg);
    }

    public List<DownloadArgsType> getDownload() {
        return download;
    }

    public void addDownload(DownloadArgsType arg) {
        if (download == null) {
            download = new ArrayList<DownloadArgsType>();
        }
        download.add(arg);
    }

    public List<SoftwareInstallArgsType> getSoftwareInstall() {
        return softwareInstall;
    }

    public void addSoftwareInstall(SoftwareInstallArgsType arg) {
        if (softwareInstall == null) {
            softwareInstall = new ArrayList<SoftwareInstallArgsType>();
        }
        softwareInstall.add(arg);
    }

    public List<SoftwareUpdateArgsType> getSoftwareUpdate() {
        return softwareUpdate;
    }

    public void addSoftwareUpdate(SoftwareUpdateArgsType arg) {
        if (softwareUpdate == null) {
            softwareUpdate = new ArrayList<SoftwareUpdateArgsType>();
        }
        softwareUpdate.add(arg);
    }

    public List<SoftwareUninstallArgsType> getSoftwareUninstall() {
        return softwareUninstall;
    }

    public void addSoftwareUninstall(SoftwareUninstallArgsType arg) {
        if (softwareUninstall == null) {
            softwareUninstall = new ArrayList<SoftwareUninstallArgsType>();
        }
        softwareUninstall.add(arg);
    }
    
    // This reports only anyArg. A fresh object prints "null", and after a call to getAnyArg() with
    // nothing added it prints "[]", because the getter creates the list. Entries in the other
    // lists never appear.
    public String toString() {
    	String str = "null";
    	if (anyArg != null) {
    		str = anyArg.toString(); 
    	}
    	return str;
    }
}
