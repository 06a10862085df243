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
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.eclipse.persistence.oxm.MediaType;

/**
 * The Class JsonBindingUtil.
 */
public final class JsonBindingUtil {
	
	/** The context. */
	private static JAXBContext context = null;
	
	/** The namespaces. */
	private static Map<String, String> namespaces = null;
	
	/** The namespace separator. */
	private static Character namespaceSeparator = null;
	
	static {
		// The context is built once, when the class loads, from the ObjectFactory package using
		// that class's own loader. A JAXBException here becomes an IllegalStateException, which
		// fails class initialisation, so every later call into this class fails as well.
		try {
			context = JAXBContext.newInstance(
					ObjectFactory.class.getPackage().getName(),
					ObjectFactory.class.getClassLoader());
			
			namespaces = new HashMap<String, String>();
			// Binds the oneM2M protocols namespace to the prefix "m2m". With the ':' separator
			// below, qualified JSON keys read "m2m:<name>". The marshaller and unmarshaller share
			// this map and separator so that written JSON reads back; changing either one changes
			// the keys on both sides.
			namespaces.put("http://www.onem2m.org/xml/protocols", "m2m");
			namespaceSeparator = new Character(':');
			
		} catch (JAXBException e) {
			throw new IllegalStateException(
					"Exception while obtaining JAXBContext instance", e);
		}
	}
	
	/**
	 * To json.
	 *
	 * @param resource the resource
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toJSON(final Resource resource) throws Exception {
		// The cast to Object selects the private overload. Without it, overload resolution picks
		// this same method again and it recurses until the stack overflows.
		return toJSON((Object) resource);
	}
	
	/**
	 * To resource.
	 *
	 * @param json the json
	 * @return the resource
	 * @throws Exception the exception
	 */
	public static Resource toResource(final String json) throws Exception {
		// Throws ClassCastException if the JSON root maps to a type other than Resource.
		return (Resource) toObject(json);
	}
	
	/**
	 * To json.
	 *
	 * @param notification the notification
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toJSON(final Notification notification) throws Exception {
		return toJSON((Object) notification);
	}
	
	/**
	 * To notification.
	 *
	 * @param json the json
	 * @return the notification
	 * @throws Exception the exception
	 */
	public static Notification toNotification(final String json) throws Exception {
		return (Notification) toObject(json);
	}
	
	/**
	 * To json.
	 *
	 * @param uriList the uri list
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toJSON(final URIList uriList) throws Exception {
		return toJSON((Object) uriList);
	}
	
	/**
	 * To uri list.
	 *
	 * @param json the json
	 * @return the uRI list
	 * @throws Exception the exception
	 */
	public static URIList toURIList(final String json) throws Exception {
		return (URIList) toObject(json);
	}
	
	/**
	 * To json.
	 *
	 * @param errorInfo the error info
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toJSON(final ErrorInfo errorInfo) throws Exception {
		return toJSON((Object) errorInfo);
	}
	
	/**
	 * To error info.
	 *
	 * @param json the json
	 * @return the error info
	 * @throws Exception the exception
	 */
	public static ErrorInfo toErrorInfo(final String json) throws Exception {
		return (ErrorInfo) toObject(json);
	}
	
	/**
	 * To json.
	 *
	 * @param object the object
	 * @return the string
	 * @throws Exception the exception
	 */
	private static String toJSON(final Object object) throws Exception {
		StringWriter writer = new StringWriter();
		
		// A fresh marshaller is made on each call. JAXBContext may be shared across threads, but
		// marshallers may not, so caching one here would need locking.
		Marshaller m = createMarshaller(context);
		m.marshal(object, writer);
		
		return writer.toString();
	}
	
