/*
 * Builds the Compose screen for choosing a snippet's default hosts and registers it as a
 * navigation destination. registerSelectDefaultSnippetHostsRoute decodes the typed route and hands
 * it to SelectDefaultSnippetHostsRouteContent inside tabletPanelWrapper.
 * ComposeDefaultSnippetHostsSelectScreen obtains a ComposeDefaultSnippetHostsSelectViewModel,
 * turns its flows into State objects and lays out a Scaffold whose top bar and content lambdas
 * read those states. The top bar is chosen by DefaultHostsSelectBaseTopAppBar: a plain bar at the
 * top level, or DefaultHostsSelectTopAppBar with breadcrumbs or a search field. User actions flow
 * back as view model calls through remembered callbacks, and a finished selection comes back as an
 * event on the view model's result flow.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusState;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import ui.compose.components.DefaultEmptyScreenKt;
import ui.compose.components.GroupsAndMultiSelectHostsListKt;
import ui.compose.components.NoResultsDefaultEmptyScreenKt;
import ui.compose.components.TabletPanelWrapperKt;
import ui.compose.components.TermiusSearchFieldKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContentKt;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import app.norvatra.SortingActionIconWithSelectorKt;

import kotlin.Unit;


import app.ui.components.ComposeButtonKt;
import app.ui.components.VaultInfoForPickerScreensKt;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.compose.FlowExtKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import java.util.List;
import java.util.Map;

import snippets.ComposeDefaultSnippetHostsSingletons;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.ui.events.ObserveAsEventsKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import vault.VaultAccessState;

/**
 * Abstract and made only of static members, so it is never instantiated; composables, the small
 * wrappers they remember as callbacks, and one-line readers that unwrap State values all live
 * here.
 */
public abstract class ComposeDefaultSnippetHostsSelectScreenKt {

    /**
     * Public forwarder to the private getSearchQuery reader; the top bar lambda inside
     * ComposeDefaultSnippetHostsSelectScreen reads the search query through it, so the read is
     * recorded against that lambda's scope.
     */
    public static final TextFieldValue access$getSearchQuery(State state) {
        return getSearchQuery(state);
    }

    /**
     * Forwarder used by the top bar lambda to read the breadcrumb list, whose head is the
     * currently opened group.
     */
    public static final List access$getGroupItems(State state) {
        return getGroupItems(state);
    }

    /**
     * Forwarder used by the Scaffold content lambda to read the filtered items map handed to the
     * host list.
     */
    public static final Map access$getFilteredItems(State state) {
        return getFilteredItems(state);
    }

    /**
     * Forwarder used by the Scaffold content lambda to read the state that picks between the list
     * and the two empty screens.
     */
    public static final VaultAccessState access$getEmptyScreenState(State state) {
        return getEmptyScreenState(state);
    }

