/*
 * Collects the names and numbers the HTTP binding reads and writes: header names, query-string
 * keys and numeric status codes. The X-M2M headers carry oneM2M request and response parameters,
 * the query keys carry filter and result options, and the status codes are the integer form sent
 * back to clients.
 */
package dortalin.wp.onem2m.common.constants;

@SuppressWarnings({
        "checkstyle:constantname",
        "checkstyle:hideutilityclassconstructor",
        "SpellCheckingInspection",
        "unused"
})
public final class HttpConstants {
    // The private constructor blocks instantiation; the class exists only to hold constants.
    private HttpConstants() {}

    // Header Names
    public static final String HN_ACCEPT = "Accept";
    // These are standard HTTP header names. Header lookup in HTTP is case-insensitive, but these
    // constants fix the exact spelling used when writing headers.
    public static final String HN_CONTENT_TYPE = "Content-Type";
    public static final String HN_CONTENT_LOCATION = "Content-Location";
    public static final String HN_CONTENT_LENGTH = "Content-Length";
    public static final String HN_ETAG = "ETag";

    // These headers carry oneM2M request and response parameters over HTTP. They share suffixes
    // with the CoAP option codes, for example X-M2M-RI and X-M2M-RSC beside oneM2M_RQI and
    // oneM2M_RSC.
    public static final String HN_X_M2M_ORIGIN = "X-M2M-Origin";
    public static final String HN_X_M2M_RI = "X-M2M-RI";
    public static final String HN_X_M2M_NM = "X-M2M-NM";
    public static final String HN_X_M2M_GID = "X-M2M-GID";
    public static final String HN_X_M2M_RTU = "X-M2M-RTU";
    public static final String HN_X_M2M_OT = "X-M2M-OT";
    public static final String HN_X_M2M_RST = "X-M2M-RST";
    public static final String HN_X_M2M_RET = "X-M2M-RET";
    public static final String HN_X_M2M_OET = "X-M2M-OET";
    public static final String HN_X_M2M_EC = "X-M2M-EC";
    public static final String HN_X_M2M_RSC = "X-M2M-RSC";

    // Query String Names
    public static final String QS_RESPONSE_TYPE = "rt";
    // The query keys are matched as exact text. "lbl", "ty" and "nl" are the same strings as
    // ShortNames.LABELS, RESOURCE_TYPE and NODE_LINK, so a rename in one class should be checked
    // against the other.
    public static final String QS_RESULT_PERSISTENCE = "rp";
    public static final String QS_RESULT_CONTENT = "rcn";
    public static final String QS_DELIVERY_AGGREGATION = "da";
    public static final String QS_CREATED_BEFORE = "crb";
    public static final String QS_CREATED_AFTER = "cra";
    public static final String QS_MODIFIED_SINCE = "ms";
    public static final String QS_UNMODIFIED_SINCE = "us";
    public static final String QS_STATETAG_SMALLER = "sts";
    public static final String QS_STATETAG_BIGGER = "stb";
    public static final String QS_EXPIRE_BEFORE = "exb";
    public static final String QS_EXPIRE_AFTER = "exa";
    public static final String QS_LABEL = "lbl";
    public static final String QS_RESOURCE_TYPE = "ty";
    public static final String QS_SIZE_ABOVE = "sza";
    public static final String QS_SIZE_BELOW = "szb";
    public static final String QS_CONTENT_TYPE = "cty";
    public static final String QS_LIMIT = "lim";
    public static final String QS_ATTRIBUTE = "atr";
    public static final String QS_FILTER_USAGE = "fu";
    public static final String QS_DISCOVERY_RESULT_TYPE = "drt";
    public static final String QS_NODEID = "ni";
    public static final String QS_NODELINK = "nl";
    public static final String QS_CSEID = "csi";

    // Response Codes
    public static final int SC_OK = 200;
    // In HTTP, codes in the 2xx range mean success. Codes from 400 to 499 are client errors and
    // codes from 500 upward are server errors.
    public static final int SC_CREATED = 201;
    public static final int SC_ACCEPTED = 202;
    public static final int SC_NO_CONTENT = 204;
    // The HTTP set has entries the CoAP set lacks, such as SC_CONFLICT (409) and
    // SC_REQUEST_TIMEOUT (408). Any mapping between the two bindings by name needs a fallback for
    // these.
    public static final int SC_BAD_REQUEST = 400;
    public static final int SC_UNAUTHORIZED = 401;
    public static final int SC_FORBIDDEN = 403;
    public static final int SC_NOT_FOUND = 404;
    public static final int SC_METHOD_NOT_ALLOWED = 405;
    public static final int SC_REQUEST_TIMEOUT = 408;
    public static final int SC_CONFLICT = 409;
    public static final int SC_INTERNAL_SERVER_ERROR = 500;
    public static final int SC_NOT_IMPLEMENTED = 501;
    public static final int SC_SERVICE_UNAVAILABLE = 503;

}
