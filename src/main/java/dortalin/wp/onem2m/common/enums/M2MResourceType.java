/*
 * Associates each resource type with a numeric code and a short name, and resolves a type from a
 * code, from a decimal string or from a resource object's class. String lookup parses to a long
 * and reuses the numeric scan, so both give the same answer for the same number. Class lookup is a
 * separate instanceof chain that covers only part of the constants. Every failed lookup ends in
 * NOT_DEFINED rather than null or an exception.
 */
package dortalin.wp.onem2m.common.enums;

import dortalin.wp.onem2m.common.vo.AE;
import dortalin.wp.onem2m.common.vo.AEAnnc;
import dortalin.wp.onem2m.common.vo.AccessControlPolicy;
import dortalin.wp.onem2m.common.vo.AccessControlPolicyAnnc;
import dortalin.wp.onem2m.common.vo.AnnouncedMgmtResource;
import dortalin.wp.onem2m.common.vo.CSEBase;
import dortalin.wp.onem2m.common.vo.Container;
import dortalin.wp.onem2m.common.vo.ContainerAnnc;
import dortalin.wp.onem2m.common.vo.ContentInstance;
import dortalin.wp.onem2m.common.vo.ContentInstanceAnnc;
import dortalin.wp.onem2m.common.vo.Delivery;
import dortalin.wp.onem2m.common.vo.EventConfig;
import dortalin.wp.onem2m.common.vo.ExecInstance;
import dortalin.wp.onem2m.common.vo.Group;
import dortalin.wp.onem2m.common.vo.GroupAnnc;
import dortalin.wp.onem2m.common.vo.LocationPolicy;
import dortalin.wp.onem2m.common.vo.LocationPolicyAnnc;
import dortalin.wp.onem2m.common.vo.M2MServiceSubscriptionProfile;
import dortalin.wp.onem2m.common.vo.MgmtCmd;
import dortalin.wp.onem2m.common.vo.MgmtResource;
import dortalin.wp.onem2m.common.vo.Node;
import dortalin.wp.onem2m.common.vo.NodeAnnc;
import dortalin.wp.onem2m.common.vo.PollingChannel;
import dortalin.wp.onem2m.common.vo.RemoteCSE;
import dortalin.wp.onem2m.common.vo.RemoteCSEAnnc;
import dortalin.wp.onem2m.common.vo.Request;
import dortalin.wp.onem2m.common.vo.Resource;
import dortalin.wp.onem2m.common.vo.Schedule;
import dortalin.wp.onem2m.common.vo.ScheduleAnnc;
import dortalin.wp.onem2m.common.vo.ServiceSubscribedAppRule;
import dortalin.wp.onem2m.common.vo.ServiceSubscribedNode;
import dortalin.wp.onem2m.common.vo.StatsCollect;
import dortalin.wp.onem2m.common.vo.StatsConfig;
import dortalin.wp.onem2m.common.vo.Subscription;

import java.math.BigInteger;

public enum M2MResourceType {

	/**
	 * &lt;accessControlPolicy&gt;
	 */
	accessControlPolicy( 1, "acp" ),

	/**
	 * &lt;AE&gt;
	 */
	AE( 2, "ae" ),

	/**
	 * &lt;container&gt;
	 */
	container( 3, "cnt" ),

	/**
	 * &lt;contentInstance&gt;
	 */
	contentInstance( 4, "cin" ),

	/**
	 * &lt;CSEBase&gt;
	 */
	CSEBase( 5, "cb" ),

	/**
	 * &lt;delivery&gt;
	 */
	delivery( 6, "dlv" ),

	/**
	 * &lt;eventConfig&gt;
	 */
	eventConfig( 7, "evcg" ),

	/**
	 * &lt;execInstance&gt;
	 */
	execInstance( 8, "exin" ),

	/**
	 * &lt;group&gt;
	 */
	group( 9, "grp" ),

	/**
	 * &lt;locationPolicy&gt;
	 */
	locationPolicy( 10, "lcp" ),

	/**
	 * &lt;m2mServiceSubscriptionProfile&gt;
	 */
	m2mServiceSubscriptionProfile( 11, "mssp" ),

	/**
	 * &lt;mgmtCmd&gt;
	 */
	mgmtCmd( 12, "mgc" ),

