package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.b_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.q5_2;
import androidx.compose.ui.node.c_2;

import b0.e_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;

import app.views.SetupTeamVaultExpandableSectionHeader;

import du.m0_2;
import du.u_2;

import g0.g_2;

import h2.d_2;

import ru.p_2;

import s2.e0_2;

import su.t_2;

import v1.k_2;

import z.a1_2;

import app.ui.graphics.h_2;
import app.ui.graphics.i_2;

/**
 * Lazy-list item content for one section header; every argument is captured at construction, so a
 * changed section must rebuild this object to show new values.
 */
final class ExpandableSectionHeaderContent implements ru.q_2 {
    final ru.a_2 headerClickAction;
    final int sectionIndex;
    final SetupTeamVaultEntitiesToShareScreen targetScreen;
    final SetupTeamVaultShareEntitiesSectionType sectionType;
    final int selectedCount;
    final boolean expandedState;
    final ru.a_2 selectionChangeAction;
    final boolean selectableState;

    ExpandableSectionHeaderContent(final SetupTeamVaultShareEntitiesSectionType sectionType,
                                          final int sectionIndex,
                                          final SetupTeamVaultEntitiesToShareScreen targetScreen,
                                          final int selectedCount,
                                          final boolean expandedState,
                                          final boolean selectableState,
                                          final ru.a_2 headerClickAction,
                                          final ru.a_2 selectionChangeAction) {
        this.sectionType = sectionType;
        this.sectionIndex = sectionIndex;
        this.targetScreen = targetScreen;
        this.selectedCount = selectedCount;
        this.expandedState = expandedState;
        this.selectableState = selectableState;
        this.headerClickAction = headerClickAction;
        this.selectionChangeAction = selectionChangeAction;
    }

