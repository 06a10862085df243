/*
 * Holds the short attribute names used as keys for resource attributes. Code reading or writing a
 * resource looks these up instead of repeating the string literals.
 */
package dortalin.wp.onem2m.common.constants;

public final class ShortNames {
    /**
     * The private constructor prevents instantiation of this constants-only class.
     */
    private ShortNames() {}

    /**
     * "ty" and "lbl" also serve as query-string keys in HttpConstants, and "nl" does too. A change
     * here can break filtering unless both classes are kept aligned.
     */
    public static final String RESOURCE_TYPE = "ty";
    public static final String RESOURCE_ID = "ri";
    public static final String PARENT_ID = "pi";

    public static final String CREATION_TIME = "ct";
    public static final String LAST_MODIFIED_TIME = "lt";


    public static final String LABELS = "lbl";
    public static final String RESOURCE_NAME = "rn";
    public static final String ACP_IDS = "acpi";
    public static final String EXPIRATION_TIME = "et";
    public static final String ANNOUNCE_TO = "at";
    public static final String ANNOUNCED_ATTRIBUTE = "aa";

    /**
     * Each value is case-sensitive, so a different case or spelling makes the attribute key
     * mismatch.
     */
    public static final String POA = "poa";
    public static final String ONTOLOGY_REF = "or";
    public static final String NODE_LINK = "nl";
    public static final String REQUEST_REACHABILITY = "rr";
    public static final String LINK = "lnk";

    public static final String APP_NAME = "apn";
    public static final String APP_ID = "api";
    public static final String AE_ID = "aei";
    public static final String CONTENT_SERIALIZATION = "csz";
}
