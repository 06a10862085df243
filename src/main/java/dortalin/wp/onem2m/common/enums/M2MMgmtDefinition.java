/*
 * Maps numeric management-object definition codes to enum constants, each with a short name, and
 * converts them back to long, BigInteger or that short name. The three find overloads all end in
 * find(long): find(BigInteger) narrows its argument, and find(MgmtResource) uses the resource's
 * own definition number first and falls back to its class only when that number is absent. Any
 * lookup that matches nothing yields NOT_DEFINED, never null.
 */
package dortalin.wp.onem2m.common.enums;

import dortalin.wp.onem2m.common.vo.ActiveCmdhPolicy;
import dortalin.wp.onem2m.common.vo.AreaNwkDeviceInfo;
import dortalin.wp.onem2m.common.vo.AreaNwkInfo;
import dortalin.wp.onem2m.common.vo.Battery;
import dortalin.wp.onem2m.common.vo.CmdhBuffer;
import dortalin.wp.onem2m.common.vo.CmdhDefEcValue;
import dortalin.wp.onem2m.common.vo.CmdhDefaults;
import dortalin.wp.onem2m.common.vo.CmdhEcDefParamValues;
import dortalin.wp.onem2m.common.vo.CmdhLimits;
import dortalin.wp.onem2m.common.vo.CmdhNetworkAccessRules;
import dortalin.wp.onem2m.common.vo.CmdhNwAccessRule;
import dortalin.wp.onem2m.common.vo.CmdhPolicy;
import dortalin.wp.onem2m.common.vo.DeviceCapability;
import dortalin.wp.onem2m.common.vo.DeviceInfo;
import dortalin.wp.onem2m.common.vo.EventLog;
import dortalin.wp.onem2m.common.vo.Firmware;
import dortalin.wp.onem2m.common.vo.Memory;
import dortalin.wp.onem2m.common.vo.MgmtResource;
import dortalin.wp.onem2m.common.vo.Reboot;
import dortalin.wp.onem2m.common.vo.Software;

import java.math.BigInteger;

public enum M2MMgmtDefinition {

	/**
	 * Code 0 is a real entry that find(0) returns; only unmatched codes produce NOT_DEFINED at -1.
	 */
	unspecified( 0, "undefined" ),

	firmware( 1001, "fwr" ),

	software( 1002, "swr" ),

	memory( 1003, "mem" ),

	areaNwkInfo( 1004, "ani" ),

	areaNwkDeviceInfo( 1005, "andi" ),

	battery( 1006, "bat" ),

	deviceInfo( 1007, "dvi" ),

	deviceCapability( 1008, "dvc" ),

	reboot( 1009, "rbo" ),

	eventLog( 1010, "evl" ),

	cmdhPolicy( 1011, "cmp" ),

	activeCmdhPolicy( 1012, "acmp" ),

	cmdhDefaults( 1013, "cmdf" ),

	cmdhDefEcValue( 1014, "cmdv" ),

	cmdhEcDefParamValues( 1015, "cmpv" ),

	cmdhLimits( 1016, "cml" ),

	cmdhNetworkAccessRules( 1017, "cmnr" ),

	cmdhNwAccessRule( 1018, "cmwr" ),

	cmdhBuffer( 1019, "cmbf" ),

	NOT_DEFINED( -1, "not_defined" );

	private final long value;
	private final String shortNameValue;

	M2MMgmtDefinition( long value, String shortNameValue ) {
		this.value = value;
		this.shortNameValue = shortNameValue;
	}

	/**
	 * Overloads rather than overrides Object.equals: with a primitive long it compares codes, so
	 * firmware.equals(1001) is true, but a boxed Long argument selects equals(Object) and compares
	 * identity instead.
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

	public String toShortString() {
		return this.shortNameValue;
	}

	public BigInteger toBigInteger() {
		return BigInteger.valueOf( this.value );
	}

	/**
	 * Scans values() in declaration order and returns the first code match; the codes here are
	 * unique, so 1009 yields reboot and 42 yields NOT_DEFINED.
	 */
	public static M2MMgmtDefinition find( long value ) {
		M2MMgmtDefinition mgmtDef = NOT_DEFINED;
		for( M2MMgmtDefinition md : M2MMgmtDefinition.values() ) {
			if( md.toLong() == value ) {
				mgmtDef = md;
				break;
			}
		}
		return mgmtDef;
	}

	public static M2MMgmtDefinition find( BigInteger value ) {
		// Null maps to NOT_DEFINED here because calling longValue() on it would throw.
		if( value == null ) {
			return NOT_DEFINED;
		}
		// longValue() keeps only the low 64 bits, so a number beyond the long range is compared as
		// its wrapped value.
		return M2MMgmtDefinition.find( value.longValue() );
	}

	/**
	 * mgo must be non-null, since its getter is called before any other check.
	 */
	public static M2MMgmtDefinition find( MgmtResource mgo ) {
		M2MMgmtDefinition type = NOT_DEFINED;
		// A set definition number takes priority over the class and is not checked against it; an
		// unknown number returns NOT_DEFINED without trying the instanceof chain.
		if( mgo.getMgmtDefinition() != null ) {
			type = M2MMgmtDefinition.find( mgo.getMgmtDefinition() );
		} else if( mgo instanceof Firmware ) {
			type = firmware;
		} else if( mgo instanceof Software ) {
			type = software;
		} else if( mgo instanceof Memory ) {
			type = memory;
		} else if( mgo instanceof AreaNwkInfo ) {
			type = areaNwkInfo;
		} else if( mgo instanceof AreaNwkDeviceInfo ) {
			type = areaNwkDeviceInfo;
		} else if( mgo instanceof Battery ) {
			type = battery;
		} else if( mgo instanceof DeviceInfo ) {
			type = deviceInfo;
		} else if( mgo instanceof DeviceCapability ) {
			type = deviceCapability;
		} else if( mgo instanceof Reboot ) {
			type = reboot;
		} else if( mgo instanceof EventLog ) {
			type = eventLog;
		} else if( mgo instanceof CmdhPolicy ) {
			type = cmdhPolicy;
		} else if( mgo instanceof ActiveCmdhPolicy ) {
			type = activeCmdhPolicy;
		} else if( mgo instanceof CmdhDefaults ) {
			type = cmdhDefaults;
		} else if( mgo instanceof CmdhDefEcValue ) {
			type = cmdhDefEcValue;
		} else if( mgo instanceof CmdhEcDefParamValues ) {
			type = cmdhEcDefParamValues;
		} else if( mgo instanceof CmdhLimits ) {
			type = cmdhLimits;
		} else if( mgo instanceof CmdhNetworkAccessRules ) {
			type = cmdhNetworkAccessRules;
		} else if( mgo instanceof CmdhNwAccessRule ) {
			type = cmdhNwAccessRule;
		} else if( mgo instanceof CmdhBuffer ) {
			type = cmdhBuffer;
		}
		return type;
	}
}