    public final void renderHeader(e_2 item, Composer composer, int changed) {
        t_2.f(item, "$this$item");
        // Skips the whole header when the changed bits mark the inputs as unchanged and the
        // composer allows skipping; it then only moves past the existing group.
        if ((changed & 0x11) == 16 && composer.i()) {
            composer.M();
        } else {
            if (ComposerKt.R()) {
                ComposerKt.b0(-1146725252, changed,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.expandableSectionHeader.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:459)");
            }

            u_2 iconAndLabel;
            SetupTeamVaultShareEntitiesSectionType type = sectionType;
            
            // Each section type opens its own group keyed by a distinct constant, so switching the
            // type of a section replaces the group rather than reusing slots meant for another
            // type.
            if (type instanceof SetupTeamVaultShareEntitiesSectionType.Groups) {
                composer.W(78023974);
                iconAndLabel = new u_2(R.drawable.ic_group, h_2.b(R.string.expandable_section_groups, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Hosts) {
                composer.W(78283134);
                iconAndLabel = new u_2(R.drawable.ic_gradient_host, h_2.b(R.string.expandable_section_hosts, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Snippets) {
                composer.W(78552896);
                iconAndLabel = new u_2(R.drawable.ic_snippets, h_2.b(R.string.expandable_section_snippets, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SnippetPackages) {
                composer.W(78828145);
                iconAndLabel = new u_2(R.drawable.ic_snippet_package, h_2.b(R.string.expandable_section_snippet_packages, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.PortForwardings) {
                composer.W(79117747);
                iconAndLabel = new u_2(R.drawable.menu_portforward, h_2.b(R.string.expandable_section_port_forwardings, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Identities) {
                composer.W(79400126);
                iconAndLabel = new u_2(R.drawable.ic_identity, h_2.b(R.string.expandable_section_identities, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SshKeys) {
                composer.W(79668741);
                iconAndLabel = new u_2(R.drawable.ic_key, h_2.b(R.string.expandable_section_ssh_keys, composer, 6));
                composer.Q();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.KnownHosts) {
                composer.W(79934008);
                iconAndLabel = new u_2(R.drawable.ic_gradient_host, h_2.b(R.string.expandable_section_known_hosts, composer, 6));
                composer.Q();
            } else {
                composer.W(1803631538);
                composer.Q();
                throw new du.s_2();
            }

            // The pair's first value is the drawable id and its second is the label already
            // resolved for this composition.
            int iconRes = ((Number) iconAndLabel.a()).intValue();
            String localTitle = (String) iconAndLabel.b();
            int idx = sectionIndex;
            SetupTeamVaultEntitiesToShareScreen scr = targetScreen;
            SetupTeamVaultShareEntitiesSectionType sec = sectionType;
            int selCount = selectedCount;
            boolean exp = expandedState;
            boolean selAllowed = selectableState;
            ru.a_2 headerAct = headerClickAction;
            ru.a_2 selectAct = selectionChangeAction;
            v1.m_2.a_2 mod = v1.m_2.a_5;

            // Inline row layout node holding the optional spacer and the header
            e0_2 rowPolicy = z.m_2.a(
                    z.e_2.a.h(),
                    v1.e_2.a.k(),
                    composer,
                    0
            );
            int compositeHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
            CompositionLocalMap localMap = composer.s();
            v1.m_2 rowModifier = k_2.e(composer, mod);

            c_2.a_2 nodeInfo = c_2.i;
            ru.a_2 nodeFactory = nodeInfo.a();

            // Checks that the composer is attached to an applier before emitting a layout node.
            if (composer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }

            composer.J();

            // When inserting, a new row node is created from the factory; otherwise the existing
            // node is reused and only its properties are updated below.
            if (composer.e()) {
                composer.q(nodeFactory);
            } else {
                composer.t();
            }

            Composer internalComposer = q5_2.b(composer);
            q5_2.e(internalComposer, rowPolicy, nodeInfo.c());
            q5_2.e(internalComposer, localMap, nodeInfo.e());

            p_2 hashUpdater = nodeInfo.b();

            // The composite hash is written only on insertion or when it differs from the stored
            // one, which avoids redundant node updates on recomposition.
            if (internalComposer.e() || !t_2.b(internalComposer.E(), compositeHash)) {
                internalComposer.v(compositeHash);
                internalComposer.u(compositeHash, hashUpdater);
            }

            q5_2.e(internalComposer, rowModifier, nodeInfo.d());
            z.q_2 rowInstance = z.q_2.a;

            composer.W(-525905511);
            
            // Only headers after the first get a 10 dp spacer, so the first section sits flush at
            // the top of the list.
            if (idx > 0) {
                a1_2.a(
                        androidx.compose.foundation.layout.e0_2.i(mod, q3.h_2.k(10)),
                        composer,
                        6
                );
            }

            composer.Q();

            SetupTeamVaultExpandableSectionHeader.SetupTeamVaultExpandableSectionHeader(
                    i_2.b(
                            d_2.k,
                            iconRes,
                            composer,
                            6
                    ),
                    localTitle,
                    selAllowed,
                    exp,
                    selCount,
                    SetupTeamVaultEntitiesToShareScreen.getCheckStateEntry(
                            scr,
                            sec.getItems().size(),
                            selCount
                    ),
                    450,
                    headerAct,
                    selectAct,
                    b_2.c(
                            androidx.compose.foundation.layout.z_2.p(
                                    mod,
                                    z2.e_2.b(
                                            R.dimen.default_screen_edge_margin,
                                            composer,
                                            6
                                    ),
                                    0.0F,
                                    2,
                                    null
                            ),
                            z2.a_2.a(
                                    R.color.colorSetupTeamVaultExpandableContentBackground,
                                    composer,
                                    6
                            ),
                            exp ? g_2.e(
                                    SetupTeamVaultEntitiesToShareScreen.getSectionSpacing(),
                                    SetupTeamVaultEntitiesToShareScreen.getSectionSpacing(),
                                    0.0F,
                                    0.0F,
                                    12,
                                    null
                            ) : g_2.c(
                                    SetupTeamVaultEntitiesToShareScreen.getSectionSpacing()
                            )
                    ),
                    composer,
                    1572864,
                    0
            );

            // Closes the row node opened by startNode; it must pair with the earlier call or the
            // slot table is left unbalanced.
            composer.x();

            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        }
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        renderHeader((e_2) o1, (Composer) o2, ((Number) o3).intValue());
        return m0_2.a;
    }
}
