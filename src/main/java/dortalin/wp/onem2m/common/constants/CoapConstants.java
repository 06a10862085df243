/*
 * Holds fixed values for the CoAP binding: the two content-format media-type strings, a run of
 * integer option codes for oneM2M parameters, and CoAP response codes written as dotted strings.
 */
package dortalin.wp.onem2m.common.constants;

public final class CoapConstants {
    /**
     * The private constructor means the class cannot be instantiated; its members are only read
     * statically.
     */
    private CoapConstants() {}

    public static final String CF_APP_XML = "application/xml";
    public static final String CF_APP_JSON = "application/json";

    /**
     * These are twelve consecutive integer codes from 256 to 267, one per suffix, so adding one
     * means taking the next free number after 267.
     */
    public static final int oneM2M_FR = 256;
    public static final int oneM2M_RQI = 257;
    public static final int oneM2M_NM = 258;
    public static final int oneM2M_OT = 259;
    public static final int oneM2M_RQET = 260;
    public static final int oneM2M_RSET = 261;
    public static final int oneM2M_OET = 262;
    public static final int oneM2M_RTURI = 263;
    public static final int oneM2M_EC = 264;
    public static final int oneM2M_RSC = 265;
    public static final int oneM2M_GID = 266;
    public static final int oneM2M_TY = 267;

    /**
     * Codes use the CoAP class.detail text form, so "2.01" pairs with HTTP 201 by name, but
     * CONFLICT and ACCEPTED have no CoAP entry here.
     */
    public static final String SC_CREATED = "2.01";
    public static final String SC_DELETED = "2.02";
    public static final String SC_CHANGED = "2.04";
    public static final String SC_CONTENT = "2.05";
    public static final String SC_BAD_REQUEST = "4.00";
    public static final String SC_FORBIDDEN = "4.03";
    public static final String SC_NOT_FOUND = "4.04";
    public static final String SC_METHOD_NOT_ALLOWED = "4.05";
    public static final String SC_INTERNAL_SERVER_ERROR = "5.00";
    public static final String SC_NOT_IMPLEMENTED = "5.01";
}