	/**
	 * &lt;mgmtObj&gt;
	 */
	mgmtObj( 13, "mgo" ),

	/**
	 * &lt;node&gt;
	 */
	node( 14, "nod" ),

	/**
	 * &lt;pollingChannel&gt;
	 */
	pollingChannel( 15, "pch" ),

	/**
	 * &lt;remoteCSE&gt;
	 */
	remoteCSE( 16, "csr" ),

	/**
	 * &lt;request&gt;
	 */
	request( 17, "req" ),

	/**
	 * &lt;schedule&gt;
	 */
	schedule( 18, "sch" ),

	/**
	 * &lt;serviceSubscribedAppRule&gt;
	 */
	serviceSubscribedAppRule( 19, "asar" ),

	/**
	 * &lt;serviceSubscribedNode&gt;
	 */
	serviceSubscribedNode( 20, "svsn" ),

	/**
	 * &lt;statsCollect&gt;
	 */
	statsCollect( 21, "stcl" ),

	/**
	 * &lt;statsConfig&gt;
	 */
	statsConfig( 22, "stcg" ),

	/**
	 * &lt;subscription&gt;
	 */
	subscription( 23, "sub" ),

	/**
	 * &lt;accessControlPolicyAnnc&gt;
	 */
	accessControlPolicyAnnc( 10001, "acpA" ),

	/**
	 * &lt;AEAnnc&gt;
	 */
	AEAnnc( 10002, "aeA" ),

	/**
	 * &lt;containerAnnc&gt;
	 */
	containerAnnc( 10003, "cntA" ),

	/**
	 * &lt;contentInstanceAnnc&gt;
	 */
	contentInstanceAnnc( 10004, "cinA" ),

	/**
	 * &lt;groupAnnc&gt;
	 */
	groupAnnc( 10009, "grpA" ),

	/**
	 * &lt;locationPolicyAnnc&gt;
	 */
	locationPolicyAnnc( 10010, "lcpA" ),

	/**
	 * &lt;mgmtObjAnnc&gt;
	 */
	mgmtObjAnnc( 10013, "mgoA" ),

	/**
	 * &lt;nodeAnnc&gt;
	 */
	nodeAnnc( 10014, "nodA" ),

	/**
	 * &lt;remoteCSEAnnc&gt;
	 */
	remoteCSEAnnc( 10016, "csrA" ),

	/**
	 * &lt;scheduleAnnc&gt;
	 */
	scheduleAnnc( 10018, "schA" ),

	/**
	 * The announced variants above use 10000 plus the base code, e.g. groupAnnc 10009 for group 9.
	 * The constants from here to 90004 have no branch in find(Resource), so they can be obtained
	 * only by code or by string.
	 */
	LATEST( 90001, "la" ),

	OLDEST( 90002, "ol" ),

	FAN_OUT_POINT( 90003, "fopt" ),

	POLLING_CHANNEL_URI( 90004, "pcu" ),

	/**
	 * Returned by every find overload when nothing matches; its code -1 is also the value
	 * find(String) falls back to.
	 */
	NOT_DEFINED( -1, "not_defined" );

	private final long value;
	/**
	 * Abbreviated name, e.g. "cnt" for container; no lookup in this enum accepts it as input.
	 */
	private final String shortName;

	M2MResourceType( long value, String shortName ) {
		this.value = value;
		this.shortName = shortName;
	}

	/**
	 * Primitive overload of equals: container.equals(3) is true, but a boxed Long argument
	 * resolves to Object.equals and compares identity.
	 */
	public boolean equals( long value ) {
		boolean b = false;
		if( this.value == value ) {
			b = true;
		}
		return b;
	}

	public long toLong() {
		return this.value;
	}

	public BigInteger toBigInteger() {
		return BigInteger.valueOf( this.value );
	}

	/**
	 * Returns the first constant in declaration order whose code matches: 10003 gives
	 * containerAnnc, 11 gives m2mServiceSubscriptionProfile and 0 gives NOT_DEFINED.
	 */
	public static M2MResourceType find( long value ) {
		M2MResourceType type = NOT_DEFINED;
		for( M2MResourceType rt : M2MResourceType.values() ) {
			if( rt.toLong() == value ) {
				type = rt;
				break;
			}
		}
		return type;
	}

