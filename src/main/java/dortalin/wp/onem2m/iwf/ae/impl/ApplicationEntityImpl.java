/*
 * Registers a device-side application with a oneM2M CSE, then writes data, status and
 * device-management resources for it through the protocol channel chosen at construction. The
 * constructor checks the config, builds the channel and may add a notification listener whose
 * point of access goes into the AE. register() must run before setStatus, putContent or any put*
 * call, and those calls throw while unregistered. Most register and put steps try an update first,
 * create only when the CSE answers NOT_FOUND, and resend after a 3-second pause on any other
 * answer, which blocks the caller. URIs recorded during registration are shared state that later
 * calls reuse, and discovery walks remoteCSE resources to the registrar IN-CSE to list remote AEs.
 */
package dortalin.wp.onem2m.iwf.ae.impl;

import dortalin.wp.onem2m.common.datatypes.M2MTimestamp;
import dortalin.wp.onem2m.common.enums.M2MAccessControlOperations;
import dortalin.wp.onem2m.common.enums.M2MBatteryStatus;
import dortalin.wp.onem2m.common.enums.M2MCmdType;
import dortalin.wp.onem2m.common.enums.M2MCseTypeID;
import dortalin.wp.onem2m.common.enums.M2MEncodingType;
import dortalin.wp.onem2m.common.enums.M2MExecModeType;
import dortalin.wp.onem2m.common.enums.M2MMgmtDefinition;
import dortalin.wp.onem2m.common.enums.M2MResourceType;
import dortalin.wp.onem2m.common.enums.M2MResponseStatusCode;
import dortalin.wp.onem2m.common.util.M2MContentUtil;
import dortalin.wp.onem2m.common.util.URIUtil;
import dortalin.wp.onem2m.common.vo.AE;
import dortalin.wp.onem2m.common.vo.AccessControlPolicy;
import dortalin.wp.onem2m.common.vo.AccessControlRule;
import dortalin.wp.onem2m.common.vo.AnyArgType;
import dortalin.wp.onem2m.common.vo.Battery;
import dortalin.wp.onem2m.common.vo.Container;
import dortalin.wp.onem2m.common.vo.ContentInstance;
import dortalin.wp.onem2m.common.vo.DeviceInfo;
import dortalin.wp.onem2m.common.vo.ExecReqArgsListType;
import dortalin.wp.onem2m.common.vo.Firmware;
import dortalin.wp.onem2m.common.vo.Memory;
import dortalin.wp.onem2m.common.vo.MgmtCmd;
import dortalin.wp.onem2m.common.vo.Node;
import dortalin.wp.onem2m.common.vo.Reboot;
import dortalin.wp.onem2m.common.vo.RemoteCSE;
import dortalin.wp.onem2m.common.vo.RequestPrimitive;
import dortalin.wp.onem2m.common.vo.ResponsePrimitive;
import dortalin.wp.onem2m.common.vo.SetOfAcrs;
import dortalin.wp.onem2m.common.vo.Software;
import dortalin.wp.onem2m.common.vo.URIList;
import dortalin.wp.onem2m.iwf.ae.ApplicationEntity;
import dortalin.wp.onem2m.iwf.ae.ApplicationEntityConfig;
import dortalin.wp.onem2m.iwf.ae.RemoteAE;
import dortalin.wp.onem2m.iwf.common.M2MException;
import dortalin.wp.onem2m.iwf.common.NotifyContent;
import dortalin.wp.onem2m.iwf.common.ResourceUtil;
import dortalin.wp.onem2m.iwf.mcx.Mcx;
import dortalin.wp.onem2m.iwf.mcx.McxFactory;
import dortalin.wp.onem2m.iwf.mcx.McxUtil;
import dortalin.wp.onem2m.iwf.nch.NotificationChannelContainer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance serves one configured identifier. The identifier gives the originator "/S" + id,
 * the AE path segment "S" + id, the node name id and the policy name "acp-" + id. Fields are read
 * and written without synchronization.
 */
public class ApplicationEntityImpl implements ApplicationEntity {
    private static final Logger LOG = LoggerFactory.getLogger(ApplicationEntityImpl.class);
    /**
     * Pause between retries in the register and put loops: 3 * 1000 = 3000 ms. An answer a loop
     * does not accept costs at least three seconds before the same request is sent again.
     */
    private static final long RETRY_INTERVAL = 3 * 1000L;
    /**
     * Container under the AE that receives the config metadata at registration; it is created only
     * when metadata is set.
     */
    private static final String DESC_CNT_NAME = "DESCRIPTOR";
    /**
     * Container under the AE that setStatus writes to, created on each registration. For base
     * "/base" and identifier "dev1" it is "/base/Sdev1/status".
     */
    private static final String STATUS_CNT_NAME = "status";

    /**
     * True only after register() finishes every step. It guards setStatus, putContent and the put*
     * device-management calls, and unregister() resets it.
     */
    private boolean bReged;
    /**
     * Validated once in the constructor. init() appends a point of access to its list when a
     * notification listener is set, so construction changes the config.
     */
    private ApplicationEntityConfig config;
    /**
     * Protocol binding chosen from the config's protocol type and content format. Each request in
     * this class goes through its doRequest to the configured CSE address.
     */
    private Mcx mcx;
    /**
     * Set by register() to base + "/acp-" + identifier. buildNewAE links the AE to it, and
     * deleteACP deletes it.
     */
    private String acpURI;
    /**
     * Set by register() to base + "/" + identifier. It is the AE's nodeLink, the parent of the
     * battery, memory, reboot, firmware, software and deviceInfo resources, and the mgmtCmd exec
     * target.
     */
    private String nodURI;
    /**
     * URI of the DESCRIPTOR container; it stays null when the config has no metadata.
     */
    private String descCntURI;
    /**
     * URI of the status container used by setStatus, assigned during register() before bReged
     * becomes true.
     */
    private String statusCntURI;
    /**
     * Maps a data container name to its URI, filled lazily by putContent. unregister() clears it,
     * because deleting the AE deletes its containers.
     */
    private Map<String, String> dataCnts;
    /**
     * Supplies request identifiers. Each request primitive takes one when it is built, and a retry
     * loop resends the same primitive, so retries reuse that identifier.
     */
    private RqiMgr rqiMgr;

    /**
     * validate runs before any field is set, so a rejected config leaves no channel or listener
     * behind. init() runs last because it reads the stored config.
     */
    public ApplicationEntityImpl(ApplicationEntityConfig config) throws M2MException {
        validate(config);
        this.bReged = false;
        this.config = config;
        this.dataCnts = new HashMap<String, String>();
        // Seeded with the identifier, the only config value it receives.
        this.rqiMgr = new RqiMgr(this.config.getIdentifier());
        init();
    }