	/**
	 * To object.
	 *
	 * @param json the json
	 * @return the object
	 * @throws Exception the exception
	 */
	public static Object toObject(final String json) throws Exception {
		// A null json throws NullPointerException here, before any parsing.
		StringReader reader = new StringReader(json);
		
		Unmarshaller um = careteUnmarshaller(context);
		
		// The returned type is whatever root element the JSON names; the typed wrappers only cast
		// it.
		return um.unmarshal(reader);
	}
	
	/**
	 * To json.
	 *
	 * @param rqp the rqp
	 * @return the string
	 * @throws Exception the exception
	 */
	public static  String toJSON(final RequestPrimitive rqp) throws Exception {
		// Same Object cast as in toJSON(Resource), to reach the private overload.
		return toJSON((Object) rqp);
	}
	
	/**
	 * To request primitive.
	 *
	 * @param json the json
	 * @return the request primitive
	 * @throws Exception the exception
	 */
	public static RequestPrimitive toRequestPrimitive(final String json) throws Exception {
		return (RequestPrimitive) toObject(json);
	}
	
	/**
	 * To json.
	 *
	 * @param rsp the rsp
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toJSON(final ResponsePrimitive rsp) throws Exception {
		return toJSON((Object) rsp);
	}
	
	/**
	 * To response primitive.
	 *
	 * @param json the json
	 * @return the response primitive
	 * @throws Exception the exception
	 */
	public static ResponsePrimitive toResponsePrimitive(final String json) throws Exception {
		return (ResponsePrimitive) toObject(json);
	}
	
	/**
	 * To json.
	 *
	 * @param agr the agr
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toJSON(final AggregatedResponse agr) throws Exception {
		return toJSON((Object) agr);
	}
	
	/**
	 * To aggregated response.
	 *
	 * @param json the json
	 * @return the aggregated response
	 * @throws Exception the exception
	 */
	public static AggregatedResponse toAggregatedResponse(final String json) throws Exception {
		return (AggregatedResponse) toObject(json);
	}
	
	/**
	 * To json.
	 *
	 * @param arq the arq
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toJSON(final AggregatedRequest arq) throws Exception {
		return toJSON((Object) arq);
	}
	
	/**
	 * To aggregated request.
	 *
	 * @param json the json
	 * @return the aggregated request
	 * @throws Exception the exception
	 */
	public static AggregatedRequest toAggregatedRequest(final String json) throws Exception {
		return (AggregatedRequest) toObject(json);
	}
	
	/**
	 * To json.
	 *
	 * @param agn the agn
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String toJSON(final AggregatedNotification agn) throws Exception {
		return toJSON((Object) agn);
	}
	
	/**
	 * To aggregated notification.
	 *
	 * @param json the json
	 * @return the aggregated notification
	 * @throws Exception the exception
	 */
	public static AggregatedNotification toAggregatedNotification(final String json) throws Exception {
		return (AggregatedNotification) toObject(json);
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
		m.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		// These "eclipselink.*" keys are read only by the EclipseLink MOXy provider; under another
		// JAXB provider they are not recognised.
		m.setProperty("eclipselink.media-type", MediaType.APPLICATION_JSON);
		m.setProperty("eclipselink.namespace-prefix-mapper", namespaces);
		m.setProperty("eclipselink.json.namespace-separator", namespaceSeparator);
		return m;
	}
	
	/**
	 * Creates the unmarshaller.
	 *
	 * @param context the context
	 * @return the unmarshaller
	 * @throws JAXBException the JAXB exception
	 */
	private static Unmarshaller careteUnmarshaller(final JAXBContext context) throws JAXBException {
		Unmarshaller um = context.createUnmarshaller();
		// The unmarshaller gets the same media type, prefix map and separator as the marshaller,
		// but no encoding, because it reads from a String.
		um.setProperty("eclipselink.media-type", MediaType.APPLICATION_JSON);
		um.setProperty("eclipselink.namespace-prefix-mapper", namespaces);
		um.setProperty("eclipselink.json.namespace-separator", namespaceSeparator);
		return um;
	}
}
