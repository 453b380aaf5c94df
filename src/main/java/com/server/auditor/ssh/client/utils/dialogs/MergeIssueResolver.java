/*
 * Shows one alert dialog for a bulk sync request that the server rejected. When the user confirms,
 * it deletes the local record involved and starts a full sync. showMergeDialog checks the request,
 * then builds the message through describeObject. That method matches the object type against the
 * set names in PossibleProblematicSets, reads the local database to produce a readable description
 * and, as a side effect, stores the matching deletion routine in resolveAction. The positive
 * button leads to retryMerge, which runs that stored routine with the request's ids and then calls
 * startFullSync on the helper saved by showMergeDialog. Each deletion routine first detaches or
 * removes the rows that reference the record, and only then removes the record itself.
 */
package com.server.auditor.ssh.client.utils.dialogs;

import logging.Logger;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;

import app.di.RepositoryProvider;
import app.di.ServiceLocator;

import app.assist.HostLoader;

import app.groups.HostManager;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequest;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One instance holds the state of at most one open dialog at a time: the helper, the chosen
 * routine and the shown flag are shared between building the dialog and handling its buttons.
 */
public final class MergeIssueResolver {

    /**
     * JSON encoder taken from the service locator. It is used only when no resolve routine was
     * chosen, to quote the object type inside the logged error.
     */
    private final Json messageBuilder;
    /**
     * Helper captured by showMergeDialog. retryMerge calls startFullSync on it, so it has to be
     * set before the positive button can fire, and the show path always sets it before building
     * the dialog.
     */
    private SyncServiceHelper syncServiceHelper;
    /**
     * Deletion routine that describeObject picks for the current request's type, or null for an
     * unknown type. It is overwritten each time a dialog message is built, so it always belongs to
     * the most recently built dialog.
     */
    private Function2<Long, Long, Unit> resolveAction;
    /**
     * True from the moment show() returns until the dialog's dismiss listener runs. While it is
     * true, showMergeDialog returns early, so a second dialog cannot replace resolveAction under
     * an open one.
     */
    private boolean dialogShown;

    /**
     * Only the serializer is resolved at construction. The sync helper and the resolve routine
     * arrive with each call to showMergeDialog.
     */
    public MergeIssueResolver() {
        messageBuilder = ServiceLocator.INSTANCE.getJsonSerializer();
    }

