package dortalin.wp.onem2m.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This data type represents the management object cmdh event category default
 * parameter values.
 * Internal serial version uid: 1.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "applicableEventCategory",
    "defaultRequestExpTime",
    "defaultResultExpTime",
    "defaultOpExecTime",
    "defaultRespPersistence",
    "defaultDelAggregation"
})
@XmlRootElement(name = "cmpv", namespace = "http://www.onem2m.org/xml/protocols")
public class CmdhEcDefParamValues extends MgmtResource implements Serializable
{
	private static final long serialVersionUID = 1L;
	
    /**
	 * Event Category, to which those default parameter values
	 * apply to. Those values shall be used if the originator
	 * does not provide them explicitly (e.g., on a selective basis).
	 * This attribute is represented as a list of event categories.
	 * The event category STANDARD indicates that any request
	 * (where applicable) can be processed with a customized
	 * execution time period if accepted by Infrastructure Node
	 * operators, based on statically provisioned
	 * SLAs. Otherwise the remote CSE shall explicitly specifies
	 * this value in every request that needs to be processed with
	 * a non-default execution time period (not recommended).
	 */
    @XmlList
    @XmlElement(name = "aec", required = true)
    protected List<String> applicableEventCategory;
    
    /**
     * Default Request Expiration Time (i.e., the default time
     * period, expressed in seconds, see Request attribute reqExp).
     * The default request expiration time should be more than
     * the default operation execution time. Otherwise the feasibility
     * checks generate constantly error notifications (as no normal 
     * notification could be delivered within one interval).
     */
    @XmlElement(name = "dqet")
    protected Long defaultRequestExpTime;
    
	/**
	 * Default Result Expiration Time (i.e., the Default time
	 * period between the request message creation and the
	 * result message delivery expressed in seconds, see Request
	 * attribute rset). The default result expiration time should be
	 * more than the default operation execution time. Otherwise
	 * the feasibility checks generate constantly error notifications
	 * (as no normal notification could be delivered within one interval).
	 */
    @XmlElement(name = "dset")
    protected Long defaultResultExpTime;
    
    /**
     * Default Operation Execution Time (i.e., the default early delivery
     * time expressed in seconds, see Request attribute oet).
     */
    @XmlElement(name = "doet")
    protected Long defaultOpExecTime;
    
    /**
     * Default Operation Result Persistence Time (i.e., the round-trip
     * delivery time expressed in seconds, see Request attribute rp).
     */
    @XmlElement(name = "drp")
    protected Long defaultRespPersistence;
    
    /**
     * Default Delivery Aggregation (i.e., an indication whether
     * notifications for performing an operation at a Receiver CSE
     * may be aggregated with other notifications to the same
     * Receiver CSE and on the same event category over an configurable
     * aggregation time). Aggregation of multiple operations to the
     * same Event Category with the same execution time shall be
     * performed on a best effort base, in order to minimize the overall
     * network traffic, leading to reduced operating costs (e.g., based on
     * traffic metering).
     */
    @XmlElement(name = "dda")
    protected Boolean defaultDelAggregation;

    // Written as one space-separated aec element, so entries must not contain whitespace. Never
    // null, and there is no setter, so edit the returned list.
    public List<String> getApplicableEventCategory() {
        if (applicableEventCategory == null) {
            applicableEventCategory = new ArrayList<String>();
        }
        return this.applicableEventCategory;
    }


    // Null when dqet was absent. Callers must handle that before comparing times.
    public Long getDefaultRequestExpTime() {
        return defaultRequestExpTime;
    }


    // Value is in seconds. Nothing here compares it with defaultOpExecTime: dqet 10 with doet 30
    // is stored as given, although the field comment wants dqet above doet.
    public void setDefaultRequestExpTime(Long value) {
        this.defaultRequestExpTime = value;
    }


    public Long getDefaultResultExpTime() {
        return defaultResultExpTime;
    }


    // Also in seconds and also unchecked against doet. For example, dset 60 and doet 30 keeps the
    // 30-second margin the field comment expects.
    public void setDefaultResultExpTime(Long value) {
        this.defaultResultExpTime = value;
    }


    public Long getDefaultOpExecTime() {
        return defaultOpExecTime;
    }

    // Value is in seconds. Null means doet is left out, and this object supplies no default for
    // it.
    public void setDefaultOpExecTime(Long value) {
        this.defaultOpExecTime = value;
    }

    public Long getDefaultRespPersistence() {
        return defaultRespPersistence;
    }

    // Value is in seconds. Long allows values beyond the int range, and null omits drp.
    public void setDefaultRespPersistence(Long value) {
        this.defaultRespPersistence = value;
    }

    // Returns the wrapper, so null (dda absent) stays distinct from false. Unboxing it directly
    // throws NullPointerException.
    public Boolean isDefaultDelAggregation() {
        return defaultDelAggregation;
    }

    public void setDefaultDelAggregation(Boolean value) {
        this.defaultDelAggregation = value;
    }
}
