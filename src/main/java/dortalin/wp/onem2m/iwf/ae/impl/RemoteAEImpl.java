/*
 * Wraps one discovered remote AE. The constructor gathers the names of its container children
 * once; getContent then checks a name against that set, builds the container URI and fetches the
 * latest content instance through the owning ApplicationEntityImpl. Notify requests go through the
 * same entity. Containers created remotely after construction are never seen.
 */
package dortalin.wp.onem2m.iwf.ae.impl;

import dortalin.wp.onem2m.common.enums.M2MResourceType;
import dortalin.wp.onem2m.common.util.M2MContentUtil;
import dortalin.wp.onem2m.common.vo.AE;
import dortalin.wp.onem2m.common.vo.ChildResourceRef;
import dortalin.wp.onem2m.common.vo.ContentInstance;
import dortalin.wp.onem2m.iwf.ae.RemoteAE;
import dortalin.wp.onem2m.iwf.common.M2MException;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implementation for RemoteAE
 * 
 *
 */
public class RemoteAEImpl implements RemoteAE {
	private ApplicationEntityImpl entity;
	private String aeURI;
	private AE ae;
	/**
	 * Filled only by init; getContent accepts only names held here.
	 */
	private Set<String> cntNameSet;

	/**
	 * @param entity
	 * @param aeURI
	 * @param ae
	 */
	protected RemoteAEImpl(ApplicationEntityImpl entity, String aeURI, AE ae) {
		this.entity = entity;
		this.aeURI = aeURI;
		this.ae = ae;
		cntNameSet = new HashSet<String>();
		// init reads ae's children, so it must run after ae is assigned.
		init();
	}
	
	/**
	 * init
	 */
	private void init(){
		List<Serializable> childs = ae.getChildResourceOrContainerOrGroup();		
		Serializable child = null;
		for (int i = 0; i < childs.size(); i++) {
			child = childs.get(i);
			if (child instanceof ChildResourceRef) {
				ChildResourceRef ref = (ChildResourceRef)child;
				// Compares numeric resource type codes and skips every other child kind; duplicate
				// names collapse in the set.
				if (ref.getType().longValue() == M2MResourceType.container.toLong()) {
					cntNameSet.add(ref.getName());					
				}
			}
			
		}
	}

	/* (non-Javadoc)
	 * @see dortalin.wp.onem2m.iwf.ae.RemoteAE#getContainerNames()
	 */
	@Override
	public Iterator<String> getContainerNames() {
		return cntNameSet.iterator();
	}
	
	/* (non-Javadoc)
	 * @see dortalin.wp.onem2m.iwf.ae.RemoteAE#getContent(java.lang.String)
	 */
	@Override
	public byte[] getContent(String name) throws M2MException {
		// Rejects unknown names before any remote call is made.
		if (!cntNameSet.contains(name)) {
			throw new M2MException("No such cotainer; name = " + name);
		}
		byte[] content = null;
		// For example, aeURI "/cse/ae1" and name "temp" give "/cse/ae1/temp".
		String cntURI = aeURI + "/" + name;
		ContentInstance cin = entity.retrieveLatest(cntURI);
		if (cin != null) {
			content = M2MContentUtil.extractActualContent(cin);
		}
		// Null when retrieveLatest finds no instance.
		return content;
	}
	
	@Override
	public byte[] doNotifyRequest(byte[] requestContent , String requestContentType) throws M2MException {
		// Sends the request to this remote AE's URI.
		return entity.doNotifyRequest(aeURI, requestContent, requestContentType);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return aeURI;
	}

}
