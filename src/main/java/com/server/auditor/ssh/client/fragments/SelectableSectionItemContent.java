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

/**
 * Renders the body of one selectable row by pulling the model at the index from the section
 * matching its type.
 */
final class SelectableSectionItemContent implements Function3 {
    final SetupTeamVaultShareEntitiesSectionType sectionType;
    final SetupTeamVaultEntitiesToShareScreen targetScreen;
    final int index;

    public final void renderSectionContent(RowScope container,
                                                  Composer composer,
                                                  int changed) {
        Intrinsics.checkNotNullParameter(container, "$this$SelectableSectionContainer");
        // Marks the container parameter as changed or unchanged when the caller did not supply
        // that information.
        if ((changed & 6) == 0) {
            changed |= composer.V(container) ? 4 : 2;
        }
        if ((changed & 0x13) == 18 && composer.i()) {
            composer.M();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1444088225, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.expandableSectionItems.<anonymous>.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:578)");
            }
            // Each branch casts to the concrete section type so getItems returns the typed model
            // list; index must lie within that list or get throws.
            SetupTeamVaultShareEntitiesSectionType type = sectionType;
            
            if (type instanceof SetupTeamVaultShareEntitiesSectionType.Groups) {
                composer.W(494351401);
                GroupDBModel group = ((SetupTeamVaultShareEntitiesSectionType.Groups) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.renderGroupItem(targetScreen, container, group, composer, changed & 0xE);
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Hosts) {
                composer.W(494357191);
                HostDBModel host = ((SetupTeamVaultShareEntitiesSectionType.Hosts) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.renderHostItem(targetScreen, container, host, composer, changed & 0xE);
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SnippetPackages) {
                composer.W(494363259);
                SnippetPackageDBModel pkg = ((SetupTeamVaultShareEntitiesSectionType.SnippetPackages) sectionType).getItems().get(index);
                // Snippet packages also pass the model's stability bits in the second parameter
                // slot, unlike the other types.
                SetupTeamVaultEntitiesToShareScreen.renderSnippetPackageItem(targetScreen, container, pkg, composer, (changed & 0xE) | (SnippetPackageDBModel.$stable << 3));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Snippets) {
                composer.W(494369709);
                SnippetDBModel snippet = ((SetupTeamVaultShareEntitiesSectionType.Snippets) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.renderSnippetItem(targetScreen, container, snippet, composer, changed & 0xE);
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.PortForwardings) {
                composer.W(494375963);
                RuleDBModel rule = ((SetupTeamVaultShareEntitiesSectionType.PortForwardings) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.renderRuleItem(targetScreen, container, rule, composer, changed & 0xE);
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Identities) {
                composer.W(494382479);
                IdentityDBModel identity = ((SetupTeamVaultShareEntitiesSectionType.Identities) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.renderIdentityItem(targetScreen, container, identity, composer, changed & 0xE);
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SshKeys) {
                composer.W(494388523);
                SshKeyDBModel key = ((SetupTeamVaultShareEntitiesSectionType.SshKeys) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.renderSshKeyItem(targetScreen, container, key, composer, changed & 0xE);
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.KnownHosts) {
                composer.W(494394545);
                KnownHostsDBModel knownHost = ((SetupTeamVaultShareEntitiesSectionType.KnownHosts) sectionType).getItems().get(index);
                SetupTeamVaultEntitiesToShareScreen.renderKnownHostItem(targetScreen, container, knownHost, composer, changed & 0xE);
                composer.Q();
            } else {
                composer.W(494349896);
                composer.Q();
                throw new kotlin.NoWhenBranchMatchedException();
            }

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
        return Unit.a;
    }

    SelectableSectionItemContent(SetupTeamVaultShareEntitiesSectionType sectionType,
                                        SetupTeamVaultEntitiesToShareScreen targetScreen,
                                        int index) {
        this.sectionType = sectionType;
        this.targetScreen = targetScreen;
        this.index = index;
    }
}
