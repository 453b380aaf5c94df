/*
 * Turns the server's bulk sync reply into local database rows, records the server's sync time, and
 * maps failed replies to result objects. On success, handleBulkBody calls mergeFromBulk, which
 * builds one merge service per entity kind, decrypts every list, stops before merging if remote V5
 * decryption failed, then merges in a set order. A sharing-mode migration and a snippet fix-up
 * follow, and then lastSync is saved. On failure, handleErrorResponse branches on the HTTP status,
 * decodes the body into the matching error model and reports to analytics. Both paths share the
 * JSON converter, logger, analytics and key-value store.
 */
package com.server.auditor.ssh.client.synchronization;

import android.content.SharedPreferences;

import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.interactors.SyncResponse;
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesWorkaround;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequest;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequestWithNow;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet;
import com.server.auditor.ssh.client.synchronization.api.models.chainhost.ChainHostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData;
import com.server.auditor.ssh.client.synchronization.api.models.group.ReorderGroupUtil;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedSshConfigIdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedTelnetConfigIdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.SshConfigIdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.TelnetConfigIdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleFullData;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippethost.SnippetHostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.certificates.SshCertificateFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.multi.MultiKeyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagFullData;
import com.server.auditor.ssh.client.synchronization.api.models.taghost.TagHostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigFullData;
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel;
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.RequireTwoFactorAuthForTeamMembersErrorModel;
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId;
import com.server.auditor.ssh.client.synchronization.merge.BulkDataMergeService;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeChainHosts;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeGroups;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeHosts;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeIdentities;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeKnownHosts;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeMultiKeys;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergePackages;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeProxies;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeRule;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSharedSshConfigIdentities;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSharedTelnetConfigIdentities;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSnippetHosts;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSnippets;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSshCertificates;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSshConfigIdentities;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSshConfigs;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSshKeys;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeTagHosts;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeTags;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeTelnetConfigIdentities;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeTelnetConfigs;
import com.server.auditor.ssh.client.synchronization.merge.exceptions.FailedToDecryptBulkModel;
import com.server.auditor.ssh.client.synchronization.merge.exceptions.FailedToDecryptV3BulkModel;
import com.server.auditor.ssh.client.utils.analytics.Analytics;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import logging.Logger;

import app.helpers.SharedIdentityAdapters;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.di.KeyValueRepository;
import app.di.RepositoryProvider;
import app.di.ServiceLocator;

import kotlin.text.StringsKt;

import app.sync.crypto.RemoteAnnotationCryptor;
import app.sync.crypto.SyncContext;

import kotlinx.serialization.json.Json;

import storage.HostInteractionRepository;

/**
 * Keeps only its injected collaborators in fields; merge services, the error collector and date
 * formatters are created anew on each call.
 */
public final class BulkResponseHandler {

    public static final int $stable = 8;

    /**
     * Key-value store whose edit() yields a SharedPreferences.Editor; the success path and the 400
     * fallback path both write the server time here under the "Last Synced Time for bulk" key.
     */
    private final KeyValueRepository sharedPreferences;
    /**
     * Receives sync success, sync failure and per-record decryption failure events.
     */
    private final Analytics avoAnalytics;
    /**
     * Receives every caught decode, parse and V3 decryption failure, so those failures are
     * recorded without stopping the sync.
     */
    private final Logger exceptionLogger;
    /**
     * Decodes error bodies in handleErrorResponse and handleErrorBody and is handed to most merge
     * services; kotlinx.serialization decode failures are IllegalArgumentException subclasses,
     * which is what the callers catch.
     */
    private final Json jsonConverter;

    public BulkResponseHandler(
            KeyValueRepository sharedPreferences,
            Analytics avoAnalytics,
            Logger exceptionLogger,
            Json jsonConverter
    ) {
        this.sharedPreferences = sharedPreferences;
        this.avoAnalytics = avoAnalytics;
        this.exceptionLogger = exceptionLogger;
        this.jsonConverter = jsonConverter;
    }

