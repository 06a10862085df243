package dortalin.wp.onem2m.common.util;

import dortalin.wp.onem2m.common.vo.AggregatedNotification;
import dortalin.wp.onem2m.common.vo.AggregatedRequest;
import dortalin.wp.onem2m.common.vo.AggregatedResponse;
import dortalin.wp.onem2m.common.vo.ErrorInfo;
import dortalin.wp.onem2m.common.vo.Notification;
import dortalin.wp.onem2m.common.vo.ObjectFactory;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.Resource;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.common.vo.URIList;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;

/**
 * The Class XmlBindingUtil.
 */
public final class XmlBindingUtil {
	
	/** The context. */
	private static JAXBContext context = null;
	
	static {
		try {
			// This context is separate from the one in JsonBindingUtil but is built from the same
			// ObjectFactory package. Failure here likewise leaves the class unusable.
			context = JAXBContext.newInstance(
					ObjectFactory.class.getPackage().getName(),
					ObjectFactory.class.getClassLoader());
		} catch (JAXBException e) {
			throw new IllegalStateException(
					"Exception while obtaining JAXBContext instance", e);
		}
	}
	
	/**
	 * To xML.
	 *
	 * @param resource the resource
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toXML(final Resource resource) throws Exception {
		// The cast to Object selects the private overload. Without it, overload resolution picks
		// this same method again and it recurses without end.
		return toXML((Object) resource);
	}
	
	/**
	 * To resource.
	 *
	 * @param xml the xml
	 * @return the resource
	 * @throws Exception the exception
	 */
	public static Resource toResource(final String xml) throws Exception {
		// Throws ClassCastException if the XML root maps to a type other than Resource.
		return (Resource) toObject(xml);
	}
	
	/**
	 * To XML.
	 *
	 * @param notification the notification
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toXML(final Notification notification) throws Exception {
		return toXML((Object) notification);
	}
	
	/**
	 * To notification.
	 *
	 * @param xml the xml
	 * @return the notification
	 * @throws Exception the exception
	 */
	public static Notification toNotification(final String xml) throws Exception {
		return (Notification) toObject(xml);
	}
	
	/**
	 * To XML.
	 *
	 * @param uriList the uri list
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toXML(final URIList uriList) throws Exception {
		return toXML((Object) uriList);
	}
	
	/**
	 * To uri list.
	 *
	 * @param xml the xml
	 * @return the uRI list
	 * @throws Exception the exception
	 */
	public static URIList toURIList(final String xml) throws Exception {
		return (URIList) toObject(xml);
	}
	
	/**
	 * To XML.
	 *
	 * @param errorInfo the error info
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toXML(final ErrorInfo errorInfo) throws Exception {
		return toXML((Object) errorInfo);
	}
	
	/**
	 * To error info.
	 *
	 * @param xml the xml
	 * @return the error info
	 * @throws Exception the exception
	 */
	public static ErrorInfo toErrorInfo(final String xml) throws Exception {
		return (ErrorInfo) toObject(xml);
	}
	
	/**
	 * To xML.
	 *
	 * @param object the object
	 * @return the string
	 * @throws Exception the exception
	 */
	private static String toXML(final Object object) throws Exception {
		StringWriter writer = new StringWriter();
		
		// A fresh marshaller is made on each call, because marshallers must not be shared between
		// threads, while the context may be.
		Marshaller m = createMarshaller(context);
		m.marshal(object, writer);
		
		return writer.toString();
	}
	
	/**
	 * To object.
	 *
	 * @param xml the xml
	 * @return the object
	 * @throws Exception the exception
	 */
	public static Object toObject(final String xml) throws Exception {
		StringReader reader = new StringReader(xml);
		
		// parse without resolving external entities or DTDs
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// A SAX parser factory is not namespace-aware by default. Without this setting, JAXB could
		// not match the namespaced elements to the ObjectFactory classes.
		spf.setNamespaceAware(true);
		// If the parser does not recognise one of these feature names, setFeature throws, so
		// toObject fails rather than parsing with that feature left on.
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// A new factory and parser are made on each call, so no parser state is shared between
		// calls or threads.
		SAXSource source = new SAXSource(spf.newSAXParser().getXMLReader(), new InputSource(reader));
		
		// Unlike the JSON path, no properties are set, so the unmarshaller reads XML with the JAXB
		// defaults.
		Unmarshaller unmarshaller = context.createUnmarshaller();
		return unmarshaller.unmarshal(source);
	}
	
	/**
	 * To xML.
	 *
	 * @param rqp the rqp
	 * @return the string
	 * @throws Exception the exception
	 */
	public static  String toXML(final RequestPrimitive rqp) throws Exception {
		return toXML((Object) rqp);
	}
	
	/**
	 * To request primitive.
	 *
	 * @param xml the xml
	 * @return the request primitive
	 * @throws Exception the exception
	 */
	public static RequestPrimitive toRequestPrimitive(final String xml) throws Exception {
		// Throws ClassCastException if the root element maps to another type.
		return (RequestPrimitive) toObject(xml);
	}
	
	/**
	 * To xML.
	 *
	 * @param rsp the rsp
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toXML(final ResponsePrimitive rsp) throws Exception {
		return toXML((Object) rsp);
	}
	
	/**
	 * To response primitive.
	 *
	 * @param xml the xml
	 * @return the response primitive
	 * @throws Exception the exception
	 */
	public static ResponsePrimitive toResponsePrimitive(final String xml) throws Exception {
		return (ResponsePrimitive) toObject(xml);
	}
	
	/**
	 * To xML.
	 *
	 * @param response the response
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toXML(final AggregatedResponse response) throws Exception {
		return toXML((Object) response);
	}
	
	/**
	 * To aggregated response.
	 *
	 * @param xml the xml
	 * @return the aggregated response
	 * @throws Exception the exception
	 */
	public static AggregatedResponse toAggregatedResponse(final String xml) throws Exception {
		return (AggregatedResponse) toObject(xml);
	}
	
	/**
	 * To xML.
	 *
	 * @param arq the arq
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toXML(final AggregatedRequest arq) throws Exception {
		return toXML((Object) arq);
	}
	
	/**
	 * To aggregated request.
	 *
	 * @param xml the xml
	 * @return the aggregated request
	 * @throws Exception the exception
	 */
	public static AggregatedRequest toAggregatedRequest(final String xml) throws Exception {
		return (AggregatedRequest) toObject(xml);
	}
	
	/**
	 * To xML.
	 *
	 * @param agn the agn
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toXML(final AggregatedNotification agn) throws Exception {
		return toXML((Object) agn);
	}
	
	/**
	 * To aggregated notification.
	 *
	 * @param xml the xml
	 * @return the aggregated notification
	 * @throws Exception the exception
	 */
	public static AggregatedNotification toAggregatedNotification(final String xml) throws Exception {
		return (AggregatedNotification) toObject(xml);
	}
	
	/**
	 * Creates the marshaller.
	 *
	 * @param context the context
	 * @return the marshaller
	 * @throws JAXBException the JAXB exception
	 */
	private static  Marshaller createMarshaller(final JAXBContext context) throws JAXBException {
		Marshaller m = context.createMarshaller();
		// Only the encoding is set; formatted output keeps its JAXB default, which is off.
		m.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		return m;
	}
}