	/**
	 * Accepts only decimal numbers: "16" gives remoteCSE, while "csr", " 16" or null fail to
	 * parse, keep -1 and so resolve to NOT_DEFINED.
	 */
	public static M2MResourceType find( String value ) {
		long longValue = NOT_DEFINED.toLong();
		try {
			longValue = Long.valueOf( value );
		} catch( NumberFormatException ignore ) {}
		return M2MResourceType.find( longValue );
	}

	/**
	 * Returns the constant's Java name, e.g. "CSEBase" or "contentInstance", the same text that
	 * name() and valueOf use.
	 */
	public String longName() { return this.name(); }

	public String shortName() { return this.shortName; }

	/**
	 * Picks the type from the object's runtime class; a null resource fails every instanceof and
	 * yields NOT_DEFINED, as does any class not listed. The first matching branch wins, so the
	 * order matters wherever one listed class extends another.
	 */
	public static M2MResourceType find( Resource resource ) {
		M2MResourceType type = NOT_DEFINED;
		if( resource instanceof AccessControlPolicy ) {
			type = accessControlPolicy;
		} else if( resource instanceof AE ) {
			type = AE;
		} else if( resource instanceof Container ) {
			type = container;
		} else if( resource instanceof ContentInstance ) {
			type = contentInstance;
		} else if( resource instanceof CSEBase ) {
			type = CSEBase;
		} else if( resource instanceof Delivery ) {
			type = delivery;
		} else if( resource instanceof EventConfig ) {
			type = eventConfig;
		} else if( resource instanceof ExecInstance ) {
			type = execInstance;
		} else if( resource instanceof Group ) {
			type = group;
		} else if( resource instanceof LocationPolicy ) {
			type = locationPolicy;
		} else if( resource instanceof M2MServiceSubscriptionProfile ) {
			type = m2mServiceSubscriptionProfile;
		} else if( resource instanceof MgmtCmd ) {
			// Tested before the broader MgmtResource branch, so an object matching both would
			// still map to mgmtCmd.
			type = mgmtCmd;
		} else if( resource instanceof MgmtResource ) {
			// All management objects share mgmtObj here; M2MMgmtDefinition.find(MgmtResource)
			// tells the specific kinds apart.
			type = mgmtObj;
		} else if( resource instanceof Node ) {
			type = node;
		} else if( resource instanceof PollingChannel ) {
			type = pollingChannel;
		} else if( resource instanceof RemoteCSE ) {
			type = remoteCSE;
		} else if( resource instanceof Request ) {
			type = request;
		} else if( resource instanceof Schedule ) {
			type = schedule;
		} else if( resource instanceof ServiceSubscribedAppRule ) {
			type = serviceSubscribedAppRule;
		} else if( resource instanceof ServiceSubscribedNode ) {
			type = serviceSubscribedNode;
		} else if( resource instanceof StatsCollect ) {
			type = statsCollect;
		} else if( resource instanceof StatsConfig ) {
			type = statsConfig;
		} else if( resource instanceof Subscription ) {
			// Announced classes are tested only after every base class has failed to match.
			type = subscription;
		} else if( resource instanceof AccessControlPolicyAnnc ) {
			type = accessControlPolicyAnnc;
		} else if( resource instanceof AEAnnc ) {
			type = AEAnnc;
		} else if( resource instanceof ContainerAnnc ) {
			type = containerAnnc;
		} else if( resource instanceof ContentInstanceAnnc ) {
			type = contentInstanceAnnc;
		} else if( resource instanceof GroupAnnc ) {
			type = groupAnnc;
		} else if( resource instanceof LocationPolicyAnnc ) {
			type = locationPolicyAnnc;
		} else if( resource instanceof AnnouncedMgmtResource ) {
			// Announced management objects map to mgmtObjAnnc (10013) whatever their specific
			// definition is.
			type = mgmtObjAnnc;
		} else if( resource instanceof NodeAnnc ) {
			type = nodeAnnc;
		} else if( resource instanceof RemoteCSEAnnc ) {
			type = remoteCSEAnnc;
		} else if( resource instanceof ScheduleAnnc ) {
			type = scheduleAnnc;
		}
		return type;
	}

}
