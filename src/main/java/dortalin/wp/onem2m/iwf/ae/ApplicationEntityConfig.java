package dortalin.wp.onem2m.iwf.ae;

import dortalin.wp.onem2m.common.datatypes.M2MTimestamp;
import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.ProtocolType;
import dortalin.wp.onem2m.common.vo.AccessControlPolicy;
import dortalin.wp.onem2m.common.vo.Node;
import dortalin.wp.onem2m.iwf.nch.NotificationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration for AE
 * 
 *
 */
public final class ApplicationEntityConfig {
	private String identifier;
	private String cseAddr;
	private String cseBaseURI;
	private ProtocolType protocolType;
	private ContentFormat contentFormat;
	private String appId;
	private String metadata;

	private Node nod;
	private AccessControlPolicy acp;

	private NotificationListener notificationListener;
	
	private String appName;
	private M2MTimestamp expirationTime;
	private List<String> labels;
	private List<String> pointOfAccesses;
	
	
	/**
	 * Only these seven values are fixed at construction. The node, access control policy,
	 * listener, app name, expiration time, labels and points of access stay null until their
	 * setters or add methods are called.
	 */
	public ApplicationEntityConfig(String identifier, String cseAddr,
			String cseBaseURI, ProtocolType protocolType,
			ContentFormat contentFormat, String appId, String metadata) {
		this.identifier = identifier;
		this.cseAddr = cseAddr;
		this.cseBaseURI = cseBaseURI;
		this.protocolType = protocolType;
		this.contentFormat = contentFormat;
		this.appId = appId;
		this.metadata = metadata;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * @return the cseAddr
	 */
	public String getCSEAddr() {
		return cseAddr;
	}

	/**
	 * @return the cseBaseURI
	 */
	public String getCSEBaseURI() {
		return cseBaseURI;
	}

	/**
	 * @return the protocolType
	 */
	public ProtocolType getProtocolType() {
		return protocolType;
	}

	/**
	 * @return the contentFormat
	 */
	public ContentFormat getContentFormat() {
		return contentFormat;
	}

	/**
	 * @return the appId
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * @return the metadata
	 */
	public String getMetadata() {
		return metadata;
	}

	/**
	 * @return the notificationListener
	 */
	public NotificationListener getNotificationListener() {
		return notificationListener;
	}

	/**
	 * @param notificationListener the notificationListener to set
	 */
	public void setNotificationListener(NotificationListener notificationListener) {
		this.notificationListener = notificationListener;
	}

	/**
	 * @return the appName
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * @param appName the appName to set
	 */
	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * @return the expirationTime
	 */
	public M2MTimestamp getExpirationTime() {
		return expirationTime;
	}

	/**
	 * @param expirationTime the expirationTime to set
	 */
	public void setExpirationTime(M2MTimestamp expirationTime) {
		this.expirationTime = expirationTime;
	}
	
	/**
	 * @return the labels
	 */
	public List<String> getLabels() {
		// Created lazily, so this never returns null. The caller gets the live list, not a copy,
		// so changes to it change this config.
		if (labels == null) {
			labels = new ArrayList<String>();
		}
		return labels;
	}

	/**
	 * @param label the label to add
	 */
	public void addLabel(String label) {
		// Duplicates and nulls are kept; ArrayList does no filtering.
		getLabels().add(label);
	}

	/**
	 * @return the pointOfAccesses
	 */
	public List<String> getPointOfAccesses() {
		// Same lazy creation as the labels: never null, and the returned list is the live field.
		if (pointOfAccesses == null) {
			pointOfAccesses = new ArrayList<String>();
		}
		return pointOfAccesses;
	}

	/**
	 * @param pointOfAccess the pointOfAccess to add
	 */
	public void addPointOfAccess(String pointOfAccess) {
		getPointOfAccesses().add(pointOfAccess);
	}

	/**
	 * @return the nod
	 */
	public Node getNode() {
		return nod;
	}

	/**
	 * @param nod the nod to set
	 */
	public void setNode(Node nod) {
		this.nod = nod;
	}

	/**
	 * @return the accessControlPolicy
	 */
	public AccessControlPolicy getAccessControlPolicy() {
		return acp;
	}

	/**
	 * @param accessControlPolicy the accessControlPolicy to set
	 */
	public void setAccessControlPolicy(AccessControlPolicy accessControlPolicy) {
		this.acp = accessControlPolicy;
	}

}
