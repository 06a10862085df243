package dortalin.wp.onem2m.common.datatypes;

import dortalin.wp.onem2m.common.util.M2MTimeUtil;

import java.text.ParseException;

/**
 * M2M 요청/응답에서 사용되는 문자열 형태의 timestamp를 표현한다.
 *
 */
public final class M2MTimestamp {
    private final long timeMillis;
    private final String timeString;

    /**
     * 현재시간 기반의 인스턴스를 생성한다.
     */
    public M2MTimestamp() {
        this.timeMillis = System.currentTimeMillis();
        this.timeString = M2MTimeUtil.millisToText(this.timeMillis);
    }

    /**
     * 밀리세컨드 타임으로 만들어진 인스턴스를 생성한다.
     *
     * @param timeMillis 생성할 Timestamp 값
     */
    public M2MTimestamp(long timeMillis) {
        this.timeMillis = timeMillis;
        this.timeString = M2MTimeUtil.millisToText(this.timeMillis);
    }

    /**
     * oneM2M Request/Response등에서 쓰이는 문자열 형태로 만들어진 인스턴스를 생성한다.
     *
     * @param timeString 시간을 나타내는 문자열
     * @throws ParseException TimeString 형태가 잘못됬을 경우
     */
    public M2MTimestamp(String timeString) throws ParseException {
        // The text is kept verbatim, so toString returns the caller's string rather than a
        // reformatted one. Two instances with equal millis may print differently.
        this.timeString = timeString;
        this.timeMillis = M2MTimeUtil.textToMillis(this.timeString);
    }

    public long toLong() {
        return this.timeMillis;
    }

    /**
     * Always formatted from the millis, so it may not match toString for string-built instances.
     */
    public String toDetailedString() {
        return M2MTimeUtil.millisToDetailedText(this.timeMillis);
    }

    @Override
    public String toString() {
        return this.timeString;
    }
}
