/*
 * Stand-in for the oneM2M platform's CSE, for runs and tests only: it keeps resources in memory
 * and answers the SDK over HTTP, CoAP and MQTT. It is not the platform and checks no key.
 */
package cse;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MOperation;
import dortalin.wp.onem2m.common.enums.M2MResourceType;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.util.JsonBindingUtil;
import dortalin.wp.onem2m.common.util.M2MTimeUtil;
import dortalin.wp.onem2m.common.util.XmlBindingUtil;
import dortalin.wp.onem2m.common.vo.AE;
import dortalin.wp.onem2m.common.vo.CSEBase;
import dortalin.wp.onem2m.common.vo.ChildResourceRef;
import dortalin.wp.onem2m.common.vo.Container;
import dortalin.wp.onem2m.common.vo.ContentInstance;
import dortalin.wp.onem2m.common.vo.ErrorInfo;
import dortalin.wp.onem2m.common.vo.FilterCriteria;
import dortalin.wp.onem2m.common.vo.MgmtCmd;
import dortalin.wp.onem2m.common.vo.PrimitiveContent;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.Resource;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.common.vo.URIList;
import dortalin.wp.onem2m.iwf.common.NotifyContent;
import dortalin.wp.onem2m.iwf.mcx.McxUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The resources, kept by structured address /&lt;CSE-ID&gt;/&lt;CSEBase&gt;/&lt;rn&gt;/..., and the
 * operations on them. The bindings turn their requests into RequestPrimitives and answer with the
 * ResponsePrimitive that {@link #handle(RequestPrimitive)} gives; a NOTIFY carries a NotifyContent.
 *
 * Start: StandInCse [CSE-ID [CSEBase [httpPort [coapPort [mqttPort [host]]]]]]
 */
public class StandInCse {

	private final String cseId;
	private final String baseUri;
	private final Map<String, Resource> resources = new LinkedHashMap<String, Resource>();
	private final AtomicLong seq = new AtomicLong();
	private HttpBinding http;
	private CoapBinding coap;
	private MqttBinding mqtt;

	public StandInCse(String cseId, String baseName) {
		this.cseId = cseId;
		this.baseUri = "/" + cseId + "/" + baseName;
		CSEBase cb = new CSEBase();
		cb.setResourceName(baseName);
		stamp(cb, cseId, null);
		resources.put(baseUri, cb);
	}

	public static void main(String[] args) throws Exception {
		String cseId = args.length > 0 ? args[0] : "cse1";
		String base = args.length > 1 ? args[1] : "base";
		int httpPort = args.length > 2 ? Integer.parseInt(args[2]) : 8080;
		int coapPort = args.length > 3 ? Integer.parseInt(args[3]) : 5683;
		int mqttPort = args.length > 4 ? Integer.parseInt(args[4]) : 1883;
		String host = args.length > 5 ? args[5] : "127.0.0.1";
		new StandInCse(cseId, base).start(host, httpPort, coapPort, mqttPort);
		System.out.println("stand-in CSE /" + cseId + "/" + base + " on " + host + ": http " + httpPort + ", coap "
				+ coapPort + ", mqtt " + mqttPort);
	}

	public StandInCse start(String host, int httpPort, int coapPort, int mqttPort) throws Exception {
		http = new HttpBinding(this, host, httpPort);
		coap = new CoapBinding(this, host, coapPort);
		mqtt = new MqttBinding(this, host, mqttPort);
		return this;
	}

	public void stop() {
		http.stop();
		coap.stop();
		mqtt.stop();
	}

	public String getCseId() {
		return cseId;
	}

	/**
	 * @return the resource at a structured address, or null
	 */
	public synchronized Resource get(String address) {
		return resources.get(address);
	}

	public ResponsePrimitive handle(RequestPrimitive rqp) {
		ResponsePrimitive rsp;
		try {
			rsp = operate(rqp, address(rqp.getTo()));
		} catch (Exception e) {
			rsp = error(M2MResponseStatusCode.BAD_REQUEST, String.valueOf(e.getMessage()));
		}
		rsp.setRequestIdentifier(rqp.getRequestIdentifier());
		rsp.setFrom("/" + cseId);
		return rsp;
	}

	private ResponsePrimitive operate(RequestPrimitive rqp, String to) throws Exception {
		long op = rqp.getOperation().longValue();
		if (op == M2MOperation.NOTIFY.toLong()) {
			return notify(to, McxUtil.getNotifyContent(rqp));
		}
		ResponsePrimitive rsp;
		MgmtCmd execute = null;
		synchronized (this) {
			Resource target = resources.get(to);
			if (op == M2MOperation.RETRIEVE.toLong() && target == null && to.endsWith("/la")) {
				target = latest(to.substring(0, to.length() - 3));
			}
			if (target == null) {
				return error(M2MResponseStatusCode.NOT_FOUND, "no resource at " + to);
			}
			if (op == M2MOperation.CREATE.toLong()) {
				rsp = create(to, target, McxUtil.getResourceContent(rqp), rqp.getFrom());
			} else if (op == M2MOperation.RETRIEVE.toLong() && McxUtil.isDiscovery(rqp)) {
				rsp = discover(to, rqp.getFilterCriteria());
			} else if (op == M2MOperation.RETRIEVE.toLong()) {
				if (target instanceof AE) {
					listContainers(to, (AE) target);
				}
				rsp = ok(M2MResponseStatusCode.OK, target);
			} else if (op == M2MOperation.UPDATE.toLong()) {
				Resource changes = McxUtil.getResourceContent(rqp);
				merge(target, changes);
				target.setLastModifiedTime(M2MTimeUtil.millisToText(System.currentTimeMillis()));
				if (changes instanceof MgmtCmd && Boolean.TRUE.equals(((MgmtCmd) changes).getExecEnable())) {
					execute = (MgmtCmd) target;
				}
				rsp = ok(M2MResponseStatusCode.CHANGED, target);
			} else if (op == M2MOperation.DELETE.toLong()) {
				resources.keySet().removeIf(k -> k.equals(to) || k.startsWith(to + "/"));
				rsp = ok(M2MResponseStatusCode.DELETED, null);
			} else {
				return error(M2MResponseStatusCode.BAD_REQUEST, "no such operation");
			}
		}
		// Only rcn=0 changes the answer here, and it drops the content. Every other result content
		// value gets the same answer as a request without rcn. In a oneM2M CSE, the values that
		// ask for child resources or their references add those to the answer.
		if (rqp.getResultContent() != null && rqp.getResultContent().longValue() == 0) {
			rsp.setPrimitiveContent(null);
		}
		if (execute != null) {
			execute(execute);
		}
		return rsp;
	}

	private ResponsePrimitive create(String parentAddress, Resource parent, Resource resource, String from) {
		String name = resource.getResourceName();
		if (name == null) {
			name = M2MResourceType.find(resource).shortName() + "-" + (seq.get() + 1);
		}
		String address = parentAddress + "/" + name;
		if (resources.containsKey(address)) {
			return error(M2MResponseStatusCode.CONFLICT, "the name " + name + " is taken");
		}
		resource.setResourceName(name);
		stamp(resource, null, parent.getResourceID());
		if (resource instanceof AE && from != null) {
			((AE) resource).setAEID(from.startsWith("/") ? from.substring(1) : from);
		}
		// The new resource is only stored. A contentInstance leaves its container's
		// currentNrOfInstances and currentByteSize unchanged, and no older instance is removed
		// when maxNrOfInstances is passed. A new subscription sends no verification request, and
		// later changes send no notification. A oneM2M CSE keeps those counts, deletes the oldest
		// instances beyond the limit and notifies subscribers.
		resources.put(address, resource);
		return ok(M2MResponseStatusCode.CREATED, resource);
	}

	private void stamp(Resource resource, String ri, String pi) {
		String now = M2MTimeUtil.millisToText(System.currentTimeMillis());
		resource.setResourceID(ri != null ? ri : M2MResourceType.find(resource).shortName() + seq.incrementAndGet());
		resource.setParentID(pi);
		resource.setCreationTime(now);
		resource.setLastModifiedTime(now);
		resource.setResourceType(M2MResourceType.find(resource).toBigInteger());
	}

	private ContentInstance latest(String containerAddress) {
		ContentInstance newest = null;
		if (resources.get(containerAddress) instanceof Container) {
			for (String address : children(containerAddress)) {
				if (resources.get(address) instanceof ContentInstance) {
					newest = (ContentInstance) resources.get(address);
				}
			}
		}
		return newest;
	}

	private List<String> children(String parentAddress) {
		List<String> list = new ArrayList<String>();
		for (String address : resources.keySet()) {
			if (address.startsWith(parentAddress + "/") && address.indexOf('/', parentAddress.length() + 1) < 0) {
				list.add(address);
			}
		}
		return list;
	}

	private void listContainers(String aeAddress, AE ae) {
		ae.getChildResourceOrContainerOrGroup().clear();
		for (String address : children(aeAddress)) {
			Resource child = resources.get(address);
			if (child instanceof Container) {
				ChildResourceRef ref = new ChildResourceRef();
				ref.setName(child.getResourceName());
				ref.setType(M2MResourceType.container.toBigInteger());
				ref.setValue(address);
				ae.getChildResourceOrContainerOrGroup().add(ref);
			}
		}
	}

	private ResponsePrimitive discover(String to, FilterCriteria fc) {
		URIList uril = new URIList();
		for (Map.Entry<String, Resource> e : resources.entrySet()) {
			Resource r = e.getValue();
			if (!e.getKey().startsWith(to + "/")
					|| (fc.getResourceType() != null && !fc.getResourceType().equals(r.getResourceType()))
					|| (!fc.getLabels().isEmpty() && (r.getLabels() == null || !r.getLabels().containsAll(fc.getLabels())))) {
				continue;
			}
			uril.getList().add(e.getKey());
		}
		return ok(M2MResponseStatusCode.OK, uril);
	}

	/**
	 * The attributes that the update sets replace the stored ones.
	 */
	private static void merge(Resource target, Resource changes) throws IllegalAccessException {
		for (Class<?> c = changes.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || !f.getDeclaringClass().isInstance(target)) {
					continue;
				}
				f.setAccessible(true);
				Object value = f.get(changes);
				if (value != null && !(value instanceof Collection && ((Collection<?>) value).isEmpty())) {
					f.set(target, value);
				}
			}
		}
	}

	/**
	 * Sends the mgmtCmd to the AE whose nodeLink is the command's execTarget.
	 */
	private void execute(MgmtCmd mgc) throws Exception {
		AE target = null;
		synchronized (this) {
			for (Resource r : resources.values()) {
				if (r instanceof AE && mgc.getExecTarget() != null && mgc.getExecTarget().equals(((AE) r).getNodeLink())) {
					target = (AE) r;
				}
			}
		}
		if (target != null && !target.getPointOfAccess().isEmpty()) {
			byte[] content = McxUtil.toBytes(mgc, ContentFormat.JSON);
			send(target.getPointOfAccess().get(0), new NotifyContent(content, "application/json"));
		}
	}

	private ResponsePrimitive notify(String to, NotifyContent content) throws Exception {
		Resource target = get(to);
		if (!(target instanceof AE)) {
			return error(M2MResponseStatusCode.NOT_FOUND, "no AE at " + to);
		}
		if (((AE) target).getPointOfAccess().isEmpty()) {
			return error(M2MResponseStatusCode.TARGET_NOT_REACHABLE, "the AE has no point of access");
		}
		return send(((AE) target).getPointOfAccess().get(0), content);
	}

	/**
	 * Sends a NOTIFY to a point of access; the answer's content is a NotifyContent.
	 */
	private ResponsePrimitive send(String poa, NotifyContent content) throws Exception {
		RequestPrimitive rqp = McxUtil.buildDefaultNotifyRequest(poa, "/" + cseId, "cse-" + seq.incrementAndGet(),
				content.getContent(), content.getContentType());
		if (poa.startsWith("mqtt://")) {
			return mqtt.send(poa, rqp);
		} else if (poa.startsWith("coap://")) {
			return CoapBinding.send(poa, rqp);
		}
		return HttpBinding.send(poa, rqp);
	}

	/**
	 * The structured address of a request's To: "/~/cse1/base/x", an absolute URI's path, or a
	 * CSE-relative "base/x" all give "/cse1/base/x".
	 */
	String address(String to) {
		String path = to.replaceFirst("^[a-z]+://[^/]*", "").replaceFirst("^/~", "");
		if (path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		return path.startsWith("/") ? path : "/" + cseId + "/" + path;
	}

	static ResponsePrimitive ok(M2MResponseStatusCode rsc, Object content) {
		ResponsePrimitive rsp = new ResponsePrimitive();
		rsp.setResponseStatusCode(rsc.toBigInteger());
		if (content != null) {
			rsp.setPrimitiveContent(new PrimitiveContent());
			rsp.getPrimitiveContent().setAny(content);
		}
		return rsp;
	}

	static ResponsePrimitive error(M2MResponseStatusCode rsc, String text) {
		ErrorInfo dbg = new ErrorInfo();
		dbg.setDescription(text);
		return ok(rsc, dbg);
	}

	/**
	 * The bytes of a response's content, and their MIME type, in the request's format.
	 */
	static NotifyContent content(ResponsePrimitive rsp, ContentFormat format) throws Exception {
		Object any = rsp.getPrimitiveContent() == null ? null : rsp.getPrimitiveContent().getAny();
		String type = format == ContentFormat.XML ? "application/xml" : "application/json";
		byte[] bytes = null;
		if (any instanceof NotifyContent) {
			return (NotifyContent) any;
		} else if (any instanceof Resource) {
			bytes = McxUtil.toBytes((Resource) any, format);
		} else if (any instanceof URIList) {
			bytes = (format == ContentFormat.XML ? XmlBindingUtil.toXML((URIList) any) : JsonBindingUtil.toJSON((URIList) any)).getBytes();
		} else if (any instanceof ErrorInfo) {
			bytes = (format == ContentFormat.XML ? XmlBindingUtil.toXML((ErrorInfo) any) : JsonBindingUtil.toJSON((ErrorInfo) any)).getBytes();
		}
		return new NotifyContent(bytes, type);
	}

	static BigInteger number(String value) {
		return value == null ? null : new BigInteger(value);
	}
}
