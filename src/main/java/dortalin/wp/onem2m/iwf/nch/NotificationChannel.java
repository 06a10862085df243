package dortalin.wp.onem2m.iwf.nch;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.iwf.common.M2MException;

/**
 * NotificationChannel for each protocol type.
 */
public interface NotificationChannel {

    /**
     * init channel.
     * <p/>
     * example) open MQTT connection
     *
     * @throws M2MException NCH init error
     */
    void open() throws M2MException;

    /**
     * close channel.
     *
     * @throws M2MException NCH destroy error
     */
    void close() throws M2MException;

    /**
     * add listener object for to receive oneM2M request messages.
     *
     * @param listner        NotificationListener object
     * @param contentFormat  content format
     * @param aeIDStem       oneM2M application ID stem for channel uri
     * @param cseIDStem      oneM2M CSE ID stem
     * @return oneM2M node uri
     * @throws M2MException add listener error
     */
    String addListener(NotificationListener listner, ContentFormat contentFormat,
                       String aeIDStem, String cseIDStem) throws M2MException;

    /**
     * remove NotificationListener
     *
     * @param aeIDStem oneM2M application ID stem for channel uri
     * @throws M2MException remove listener error
     */
    void removeListener(String aeIDStem) throws M2MException;

}