    /**
     * Returns silently when a dialog is already open, when the request is null, or when its local
     * id, remote id or error message is null. Otherwise it builds and shows the dialog. Building
     * the message calls describeObject, which queries the database and sets resolveAction, so
     * those reads run on the calling thread before anything is displayed.
     */
    public void showMergeDialog(Context context, BulkBadRequest bulkBadRequest, SyncServiceHelper syncServiceHelper) {
        if (dialogShown || bulkBadRequest == null) {
            return;
        }
        // Both ids and the message must be present. As a result, the description and resolver
        // helpers below always receive a non-null local id when they are reached through this
        // method.
        if (bulkBadRequest.getLocalId() == null ||
                bulkBadRequest.getRemoteId() == null ||
                bulkBadRequest.getErrorMessage() == null) {
            return;
        }

        // Stored before the dialog is built so that the confirm handler, which runs later, can
        // start a sync.
        this.syncServiceHelper = syncServiceHelper;
        // The message resource is a format template. Its first argument is the short type, for
        // example "group" for "group_set", and its second is the object description. The formatted
        // text is then parsed as HTML.
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.dialog_title_merge_issue)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(Html.fromHtml(String.format(
                        context.getString(R.string.dialog_message_merge_issue),
                        shortObjectType(bulkBadRequest.getObjectType()),
                        describeObject(
                                bulkBadRequest.getObjectType(),
                                bulkBadRequest.getLocalId(),
                                bulkBadRequest.getRemoteId()
                        )
                )))
                .setPositiveButton(R.string.dialog_positive_merge_issue,
                        (dialog, which) -> onMergeConfirmed(this, bulkBadRequest, dialog, which))
                .setNegativeButton(R.string.cancel,
                        (dialog, which) -> onMergeCancelled(dialog, which))
                .setOnDismissListener(dialog -> dialogShown = false).show();
        // Set after show() returns. The dismiss listener registered in the builder clears it again
        // whenever the dialog closes, including through the cancel() calls in both button
        // handlers.
        dialogShown = true;
    }

    /**
     * Object types that this class can describe and resolve. Each constant carries the set name
     * expected in BulkBadRequest.getObjectType, and describeObject compares the request's type
     * against these names with exact string equality.
     */
    public enum PossibleProblematicSets {
        Group("group_set"),
        SshConfig("sshconfig_set"),
        TelnetConfig("telnetconfig_set"),
        Host("host_set"),
        Identity("identity_set"),
        PfRule("pfrule_set"),
        Tag("tag_set"),
        TagHost("taghost_set"),
        HostSnippet("hostsnippet_set"),
        Proxy("proxycommand_set"),
        Snippet("snippet_set"),
        KnownHost("knownhost_set"),
        HostChain("hostchain_set"),
        /**
         * The set name here is "sshkeycrypt_set", not a name derived from the constant. A request
         * naming ssh keys any other way falls to the unknown-type branch.
         */
        SshKey("sshkeycrypt_set");

        private final String setName;

        PossibleProblematicSets(String setName) {
            this.setName = setName;
        }

        /**
         * Read by describeObject for each comparison; the name is fixed at construction of the
         * constant.
         */
        public final String getSetName() {
            return setName;
        }
    }

    /**
     * Returns the text before the first underscore. For example, "telnetconfig_set" gives
     * "telnetconfig" and "hostsnippet_set" gives "hostsnippet". A type without an underscore is
     * returned unchanged, so an unknown type such as "vault" is shown as is.
     */
    private String shortObjectType(String fullObjectType) {
        // limit -1 keeps trailing empty parts
        return fullObjectType.contains("_") ? fullObjectType.split("_", -1)[0] : fullObjectType;
    }

    /**
     * Single dispatch point that maps the request's object type to a description and, as a side
     * effect, to the deletion routine that retryMerge will run. Because matching is exact, a new
     * enum constant needs its own branch here or it falls through to the final else, which leaves
     * no routine and shows a generic text. The branch order does not matter, since the set names
     * are all distinct.
     */
    private String describeObject(String objectType, Long localId, Long remoteId) {
        if (objectType.equals(PossibleProblematicSets.Group.getSetName())) {
            // Each lambda adapts a void resolver to Kotlin's Function2 by returning Unit.INSTANCE.
            // The ids are taken from the call site at run time, not captured here.
            resolveAction = (local, remote) -> {
                groupResolver(local, remote);
                return Unit.INSTANCE;
            };
            return groupDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.SshConfig.getSetName())) {
            resolveAction = (local, remote) -> {
                sshConfigResolver(local, remote);
                return Unit.INSTANCE;
            };
            return sshConfigDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.Host.getSetName())) {
            resolveAction = (local, remote) -> {
                hostResolver(local, remote);
                return Unit.INSTANCE;
            };
            return hostDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.Identity.getSetName())) {
            resolveAction = (local, remote) -> {
                identityResolver(local, remote);
                return Unit.INSTANCE;
            };
            return identityDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.PfRule.getSetName())) {
            resolveAction = (local, remote) -> {
                portForwardingRuleResolver(local, remote);
                return Unit.INSTANCE;
            };
            return pfRuleDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.Tag.getSetName())) {
            resolveAction = (local, remote) -> {
                tagResolver(local, remote);
                return Unit.INSTANCE;
            };
            return tagDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.TagHost.getSetName())) {
            resolveAction = (local, remote) -> {
                tagHostResolver(local, remote);
                return Unit.INSTANCE;
            };
            return tagHostDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.TelnetConfig.getSetName())) {
            resolveAction = (local, remote) -> {
                telnetConfigResolver(local, remote);
                return Unit.INSTANCE;
            };
            return telnetConfigDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.Proxy.getSetName())) {
            resolveAction = (local, remote) -> {
                proxyCommandResolver(local, remote);
                return Unit.INSTANCE;
            };
            return proxyDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.HostSnippet.getSetName())) {
            resolveAction = (local, remote) -> {
                hostSnippetResolver(local, remote);
                return Unit.INSTANCE;
            };
            return hostSnippetDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.Snippet.getSetName())) {
            resolveAction = (local, remote) -> {
                snippetResolver(local, remote);
                return Unit.INSTANCE;
            };
            return snippetDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.KnownHost.getSetName())) {
            resolveAction = (local, remote) -> {
                knownHostResolver(local, remote);
                return Unit.INSTANCE;
            };
            return knownHostDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.HostChain.getSetName())) {
            resolveAction = (local, remote) -> {
                hostChainResolver(local, remote);
                return Unit.INSTANCE;
            };
            return hostChainDescription(localId, remoteId);
        } else if (objectType.equals(PossibleProblematicSets.SshKey.getSetName())) {
            resolveAction = (local, remote) -> {
                sshKeyResolver(local, remote);
                return Unit.INSTANCE;
            };
            return sshKeyDescription(localId, remoteId);
        } else {
            // Cleared so that confirming this dialog cannot run a routine left over from an
            // earlier dialog. retryMerge then logs the problem instead and still starts a full
            // sync.
            resolveAction = null;
            boolean hasLocalId = localId != null;
            boolean hasRemoteId = remoteId != null;
            String warning = "MergeIssueResolver cannot handle " + objectType
                    + " object hasLocalId=" + hasLocalId + "; hasRemoteId=" + hasRemoteId;
            // The exception is logged for reporting but not thrown, so the dialog is still shown
            // with the fallback text built below.
            Logger.INSTANCE.logException(new IllegalArgumentException(warning));
            return "Cannot handle " + objectType + " object with local id = " + localId + "; remote id = " + remoteId;
        }
    }

    /**
     * Returns the group's title, or an empty string when the group or its title is missing. The
     * local id takes precedence. The remote id is consulted only when the local id is null, and
     * when neither id is set the result is an empty string. Most of the description helpers below
     * follow the same lookup order.
     */
    private String groupDescription(Long localId, Long remoteId) {
        DbAdapterAbstract groupDBAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();
        if (localId != null) {
            GroupDBModel group = (GroupDBModel) groupDBAdapter.getItemByLocalId(localId);
            return group != null && group.getTitle() != null ? group.getTitle() : "";
        } else if (remoteId != null) {
            GroupDBModel group = (GroupDBModel) groupDBAdapter.getItemByRemoteId(remoteId);
            return group != null && group.getTitle() != null ? group.getTitle() : "";
        } else {
            return "";
        }
    }

    /**
     * Describes the SSH config by the hosts and groups whose ssh_config_id matches it. For a
     * remote id, it first resolves the config to its local database id, because the filter
     * compares against that id. If at least one host matches, the first host's address fills the
     * template. Otherwise the first group's title is used, and if there are neither, a fixed
     * not-related message is shown.
     */
    private String sshConfigDescription(Long localId, Long remoteId) {
        DbAdapterAbstract hostDBAdapter = RepositoryProvider.getInstance().getHostsDBAdapter();
        DbAdapterAbstract groupDBAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();
        List<HostDBModel> hosts = new ArrayList<>();
        List<GroupDBModel> groups = new ArrayList<>();
        if (localId != null) {
            // The id is appended to the filter text as a plain decimal number. For example, local
            // id 42 gives "ssh_config_id = 42".
            hosts.addAll(hostDBAdapter.getItemList("ssh_config_id = " + localId));
            groups.addAll(groupDBAdapter.getItemList("ssh_config_id = " + localId));
        } else if (remoteId != null) {
            SshRemoteConfigDBModel sshConfig =
                    RepositoryProvider.getInstance().getSshConfigDBAdapter().getItemByRemoteId(remoteId);
            // A config that no longer exists leaves both lists empty, which leads to the
            // not-related message below.
            if (sshConfig != null) {
                hosts.addAll(hostDBAdapter.getItemList("ssh_config_id = " + sshConfig.getIdInDatabase()));
                groups.addAll(groupDBAdapter.getItemList("ssh_config_id = " + sshConfig.getIdInDatabase()));
            }
        }
        // This is checked before indexing, so get(0) below never runs on two empty lists.
        if (hosts.isEmpty() && groups.isEmpty()) {
            return TermiusApplication.getApplication().getString(R.string.dialog_merge_issue_ssh_config_not_related);
        }
        // Hosts win over groups. With two matching hosts and one group, the first host's address
        // is shown and the group is ignored.
        if (hosts.size() > 0) {
            return String.format(TermiusApplication.getApplication().getString(R.string.dialog_merge_issue_ssh_config),
                    hosts.get(0).getAddress());
        } else{
            return String.format(TermiusApplication.getApplication().getString(R.string.dialog_merge_issue_ssh_config_group),
                    groups.get(0).getTitle());
        }
    }

    /**
     * A local id goes through the session loader's host details and HostManager.getHostTitle. A
     * remote id instead reads the stored title field of the host row directly. A missing host or
     * title gives an empty string.
     */
    private String hostDescription(Long localId, Long remoteId) {
        DbAdapterAbstract hostDBAdapter = RepositoryProvider.getInstance().getHostsDBAdapter();
        HostLoader sessionManager = RepositoryProvider.getInstance().getSessionManager();
        if (localId != null) {
            Host host = sessionManager.getHostDetails(localId);
            return host != null ? HostManager.getHostTitle(host) : "";
        } else if (remoteId != null) {
            HostDBModel host = (HostDBModel) hostDBAdapter.getItemByRemoteId(remoteId);
            return host != null && host.getTitle() != null ? host.getTitle() : "";
        } else {
            return "";
        }
    }

    /**
     * Shows the identity's title, falling back to its username when the title is null or empty.
     * For example, a title of "" with the username "deploy" gives "deploy". When no identity is
     * found, the result is an empty string.
     */
    private String identityDescription(Long localId, Long remoteId) {
        IdentityDBAdapter identityDBAdapter = RepositoryProvider.getInstance().getIdentityDBAdapter();
        IdentityDBModel identity = null;
        if (localId != null) {
            identity = identityDBAdapter.getItemByLocalId(localId);
        } else if (remoteId != null) {
            identity = identityDBAdapter.getItemByRemoteId(remoteId);
        }
        if (identity == null || TextUtils.isEmpty(identity.getTitle())) {
            return identity != null ? identity.getUsername() : "";
        } else {
            return identity.getTitle();
        }
    }

    /**
     * Fills the pfrule template with the rule's host, local port and remote port. Locale.ENGLISH
     * makes any locale-sensitive formatting in the template follow English rules whatever the
     * device locale is. When no rule is found, the result is an empty string.
     */
    private String pfRuleDescription(Long localId, Long remoteId) {
        DbAdapterAbstract ruleDBAdapter = RepositoryProvider.getInstance().getPFRulesDBAdapter();
        RuleDBModel ruleDBModel = null;
        if (localId != null) {
            ruleDBModel = (RuleDBModel) ruleDBAdapter.getItemByLocalId(localId);
        } else if (remoteId != null) {
            ruleDBModel = (RuleDBModel) ruleDBAdapter.getItemByRemoteId(remoteId);
        }
        return ruleDBModel != null ? String.format(Locale.ENGLISH, TermiusApplication.getApplication().getResources().getString(R.string.dialog_merge_issue_pfrule),
                ruleDBModel.getHost(), ruleDBModel.getLocalPort(), ruleDBModel.getRemotePort()) : "";
    }

    /**
     * Returns the tag's title, or an empty string when the tag or its title is missing, using the
     * same local-then-remote lookup.
     */
    private String tagDescription(Long localId, Long remoteId) {
        DbAdapterAbstract tagDBAdapter = RepositoryProvider.getInstance().getTagDBAdapter();
        TagDBModel tag = null;
        if (localId != null) {
            tag = (TagDBModel) tagDBAdapter.getItemByLocalId(localId);
        } else if (remoteId != null) {
            tag = (TagDBModel) tagDBAdapter.getItemByRemoteId(remoteId);
        }
        return tag != null && tag.getTitle() != null ? tag.getTitle() : "";
    }

    /**
     * Loads the tag-host link, then loads its tag and its host by the local ids stored on the
     * link, and puts the host address and tag title into the template. If the link, its tag or its
     * host is missing, the result is an empty string.
     */
    private String tagHostDescription(Long localId, Long remoteId) {
        DbAdapterAbstract tagHostDBAdapter = RepositoryProvider.getInstance().getTagHostDBAdapter();
        DbAdapterAbstract tagDBAdapter = RepositoryProvider.getInstance().getTagDBAdapter();
        DbAdapterAbstract hostDBAdapter = RepositoryProvider.getInstance().getHostsDBAdapter();
        TagHostDBModel tagHost = null;
        if (localId != null) {
            tagHost = (TagHostDBModel) tagHostDBAdapter.getItemByLocalId(localId);
        } else if (remoteId != null) {
            tagHost = (TagHostDBModel) tagHostDBAdapter.getItemByRemoteId(remoteId);
        }
        if (tagHost != null) {
            TagDBModel tag = (TagDBModel) tagDBAdapter.getItemByLocalId(tagHost.getTagId());
            HostDBModel host = (HostDBModel) hostDBAdapter.getItemByLocalId(tagHost.getHostId());
            return tag != null && host != null ? String.format(Locale.ENGLISH, TermiusApplication.getApplication().getResources().getString(R.string.dialog_merge_issue_tag_host),
                    host.getAddress(), tag.getTitle()) : "";
        } else {
            return "";
        }
    }

    /**
     * Same logic as sshConfigDescription, but on the telnet_config_id column and with the telnet
     * templates. For example, a config used only by a group called "lab" describes itself by that
     * group's title.
     */
    private String telnetConfigDescription(Long localId, Long remoteId) {
        DbAdapterAbstract hostDBAdapter = RepositoryProvider.getInstance().getHostsDBAdapter();
        DbAdapterAbstract groupDBAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();
        List<HostDBModel> hosts = new ArrayList<>();
        List<GroupDBModel> groups = new ArrayList<>();
        if (localId != null) {
            hosts.addAll(hostDBAdapter.getItemList("telnet_config_id = " + localId));
            groups.addAll(groupDBAdapter.getItemList("telnet_config_id = " + localId));
        } else if (remoteId != null) {
            TelnetRemoteConfigDBModel telnetConfig =
                    RepositoryProvider.getInstance().getTelnetConfigDBAdapter().getItemByRemoteId(remoteId);
            if (telnetConfig != null) {
                hosts.addAll(hostDBAdapter.getItemList("telnet_config_id = " + telnetConfig.getIdInDatabase()));
                groups.addAll(groupDBAdapter.getItemList("telnet_config_id = " + telnetConfig.getIdInDatabase()));
            }
        }
        if (hosts.isEmpty() && groups.isEmpty()) {
            return TermiusApplication.getApplication().getString(R.string.dialog_merge_issue_telnet_config_not_related);
        }
        if (hosts.size() > 0) {
            return String.format(TermiusApplication.getApplication().getString(R.string.dialog_merge_issue_telnet_config),
                    hosts.get(0).getAddress());
        } else{
            return String.format(TermiusApplication.getApplication().getString(R.string.dialog_merge_issue_telnet_config_group),
                    groups.get(0).getTitle());
        }
    }

    /**
     * Renders the proxy's host, adding ":port" only for positive ports. For example, host
     * "gateway" with port 2222 gives "gateway:2222", while port 0 gives just "gateway". When no
     * proxy is found, the result is an empty string.
     */
    private String proxyDescription(Long localId, Long remoteId) {
        DbAdapterAbstract proxyDBAdapter = RepositoryProvider.getInstance().getProxyDBAdapter();
        ProxyDBModel proxy = null;
        if (localId != null) {
            proxy = (ProxyDBModel) proxyDBAdapter.getItemByLocalId(localId);
        } else if (remoteId != null) {
            proxy = (ProxyDBModel) proxyDBAdapter.getItemByRemoteId(remoteId);
        }

        // append the port only when it is set
        return proxy != null && proxy.getPort() > 0 ? proxy.getHost() + ":" + proxy.getPort() :
                proxy != null ? proxy.getHost() : "";
    }

    /**
     * A missing snippet is logged and replaced by a text naming both ids, instead of the empty
     * string that the title-only descriptions return, so the dialog never shows a blank name for
     * this type.
     */
    private String snippetDescription(Long localId, Long remoteId) {
        DbAdapterAbstract snippetDBAdapter = RepositoryProvider.getInstance().getSnippetDBAdapter();
        SnippetDBModel snippet = null;
        if (localId != null) {
            snippet = (SnippetDBModel) snippetDBAdapter.getItemByLocalId(localId);
        } else if (remoteId != null) {
            snippet = (SnippetDBModel) snippetDBAdapter.getItemByRemoteId(remoteId);
        }
        if (snippet != null) {
            // The title is concatenated directly, so a null title appears as the text "null".
            return "Snippet model " + snippet.getTitle();
        } else {
            String warning = "MergeIssueDialog snippet_set SnippetDBModel is null";
            Logger.INSTANCE.logException(new IllegalArgumentException(warning));
            return "Snippet model with localId = " + localId + "; remoteId = " + remoteId;
        }
    }

    /**
     * Describes a host-snippet link by its host's address and its snippet's title. When either
     * side cannot be loaded, it prints the host and snippet ids stored on the link instead. When
     * the link itself is missing, it logs the problem and prints the request ids.
     */
    private String hostSnippetDescription(Long localId, Long remoteId) {
        DbAdapterAbstract snippetHostDBAdapter = RepositoryProvider.getInstance().getSnippetHostDBAdapter();
        DbAdapterAbstract hostDBAdapter = RepositoryProvider.getInstance().getHostsDBAdapter();
        DbAdapterAbstract snippetDBAdapter = RepositoryProvider.getInstance().getSnippetDBAdapter();

        SnippetHostDBModel snippetHost = null;
        if (localId != null) {
            snippetHost = (SnippetHostDBModel) snippetHostDBAdapter.getItemByLocalId(localId);
        } else if (remoteId != null) {
            snippetHost = (SnippetHostDBModel) snippetHostDBAdapter.getItemByRemoteId(remoteId);
        }
        if (snippetHost != null) {
            HostDBModel host = (HostDBModel) hostDBAdapter.getItemByLocalId(snippetHost.getHostId());
            SnippetDBModel snippet = (SnippetDBModel) snippetDBAdapter.getItemByLocalId(snippetHost.getSnippetId());
            if (host != null && snippet != null) {
                return "Host'n'Snippet bulk model with " + host.getAddress() + " host and " + snippet.getTitle() + " snippet";
            } else {
                return "Host'n'Snippet bulk model with " + snippetHost.getHostId() + " host and " + snippetHost.getSnippetId() + " snippet";
            }
        } else {
            String warning = "MergeIssueDialog hostsnippet_set SnippetHostDBModel is null";
            Logger.INSTANCE.logException(new IllegalArgumentException(warning));
            return "Host'n'Snippet bulk model with localId = " + localId + "; remoteId = " + remoteId;
        }
    }

    /**
     * Shows the hostname and the public key on two lines. A missing record is logged and replaced
     * by a text naming the ids.
     */
    private String knownHostDescription(Long localId, Long remoteId) {
        DbAdapterAbstract knownHostsDBAdapter = RepositoryProvider.getInstance().getKnownHostsDBAdapter();
        KnownHostsDBModel knownHostsDBModel = null;
        if (localId != null) {
            knownHostsDBModel = (KnownHostsDBModel) knownHostsDBAdapter.getItemByLocalId(localId);
        } else if (remoteId != null) {
            knownHostsDBModel = (KnownHostsDBModel) knownHostsDBAdapter.getItemByRemoteId(remoteId);
        }
        if (knownHostsDBModel != null) {
            return "Known host " + knownHostsDBModel.getHostname() + "\n" + knownHostsDBModel.getPublicKey();
        } else {
            String warning = "MergeIssueDialog knownhost_set KnownHostDBModel is null";
            Logger.INSTANCE.logException(new IllegalArgumentException(warning));
            return "Known host model with localId = " + localId + "; remoteId = " + remoteId;
        }
    }

    /**
     * Appends the chaining-hosts value exactly as getChainigHosts returns it. A missing record is
     * logged and replaced by a text naming the ids.
     */
    private String hostChainDescription(Long localId, Long remoteId) {
        DbAdapterAbstract hostChainDBAdapter = RepositoryProvider.getInstance().getChainHostsDBAdapter();
        ChainHostsDBModel chainHostsDBModel = null;
        if (localId != null) {
            chainHostsDBModel = (ChainHostsDBModel) hostChainDBAdapter.getItemByLocalId(localId);
        } else if (remoteId != null) {
            chainHostsDBModel = (ChainHostsDBModel) hostChainDBAdapter.getItemByRemoteId(remoteId);
        }
        if (chainHostsDBModel != null) {
            return "Host chain " + chainHostsDBModel.getChainigHosts();
        } else {
            String warning = "MergeIssueDialog hostchain_set ChainHostsDBModel is null";
            Logger.INSTANCE.logException(new IllegalArgumentException(warning));
            return "Host chain model with localId = " + localId + "; remoteId = " + remoteId;
        }
    }

    /**
     * Returns the key's label, or an empty string when the key or its label is missing.
     */
    private String sshKeyDescription(Long localId, Long remoteId) {
        DbAdapterAbstract sshKeyDBAdapter = RepositoryProvider.getInstance().getSshKeyDBAdapter();
        SshKeyDBModel sshKey = null;
        if (localId != null) {
            sshKey = (SshKeyDBModel) sshKeyDBAdapter.getItemByLocalId(localId);
        } else if (remoteId != null) {
            sshKey = (SshKeyDBModel) sshKeyDBAdapter.getItemByRemoteId(remoteId);
        }
        return sshKey != null && sshKey.getLabel() != null ? sshKey.getLabel() : "";
    }

    /**
     * Deletes a group after detaching its members. With a remote id, it first loads the group to
     * learn its local id, because unlinkGroupMembers works on local ids. If no group matches the
     * remote id, nothing is changed.
     */
    private void groupResolver(Long localId, Long remoteId) {
        DbAdapterAbstract groupDBAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();
        if (localId != null) {
            // Members are detached first, so no host or subgroup is left pointing at the removed
            // group's id.
            unlinkGroupMembers(localId);
            groupDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            GroupDBModel group = (GroupDBModel) groupDBAdapter.getItemByRemoteId(remoteId);
            if (group != null) {
                unlinkGroupMembers(group.getIdInDatabase());
                groupDBAdapter.removeItemByRemoteId(remoteId);
            }
        }
    }

    /**
     * SSH configs follow the same pattern: references from hosts and groups are cleared, then the
     * config row is removed. With a remote id that matches nothing, neither step runs.
     */
    private void sshConfigResolver(Long localId, Long remoteId) {
        DbAdapterAbstract sshConfigDBAdapter = RepositoryProvider.getInstance().getSshConfigDBAdapter();
        if (localId != null) {
            clearSshConfigReferences(localId);
            sshConfigDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            SshRemoteConfigDBModel sshConfig = (SshRemoteConfigDBModel) sshConfigDBAdapter.getItemByRemoteId(remoteId);
            if (sshConfig != null) {
                clearSshConfigReferences(sshConfig.getIdInDatabase());
                sshConfigDBAdapter.removeItemByRemoteId(remoteId);
            }
        }
    }

    /**
     * Removes the host's tag links and snippet links, then the host itself. A remote id is first
     * resolved to the local id that those link rows store.
     */
    private void hostResolver(Long localId, Long remoteId) {
        DbAdapterAbstract hostDBAdapter = RepositoryProvider.getInstance().getHostsDBAdapter();
        if (localId != null) {
            removeHostRelations(localId);
            hostDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            HostDBModel host = (HostDBModel) hostDBAdapter.getItemByRemoteId(remoteId);
            if (host != null) {
                removeHostRelations(host.getIdInDatabase());
                hostDBAdapter.removeItemByRemoteId(remoteId);
            }
        }
    }

    /**
     * Clears the identity from SSH configs, telnet configs and proxies before deleting it, so
     * those rows stay in place but no longer point at it.
     */
    private void identityResolver(Long localId, Long remoteId) {
        DbAdapterAbstract identityDBAdapter = RepositoryProvider.getInstance().getIdentityDBAdapter();
        if (localId != null) {
            clearIdentityReferences(localId);
            identityDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            IdentityDBModel identity = (IdentityDBModel) identityDBAdapter.getItemByRemoteId(remoteId);
            if (identity != null) {
                clearIdentityReferences(identity.getIdInDatabase());
                identityDBAdapter.removeItemByRemoteId(remoteId);
            }
        }
    }

    /**
     * No dependent rows are touched for port forwarding rules. The rule is removed directly, by
     * the local id when present and otherwise by the remote id.
     */
    private void portForwardingRuleResolver(Long localId, Long remoteId) {
        DbAdapterAbstract pfRuleDBAdapter = RepositoryProvider.getInstance().getPFRulesDBAdapter();
        if (localId != null) {
            pfRuleDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            pfRuleDBAdapter.removeItemByRemoteId(remoteId);
        }
    }

    /**
     * Deletes every tag-host link for the tag, then the tag. A remote id is resolved to the local
     * id first, because the links store local tag ids.
     */
    private void tagResolver(Long localId, Long remoteId) {
        DbAdapterAbstract tagDBAdapter = RepositoryProvider.getInstance().getTagDBAdapter();
        if (localId != null) {
            removeTagHosts(localId);
            tagDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            TagDBModel tag = (TagDBModel) tagDBAdapter.getItemByRemoteId(remoteId);
            if (tag != null) {
                removeTagHosts(tag.getIdInDatabase());
                tagDBAdapter.removeItemByRemoteId(remoteId);
            }
        }
    }

    /**
     * A tag-host link has no dependents here, so it is removed by whichever id is available, local
     * first.
     */
    private void tagHostResolver(Long localId, Long remoteId) {
        DbAdapterAbstract tagHostDBAdapter = RepositoryProvider.getInstance().getTagHostDBAdapter();
        if (localId != null) {
            tagHostDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            tagHostDBAdapter.removeItemByRemoteId(remoteId);
        }
    }

    /**
     * Clears telnet_config_id on hosts and groups, then removes the telnet config. With a remote
     * id that matches nothing, nothing is changed.
     */
    private void telnetConfigResolver(Long localId, Long remoteId) {
        DbAdapterAbstract telnetConfigDBAdapter = RepositoryProvider.getInstance().getTelnetConfigDBAdapter();
        if (localId != null) {
            clearTelnetConfigReferences(localId);
            telnetConfigDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            TelnetRemoteConfigDBModel telnetConfig = (TelnetRemoteConfigDBModel) telnetConfigDBAdapter.getItemByRemoteId(remoteId);
            if (telnetConfig != null) {
                clearTelnetConfigReferences(telnetConfig.getIdInDatabase());
                telnetConfigDBAdapter.removeItemByRemoteId(remoteId);
            }
        }
    }

    /**
     * Clears proxy_id on the SSH configs that use this proxy, then deletes the proxy.
     */
    private void proxyCommandResolver(Long localId, Long remoteId) {
        DbAdapterAbstract proxyDBAdapter = RepositoryProvider.getInstance().getProxyDBAdapter();
        if (localId != null) {
            clearProxyReferences(localId);
            proxyDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            ProxyDBModel proxy = (ProxyDBModel) proxyDBAdapter.getItemByRemoteId(remoteId);
            if (proxy != null) {
                clearProxyReferences(proxy.getIdInDatabase());
                proxyDBAdapter.removeItemByRemoteId(remoteId);
            }
        }
    }

    /**
     * A host-snippet link is removed directly, by the local id first and otherwise by the remote
     * id.
     */
    private void hostSnippetResolver(Long localId, Long remoteId) {
        DbAdapterAbstract snippetHostDBAdapter = RepositoryProvider.getInstance().getSnippetHostDBAdapter();
        if (localId != null) {
            snippetHostDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            snippetHostDBAdapter.removeItemByRemoteId(remoteId);
        }
    }

    /**
     * Deletes every host-snippet link of the snippet, then the snippet. A remote id is resolved to
     * the local id that the links store.
     */
    private void snippetResolver(Long localId, Long remoteId) {
        DbAdapterAbstract snippetDBAdapter = RepositoryProvider.getInstance().getSnippetDBAdapter();
        if (localId != null) {
            removeSnippetHosts(localId);
            snippetDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            SnippetDBModel snippet = (SnippetDBModel) snippetDBAdapter.getItemByRemoteId(remoteId);
            if (snippet != null) {
                removeSnippetHosts(snippet.getIdInDatabase());
                snippetDBAdapter.removeItemByRemoteId(remoteId);
            }
        }
    }

    /**
     * A known-host record is removed directly, by the local id first and otherwise by the remote
     * id.
     */
    private void knownHostResolver(Long localId, Long remoteId) {
        DbAdapterAbstract knownHostDBAdapter = RepositoryProvider.getInstance().getKnownHostsDBAdapter();
        if (localId != null) {
            knownHostDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            knownHostDBAdapter.removeItemByRemoteId(remoteId);
        }
    }

    /**
     * A host-chain record is removed directly, by the local id first and otherwise by the remote
     * id.
     */
    private void hostChainResolver(Long localId, Long remoteId) {
        DbAdapterAbstract hostChainDBAdapter = RepositoryProvider.getInstance().getChainHostsDBAdapter();
        if (localId != null) {
            hostChainDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            hostChainDBAdapter.removeItemByRemoteId(remoteId);
        }
    }

    /**
     * Clears the key from any identity that uses it, then deletes the key. With a remote id, the
     * lookup supplies the local id that identities refer to.
     */
    private void sshKeyResolver(Long localId, Long remoteId) {
        DbAdapterAbstract sshKeyDBAdapter = RepositoryProvider.getInstance().getSshKeyDBAdapter();
        if (localId != null) {
            clearSshKeyReferences(localId);
            sshKeyDBAdapter.removeItemByLocalId(localId);
        } else if (remoteId != null) {
            SshKeyDBModel sshKey = (SshKeyDBModel) sshKeyDBAdapter.getItemByRemoteId(remoteId);
            if (sshKey != null) {
                clearSshKeyReferences(sshKey.getIdInDatabase());
                sshKeyDBAdapter.removeItemByRemoteId(remoteId);
            }
        }
    }

    /**
     * Detaches rather than deletes. Hosts returned for this group id get a null group id, and
     * groups returned for it get a null parent, each saved back under its own local id. The
     * contents of the removed group therefore stay, just no longer inside it.
     */
    private void unlinkGroupMembers(long groupLocalId) {
        GroupDBAdapter groupDBAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();
        HostsDBAdapter hostsDBAdapter = RepositoryProvider.getInstance().getHostsDBAdapter();
        List<HostDBModel> hosts = hostsDBAdapter.getItemsListByGroupId(groupLocalId);
        for (HostDBModel host : hosts) {
            host.setGroupId(null);
            hostsDBAdapter.editByLocalId(host.getIdInDatabase(), host);
        }
        List<GroupDBModel> groups = groupDBAdapter.getItemsListByGroupId(groupLocalId);
        for (GroupDBModel group : groups) {
            group.setParentGroupId(null);
            groupDBAdapter.editByLocalId(group.getIdInDatabase(), group);
        }
    }

    /**
     * Deletes the tag-host and snippet-host rows whose host_id matches, using one filtered remove
     * per table, whereas removeTagHosts and removeSnippetHosts delete row by row.
     */
    private void removeHostRelations(long hostId) {
        DbAdapterAbstract tagHostDBAdapter = RepositoryProvider.getInstance().getTagHostDBAdapter();
        DbAdapterAbstract snippetHostDBAdapter = RepositoryProvider.getInstance().getSnippetHostDBAdapter();
        tagHostDBAdapter.remove("host_id == " + hostId);
        snippetHostDBAdapter.remove("host_id == " + hostId);
    }

    /**
     * Sets ssh_config_id to null on every host and group that uses the config and saves each one.
     * The hosts and groups themselves remain.
     */
    private void clearSshConfigReferences(long sshConfigId) {
        DbAdapterAbstract hostDBAdapter = RepositoryProvider.getInstance().getHostsDBAdapter();
        DbAdapterAbstract groupDBAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();
        List<HostDBModel> hosts = new ArrayList<>();
        List<GroupDBModel> groups = new ArrayList<>();
        hosts.addAll(hostDBAdapter.getItemList("ssh_config_id = " + sshConfigId));
        groups.addAll(groupDBAdapter.getItemList("ssh_config_id = " + sshConfigId));
        for (HostDBModel host : hosts) {
            host.setSshConfigId(null);
            hostDBAdapter.editByLocalId(host.getIdInDatabase(), host);
        }
        for (GroupDBModel group : groups) {
            group.setSshConfigId(null);
            groupDBAdapter.editByLocalId(group.getIdInDatabase(), group);
        }
    }

    /**
     * Sets identity_id to null on the SSH configs, telnet configs and proxies that reference the
     * identity, saving each one by its own local id.
     */
    private void clearIdentityReferences(long identityId) {
        DbAdapterAbstract sshConfigDBAdapter = RepositoryProvider.getInstance().getSshConfigDBAdapter();
        DbAdapterAbstract telnetConfigDBAdapter = RepositoryProvider.getInstance().getTelnetConfigDBAdapter();
        DbAdapterAbstract proxyDBAdapter = RepositoryProvider.getInstance().getProxyDBAdapter();
        List<SshRemoteConfigDBModel> sshConfigs = sshConfigDBAdapter.getItemList("identity_id = " + identityId);
        for (SshRemoteConfigDBModel sshConfig : sshConfigs) {
            sshConfig.setIdentityId(null);
            sshConfigDBAdapter.editByLocalId(sshConfig.getIdInDatabase(), sshConfig);
        }
        List<TelnetRemoteConfigDBModel> telnetConfigs = telnetConfigDBAdapter.getItemList("identity_id = " + identityId);
        for (TelnetRemoteConfigDBModel telnetConfig : telnetConfigs) {
            telnetConfig.setIdentityId(null);
            telnetConfigDBAdapter.editByLocalId(telnetConfig.getIdInDatabase(), telnetConfig);
        }
        List<ProxyDBModel> proxies = proxyDBAdapter.getItemList("identity_id = " + identityId);
        for (ProxyDBModel proxy : proxies) {
            proxy.setIdentityId(null);
            proxyDBAdapter.editByLocalId(proxy.getIdInDatabase(), proxy);
        }
    }

    /**
     * Only SSH configs are searched for the proxy id. They are edited to drop the proxy, not
     * deleted.
     */
    private void clearProxyReferences(long proxyId) {
        DbAdapterAbstract sshConfigDBAdapter = RepositoryProvider.getInstance().getSshConfigDBAdapter();
        List<SshRemoteConfigDBModel> sshConfigs = new ArrayList<>();
        sshConfigs.addAll(sshConfigDBAdapter.getItemList("proxy_id = " + proxyId));
        for (SshRemoteConfigDBModel sshConfig : sshConfigs) {
            sshConfig.setProxyId(null);
            sshConfigDBAdapter.editByLocalId(sshConfig.getIdInDatabase(), sshConfig);
        }
    }

    /**
     * Loads every link row for the tag and deletes each one by its local id. When no links exist,
     * the loop does nothing.
     */
    private void removeTagHosts(long tagId) {
        DbAdapterAbstract tagHostDBAdapter = RepositoryProvider.getInstance().getTagHostDBAdapter();
        List<TagHostDBModel> tagHosts = tagHostDBAdapter.getItemList("tag_id = " + tagId);
        for (TagHostDBModel tagHost : tagHosts) {
            tagHostDBAdapter.removeItemByLocalId(tagHost.getIdInDatabase());
        }
    }

    /**
     * Loads every host link of the snippet and deletes each one by its local id.
     */
    private void removeSnippetHosts(long snippetId) {
        DbAdapterAbstract snippetHostDBAdapter = RepositoryProvider.getInstance().getSnippetHostDBAdapter();
        List<SnippetHostDBModel> snippetHosts = snippetHostDBAdapter.getItemList(
                "snippet_id = " + snippetId);
        for (SnippetHostDBModel snippetHost : snippetHosts) {
            snippetHostDBAdapter.removeItemByLocalId(snippetHost.getIdInDatabase());
        }
    }

    /**
     * Sets telnet_config_id to null on every host and group that uses the config. For example, two
     * hosts and one group give three edits, and no rows are removed.
     */
    private void clearTelnetConfigReferences(long telnetConfigId) {
        DbAdapterAbstract hostDBAdapter = RepositoryProvider.getInstance().getHostsDBAdapter();
        DbAdapterAbstract groupDBAdapter = RepositoryProvider.getInstance().getGroupDBAdapter();
        List<HostDBModel> hosts = new ArrayList<>();
        List<GroupDBModel> groups = new ArrayList<>();
        hosts.addAll(hostDBAdapter.getItemList("telnet_config_id = " + telnetConfigId));
        groups.addAll(groupDBAdapter.getItemList("telnet_config_id = " + telnetConfigId));
        for (HostDBModel host : hosts) {
            host.setTelnetConfigId(null);
            hostDBAdapter.editByLocalId(host.getIdInDatabase(), host);
        }
        for (GroupDBModel group : groups) {
            group.setTelnetConfigId(null);
            groupDBAdapter.editByLocalId(group.getIdInDatabase(), group);
        }
    }

    /**
     * Identities that used the key remain, with a null ssh_key_id.
     */
    private void clearSshKeyReferences(long sshKeyId) {
        DbAdapterAbstract identityDBAdapter = RepositoryProvider.getInstance().getIdentityDBAdapter();
        List<IdentityDBModel> identities = identityDBAdapter.getItemList("ssh_key_id = " + sshKeyId);
        for (IdentityDBModel identity : identities) {
            identity.setSshKeyId(null);
            identityDBAdapter.editByLocalId(identity.getIdInDatabase(), identity);
        }
    }

    /**
     * Runs the routine chosen when the dialog message was built, with the ids from the same
     * request. When there is no routine, it logs the error message together with the JSON-encoded
     * object type instead; for example, the type vault_set is logged as {"vault_set"}. A full sync
     * starts in both cases, so confirming always sends the data through the sync service again.
     */
    private void retryMerge(BulkBadRequest badRequest) {
        if (resolveAction != null) {
            resolveAction.invoke(badRequest.getLocalId(), badRequest.getRemoteId());
        } else {
            String modelStringWhichCausedIssue = messageBuilder.encodeToString(StringSerializer.INSTANCE, badRequest.getObjectType());
            Logger.INSTANCE.logException(new IllegalStateException("Cannot handle merge issue by error: "
                    + badRequest.getErrorMessage() +  "; {" + modelStringWhichCausedIssue + "}"));
        }
        // Runs after the local deletion, so the sync starts from the changed database.
        syncServiceHelper.startFullSync();
    }

    /**
     * Cancels the dialog first, which fires the dismiss listener and clears dialogShown, then
     * performs the deletion and the sync on the thread that delivered the click.
     */
    private static void onMergeConfirmed(MergeIssueResolver resolver, BulkBadRequest bulkBadRequest,
                                         DialogInterface dialog, int which) {
        dialog.cancel();
        resolver.retryMerge(bulkBadRequest);
    }

    /**
     * Cancelling only closes the dialog. Nothing is deleted and no sync starts, and the same
     * request can produce a new dialog later.
     */
    private static void onMergeCancelled(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
