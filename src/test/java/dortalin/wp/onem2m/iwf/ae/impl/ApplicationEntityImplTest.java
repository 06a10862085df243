/*
 * Checks that ApplicationEntityImpl's constructor rejects incomplete configurations with specific
 * M2MException messages, and that an AE built from a valid configuration refuses puts before it
 * registers. Most tests start from valid() and change one part, so each failure points at a single
 * check.
 */
package dortalin.wp.onem2m.iwf.ae.impl;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dortalin.wp.onem2m.common.enums.ContentFormat;
import dortalin.wp.onem2m.common.enums.M2MBatteryStatus;
import dortalin.wp.onem2m.common.enums.ProtocolType;
import dortalin.wp.onem2m.common.vo.AccessControlPolicy;
import dortalin.wp.onem2m.common.vo.AccessControlRule;
import dortalin.wp.onem2m.common.vo.Node;
import dortalin.wp.onem2m.common.vo.SetOfAcrs;
import dortalin.wp.onem2m.iwf.ae.ApplicationEntityConfig;
import dortalin.wp.onem2m.iwf.common.M2MException;

import java.math.BigInteger;

import org.junit.Test;

public class ApplicationEntityImplTest {

	/**
	 * The last constructor argument is always null in these tests.
	 */
	private static ApplicationEntityConfig config(String id, String addr, String base, ProtocolType protocol,
			ContentFormat format, String appId) {
		return new ApplicationEntityConfig(id, addr, base, protocol, format, appId, null);
	}

	private static ApplicationEntityConfig valid() {
		return config("dev1", "http://127.0.0.1:8080", "/cse1/base", ProtocolType.HTTP, ContentFormat.JSON, "app");
	}

	/**
	 * Passes only if the constructor throws M2MException with a message containing the given text;
	 * the expected texts must match the implementation letter for letter, spelling included.
	 */
	private static void assertRejected(ApplicationEntityConfig config, String message) {
		try {
			new ApplicationEntityImpl(config);
			fail("accepted; expected: " + message);
		} catch (M2MException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}

	/**
	 * One rule for originator /Sdev1 with the given operations value, reused for both privileges
	 * and selfPrivileges.
	 */
	private static SetOfAcrs rules(long operations) {
		SetOfAcrs acrs = new SetOfAcrs();
		AccessControlRule rule = new AccessControlRule();
		rule.getAccessControlOriginators().add("/Sdev1");
		rule.setAccessControlOperations(BigInteger.valueOf(operations));
		acrs.getAccessControlRule().add(rule);
		return acrs;
	}

	@Test
	public void eachMissingConfigValueIsRejected() {
		// Each line nulls exactly one value and keeps the others valid, so the message shows which
		// check fired.
		String a = "http://127.0.0.1:8080", b = "/cse1/base";
		assertRejected(config(null, a, b, ProtocolType.HTTP, ContentFormat.JSON, "app"), "Identifier is not set");
		assertRejected(config("d", null, b, ProtocolType.HTTP, ContentFormat.JSON, "app"), "CSEAddr is not set");
		assertRejected(config("d", a, null, ProtocolType.HTTP, ContentFormat.JSON, "app"), "CSEBaseURI is not set");
		assertRejected(config("d", a, b, null, ContentFormat.JSON, "app"), "Protcol-Type is not set");
		assertRejected(config("d", a, b, ProtocolType.HTTP, null, "app"), "Content-Format is not set");
		assertRejected(config("d", a, b, ProtocolType.HTTP, ContentFormat.JSON, null), "App-ID is not set");
	}

	@Test
	public void policyNeedsPrivilegesWithValidRules() {
		// The same config and policy object are changed step by step; each step fixes the previous
		// complaint and exposes the next, so the checks must keep this order.
		ApplicationEntityConfig config = valid();
		AccessControlPolicy acp = new AccessControlPolicy();
		config.setAccessControlPolicy(acp);
		assertRejected(config, "has no priviliege");
		acp.setPrivileges(rules(63));
		assertRejected(config, "has no selfPriviliege");
		acp.setSelfPrivileges(rules(64));
		assertRejected(config, "accessControlOperations is not valid");
		// After the originators are cleared, the originator message wins even though 64 is still
		// set, so for this rule that check runs before the operations check.
		acp.getSelfPrivileges().getAccessControlRule().get(0).getAccessControlOriginators().clear();
		assertRejected(config, "has no accessControlOriginator");
	}

	@Test
	public void nodeNeedsAnId() {
		ApplicationEntityConfig config = valid();
		// A missing nodeID and an empty one give different messages.
		config.setNode(new Node());
		assertRejected(config, "nodeID is not set");
		config.getNode().setNodeID("");
		assertRejected(config, "it's empty string");
	}

	@Test
	public void putsBeforeRegisterAreRefused() throws Exception {
		// Built from a valid config but never registered, so any put must throw with is not
		// registered.
		ApplicationEntityImpl ae = new ApplicationEntityImpl(valid());
		try {
			ae.putBattery(M2MBatteryStatus.NORMAL, 10);
			fail("put before register");
		} catch (M2MException e) {
			assertTrue(e.getMessage().contains("is not registered"));
		}
	}
}