    /**
     * Checks required settings in a fixed order and throws on the first missing one, with the
     * identifier in brackets in the message. With a null identifier the first message starts with
     * "[null]".
     */
    private void validate(ApplicationEntityConfig config) throws M2MException {
        if (config.getIdentifier() == null) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("]")
                    .append("Identifier is not set.").toString());
        }
        if (config.getCSEAddr() == null) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                    .append("CSEAddr is not set").toString());
        }
        if (config.getCSEBaseURI() == null) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                    .append("CSEBaseURI is not set").toString());
        }
        if (config.getProtocolType() == null) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                    .append("Protcol-Type is not set.").toString());
        }
        if (config.getContentFormat() == null) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                    .append("Content-Format is not set.").toString());
        }
        if (config.getAppId() == null) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                    .append("App-ID is not set.").toString());
        }
        // A supplied policy needs at least one rule in both privileges and selfPrivileges, and
        // each rule is checked by the list overload. With no policy, register builds a default
        // one.
        if (config.getAccessControlPolicy() != null) {
            AccessControlPolicy acp = config.getAccessControlPolicy();
            if (acp.getPrivileges() == null || acp.getPrivileges().getAccessControlRule().isEmpty()) {
                throw new M2MException(
                        new StringBuilder("[").append(config.getIdentifier()).append("] ")
                        .append("AccessControlPolicy has no priviliege.").toString());
            } else {
                validate(config, acp.getPrivileges().getAccessControlRule());
            }
            if (acp.getSelfPrivileges() == null || acp.getSelfPrivileges().getAccessControlRule().isEmpty()) {
                throw new M2MException(
                        new StringBuilder("[").append(config.getIdentifier()).append("] ")
                        .append("AccessControlPolicy has no selfPriviliege.").toString());
            } else {
                validate(config, acp.getSelfPrivileges().getAccessControlRule());
            }
        }
        // A supplied node needs a nodeID that is neither null nor the empty string. Without a
        // node, checkAndCreateNode uses the identifier as the nodeID.
        if (config.getNode() != null) {
            Node nod = config.getNode();
            if (nod.getNodeID() == null) {
                throw new M2MException(
                        new StringBuilder("[").append(config.getIdentifier()).append("] ")
                        .append("nodeID is not set.").toString());
            } else {
                if (nod.getNodeID().isEmpty()) {
                    throw new M2MException(
                            new StringBuilder("[").append(config.getIdentifier()).append("] ")
                            .append("nodeID is not valid; it's empty string.").toString());
                }
            }
        }
    }

    /**
     * Walks every rule and throws on the first that has no originator, no operations value, or an
     * operations value that M2MAccessControlOperations.isValid rejects. The BigInteger operations
     * value is checked through longValue().
     */
    private void validate(ApplicationEntityConfig config, List<AccessControlRule> ruleList) throws M2MException {
        AccessControlRule rule = null;
        for (int i = 0; i < ruleList.size(); i++) {
            rule = ruleList.get(i);
            if (rule.getAccessControlOriginators().isEmpty()) {
                throw new M2MException(
                        new StringBuilder("[").append(config.getIdentifier()).append("] ")
                        .append("AccessControlRule has no accessControlOriginator.").toString());
            }
            if (rule.getAccessControlOperations() == null) {
                throw new M2MException(
                        new StringBuilder("[").append(config.getIdentifier()).append("] ")
                        .append("AccessControlRule has no accessControlOperation.").toString());
            }
            if (!M2MAccessControlOperations.isValid(rule.getAccessControlOperations().longValue())) {
                throw new M2MException(
                        new StringBuilder("[").append(config.getIdentifier()).append("] ")
                        .append("The value of accessControlOperations is not valid.").toString());
            }
        }
    }

    /**
     * Builds the protocol channel and, if a notification listener is configured, registers it with
     * the shared NotificationChannelContainer. Both calls take the stem read from segment 0 of the
     * CSE base URI.
     */
    private void init() throws M2MException {
        String cseIDStem = URIUtil.segmentAt(config.getCSEBaseURI(), 0);
        this.mcx = McxFactory.createMcx(config.getProtocolType(), config.getContentFormat(), config.getIdentifier(),
                cseIDStem);
        // The returned point of access is appended to the config, so buildNewAE puts it on the AE
        // and sets requestReachability. This depends on init running in the constructor, before
        // register builds the AE.
        if (config.getNotificationListener() != null) {
            String poa =
                    NotificationChannelContainer.getInstance().addListener(config.getProtocolType(),
                            config.getNotificationListener(), config.getContentFormat(), config.getIdentifier(),
                            cseIDStem);
            config.getPointOfAccesses().add(poa);
        }
    }

    /**
     * Registration order matters. The policy and the node come first so acpURI and nodURI are
     * known when the AE is built with its policy ID and nodeLink. The AE comes before the containers because their URIs sit below the AE
     * path. bReged is set last, so an exception part way leaves it false and a later call repeats
     * every step. The node and container steps update first and create only on NOT_FOUND, so
     * repeating them creates no duplicates. The descriptor content instance is written again on
     * each successful pass.
     */
    @Override
    public void register() throws M2MException {
        // A second call while registered only logs. To run registration again, call unregister()
        // first.
        if (!bReged) {
            LOG.info("[{}] registering ...; addr = {}, to = {}", config.getIdentifier(), config.getCSEAddr(),
                    config.getCSEBaseURI());
            // Each step below blocks until the CSE gives an answer it accepts. An exception from
            // the channel aborts the sequence, and resources from earlier steps stay in place.
            acpURI = checkAndCreateAccessControlPolicy();
            nodURI = checkAndCreateNode();
            checkAndCreateAE();
            statusCntURI = checkAndCreateContainer(STATUS_CNT_NAME);
            if (config.getMetadata() != null) {
                descCntURI = checkAndCreateContainer(DESC_CNT_NAME);
                // The metadata string becomes bytes through String.getBytes(), which uses the
                // platform default charset, and is labelled application/json whatever it holds.
                createContentInstance(descCntURI, "application/json", config.getMetadata().getBytes());
            }
            bReged = true;
            LOG.info("[{}] registered", config.getIdentifier());
        } else {
            LOG.info("[{}] already registered", config.getIdentifier());
        }
    }

    /**
     * Returns the policy URI without reading the policy back. The config's policy is used as
     * given. Without one, a default grants "/S" + identifier the combined create, retrieve,
     * update, delete, notify and discover operations in both privileges and selfPrivileges,
     * matching the From value of this class's update, create and delete requests.
     */
    private String checkAndCreateAccessControlPolicy() throws M2MException {
        AccessControlPolicy myAcp = config.getAccessControlPolicy();
        if (myAcp == null) {
            myAcp = new AccessControlPolicy();
            myAcp.setPrivileges(new SetOfAcrs());
            myAcp.setSelfPrivileges(new SetOfAcrs());
            AccessControlRule privateRule = new AccessControlRule();
            // For identifier "dev1" the originator is "/Sdev1".
            privateRule.getAccessControlOriginators()
                    .add(new StringBuilder("/S").append(config.getIdentifier()).toString());
            privateRule
                    .setAccessControlOperations(M2MAccessControlOperations.Create_Retrieve_Update_Delete_Notify_Discover
                            .toBigInteger());
            myAcp.getPrivileges().getAccessControlRule().add(privateRule);
            AccessControlRule selfRule = new AccessControlRule();
            selfRule.getAccessControlOriginators().add(new StringBuilder("/S").append(config.getIdentifier()).toString());
            selfRule.setAccessControlOperations(
                    M2MAccessControlOperations.Create_Retrieve_Update_Delete_Notify_Discover.toBigInteger());
            myAcp.getSelfPrivileges().getAccessControlRule().add(selfRule);
        }

        // Example: identifier "dev1" gives the name "acp-dev1" and, for base "/base", the update
        // target "/base/acp-dev1". The same URI is returned whether the policy was updated or
        // created.
        String name = new StringBuilder("acp-").append(config.getIdentifier()).toString();
        // update first; create only when the resource does not exist yet
        long statusCode = updateAccessControlPolicy(name, myAcp);

        // Any status other than NOT_FOUND here is CHANGED, because updateAccessControlPolicy
        // returns only those two.
        if (statusCode == M2MResponseStatusCode.NOT_FOUND.toLong()) {
            createAccessControlPolicy(name, myAcp);
        }

        return new StringBuilder(config.getCSEBaseURI()).append("/").append(name).toString();
    }

    /**
     * Returns CHANGED or NOT_FOUND only. Every other status is logged at info, and the same
     * request is sent again after sleep(), with no limit on attempts.
     */
    private long updateAccessControlPolicy(String name, AccessControlPolicy myAcp) throws M2MException {
        String to = new StringBuilder(config.getCSEBaseURI()).append("/").append(name).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultUpdateRequest(to, from, rqiMgr.getNextRqi(), myAcp);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] update <accessControlPolicy> resource; addr = {}, to = {}", config.getIdentifier(),
                    config.getCSEAddr(), to);
            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            statusCode = rsp.getResponseStatusCode().longValue();
            if (statusCode != M2MResponseStatusCode.CHANGED.toLong()
                    && statusCode != M2MResponseStatusCode.NOT_FOUND.toLong()) {
                LOG.info("[{}] update <accessControlPolicy> resource; addr = {}, to = {}, statusCode = {}",
                        config.getIdentifier(), config.getCSEAddr(), to, statusCode);
                sleep();
            } else {
                bDone = true;
            }
        }
        return statusCode;
    }

    /**
     * Creates under the CSE base rather than at the policy's own URI. The name is set on the
     * resource so the CSE places it at base + "/" + name. Only CREATED ends the loop, and any
     * other status, a rejection included, is retried.
     */
    private long createAccessControlPolicy(String name, AccessControlPolicy myAcp) throws M2MException {
        String to = config.getCSEBaseURI();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        // This changes the passed policy object, which can be the one the config holds.
        myAcp.setResourceName(name);
        RequestPrimitive rqp = McxUtil.buildDefaultCreateRequest(to, from, rqiMgr.getNextRqi(), myAcp);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] create <accessControlPolicy> resource; addr = {}, to = {}", config.getIdentifier(),
                    config.getCSEAddr(), to);
            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            statusCode = rsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CREATED.toLong()) {
                bDone = true;
            } else {
                LOG.info("[{}] create <accessControlPolicy> resource; addr = {}, to = {}, statusCode = {}",
                        config.getIdentifier(), config.getCSEAddr(), to, statusCode);
                sleep();
            }
        }
        return statusCode;
    }

    /**
     * Example: identifier "dev1" gives the node name "dev1" and the URI "/base/dev1", one segment
     * beside the AE at "/base/Sdev1".
     */
    private String checkAndCreateNode() throws M2MException {
        Node myNod = config.getNode();
        // Default node: the nodeID equals the identifier.
        if (myNod == null) {
            myNod = new Node();
            myNod.setNodeID(config.getIdentifier());
        }

        String name = config.getIdentifier();
        long statusCode = updateNode(name, myNod);

        if (statusCode == M2MResponseStatusCode.NOT_FOUND.toLong()) {
            createNode(name, myNod);
        }

        return new StringBuilder(config.getCSEBaseURI()).append("/").append(name).toString();
    }

    /**
     * Same contract as updateAccessControlPolicy: it returns CHANGED or NOT_FOUND and resends on
     * any other status every RETRY_INTERVAL.
     */
    private long updateNode(String name, Node myNod) throws M2MException {
        String to = new StringBuilder(config.getCSEBaseURI()).append("/").append(name).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultUpdateRequest(to, from, rqiMgr.getNextRqi(), myNod);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] update <node> resource; addr = {}, to = {}", config.getIdentifier(), config.getCSEAddr(),
                    to);

            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            statusCode = rsp.getResponseStatusCode().longValue();
            if (statusCode != M2MResponseStatusCode.CHANGED.toLong()
                    && statusCode != M2MResponseStatusCode.NOT_FOUND.toLong()) {
                LOG.info("[{}] update <node> resource; addr = {}, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEAddr(), to, statusCode);
                sleep();
            } else {
                bDone = true;
            }
        }
        return statusCode;
    }

    /**
     * Creates the node under the CSE base and sets the resource name so the result lands at the
     * URI checkAndCreateNode returns. Only CREATED ends the loop.
     */
    private long createNode(String name, Node myNod) throws M2MException {
        String to = config.getCSEBaseURI();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        myNod.setResourceName(name);
        RequestPrimitive rqp = McxUtil.buildDefaultCreateRequest(to, from, rqiMgr.getNextRqi(), myNod);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] create <node> resource; addr = {}, to = {}", config.getIdentifier(), config.getCSEAddr(),
                    to);
            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            statusCode = rsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CREATED.toLong()) {
                bDone = true;
            } else {
                LOG.info("[{}] create <node> resource; addr = {}, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEAddr(), to, statusCode);
                sleep();
            }
        }
        return statusCode;
    }

    /**
     * This step reads instead of updating. An AE that already exists is left as it is, and the AE
     * built here goes unused. Only a NOT_FOUND from retrieveAE, reported as null, leads to
     * creation.
     */
    private void checkAndCreateAE() throws M2MException {
        AE newAe = buildNewAE();
        AE oldAe = retrieveAE();
        if (oldAe == null) {
            createAE(newAe);
        }
    }

    /**
     * Starts from the default AE for "S" + identifier and the app ID, then copies optional
     * settings. acpURI and nodURI are read here, so this must run after the policy and node steps
     * have set them.
     */
    private AE buildNewAE() throws M2MException {
        AE newAe = ResourceUtil.buildDefaultAE(new StringBuilder("S").append(config.getIdentifier()).toString(),
                config.getAppId());

        if (config.getAppName() != null) {
            newAe.setAppName(config.getAppName());
        }
        if (config.getExpirationTime() != null) {
            newAe.setExpirationTime(config.getExpirationTime().toString());
        }
        // An empty label or point-of-access list adds nothing. requestReachability is set only
        // when at least one point of access exists, such as the one init() added for a
        // notification listener.
        if (config.getLabels().size() > 0) {
            newAe.addAllLabel(config.getLabels());
        }
        if (config.getPointOfAccesses().size() > 0) {
            newAe.addAllPointOfAccess(config.getPointOfAccesses());
            newAe.setRequestReachability(true);
        }
        if (acpURI != null) {
            newAe.addAccessControlPolicyID(acpURI);
        }
        if (nodURI != null) {
            newAe.setNodeLink(nodURI);
        }
        return newAe;
    }

    /**
     * Returns ResourceUtil's default update AE, with no config values applied.
     */
    private AE buildUpdateAE() throws M2MException {
        return ResourceUtil.buildDefaultUpdateAE();
    }

    /**
     * Posts the AE to the CSE base, loops until CREATED and returns the AE from the response. Its
     * From value is "S" + identifier, without the leading slash that the other AE requests send.
     */
    private AE createAE(AE ae) throws M2MException {
        String to = config.getCSEBaseURI();
        String from = new StringBuilder("S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultCreateRequest(to, from, rqiMgr.getNextRqi(), ae);
        boolean bDone = false;
        AE createdAe = null;
        while (!bDone) {
            LOG.debug("[{}] create <AE> resource; addr = {}, to = {}", config.getIdentifier(), config.getCSEAddr(),
                    to);
            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            long statusCode = rsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CREATED.toLong()) {
                createdAe = (AE) McxUtil.getResourceContent(rsp);
                bDone = true;
            } else {
                LOG.info("[{}] create <AE> resource; addr = {}, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEAddr(), to, statusCode);
                sleep();
            }
        }
        return createdAe;
    }

    /**
     * Reads this instance's own AE at base + "/S" + identifier. OK returns the AE and NOT_FOUND
     * returns null. Any other status is logged with its error payload and retried after the pause.
     */
    private AE retrieveAE() throws M2MException {
        String to = new StringBuilder(config.getCSEBaseURI()).append("/S").append(config.getIdentifier()).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultRetrieveRequest(to, from, rqiMgr.getNextRqi());
        boolean bDone = false;
        AE ae = null;
        while (!bDone) {
            LOG.debug("[{}] retrieve <AE> resource; addr = {}, to = {}", config.getIdentifier(), config.getCSEAddr(),
                    to);
            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            long statusCode = rsp.getResponseStatusCode().longValue();

            if (statusCode == M2MResponseStatusCode.OK.toLong()) {
                ae = (AE) McxUtil.getResourceContent(rsp);
                bDone = true;
            } else if (statusCode == M2MResponseStatusCode.NOT_FOUND.toLong()) {
                bDone = true;
            } else {
                LOG.warn("[{}] retrieve <AE> resource; addr = {}, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEAddr(), to, statusCode);
                LOG.warn("[{}]                       ; payload = {}", config.getIdentifier(), McxUtil.getErrorContent
                        (rsp));
                sleep();
            }
        }
        return ae;
    }

    /**
     * Merges an existing AE into one about to be sent as an update. A missing expiration time is
     * taken from the old AE. Tracing the branches, the app name ends up equal to the old AE's in
     * every case, null included.
     */
    private void updateNewAe(AE newAe, AE oldAe) {
        if (newAe.getExpirationTime() == null) {
            newAe.setExpirationTime(oldAe.getExpirationTime());
        }
        if (newAe.getAppName() != null && oldAe.getAppName() != null) {
            if (!newAe.getAppName().equals(oldAe.getAppName())) {
                newAe.setAppName(oldAe.getAppName());
            }
        } else {
            newAe.setAppName(oldAe.getAppName());
        }
        // These four fields are cleared so the update body does not carry them.
        newAe.setResourceName(null);
        newAe.setAppID(null);
        newAe.setAEID(null);
        newAe.setNodeLink(null);
    }

    /**
     * Sends the AE as an update to base + "/S" + identifier and returns the changed AE. Only
     * CHANGED ends the loop; every other status logs the error payload and retries.
     */
    private AE updateAE(AE ae) throws M2MException {
        String to = new StringBuilder(config.getCSEBaseURI()).append("/S").append(config.getIdentifier()).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultUpdateRequest(to, from, rqiMgr.getNextRqi(), ae);
        boolean bDone = false;
        AE updatedAe = null;
        while (!bDone) {
            LOG.debug("[{}] update <AE> resource; addr = {}, to = {}", config.getIdentifier(), config.getCSEAddr(),
                    to);
            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            long statusCode = rsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CHANGED.toLong()) {
                updatedAe = (AE) McxUtil.getResourceContent(rsp);
                bDone = true;
            } else {
                LOG.warn("[{}] update <AE> resource; to = {}, statusCode = {}", config.getIdentifier(), to,
                        statusCode);
                LOG.warn("[{}]                     ; payload = {}", config.getIdentifier(), McxUtil.getErrorContent(rsp));
                sleep();
            }
        }
        return updatedAe;
    }

    /**
     * Example: name "status" gives "/base/Sdev1/status". An update probes the container first, and
     * on NOT_FOUND a default container with the config's expiration time is created under the AE.
     * Both paths return the same URI.
     */
    private String checkAndCreateContainer(String name) throws M2MException {
        String uri = new StringBuilder(config.getCSEBaseURI()).append("/S").append(config.getIdentifier()).append("/")
                .append(name).toString();
        Container cnt = buildNewUpdContainer(name, config.getExpirationTime());
        // The update result picks the path: CHANGED keeps the computed URI, and NOT_FOUND leads to
        // the create.
        long statusCode = UpdateContainer(uri, cnt);
        if (statusCode == M2MResponseStatusCode.NOT_FOUND.toLong()) {
            cnt = buildNewContainer(name, config.getExpirationTime());
            uri = createContainer(name, cnt);
        }
        return uri;
    }

    /**
     * Reads neither parameter and returns an empty container, so the update carries no attribute
     * values.
     */
    private Container buildNewUpdContainer(String name, M2MTimestamp expirationTime) {
        return new Container();
    }

    /**
     * Returns CHANGED or NOT_FOUND and retries any other status. The log lines print the CSE
     * address as "to", not the container URI.
     */
    private long UpdateContainer(String uri, Container cnt) throws M2MException {
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();
        RequestPrimitive rqp = McxUtil.buildDefaultUpdateRequest(uri, from, rqiMgr.getNextRqi(), cnt);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] update <container> resource, to = {}", config.getIdentifier(), config.getCSEAddr());
            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            statusCode = rsp.getResponseStatusCode().longValue();
            if (statusCode != M2MResponseStatusCode.CHANGED.toLong()
                    && statusCode != M2MResponseStatusCode.NOT_FOUND.toLong()) {
                LOG.info("[{}] update <container> resource, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEAddr(), statusCode);
                sleep();
            } else {
                bDone = true;
            }
        }
        return statusCode;
    }

    /**
     * Default container named by name. Its expiration time, in string form, is added only when one
     * is set.
     */
    private Container buildNewContainer(String name, M2MTimestamp expirationTime) throws M2MException {
        Container cnt = ResourceUtil.buildDefaultContainer(name);
        if (expirationTime != null) {
            cnt.setExpirationTime(expirationTime.toString());
        }
        return cnt;
    }

    /**
     * Creates under the AE path. On CREATED it returns to + "/" + name, the same URI
     * checkAndCreateContainer computed, built locally rather than read from the response.
     */
    private String createContainer(String name, Container cnt) throws M2MException {
        String to = new StringBuilder(config.getCSEBaseURI()).append("/S").append(config.getIdentifier()).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultCreateRequest(to, from, rqiMgr.getNextRqi(), cnt);
        String uri = null;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] create <container> resource; addr = {}, to = {}, name = {}", config.getIdentifier(),
                    config.getCSEAddr(), to, name);
            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            long statusCode = rsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CREATED.toLong()) {
                uri = new StringBuilder(to).append("/").append(name).toString();
                bDone = true;
            } else {
                LOG.warn("[{}] create <container> resource; name = {}, to = {}, statusCode = {}",
                        config.getIdentifier(), name, to, statusCode);
                LOG.warn("[{}]                            ; payload = {}", config.getIdentifier(), McxUtil
                        .getErrorContent(rsp));
                sleep();
            }
        }
        return uri;
    }

    /**
     * Reads a container by URI with the same OK, NOT_FOUND and retry rules as retrieveAE; null
     * means the CSE reported NOT_FOUND.
     */
    private Container retrieveContainer(String to) throws M2MException {
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultRetrieveRequest(to, from, rqiMgr.getNextRqi());
        boolean bDone = false;
        Container cnt = null;
        while (!bDone) {
            LOG.debug("[{}] retrieve <container> resource; addr = {}, to = {}", config.getIdentifier(),
                    config.getCSEAddr(), to);
            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            long statusCode = rsp.getResponseStatusCode().longValue();

            if (statusCode == M2MResponseStatusCode.OK.toLong()) {
                cnt = (Container) McxUtil.getResourceContent(rsp);
                bDone = true;
            } else if (statusCode == M2MResponseStatusCode.NOT_FOUND.toLong()) {
                bDone = true;
            } else {
                LOG.warn("[{}] retrieve <container> resource; addr = {}, to = {}, statusCode = {}",
                        config.getIdentifier(), config.getCSEAddr(), to, statusCode);
                LOG.warn("[{}]                              ; payload = {}", config.getIdentifier(), McxUtil
                        .getErrorContent(rsp));
                sleep();
            }
        }
        return cnt;
    }

    /**
     * Adds one content instance under the container at to. The encoding type is derived from the
     * content type by M2MContentUtil. The loop ends only on CREATED, so the call returns only once
     * the CSE accepts the instance or the channel throws.
     */
    private void createContentInstance(String to, String contentType, byte[] content) throws M2MException {
        M2MEncodingType encodingType = M2MContentUtil.decideEncodingType(contentType);
        ContentInstance cin = ResourceUtil.buildDefaultContentInstance(contentType, encodingType, content);

        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultCreateRequest(to, from, rqiMgr.getNextRqi(), cin);
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] create <contentInstance> resource; addr = {}, to = {}", config.getIdentifier(),
                    config.getCSEAddr(), to);
            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            long statusCode = rsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CREATED.toLong()) {
                bDone = true;
            } else {
                LOG.info("[{}] create <contentInstance> resource; addr = {}, to = {}, statusCode = {}",
                        config.getIdentifier(), config.getCSEAddr(), to, statusCode);
                LOG.warn("[{}]                                  ; payload = {}", config.getIdentifier(), McxUtil
                        .getErrorContent(rsp));
                sleep();
            }
        }
    }

    /**
     * Teardown runs in reverse order: AE, then node, then policy. Each delete is a single attempt
     * whose status is only logged. close() then removes the notification listener. dataCnts is
     * cleared; nodURI and statusCntURI are left in place.
     */
    @Override
    public void unregister() throws M2MException {
        // Calling while unregistered only logs, so repeated calls send nothing.
        if (!bReged) {
            LOG.info("[{}] NOT registered", config.getIdentifier());
        } else {
            LOG.info("[{}] unregistering ...", config.getIdentifier());
            deleteAE();
            deletNode();
            deleteACP();
            // Once the listener is removed here, a later register() runs without it, because
            // init() does not run again. The point of access init() added stays in the config list
            // and is sent with the new AE.
            close();
            dataCnts.clear();
            bReged = false;
            LOG.info("[{}] unregistered", config.getIdentifier());
        }
    }

    /**
     * Deletes at acpURI as stored by register(), in one request. The status is returned, and
     * unregister does not read it.
     */
    private long deleteACP() throws M2MException {
        String to = acpURI;
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultDeleteRequest(to, from, rqiMgr.getNextRqi());

        LOG.debug("[{}] delete <accessControlPolicy> resource; addr = {}, to = {}", config.getIdentifier(),
                config.getCSEAddr(), to);
        ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
        LOG.info("[{}] delete <accessControlPolicy> resource; addr = {}, to = {}, statusCode = {}",
                config.getIdentifier(), config.getCSEAddr(), to, rsp.getResponseStatusCode());
        return rsp.getResponseStatusCode().longValue();
    }

    /**
     * Deletes the node at nodURI in a single request and returns the status, which unregister does
     * not read.
     */
    private long deletNode() throws M2MException {
        String to = nodURI;
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultDeleteRequest(to, from, rqiMgr.getNextRqi());

        LOG.debug("[{}] delete <node> resource; addr = {}, to = {}", config.getIdentifier(), config.getCSEAddr(), to);
        ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
        LOG.info("[{}] delete <node> resource; addr = {}, to = {}, statusCode = {}", config.getIdentifier(),
                config.getCSEAddr(), to, rsp.getResponseStatusCode());
        return rsp.getResponseStatusCode().longValue();
    }

    /**
     * Deletes the AE at base + "/S" + identifier. unregister runs it before the node and policy
     * deletes.
     */
    private long deleteAE() throws M2MException {
        String to = new StringBuilder(config.getCSEBaseURI()).append("/S").append(config.getIdentifier()).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultDeleteRequest(to, from, rqiMgr.getNextRqi());

        LOG.debug("[{}] delete <AE> resource; addr = {}, to = {}", config.getIdentifier(), config.getCSEAddr(), to);
        ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
        LOG.info("[{}] delete <AE> resource; addr = {}, to = {}, statusCode = {}", config.getIdentifier(),
                config.getCSEAddr(), to, rsp.getResponseStatusCode());
        return rsp.getResponseStatusCode().longValue();
    }

    /**
     * Adds a content instance to the status container made at registration; each call adds a new
     * instance rather than replacing one. Throws before any request while unregistered.
     */
    @Override
    public void setStatus(String contentType, byte[] content) throws M2MException {
        if (!bReged) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                    .append("ApplicationEntity is not registered").toString());
        }

        createContentInstance(statusCntURI, contentType, content);
    }

    /**
     * Writes to a named data container under the AE. Example: the first putContent("temp", ...)
     * probes and, if needed, creates "/base/Sdev1/temp" and caches that URI. Later calls with
     * "temp" go straight to the content-instance create.
     */
    @Override
    public void putContent(String name, String contentType, byte[] content) throws M2MException {
        if (!bReged) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                    .append("ApplicationEntity is not registered").toString());
        }

        String uri = dataCnts.get(name);
        if (uri == null) {
            uri = checkAndCreateContainer(name);
            dataCnts.put(name, uri);
        }
        createContentInstance(uri, contentType, content);
    }

    /**
     * Sends the battery status in its BigInteger form and the level as given. The returned URI,
     * base + "/" + identifier + "/battery", is the same text as nodURI + "/battery"; putBattery
     * does not use it.
     */
    private String checkAndCreateBattery(M2MBatteryStatus Status, long Level) throws M2MException {
        Battery myBattery = new Battery();
        myBattery.setBatteryStatus(Status.toBigInteger());
        myBattery.setBatteryLevel(Level);

        String name ="battery";
        long statusCode = updateBattery(name, myBattery);

        if (statusCode == M2MResponseStatusCode.NOT_FOUND.toLong()) {
            createBattery(name, myBattery);
        }

        return new StringBuilder(config.getCSEBaseURI()).append("/").append(config.getIdentifier()).append("/").append(name).toString();
    }

    /**
     * Updates nodURI + "/" + name; String.valueOf turns a null nodURI into the text "null".
     * Returns CHANGED or NOT_FOUND and retries any other status.
     */
    private long updateBattery(String name, Battery myBattery) throws M2MException {
        String to = new StringBuilder(String.valueOf(nodURI)).append("/").append(name).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive preq = McxUtil.buildDefaultUpdateRequest(to, from, rqiMgr.getNextRqi(), myBattery);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] update <battery> resource, to = {}", config.getIdentifier(), config.getCSEBaseURI());
            ResponsePrimitive prsp = mcx.doRequest(config.getCSEAddr(), preq);
            statusCode = prsp.getResponseStatusCode().longValue();

            if (statusCode != M2MResponseStatusCode.CHANGED.toLong()
                    && statusCode != M2MResponseStatusCode.NOT_FOUND.toLong()) {
                LOG.info("[{}] update <battery> resource, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEBaseURI(), statusCode);
                sleep();
            } else {
                bDone = true;
            }
        }
        return statusCode;
    }

    /**
     * Creates the battery under the node with the battery mgmtDefinition and resource name, so it
     * lands at nodURI + "/battery". Loops until CREATED.
     */
    private long createBattery(String name, Battery myBattery) throws M2MException {
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();
        String to = nodURI;

        myBattery.setMgmtDefinition(M2MMgmtDefinition.battery.toBigInteger());
        myBattery.setResourceName(name);
        RequestPrimitive preq = McxUtil.buildDefaultCreateRequest(to, from, rqiMgr.getNextRqi(), myBattery);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] create <battey> resource, to = {}",
                    new StringBuilder(config.getCSEBaseURI()).append(nodURI).toString(), config.getCSEBaseURI());
            ResponsePrimitive prsp = mcx.doRequest(config.getCSEAddr(), preq);
            statusCode = prsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CREATED.toLong()) {
                bDone = true;
            } else {
                LOG.info("[{}] create <battey> resource, to = {}, statusCode = {}", nodURI, config.getCSEBaseURI(),
                        statusCode);
                sleep();
            }
        }
        return statusCode;
    }

    /**
     * Requires registration because nodURI is set there. Each call updates the node's battery
     * resource, or creates it on NOT_FOUND.
     */
    @Override
    public void putBattery(M2MBatteryStatus Status, long Level) throws M2MException {
        if (!bReged) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                            .append("ApplicationEntity is not registered").toString());
        }

        checkAndCreateBattery(Status, Level);
    }

    /**
     * Memory values are widened from long to BigInteger before sending. The returned URI follows
     * the same form as in checkAndCreateBattery.
     */
    private String checkAndCreateMemory(long memAvailabe, long memTotal) throws M2MException {
        Memory myMemory = new Memory();
        myMemory.setMemAvailable(BigInteger.valueOf(memAvailabe));
        myMemory.setMemTotal(BigInteger.valueOf(memTotal));

        String name ="memory";
        long statusCode = updateMemory(name, myMemory);

        if (statusCode == M2MResponseStatusCode.NOT_FOUND.toLong()) {
            createMemory(name, myMemory);
        }

        return new StringBuilder(config.getCSEBaseURI()).append("/").append(config.getIdentifier()).append("/").append(name).toString();
    }

    /**
     * Same update loop as updateBattery, aimed at nodURI + "/memory"; it returns CHANGED or
     * NOT_FOUND.
     */
    private long updateMemory(String name, Memory myMemory) throws M2MException {
        String to = new StringBuilder(String.valueOf(nodURI)).append("/").append(name).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive preq = McxUtil.buildDefaultUpdateRequest(to, from, rqiMgr.getNextRqi(), myMemory);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] update <memory> resource, to = {}", config.getIdentifier(), config.getCSEBaseURI());
            ResponsePrimitive prsp = mcx.doRequest(config.getCSEAddr(), preq);
            statusCode = prsp.getResponseStatusCode().longValue();

            if (statusCode != M2MResponseStatusCode.CHANGED.toLong()
                    && statusCode != M2MResponseStatusCode.NOT_FOUND.toLong()) {
                LOG.info("[{}] update <memory> resource, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEBaseURI(), statusCode);
                sleep();
            } else {
                bDone = true;
            }
        }
        return statusCode;
    }

    /**
     * Creates the memory resource under the node with the memory mgmtDefinition; only CREATED ends
     * the loop.
     */
    private long createMemory(String name, Memory myMemory) throws M2MException {
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();
        String to = nodURI;

        myMemory.setMgmtDefinition(M2MMgmtDefinition.memory.toBigInteger());
        myMemory.setResourceName(name);
        RequestPrimitive preq = McxUtil.buildDefaultCreateRequest(to, from, rqiMgr.getNextRqi(), myMemory);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] create <memory> resource, to = {}", nodURI, config.getCSEBaseURI());
            ResponsePrimitive prsp = mcx.doRequest(config.getCSEAddr(), preq);
            statusCode = prsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CREATED.toLong()) {
                bDone = true;
            } else {
                LOG.info("[{}] create <memory> resource, to = {}, statusCode = {}", nodURI, config.getCSEBaseURI(),
                        statusCode);
                sleep();
            }
        }
        return statusCode;
    }

    /**
     * Reports memory figures for the registered node. memAvailable and memTotal are passed
     * unchecked, so any long values, negative ones included, are sent.
     */
    @Override
    public void putMemory(long memAvailable, long memTotal) throws M2MException {
        if (!bReged) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                            .append("ApplicationEntity is not registered").toString());
        }

        checkAndCreateMemory(memAvailable, memTotal);
    }

    /**
     * Writes both flags on each call. An existing reboot resource is updated; a missing one is
     * created under the node.
     */
    private String checkAndCreateReboot(boolean reboot, boolean factoryReset) throws M2MException {
        Reboot myReboot = new Reboot();
        myReboot.setReboot(reboot);
        myReboot.setFactoryReset(factoryReset);

        String name ="reboot";
        long statusCode = updateReboot(name, myReboot);

        if (statusCode == M2MResponseStatusCode.NOT_FOUND.toLong()) {
            createReboot(name, myReboot);
        }

        return new StringBuilder(config.getCSEBaseURI()).append("/").append(config.getIdentifier()).append("/").append(name).toString();
    }

    /**
     * The update target is nodURI + "/reboot". CHANGED and NOT_FOUND end the loop, and other
     * statuses are retried.
     */
    private long updateReboot(String name, Reboot myReboot) throws M2MException {
        String to = new StringBuilder(String.valueOf(nodURI)).append("/").append(name).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive preq = McxUtil.buildDefaultUpdateRequest(to, from, rqiMgr.getNextRqi(), myReboot);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] update <reboot> resource, to = {}", config.getIdentifier(), config.getCSEBaseURI());
            ResponsePrimitive prsp = mcx.doRequest(config.getCSEAddr(), preq);
            statusCode = prsp.getResponseStatusCode().longValue();

            if (statusCode != M2MResponseStatusCode.CHANGED.toLong()
                    && statusCode != M2MResponseStatusCode.NOT_FOUND.toLong()) {
                LOG.info("[{}] update <reboot> resource, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEBaseURI(), statusCode);
                sleep();
            } else {
                bDone = true;
            }
        }
        return statusCode;
    }

    /**
     * Creates the reboot resource under the node with the reboot mgmtDefinition, retrying until
     * CREATED.
     */
    private long createReboot(String name, Reboot myReboot) throws M2MException {
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();
        String to = nodURI;

        myReboot.setMgmtDefinition(M2MMgmtDefinition.reboot.toBigInteger());
        myReboot.setResourceName(name);
        RequestPrimitive preq = McxUtil.buildDefaultCreateRequest(to, from, rqiMgr.getNextRqi(), myReboot);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] create <reboot> resource, to = {}",
                    new StringBuilder(config.getCSEBaseURI()).append(nodURI).toString(), config.getCSEBaseURI());
            ResponsePrimitive prsp = mcx.doRequest(config.getCSEAddr(), preq);
            statusCode = prsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CREATED.toLong()) {
                bDone = true;
            } else {
                LOG.info("[{}] create <reboot> resource, to = {}, statusCode = {}",
                        new StringBuilder(config.getCSEBaseURI()).append(nodURI).toString(), config.getCSEBaseURI(),
                        statusCode);
                sleep();
            }
        }
        return statusCode;
    }

    /**
     * Registration is required first. The flags go to the node's reboot resource through
     * checkAndCreateReboot.
     */
    @Override
    public void putReboot(boolean reboot, boolean factoryReset) throws M2MException {
        if (!bReged) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                            .append("ApplicationEntity is not registered").toString());
        }

        checkAndCreateReboot(reboot, factoryReset);
    }

    /**
     * Carries the version, name, URL and update flag. Each call sends all four to the existing
     * firmware resource, or creates it.
     */
    private String checkAndCreateFirmware(String version, String fname, String URL, boolean update) throws M2MException {
        Firmware myFirmware = new Firmware();
        myFirmware.setVersion(version);
        myFirmware.setFirmwareName(fname);
        myFirmware.setURL(URL);
        myFirmware.setUpdate(update);

        String name ="firmware";
        long statusCode = updateFirmware(name, myFirmware);

        if (statusCode == M2MResponseStatusCode.NOT_FOUND.toLong()) {
            createFirmware(name, myFirmware);
        }

        return new StringBuilder(config.getCSEBaseURI()).append("/").append(config.getIdentifier()).append("/").append(name).toString();
    }

    /**
     * The update target is nodURI + "/firmware"; returns CHANGED or NOT_FOUND.
     */
    private long updateFirmware(String name, Firmware myFirmware) throws M2MException {
        String to = new StringBuilder(String.valueOf(nodURI)).append("/").append(name).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive preq = McxUtil.buildDefaultUpdateRequest(to, from, rqiMgr.getNextRqi(), myFirmware);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] update <firmware> resource, to = {}", config.getIdentifier(), config.getCSEBaseURI());
            ResponsePrimitive prsp = mcx.doRequest(config.getCSEAddr(), preq);
            statusCode = prsp.getResponseStatusCode().longValue();

            if (statusCode != M2MResponseStatusCode.CHANGED.toLong()
                    && statusCode != M2MResponseStatusCode.NOT_FOUND.toLong()) {
                LOG.info("[{}] update <firmware> resource, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEBaseURI(), statusCode);
                sleep();
            } else {
                bDone = true;
            }
        }
        return statusCode;
    }

    /**
     * Creates the firmware resource under the node with the firmware mgmtDefinition, retrying
     * until CREATED.
     */
    private long createFirmware(String name, Firmware myFirmware) throws M2MException {
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();
        String to = nodURI;

        myFirmware.setMgmtDefinition(M2MMgmtDefinition.firmware.toBigInteger());
        myFirmware.setResourceName(name);
        RequestPrimitive preq = McxUtil.buildDefaultCreateRequest(to, from, rqiMgr.getNextRqi(), myFirmware);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] create <firmware> resource, to = {}",
                    new StringBuilder(config.getCSEBaseURI()).append(nodURI).toString(), config.getCSEBaseURI());
            ResponsePrimitive prsp = mcx.doRequest(config.getCSEAddr(), preq);
            statusCode = prsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CREATED.toLong()) {
                bDone = true;
            } else {
                LOG.info("[{}] create <firmware> resource, to = {}, statusCode = {}",
                        new StringBuilder(config.getCSEBaseURI()).append(nodURI).toString(), config.getCSEBaseURI(),
                        statusCode);
                sleep();
            }
        }
        return statusCode;
    }

    /**
     * The name parameter is the firmware name, not the resource name, which is fixed as
     * "firmware".
     */
    @Override
    public void putFirmware(String version, String name, String URL, boolean update) throws M2MException {
        if (!bReged) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                            .append("ApplicationEntity is not registered").toString());
        }

        checkAndCreateFirmware(version, name, URL, update);
    }

    /**
     * Same pattern as firmware, without an update flag. The resource name is fixed as "software".
     */
    private String checkAndCreateSoftware(String version, String sname, String URL) throws M2MException {
        Software mySoftware = new Software();
        mySoftware.setVersion(version);
        mySoftware.setSoftwareName(sname);
        mySoftware.setURL(URL);

        String name ="software";
        long statusCode = updateSoftware(name, mySoftware);

        if (statusCode == M2MResponseStatusCode.NOT_FOUND.toLong()) {
            createSoftware(name, mySoftware);
        }

        return new StringBuilder(config.getCSEBaseURI()).append("/").append(config.getIdentifier()).append("/").append(name).toString();
    }

    /**
     * The update target is nodURI + "/software"; returns CHANGED or NOT_FOUND.
     */
    private long updateSoftware(String name, Software mySoftware) throws M2MException {
        String to = new StringBuilder(String.valueOf(nodURI)).append("/").append(name).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive preq = McxUtil.buildDefaultUpdateRequest(to, from, rqiMgr.getNextRqi(), mySoftware);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] update <software> resource, to = {}", config.getIdentifier(), config.getCSEBaseURI());
            ResponsePrimitive prsp = mcx.doRequest(config.getCSEAddr(), preq);
            statusCode = prsp.getResponseStatusCode().longValue();

            if (statusCode != M2MResponseStatusCode.CHANGED.toLong()
                    && statusCode != M2MResponseStatusCode.NOT_FOUND.toLong()) {
                LOG.info("[{}] update <software> resource, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEBaseURI(), statusCode);
                sleep();
            } else {
                bDone = true;
            }
        }
        return statusCode;
    }

    /**
     * Creates the software resource under the node with the software mgmtDefinition, retrying
     * until CREATED.
     */
    private long createSoftware(String name, Software mySoftware) throws M2MException {
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();
        String to = nodURI;

        mySoftware.setMgmtDefinition(M2MMgmtDefinition.software.toBigInteger());
        mySoftware.setResourceName(name);
        RequestPrimitive preq = McxUtil.buildDefaultCreateRequest(to, from, rqiMgr.getNextRqi(), mySoftware);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] create <software> resource, to = {}",
                    new StringBuilder(config.getCSEBaseURI()).append(nodURI).toString(), config.getCSEBaseURI());
            ResponsePrimitive prsp = mcx.doRequest(config.getCSEAddr(), preq);
            statusCode = prsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CREATED.toLong()) {
                bDone = true;
            } else {
                LOG.info("[{}] create <software> resource, to = {}, statusCode = {}",
                        new StringBuilder(config.getCSEBaseURI()).append(nodURI).toString(), config.getCSEBaseURI(),
                        statusCode);
                sleep();
            }
        }
        return statusCode;
    }

    /**
     * Requires registration, then passes the version, software name and URL to
     * checkAndCreateSoftware.
     */
    @Override
    public void putSoftware(String version, String sname, String URL) throws M2MException {
        if (!bReged) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                            .append("ApplicationEntity is not registered").toString());
        }

        checkAndCreateSoftware(version, sname, URL);
    }

    /**
     * Example: mgcName "upgrade" and identifier "dev1" give "upgrade-dev1", probed at
     * "/base/upgrade-dev1" with an empty MgmtCmd. Only on NOT_FOUND are the command type, exec
     * mode, arguments and exec target (nodURI) filled in, so an existing command keeps its stored
     * values.
     */
    private void checkAndCreateMgmtCmd(String mgcName, M2MCmdType cmdType, M2MExecModeType execMode,
            ExecReqArgsListType execReq) throws M2MException {
        MgmtCmd myMgc = new MgmtCmd();
        String name = new StringBuilder(String.valueOf(mgcName)).append("-").append(config.getIdentifier()).toString();
        long statusCode = updateMgmtCmd(name, myMgc);
        if (statusCode == M2MResponseStatusCode.NOT_FOUND.toLong()) {
            myMgc.setCmdType(cmdType.toBigInteger());
            myMgc.setExecMode(execMode.toBigInteger());
            myMgc.setExecReqArgs(execReq);
            myMgc.setExecTarget(nodURI);
            myMgc.setResourceName(mgcName);
            // createMgmtCmd sets the resource name to the combined name, so the command is created
            // as "upgrade-dev1", matching the update target.
            createMgmtCmd(name, myMgc);
        }
    }

    /**
     * Sits directly under the CSE base, not under the node. CHANGED or NOT_FOUND ends the loop.
     */
    private long updateMgmtCmd(String name, MgmtCmd myMgc) throws M2MException {
        String to = new StringBuilder(config.getCSEBaseURI()).append("/").append(name).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultUpdateRequest(to, from, rqiMgr.getNextRqi(), myMgc);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] update <mgmtCmd> resource, to = {}", config.getIdentifier(), config.getCSEAddr());
            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            statusCode = rsp.getResponseStatusCode().longValue();
            if (statusCode != M2MResponseStatusCode.CHANGED.toLong()
                    && statusCode != M2MResponseStatusCode.NOT_FOUND.toLong()) {
                LOG.info("[{}] update <mgmtCmd> resource, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEBaseURI(), statusCode);
                sleep();
            } else {
                bDone = true;
            }
        }
        return statusCode;
    }

    /**
     * Posts to the CSE base; only CREATED ends the loop.
     */
    private long createMgmtCmd(String name, MgmtCmd myMgc) throws M2MException {
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        myMgc.setResourceName(name);
        RequestPrimitive rqp =
                McxUtil.buildDefaultCreateRequest(config.getCSEBaseURI(), from, rqiMgr.getNextRqi(), myMgc);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] create <mgmtCmd> resource, to = {}", config.getIdentifier(), config.getCSEBaseURI());
            ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
            statusCode = rsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CREATED.toLong()) {
                bDone = true;
            } else {
                LOG.info("[{}] create <mgmtCmd> resource, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEBaseURI(), statusCode);
                sleep();
            }
        }
        return statusCode;
    }

    /**
     * Requires registration, then records a management command whose exec target is this
     * instance's node.
     */
    @Override
    public void putControl(String name, M2MCmdType cmdType, M2MExecModeType execMode, AnyArgType... args)
            throws M2MException {
        if (!bReged) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                            .append("ApplicationEntity is not registered").toString());
        }
        if(args.length <0)
        {
            throw new M2MException("[ 명령어를 등록해주세요 ] ");
        }
        // The arguments are copied in call order; with none passed, the list stays empty.
        ExecReqArgsListType execReq = new ExecReqArgsListType();
        for(AnyArgType key : args)
        {
            execReq.getAnyArg().add(key);
        }
        checkAndCreateMgmtCmd(name, cmdType, execMode, execReq);
    }

    /**
     * Fills all seven device fields on each call. An existing deviceInfo resource under the node
     * is updated; otherwise it is created.
     */
    private void checkAndCreateDeviceInfo(String deviceLabel, String manufacturer, String model, String deviceTye, String fwVersion, String swVersion, String hwVersion) throws M2MException {
        DeviceInfo myDeviceInfo = new DeviceInfo();
        myDeviceInfo.setDeviceLabel(deviceLabel);
        myDeviceInfo.setManufacturer(manufacturer);
        myDeviceInfo.setModel(model);
        myDeviceInfo.setDeviceType(deviceTye);
        myDeviceInfo.setFwVersion(fwVersion);
        myDeviceInfo.setSwVersion(swVersion);
        myDeviceInfo.setHwVersion(hwVersion);

        String name ="deviceInfo";
        long statusCode = updateDeviceInfo(name, myDeviceInfo);

        if (statusCode == M2MResponseStatusCode.NOT_FOUND.toLong()) {
            createDeviceInfo(name, myDeviceInfo);
        }
    }

    /**
     * The update target is nodURI + "/deviceInfo"; returns CHANGED or NOT_FOUND.
     */
    private long updateDeviceInfo(String name, DeviceInfo myDeviceInfo) throws M2MException {
        String to = new StringBuilder(String.valueOf(nodURI)).append("/").append(name).toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive preq = McxUtil.buildDefaultUpdateRequest(to, from, rqiMgr.getNextRqi(), myDeviceInfo);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] update <deviceInfo> resource, to = {}", config.getIdentifier(), config.getCSEBaseURI());
            ResponsePrimitive prsp = mcx.doRequest(config.getCSEAddr(), preq);
            statusCode = prsp.getResponseStatusCode().longValue();

            if (statusCode != M2MResponseStatusCode.CHANGED.toLong()
                    && statusCode != M2MResponseStatusCode.NOT_FOUND.toLong()) {
                LOG.info("[{}] update <deviceInfo> resource, to = {}, statusCode = {}", config.getIdentifier(),
                        config.getCSEBaseURI(), statusCode);
                sleep();
            } else {
                bDone = true;
            }
        }
        return statusCode;
    }

    /**
     * Creates the deviceInfo resource under the node with the deviceInfo mgmtDefinition, retrying
     * until CREATED.
     */
    private long createDeviceInfo(String name, DeviceInfo myDeviceInfo) throws M2MException {
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();
        String to = nodURI;

        myDeviceInfo.setMgmtDefinition(M2MMgmtDefinition.deviceInfo.toBigInteger());
        myDeviceInfo.setResourceName(name);
        RequestPrimitive preq = McxUtil.buildDefaultCreateRequest(to, from, rqiMgr.getNextRqi(), myDeviceInfo);
        long statusCode = -1;
        boolean bDone = false;
        while (!bDone) {
            LOG.debug("[{}] create <deviceInfo> resource, to = {}", nodURI, config.getCSEBaseURI());
            ResponsePrimitive prsp = mcx.doRequest(config.getCSEAddr(), preq);
            statusCode = prsp.getResponseStatusCode().longValue();
            if (statusCode == M2MResponseStatusCode.CREATED.toLong()) {
                bDone = true;
            } else {
                LOG.info("[{}] create <deviceInfo> resource, to = {}, statusCode = {}", nodURI, config.getCSEBaseURI(),
                        statusCode);
                sleep();
            }
        }
        return statusCode;
    }

    /**
     * Requires registration, then passes the seven values to checkAndCreateDeviceInfo.
     */
    @Override
    public void putDeviceInfo(String deviceLabel, String manufacturer, String model, String deviceTye, String fwVersion, String swVersion, String hwVersion) throws M2MException {
        if (!bReged) {
            throw new M2MException(
                    new StringBuilder("[").append(config.getIdentifier()).append("] ")
                            .append("ApplicationEntity is not registered").toString());
        }

        checkAndCreateDeviceInfo(deviceLabel, manufacturer, model, deviceTye, fwVersion, swVersion, hwVersion);
    }

    /**
     * Removes the notification listener keyed by protocol type and identifier, and does nothing
     * when no listener is configured. unregister calls it, and it sends no request to the CSE.
     */
    @Override
    public void close() throws M2MException {
        if (config.getNotificationListener() != null) {
            NotificationChannelContainer.getInstance().removeListener(config.getProtocolType(), config.getIdentifier());
        }
    }

    // back-off between retries of a failed request
    private void sleep() {
        // Catching InterruptedException clears the thread's interrupt flag, so an interrupt only
        // shortens the wait and the calling loop sends again.
        try {
            Thread.sleep(RETRY_INTERVAL);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Finds remote AEs in two hops. It discovers remoteCSE resources on the configured CSE to
     * locate the IN-CSE, then discovers AEs at that CSE, filtered by labels when given. Each
     * request is a single attempt, so a non-OK answer gives an empty or shorter list, not an
     * exception. Registration is not checked.
     */
    @Override
    public List<RemoteAE> discoveryRemoteAE(List<String> labels) throws M2MException {
        LOG.info("[{}] discovering ...", config.getIdentifier());
        List<RemoteAE> remoteAEList = new ArrayList<RemoteAE>();
        RegistrarCSE registrarCSE = retrieveRegistrarURI();
        if (registrarCSE != null) {
            // Example: PoA "P" and CSEBase "/in" give "P/in". String.valueOf turns a null PoA into
            // "null".
            String registrarURI = new StringBuilder(String.valueOf(registrarCSE.getPoA())).append(registrarCSE.getBase()).toString();
            List<String> aeURIList = discoveryAE(registrarURI, labels);
            if (aeURIList != null) {
                String aeURI = null;
                AE ae = null;
                for (int i = 0; i < aeURIList.size(); i++) {
                    // Each discovered URI is prefixed with the registrar's PoA, and an AE whose
                    // retrieve is not OK is skipped.
                    aeURI = new StringBuilder(String.valueOf(registrarCSE.getPoA())).append(aeURIList.get(i)).toString();
                    ae = retrieveAE(aeURI);
                    if (ae != null) {
                        // Each RemoteAEImpl keeps a reference back to this instance.
                        remoteAEList.add(new RemoteAEImpl(this, aeURI, ae));
                    }
                }
            }
        }
        LOG.info("[{}] discovered; list = {}", config.getIdentifier(), remoteAEList);
        return remoteAEList;
    }

    /**
     * Makes one attempt; any status but OK gives null. The From value here is "/" + identifier,
     * without the S that the registration requests use.
     */
    private AE retrieveAE(String aeURI) throws M2MException {
        String from = new StringBuilder("/").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultRetrieveRequest(aeURI, from, rqiMgr.getNextRqi());
        AE ae = null;
        ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
        M2MResponseStatusCode statusCode = M2MResponseStatusCode.find(rsp.getResponseStatusCode().longValue());
        switch (statusCode) {
        case OK:
            ae = (AE) McxUtil.getResourceContent(rsp);
            break;
        default:
            break;
        }
        return ae;
    }

    /**
     * A null or empty label list sends no label filter. Returns null on any non-OK answer or when
     * the response holds no URI list.
     */
    private List<String> discoveryAE(String cseURI, List<String> labels) throws M2MException {
        String from = new StringBuilder("/").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultDiscoveryRequest(cseURI, from, rqiMgr.getNextRqi());

        if (labels != null && labels.size() > 0) {
            rqp.getFilterCriteria().getLabels().addAll(labels);
        }

        URIList discoveredURIList = null;
        ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
        M2MResponseStatusCode statusCode = M2MResponseStatusCode.find(rsp.getResponseStatusCode().longValue());
        switch (statusCode) {
        case OK:
            discoveredURIList = McxUtil.getURIListContent(rsp);
            break;
        default:
            break;
        }
        return discoveredURIList != null ? discoveredURIList.getList() : null;
    }

    /**
     * Returns the first discovered remoteCSE whose cseType is IN_CSE, built from its first point
     * of access and its CSEBase. Returns null when none qualifies or discovery fails, and skips
     * candidates without a cseType.
     */
    private RegistrarCSE retrieveRegistrarURI() throws M2MException {
        RegistrarCSE registrarCSE = null;
        List<String> csrURIList = discoveryRemoteCSE();
        if (csrURIList != null) {
            RemoteCSE csr = null;
            for (int i = 0; i < csrURIList.size(); i++) {
                csr = retrieveRemoteCSE(csrURIList.get(i));
                if (csr != null && csr.getCseType() != null
                        && csr.getCseType().longValue() == M2MCseTypeID.IN_CSE.toLong()) {
                    // Only the first point of access is used.
                    String poa = csr.getPointOfAccess().get(0);
                    String cseBase = csr.getCSEBase();
                    registrarCSE = new RegistrarCSE(poa, cseBase);
                    return registrarCSE;
                }
            }
        }
        return registrarCSE;
    }

    /**
     * The target is the CSE address followed by the discovered URI, and the request goes to that
     * address. Makes a single attempt; a non-OK answer returns null.
     */
    private RemoteCSE retrieveRemoteCSE(String csrURI) throws M2MException {
        String to = new StringBuilder(config.getCSEAddr()).append(csrURI).toString();
        String from = new StringBuilder("/").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultRetrieveRequest(to, from, rqiMgr.getNextRqi());
        RemoteCSE csr = null;
        ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
        M2MResponseStatusCode statusCode = M2MResponseStatusCode.find(rsp.getResponseStatusCode().longValue());
        switch (statusCode) {
        case OK:
            csr = (RemoteCSE) McxUtil.getResourceContent(rsp);
            break;
        default:
            break;
        }
        return csr;
    }

    /**
     * Discovers at the configured CSE base, filtered to the remoteCSE resource type; returns null
     * on any non-OK answer.
     */
    private List<String> discoveryRemoteCSE() throws M2MException {
        String to = config.getCSEBaseURI();
        String from = new StringBuilder("/").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultDiscoveryRequest(to, from, rqiMgr.getNextRqi());
        rqp.getFilterCriteria().setResourceType(M2MResourceType.remoteCSE.toBigInteger());
        URIList discoveredURIList = null;
        ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
        M2MResponseStatusCode statusCode = M2MResponseStatusCode.find(rsp.getResponseStatusCode().longValue());
        switch (statusCode) {
        case OK:
            discoveredURIList = McxUtil.getURIListContent(rsp);
            break;
        default:
            break;
        }
        return discoveredURIList != null ? discoveredURIList.getList() : null;
    }

    /**
     * Reads the newest content instance by appending the oneM2M "la" virtual child, e.g.
     * "/base/Sdev1/status/la". Makes a single attempt and returns null on any non-OK answer.
     */
    protected ContentInstance retrieveLatest(String cntURI) throws M2MException {
        String to = new StringBuilder(String.valueOf(cntURI)).append("/la").toString();
        String from = new StringBuilder("/S").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultRetrieveRequest(to, from, rqiMgr.getNextRqi());
        ContentInstance cin = null;
        ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
        M2MResponseStatusCode statusCode = M2MResponseStatusCode.find(rsp.getResponseStatusCode().longValue());
        switch (statusCode) {
        case OK:
            cin = (ContentInstance) McxUtil.getResourceContent(rsp);
            break;
        default:
            break;
        }
        return cin;
    }

    /**
     * Sends a notify request with the content and its type to aeURI through the configured CSE
     * address. Returns the content of the notify response on OK, otherwise null.
     */
    protected byte[] doNotifyRequest(String aeURI, byte[] requestContent, String requestContentType)
            throws M2MException {
        String from = new StringBuilder("/").append(config.getIdentifier()).toString();

        RequestPrimitive rqp = McxUtil.buildDefaultNotifyRequest(aeURI, from, rqiMgr.getNextRqi(), requestContent,
                requestContentType);
        NotifyContent notifyContent = null;
        byte[] responseContent = null;
        ResponsePrimitive rsp = mcx.doRequest(config.getCSEAddr(), rqp);
        M2MResponseStatusCode statusCode = M2MResponseStatusCode.find(rsp.getResponseStatusCode().longValue());
        switch (statusCode) {
        case OK:
            notifyContent = McxUtil.getNotifyContent(rsp);
            if (notifyContent != null) {
                responseContent = notifyContent.getContent();
            }
            break;
        default:
            break;
        }
        return responseContent;
    }

    /**
     * Pairs the registrar's point of access with its CSEBase as found by retrieveRegistrarURI;
     * discoveryRemoteAE joins the two to address that CSE.
     */
    private class RegistrarCSE {
        private String poa;
        private String base;

        private RegistrarCSE(String poa, String base) {
            this.poa = poa;
            this.base = base;
        }

        private String getPoA() {
            return this.poa;
        }

        private String getBase() {
            return this.base;
        }
    }
}