    /**
     * Draws the picker body as a column: an optional vault row, a weighted row holding the host
     * list or an empty screen, and a bottom bar with the accent button. $changed holds bit 0 as a
     * force flag and, for each of the ten parameters, a three-bit slot at bits 3i+1 to 3i+3 where
     * 2 means unchanged, 4 changed and 6 static; $default has one bit per parameter the caller
     * left out.
     */
    public static final void ComposeDefaultSnippetHostsSelectContent(boolean isHasTeam, String vaultName,
            VaultAccessState emptyScreenState, Map filteredItems, boolean isTablet, Function1 updateList,
            Function1 onSelectHostId, boolean isSetTargetEnabled, Function0 onSetTargetDefaultsClick,
            Modifier modifier, Composer $composer, int $changed, int $default) {
        // $dirty starts from the caller's flags; each parameter whose slot is still zero gets 2
        // (unchanged) or 4 (changed) from the composer's comparison, shifted into that parameter's
        // slot.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(emptyScreenState, "emptyScreenState");
        Intrinsics.checkNotNullParameter(filteredItems, "filteredItems");
        Intrinsics.checkNotNullParameter(updateList, "updateList");
        Intrinsics.checkNotNullParameter(onSelectHostId, "onSelectHostId");
        Intrinsics.checkNotNullParameter(onSetTargetDefaultsClick, "onSetTargetDefaultsClick");
        // The restart group lets this call be recomposed on its own; the key must stay fixed, and
        // the group is closed at endRestartGroup on both the skip path and the run path.
        Composer composer = $composer.startRestartGroup(1704178960);
        // Only modifier gets a substitute value when its $default bit is set; for every other
        // parameter the bit just marks the slot 6 so no comparison is made, and the passed value
        // is used as it is.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed(isHasTeam) ? 4 : 2);
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(vaultName) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            // When the caller sets 0x200, the top bit of emptyScreenState's slot, the value is
            // compared by identity with changedInstance; otherwise changed compares with equals.
            // Unchanged yields 128 (2 shifted by 6) and changed yields 256 (4 shifted by 6).
            $dirty |= (($changed & 0x200) == 0 ? composer.changed(emptyScreenState) : composer.changedInstance(emptyScreenState)) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            // filteredItems and all callbacks are compared by identity, so a new map instance
            // counts as changed even when its content is equal, and a lambda recreated by the
            // caller forces this body to run.
            $dirty |= composer.changedInstance(filteredItems) ? 2048 : 1024;
        }
        if (($default & 0x10) != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= composer.changed(isTablet) ? 16384 : 8192;
        }
        if (($default & 0x20) != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= composer.changedInstance(updateList) ? 131072 : 65536;
        }
        if (($default & 0x40) != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= composer.changedInstance(onSelectHostId) ? 1048576 : 524288;
        }
        if ((0x80 & $default) != 0) {
            $dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty |= composer.changed(isSetTargetEnabled) ? 8388608 : 4194304;
        }
        if ((0x100 & $default) != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= composer.changedInstance(onSetTargetDefaultsClick) ? 67108864 : 33554432;
        }
        // modifierValue is assigned before the skip test so the restart lambda at the end always
        // has a value to pass back, whichever path is taken.
        int modifierDefault = $default & 0x200;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            $dirty |= 0x30000000;
            modifierValue = modifier;
        } else {
            modifierValue = modifier;
            if (($changed & 0x30000000) == 0) {
                $dirty |= composer.changed(modifier) ? 536870912 : 268435456;
            }
        }
        // The mask keeps bit 0 and the low bit of each slot; 306783378 is 0x12492492, the value 2
        // in all ten slots with bit 0 clear. The body is skipped only when nothing forces
        // recomposition, every parameter reads as unchanged or static, and the composer allows
        // skipping. Example: a new filteredItems instance puts 4 in slot 3, which sets bit 11 and
        // leaves bit 10 clear, so the test fails and the body runs.
        if (($dirty & 0x12492493) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // The Modifier.Companion substitute is applied only on the run path, since a
                // skipped body never uses the modifier.
                modifierValue = Modifier.Companion;
            }
            // Tracing only brackets the body while a composition trace is being recorded;
            // traceEventEnd below closes the same event and neither call affects layout.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1704178960, $dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeDefaultSnippetHostsSelectContent (ComposeDefaultSnippetHostsSelectScreen.kt:229)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            // Children stack from the top and are centred horizontally, so the vault row and the
            // bottom bar are centred whenever they are narrower than the column.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getCenterHorizontally(), composer, 54);
            // The composite key hash identifies this position in the composition and is written to
            // the node further down only when it differs from the remembered copy.
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            // materializeModifier resolves any composed modifier elements against the current
            // composer before the chain is set on the node.
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierValue);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.getConstructor();
            // Every layout node in this method follows the same order: check the applier,
            // startReusableNode, create the node on first insertion or reuse it, set measure
            // policy, composition locals, key hash and modifier, emit children, then endNode.
            // Changing that order or dropping an endNode would unbalance the composer's node
            // stack.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                // createNode runs only while inserting for the first time; on later passes useNode
                // reuses the existing node so its state survives.
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = composer;
            // The setters compare against the node's current values, so on recomposition only a
            // measure policy, local map or modifier that really changed is written.
            bridges.RuntimeBridges.set(columnUpdater, columnMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
            // The key hash is pushed to the node only while inserting or when it differs from the
            // remembered value, so an unchanged position costs no node update.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            bridges.RuntimeBridges.set(columnUpdater, columnModifier, node.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // This replace group wraps the optional vault row so the surrounding slot layout stays
            // the same whether the row is emitted or not.
            composer.startReplaceGroup(-1357522201);
            // The vault name is only shown for team members
            if (isHasTeam && vaultName != null) {
                // Centred both ways so the vault info sits in the middle of the full-width row;
                // the row itself is skipped whenever vaultName is null, even for team members.
                Alignment.Vertical vaultRowAlignment = alignment.getCenterVertically();
                Arrangement.HorizontalOrVertical vaultRowArrangement = arrangement.getCenter();
                Modifier.Companion vaultCompanion = Modifier.Companion;
                // Full width, height wrapped to content, then 15 dp padding on start and end and
                // 10 dp on top; mask 8 leaves the bottom padding at its default.
                Modifier vaultRowBase = bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(vaultCompanion, 0.0F, 1, null), null, false, 3, null);
                float topPadding = 10;
                float horizontalPadding = 15;
                Modifier vaultRowModifier = bridges.FoundationLayoutBridges.padding$default(vaultRowBase, horizontalPadding, topPadding,
                        horizontalPadding, 0.0F, 8, null);
                MeasurePolicy vaultRowMeasurePolicy = RowKt.rowMeasurePolicy(vaultRowArrangement, vaultRowAlignment, composer, 54);
                // Each nested node computes its own key hash at its own position, so the vault
                // row, list row and bottom row never share one.
                int vaultRowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap vaultRowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier vaultRowMaterialized = ComposedModifierKt.materializeModifier(composer, vaultRowModifier);
                Function0 vaultRowFactory = node.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(vaultRowFactory);
                } else {
                    composer.useNode();
                }
                Composer vaultRowUpdater = composer;
                bridges.RuntimeBridges.set(vaultRowUpdater, vaultRowMeasurePolicy, node.getSetMeasurePolicy());
                bridges.RuntimeBridges.set(vaultRowUpdater, vaultRowLocalMap, node.getSetResolvedCompositionLocals());
                Function2 vaultRowSetKeyHash = node.getSetCompositeKeyHash();
                if (vaultRowUpdater.getInserting() || !Intrinsics.areEqual(vaultRowUpdater.rememberedValue(), vaultRowKeyHash)) {
                    vaultRowUpdater.updateRememberedValue(vaultRowKeyHash);
                    vaultRowUpdater.apply(vaultRowKeyHash, vaultRowSetKeyHash);
                }
                bridges.RuntimeBridges.set(vaultRowUpdater, vaultRowMaterialized, node.getSetModifier());
                RowScopeInstance vaultRowScope = RowScopeInstance.INSTANCE;
                // The flags move vaultName's slot from bits 4 to 6 down to bits 1 to 3 (shift
                // right by 3, mask 0xe), the callee's first slot, and 0x30 marks the
                // Modifier.Companion argument in slot 1 as static.
                VaultInfoForPickerScreensKt.VaultInfoForPickerScreens(vaultName, vaultCompanion, composer,
                        $dirty >> 3 & 0xe | 0x30, 0);
                // Closes the vault row node; the column node opened above stays open until the end
                // of the body.
                composer.endNode();
            }
            // Closes the replace group even when the row was not emitted, keeping group starts and
            // ends paired.
            composer.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            // Weight 1 with fill false makes this row be measured after the unweighted rows, with
            // at most the space they leave; a short list keeps its own height and the button bar
            // follows directly below it.
            Modifier listRowModifier = columnScope.weight(companion, 1.0F, false);
            // Children start at the left and top of the row, so the list or empty screen is not
            // centred inside it.
            MeasurePolicy listRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), composer, 0);
            int listRowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap listRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier listRowMaterialized = ComposedModifierKt.materializeModifier(composer, listRowModifier);
            Function0 listRowFactory = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Same node sequence as the column: reuse on recomposition, create only on first
            // insertion.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(listRowFactory);
            } else {
                composer.useNode();
            }
            Composer listRowUpdater = composer;
            bridges.RuntimeBridges.set(listRowUpdater, listRowMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(listRowUpdater, listRowLocalMap, node.getSetResolvedCompositionLocals());
            Function2 listRowSetKeyHash = node.getSetCompositeKeyHash();
            if (listRowUpdater.getInserting() || !Intrinsics.areEqual(listRowUpdater.rememberedValue(), listRowKeyHash)) {
                listRowUpdater.updateRememberedValue(listRowKeyHash);
                listRowUpdater.apply(listRowKeyHash, listRowSetKeyHash);
            }
            bridges.RuntimeBridges.set(listRowUpdater, listRowMaterialized, node.getSetModifier());
            RowScopeInstance listRowScope = RowScopeInstance.INSTANCE;
            // Three cases fill the row, each in its own replace group so a switch replaces the old
            // content: Invisible shows the host list, Default with a non-empty search query shows
            // the no-results screen, and every other state, including Default with an empty query,
            // shows the default empty screen.
            if (emptyScreenState instanceof VaultAccessState.Invisible) {
                composer.startReplaceGroup(240984330);
                composer.startReplaceGroup(-1633490746);
                // The click handler is rebuilt only when updateList or onSelectHostId reads as
                // changed: 131072 is 4 in slot 5 (bits 16 to 18) and 1048576 is 4 in slot 6 (bits
                // 19 to 21). Otherwise the remembered lambda is reused and the list receives the
                // same instance.
                int itemClickInvalid = (($dirty & 0x70000) == 131072 ? 1 : 0) | (($dirty & 0x380000) == 1048576 ? 1 : 0);
                Object itemClickSlot = composer.rememberedValue();
                if (itemClickInvalid != 0 || itemClickSlot == Composer.Companion.getEmpty()) {
                    // Adapts the list's two-argument callback, item type and boxed id, to
                    // onHostsListItemClick, which picks the target callback per click.
                    itemClickSlot = (Function2) (itemType, id) -> onHostsListItemClick(updateList, onSelectHostId,
                            (String) itemType, (Long) id);
                    composer.updateRememberedValue(itemClickSlot);
                }
                Function2 onItemClick = (Function2) itemClickSlot;
                composer.endReplaceGroup();
                // $dirty >> 9 & 0x7e moves filteredItems (bits 10 to 12) and isTablet (bits 13 to
                // 15) into the callee's first two slots; default mask 8 leaves the fourth
                // parameter, passed as null, at its default.
                GroupsAndMultiSelectHostsListKt.GroupsAndMultiSelectHostsList(filteredItems, isTablet, onItemClick, null,
                        composer, $dirty >> 9 & 0x7e, 8);
                composer.endReplaceGroup();
            } else if (emptyScreenState instanceof VaultAccessState.Default
                    && ((VaultAccessState.Default) emptyScreenState).getSearchQuery().length() > 0) {
                // A non-empty query here means a search found nothing; an empty query falls
                // through to the default empty screen below.
                composer.startReplaceGroup(241530395);
                NoResultsDefaultEmptyScreenKt.NoResultsDefaultEmptyScreen(composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(241606004);
                // The default empty screen uses the hosts icon and the snippet host picker's empty
                // title and subtitle strings.
                DefaultEmptyScreenKt.DefaultEmptyScreen(
                        VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_nav_hosts, composer, 54),
                        StringResources_androidKt.stringResource(R.string.nes_snippet_default_host_picker_empty_title, composer, 6),
                        StringResources_androidKt.stringResource(R.string.nes_snippet_default_host_picker_empty_title_subtitle,
                                composer, 6),
                        composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the list row; the bottom bar that follows is a sibling inside the column.
            composer.endNode();
            // A full-width bar painted with the theme's bottom bar colour and only as tall as the
            // button with its padding.
            Modifier bottomRowModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.background$default(companion,
                    AppTheme.INSTANCE.getColors(composer, 6).getBottomBarBackground(), null, 2, null), 0.0F, 1, null),
                    null, false, 3, null);
            // The bottom row holds a single child, so start and top placement simply put the
            // button at its origin.
            MeasurePolicy bottomRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), composer, 0);
            int bottomRowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap bottomRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier bottomRowMaterialized = ComposedModifierKt.materializeModifier(composer, bottomRowModifier);
            Function0 bottomRowFactory = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(bottomRowFactory);
            } else {
                composer.useNode();
            }
            Composer bottomRowUpdater = composer;
            bridges.RuntimeBridges.set(bottomRowUpdater, bottomRowMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(bottomRowUpdater, bottomRowLocalMap, node.getSetResolvedCompositionLocals());
            Function2 bottomRowSetKeyHash = node.getSetCompositeKeyHash();
            if (bottomRowUpdater.getInserting() || !Intrinsics.areEqual(bottomRowUpdater.rememberedValue(), bottomRowKeyHash)) {
                bottomRowUpdater.updateRememberedValue(bottomRowKeyHash);
                bottomRowUpdater.apply(bottomRowKeyHash, bottomRowSetKeyHash);
            }
            bridges.RuntimeBridges.set(bottomRowUpdater, bottomRowMaterialized, node.getSetModifier());
            // The button fills the bar's width, then 20 dp of padding on both sides and 15 dp
            // above and below shrink it inside the bar.
            Modifier buttonBase = bridges.FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0F, 1, null);
            float verticalPadding = 15;
            float buttonTopPadding = verticalPadding;
            float buttonHorizontalPadding = 20;
            Modifier buttonModifier = bridges.FoundationLayoutBridges.padding(buttonBase, buttonHorizontalPadding, buttonTopPadding,
                    buttonHorizontalPadding, verticalPadding);
            // The replace group around this remember keeps its slot position fixed regardless of
            // the branch taken above.
            composer.startReplaceGroup(5004770);
            // 0xe000000 isolates onSetTargetDefaultsClick's slot (bits 25 to 27); 67108864 is 4
            // shifted by 24, meaning changed, which forces a fresh wrapper.
            int clickInvalid = ($dirty & 0xe000000) == 67108864 ? 1 : 0;
            Object clickSlot = composer.rememberedValue();
            if (clickInvalid != 0 || clickSlot == Composer.Companion.getEmpty()) {
                // The wrapper holds the callback it was built with; because it is rebuilt whenever
                // that callback changes identity, a click always reaches the current one.
                clickSlot = (Function0) () -> invokeSetTargetDefaultsClick(onSetTargetDefaultsClick);
                composer.updateRememberedValue(clickSlot);
            }
            Function0 onButtonClick = (Function0) clickSlot;
            composer.endReplaceGroup();
            // isSetTargetEnabled's slot (bits 22 to 24) is shifted right by 15 into bits 7 to 9,
            // the callee's third slot; 0xc00 marks the shared button content lambda in the fourth
            // slot as static.
            ComposeButtonKt.accentButton(onButtonClick, buttonModifier, isSetTargetEnabled,
                    ComposeDefaultSnippetHostsSingletons.INSTANCE.getSetTargetButtonContent(), composer, $dirty >> 15 & 0x380 | 0xc00, 0);
            // The two endNode calls close the bottom row and then the column, the two nodes still
            // open at this point.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup yields a scope only when this call can be invalidated on its own; the
        // scope then stores a lambda that calls this composable again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifierValue;
            // The restart lambda passes the resolved modifier rather than the raw argument,
            // together with the caller's original $changed and $default.
            scope.updateScope((nextComposer, force) -> recomposeContent(isHasTeam, vaultName, emptyScreenState, filteredItems,
                    isTablet, updateList, onSelectHostId, isSetTargetEnabled, onSetTargetDefaultsClick, finalModifier,
                    $changed, $default, nextComposer, force));
        }
    }

    /**
     * Forwarder used by the Scaffold content lambda to read the vault name, which may be null.
     */
    public static final String access$getVaultName(State state) {
        return getVaultName(state);
    }

    // Group rows open the group, other rows select the host
    private static final Unit onHostsListItemClick(Function1 updateList, Function1 onSelectHostId, String itemType,
            long id) {
        // Only the exact string GROUP_ITEM_TYPE counts as a group; any other type, including
        // unknown ones, goes to onSelectHostId with the same id.
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        if (Intrinsics.areEqual(itemType, "GROUP_ITEM_TYPE")) {
            updateList.invoke(id);
        } else {
            onSelectHostId.invoke(id);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwarder used by the Scaffold content lambda to read whether the user has a team.
     */
    public static final boolean access$isHasTeam(State state) {
        return isHasTeam(state);
    }

    /**
     * Wraps the setter callback in a Unit-returning function so a remembered Function0 can hold
     * it.
     */
    private static final Unit invokeSetTargetDefaultsClick(Function0 onSetTargetDefaultsClick) {
        onSetTargetDefaultsClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder to the private base top bar; the screen's top bar lambda calls it with all
     * flags zero, so every argument is compared inside the callee.
     */
    public static final void access$DefaultHostsSelectBaseTopAppBar(Function0 onClose, boolean isTablet,
            List groupItems, boolean isSearchMode, Function0 onSearchClick, Function0 onShowSortTypeSelector,
            TermiusSortType sortingType, TextFieldValue searchQuery, Function1 onSearchQueryChange,
            Function0 onSearchClose, Function0 onBack, Function0 onShowGroupBreadcrumb,
            boolean showGroupBreadcrumbsSelector, Function0 onDismissGroupBreadcrumb, Function1 onUpdateList,
            boolean showSortTypeSelector, Function1 onSortingChanged, Function0 onDismissSortTypeSelector,
            Composer $composer, int $changed, int $changed1, int $default) {
        DefaultHostsSelectBaseTopAppBar(onClose, isTablet, groupItems, isSearchMode, onSearchClick,
                onShowSortTypeSelector, sortingType, searchQuery, onSearchQueryChange, onSearchClose, onBack,
                onShowGroupBreadcrumb, showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb, onUpdateList,
                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, $composer, $changed, $changed1,
                $default);
    }

    /**
     * Restart entry for the content composable: $changed | 1 sets the force bit so the body runs
     * again, and updateChangedFlags prepares the remaining caller flags for a pass where the
     * caller does not run.
     */
    private static final Unit recomposeContent(boolean isHasTeam, String vaultName, VaultAccessState emptyScreenState,
            Map filteredItems, boolean isTablet, Function1 updateList, Function1 onSelectHostId,
            boolean isSetTargetEnabled, Function0 onSetTargetDefaultsClick, Modifier modifier, int $changed,
            int $default, Composer $composer, int force) {
        ComposeDefaultSnippetHostsSelectContent(isHasTeam, vaultName, emptyScreenState, filteredItems, isTablet,
                updateList, onSelectHostId, isSetTargetEnabled, onSetTargetDefaultsClick, modifier, $composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Adds the picker destination to the navigation graph, keyed by the
     * SelectDefaultSnippetHostsRoute class, with its argument type map, no deep links and
     * animations from ScreenTransitions. The pop animations reuse the same enter and exit
     * animations. The destination's content decodes the route from the back stack entry and passes
     * it, with the suite type, navController and dismissDetailPane, to
     * SelectDefaultSnippetHostsRouteContent inside tabletPanelWrapper.
     */
    public static final void registerSelectDefaultSnippetHostsRoute(
            NavGraphBuilder $this$registerSelectDefaultSnippetHostsRoute, NavHostController navController,
            String navigationSuiteType, Function0 onDataChanged, Function0 dismissDetailPane) {
        // Every argument, including the receiver graph builder, is checked for null before
        // anything is registered.
        Intrinsics.checkNotNullParameter($this$registerSelectDefaultSnippetHostsRoute, "$this$registerSelectDefaultSnippetHostsRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // The type map tells navigation how to encode and decode the route's custom argument
        // types; it must belong to the same class that is passed to composable below.
        Map typeMap = SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute.Companion.getTypeMap();
        // Each transition lambda casts the scope and delegates to a private function that returns
        // the shared ScreenTransitions animation.
        Function1 enterTransition = scope -> routeEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 exitTransition = scope -> routeExitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnterTransition = scope -> routePopEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExitTransition = scope -> routePopExitTransition((AnimatedContentTransitionScope) scope);
        // Created with composableLambdaInstance rather than remembered, because registration
        // happens while building the graph, outside any composition.
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(2095298773, true, new Function4() {
            public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry,
                    Composer innerComposer, int changed) {
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2095298773, changed, -1,
                            "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSelectDefaultSnippetHostsRoute.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:522)");
                }
                // toRoute rebuilds the typed route object from the entry's stored arguments using
                // the class's serializer and the type map given at registration.
                SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute route = (SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute) androidx.navigation.NavBackStackEntryKt.toRoute(
                        navBackStackEntry, Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute.class));
                String suiteType = navigationSuiteType;
                // The route content lambda is remembered at this position; 48 marks it, in the
                // wrapper's second slot, as static.
                TabletPanelWrapperKt.tabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(-817089296, true,
                        new SelectDefaultSnippetHostsRouteContent(
                                route, suiteType, navController, dismissDetailPane),
                        innerComposer, 54), innerComposer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            // Generic entry point required by Function4; it casts the arguments, unboxes the flags
            // and forwards to the typed invoke.
            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
                invoke((AnimatedContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }
        });
        // An empty list means this destination is reached only by navigating to its route.
        List deepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable($this$registerSelectDefaultSnippetHostsRoute,
                Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute.class), typeMap, deepLinks,
                enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (Function4) content);
    }

    /**
     * Screen entry point: resolves defaults (a no-op onDismiss and a view model built from
     * targetVaultKeyId and initialSnippetHostsListIds), collects the view model's flows, builds
     * the callbacks and lays out a Scaffold. Its seven parameters use the same three-bit slots;
     * modifier, onDismiss and viewModel are the ones given values when their $default bits are
     * set.
     */
    public static final void ComposeDefaultSnippetHostsSelectScreen(Modifier modifier, boolean isTablet,
            List initialSnippetHostsListIds, VaultKeyId targetVaultKeyId, Function0 onDismiss,
            Function1 onSelectedDefaultSnippetHosts, ComposeDefaultSnippetHostsSelectViewModel viewModel,
            Composer $composer, int $changed, int $default) {
        // $dirty follows the same scheme as in the content composable, for seven slots instead of
        // ten.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(initialSnippetHostsListIds, "initialSnippetHostsListIds");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        Intrinsics.checkNotNullParameter(onSelectedDefaultSnippetHosts, "onSelectedDefaultSnippetHosts");
        Composer composer = $composer.startRestartGroup(-2101453118);
        // modifierValue is assigned in every branch so the restart lambda can capture it whether
        // or not the body runs.
        int modifierDefault = $default & 1;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            modifierValue = modifier;
        } else if (($changed & 6) == 0) {
            modifierValue = modifier;
            $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifierValue = modifier;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(isTablet) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInstance(initialSnippetHostsListIds) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            // As with emptyScreenState, the caller's 0x1000 bit switches targetVaultKeyId's
            // comparison from equals to identity.
            $dirty |= (($changed & 0x1000) == 0 ? composer.changed(targetVaultKeyId) : composer.changedInstance(targetVaultKeyId)) ? 2048 : 1024;
        }
        // onDismissValue, like modifierValue, is fixed in every branch so the restart lambda has a
        // value even when the body is skipped.
        int onDismissDefault = $default & 0x10;
        Function0 onDismissValue;
        if (onDismissDefault != 0) {
            $dirty |= 0x6000;
            onDismissValue = onDismiss;
        } else if (($changed & 0x6000) == 0) {
            onDismissValue = onDismiss;
            $dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
        } else {
            onDismissValue = onDismiss;
        }
        if (($default & 0x20) != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= composer.changedInstance(onSelectedDefaultSnippetHosts) ? 131072 : 65536;
        }
        ComposeDefaultSnippetHostsSelectViewModel viewModelValue;
        // The view model slot is filled only when the caller left it blank; a defaulted view model
        // always reads as unchanged, 524288 being 2 in slot 6 (bits 19 to 21), because its
        // instance is obtained below and not passed by the caller.
        if ((0x180000 & $changed) == 0) {
            int viewModelDirty;
            if (($default & 0x40) == 0) {
                viewModelValue = viewModel;
                if (composer.changedInstance(viewModel)) {
                    viewModelDirty = 1048576;
                } else {
                    viewModelDirty = 524288;
                }
            } else {
                viewModelValue = viewModel;
                viewModelDirty = 524288;
            }
            $dirty |= viewModelDirty;
        } else {
            viewModelValue = viewModel;
        }
        // 0x92493 keeps bit 0 and the low bit of the seven slots; 599186 is 0x92492, all seven
        // unchanged with no forced recomposition.
        if ((0x92493 & $dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // startDefaults opens a group that holds the default values, so a forced pass can skip
            // it as a whole and keep what was computed before.
            composer.startDefaults();
            // On a forced pass with valid stored defaults, the default group is skipped and the
            // values passed back by the restart lambda are used; the view model slot is then
            // cleared if it was defaulted.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                $dirty = ($default & 0x40) != 0 ? $dirty & ~0x380000 : $dirty;
            } else {
                // Modifier.Companion replaces the modifier only when the caller left it out; a
                // modifier passed explicitly is kept.
                modifierValue = modifierDefault != 0 ? Modifier.Companion : modifierValue;
                if (onDismissDefault != 0) {
                    // The default onDismiss is remembered with no inputs, so the same no-op
                    // instance is kept across passes and the back handler's identity check below
                    // sees no change.
                    composer.startReplaceGroup(1849434622);
                    Object dismissSlot = composer.rememberedValue();
                    if (dismissSlot == Composer.Companion.getEmpty()) {
                        dismissSlot = (Function0) () -> defaultOnDismiss();
                        composer.updateRememberedValue(dismissSlot);
                    }
                    onDismissValue = (Function0) dismissSlot;
                    composer.endReplaceGroup();
                }
                if (($default & 0x40) != 0) {
                    // The factory receives targetVaultKeyId and initialSnippetHostsListIds;
                    // viewModel only uses it when the owner's store holds no instance of this
                    // class yet, so later changes to these arguments do not rebuild an existing
                    // view model.
                    ComposeDefaultSnippetHostsSelectViewModel.ViewModelFactory factory = new ComposeDefaultSnippetHostsSelectViewModel.ViewModelFactory(
                            targetVaultKeyId, initialSnippetHostsListIds);
                    // The store owner comes from LocalViewModelStoreOwner; with none provided the
                    // screen fails with an IllegalStateException.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that supply default creation extras pass them on to the factory; any
                    // other owner gets the empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    viewModelValue = (ComposeDefaultSnippetHostsSelectViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(ComposeDefaultSnippetHostsSelectViewModel.class), owner, null, factory, extras,
                            composer, 0, 0);
                    // Clears the view model slot because the instance was produced here rather
                    // than compared against a caller's value.
                    $dirty &= ~0x380000;
                }
            }
            // Closes the defaults group on both paths, so the next pass finds it in the same
            // place.
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2101453118, $dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeDefaultSnippetHostsSelectScreen (ComposeDefaultSnippetHostsSelectScreen.kt:87)");
            }
            // Each flow becomes a State with lifecycle-aware collection; mask 7 leaves lifecycle
            // owner, minimum state and coroutine context at their defaults. The body reads none of
            // these values itself; the Scaffold lambdas read them, so a change recomposes only the
            // lambda that reads it.
            State isSearchModeState = FlowExtKt.collectAsStateWithLifecycle(viewModelValue.isSearchMode(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            State searchQueryState = FlowExtKt.collectAsStateWithLifecycle(viewModelValue.getSearchQueryFieldValue(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            State groupItemsState = FlowExtKt.collectAsStateWithLifecycle(viewModelValue.getGroupItems(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            StateFlow filteredItems = viewModelValue.getFilteredItems();
            State filteredItemsState = FlowExtKt.collectAsStateWithLifecycle(filteredItems, (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            State emptyScreenStateState = FlowExtKt.collectAsStateWithLifecycle(viewModelValue.getEmptyScreenStateFlow(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            State vaultNameState = FlowExtKt.collectAsStateWithLifecycle(viewModelValue.getVaultName(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            State isHasTeamState = FlowExtKt.collectAsStateWithLifecycle(viewModelValue.isHasTeam(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            // Both derived states are remembered once with no inputs; they stay valid because
            // groupItemsState is the same State object on every pass, and derivedStateOf
            // recomputes whenever the list it reads changes.
            composer.startReplaceGroup(1849434622);
            Object parentGroupIdSlot = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (parentGroupIdSlot == composerCompanion.getEmpty()) {
                // Example: breadcrumbs [B, A] give A's id; a single item [B] gives null, because
                // index 1 is out of range for getOrNull.
                parentGroupIdSlot = SnapshotStateKt.derivedStateOf(() -> computeParentGroupId(groupItemsState));
                composer.updateRememberedValue(parentGroupIdSlot);
            }
            State parentGroupIdState = (State) parentGroupIdSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object inGroupSlot = composer.rememberedValue();
            if (inGroupSlot == composerCompanion.getEmpty()) {
                // true whenever the breadcrumb list has at least one item; an empty list means no
                // group is open.
                inGroupSlot = SnapshotStateKt.derivedStateOf(() -> computeIsInGroup(groupItemsState));
                composer.updateRememberedValue(inGroupSlot);
            }
            State inGroupState = (State) inGroupSlot;
            composer.endReplaceGroup();
            StateFlow showSortTypeSelector = viewModelValue.getShowSortTypeSelector();
            State showSortTypeSelectorState = FlowExtKt.collectAsStateWithLifecycle(showSortTypeSelector, (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            State showGroupBreadcrumbsSelectorState = FlowExtKt.collectAsStateWithLifecycle(viewModelValue.getShowGroupBreadcrumbsSelector(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            State sortingModeState = FlowExtKt.collectAsStateWithLifecycle(viewModelValue.getHostsSortingMode(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            State isSetTargetEnabledState = FlowExtKt.collectAsStateWithLifecycle(viewModelValue.isSetTargetEnable(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            // Results come as one-off events on a Flow rather than as State, so they are handed to
            // ObserveAsEvents instead of being read during composition.
            Flow onResult = viewModelValue.getOnResult();
            composer.startReplaceGroup(5004770);
            // 131072 is 4 in slot 5, onSelectedDefaultSnippetHosts, so the result handler is
            // rebuilt only when that callback changes.
            int resultInvalid = ($dirty & 0x70000) == 131072 ? 1 : 0;
            Object resultSlot = composer.rememberedValue();
            if (resultInvalid != 0 || resultSlot == composerCompanion.getEmpty()) {
                resultSlot = (Function1) it -> deliverSelectedHosts(onSelectedDefaultSnippetHosts, (List) it);
                composer.updateRememberedValue(resultSlot);
            }
            Function1 onResultHandler = (Function1) resultSlot;
            composer.endReplaceGroup();
            // ObserveAsEvents receives the result flow and the remembered handler, which passes
            // each emitted list to deliverSelectedHosts.
            ObserveAsEventsKt.ObserveAsEvents(onResult, null, null, onResultHandler, composer, 0, 6);
            composer.startReplaceGroup(-1224400529);
            // The back handler is rebuilt when the view model instance or onDismiss changes (16384
            // is 4 in slot 4); the two derived states are read when it runs, so it always acts on
            // the current breadcrumb list.
            boolean backInvalid = composer.changedInstance(viewModelValue) | (($dirty & 0xe000) == 16384);
            Object backSlot = composer.rememberedValue();
            if (backInvalid || backSlot == composerCompanion.getEmpty()) {
                ComposeDefaultSnippetHostsSelectViewModel backViewModel = viewModelValue;
                Function0 backDismiss = onDismissValue;
                // Local copies are captured so the lambda keeps the view model and dismiss
                // callback that were current when it was built.
                backSlot = (Function0) () -> handleBack(backViewModel, backDismiss, inGroupState, parentGroupIdState);
                composer.updateRememberedValue(backSlot);
            }
            Function0 onBack = (Function0) backSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            // Each view model wrapper from here on is keyed only on the view model instance, so it
            // keeps its identity for as long as the same view model is used.
            boolean breadcrumbInvalid = composer.changedInstance(viewModelValue);
            Object breadcrumbSlot = composer.rememberedValue();
            if (breadcrumbInvalid || breadcrumbSlot == composerCompanion.getEmpty()) {
                ComposeDefaultSnippetHostsSelectViewModel breadcrumbViewModel = viewModelValue;
                // Opening the breadcrumb sheet is a view model flag; the top bar reads it back
                // through showGroupBreadcrumbsSelectorState.
                breadcrumbSlot = (Function0) () -> showGroupBreadcrumbSheet(breadcrumbViewModel);
                composer.updateRememberedValue(breadcrumbSlot);
            }
            Function0 onShowGroupBreadcrumb = (Function0) breadcrumbSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean searchInvalid = composer.changedInstance(viewModelValue);
            Object searchSlot = composer.rememberedValue();
            if (searchInvalid || searchSlot == composerCompanion.getEmpty()) {
                ComposeDefaultSnippetHostsSelectViewModel searchViewModel = viewModelValue;
                // Search mode is switched on in the view model; the top bar picks it up from
                // isSearchModeState and shows the search field.
                searchSlot = (Function0) () -> enableSearchMode(searchViewModel);
                composer.updateRememberedValue(searchSlot);
            }
            Function0 onSearchClick = (Function0) searchSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean queryInvalid = composer.changedInstance(viewModelValue);
            Object querySlot = composer.rememberedValue();
            if (queryInvalid || querySlot == composerCompanion.getEmpty()) {
                ComposeDefaultSnippetHostsSelectViewModel queryViewModel = viewModelValue;
                // Casts the edited value to TextFieldValue and forwards it; updateSearchQuery
                // rejects null before the view model is called.
                querySlot = (Function1) query -> updateSearchQuery(queryViewModel, (TextFieldValue) query);
                composer.updateRememberedValue(querySlot);
            }
            Function1 onSearchQueryChange = (Function1) querySlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean closeInvalid = composer.changedInstance(viewModelValue);
            Object closeSlot = composer.rememberedValue();
            if (closeInvalid || closeSlot == composerCompanion.getEmpty()) {
                ComposeDefaultSnippetHostsSelectViewModel closeViewModel = viewModelValue;
                // Used as onSearchClose by the top bars, so closing the field both clears the
                // query and leaves search mode.
                closeSlot = (Function0) () -> closeSearch(closeViewModel);
                composer.updateRememberedValue(closeSlot);
            }
            Function0 onSearchClose = (Function0) closeSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean sortingInvalid = composer.changedInstance(viewModelValue);
            Object sortingSlot = composer.rememberedValue();
            if (sortingInvalid || sortingSlot == composerCompanion.getEmpty()) {
                ComposeDefaultSnippetHostsSelectViewModel sortingViewModel = viewModelValue;
                // The sort selector's choice arrives as a TermiusSortType and is forwarded to the
                // view model.
                sortingSlot = (Function1) type -> updateSortingMode(sortingViewModel, (TermiusSortType) type);
                composer.updateRememberedValue(sortingSlot);
            }
            Function1 onSortingChanged = (Function1) sortingSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean showSortInvalid = composer.changedInstance(viewModelValue);
            Object showSortSlot = composer.rememberedValue();
            if (showSortInvalid || showSortSlot == composerCompanion.getEmpty()) {
                ComposeDefaultSnippetHostsSelectViewModel showSortViewModel = viewModelValue;
                // Opening and dismissing the sort sheet are two separate wrappers around the same
                // view model setter, with true and false.
                showSortSlot = (Function0) () -> openSortTypeSelector(showSortViewModel);
                composer.updateRememberedValue(showSortSlot);
            }
            Function0 onShowSortTypeSelector = (Function0) showSortSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean dismissSortInvalid = composer.changedInstance(viewModelValue);
            Object dismissSortSlot = composer.rememberedValue();
            if (dismissSortInvalid || dismissSortSlot == composerCompanion.getEmpty()) {
                ComposeDefaultSnippetHostsSelectViewModel dismissSortViewModel = viewModelValue;
                // The view model's sheet flag comes back through showSortTypeSelectorState, which
                // the top bar passes to the sort selector.
                dismissSortSlot = (Function0) () -> dismissSortTypeSelector(dismissSortViewModel);
                composer.updateRememberedValue(dismissSortSlot);
            }
            Function0 onDismissSortTypeSelector = (Function0) dismissSortSlot;
            composer.endReplaceGroup();
            // Fixed copies captured by the anonymous top bar and content lambdas below.
            ComposeDefaultSnippetHostsSelectViewModel screenViewModel = viewModelValue;
            Function0 screenOnDismiss = onDismissValue;
            // The top bar lambda reads the group, search, sort and selector states itself, so a
            // change in any of them recomposes only this lambda and not the whole screen.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(458629246, true, new Function2() {
                private static final Unit invokeOnDismiss(Function0 onDismiss) {
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit hideGroupBreadcrumbSheet(ComposeDefaultSnippetHostsSelectViewModel model) {
                    model.updateGroupBreadcrumbBottomSheetVisibility(false);
                    return Unit.INSTANCE;
                }

                private static final Unit updateList(ComposeDefaultSnippetHostsSelectViewModel model, Long groupId) {
                    model.updateList(groupId);
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int changed) {
                    // (changed & 3) == 2 means bit 0 clear and bit 1 set: nothing forces
                    // recomposition, so the lambda can skip when the composer allows it.
                    if ((changed & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(458629246, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeDefaultSnippetHostsSelectScreen.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:159)");
                    }
                    // These reads happen inside the lambda so Compose records them against this
                    // lambda's scope.
                    List groupItems = access$getGroupItems(groupItemsState);
                    boolean isSearchMode = access$isSearchMode(isSearchModeState);
                    TermiusSortType sortingType = access$getHostsSortingMode(sortingModeState);
                    TextFieldValue searchQuery = access$getSearchQuery(searchQueryState);
                    boolean showGroupBreadcrumbsSelector = access$getShowGroupBreadcrumbsSelector(showGroupBreadcrumbsSelectorState);
                    boolean showSortSelector = access$getShowSortTypeSelector(showSortTypeSelectorState);
                    innerComposer.startReplaceGroup(5004770);
                    // onDismiss is compared with equals here, unlike the identity checks used for
                    // the view model.
                    boolean dismissInvalid = innerComposer.changed(screenOnDismiss);
                    Function0 dismissCallback = screenOnDismiss;
                    Object dismissSlot = innerComposer.rememberedValue();
                    if (dismissInvalid || dismissSlot == Composer.Companion.getEmpty()) {
                        dismissSlot = (Function0) () -> invokeOnDismiss(dismissCallback);
                        innerComposer.updateRememberedValue(dismissSlot);
                    }
                    Function0 onCloseClick = (Function0) dismissSlot;
                    innerComposer.endReplaceGroup();
                    innerComposer.startReplaceGroup(5004770);
                    // Hiding the breadcrumb sheet writes false to the same view model flag that
                    // showGroupBreadcrumbSheet sets to true.
                    boolean hideInvalid = innerComposer.changedInstance(screenViewModel);
                    ComposeDefaultSnippetHostsSelectViewModel hideViewModel = screenViewModel;
                    Object hideSlot = innerComposer.rememberedValue();
                    if (hideInvalid || hideSlot == Composer.Companion.getEmpty()) {
                        hideSlot = (Function0) () -> hideGroupBreadcrumbSheet(hideViewModel);
                        innerComposer.updateRememberedValue(hideSlot);
                    }
                    Function0 onDismissGroupBreadcrumb = (Function0) hideSlot;
                    innerComposer.endReplaceGroup();
                    innerComposer.startReplaceGroup(5004770);
                    // The breadcrumb list's update callback forwards a boxed group id to the view
                    // model.
                    boolean updateInvalid = innerComposer.changedInstance(screenViewModel);
                    ComposeDefaultSnippetHostsSelectViewModel updateViewModel = screenViewModel;
                    Object updateSlot = innerComposer.rememberedValue();
                    if (updateInvalid || updateSlot == Composer.Companion.getEmpty()) {
                        updateSlot = (Function1) groupId -> updateList(updateViewModel, (Long) groupId);
                        innerComposer.updateRememberedValue(updateSlot);
                    }
                    Function1 onUpdateList = (Function1) updateSlot;
                    innerComposer.endReplaceGroup();
                    // All flags are 0, so the base top bar compares every argument itself;
                    // isTablet comes from the screen's own parameter.
                    access$DefaultHostsSelectBaseTopAppBar(onCloseClick, isTablet, groupItems, isSearchMode,
                            onSearchClick, onShowSortTypeSelector, sortingType, searchQuery, onSearchQueryChange,
                            onSearchClose, onBack, onShowGroupBreadcrumb, showGroupBreadcrumbsSelector,
                            onDismissGroupBreadcrumb, onUpdateList, showSortSelector, onSortingChanged,
                            onDismissSortTypeSelector, innerComposer, 0, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54);
            // Scaffold content: reads the team, vault, empty-state, item and enabled states and
            // turns view model methods into the callbacks that
            // ComposeDefaultSnippetHostsSelectContent expects.
            Function3 content = new Function3() {
                private static final Unit updateList(ComposeDefaultSnippetHostsSelectViewModel model, long groupId) {
                    model.updateList(groupId);
                    return Unit.INSTANCE;
                }

                private static final Unit selectHost(ComposeDefaultSnippetHostsSelectViewModel model, long hostId) {
                    model.onSelectHostId(hostId);
                    return Unit.INSTANCE;
                }

                private static final Unit setTargetDefaults(ComposeDefaultSnippetHostsSelectViewModel model) {
                    model.onSetTargetDefaultsClick();
                    return Unit.INSTANCE;
                }

                public final void invoke(PaddingValues innerPaddings, Composer innerComposer, int changed) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // innerPaddings gets its own slot; 0x13 keeps bits 0, 1 and 4, and 18 means
                    // bit 0 clear with bits 1 and 4 set, the condition for skipping.
                    if ((changed & 6) == 0) {
                        changed |= innerComposer.changed(innerPaddings) ? 4 : 2;
                    }
                    if ((changed & 0x13) == 18 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1080515987, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeDefaultSnippetHostsSelectScreen.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:187)");
                    }
                    // State reads inside this lambda tie recomposition of the body to these states
                    // only.
                    boolean hasTeam = access$isHasTeam(isHasTeamState);
                    String vaultName = access$getVaultName(vaultNameState);
                    VaultAccessState emptyScreenState = access$getEmptyScreenState(emptyScreenStateState);
                    Map items = access$getFilteredItems(filteredItemsState);
                    innerComposer.startReplaceGroup(5004770);
                    // The host list's group callback receives a boxed id and forwards it to
                    // updateList.
                    boolean updateInvalid = innerComposer.changedInstance(screenViewModel);
                    ComposeDefaultSnippetHostsSelectViewModel updateViewModel = screenViewModel;
                    Object updateSlot = innerComposer.rememberedValue();
                    if (updateInvalid || updateSlot == Composer.Companion.getEmpty()) {
                        updateSlot = (Function1) groupId -> updateList(updateViewModel, (Long) groupId);
                        innerComposer.updateRememberedValue(updateSlot);
                    }
                    Function1 onUpdateList = (Function1) updateSlot;
                    innerComposer.endReplaceGroup();
                    innerComposer.startReplaceGroup(5004770);
                    // A host tap forwards the host id to onSelectHostId in the view model.
                    boolean selectInvalid = innerComposer.changedInstance(screenViewModel);
                    ComposeDefaultSnippetHostsSelectViewModel selectViewModel = screenViewModel;
                    Object selectSlot = innerComposer.rememberedValue();
                    if (selectInvalid || selectSlot == Composer.Companion.getEmpty()) {
                        selectSlot = (Function1) hostId -> selectHost(selectViewModel, (Long) hostId);
                        innerComposer.updateRememberedValue(selectSlot);
                    }
                    Function1 onSelectHostId = (Function1) selectSlot;
                    innerComposer.endReplaceGroup();
                    // Read just before use so the bottom button follows the view model's enabled
                    // flag.
                    boolean setTargetEnabled = access$isSetTargetEnabled(isSetTargetEnabledState);
                    innerComposer.startReplaceGroup(5004770);
                    // The set target wrapper is keyed on the view model instance like the others.
                    boolean targetInvalid = innerComposer.changedInstance(screenViewModel);
                    ComposeDefaultSnippetHostsSelectViewModel targetViewModel = screenViewModel;
                    Object targetSlot = innerComposer.rememberedValue();
                    if (targetInvalid || targetSlot == Composer.Companion.getEmpty()) {
                        targetSlot = (Function0) () -> setTargetDefaults(targetViewModel);
                        innerComposer.updateRememberedValue(targetSlot);
                    }
                    Function0 onSetTargetDefaultsClick = (Function0) targetSlot;
                    innerComposer.endReplaceGroup();
                    // The Scaffold's inner paddings keep the body clear of the top bar; width is
                    // filled after the padding.
                    Modifier contentModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(PaddingKt.padding(Modifier.Companion, innerPaddings), 0.0F, 1, null);
                    long background;
                    // The background follows the tablet flag, the same choice the top bars make
                    // for their container colour; each branch has its own replace group because it
                    // holds a composable call.
                    if (isTablet) {
                        innerComposer.startReplaceGroup(-1127329137);
                        background = AppTheme.INSTANCE.getColors(innerComposer, 6).getTabletBackground();
                        innerComposer.endReplaceGroup();
                    } else {
                        innerComposer.startReplaceGroup(-1127227953);
                        background = AppTheme.INSTANCE.getColors(innerComposer, 6).getBackground();
                        innerComposer.endReplaceGroup();
                    }
                    // Flags 0 and 0: the content composable compares all of its arguments, and the
                    // padded, coloured modifier is passed rather than defaulted.
                    ComposeDefaultSnippetHostsSelectContent(hasTeam, vaultName, emptyScreenState, items, isTablet,
                            onUpdateList, onSelectHostId, setTargetEnabled, onSetTargetDefaultsClick,
                            bridges.FoundationBridges.background$default(contentModifier, background, null, 2, null), innerComposer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            };
            // The Scaffold gets the modifier and the two lambdas; $dirty & 0xe copies the modifier
            // slot, 0x30000030 marks topBar (slot 1) and content (slot 9) static, and mask 508
            // (bits 2 to 8) leaves the seven parameters in between at their defaults.
            bridges.Material3Bridges.Scaffold(modifierValue, (Function2) topBar, null, null, null, 0, 0L, 0L, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1080515987, true, content, composer, 54), composer,
                    $dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart scope is closed on both paths so the screen can be recomposed on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifierValue;
            Function0 finalOnDismiss = onDismissValue;
            ComposeDefaultSnippetHostsSelectViewModel finalViewModel = viewModelValue;
            // The restart lambda passes the resolved modifier, onDismiss and view model, so a
            // forced pass reuses the same instances.
            scope.updateScope((nextComposer, force) -> recomposeScreen(finalModifier, isTablet, initialSnippetHostsListIds,
                    targetVaultKeyId, finalOnDismiss, onSelectedDefaultSnippetHosts, finalViewModel, $changed, $default,
                    nextComposer, force));
        }
    }

    /**
     * Enter animation for the destination; routePopEnterTransition returns the same one.
     */
    private static final EnterTransition routeEnterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        // The receiver check only rejects null; the scope's contents are not used.
        return ScreenTransitions.instance.getEnterTransition();
    }

    /**
     * Default onDismiss does nothing, so without a caller-supplied callback back at the top level
     * has no effect.
     */
    private static final Unit defaultOnDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Exit animation for the destination; routePopExitTransition returns the same one.
     */
    private static final ExitTransition routeExitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    // The second breadcrumb item is the parent of the currently opened group
    private static final Long computeParentGroupId(State groupItemsState) {
        // getOrNull avoids an index exception when the list has fewer than two items.
        GroupListItem parentGroup = (GroupListItem) CollectionsKt.getOrNull(getGroupItems(groupItemsState), 1);
        if (parentGroup != null) {
            return parentGroup.getId();
        }
        return null;
    }

    /**
     * Pop enter deliberately mirrors the forward enter animation.
     */
    private static final EnterTransition routePopEnterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    /**
     * Reads the derived parent id; it is null whenever fewer than two breadcrumb items exist.
     */
    private static final Long getParentGroupId(State state) {
        return (Long) state.getValue();
    }

    /**
     * Pop exit mirrors the forward exit animation.
     */
    private static final ExitTransition routePopExitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    /**
     * Reads the collected list, so the derived state depends on groupItemsState.
     */
    private static final boolean computeIsInGroup(State groupItemsState) {
        return !getGroupItems(groupItemsState).isEmpty();
    }

    /**
     * Unboxes the derived flag; the derivation always produces a non-null Boolean.
     */
    private static final boolean isInGroup(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * The boolean readers from here on unbox the state value, so they expect the view model to
     * emit non-null values.
     */
    private static final boolean getShowSortTypeSelector(State state) {
        return (Boolean) state.getValue();
    }

    private static final boolean getShowGroupBreadcrumbsSelector(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Returns the current sort type, passed to the top bars and the sort selector.
     */
    private static final TermiusSortType getHostsSortingMode(State state) {
        return (TermiusSortType) state.getValue();
    }

    private static final boolean isSetTargetEnabled(State state) {
        return (Boolean) state.getValue();
    }

    private static final boolean isSearchMode(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Passes each emitted result list straight to the caller; a null list is rejected before the
     * callback runs.
     */
    private static final Unit deliverSelectedHosts(Function1 onSelectedDefaultSnippetHosts, List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onSelectedDefaultSnippetHosts.invoke(it);
        return Unit.INSTANCE;
    }

    // Goes up to the parent group while inside a group, otherwise leaves the screen
    private static final Unit handleBack(ComposeDefaultSnippetHostsSelectViewModel viewModel, Function0 onDismiss,
            State inGroupState, State parentGroupIdState) {
        // Example: breadcrumbs [B, A] make back call updateList with A's id; [B] alone calls
        // updateList with null; an empty list calls onDismiss.
        if (isInGroup(inGroupState)) {
            viewModel.updateList(getParentGroupId(parentGroupIdState));
        } else {
            onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the breadcrumb sheet flag in the view model; hideGroupBreadcrumbSheet in the top bar
     * lambda clears it.
     */
    private static final Unit showGroupBreadcrumbSheet(ComposeDefaultSnippetHostsSelectViewModel viewModel) {
        viewModel.updateGroupBreadcrumbBottomSheetVisibility(true);
        return Unit.INSTANCE;
    }

    /**
     * Turns search mode on; closeSearch is the only shown path that turns it off.
     */
    private static final Unit enableSearchMode(ComposeDefaultSnippetHostsSelectViewModel viewModel) {
        viewModel.updateSearchMode(true);
        return Unit.INSTANCE;
    }

    private static final Unit updateSearchQuery(ComposeDefaultSnippetHostsSelectViewModel viewModel,
            TextFieldValue query) {
        // Rejects a null query before it reaches the view model.
        Intrinsics.checkNotNullParameter(query, "query");
        viewModel.updateSearchQuery(query);
        return Unit.INSTANCE;
    }

    private static final TextFieldValue getSearchQuery(State state) {
        return (TextFieldValue) state.getValue();
    }

    private static final Unit closeSearch(ComposeDefaultSnippetHostsSelectViewModel viewModel) {
        // Clears the query first, using mask 6 so selection and composition take their defaults,
        // and only then leaves search mode.
        viewModel.updateSearchQuery(bridges.UiTextInputBridges.TextFieldValue("", 0L, null, 6, null));
        viewModel.updateSearchMode(false);
        return Unit.INSTANCE;
    }

    private static final Unit updateSortingMode(ComposeDefaultSnippetHostsSelectViewModel viewModel,
            TermiusSortType type) {
        // Rejects a null sort type before forwarding it to updateSelectGroupSortingMode.
        Intrinsics.checkNotNullParameter(type, "type");
        viewModel.updateSelectGroupSortingMode(type);
        return Unit.INSTANCE;
    }

    private static final Unit openSortTypeSelector(ComposeDefaultSnippetHostsSelectViewModel viewModel) {
        // Shows the sort sheet; the flag comes back through showSortTypeSelectorState.
        viewModel.updateSortBottomSheetVisibility(true);
        return Unit.INSTANCE;
    }

    private static final Unit dismissSortTypeSelector(ComposeDefaultSnippetHostsSelectViewModel viewModel) {
        // Hides the sort sheet by writing false to the same flag.
        viewModel.updateSortBottomSheetVisibility(false);
        return Unit.INSTANCE;
    }

    private static final Unit recomposeScreen(Modifier modifier, boolean isTablet, List initialSnippetHostsListIds,
            VaultKeyId targetVaultKeyId, Function0 onDismiss, Function1 onSelectedDefaultSnippetHosts,
            ComposeDefaultSnippetHostsSelectViewModel viewModel, int $changed, int $default, Composer $composer,
            int force) {
        // Restart entry for the screen: the force bit makes the body run, and $default is passed
        // unchanged so defaults resolve the same way.
        ComposeDefaultSnippetHostsSelectScreen(modifier, isTablet, initialSnippetHostsListIds, targetVaultKeyId,
                onDismiss, onSelectedDefaultSnippetHosts, viewModel, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                $default);
        return Unit.INSTANCE;
    }

    /**
     * The object readers cast without a check; the values come from the view model's flows of the
     * matching types.
     */
    private static final List getGroupItems(State state) {
        return (List) state.getValue();
    }

    private static final Map getFilteredItems(State state) {
        return (Map) state.getValue();
    }

    private static final VaultAccessState getEmptyScreenState(State state) {
        return (VaultAccessState) state.getValue();
    }

    private static final String getVaultName(State state) {
        return (String) state.getValue();
    }

    private static final boolean isHasTeam(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Chooses the top bar: outside search mode with an empty breadcrumb list it draws a plain bar
     * with a close icon, a search icon and the sort selector; otherwise it passes everything
     * except onClose to DefaultHostsSelectTopAppBar. Its eighteen parameters span two flag words,
     * the first ten in $changed and the last eight in $changed1, each in three-bit slots.
     */
    private static final void DefaultHostsSelectBaseTopAppBar(Function0 onClose, boolean isTablet, List groupItems,
            boolean isSearchMode, Function0 onSearchClick, Function0 onShowSortTypeSelector,
            TermiusSortType sortingType, TextFieldValue searchQuery, Function1 onSearchQueryChange,
            Function0 onSearchClose, Function0 onBack, Function0 onShowGroupBreadcrumb,
            boolean showGroupBreadcrumbsSelector, Function0 onDismissGroupBreadcrumb, Function1 onUpdateList,
            boolean showSortTypeSelector, Function1 onSortingChanged, Function0 onDismissSortTypeSelector,
            Composer $composer, int $changed, int $changed1, int $default) {
        // $dirty and $dirty1 track the two flag words separately; bit 0 of the first word is the
        // only force bit.
        int $dirty = $changed;
        int $dirty1 = $changed1;
        // The restart group key is fixed for this composable; endRestartGroup below closes it on
        // both the skip and run paths.
        Composer composer = $composer.startRestartGroup(-1639704072);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(onClose) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(isTablet) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInstance(groupItems) ? 256 : 128;
        }
        // Defaulted parameters are noted here so their values can be substituted after the skip
        // test.
        int isSearchModeDefault = $default & 8;
        if (isSearchModeDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= composer.changed(isSearchMode) ? 2048 : 1024;
        }
        int onSearchClickDefault = $default & 0x10;
        Function0 onSearchClickValue;
        if (onSearchClickDefault != 0) {
            $dirty |= 0x6000;
            onSearchClickValue = onSearchClick;
        } else if (($changed & 0x6000) == 0) {
            onSearchClickValue = onSearchClick;
            $dirty |= composer.changedInstance(onSearchClick) ? 16384 : 8192;
        } else {
            onSearchClickValue = onSearchClick;
        }
        int onShowSortDefault = $default & 0x20;
        if (onShowSortDefault != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= composer.changedInstance(onShowSortTypeSelector) ? 131072 : 65536;
        }
        if (($default & 0x40) != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            // The sort type is compared by its ordinal, an int, so only a different enum constant
            // counts as a change.
            $dirty |= composer.changed(sortingType.ordinal()) ? 1048576 : 524288;
        }
        if (($default & 0x80) != 0) {
            $dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty |= composer.changed(searchQuery) ? 8388608 : 4194304;
        }
        if (($default & 0x100) != 0) {
            $dirty |= 0x6000000;
        } else if ((0x6000000 & $changed) == 0) {
            $dirty |= composer.changedInstance(onSearchQueryChange) ? 67108864 : 33554432;
        }
        if (($default & 0x200) != 0) {
            $dirty |= 0x30000000;
        } else if ((0x30000000 & $changed) == 0) {
            $dirty |= composer.changedInstance(onSearchClose) ? 536870912 : 268435456;
        }
        // onBack is the first parameter in the second flag word, so its slot sits at bits 1 to 3
        // of $dirty1.
        int onBackDefault = $default & 0x400;
        if (onBackDefault != 0) {
            $dirty1 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | (composer.changedInstance(onBack) ? 4 : 2);
        }
        int onShowGroupBreadcrumbDefault = $default & 0x800;
        if (onShowGroupBreadcrumbDefault != 0) {
            $dirty1 |= 0x30;
        } else if (($changed1 & 0x30) == 0) {
            $dirty1 |= composer.changedInstance(onShowGroupBreadcrumb) ? 32 : 16;
        }
        if (($default & 0x1000) != 0) {
            $dirty1 |= 0x180;
        } else if (($changed1 & 0x180) == 0) {
            $dirty1 |= composer.changed(showGroupBreadcrumbsSelector) ? 256 : 128;
        }
        if (($default & 0x2000) != 0) {
            $dirty1 |= 0xc00;
        } else if (($changed1 & 0xc00) == 0) {
            $dirty1 |= composer.changedInstance(onDismissGroupBreadcrumb) ? 2048 : 1024;
        }
        if (($default & 0x4000) != 0) {
            $dirty1 |= 0x6000;
        } else if (($changed1 & 0x6000) == 0) {
            $dirty1 |= composer.changedInstance(onUpdateList) ? 16384 : 8192;
        }
        if (($default & 0x8000) != 0) {
            $dirty1 |= 0x30000;
        } else if (($changed1 & 0x30000) == 0) {
            $dirty1 |= composer.changed(showSortTypeSelector) ? 131072 : 65536;
        }
        if (($default & 0x10000) != 0) {
            $dirty1 |= 0x180000;
        } else if (($changed1 & 0x180000) == 0) {
            $dirty1 |= composer.changedInstance(onSortingChanged) ? 1048576 : 524288;
        }
        if (($default & 0x20000) != 0) {
            $dirty1 |= 0xc00000;
        } else if (($changed1 & 0xc00000) == 0) {
            $dirty1 |= composer.changedInstance(onDismissSortTypeSelector) ? 8388608 : 4194304;
        }
        // These locals hold the callbacks after default resolution; both branches assign them so
        // the restart lambda can capture them.
        Function0 onBackValue;
        Function0 onShowGroupBreadcrumbValue;
        Function0 onShowSortValue;
        // Skips only when both words report every slot unchanged: 306783378 covers the ten slots
        // of $dirty and 4793490 (0x492492) the eight slots of $dirty1.
        if (($dirty & 0x12492493) == 306783378 && (0x492493 & $dirty1) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // On the skip path the passed callbacks are kept so the restart lambda still has them.
            onBackValue = onBack;
            onShowGroupBreadcrumbValue = onShowGroupBreadcrumb;
            onShowSortValue = onShowSortTypeSelector;
        } else {
            // Defaults: search mode is off, and each missing callback becomes a no-op lambda
            // remembered once, so it keeps the same identity across passes.
            if (isSearchModeDefault != 0) {
                isSearchMode = false;
            }
            if (onSearchClickDefault != 0) {
                composer.startReplaceGroup(1849434622);
                Object slot = composer.rememberedValue();
                if (slot == Composer.Companion.getEmpty()) {
                    slot = (Function0) () -> baseTopAppBarDefaultOnSearchClick();
                    composer.updateRememberedValue(slot);
                }
                onSearchClickValue = (Function0) slot;
                composer.endReplaceGroup();
            }
            if (onShowSortDefault != 0) {
                composer.startReplaceGroup(1849434622);
                Object slot = composer.rememberedValue();
                if (slot == Composer.Companion.getEmpty()) {
                    slot = (Function0) () -> baseTopAppBarDefaultOnShowSortTypeSelector();
                    composer.updateRememberedValue(slot);
                }
                onShowSortValue = (Function0) slot;
                composer.endReplaceGroup();
            } else {
                onShowSortValue = onShowSortTypeSelector;
            }
            if (onBackDefault != 0) {
                composer.startReplaceGroup(1849434622);
                Object slot = composer.rememberedValue();
                if (slot == Composer.Companion.getEmpty()) {
                    slot = (Function0) () -> baseTopAppBarDefaultOnBack();
                    composer.updateRememberedValue(slot);
                }
                onBackValue = (Function0) slot;
                composer.endReplaceGroup();
            } else {
                onBackValue = onBack;
            }
            if (onShowGroupBreadcrumbDefault != 0) {
                composer.startReplaceGroup(1849434622);
                Object slot = composer.rememberedValue();
                if (slot == Composer.Companion.getEmpty()) {
                    slot = (Function0) () -> baseTopAppBarDefaultOnShowGroupBreadcrumb();
                    composer.updateRememberedValue(slot);
                }
                onShowGroupBreadcrumbValue = (Function0) slot;
                composer.endReplaceGroup();
            } else {
                onShowGroupBreadcrumbValue = onShowGroupBreadcrumb;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1639704072, $dirty, $dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DefaultHostsSelectBaseTopAppBar (ComposeDefaultSnippetHostsSelectScreen.kt:328)");
            }
            // Outside of search and groups a plain top bar is shown
            if (!isSearchMode && groupItems.isEmpty()) {
                // The plain bar branch and the delegating branch use separate replace groups, so
                // switching between them replaces the bar.
                composer.startReplaceGroup(-1760087913);
                TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
                long containerColor;
                // The container colour follows the tablet flag; each branch has its own replace
                // group because it holds a composable call.
                if (isTablet) {
                    composer.startReplaceGroup(-1760009390);
                    containerColor = AppTheme.INSTANCE.getColors(composer, 6).getTabletBackground();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1759916142);
                    containerColor = AppTheme.INSTANCE.getColors(composer, 6).getBackground();
                    composer.endReplaceGroup();
                }
                // Only the container colour is set; mask 62 leaves the other five colours at their
                // defaults.
                TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L, composer,
                        TopAppBarDefaults.$stable << 18, 62);
                // The title and the close and search icons come from shared lambdas in
                // ComposeDefaultSnippetHostsSingletons.
                Function2 title = ComposeDefaultSnippetHostsSingletons.INSTANCE.getBaseTopAppBarTitle();
                // The navigation icon closes the screen through onClose; its click wrapper is
                // rebuilt when onClose changes by equals.
                ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(1995367747, true, new Function2() {
                    private static final Unit invokeOnClose(Function0 onClose) {
                        onClose.invoke();
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer innerComposer, int changed) {
                        if ((changed & 3) == 2 && innerComposer.getSkipping()) {
                            innerComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1995367747, changed, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DefaultHostsSelectBaseTopAppBar.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:345)");
                        }
                        innerComposer.startReplaceGroup(5004770);
                        boolean closeInvalid = innerComposer.changed(onClose);
                        Function0 closeCallback = onClose;
                        Object closeSlot = innerComposer.rememberedValue();
                        if (closeInvalid || closeSlot == Composer.Companion.getEmpty()) {
                            closeSlot = (Function0) () -> invokeOnClose(closeCallback);
                            innerComposer.updateRememberedValue(closeSlot);
                        }
                        Function0 onClick = (Function0) closeSlot;
                        innerComposer.endReplaceGroup();
                        // 1572864 marks the shared icon content in slot 6 as static; mask 62
                        // leaves the five parameters before it at their defaults.
                        IconButtonKt.IconButton(onClick, null, false, null, null, null,
                                ComposeDefaultSnippetHostsSingletons.INSTANCE.getBaseTopAppBarNavigationIcon(), innerComposer, 1572864, 62);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        invoke((Composer) o, ((Number) o1).intValue());
                        return Unit.INSTANCE;
                    }
                }, composer, 54);
                // Fixed copies of the resolved search and sort callbacks captured by the actions
                // lambda.
                Function0 searchClick = onSearchClickValue;
                Function0 showSort = onShowSortValue;
                Function3 actions = new Function3() {
                    private static final Unit invokeOnSearchClick(Function0 onSearchClick) {
                        onSearchClick.invoke();
                        return Unit.INSTANCE;
                    }

                    public final void invoke(RowScope $this$TopAppBar, Composer innerComposer, int changed) {
                        Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
                        // 0x11 keeps bits 0 and 4; 16 means bit 0 clear and bit 4 set, the
                        // condition for skipping the actions.
                        if ((changed & 0x11) == 16 && innerComposer.getSkipping()) {
                            innerComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-105686932, changed, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DefaultHostsSelectBaseTopAppBar.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:353)");
                        }
                        innerComposer.startReplaceGroup(5004770);
                        // The search click wrapper is rebuilt only when searchClick changes by
                        // equals.
                        boolean searchInvalid = innerComposer.changed(searchClick);
                        Function0 searchCallback = searchClick;
                        Object searchSlot = innerComposer.rememberedValue();
                        if (searchInvalid || searchSlot == Composer.Companion.getEmpty()) {
                            searchSlot = (Function0) () -> invokeOnSearchClick(searchCallback);
                            innerComposer.updateRememberedValue(searchSlot);
                        }
                        Function0 onClick = (Function0) searchSlot;
                        innerComposer.endReplaceGroup();
                        IconButtonKt.IconButton(onClick, null, false, null, null, null,
                                ComposeDefaultSnippetHostsSingletons.INSTANCE.getBaseTopAppBarSearchIcon(), innerComposer, 1572864, 62);
                        // The sort selector receives the current type, the open callback, whether
                        // its sheet is shown, and the change and dismiss callbacks; flags 0 make
                        // it compare them all.
                        SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType, showSort,
                                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, innerComposer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1, Object o2) {
                        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                    }
                };
                // 3462 (0xd86) marks the title, navigation icon and actions lambdas static; mask
                // 178 (0xb2) leaves the modifier and three later parameters at their defaults.
                bridges.Material3Bridges.TopAppBar(title, null, (Function2) navigationIcon, (Function3) ComposableLambdaKt.rememberComposableLambda(-105686932, true, actions, composer, 54),
                        0.0F, null, colors, null, composer, 3462, 178);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1758559427);
                // The callee takes modifier first and groupItems before isTablet. So 6 marks
                // Modifier.Companion static, $dirty >> 3 & 0x70 moves groupItems from slot 2 to
                // slot 1, $dirty << 3 & 0x380 moves isTablet from slot 1 to slot 2, and slots 3 to
                // 9 are copied as they are. $dirty1 & 0x1fffffe copies the eight slots of the
                // second word without bit 0.
                DefaultHostsSelectTopAppBar(Modifier.Companion, groupItems, isTablet, isSearchMode, onSearchClickValue,
                        onShowSortValue, sortingType, searchQuery, onSearchQueryChange, onSearchClose, onBackValue,
                        onShowGroupBreadcrumbValue, showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb,
                        onUpdateList, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, composer,
                        6 | $dirty >> 3 & 0x70 | $dirty << 3 & 0x380 | $dirty & 0x1c00 | 0xe000 & $dirty
                                | 0x70000 & $dirty | 0x380000 & $dirty | 0x1c00000 & $dirty | 0xe000000 & $dirty
                                | $dirty & 0x70000000,
                        $dirty1 & 0x1fffffe, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda captures the resolved defaults so a forced pass sees the same no-op
        // instances.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            boolean finalIsSearchMode = isSearchMode;
            Function0 finalOnSearchClick = onSearchClickValue;
            Function0 finalOnShowSort = onShowSortValue;
            Function0 finalOnBack = onBackValue;
            Function0 finalOnShowGroupBreadcrumb = onShowGroupBreadcrumbValue;
            scope.updateScope((nextComposer, force) -> recomposeBaseTopAppBar(onClose, isTablet, groupItems, finalIsSearchMode,
                    finalOnSearchClick, finalOnShowSort, sortingType, searchQuery, onSearchQueryChange, onSearchClose,
                    finalOnBack, finalOnShowGroupBreadcrumb, showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb,
                    onUpdateList, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, $changed,
                    $changed1, $default, nextComposer, force));
        }
    }

    /**
     * No-op defaults for the base bar's optional callbacks, each remembered once when used.
     */
    private static final Unit baseTopAppBarDefaultOnSearchClick() {
        return Unit.INSTANCE;
    }

    private static final Unit baseTopAppBarDefaultOnShowSortTypeSelector() {
        return Unit.INSTANCE;
    }

    private static final Unit baseTopAppBarDefaultOnBack() {
        return Unit.INSTANCE;
    }

    private static final Unit baseTopAppBarDefaultOnShowGroupBreadcrumb() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the base bar: only the first flag word gets the force bit, since bit 0
     * exists only there.
     */
    private static final Unit recomposeBaseTopAppBar(Function0 onClose, boolean isTablet, List groupItems,
            boolean isSearchMode, Function0 onSearchClick, Function0 onShowSortTypeSelector,
            TermiusSortType sortingType, TextFieldValue searchQuery, Function1 onSearchQueryChange,
            Function0 onSearchClose, Function0 onBack, Function0 onShowGroupBreadcrumb,
            boolean showGroupBreadcrumbsSelector, Function0 onDismissGroupBreadcrumb, Function1 onUpdateList,
            boolean showSortTypeSelector, Function1 onSortingChanged, Function0 onDismissSortTypeSelector,
            int $changed, int $changed1, int $default, Composer $composer, int force) {
        DefaultHostsSelectBaseTopAppBar(onClose, isTablet, groupItems, isSearchMode, onSearchClick,
                onShowSortTypeSelector, sortingType, searchQuery, onSearchQueryChange, onSearchClose, onBack,
                onShowGroupBreadcrumb, showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb, onUpdateList,
                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, $composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Top bar used inside groups or while searching. Outside search mode the title shows
     * breadcrumbs headed by the first group item, the navigation icon goes back and the actions
     * hold search and sort; in search mode the title and navigation icon are empty and the actions
     * hold a search field that asks for focus after its first layout.
     */
    public static final void DefaultHostsSelectTopAppBar(Modifier modifier, List groupItems, boolean isTablet,
            boolean isSearchMode, Function0 onSearchClick, Function0 onShowSortTypeSelector,
            TermiusSortType sortingType, TextFieldValue searchQuery, Function1 onSearchQueryChange,
            Function0 onSearchClose, Function0 onBack, Function0 onShowGroupBreadcrumb,
            boolean showGroupBreadcrumbsSelector, Function0 onDismissGroupBreadcrumb, Function1 onUpdateList,
            boolean showSortTypeSelector, Function1 onSortingChanged, Function0 onDismissSortTypeSelector,
            Composer $composer, int $changed, int $changed1, int $default) {
        int $dirty = $changed;
        int $dirty1 = $changed1;
        // onSearchClick, onShowSortTypeSelector, onBack and onShowGroupBreadcrumb are not checked
        // here because each can be replaced by a no-op default below.
        Intrinsics.checkNotNullParameter(groupItems, "groupItems");
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
        Intrinsics.checkNotNullParameter(onSearchClose, "onSearchClose");
        Intrinsics.checkNotNullParameter(onDismissGroupBreadcrumb, "onDismissGroupBreadcrumb");
        Intrinsics.checkNotNullParameter(onUpdateList, "onUpdateList");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        // Same two-word flag scheme as the base bar, with modifier in slot 0 of the first word.
        Composer composer = $composer.startRestartGroup(-1278234730);
        int modifierDefault = $default & 1;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            modifierValue = modifier;
        } else {
            modifierValue = modifier;
            if (($changed & 6) == 0) {
                $dirty = $changed | (composer.changed(modifier) ? 4 : 2);
            }
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(groupItems) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(isTablet) ? 256 : 128;
        }
        int isSearchModeDefault = $default & 8;
        if (isSearchModeDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= composer.changed(isSearchMode) ? 2048 : 1024;
        }
        int onSearchClickDefault = $default & 0x10;
        if (onSearchClickDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= composer.changedInstance(onSearchClick) ? 16384 : 8192;
        }
        int onShowSortDefault = $default & 0x20;
        if (onShowSortDefault != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= composer.changedInstance(onShowSortTypeSelector) ? 131072 : 65536;
        }
        if (($default & 0x40) != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= composer.changed(sortingType.ordinal()) ? 1048576 : 524288;
        }
        if (($default & 0x80) != 0) {
            $dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty |= composer.changed(searchQuery) ? 8388608 : 4194304;
        }
        if (($default & 0x100) != 0) {
            $dirty |= 0x6000000;
        } else if ((0x6000000 & $changed) == 0) {
            $dirty |= composer.changedInstance(onSearchQueryChange) ? 67108864 : 33554432;
        }
        if (($default & 0x200) != 0) {
            $dirty |= 0x30000000;
        } else if ((0x30000000 & $changed) == 0) {
            $dirty |= composer.changedInstance(onSearchClose) ? 536870912 : 268435456;
        }
        int onBackDefault = $default & 0x400;
        if (onBackDefault != 0) {
            $dirty1 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | (composer.changedInstance(onBack) ? 4 : 2);
        }
        int onShowGroupBreadcrumbDefault = $default & 0x800;
        if (onShowGroupBreadcrumbDefault != 0) {
            $dirty1 |= 0x30;
        } else if (($changed1 & 0x30) == 0) {
            $dirty1 |= composer.changedInstance(onShowGroupBreadcrumb) ? 32 : 16;
        }
        if (($default & 0x1000) != 0) {
            $dirty1 |= 0x180;
        } else if (($changed1 & 0x180) == 0) {
            $dirty1 |= composer.changed(showGroupBreadcrumbsSelector) ? 256 : 128;
        }
        if (($default & 0x2000) != 0) {
            $dirty1 |= 0xc00;
        } else if (($changed1 & 0xc00) == 0) {
            $dirty1 |= composer.changedInstance(onDismissGroupBreadcrumb) ? 2048 : 1024;
        }
        if (($default & 0x4000) != 0) {
            $dirty1 |= 0x6000;
        } else if (($changed1 & 0x6000) == 0) {
            $dirty1 |= composer.changedInstance(onUpdateList) ? 16384 : 8192;
        }
        if ((0x8000 & $default) != 0) {
            $dirty1 |= 0x30000;
        } else if (($changed1 & 0x30000) == 0) {
            $dirty1 |= composer.changed(showSortTypeSelector) ? 131072 : 65536;
        }
        if (($default & 0x10000) != 0) {
            $dirty1 |= 0x180000;
        } else if (($changed1 & 0x180000) == 0) {
            $dirty1 |= composer.changedInstance(onSortingChanged) ? 1048576 : 524288;
        }
        if (($default & 0x20000) != 0) {
            $dirty1 |= 0xc00000;
        } else if (($changed1 & 0xc00000) == 0) {
            $dirty1 |= composer.changedInstance(onDismissSortTypeSelector) ? 8388608 : 4194304;
        }
        Function0 onSearchClickValue;
        Function0 onBackValue;
        Function0 onShowGroupBreadcrumbValue;
        Function0 onShowSortValue;
        // Same skip test as the base bar: all ten first-word slots and all eight second-word slots
        // must read unchanged.
        if (($dirty & 0x12492493) == 306783378 && (0x492493 & $dirty1) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            onSearchClickValue = onSearchClick;
            onBackValue = onBack;
            onShowGroupBreadcrumbValue = onShowGroupBreadcrumb;
            onShowSortValue = onShowSortTypeSelector;
        } else {
            // Modifier.Companion replaces a defaulted modifier only when the body runs.
            modifierValue = modifierDefault != 0 ? Modifier.Companion : modifierValue;
            if (isSearchModeDefault != 0) {
                isSearchMode = false;
            }
            // Missing callbacks become no-op lambdas remembered once, so their identity stays
            // fixed across passes.
            if (onSearchClickDefault != 0) {
                composer.startReplaceGroup(1849434622);
                Object slot = composer.rememberedValue();
                if (slot == Composer.Companion.getEmpty()) {
                    slot = (Function0) () -> topAppBarDefaultOnSearchClick();
                    composer.updateRememberedValue(slot);
                }
                onSearchClickValue = (Function0) slot;
                composer.endReplaceGroup();
            } else {
                onSearchClickValue = onSearchClick;
            }
            if (onShowSortDefault != 0) {
                composer.startReplaceGroup(1849434622);
                Object slot = composer.rememberedValue();
                if (slot == Composer.Companion.getEmpty()) {
                    slot = (Function0) () -> topAppBarDefaultOnShowSortTypeSelector();
                    composer.updateRememberedValue(slot);
                }
                onShowSortValue = (Function0) slot;
                composer.endReplaceGroup();
            } else {
                onShowSortValue = onShowSortTypeSelector;
            }
            if (onBackDefault != 0) {
                composer.startReplaceGroup(1849434622);
                Object slot = composer.rememberedValue();
                if (slot == Composer.Companion.getEmpty()) {
                    slot = (Function0) () -> topAppBarDefaultOnBack();
                    composer.updateRememberedValue(slot);
                }
                onBackValue = (Function0) slot;
                composer.endReplaceGroup();
            } else {
                onBackValue = onBack;
            }
            if (onShowGroupBreadcrumbDefault != 0) {
                composer.startReplaceGroup(1849434622);
                Object slot = composer.rememberedValue();
                if (slot == Composer.Companion.getEmpty()) {
                    slot = (Function0) () -> topAppBarDefaultOnShowGroupBreadcrumb();
                    composer.updateRememberedValue(slot);
                }
                onShowGroupBreadcrumbValue = (Function0) slot;
                composer.endReplaceGroup();
            } else {
                onShowGroupBreadcrumbValue = onShowGroupBreadcrumb;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1278234730, $dirty, $dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DefaultHostsSelectTopAppBar (ComposeDefaultSnippetHostsSelectScreen.kt:414)");
            }
            // The container colour follows the tablet flag in separate replace groups, as in the
            // base bar.
            TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            if (isTablet) {
                composer.startReplaceGroup(-709365124);
                containerColor = AppTheme.INSTANCE.getColors(composer, 6).getTabletBackground();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-709279812);
                containerColor = AppTheme.INSTANCE.getColors(composer, 6).getBackground();
                composer.endReplaceGroup();
            }
            // Unlike the base bar, a second colour is taken from the Material colour scheme's
            // primary container; mask 60 leaves only the remaining four at their defaults.
            TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(containerColor, bridges.Material3Bridges.getPrimaryContainer(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), 0L,
                    0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 18, 60);
            Function0 showGroupBreadcrumb = onShowGroupBreadcrumbValue;
            Function0 navigateBack = onBackValue;
            boolean searchMode = isSearchMode;
            // The title lambda captures the resolved breadcrumb callback and search flag.
            ComposableLambda title = ComposableLambdaKt.rememberComposableLambda(-653284782, true, new Function2() {
                public final void invoke(Composer innerComposer, int changed) {
                    if ((changed & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-653284782, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DefaultHostsSelectTopAppBar.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:418)");
                    }
                    // first() needs a non-empty list; the base bar only comes here outside search
                    // mode when groupItems is non-empty, so this call has an item to read. The
                    // breadcrumbs receive the head item's title, the open and dismiss callbacks,
                    // whether the sheet is shown, and onUpdateList.
                    if (!searchMode) {
                        GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent(
                                ((GroupListItem) CollectionsKt.first(groupItems)).getTitle(), showGroupBreadcrumb,
                                showGroupBreadcrumbsSelector, false, groupItems, onDismissGroupBreadcrumb, onUpdateList,
                                innerComposer, 3072, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54);
            // The navigation icon lambda captures the resolved back callback.
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(-668045424, true, new Function2() {
                public final void invoke(Composer innerComposer, int changed) {
                    if ((changed & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-668045424, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DefaultHostsSelectTopAppBar.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:497)");
                    }
                    if (!searchMode) {
                        // The back icon calls navigateBack directly without a wrapper; in search
                        // mode the slot stays empty.
                        IconButtonKt.IconButton(navigateBack, null, false, null, null, null,
                                ComposeDefaultSnippetHostsSingletons.INSTANCE.getTopAppBarNavigationIcon(), innerComposer, 1572864, 62);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54);
            Function0 searchClick = onSearchClickValue;
            Function0 showSort = onShowSortValue;
            // The actions lambda holds the search field and its focus bookkeeping in small static
            // helpers.
            Function3 actions = new Function3() {
                private static final boolean isFocused(MutableState focusedState) {
                    return (Boolean) focusedState.getValue();
                }

                // Requests focus for the search field once, after its first layout
                private static final Unit onPositioned(FocusRequester focusRequester, MutableState requestFocusState,
                        LayoutCoordinates it) {
                    // requestFocusState starts true and is set false after the first request, so
                    // later layout passes do not request focus again.
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (shouldRequestFocus(requestFocusState)) {
                        bridges.UiFocusBridges.requestFocus$default(focusRequester, 0, 1, null);
                        setShouldRequestFocus(requestFocusState, false);
                    }
                    return Unit.INSTANCE;
                }

                // Order: tell the caller search closed, clear focus, then reset the query to a
                // default TextFieldValue (mask 7 leaves text, selection and composition at their
                // defaults).
                private static final Unit closeSearchField(Function0 onSearchClose, FocusManager focusManager,
                        Function1 onSearchQueryChange) {
                    onSearchClose.invoke();
                    bridges.UiFocusBridges.clearFocus$default(focusManager, false, 1, null);
                    onSearchQueryChange.invoke(bridges.UiTextInputBridges.TextFieldValue(null, 0L, null, 7,
                            null));
                    return Unit.INSTANCE;
                }

                // Used when the field is tapped, so focus can be regained after it was cleared.
                private static final Unit requestFocus(FocusRequester focusRequester) {
                    bridges.UiFocusBridges.requestFocus$default(focusRequester, 0, 1, null);
                    return Unit.INSTANCE;
                }

                private static final void setFocused(MutableState focusedState, boolean focused) {
                    focusedState.setValue(focused);
                }

                private static final boolean shouldRequestFocus(MutableState requestFocusState) {
                    return (Boolean) requestFocusState.getValue();
                }

                private static final void setShouldRequestFocus(MutableState requestFocusState, boolean request) {
                    requestFocusState.setValue(request);
                }

                // Mirrors the field's focus into focusedState, which is the key of the
                // LaunchedEffect below.
                private static final Unit onFocusChanged(MutableState focusedState, FocusState it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    setFocused(focusedState, it.isFocused());
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                // Typed body of the actions; the generic invoke above only casts and forwards
                // here.
                public final void invoke(RowScope $this$TopAppBar, Composer innerComposer, int changed) {
                    Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
                    if ((changed & 0x11) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-512675961, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DefaultHostsSelectTopAppBar.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:439)");
                    }
                    // Each branch sits in its own replace group, so leaving search mode discards
                    // the remembered focus state, requester and request flag; entering it again
                    // starts with the flag true and focus is requested anew.
                    if (!searchMode) {
                        innerComposer.startReplaceGroup(-225797183);
                        IconButtonKt.IconButton(searchClick, null, false, null, null, null,
                                ComposeDefaultSnippetHostsSingletons.INSTANCE.getTopAppBarSearchIcon(), innerComposer, 1572864, 62);
                        SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType, showSort,
                                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, innerComposer, 0);
                        innerComposer.endReplaceGroup();
                    } else {
                        innerComposer.startReplaceGroup(-225127521);
                        // The focus manager is read from the composition local; only the close
                        // action uses it.
                        FocusManager focusManager = innerComposer.consume(CompositionLocalsKt.getLocalFocusManager());
                        innerComposer.startReplaceGroup(1849434622);
                        Object focusedSlot = innerComposer.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        if (focusedSlot == composerCompanion.getEmpty()) {
                            // focusedState starts false and changes only through onFocusChanged.
                            focusedSlot = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                            innerComposer.updateRememberedValue(focusedSlot);
                        }
                        MutableState focusedState = (MutableState) focusedSlot;
                        innerComposer.endReplaceGroup();
                        Boolean focused = isFocused(focusedState);
                        innerComposer.startReplaceGroup(-1633490746);
                        // The effect object is rebuilt when searchClick changes by equals, but
                        // LaunchedEffect is keyed on focused alone, so a new effect object only
                        // runs after the next focus change.
                        boolean effectInvalid = innerComposer.changed(searchClick);
                        Function0 searchCallback = searchClick;
                        Object effectSlot = innerComposer.rememberedValue();
                        if (effectInvalid || effectSlot == composerCompanion.getEmpty()) {
                            effectSlot = new SearchFieldFocusEffect(
                                    searchCallback, focusedState, null);
                            innerComposer.updateRememberedValue(effectSlot);
                        }
                        Function2 focusEffect = (Function2) effectSlot;
                        innerComposer.endReplaceGroup();
                        // Each change of focus cancels the running effect and starts
                        // SearchFieldFocusEffect again with the latest focus value.
                        EffectsKt.LaunchedEffect(focused, focusEffect, innerComposer, 0);
                        innerComposer.startReplaceGroup(1849434622);
                        Object requesterSlot = innerComposer.rememberedValue();
                        if (requesterSlot == composerCompanion.getEmpty()) {
                            // One requester is remembered so the field and both focus requests use
                            // the same instance.
                            requesterSlot = new FocusRequester();
                            innerComposer.updateRememberedValue(requesterSlot);
                        }
                        FocusRequester focusRequester = (FocusRequester) requesterSlot;
                        innerComposer.endReplaceGroup();
                        innerComposer.startReplaceGroup(1849434622);
                        Object requestFocusSlot = innerComposer.rememberedValue();
                        if (requestFocusSlot == composerCompanion.getEmpty()) {
                            // The request flag starts true so the first layout of the field
                            // triggers a focus request.
                            requestFocusSlot = bridges.RuntimeBridges.mutableStateOf$default(Boolean.TRUE, null, 2, null);
                            innerComposer.updateRememberedValue(requestFocusSlot);
                        }
                        MutableState requestFocusState = (MutableState) requestFocusSlot;
                        innerComposer.endReplaceGroup();
                        // fillMaxWidth, then the focus requester, then 4 dp of start padding; mask
                        // 14 leaves top, end and bottom padding at their defaults.
                        Modifier fieldModifier = bridges.FoundationLayoutBridges.padding$default(FocusRequesterModifierKt.focusRequester(bridges.FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion,
                                0.0F, 1, null), focusRequester), 4, 0.0F, 0.0F, 0.0F, 14, null);
                        innerComposer.startReplaceGroup(5004770);
                        Object focusChangedSlot = innerComposer.rememberedValue();
                        if (focusChangedSlot == composerCompanion.getEmpty()) {
                            focusChangedSlot = (Function1) state -> onFocusChanged(focusedState, (FocusState) state);
                            innerComposer.updateRememberedValue(focusChangedSlot);
                        }
                        Function1 onFocusChangedCallback = (Function1) focusChangedSlot;
                        innerComposer.endReplaceGroup();
                        // The focus listener is remembered once; it captures focusedState, which
                        // does not change while this group lives.
                        Modifier focusModifier = FocusChangedModifierKt.onFocusChanged(fieldModifier, onFocusChangedCallback);
                        innerComposer.startReplaceGroup(-1633490746);
                        Object positionedSlot = innerComposer.rememberedValue();
                        if (positionedSlot == composerCompanion.getEmpty()) {
                            // Remembered once; it captures the remembered requester and request
                            // flag, which stay the same while this group lives.
                            positionedSlot = (Function1) coordinates -> onPositioned(focusRequester, requestFocusState,
                                    (LayoutCoordinates) coordinates);
                            innerComposer.updateRememberedValue(positionedSlot);
                        }
                        Function1 onPositionedCallback = (Function1) positionedSlot;
                        innerComposer.endReplaceGroup();
                        Modifier searchFieldModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(focusModifier, onPositionedCallback);
                        // Placeholder text for the search field from string resources.
                        String placeholder = StringResources_androidKt.stringResource(R.string.search_hosts_and_groups_placeholder,
                                innerComposer, 6);
                        innerComposer.startReplaceGroup(-1746271574);
                        // The close action is rebuilt when onSearchClose or onSearchQueryChange
                        // changes by equals, or the focus manager by identity.
                        boolean closeInvalid = innerComposer.changed(onSearchClose) | innerComposer.changedInstance(focusManager)
                                | innerComposer.changed(onSearchQueryChange);
                        Object closeSlot = innerComposer.rememberedValue();
                        if (closeInvalid || closeSlot == composerCompanion.getEmpty()) {
                            closeSlot = (Function0) () -> closeSearchField(onSearchClose, focusManager, onSearchQueryChange);
                            innerComposer.updateRememberedValue(closeSlot);
                        }
                        Function0 onCloseClick = (Function0) closeSlot;
                        innerComposer.endReplaceGroup();
                        innerComposer.startReplaceGroup(5004770);
                        Object fieldClickSlot = innerComposer.rememberedValue();
                        if (fieldClickSlot == composerCompanion.getEmpty()) {
                            fieldClickSlot = (Function0) () -> requestFocus(focusRequester);
                            innerComposer.updateRememberedValue(fieldClickSlot);
                        }
                        Function0 onFieldClick = (Function0) fieldClickSlot;
                        innerComposer.endReplaceGroup();
                        // The field shows searchQuery and reports edits through
                        // onSearchQueryChange; the close and click callbacks are the remembered
                        // ones above, and the modifier carries the focus and positioning hooks.
                        TermiusSearchFieldKt.TermiusSearchField(searchQuery, true, onSearchQueryChange, onCloseClick,
                                onFieldClick, searchFieldModifier, false, false, false, null, placeholder, null, null,
                                null, null, false, null, null, null, true, 0, 0, null, null, null, innerComposer, 24624,
                                805306368, 0, 33029056);
                        innerComposer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            };
            // $dirty << 3 & 0x70 moves the modifier slot into TopAppBar's slot 1; 0xd86 marks the
            // three lambdas static, and mask 176 (0xb0) defaults three later parameters while
            // using the passed modifier.
            bridges.Material3Bridges.TopAppBar((Function2) title, modifierValue, (Function2) navigationIcon, (Function3) ComposableLambdaKt.rememberComposableLambda(-512675961, true, actions, composer, 54),
                    0.0F, null, colors, null, composer, $dirty << 3 & 0x70 | 0xd86, 176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Resolved values are captured so a forced pass reuses the same modifier and no-op
            // callbacks.
            Modifier finalModifier = modifierValue;
            boolean finalIsSearchMode = isSearchMode;
            Function0 finalOnSearchClick = onSearchClickValue;
            Function0 finalOnShowSort = onShowSortValue;
            Function0 finalOnBack = onBackValue;
            Function0 finalOnShowGroupBreadcrumb = onShowGroupBreadcrumbValue;
            scope.updateScope((nextComposer, force) -> recomposeTopAppBar(finalModifier, groupItems, isTablet, finalIsSearchMode,
                    finalOnSearchClick, finalOnShowSort, sortingType, searchQuery, onSearchQueryChange, onSearchClose,
                    finalOnBack, finalOnShowGroupBreadcrumb, showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb,
                    onUpdateList, showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, $changed,
                    $changed1, $default, nextComposer, force));
        }
    }

    /**
     * No-op defaults for this bar's optional callbacks, each remembered once when used.
     */
    private static final Unit topAppBarDefaultOnSearchClick() {
        return Unit.INSTANCE;
    }

    private static final Unit topAppBarDefaultOnShowSortTypeSelector() {
        return Unit.INSTANCE;
    }

    private static final Unit topAppBarDefaultOnBack() {
        return Unit.INSTANCE;
    }

    private static final Unit topAppBarDefaultOnShowGroupBreadcrumb() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for this bar: only the first flag word gets the force bit.
     */
    private static final Unit recomposeTopAppBar(Modifier modifier, List groupItems, boolean isTablet,
            boolean isSearchMode, Function0 onSearchClick, Function0 onShowSortTypeSelector,
            TermiusSortType sortingType, TextFieldValue searchQuery, Function1 onSearchQueryChange,
            Function0 onSearchClose, Function0 onBack, Function0 onShowGroupBreadcrumb,
            boolean showGroupBreadcrumbsSelector, Function0 onDismissGroupBreadcrumb, Function1 onUpdateList,
            boolean showSortTypeSelector, Function1 onSortingChanged, Function0 onDismissSortTypeSelector,
            int $changed, int $changed1, int $default, Composer $composer, int force) {
        DefaultHostsSelectTopAppBar(modifier, groupItems, isTablet, isSearchMode, onSearchClick,
                onShowSortTypeSelector, sortingType, searchQuery, onSearchQueryChange, onSearchClose, onBack,
                onShowGroupBreadcrumb, showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb, onUpdateList,
                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, $composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Forwarder used by the top bar lambda to read whether the sort sheet is shown.
     */
    public static final boolean access$getShowSortTypeSelector(State state) {
        return getShowSortTypeSelector(state);
    }

    /**
     * Forwarder used by the top bar lambda to read whether the breadcrumb sheet is shown.
     */
    public static final boolean access$getShowGroupBreadcrumbsSelector(State state) {
        return getShowGroupBreadcrumbsSelector(state);
    }

    /**
     * Forwarder used by the top bar lambda to read the current sort type.
     */
    public static final TermiusSortType access$getHostsSortingMode(State state) {
        return getHostsSortingMode(state);
    }

    /**
     * Forwarder used by the Scaffold content lambda to enable or disable the bottom button.
     */
    public static final boolean access$isSetTargetEnabled(State state) {
        return isSetTargetEnabled(state);
    }

    /**
     * Forwarder used by the top bar lambda to read whether search mode is on.
     */
    public static final boolean access$isSearchMode(State state) {
        return isSearchMode(state);
    }
}