    /**
     * Checks each non-deleted snippet that has a script structure: it rebuilds the plain script
     * from the structure JSON and compares it with the stored expression. When they differ, the
     * structure is cleared and the model is passed to the snippet API adapter's putItem, so the
     * expression is kept and the disagreeing structure is dropped. Snippets with an empty
     * structure are left untouched.
     */
    private void applySnippetsVariablesOddScriptStructureWorkaround() {
        SnippetVariablesWorkaround workaround = new SnippetVariablesWorkaround();
        SnippetDBAdapter snippetDBAdapter = RepositoryProvider.getInstance().getSnippetDBAdapter();
        ApiAdapterAbstract apiAdapter = RepositoryProvider.getInstance().getSnippetApiAdapter();

        // Read after mergeFromBulk has run, so snippets merged from this bulk reply are included.
        List<SnippetDBModel> snippetModelList = snippetDBAdapter.getItemListWhichNotDeleted();

        for (SnippetDBModel model: snippetModelList) {
            String scriptStructure = model.getScriptStructure();
            String expression = model.getExpression();
            if (!scriptStructure.isEmpty()) {
                String plainScriptFromStructureJson = workaround.createPlainScriptFromStructureJson(scriptStructure);
                // Objects.equals copes with a null expression; if both sides are null the snippet
                // is left as it is.
                if (!Objects.equals(expression, plainScriptFromStructureJson)) {
                    model.setScriptStructure("");
                    apiAdapter.putItem(model);
                }
            }
        }
    }

    /**
     * Adds identityWithNullShared to identitiesToSync when any deleted shared SSH config row,
     * looked up locally by its remote id, points at identityId, which is the identity's local id.
     * Remote ids without a local row give null and are skipped. contains() stops the identity
     * being added twice when several deleted rows point at it. Example: deletes [7, 9], the local
     * row for 7 has identityId 3, identityId is 3, so the identity is added once.
     */
    private void checkDeletedSharedSshConfigsToAddIdentityToSync(
            List<Long> sharedSshConfigIdentitiesToDelete,
            List<IdentityFullData> identitiesToSync,
            IdentityFullData identityWithNullShared,
            long identityId
    ) {
        for (long deletedSharedConfigId : sharedSshConfigIdentitiesToDelete) {
            SharedSshConfigIdentityDBModel deletedSharedConfig = RepositoryProvider.getInstance().getSharedSshConfigIdentityDBAdapter().getItemByRemoteId(deletedSharedConfigId);
            if (deletedSharedConfig != null && identityId == deletedSharedConfig.getIdentityId() && !identitiesToSync.contains(identityWithNullShared)) {
                identitiesToSync.add(identityWithNullShared);
            }
        }
    }

    /**
     * Same test as the SSH variant, run against deleted shared Telnet config rows; both can run
     * for one identity, and the contains() check keeps the list free of duplicates.
     */
    private void checkDeletedSharedTelnetConfigsToAddIdentityToSync(
            List<Long> sharedTelnetConfigIdentitiesToDelete,
            List<IdentityFullData> identitiesToSync,
            IdentityFullData identityWithNullShared,
            long identityId
    ) {
        for (long sharedTelnetConfigId : sharedTelnetConfigIdentitiesToDelete) {
            SharedTelnetConfigIdentityDBModel deletedSharedConfig = RepositoryProvider.getInstance().getSharedTelnetConfigIdentityDBAdapter().getItemByRemoteId(sharedTelnetConfigId);
            if (deletedSharedConfig != null && identityId == deletedSharedConfig.getIdentityId() && !identitiesToSync.contains(identityWithNullShared)) {
                identitiesToSync.add(identityWithNullShared);
            }
        }
    }

    /**
     * Adds currentIdentity when any proxy in this reply references it. Unlike the two delete
     * checks, this compares the proxy's identity reference with the identity's remote id, not its
     * local id. Proxies with no identity are ignored.
     */
    private void checkProxiesToAddIdentityToSync(
            List<ProxyFullData> usedProxies,
            List<IdentityFullData> identitiesToSync,
            IdentityFullData currentIdentity
    ) {
        for (ProxyFullData proxyFullData : usedProxies) {
            WithRecourseId proxyIdentity = proxyFullData.getIdentityId();
            if (proxyIdentity != null && proxyIdentity.getId() == currentIdentity.getId() && !identitiesToSync.contains(currentIdentity)) {
                identitiesToSync.add(currentIdentity);
            }
        }
    }

