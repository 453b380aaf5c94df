/*
 * Renders the body of one selectable row. It looks up the section's item at the captured index and
 * hands it to the screen's composable for that item type: group, host, snippet package, snippet,
 * port forwarding rule, identity, SSH key or known host. Each section type gets its own replace
 * group with a distinct key, and any other type throws NoWhenBranchMatchedException after closing
 * an empty group. invoke turns the untyped (RowScope, composer, flags) call into
 * renderSectionContent.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class SelectableSectionItemContent implements Function3 {
    /**
     * The sealed section value; its runtime subtype decides both the item's type and which
     * composable draws it.
     */
    final SetupTeamVaultShareEntitiesSectionType sectionType;
    final SetupTeamVaultEntitiesToShareScreen targetScreen;
    /**
     * Row position used to read the item from the section's own item list.
     */
    final int index;

    public final void renderSectionContent(RowScope container,
                                                  Composer composer,
                                                  int changed) {
        // The row scope is the receiver of the container's content slot and must not be null.
        Intrinsics.checkNotNullParameter(container, "$this$SelectableSectionContainer");
        // If the caller gave no state for the container scope, the composer is asked: 4 means
        // changed, 2 means unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(container) ? 4 : 2;
        }
        // The body is skipped only when the flags masked by 0x13 equal 18, that is scope unchanged
        // (bit 1), bit 4 set and force bit 0 clear, and the composer can skip.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1444088225, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.expandableSectionItems.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:578)");
            }
            // Each branch casts to the matched subtype so that getItems returns the typed model
            // list; an index outside that list fails in List.get.
            SetupTeamVaultShareEntitiesSectionType type = sectionType;
            
            if (type instanceof SetupTeamVaultShareEntitiesSectionType.Groups) {
                composer.startReplaceGroup(494351401);
                GroupDBModel group = ((SetupTeamVaultShareEntitiesSectionType.Groups) sectionType).getItems().get(index);
                // Only the container's bits (mask 0xE) are passed on, since the item model has no
                // change state known here.
                SetupTeamVaultEntitiesToShareScreen.access$GroupItemContent(targetScreen, container, group, composer, changed & 0xE);
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Hosts) {
                composer.startReplaceGroup(494357191);
                HostDBModel host = ((SetupTeamVaultShareEntitiesSectionType.Hosts) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.access$HostItemContent(targetScreen, container, host, composer, changed & 0xE);
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SnippetPackages) {
                composer.startReplaceGroup(494363259);
                SnippetPackageDBModel pkg = ((SetupTeamVaultShareEntitiesSectionType.SnippetPackages) sectionType).getItems().get(index);
                // Unlike the other branches, the snippet package call also places the model's
                // stability value three bits up, in the next argument's slot of the flags.
                SetupTeamVaultEntitiesToShareScreen.access$SnippetPackageItemContent(targetScreen, container, pkg, composer, (changed & 0xE) | (SnippetPackageDBModel.$stable << 3));
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Snippets) {
                composer.startReplaceGroup(494369709);
                SnippetDBModel snippet = ((SetupTeamVaultShareEntitiesSectionType.Snippets) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.access$SnippetItemContent(targetScreen, container, snippet, composer, changed & 0xE);
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.PortForwardings) {
                composer.startReplaceGroup(494375963);
                RuleDBModel rule = ((SetupTeamVaultShareEntitiesSectionType.PortForwardings) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.access$PortForwardingItemContent(targetScreen, container, rule, composer, changed & 0xE);
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Identities) {
                composer.startReplaceGroup(494382479);
                IdentityDBModel identity = ((SetupTeamVaultShareEntitiesSectionType.Identities) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.access$IdentityItemContent(targetScreen, container, identity, composer, changed & 0xE);
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SshKeys) {
                composer.startReplaceGroup(494388523);
                SshKeyDBModel key = ((SetupTeamVaultShareEntitiesSectionType.SshKeys) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.access$SshKeyItemContent(targetScreen, container, key, composer, changed & 0xE);
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.KnownHosts) {
                composer.startReplaceGroup(494394545);
                KnownHostsDBModel knownHost = ((SetupTeamVaultShareEntitiesSectionType.KnownHosts) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.access$KnownHostItemContent(targetScreen, container, knownHost, composer, changed & 0xE);
                composer.endReplaceGroup();
            } else {
                // An unmatched type opens and closes an empty group so the group structure stays
                // balanced before throwing.
                composer.startReplaceGroup(494349896);
                composer.endReplaceGroup();
                throw new kotlin.NoWhenBranchMatchedException();
            }

            // Closes the trace opened at the start of the body, and only while a trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        renderSectionContent(
                (RowScope) p0,
                (Composer) p1,
                ((Number) p2).intValue()
        );
        return Unit.INSTANCE;
    }

    /**
     * Captures the section, the screen and the row position; each composition of this content
     * reads them without changing them.
     */
    SelectableSectionItemContent(SetupTeamVaultShareEntitiesSectionType sectionType,
                                        SetupTeamVaultEntitiesToShareScreen targetScreen,
                                        int index) {
        this.sectionType = sectionType;
        this.targetScreen = targetScreen;
        this.index = index;
    }
}
