/*
 * Renders the header of one expandable section in the team vault sharing list. It maps the section
 * type to an icon and a localized title. It then builds a vertical layout node that holds an
 * optional top spacer and a SetupTeamVaultExpandableSectionHeader. Every input is captured at
 * construction and only read during composition. The header's check state comes from the screen's
 * computeCheckState, using the section's total item count and the selected count, and the
 * background shape depends on whether the section is expanded. invoke turns the untyped (scope,
 * composer, flags) call into renderHeader.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;

import app.views.SetupTeamVaultExpandableSectionHeader;

import kotlin.Unit;
import kotlin.Pair;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

final class ExpandableSectionHeaderContent implements kotlin.jvm.functions.Function3 {
    /**
     * Tap callback for the header, passed to the header composable unchanged.
     */
    final kotlin.jvm.functions.Function0 headerClickAction;
    /**
     * Position of this section in the list; any value above 0 puts a spacer above the header.
     */
    final int sectionIndex;
    final SetupTeamVaultEntitiesToShareScreen targetScreen;
    final SetupTeamVaultShareEntitiesSectionType sectionType;
    /**
     * Number of selected items in the section; together with the section's item count it decides
     * the header's check state.
     */
    final int selectedCount;
    /**
     * Decides both the expanded flag shown by the header and which corners of the background are
     * rounded.
     */
    final boolean expandedState;
    /**
     * Selection callback, passed to the header composable unchanged.
     */
    final kotlin.jvm.functions.Function0 selectionChangeAction;
    /**
     * Passed to the header as the flag that allows selection.
     */
    final boolean selectableState;

    ExpandableSectionHeaderContent(final SetupTeamVaultShareEntitiesSectionType sectionType,
                                          final int sectionIndex,
                                          final SetupTeamVaultEntitiesToShareScreen targetScreen,
                                          final int selectedCount,
                                          final boolean expandedState,
                                          final boolean selectableState,
                                          final kotlin.jvm.functions.Function0 headerClickAction,
                                          final kotlin.jvm.functions.Function0 selectionChangeAction) {
        this.sectionType = sectionType;
        this.sectionIndex = sectionIndex;
        this.targetScreen = targetScreen;
        this.selectedCount = selectedCount;
        this.expandedState = expandedState;
        this.selectableState = selectableState;
        this.headerClickAction = headerClickAction;
        this.selectionChangeAction = selectionChangeAction;
    }

    /**
     * Each start call here (trace, replace group, reusable node) has a matching end call on the
     * same path, because the composer requires balanced groups; a throw in the type dispatch is
     * the only exit that skips the later ones.
     */
    public final void renderHeader(LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The body is skipped only when the composer can skip and the flags masked by 0x11 equal
        // 16, that is bit 4 set and force bit 0 clear.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is opened only while a trace is running, and is closed by the matching
            // traceEventEnd at the end of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1146725252, changed,
                        -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultEntitiesToShareScreen.expandableSectionHeader.<anonymous> (SetupTeamVaultEntitiesToShareScreen.kt:459)");
            }

            Pair iconAndLabel;
            SetupTeamVaultShareEntitiesSectionType type = sectionType;
            
            // Each section type looks up its string inside its own replace group with a distinct
            // key, so changing the type replaces the group's stored content instead of reusing it.
            if (type instanceof SetupTeamVaultShareEntitiesSectionType.Groups) {
                composer.startReplaceGroup(78023974);
                // The pair holds the drawable resource id first and the resolved title second; the
                // id is boxed and unboxed again below.
                iconAndLabel = new Pair(R.drawable.ic_group, StringResources_androidKt.stringResource(R.string.expandable_section_groups, composer, 6));
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Hosts) {
                composer.startReplaceGroup(78283134);
                iconAndLabel = new Pair(R.drawable.ic_gradient_host, StringResources_androidKt.stringResource(R.string.expandable_section_hosts, composer, 6));
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Snippets) {
                composer.startReplaceGroup(78552896);
                iconAndLabel = new Pair(R.drawable.ic_snippets, StringResources_androidKt.stringResource(R.string.expandable_section_snippets, composer, 6));
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SnippetPackages) {
                composer.startReplaceGroup(78828145);
                iconAndLabel = new Pair(R.drawable.ic_snippet_package, StringResources_androidKt.stringResource(R.string.expandable_section_snippet_packages, composer, 6));
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.PortForwardings) {
                composer.startReplaceGroup(79117747);
                iconAndLabel = new Pair(R.drawable.menu_portforward, StringResources_androidKt.stringResource(R.string.expandable_section_port_forwardings, composer, 6));
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Identities) {
                composer.startReplaceGroup(79400126);
                iconAndLabel = new Pair(R.drawable.ic_identity, StringResources_androidKt.stringResource(R.string.expandable_section_identities, composer, 6));
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SshKeys) {
                composer.startReplaceGroup(79668741);
                iconAndLabel = new Pair(R.drawable.ic_key, StringResources_androidKt.stringResource(R.string.expandable_section_ssh_keys, composer, 6));
                composer.endReplaceGroup();
            } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.KnownHosts) {
                composer.startReplaceGroup(79934008);
                // Known hosts reuse the same gradient host icon as the Hosts section and differ
                // only in their title.
                iconAndLabel = new Pair(R.drawable.ic_gradient_host, StringResources_androidKt.stringResource(R.string.expandable_section_known_hosts, composer, 6));
                composer.endReplaceGroup();
            } else {
                // For an unmatched type, an empty group is opened and closed so the group
                // structure stays balanced before the exception leaves the method.
                composer.startReplaceGroup(1803631538);
                composer.endReplaceGroup();
                throw new kotlin.NoWhenBranchMatchedException();
            }

            // The icon id was boxed into the Pair, so it is read back as a Number and then
            // unboxed.
            int iconRes = ((Number) iconAndLabel.component1()).intValue();
            String localTitle = (String) iconAndLabel.component2();
            // Local copies of the fields used by the layout below; none of them is changed here.
            int idx = sectionIndex;
            SetupTeamVaultEntitiesToShareScreen scr = targetScreen;
            SetupTeamVaultShareEntitiesSectionType sec = sectionType;
            int selCount = selectedCount;
            boolean exp = expandedState;
            boolean selAllowed = selectableState;
            kotlin.jvm.functions.Function0 headerAct = headerClickAction;
            kotlin.jvm.functions.Function0 selectAct = selectionChangeAction;
            androidx.compose.ui.Modifier.Companion mod = androidx.compose.ui.Modifier.Companion;

            // Inline row layout node holding the optional spacer and the header
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                    androidx.compose.ui.Alignment.Companion.getStart(),
                    composer,
                    0
            );
            // The key hash that identifies this composition position; it is stored on the node
            // below only when it differs.
            int compositeHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Resolves any composed elements of the modifier against this composer before it is
            // attached to the node.
            androidx.compose.ui.Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, mod);

            ComposeUiNode.Companion nodeInfo = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeFactory = nodeInfo.getConstructor();

            // Without an applier no node can be emitted, so this path reports an invalid applier.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            // Opens the node that endNode closes after the header; every child emitted in between
            // belongs to this node.
            composer.startReusableNode();

            // On first insertion a fresh node is built from the factory; on later recompositions
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Composer internalComposer = composer;
            // Attaches the top-aligned, start-aligned column policy and the current composition
            // locals to the node, so the spacer and the header stack vertically.
            bridges.RuntimeBridges.set(internalComposer, rowPolicy, nodeInfo.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(internalComposer, localMap, nodeInfo.getSetResolvedCompositionLocals());

            Function2 hashUpdater = nodeInfo.getSetCompositeKeyHash();

            // The hash is written on insertion or when the remembered value differs; for example,
            // an unchanged hash on recomposition skips the node update.
            if (internalComposer.getInserting() || !Intrinsics.areEqual(internalComposer.rememberedValue(), compositeHash)) {
                internalComposer.updateRememberedValue(compositeHash);
                internalComposer.apply(compositeHash, hashUpdater);
            }

            // The modifier is attached last, after the policy, the locals and the hash.
            bridges.RuntimeBridges.set(internalComposer, rowModifier, nodeInfo.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance rowInstance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;

            // Putting the conditional spacer in its own group keeps the header's slot aligned
            // whether or not the spacer is present.
            composer.startReplaceGroup(-525905511);
            
            // For example, the first section (index 0) gets no spacer, while index 2 gets a spacer
            // of height 10 above its header.
            if (idx > 0) {
                SpacerKt.Spacer(
                        bridges.FoundationLayoutBridges.height(mod, 10),
                        composer,
                        6
                );
            }

            composer.endReplaceGroup();

            // The background is applied after the horizontal padding of
            // default_screen_edge_margin, so it is drawn inside that margin. When expanded, only
            // the top two corners are rounded with the section spacing radius (mask 12 leaves the
            // bottom corners at their default); when collapsed, all four corners are rounded.
            SetupTeamVaultExpandableSectionHeader.SetupTeamVaultExpandableSectionHeader(
                    VectorResources_androidKt.vectorResource(
                            ImageVector.Companion,
                            iconRes,
                            composer,
                            6
                    ),
                    localTitle,
                    selAllowed,
                    exp,
                    selCount,
                    SetupTeamVaultEntitiesToShareScreen.access$computeCheckState(
                            scr,
                            sec.getItems().size(),
                            selCount
                    ),
                    450,
                    headerAct,
                    selectAct,
                    bridges.FoundationBridges.background(
                            bridges.FoundationLayoutBridges.padding$default(
                                    mod,
                                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(
                                            R.dimen.default_screen_edge_margin,
                                            composer,
                                            6
                                    ),
                                    0.0F,
                                    2,
                                    null
                            ),
                            androidx.compose.ui.res.ColorResources_androidKt.colorResource(
                                    R.color.colorSetupTeamVaultExpandableContentBackground,
                                    composer,
                                    6
                            ),
                            exp ? bridges.FoundationShapeBridges.RoundedCornerShape$default(
                                    SetupTeamVaultEntitiesToShareScreen.access$getSectionSpacing(),
                                    SetupTeamVaultEntitiesToShareScreen.access$getSectionSpacing(),
                                    0.0F,
                                    0.0F,
                                    12,
                                    null
                            ) : bridges.FoundationShapeBridges.RoundedCornerShape(
                                    SetupTeamVaultEntitiesToShareScreen.access$getSectionSpacing()
                            )
                    ),
                    composer,
                    1572864,
                    0
            );

            // Closes the reusable node opened before the policy and the modifier were applied.
            composer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        // Unboxes the flag value and returns Unit to meet the Function3 contract.
        renderHeader((LazyItemScope) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