    /**
     * Fallback for a 400 reply whose body could not be handled as a BulkBadRequest. It decodes the
     * body as BulkBadRequestWithNow and, if that works, stores the server's "now" as the last sync
     * time, converting it the same way handleBulkBody does. A decode failure is tracked as a
     * serialization error and logged, and the stored time stays unchanged. A ParseException from
     * the time text propagates to handleErrorResponse, which logs it.
     */
    private void handleErrorBody(
            int code,
            String body,
            SimpleDateFormat simpleDateFormat
    ) throws IOException, ParseException {
        BulkBadRequestWithNow bulkBadRequestWithNow = null;
        try {
            bulkBadRequestWithNow = jsonConverter.decodeFromString(
                    BulkBadRequestWithNow.Companion.getSerializer(),
                    body
            );
        } catch (IllegalArgumentException exception) {
            sendSyncFailedEventSerializationError(code);
            exceptionLogger.logException(exception);
        }
        if (bulkBadRequestWithNow != null) {
            // A 'T' between date and time becomes a space to fit "yyyy-MM-dd HH:mm:ss";
            // parse(String) stops after the seconds and ignores any trailing fraction or zone
            // text.
            Date dateServer = simpleDateFormat.parse(
                    StringsKt.replace(bulkBadRequestWithNow.getNow(), 'T', ' ', false)
            );
            if (dateServer != null) {
                dateServer.setTime(dateServer.getTime());
                // Same key as in handleBulkBody, so whichever path ran last decides the stored
                // time.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(
                        "Last Synced Time for bulk",
                        simpleDateFormat.format(dateServer)
                );
                editor.apply();
            }
        }
    }

    /**
     * Merges every entity list of one bulk reply into the local database. The cryptor and sync
     * context are given to each merge service and wired to one error collector. Every list is
     * decrypted before any merge. If a remote V5 decryption error was collected it throws
     * FailedToDecryptBulkModel before merging; V3 errors are only logged. Without team identity
     * sync, keys, certificates and identities are narrowed to shared data and what it depends on,
     * and non-shared config-identity links are skipped.
     */
    private void mergeFromBulk(
            final BulkModelFullData bulkModelFullData,
            RemoteAnnotationCryptor cryptor,
            SyncContext context
    ) throws FailedToDecryptBulkModel {
        // These lists are passed to the services as returned, except for the filtered copies built
        // below when identity sync is off.
        List<SshKeyFullData> keys = bulkModelFullData.getSshKeys();
        List<SshCertificateFullData> sshCertificates = bulkModelFullData.getCertificateSet();
        List<IdentityFullData> identities = bulkModelFullData.getSshIdentities();
        List<SshConfigFullData> sshConfigs = bulkModelFullData.getSshConfigs();
        List<TelnetConfigFullData> telnetConfigs = bulkModelFullData.getTelnetConfigs();
        List<ProxyFullData> proxies = bulkModelFullData.getProxies();
        List<GroupFullData> groups = bulkModelFullData.getGroups();
        List<HostFullData> hosts = bulkModelFullData.getHosts();
        List<RuleFullData> rules = bulkModelFullData.getPfRules();
        List<TagFullData> tags = bulkModelFullData.getTags();
        List<KnownHostFullData> knownHosts = bulkModelFullData.getKnownHosts();
        List<TagHostFullData> tagHosts = bulkModelFullData.getTagHosts();
        List<PackageFullData> packages = bulkModelFullData.getPackages();
        List<SnippetHostFullData> snippetHosts = bulkModelFullData.getSnippetHosts();
        List<ChainHostFullData> chainHosts = bulkModelFullData.getChainHosts();
        List<SnippetFullData> snippets = bulkModelFullData.getSnippets();
        List<SshConfigIdentityFullData> sshConfigIdentities = bulkModelFullData.getSshConfigIdentitySet();
        List<SharedSshConfigIdentityFullData> sharedSshConfigIdentities = bulkModelFullData.getSharedSshConfigIdentitySet();
        List<TelnetConfigIdentityFullData> telnetConfigIdentities = bulkModelFullData.getTelnetConfigIdentitySet();
        List<SharedTelnetConfigIdentityFullData> sharedTelnetConfigIdentities = bulkModelFullData.getSharedTelnetConfigIdentitySet();
        List<MultiKeyFullData> multiKeys = bulkModelFullData.getMultiKeySet();

        DeleteSet deleteSet = bulkModelFullData.getDeleteSet();

        // Read once, so both identity-dependent branches below act on the same setting.
        boolean isTeamIdentitySync = SyncServiceHelper.isIdentitySynced();


        // Each service gets its own DB adapter plus those of related kinds; for example, hosts
        // also get the SSH config, Telnet config and group adapters, and the merge sequence below
        // runs those kinds before hosts.
        BulkDataMergeService<SshKeyFullData> sshKeyService =
                new BulkMergeSshKeys(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getSshKeyDBAdapter(),
                        RepositoryProvider.getInstance().getSshCertificateApiAdapter(),
                        RepositoryProvider.getInstance().getSshCertificateDBAdapter(),
                        jsonConverter
                );

        BulkDataMergeService<SshCertificateFullData> sshCertificateService =
                new BulkMergeSshCertificates(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getSshCertificateDBAdapter(),
                        RepositoryProvider.getInstance().getSshKeyDBAdapter(),
                        jsonConverter
                );

        BulkDataMergeService<IdentityFullData> identityService =
                new BulkMergeIdentities(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getSshKeyDBAdapter(),
                        RepositoryProvider.getInstance().getIdentityDBAdapter(),
                        jsonConverter
                );
        BulkDataMergeService<PackageFullData> packageService =
                new BulkMergePackages(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getSnippetPackageDBAdapter(),
                        jsonConverter
                );

        BulkDataMergeService<SnippetFullData> snippetService =
                new BulkMergeSnippets(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getSnippetDBAdapter(),
                        RepositoryProvider.getInstance().getSnippetPackageDBAdapter(),
                        jsonConverter
                );

        BulkDataMergeService<ProxyFullData> proxyService =
                new BulkMergeProxies(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getProxyDBAdapter(),
                        RepositoryProvider.getInstance().getIdentityDBAdapter(),
                        jsonConverter
                );

        BulkDataMergeService<SshConfigFullData> sshConfigService =
                new BulkMergeSshConfigs(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getProxyDBAdapter(),
                        RepositoryProvider.getInstance().getSnippetDBAdapter(),
                        RepositoryProvider.getInstance().getSshConfigDBAdapter(),
                        jsonConverter
                );

        BulkDataMergeService<TelnetConfigFullData> telnetConfigService =
                new BulkMergeTelnetConfigs(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getTelnetConfigDBAdapter(),
                        jsonConverter
                );

        BulkDataMergeService<GroupFullData> groupService =
                new BulkMergeGroups(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getSshConfigDBAdapter(),
                        RepositoryProvider.getInstance().getTelnetConfigDBAdapter(),
                        RepositoryProvider.getInstance().getGroupDBAdapter(),
                        jsonConverter,
                        ServiceLocator.Companion.getKeyValueSettingsRepository()
                );

        BulkDataMergeService<HostFullData> hostService =
                new BulkMergeHosts(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getHostDBAdapter(),
                        RepositoryProvider.getInstance().getSshConfigDBAdapter(),
                        RepositoryProvider.getInstance().getTelnetConfigDBAdapter(),
                        RepositoryProvider.getInstance().getGroupDBAdapter(),
                        HostInteractionRepository.obtain(),
                        jsonConverter
                );

        BulkDataMergeService<RuleFullData> ruleService =
                new BulkMergeRule(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getHostDBAdapter(),
                        RepositoryProvider.getInstance().getPFRulesDBAdapter(),
                        jsonConverter
                );

        BulkDataMergeService<TagFullData> tagService =
                new BulkMergeTags(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getTagDBAdapter(),
                        jsonConverter
                );

        BulkDataMergeService<TagHostFullData> tagHostService =
                new BulkMergeTagHosts(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getTagHostDBAdapter(),
                        RepositoryProvider.getInstance().getHostDBAdapter(),
                        RepositoryProvider.getInstance().getTagDBAdapter()
                );
        BulkDataMergeService<SnippetHostFullData> snippetHostService =
                new BulkMergeSnippetHosts(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getSnippetHostDBAdapter(),
                        RepositoryProvider.getInstance().getHostDBAdapter(),
                        RepositoryProvider.getInstance().getSnippetDBAdapter()
                );

        BulkDataMergeService<ChainHostFullData> chainHostService =
                new BulkMergeChainHosts(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getChainHostsDBAdapter(),
                        RepositoryProvider.getInstance().getSshConfigDBAdapter(),
                        RepositoryProvider.getInstance().getHostDBAdapter()
                );

        BulkDataMergeService<KnownHostFullData> knownHostService =
                new BulkMergeKnownHosts(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getKnownHostsDBAdapter(),
                        jsonConverter
                );

        // These two are typed by their concrete classes and merged only with team identity sync;
        // their shared counterparts below are merged in both modes.
        BulkMergeSshConfigIdentities sshConfigIdentitiesService =
                new BulkMergeSshConfigIdentities(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getSshConfigIdentityDBAdapter(),
                        RepositoryProvider.getInstance().getSshConfigDBAdapter(),
                        RepositoryProvider.getInstance().getIdentityDBAdapter()
                );

        BulkMergeTelnetConfigIdentities telnetConfigIdentitiesService =
                new BulkMergeTelnetConfigIdentities(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getTelnetConfigIdentityDBAdapter(),
                        RepositoryProvider.getInstance().getTelnetConfigDBAdapter(),
                        RepositoryProvider.getInstance().getIdentityDBAdapter()
                );

        BulkDataMergeService<SharedSshConfigIdentityFullData> sharedSshConfigIdentitiesService =
                new BulkMergeSharedSshConfigIdentities(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getSharedSshConfigIdentityDBAdapter(),
                        RepositoryProvider.getInstance().getSshConfigDBAdapter(),
                        RepositoryProvider.getInstance().getIdentityDBAdapter()
                );

        BulkDataMergeService<SharedTelnetConfigIdentityFullData> sharedTelnetConfigIdentitiesService =
                new BulkMergeSharedTelnetConfigIdentities(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getSharedTelnetConfigIdentityDBAdapter(),
                        RepositoryProvider.getInstance().getTelnetConfigDBAdapter(),
                        RepositoryProvider.getInstance().getIdentityDBAdapter()
                );

        BulkDataMergeService<MultiKeyFullData> multiKeysService =
                new BulkMergeMultiKeys(
                        cryptor,
                        context,
                        RepositoryProvider.getInstance().getMultiKeyDBAdapter(),
                        jsonConverter
                );

        // Set on both the cryptor and the context before the first decrypt call, so failures
        // reported during any of the decrypts below land in this one collector and can be checked
        // together afterwards.
        CryptoErrorCollector errorCollector = new CryptoErrorCollector();
        cryptor.setErrorCollector(errorCollector);
        context.setErrorCollector(errorCollector);

        // Every list is decrypted before anything is merged, so a V5 failure in any kind stops the
        // whole bulk reply before the first merge call.
        sshKeyService.decrypt(keys);
        sshCertificateService.decrypt(sshCertificates);
        identityService.decrypt(identities);
        packageService.decrypt(packages);
        snippetService.decrypt(snippets);
        proxyService.decrypt(proxies);
        sshConfigService.decrypt(sshConfigs);
        telnetConfigService.decrypt(telnetConfigs);
        groupService.decrypt(groups);
        hostService.decrypt(hosts);
        ruleService.decrypt(rules);
        tagService.decrypt(tags);
        tagHostService.decrypt(tagHosts);
        snippetHostService.decrypt(snippetHosts);
        chainHostService.decrypt(chainHosts);
        knownHostService.decrypt(knownHosts);
        sshConfigIdentitiesService.decrypt(sshConfigIdentities);
        telnetConfigIdentitiesService.decrypt(telnetConfigIdentities);
        sharedSshConfigIdentitiesService.decrypt(sharedSshConfigIdentities);
        sharedTelnetConfigIdentitiesService.decrypt(sharedTelnetConfigIdentities);
        multiKeysService.decrypt(multiKeys);

        // Each collected V5 error is reported with its entity kind, record id and the number of
        // items that failed, before the sync is aborted.
        if (!errorCollector.getRemoteV5DecryptErrors().isEmpty()) {
            for (CryptoErrorCollector.CryptoError.RemoteDecryptError cryptoError : errorCollector.getRemoteV5DecryptErrors()) {
                Avo.Entity entityName = cryptoError.component1();
                long id = cryptoError.component2();
                int itemsNotDecrypted = cryptoError.component3();
                avoAnalytics.trackDecryptionFailed(
                        Avo.Action.DECRYPTION,
                        entityName,
                        (int) id,
                        itemsNotDecrypted
                );
            }

            // handleBulkBody lets this propagate, so the migration, the snippet fix-up, the sync
            // time update and trackSyncSucceeded are all skipped.
            throw new FailedToDecryptBulkModel();
        } else if (!errorCollector.getRemoteV3DecryptErrors().isEmpty()) {
            // V3 errors are logged as one exception and do not stop the sync; merging continues
            // below.
            exceptionLogger.logException(new FailedToDecryptV3BulkModel());
        }

        // With team identity sync, every key, certificate and identity in the reply is merged as
        // received.
        if (isTeamIdentitySync) {
            sshKeyService.merge(keys, deleteSet);
            sshCertificateService.merge(sshCertificates, deleteSet);
            identityService.merge(identities, deleteSet);
        } else {
            // Without identity sync only shared items and the keys and identities they depend on are merged.
            List<SshCertificateFullData> sharedSshCertificates = new ArrayList<>();
            // In this mode only certificates flagged shared are merged.
            for (SshCertificateFullData cert : sshCertificates) {
                if (cert.getShared()) {
                    sharedSshCertificates.add(cert);
                }
            }

            List<SshKeyFullData> updateKeys = new ArrayList<>();
            // A key is kept when its shared flag is true, or when SharedIdentityAdapters reports
            // it linked to a shared identity through this reply's proxies and identities; a null
            // flag falls through to that second test.
            for (SshKeyFullData key : keys) {

                if (key.getShared() != null && key.getShared()) {
                    updateKeys.add(key);
                } else if (SharedIdentityAdapters.Companion.isKeyLinkedToSharedIdentity(key, proxies, identities)) {
                    updateKeys.add(key);
                }
            }

            List<IdentityFullData> updateIdentities = new ArrayList<>();
            for (IdentityFullData identity : identities) {
                // An identity with a null shared flag is never merged in this mode. A shared one
                // is always kept. A non-shared one is kept only through the checks below.
                if (identity.getShared() != null) {

                    if (identity.getShared()) {
                        updateIdentities.add(identity);
                    } else {
                        Long localId = identity.getLocalId();
                        // Without a local id none of the three checks runs, so such an identity is
                        // dropped even if a proxy in this reply references it.
                        if (localId != null) {
                            // Compares the local id with the identityId of locally stored shared
                            // config rows that this reply deletes.
                            checkDeletedSharedSshConfigsToAddIdentityToSync(
                                    deleteSet.getSharedSshConfigIdentities(),
                                    updateIdentities,
                                    identity,
                                    localId
                            );
                            checkDeletedSharedTelnetConfigsToAddIdentityToSync(
                                    deleteSet.getSharedTelnetConfigIdentities(),
                                    updateIdentities,
                                    identity,
                                    localId
                            );
                            // Uses the identity's remote id, because proxies in the reply
                            // reference identities by remote id.
                            checkProxiesToAddIdentityToSync(
                                    proxies,
                                    updateIdentities,
                                    identity
                            );
                        }
                    }
                }
            }

            // Second pass: each key referenced by a kept identity's sshKeyId is added, so a kept
            // identity is merged together with its key. Example: a kept identity with key
            // reference 12 adds the key whose id is 12, unless updateKeys already holds it.
            for (IdentityFullData identity : updateIdentities) {
                for (SshKeyFullData key : keys) {
                    if (identity.getSshKeyId() != null) {
                        WithRecourseId sshKeyIdentityId = identity.getSshKeyId();
                        if (sshKeyIdentityId != null) {
                            if (key.getId() == sshKeyIdentityId.getId() && !updateKeys.contains(key)) {
                                updateKeys.add(key);
                            }
                        }
                    }
                }
            }
            // Keys are merged before certificates and identities in both branches; those two
            // services are built with the key adapter.
            sshKeyService.merge(updateKeys, deleteSet);
            sshCertificateService.merge(sharedSshCertificates, deleteSet);
            identityService.merge(updateIdentities, deleteSet);
        }

        // From here each kind is merged after the kinds whose adapters its service received:
        // snippets after packages, SSH configs after proxies and snippets, groups after both
        // config kinds, hosts after configs and groups, then rules, tag links, snippet links and
        // chain links after hosts.
        packageService.merge(packages, deleteSet);
        snippetService.merge(snippets, deleteSet);
        proxyService.merge(proxies, deleteSet);
        sshConfigService.merge(sshConfigs, deleteSet);
        telnetConfigService.merge(telnetConfigs, deleteSet);

        // Called on the same list object that is merged next; no result is taken from the call.
        new ReorderGroupUtil<GroupFullData>().reorderGroupList(groups);
        groupService.merge(groups, deleteSet);

        hostService.merge(hosts, deleteSet);
        ruleService.merge(rules, deleteSet);
        tagService.merge(tags, deleteSet);
        tagHostService.merge(tagHosts, deleteSet);
        snippetHostService.merge(snippetHosts, deleteSet);
        chainHostService.merge(chainHosts, deleteSet);
        knownHostService.merge(knownHosts, deleteSet);

        // Plain config-identity links are merged only with team identity sync; shared links below
        // are merged in both modes.
        if (isTeamIdentitySync) {
            sshConfigIdentitiesService.merge(sshConfigIdentities, deleteSet);
            telnetConfigIdentitiesService.merge(telnetConfigIdentities, deleteSet);
        }

        sharedSshConfigIdentitiesService.merge(sharedSshConfigIdentities, deleteSet);
        sharedTelnetConfigIdentitiesService.merge(sharedTelnetConfigIdentities, deleteSet);
        multiKeysService.merge(multiKeys, deleteSet);

        // Reached only when no V5 error was collected and no merge call threw.
        avoAnalytics.trackSyncSucceeded();
    }

    /**
     * Runs MigrateSharingModeToCredentialsMode over the group and host adapters with the current
     * sharing-mode flag; handleBulkBody calls it after every successful merge, so rows just merged
     * are included.
     */
    private void migrateSharingModeToCredentialsMode() {
        new MigrateSharingModeToCredentialsMode(
            RepositoryProvider.getInstance().getGroupDBAdapter(),
            RepositoryProvider.getInstance().getHostDBAdapter(),
            AppStorage.getInstance().isSharingModeEnabled()
        ).migrate();
    }

    /**
     * Used for 400 replies whose message is not the shared-data permission error, and for every
     * status without a decoded branch.
     */
    private void sendSyncFailedEventCauseBackendUnavailable(int code) {
        avoAnalytics.trackSyncFailed(
                code,
                Avo.FailReason.BACKEND_API_ISNT_AVAILABLE_MINUS_CANT_FETCH_USER_INFO_FOR_SYNC.toString()
        );
    }

    /**
     * Used when a 400 body fails to decode, in handleErrorResponse and in handleErrorBody.
     */
    private void sendSyncFailedEventSerializationError(int code) {
        avoAnalytics.trackSyncFailed(
                code,
                Avo.FailReason.SERIALIZATION_ERROR.toString()
        );
    }

    /**
     * Handles a decoded bulk reply: it merges, migrates, applies the snippet fix-up, then stores
     * the reply's lastSync time. Returns true when that time was stored and false when it could
     * not be parsed. A false result does not undo the merge. FailedToDecryptBulkModel propagates
     * before any step changes data.
     */
    public final boolean handleBulkBody(
            BulkModelFullData bulkModel,
            RemoteAnnotationCryptor remoteAnnotationCryptor,
            SyncContext teamAnnotationCryptors
    ) throws FailedToDecryptBulkModel {
        mergeFromBulk(bulkModel, remoteAnnotationCryptor, teamAnnotationCryptors);
        migrateSharingModeToCredentialsMode();
        applySnippetsVariablesOddScriptStructureWorkaround();
        try {
            // Locale.ENGLISH keeps parsing independent of the device language. The same formatter
            // and default time zone are used for parse and format, so the stored text keeps the
            // server's wall-clock time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.ENGLISH
            );
            // A missing lastSync becomes "", which parse rejects with ParseException, so the
            // method returns false and the previously stored time remains.
            String lastSync = bulkModel.getLastSync();
            if (lastSync == null) {
                lastSync = "";
            }
            // Example: "YYYY-MM-DDThh:mm:ss.ffffffZ" becomes "YYYY-MM-DD hh:mm:ss.ffffffZ";
            // parsing stops after the seconds, and format below writes back "YYYY-MM-DD hh:mm:ss".
            Date dateServer = simpleDateFormat.parse(StringsKt.replace(lastSync, 'T', ' ', false));
            if (dateServer != null) {
                dateServer.setTime(dateServer.getTime());
                // apply() saves in the background; the key is the one handleErrorBody also writes.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(
                        "Last Synced Time for bulk",
                        simpleDateFormat.format(dateServer)
                );
                editor.apply();
            }
            // true means the merge finished and the server time was stored.
            return true;
        } catch (ParseException exception) {
            // Only the time update is lost; the merged data stays in place.
            exceptionLogger.logException(exception);
        }
        return false;
    }


    /**
     * Maps a failed sync reply to a SyncResult and reports it to analytics. Status 400, 490 and
     * 487 with a non-null body are decoded into their error models. Any other status, or a null
     * body, is tracked as backend unavailable and gives NoSyncResult. A body that fails to decode
     * gives SerializationErrorSyncResult for 490 and 487, but NoSyncResult for 400.
     */
    public final SyncResponse.SyncResult handleErrorResponse(int code, String body) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.ENGLISH
        );

        // Every branch either sets this or returns directly, so the method never returns null.
        SyncResponse.SyncResult result = null;

        if (code == 400 && body != null) {
            BulkBadRequest badRequest = null;
            try {
                try {
                    // A decode failure is tracked and logged here and leaves badRequest null,
                    // which later yields NoSyncResult; handleErrorBody is not tried in that case.
                    badRequest = jsonConverter.decodeFromString(
                            BulkBadRequest.Companion.getSerializer(),
                            body
                    );
                } catch (IllegalArgumentException exception) {
                    sendSyncFailedEventSerializationError(code);
                    exceptionLogger.logException(exception);
                }
                if (badRequest != null) {
                    String errorMessage = badRequest.getErrorMessage();
                    // Case-sensitive substring match on the server's message; a null message or
                    // any other text goes to the backend-unavailable report.
                    if (errorMessage != null && StringsKt.contains(
                            errorMessage, "User does not have permission to create shared data.", false
                    )) {
                        // The message text itself becomes the reported failure reason.
                        avoAnalytics.trackSyncFailed(code, errorMessage);
                    } else {
                        sendSyncFailedEventCauseBackendUnavailable(code);
                    }
                }
            } catch (Exception exception) {
                // Reached only for exceptions other than the decoder's IllegalArgumentException,
                // such as one thrown while reading the message or reporting it; the body is then
                // tried as BulkBadRequestWithNow to record the server time.
                exceptionLogger.logException(exception);
                try {
                    // Its IOException or ParseException is logged; the result below depends only
                    // on whether badRequest was decoded.
                    handleErrorBody(code, body, simpleDateFormat);
                } catch (IOException | ParseException e) {
                    exceptionLogger.logException(e);
                }
            }
            // A decoded body gives FailedSyncResult even if the reporting step above threw
            // afterwards.
            if (badRequest != null) {
                result = new SyncResponse.SyncResult.FailedSyncResult(code, badRequest);
            } else {
                // Used whenever the body could not be decoded, whether the decoder threw
                // IllegalArgumentException or another exception.
                result = SyncResponse.SyncResult.NoSyncResult.INSTANCE;
            }
        } else if (code == 490 && body != null) {
            // Status 490: the body is decoded as MinimalVersionErrorModel and returned in
            // MinimalVersionSyncResult together with the code.
            try {
                MinimalVersionErrorModel minimalVersionErrorModel = jsonConverter.decodeFromString(
                        MinimalVersionErrorModel.Companion.getSerializer(),
                        body
                );
                result = new SyncResponse.SyncResult.MinimalVersionSyncResult(code, minimalVersionErrorModel);
            } catch (IllegalArgumentException exception) {
                avoAnalytics.trackSyncFailed(
                        code,
                        Avo.FailReason.SERIALIZATION_ERROR.toString()
                );
                exceptionLogger.logException(exception);
                // Unlike the 400 path, a decode failure here reaches the caller as
                // SerializationErrorSyncResult carrying the exception.
                result = new SyncResponse.SyncResult.SerializationErrorSyncResult(code, exception);
            }
        } else if (code == 487 && body != null) {
            // Status 487: only the model's detail is passed on in TwoFactorRequiredSyncResult.
            try {
                RequireTwoFactorAuthForTeamMembersErrorModel twoFactorAuthErrorModel = jsonConverter.decodeFromString(
                        RequireTwoFactorAuthForTeamMembersErrorModel.Companion.getSerializer(),
                        body
                );
                result = new SyncResponse.SyncResult.TwoFactorRequiredSyncResult(code, twoFactorAuthErrorModel.getDetail());
            } catch (IllegalArgumentException exception) {
                // Reported the same way as the 490 decode failure.
                avoAnalytics.trackSyncFailed(
                        code,
                        Avo.FailReason.SERIALIZATION_ERROR.toString()
                );
                exceptionLogger.logException(exception);
                result = new SyncResponse.SyncResult.SerializationErrorSyncResult(code, exception);
            }
        } else {
            // Covers every other status, and 400, 490 or 487 with a null body; for example, both
            // 500 and a 400 with no body end here.
            avoAnalytics.trackSyncFailed(
                    code,
                    Avo.FailReason.BACKEND_API_ISNT_AVAILABLE_MINUS_CANT_FETCH_USER_INFO_FOR_SYNC.toString()
            );
            // Returns directly; the shared return below serves only the three decoding branches.
            return SyncResponse.SyncResult.NoSyncResult.INSTANCE;
        }
        // Holds the result of the 400, 490 or 487 branch.
        return result;
    }
}
