/*
 * Lists the media-type strings the server accepts and maps a request's type onto a content format
 * or permitted media type. A set of six accepted types is filled once, when the class loads, and
 * validation checks membership in it. The two mapping methods ignore that set and decide by suffix
 * alone.
 */
package dortalin.wp.onem2m.common.constants;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.vo.PermittedMediaTypes;

import java.util.HashSet;
import java.util.Set;

/**
 * 여러 String 형태의 contentType들과 이를 변환하기 위한 메서드들을 제공한다.
 *
 */
public final class ContentType {
    public static final String APP_XML = "application/xml";
    public static final String APP_JSON = "application/json";

    public static final String M2M_RES_XML = "application/vnd.onem2m-res+xml";
    public static final String M2M_RES_JSON = "application/vnd.onem2m-res+json";

    public static final String M2M_NTFY_XML = "application/vnd.onem2m-ntfy+xml";
    public static final String M2M_NTFY_JSON = "application/vnd.onem2m-ntfy+json";

    /**
     * The static block fills this once at class load; the set is never changed afterwards.
     */
    private static final Set<String> VALID_TYPES = new HashSet<String>();

    static {
        fillValidContentTypes();
    }

    private static void fillValidContentTypes() {
        VALID_TYPES.add(ContentType.APP_XML);
        VALID_TYPES.add(ContentType.APP_JSON);
        VALID_TYPES.add(ContentType.M2M_RES_XML);
        VALID_TYPES.add(ContentType.M2M_RES_JSON);
        VALID_TYPES.add(ContentType.M2M_NTFY_XML);
        VALID_TYPES.add(ContentType.M2M_NTFY_JSON);
    }

    /**
     * The match is exact and case-sensitive, so "application/json; charset=utf-8" is rejected, and
     * null simply returns false.
     */
    public static boolean isValidContentType(String contentType) {
        return VALID_TYPES.contains(contentType);
    }

    /**
     * The default is XML, and only a suffix of "json" or "JSON" switches to JSON. So
     * "application/vnd.onem2m-res+json" gives JSON, while "text/plain" or "application/Json" gives
     * XML. A null argument throws NullPointerException.
     */
    public static ContentFormat toContentFormat(String contentType) {
        ContentFormat cf = ContentFormat.XML;
        if (contentType.endsWith("json") || contentType.endsWith("JSON")) {
            cf = ContentFormat.JSON;
        }

        return cf;
    }

    /**
     * This uses the same suffix rule as toContentFormat, so both methods must change together to
     * keep their answers consistent.
     */
    public static PermittedMediaTypes toPermittedMediaTypes(String contentType) {
        PermittedMediaTypes value = PermittedMediaTypes.APPLICATION_XML;
        if (contentType.endsWith("json") || contentType.endsWith("JSON")) {
            value = PermittedMediaTypes.APPLICATION_JSON;
        }

        return value;
    }
}
