package com.server.auditor.ssh.client.navigation.ui.compose.snippets;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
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
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupBreadcrumbsTopBarContentKt;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import ui.compose.components.DefaultEmptyScreenKt;
import ui.compose.components.GroupsAndMultiSelectHostsListKt;
import ui.compose.components.NoResultsDefaultEmptyScreenKt;
import ui.compose.components.TabletPanelWrapperKt;
import ui.compose.components.TermiusSearchFieldKt;

import vault.VaultAccessState;

import app.ui.events.ObserveAsEventsKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import snippets.ComposeRunSnippetHostsSingletons;

import app.norvatra.SortingActionIconWithSelectorKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import app.ui.components.ComposeButtonKt;
import widgets.VaultNameLabelKt;

public abstract class ComposeRunSnippetHostsSelectScreenKt {
    /**
     * Public entry point for the remembered search-query lambda in
     * ComposeRunSnippetHostsSelectScreen. The lambda gets an untyped argument, casts it to
     * TextFieldValue and comes here. This method forwards to the private updateSearchQuery, which
     * rejects a null query and then hands the value to the view model.
     */
    public static Unit updateSearchQueryBridge(ComposeRunSnippetHostsSelectViewModel model, TextFieldValue query) {
        return updateSearchQuery(model, query);
    }

    /**
     * No-op used by RunHostsSelectTopAppBar when defaults bit 0x10 marks onSearchClick as not
     * supplied. The caller remembers the lambda that wraps it once, so the same instance comes
     * back on every composition and the search icon does not see a new argument each time.
     */
    private static final Unit defaultOnSearchClick() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used by RunHostsSelectTopAppBar when defaults bit 0x20 marks onSortClick as not
     * supplied. Like the other defaults, the wrapping lambda is remembered once in its own replace
     * group, so the sort control keeps getting an identical instance across recompositions.
     */
    private static final Unit defaultOnSortClick() {
        return Unit.INSTANCE;
    }

    /**
     * Target of the restart lambda registered at the end of RunHostsSelectTopAppBar. Compose calls
     * it with a new composer when only that top bar has to be recomposed. It forwards the saved
     * arguments, the saved masks and the defaults unchanged to the private restart helper, which
     * prepares the masks for the rerun.
     */
    public static Unit restartRunHostsSelectTopAppBarBridge(Modifier modifier, List groupItems, boolean isSearchMode,
            boolean isTeamVault, Function0 onSearchClick, Function0 onSortClick, TermiusSortType sortingType,
            TextFieldValue searchQuery, Function1 onSearchQueryChange, Function0 onSearchClose, Function0 onBackClick,
            Function0 onBreadcrumbsClick, boolean showGroupBreadcrumbsSelector, Function0 onDismissGroupBreadcrumb,
            Function1 onUpdateList, boolean showSortTypeSelector, Function1 onSortingChanged,
            Function0 onDismissSortTypeSelector, int changed, int changed1, int defaults, Composer composer, int force) {
        return restartRunHostsSelectTopAppBar(modifier, groupItems, isSearchMode, isTeamVault, onSearchClick,
                onSortClick, sortingType, searchQuery, onSearchQueryChange, onSearchClose, onBackClick,
                onBreadcrumbsClick, showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb, onUpdateList,
                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, changed, changed1, defaults,
                composer, force);
    }

    /**
     * No-op used by RunHostsSelectTopAppBar when defaults bit 0x400 marks onBackClick as not
     * supplied, so the back icon still receives a callable value. The wrapper around it is
     * remembered once, so repeated compositions hand the icon the same instance.
     */
    private static final Unit defaultOnBackClick() {
        return Unit.INSTANCE;
    }

    /**
     * Called by the remembered sorting lambda after a sort type is picked in the selector. The
     * lambda receives an untyped value and casts it here. This method forwards to
     * updateSortingMode, which requires a non-null type and stores it through
     * updateSelectGroupSortingMode on the view model.
     */
    public static Unit updateSortingModeBridge(ComposeRunSnippetHostsSelectViewModel model, TermiusSortType type) {
        return updateSortingMode(model, type);
    }

    /**
     * No-op used by RunHostsSelectTopAppBar when defaults bit 0x800 marks onBreadcrumbsClick as
     * not supplied. Tapping the breadcrumb title then does nothing. The wrapping lambda is
     * remembered once, like the other defaults, so its identity stays the same between
     * compositions.
     */
    private static final Unit defaultOnBreadcrumbsClick() {
        return Unit.INSTANCE;
    }

    /**
     * Reruns RunHostsSelectTopAppBar from its restart scope. Bit 0 is set on the first mask so the
     * rerun is marked as coming from its own scope, and both masks pass through updateChangedFlags
     * before reuse. The defaults mask is passed unchanged, so defaulted arguments are resolved the
     * same way as in the first composition.
     */
    private static final Unit restartRunHostsSelectTopAppBar(Modifier modifier, List groupItems, boolean isSearchMode,
            boolean isTeamVault, Function0 onSearchClick, Function0 onSortClick, TermiusSortType sortingType,
            TextFieldValue searchQuery, Function1 onSearchQueryChange, Function0 onSearchClose, Function0 onBackClick,
            Function0 onBreadcrumbsClick, boolean showGroupBreadcrumbsSelector, Function0 onDismissGroupBreadcrumb,
            Function1 onUpdateList, boolean showSortTypeSelector, Function1 onSortingChanged,
            Function0 onDismissSortTypeSelector, int changed, int changed1, int defaults, Composer composer, int force) {
        RunHostsSelectTopAppBar(modifier, groupItems, isSearchMode, isTeamVault, onSearchClick, onSortClick,
                sortingType, searchQuery, onSearchQueryChange, onSearchClose, onBackClick, onBreadcrumbsClick,
                showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb, onUpdateList, showSortTypeSelector,
                onSortingChanged, onDismissSortTypeSelector, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The access$ methods let the anonymous lambda classes in this file read the private State
     * getters. Each one forwards to a getter that only unwraps State.getValue with the matching
     * cast. For example this one returns the Number stored for the previously selected host count
     * as an int.
     */
    public static final int access$getPreviousSelectedHostsCount(State state) {
        return getPreviousSelectedHostsCount(state);
    }

    public static final boolean access$getShowSortTypeSelector(State state) {
        return getShowSortTypeSelector(state);
    }

    /**
     * Target of the restart lambda registered by RunHostsSelectBaseTopAppBar. It receives the
     * arguments resolved in the last run, including remembered default callbacks, plus the saved
     * masks, and forwards them to the private restart helper, which calls the bar again with a new
     * composer.
     */
    public static Unit restartRunHostsSelectBaseTopAppBarBridge(Function0 onCloseClick, List groupItems,
            boolean isTeamVault, boolean isSearchMode, Function0 onSearchClick, Function0 onSortClick,
            TermiusSortType sortingType, TextFieldValue searchQuery, Function1 onSearchQueryChange,
            Function0 onSearchClose, Function0 onBackClick, Function0 onBreadcrumbsClick,
            boolean showGroupBreadcrumbsSelector, Function0 onDismissGroupBreadcrumb, Function1 onUpdateList,
            boolean showSortTypeSelector, Function1 onSortingChanged, Function0 onDismissSortTypeSelector,
            int changed, int changed1, int defaults, Composer composer, int force) {
        return restartRunHostsSelectBaseTopAppBar(onCloseClick, groupItems, isTeamVault, isSearchMode, onSearchClick,
                onSortClick, sortingType, searchQuery, onSearchQueryChange, onSearchClose, onBackClick,
                onBreadcrumbsClick, showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb, onUpdateList,
                showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, changed, changed1, defaults,
                composer, force);
    }

    public static final boolean access$getShowGroupBreadcrumbsSelector(State state) {
        return getShowGroupBreadcrumbsSelector(state);
    }

    /**
     * Draws the body of the screen: an optional vault name header, a weighted area with the
     * host/group list or an empty state, and a bottom panel with the close-after-run switch and
     * one accent button. The changed mask holds isHasTeam through onSetTargetDefaultsClick in
     * slots 0 to 9. changed1 holds onRestoreClick, closeSessionAfterRunning,
     * updateCloseSessionAfterRunning and modifier in slots 0 to 3. The defaults mask has one bit
     * per argument in order, so 0x100 is previousSelectedHostsCount, 0x400 onRestoreClick and
     * 0x2000 modifier.
     */
    public static final void ComposeRunSnippetHostsSelectContent(boolean isHasTeam, String vaultName,
            VaultAccessState emptyScreenState, Map filteredItems, boolean isTeamVault, Function1 updateList,
            Function1 onSelectHostId, boolean isSetTargetEnable, int previousSelectedHostsCount,
            Function0 onSetTargetDefaultsClick, Function0 onRestoreClick, boolean closeSessionAfterRunning,
            Function1 updateCloseSessionAfterRunning, Modifier modifier, Composer composer, int changed, int changed1,
            int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        // 196608 is 0x30000, the static code 3 shifted into the updateList slot at bits 16 to 18.
        // It is written as-is when updateList is defaulted. When the instance is compared instead,
        // the variable is overwritten with 131072 (changed) or 65536 (unchanged) before being
        // merged into dirty.
        int updateListFlag = 196608;
        // 16 is the unchanged code 2 shifted into slot 1 of changed1 (bits 4 to 6), where
        // closeSessionAfterRunning lives. It is the value merged into dirty1 when the composer
        // reports the boolean equal to the stored one.
        int closeSessionNotChanged = 16;
        Intrinsics.checkNotNullParameter(emptyScreenState, "emptyScreenState");
        Intrinsics.checkNotNullParameter(filteredItems, "filteredItems");
        Intrinsics.checkNotNullParameter(updateList, "updateList");
        Intrinsics.checkNotNullParameter(onSelectHostId, "onSelectHostId");
        Intrinsics.checkNotNullParameter(onSetTargetDefaultsClick, "onSetTargetDefaultsClick");
        Intrinsics.checkNotNullParameter(updateCloseSessionAfterRunning, "updateCloseSessionAfterRunning");
        // Opens the restart group keyed by this function's constant. Everything up to
        // endRestartGroup belongs to it, and the scope it returns later lets Compose rerun just
        // this function when a value it read changes, without rerunning the screen around it.
        Composer activeComposer = composer.startRestartGroup(-259330604);
        // 2 is the unchanged code for slot 0 of changed1 (bits 1 to 3), where onRestoreClick
        // lives. It is used when the restore callback compares equal by instance to the stored
        // one.
        int restoreClickNotChanged = 2;
        // Each argument follows one pattern. If it is defaulted, its slot gets the static code. If
        // the caller left the slot at 0, the composer compares it with the stored value and writes
        // 4 for changed or 2 for unchanged, shifted to the slot. A non-zero slot from the caller
        // is kept. Example: isHasTeam going from false to true writes 4 into bits 1 to 3.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (activeComposer.changed(isHasTeam) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= activeComposer.changed(vaultName) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // Bit 0x200 of changed tells whether VaultAccessState is compared by equals (changed)
            // or by identity (changedInstance). Both results land in the same slot.
            dirty |= ((changed & 0x200) == 0 ? activeComposer.changed(emptyScreenState)
                    : activeComposer.changedInstance(emptyScreenState)) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // Maps and lambdas are compared by identity with changedInstance. A newly built map
            // with the same entries still counts as changed, so the list and the click lambda
            // below are rebuilt for it.
            dirty |= activeComposer.changedInstance(filteredItems) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= activeComposer.changed(isTeamVault) ? 16384 : 8192;
        }
        if ((defaults & 0x20) == 0) {
            if ((changed & 0x30000) == 0) {
                updateListFlag = activeComposer.changedInstance(updateList) ? 131072 : 65536;
                dirty |= updateListFlag;
            }
        } else {
            dirty |= updateListFlag;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= activeComposer.changedInstance(onSelectHostId) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= activeComposer.changed(isSetTargetEnable) ? 8388608 : 4194304;
        }
        // Kept in a variable because bit 0x100 is needed twice: here to mark the slot static, and
        // after the skip check to replace previousSelectedHostsCount with 0.
        int countDefault = defaults & 0x100;
        if (countDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= activeComposer.changed(previousSelectedHostsCount) ? 67108864 : 33554432;
        }
        int setTargetFlag;
        if ((defaults & 0x200) != 0) {
            // 805306368 is 0x30000000, the static code in slot 9 (bits 28 to 30) for
            // onSetTargetDefaultsClick.
            setTargetFlag = 805306368;
            dirty |= setTargetFlag;
        } else if ((0x30000000 & changed) == 0) {
            setTargetFlag = activeComposer.changedInstance(onSetTargetDefaultsClick) ? 536870912 : 268435456;
            dirty |= setTargetFlag;
        }
        // Kept in a variable because bit 0x400 also decides, after the skip check, whether the
        // restore callback is swapped for the remembered no-op default.
        int restoreDefault = defaults & 0x400;
        Function0 restoreClick;
        if (restoreDefault != 0) {
            dirty1 = changed1 | 6;
            restoreClick = onRestoreClick;
        } else {
            restoreClick = onRestoreClick;
            if ((changed1 & 6) == 0) {
                dirty1 = changed1 | (activeComposer.changedInstance(onRestoreClick) ? 4 : restoreClickNotChanged);
            }
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= activeComposer.changed(closeSessionAfterRunning) ? 32 : closeSessionNotChanged;
        }
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= activeComposer.changedInstance(updateCloseSessionAfterRunning) ? 256 : 128;
        }
        // Kept in a variable because bit 0x2000 also decides, after the skip check, whether the
        // modifier is replaced by the empty Modifier.Companion.
        int modifierDefault = 0x2000 & defaults;
        if (modifierDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= activeComposer.changed(modifier) ? 2048 : 1024;
        }
        Modifier resolvedModifier;
        // Mask 0x12492493 picks bit 0 and the low bit of each of the ten slots in dirty. It must
        // equal 0x12492492: no rerun request and every slot unchanged or static. 0x493 does the
        // same for the four slots of dirty1, expected 0x492. Only then, and if the composer allows
        // skipping, is the old UI kept. Example: flipping closeSessionAfterRunning writes 32 into
        // bits 4 to 6 of dirty1; bit 4 is clear there, so the body runs.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x493) == 1170 && activeComposer.getSkipping()) {
            activeComposer.skipToGroupEnd();
            // On skip, the modifier is kept as passed so the restart lambda still has a value to
            // hand back on the next rerun.
            resolvedModifier = modifier;
        } else {
            if (countDefault != 0) {
                // A defaulted count becomes 0. Further down, 0 selects the run button rather than
                // the restore-selection button.
                previousSelectedHostsCount = 0;
            }
            if (restoreDefault != 0) {
                // The default no-op is remembered in its own replace group, so one lambda instance
                // survives recompositions. A new instance each time would make the restore
                // button's click argument look changed on every run.
                activeComposer.startReplaceGroup(1849434622);
                Object remembered = activeComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultOnRestoreClick();
                    activeComposer.updateRememberedValue(remembered);
                }
                restoreClick = (Function0) remembered;
                activeComposer.endReplaceGroup();
            }
            if (modifierDefault != 0) {
                // Modifier.Companion is the empty modifier chain, so a defaulted modifier adds no
                // layout or drawing of its own.
                resolvedModifier = Modifier.Companion;
            } else {
                resolvedModifier = modifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are emitted only while a composition trace is being recorded. The
                // key and both masks are logged, and the text names the source function for
                // tooling.
                ComposerKt.traceEventStart(-259330604, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeRunSnippetHostsSelectContent (ComposeRunSnippetHostsSelectScreen.kt:257)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical columnArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            // The outer column stacks children from the top and centres them horizontally; this
            // measure policy is reused for the node emitted below.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement,
                    alignment.getCenterHorizontally(), activeComposer, 54);
            // This block is the inlined body of a layout node: it reads the composite key hash and
            // the current composition locals, materializes the modifier, and then either creates a
            // new node on first composition or reuses the existing one. The same sequence repeats
            // for every row and column in this method.
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(activeComposer, 0));
            CompositionLocalMap localMap = activeComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(activeComposer, resolvedModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            // A node can only be emitted when the composer has an applier; invalidApplier throws
            // otherwise, so layout nodes are not built against a composer that cannot apply them.
            if (activeComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            activeComposer.startReusableNode();
            if (activeComposer.getInserting()) {
                activeComposer.createNode(constructor);
            } else {
                activeComposer.useNode();
            }
            Composer updater = bridges.RuntimeBridges.Updater_constructor(activeComposer);
            bridges.RuntimeBridges.set(updater, columnPolicy, uiNode.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered one. This avoids a node update on every recomposition while keeping saved
            // state tied to the right position.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materialized, uiNode.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // The header sits in its own replace group, so adding or removing it does not shift
            // the slot positions of the list and the bottom panel that follow.
            activeComposer.startReplaceGroup(299069611);
            // The vault name header appears only when the user has a team and the name is known. A
            // team with a null name shows no header. isHasTeam false hides it even when a name is
            // present.
            if (isHasTeam && vaultName != null) {
                Alignment.Vertical centerVertically = alignment.getCenterVertically();
                Arrangement.HorizontalOrVertical centerArrangement = arrangement.getCenter();
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // Header modifier: full width, height wrapped to content, padding 15 at start, 10
                // on top and 15 at end. The bottom value is defaulted by mask 8, so it stays at
                // the padding default.
                Modifier headerModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion,
                        0.0F, 1, null), null, false, 3, null);
                float topPadding = 10;
                float horizontalPadding = 15;
                Modifier paddedHeader = bridges.FoundationLayoutBridges.padding$default(headerModifier, horizontalPadding,
                        topPadding, horizontalPadding, 0.0F, 8, null);
                // The header row centres its content both horizontally and vertically, so the
                // label sits in the middle of the full-width strip.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(centerArrangement, centerVertically, activeComposer, 54);
                int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(activeComposer, 0));
                CompositionLocalMap rowLocalMap = activeComposer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(activeComposer, paddedHeader);
                Function0 rowConstructor = uiNode.getConstructor();
                if (activeComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                activeComposer.startReusableNode();
                if (activeComposer.getInserting()) {
                    activeComposer.createNode(rowConstructor);
                } else {
                    activeComposer.useNode();
                }
                Composer rowUpdater = bridges.RuntimeBridges.Updater_constructor(activeComposer);
                bridges.RuntimeBridges.set(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
                bridges.RuntimeBridges.set(rowUpdater, rowLocalMap, uiNode.getSetResolvedCompositionLocals());
                Function2 rowSetKeyHash = uiNode.getSetCompositeKeyHash();
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                    rowUpdater.updateRememberedValue(rowKeyHash);
                    rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                }
                bridges.RuntimeBridges.set(rowUpdater, rowMaterialized, uiNode.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // dirty >> 3 & 0xe moves the vaultName slot (bits 4 to 6) into the label's first
                // slot (bits 1 to 3). 0x30 marks the modifier argument static. With these flags
                // the label can skip itself when the name has not changed.
                VaultNameLabelKt.VaultNameLabel(vaultName, modifierCompanion, activeComposer, dirty >> 3 & 0xe | 0x30, 0);
                activeComposer.endNode();
            }
            activeComposer.endReplaceGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Weight 1 with fill false gives the list area the height left after the header and
            // the bottom panel. It may use less than that, which keeps the bottom panel directly
            // under short content instead of pinning it to the screen edge.
            Modifier listModifier = columnScope.weight(modifierCompanion, 1.0F, false);
            MeasurePolicy listRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(),
                    activeComposer, 0);
            int listKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(activeComposer, 0));
            CompositionLocalMap listLocalMap = activeComposer.getCurrentCompositionLocalMap();
            Modifier listMaterialized = ComposedModifierKt.materializeModifier(activeComposer, listModifier);
            Function0 listConstructor = uiNode.getConstructor();
            if (activeComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            activeComposer.startReusableNode();
            if (activeComposer.getInserting()) {
                activeComposer.createNode(listConstructor);
            } else {
                activeComposer.useNode();
            }
            Composer listUpdater = bridges.RuntimeBridges.Updater_constructor(activeComposer);
            bridges.RuntimeBridges.set(listUpdater, listRowPolicy, uiNode.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(listUpdater, listLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 listSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (listUpdater.getInserting() || !Intrinsics.areEqual(listUpdater.rememberedValue(), listKeyHash)) {
                listUpdater.updateRememberedValue(listKeyHash);
                listUpdater.apply(listKeyHash, listSetKeyHash);
            }
            bridges.RuntimeBridges.set(listUpdater, listMaterialized, uiNode.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The list is shown only for the Invisible empty-state value. Every other
            // VaultAccessState value leads to one of the two empty screens below.
            if (emptyScreenState instanceof VaultAccessState.Invisible) {
                activeComposer.startReplaceGroup(1965731782);
                activeComposer.startReplaceGroup(-1633490746);
                // The click lambda captures updateList and onSelectHostId, so it is rebuilt when
                // either slot reads changed: bits 16 to 18 equal 131072 for updateList, or bits 19
                // to 21 equal 1048576 for onSelectHostId. Otherwise the instance stored on an
                // earlier composition is reused.
                int itemClickChanged = ((dirty & 0x70000) == 131072 ? 1 : 0) | ((dirty & 0x380000) == 1048576 ? 1 : 0);
                Object remembered = activeComposer.rememberedValue();
                if (itemClickChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                    // The list reports an item type string and a boxed id. Both are cast here and
                    // passed to onListItemClick, which chooses between opening a group and
                    // selecting a host.
                    remembered = (Function2) (itemType, id) -> onListItemClickBridge(updateList, onSelectHostId,
                            (String) itemType, (Long) id);
                    activeComposer.updateRememberedValue(remembered);
                }
                Function2 onItemClick = (Function2) remembered;
                activeComposer.endReplaceGroup();
                // dirty >> 9 & 0x7e shifts the filteredItems and isTeamVault slots (bits 10 to 15)
                // into the list's first two slots (bits 1 to 6). The defaults mask 8 leaves the
                // list's fourth argument at its own default.
                GroupsAndMultiSelectHostsListKt.GroupsAndMultiSelectHostsList(filteredItems, isTeamVault, onItemClick,
                        null, activeComposer, dirty >> 9 & 0x7e, 8);
                activeComposer.endReplaceGroup();
            } else if (emptyScreenState instanceof VaultAccessState.Default
                    && (((VaultAccessState.Default) emptyScreenState).getSearchQuery().length() > 0 ? 1 : 0) != 0) {
                // A Default state with a non-empty search query means a search matched nothing, so
                // the no-results screen is used. A Default state with no query, or any other
                // state, falls through to the generic empty screen.
                activeComposer.startReplaceGroup(1966277847);
                NoResultsDefaultEmptyScreenKt.NoResultsDefaultEmptyScreen(activeComposer, 0);
                activeComposer.endReplaceGroup();
            } else {
                activeComposer.startReplaceGroup(1966353456);
                // The generic empty screen uses the hosts navigation icon plus the host-picker
                // empty title and subtitle strings, all looked up from resources during
                // composition.
                DefaultEmptyScreenKt.DefaultEmptyScreen(
                        VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_nav_hosts,
                                activeComposer, 54),
                        StringResources_androidKt.stringResource(R.string.nes_snippet_default_host_picker_empty_title,
                                activeComposer, 6),
                        StringResources_androidKt.stringResource(
                                R.string.nes_snippet_default_host_picker_empty_title_subtitle, activeComposer, 6),
                        activeComposer, 0);
                activeComposer.endReplaceGroup();
            }
            // Closes the row that holds the list or the empty screen. The bottom panel that
            // follows is therefore a sibling in the outer column, not part of the weighted area.
            activeComposer.endNode();
            AppTheme theme = AppTheme.INSTANCE;
            // Bottom panel: painted with the theme's panel background, full width and as tall as
            // its content, so it takes only the space its toggle row and button need.
            Modifier bottomModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(
                    bridges.FoundationBridges.background$default(modifierCompanion,
                            theme.getColors(activeComposer, 6).getPanelBackground(), null, 2, null),
                    0.0F, 1, null), null, false, 3, null);
            MeasurePolicy bottomPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(),
                    activeComposer, 0);
            int bottomKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(activeComposer, 0));
            CompositionLocalMap bottomLocalMap = activeComposer.getCurrentCompositionLocalMap();
            Modifier bottomMaterialized = ComposedModifierKt.materializeModifier(activeComposer, bottomModifier);
            Function0 bottomConstructor = uiNode.getConstructor();
            if (activeComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            activeComposer.startReusableNode();
            if (activeComposer.getInserting()) {
                activeComposer.createNode(bottomConstructor);
            } else {
                activeComposer.useNode();
            }
            Composer bottomUpdater = bridges.RuntimeBridges.Updater_constructor(activeComposer);
            bridges.RuntimeBridges.set(bottomUpdater, bottomPolicy, uiNode.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(bottomUpdater, bottomLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 bottomSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (bottomUpdater.getInserting() || !Intrinsics.areEqual(bottomUpdater.rememberedValue(), bottomKeyHash)) {
                bottomUpdater.updateRememberedValue(bottomKeyHash);
                bottomUpdater.apply(bottomKeyHash, bottomSetKeyHash);
            }
            bridges.RuntimeBridges.set(bottomUpdater, bottomMaterialized, uiNode.getSetModifier());
            Modifier toggleRowModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
            float spacing = 10;
            float toggleTopPadding = spacing;
            // The toggle row is full width with 10 of padding at start, top and end, and the
            // bottom defaulted by mask 8. It is then clipped to a rounded shape of radius 10. The
            // clip comes before clickable, so the press feedback is cut to the rounded outline.
            Modifier clippedRow = ClipKt.clip(bridges.FoundationLayoutBridges.padding$default(toggleRowModifier, spacing,
                    toggleTopPadding, spacing, 0.0F, 8, null),
                    bridges.FoundationShapeBridges.RoundedCornerShape(spacing));
            activeComposer.startReplaceGroup(-1633490746);
            int closeSessionCallbackFlag = dirty1 & 0x380;
            // The row click inverts the closeSessionAfterRunning value captured when the lambda
            // was made. It is rebuilt when that value changes (bits 4 to 6 equal 32) or when the
            // callback changes (bits 7 to 9 equal 256). Example: the value is false, so the lambda
            // sends true. After the parent passes true, the slot reads 32 and a new lambda that
            // sends false is stored.
            int toggleChanged = (closeSessionCallbackFlag == 256 ? 1 : 0) | ((dirty1 & 0x70) == 32 ? 1 : 0);
            Object remembered = activeComposer.rememberedValue();
            if (toggleChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> toggleCloseSessionAfterRunning(updateCloseSessionAfterRunning,
                        closeSessionAfterRunning);
                activeComposer.updateRememberedValue(remembered);
            }
            Function0 toggleClick = (Function0) remembered;
            activeComposer.endReplaceGroup();
            // The whole padded, rounded row acts as one tap target, so tapping the label toggles
            // the setting just like the switch does.
            Modifier clickableRow = bridges.FoundationBridges.clickable$default(clippedRow, false, null, null, null, toggleClick, 15,
                    null);
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            // Children in the toggle row run from the start and are centred vertically, so the
            // label and the switch line up even when the text wraps.
            MeasurePolicy togglePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically,
                    activeComposer, 48);
            int toggleKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(activeComposer, 0));
            CompositionLocalMap toggleLocalMap = activeComposer.getCurrentCompositionLocalMap();
            Modifier toggleMaterialized = ComposedModifierKt.materializeModifier(activeComposer, clickableRow);
            Function0 toggleConstructor = uiNode.getConstructor();
            if (activeComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            activeComposer.startReusableNode();
            if (activeComposer.getInserting()) {
                activeComposer.createNode(toggleConstructor);
            } else {
                activeComposer.useNode();
            }
            Composer toggleUpdater = bridges.RuntimeBridges.Updater_constructor(activeComposer);
            bridges.RuntimeBridges.set(toggleUpdater, togglePolicy, uiNode.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(toggleUpdater, toggleLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 toggleSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (toggleUpdater.getInserting() || !Intrinsics.areEqual(toggleUpdater.rememberedValue(), toggleKeyHash)) {
                toggleUpdater.updateRememberedValue(toggleKeyHash);
                toggleUpdater.apply(toggleKeyHash, toggleSetKeyHash);
            }
            bridges.RuntimeBridges.set(toggleUpdater, toggleMaterialized, uiNode.getSetModifier());
            // The row is spacer, label, spacer, switch, spacer, with every gap 10 wide, so the
            // switch ends 10 from the row's edge.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, spacing), activeComposer, 6);
            // Weight 1 lets the label take whatever width the spacers and the switch leave, which
            // pushes the switch to the end of the row.
            Modifier labelModifier = bridges.FoundationLayoutBridges.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null);
            bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.close_after_run, activeComposer, 6),
                    labelModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(activeComposer, 6).getBody(), activeComposer, 0, 0, 131068);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, spacing), activeComposer, 6);
            activeComposer.startReplaceGroup(5004770);
            // Unlike the row click, this lambda does not capture the current value, because the
            // switch supplies the new checked state. It only needs rebuilding when the callback
            // instance changes.
            int checkedChangeChanged = closeSessionCallbackFlag == 256 ? 1 : 0;
            Object rememberedCheckedChange = activeComposer.rememberedValue();
            if (checkedChangeChanged != 0 || rememberedCheckedChange == Composer.Companion.getEmpty()) {
                rememberedCheckedChange = (Function1) checked -> onCloseSessionCheckedChangeBridge(
                        updateCloseSessionAfterRunning, (Boolean) checked);
                activeComposer.updateRememberedValue(rememberedCheckedChange);
            }
            Function1 onCheckedChange = (Function1) rememberedCheckedChange;
            activeComposer.endReplaceGroup();
            // Colors are mapped by position: checked thumb and unchecked thumb both use the theme
            // thumb colour, the two tracks get the checked and unchecked track colours, and the
            // unchecked border is transparent. Mask 65420 defaults the checked border, both icon
            // colours and all the disabled colours.
            SwitchColors switchColors = bridges.Material3Bridges.colors(
                    theme.getColors(activeComposer, 6).getSwitchThumb(),
                    theme.getColors(activeComposer, 6).getSwitchCheckedTrack(), 0L, 0L,
                    theme.getColors(activeComposer, 6).getSwitchThumb(),
                    theme.getColors(activeComposer, 6).getSwitchUncheckedTrack(), bridges.UiGraphicsBridges.getTransparent(), 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, activeComposer, 1572864, SwitchDefaults.$stable << 18, 65420);
            // 0 here means no change. It is used below as the fallback when the restore callback's
            // slot does not read changed.
            int notChanged = 0;
            // dirty1 >> 3 & 0xe moves the closeSessionAfterRunning slot into the switch's checked
            // slot. Defaults mask 92 marks modifier, thumbContent, enabled and interactionSource
            // as defaulted, so only checked, onCheckedChange and colors come from this call.
            SwitchKt.Switch(closeSessionAfterRunning, onCheckedChange, null, null, false, switchColors, null,
                    activeComposer, dirty1 >> 3 & 0xe, 92);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, spacing), activeComposer, 6);
            activeComposer.endNode();
            // A 10-high spacer separates the toggle row from the accent button below it.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, spacing), activeComposer, 6);
            int selectedCount = previousSelectedHostsCount;
            // A positive count of previously selected hosts shows the restore-selection button; 0,
            // which is also the default, shows the run button. Example: a count of 3 gives a label
            // made of the restore text and the plural host phrase for 3.
            if (selectedCount > 0) {
                activeComposer.startReplaceGroup(1303610477);
                activeComposer.startReplaceGroup(5004770);
                // The restore lambda is rebuilt only when the onRestoreClick slot (bits 1 to 3 of
                // dirty1) reads 4, meaning changed.
                int restoreChanged = (dirty1 & 0xe) == 4 ? 1 : notChanged;
                Object rememberedClick = activeComposer.rememberedValue();
                if (restoreChanged != 0 || rememberedClick == Composer.Companion.getEmpty()) {
                    // The local copy is captured so the lambda holds the resolved callback, which
                    // may be the remembered default no-op.
                    Function0 restore = restoreClick;
                    rememberedClick = (Function0) () -> invokeRestoreClick(restore);
                    activeComposer.updateRememberedValue(rememberedClick);
                }
                Function0 onButtonClick = (Function0) rememberedClick;
                activeComposer.endReplaceGroup();
                Modifier buttonWidth = bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
                float buttonPadding = 20;
                // Button modifier: full width with 20 at start and end and 15 at the bottom; the
                // top value is defaulted by mask 2. Flags 3120 (0xc30) mark the modifier and the
                // label lambda static. Defaults mask 4 lets the button use its own default for the
                // third argument.
                ComposeButtonKt.accentButton(onButtonClick, bridges.FoundationLayoutBridges.padding$default(buttonWidth,
                        buttonPadding, 0.0F, buttonPadding,
                        15, 2, null), false,
                        ComposableLambdaKt.rememberComposableLambda(-1842644504, true, new Function3() {
                    // Renders the restore button's label inside the button's row. The body is
                    // skipped when the flags show no change and the composer allows skipping.
                    public final void render(RowScope $this$AccentTermiusButton, Composer buttonComposer, int changed) {
                        Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
                        if ((changed & 0x11) == 16 && buttonComposer.getSkipping()) {
                            buttonComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1842644504, changed, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeRunSnippetHostsSelectContent.<anonymous>.<anonymous>.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:369)");
                        }
                        buttonComposer.startReplaceGroup(-1254839971);
                        Object[] formatArgs = new Object[1];
                        int count = selectedCount;
                        // The label is built as the restore text, a space, an opening parenthesis,
                        // the host-count plural with the count as its format argument, and a
                        // closing parenthesis. Example: count 1 selects the singular form of the
                        // plural resource.
                        StringBuilder builder = new StringBuilder()
                                .append(StringResources_androidKt.stringResource(R.string.restore_selection,
                                        buttonComposer, 6))
                                .append(" (");
                        formatArgs[0] = count;
                        String label = builder.append(StringResources_androidKt.pluralStringResource(
                                R.plurals.number_of_hosts, count, formatArgs, buttonComposer, 6)).append(")")
                                .toString();
                        buttonComposer.endReplaceGroup();
                        // The label is drawn with the theme's button typography and otherwise
                        // default text settings.
                        bridges.Material3Bridges.Text(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, AppTheme.INSTANCE.getTypography(buttonComposer, 6).getButton(),
                                buttonComposer, 0, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object p1, Object p2, Object p3) {
                        render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
                        return Unit.INSTANCE;
                    }
                }, activeComposer, 54), activeComposer, 3120, 4);
                activeComposer.endReplaceGroup();
            } else {
                // Set-target branch, reached when there is no previous selection to restore.
                activeComposer.startReplaceGroup(1304734723);
                Modifier buttonWidth = bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
                float buttonPadding = 20;
                // Same layout as the restore button: full width, 20 at start and end, 15 at the
                // bottom, and the top defaulted by mask 2.
                Modifier buttonModifier = bridges.FoundationLayoutBridges.padding$default(buttonWidth, buttonPadding,
                        0.0F, buttonPadding, 15, 2, null);
                activeComposer.startReplaceGroup(5004770);
                // The click lambda is rebuilt only when the onSetTargetDefaultsClick slot (bits 28
                // to 30) reads 536870912, meaning changed.
                int setTargetChanged = (dirty & 0x70000000) == 536870912 ? 1 : 0;
                Object rememberedClick = activeComposer.rememberedValue();
                if (setTargetChanged != 0 || rememberedClick == Composer.Companion.getEmpty()) {
                    rememberedClick = (Function0) () -> invokeSetTargetClick(onSetTargetDefaultsClick);
                    activeComposer.updateRememberedValue(rememberedClick);
                }
                Function0 onButtonClick = (Function0) rememberedClick;
                activeComposer.endReplaceGroup();
                // dirty >> 15 & 0x380 moves the isSetTargetEnable slot (bits 22 to 24) into the
                // button's third slot (bits 7 to 9), so a change in enablement is seen by the
                // button. 0xc30 marks the modifier and the shared label lambda static.
                ComposeButtonKt.accentButton(onButtonClick, buttonModifier, isSetTargetEnable,
                        ComposeRunSnippetHostsSingletons.INSTANCE.getRunButtonLabelLambda(), activeComposer,
                        dirty >> 15 & 0x380 | 0xc30, 0);
                activeComposer.endReplaceGroup();
            }
            // The two endNode calls close the bottom panel column and then the outer column. They
            // must match the startReusableNode calls in reverse order.
            activeComposer.endNode();
            activeComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved count, 0 if defaulted, is written back so the restart lambda sees the
            // value actually used.
            previousSelectedHostsCount = selectedCount;
        }
        // endRestartGroup returns null when nothing read here can invalidate this call. Otherwise
        // the lambda registered next is what Compose runs to recompose this function alone.
        ScopeUpdateScope scope = activeComposer.endRestartGroup();
        if (scope != null) {
            int countForRestart = previousSelectedHostsCount;
            Function0 restoreForRestart = restoreClick;
            Modifier modifierForRestart = resolvedModifier;
            // The rerun receives the original masks and defaults, together with the resolved
            // count, the restore lambda and the modifier from this run. As a result, remembered
            // defaults keep the same instance across reruns.
            scope.updateScope((nextComposer, force) -> restartComposeRunSnippetHostsSelectContentBridge(isHasTeam,
                    vaultName, emptyScreenState, filteredItems, isTeamVault, updateList, onSelectHostId,
                    isSetTargetEnable, countForRestart, onSetTargetDefaultsClick, restoreForRestart,
                    closeSessionAfterRunning, updateCloseSessionAfterRunning, modifierForRestart, changed, changed1,
                    defaults, nextComposer, force));
        }
    }

    public static final TermiusSortType access$getHostsSortingMode(State state) {
        return getHostsSortingMode(state);
    }

    private static final Unit defaultOnRestoreClick() {
        return Unit.INSTANCE;
    }

    public static final boolean access$getCloseSessionAfterRunning(State state) {
        return getCloseSessionAfterRunning(state);
    }

    /**
     * Routes a list tap by item type. When the type equals the group type string, the id is handed
     * to updateList to open that group. Any other type is treated as a host and the id goes to
     * onSelectHostId. The check throws if itemType is null.
     */
    private static final Unit onListItemClick(Function1 updateList, Function1 onSelectHostId, String itemType, long id) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        if (Intrinsics.areEqual(itemType, "GROUP_ITEM_TYPE")) {
            updateList.invoke(id);
        } else {
            onSelectHostId.invoke(id);
        }
        return Unit.INSTANCE;
    }

    public static final boolean access$isSetTargetEnable(State state) {
        return isSetTargetEnable(state);
    }

    /**
     * Sends the inverse of the value captured when the lambda was made. Example: captured true
     * sends false. The caller rebuilds the lambda when the value changes, so the inverse matches
     * the current switch state.
     */
    private static final Unit toggleCloseSessionAfterRunning(Function1 updateCloseSessionAfterRunning,
            boolean closeSessionAfterRunning) {
        updateCloseSessionAfterRunning.invoke(!closeSessionAfterRunning);
        return Unit.INSTANCE;
    }

    public static final boolean access$isSearchMode(State state) {
        return isSearchMode(state);
    }

    /**
     * Forwards the switch's new checked state unchanged. The row click takes the other path and
     * inverts the captured value instead.
     */
    private static final Unit onCloseSessionCheckedChange(Function1 updateCloseSessionAfterRunning, boolean checked) {
        updateCloseSessionAfterRunning.invoke(checked);
        return Unit.INSTANCE;
    }

    public static final TextFieldValue access$getSearchQuery(State state) {
        return getSearchQuery(state);
    }

    /**
     * Wrapper that runs the restore callback and returns Unit, so it fits the Function0 shape the
     * button expects.
     */
    private static final Unit invokeRestoreClick(Function0 onRestoreClick) {
        onRestoreClick.invoke();
        return Unit.INSTANCE;
    }

    public static final List access$getGroupItems(State state) {
        return getGroupItems(state);
    }

    /**
     * Wrapper that runs the set-target callback and returns Unit for the run button's click slot.
     */
    private static final Unit invokeSetTargetClick(Function0 onSetTargetDefaultsClick) {
        onSetTargetDefaultsClick.invoke();
        return Unit.INSTANCE;
    }

    public static final Map access$getFilteredItems(State state) {
        return getFilteredItems(state);
    }

    /**
     * Reruns the content composable from its restart scope. Bit 0 is set on the first mask and
     * both masks go through updateChangedFlags, while the defaults mask is passed unchanged.
     */
    private static final Unit restartComposeRunSnippetHostsSelectContent(boolean isHasTeam, String vaultName,
            VaultAccessState emptyScreenState, Map filteredItems, boolean isTeamVault, Function1 updateList,
            Function1 onSelectHostId, boolean isSetTargetEnable, int previousSelectedHostsCount,
            Function0 onSetTargetDefaultsClick, Function0 onRestoreClick, boolean closeSessionAfterRunning,
            Function1 updateCloseSessionAfterRunning, Modifier modifier, int changed, int changed1, int defaults,
            Composer composer, int force) {
        ComposeRunSnippetHostsSelectContent(isHasTeam, vaultName, emptyScreenState, filteredItems, isTeamVault,
                updateList, onSelectHostId, isSetTargetEnable, previousSelectedHostsCount, onSetTargetDefaultsClick,
                onRestoreClick, closeSessionAfterRunning, updateCloseSessionAfterRunning, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1),
                defaults);
        return Unit.INSTANCE;
    }

    public static final VaultAccessState access$getEmptyScreenState(State state) {
        return getEmptyScreenState(state);
    }

    /**
     * Entry composable for the screen. Slots in changed run modifier 0, initialSnippetHostsListIds
     * 1, targetVaultKeyId 2, snippetId 3, snippetScript 4, isTeamVault 5, dismissDetailPane 6,
     * onNavigateToExecute 7 and viewModel 8. Defaults bits follow the same order, with 0x1
     * modifier, 0x40 dismissDetailPane and 0x100 viewModel. A defaulted view model is looked up,
     * or created, in the current ViewModelStoreOwner.
     */
    public static final void ComposeRunSnippetHostsSelectScreen(Modifier modifier, List initialSnippetHostsListIds,
            VaultKeyId targetVaultKeyId, long snippetId, String snippetScript, boolean isTeamVault,
            Function0 dismissDetailPane, Function4 onNavigateToExecute, ComposeRunSnippetHostsSelectViewModel viewModel,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(initialSnippetHostsListIds, "initialSnippetHostsListIds");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        Intrinsics.checkNotNullParameter(onNavigateToExecute, "onNavigateToExecute");
        Composer activeComposer = composer.startRestartGroup(1737743412);
        int modifierDefault = defaults & 1;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (activeComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= activeComposer.changedInstance(initialSnippetHostsListIds) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? activeComposer.changed(targetVaultKeyId)
                    : activeComposer.changedInstance(targetVaultKeyId)) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // snippetId is compared by value, so an equal id passed again reads as unchanged even
            // if other arguments differ.
            dirty |= activeComposer.changed(snippetId) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= activeComposer.changed(snippetScript) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= activeComposer.changed(isTeamVault) ? 131072 : 65536;
        }
        // Kept in a variable because bit 0x40 also decides, inside the defaults group, whether a
        // remembered no-op replaces dismissDetailPane.
        int dismissDefault = defaults & 0x40;
        Function0 resolvedDismiss;
        if (dismissDefault != 0) {
            dirty |= 0x180000;
            resolvedDismiss = dismissDetailPane;
        } else {
            resolvedDismiss = dismissDetailPane;
            if ((changed & 0x180000) == 0) {
                dirty |= activeComposer.changedInstance(dismissDetailPane) ? 1048576 : 524288;
            }
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= activeComposer.changedInstance(onNavigateToExecute) ? 8388608 : 4194304;
        }
        ComposeRunSnippetHostsSelectViewModel resolvedViewModel;
        // With no caller information for the view model slot, a defaulted view model counts as
        // unchanged (33554432 is the unchanged code 2 shifted to bit 24), while a supplied one is
        // compared by instance. A non-zero caller slot is left as given.
        if ((0x6000000 & changed) == 0) {
            int viewModelFlag;
            if ((defaults & 0x100) == 0) {
                resolvedViewModel = viewModel;
                if (activeComposer.changedInstance(viewModel)) {
                    viewModelFlag = 67108864;
                } else {
                    viewModelFlag = 33554432;
                }
            } else {
                resolvedViewModel = viewModel;
                viewModelFlag = 33554432;
            }
            dirty |= viewModelFlag;
        } else {
            resolvedViewModel = viewModel;
        }
        // Mask 0x2492493 checks bit 0 and the low bit of all nine slots; it must read 0x2492492
        // before the screen may skip. A defaulted view model reads unchanged here, so it does not
        // by itself force the body to run.
        if ((dirty & 0x2492493) == 38347922 && activeComposer.getSkipping()) {
            activeComposer.skipToGroupEnd();
        } else {
            // Defaulted arguments are resolved inside a defaults group so that a rerun can skip
            // them as one block and keep the values resolved earlier.
            activeComposer.startDefaults();
            // On a rerun from this function's own restart scope (bit 0 set), with the defaults
            // still valid, the defaults group is skipped and the values captured by the restart
            // lambda are used, including the view model created earlier. Its slot is then cleared
            // to uncertain.
            if ((changed & 1) != 0 && !activeComposer.getDefaultsInvalid()) {
                activeComposer.skipToGroupEnd();
                dirty = (defaults & 0x100) != 0 ? dirty & 0xf1ffffff : dirty;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                if (dismissDefault != 0) {
                    activeComposer.startReplaceGroup(1849434622);
                    Object remembered = activeComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> defaultDismissDetailPane();
                        activeComposer.updateRememberedValue(remembered);
                    }
                    resolvedDismiss = (Function0) remembered;
                    activeComposer.endReplaceGroup();
                }
                if ((defaults & 0x100) != 0) {
                    // The factory carries snippetId, targetVaultKeyId and the initial host id
                    // list. It is only consulted when the store has no instance yet, so later
                    // changes to these arguments do not replace an existing view model.
                    ComposeRunSnippetHostsSelectViewModel.ViewModelFactory factory = new ComposeRunSnippetHostsSelectViewModel.ViewModelFactory(
                            snippetId, targetVaultKeyId, initialSnippetHostsListIds);
                    ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(activeComposer, 6);
                    // Without a store owner provided through the composition local, there is
                    // nowhere to keep the view model, and composition stops with
                    // IllegalStateException.
                    if (storeOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that provide default creation extras pass them on to the factory;
                    // otherwise an empty extras object is used.
                    CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    // With a null key the instance is stored under a key derived from the class,
                    // so repeated compositions within the same store owner get the same view model
                    // back.
                    resolvedViewModel = (ComposeRunSnippetHostsSelectViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(ComposeRunSnippetHostsSelectViewModel.class), storeOwner,
                            null, factory, extras, activeComposer, 0, 0);
                    // Clearing bits 25 to 27 resets the view model slot to uncertain, since the
                    // caller's flags did not describe the instance created here.
                    dirty &= 0xf1ffffff;
                }
            }
            activeComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1737743412, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeRunSnippetHostsSelectScreen (ComposeRunSnippetHostsSelectScreen.kt:100)");
            }
            // Each StateFlow read here is collected into Compose State with lifecycle awareness.
            // Defaults mask 7 keeps the lifecycle owner, the minimum active state and the
            // coroutine context at their defaults. Collection pauses when the lifecycle falls
            // below that state and resumes with the flow's latest value.
            State closeSessionState = FlowExtKt.collectAsStateWithLifecycle(
                    resolvedViewModel.getCloseSessionAfterRunning(), (androidx.lifecycle.LifecycleOwner) null, null, null, activeComposer, 0, 7);
            State searchModeState = FlowExtKt.collectAsStateWithLifecycle(resolvedViewModel.isSearchMode(), (androidx.lifecycle.LifecycleOwner) null, null,
                    null, activeComposer, 0, 7);
            State searchQueryState = FlowExtKt.collectAsStateWithLifecycle(
                    resolvedViewModel.getSearchQueryFieldValue(), (androidx.lifecycle.LifecycleOwner) null, null, null, activeComposer, 0, 7);
            State groupItemsState = FlowExtKt.collectAsStateWithLifecycle(resolvedViewModel.getGroupItems(), (androidx.lifecycle.LifecycleOwner) null,
                    null, null, activeComposer, 0, 7);
            StateFlow filteredItems = resolvedViewModel.getFilteredItems();
            // An alias for the group path State. The derived states, the back handler and the top
            // bar lambda capture it by reference and read it when they run.
            State groupItemsCopy = groupItemsState;
            State filteredItemsState = FlowExtKt.collectAsStateWithLifecycle(filteredItems, (androidx.lifecycle.LifecycleOwner) null, null, null,
                    activeComposer, 0, 7);
            State emptyScreenState = FlowExtKt.collectAsStateWithLifecycle(
                    resolvedViewModel.getEmptyScreenStateFlow(), (androidx.lifecycle.LifecycleOwner) null, null, null, activeComposer, 0, 7);
            State vaultNameState = FlowExtKt.collectAsStateWithLifecycle(resolvedViewModel.getVaultName(), (androidx.lifecycle.LifecycleOwner) null, null,
                    null, activeComposer, 0, 7);
            State hasTeamState = FlowExtKt.collectAsStateWithLifecycle(resolvedViewModel.isHasTeam(), (androidx.lifecycle.LifecycleOwner) null, null, null,
                    activeComposer, 0, 7);
            activeComposer.startReplaceGroup(1849434622);
            Object remembered = activeComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // Remembered once with no keys. derivedStateOf follows the group list by reading its
            // State, so the parent id updates whenever the list changes. Example: a list of two
            // items whose second has id 3 yields 3; a list of one item, or an empty list, yields
            // null.
            if (remembered == composerCompanion.getEmpty()) {
                remembered = SnapshotStateKt.derivedStateOf(() -> computeParentGroupId(groupItemsCopy));
                activeComposer.updateRememberedValue(remembered);
            }
            State parentGroupIdState = (State) remembered;
            activeComposer.endReplaceGroup();
            activeComposer.startReplaceGroup(1849434622);
            Object rememberedInGroup = activeComposer.rememberedValue();
            if (rememberedInGroup == composerCompanion.getEmpty()) {
                // True as soon as the group list has at least one item. The back handler uses it
                // to choose between moving up a level and closing the pane.
                rememberedInGroup = SnapshotStateKt.derivedStateOf(() -> computeIsInsideGroup(groupItemsCopy));
                activeComposer.updateRememberedValue(rememberedInGroup);
            }
            State insideGroupState = (State) rememberedInGroup;
            activeComposer.endReplaceGroup();
            StateFlow previousSelectedHostsCount = resolvedViewModel.getPreviousSelectedHostsCount();
            State parentGroupId = parentGroupIdState;
            State previousCountState = FlowExtKt.collectAsStateWithLifecycle(previousSelectedHostsCount, (androidx.lifecycle.LifecycleOwner) null, null,
                    null, activeComposer, 0, 7);
            State showSortTypeSelectorState = FlowExtKt.collectAsStateWithLifecycle(
                    resolvedViewModel.getShowSortTypeSelector(), (androidx.lifecycle.LifecycleOwner) null, null, null, activeComposer, 0, 7);
            State showBreadcrumbsState = FlowExtKt.collectAsStateWithLifecycle(
                    resolvedViewModel.getShowGroupBreadcrumbsSelector(), (androidx.lifecycle.LifecycleOwner) null, null, null, activeComposer, 0, 7);
            State sortingModeState = FlowExtKt.collectAsStateWithLifecycle(resolvedViewModel.getHostsSortingMode(),
                    (androidx.lifecycle.LifecycleOwner) null, null, null, activeComposer, 0, 7);
            State setTargetEnableState = FlowExtKt.collectAsStateWithLifecycle(resolvedViewModel.isSetTargetEnable(),
                    (androidx.lifecycle.LifecycleOwner) null, null, null, activeComposer, 0, 7);
            Flow onResult = resolvedViewModel.getOnResult();
            activeComposer.startReplaceGroup(-1224400529);
            boolean notChanged = false;
            State groupItemsForBar = groupItemsCopy;
            // The result handler captures onNavigateToExecute, snippetId and snippetScript, and
            // refers to the close-session State. It is rebuilt when the onNavigateToExecute slot
            // reads 8388608, snippetId reads 2048 or snippetScript reads 16384, all meaning
            // changed, or when the State object differs.
            boolean resultChanged = (0x1c00000 & dirty) == 8388608 | (dirty & 0x1c00) == 2048
                    | (0xe000 & dirty) == 16384 | activeComposer.changed(closeSessionState);
            Object rememberedResult = activeComposer.rememberedValue();
            if (resultChanged || rememberedResult == composerCompanion.getEmpty()) {
                State closeSession = closeSessionState;
                // The close-after-run flag is read from State when the event arrives, not when the
                // lambda is made, so the value sent to the execute screen matches the switch at
                // that moment.
                rememberedResult = (Function1) selectedIds -> navigateToExecuteBridge(onNavigateToExecute, snippetId,
                        snippetScript, closeSession, (List) selectedIds);
                closeSessionState = closeSession;
                activeComposer.updateRememberedValue(rememberedResult);
            }
            Function1 onResultHandler = (Function1) rememberedResult;
            activeComposer.endReplaceGroup();
            State insideGroup = insideGroupState;
            Function0 dismiss = resolvedDismiss;
            // Hands the view model's result flow and the handler to ObserveAsEvents; its second
            // and third arguments stay at their defaults (mask 6).
            ObserveAsEventsKt.ObserveAsEvents(onResult, null, null, onResultHandler, activeComposer, 0, 6);
            activeComposer.startReplaceGroup(-1224400529);
            // The back lambda depends on the view model instance and on the dismissDetailPane
            // slot, which reads 1048576 when changed. It captures the two derived States rather
            // than their values, so it decides at tap time whether to move up or dismiss.
            boolean backChanged = activeComposer.changedInstance(resolvedViewModel)
                    | ((0x380000 & dirty) == 1048576 ? true : notChanged);
            Object rememberedBack = activeComposer.rememberedValue();
            if (backChanged || rememberedBack == composerCompanion.getEmpty()) {
                ComposeRunSnippetHostsSelectViewModel capturedViewModel = resolvedViewModel;
                rememberedBack = (Function0) () -> navigateBack(capturedViewModel, dismiss, insideGroup, parentGroupId);
                activeComposer.updateRememberedValue(rememberedBack);
            }
            Function0 onBack = (Function0) rememberedBack;
            activeComposer.endReplaceGroup();
            activeComposer.startReplaceGroup(5004770);
            // Each remaining top-bar callback is remembered in its own group and rebuilt only when
            // the view-model instance changes. The top bar therefore receives stable lambdas and
            // can skip when nothing else changes.
            boolean breadcrumbsChanged = activeComposer.changedInstance(resolvedViewModel);
            Object rememberedBreadcrumbs = activeComposer.rememberedValue();
            if (breadcrumbsChanged || rememberedBreadcrumbs == composerCompanion.getEmpty()) {
                ComposeRunSnippetHostsSelectViewModel capturedViewModel = resolvedViewModel;
                rememberedBreadcrumbs = (Function0) () -> showGroupBreadcrumbs(capturedViewModel);
                activeComposer.updateRememberedValue(rememberedBreadcrumbs);
            }
            Function0 onShowBreadcrumbs = (Function0) rememberedBreadcrumbs;
            activeComposer.endReplaceGroup();
            activeComposer.startReplaceGroup(5004770);
            boolean searchClickChanged = activeComposer.changedInstance(resolvedViewModel);
            Object rememberedSearchClick = activeComposer.rememberedValue();
            if (searchClickChanged || rememberedSearchClick == composerCompanion.getEmpty()) {
                ComposeRunSnippetHostsSelectViewModel capturedViewModel = resolvedViewModel;
                // Search icon tap: switches the view model into search mode. The top bar then
                // shows the search field in place of its actions.
                rememberedSearchClick = (Function0) () -> enableSearchMode(capturedViewModel);
                activeComposer.updateRememberedValue(rememberedSearchClick);
            }
            Function0 onSearchClick = (Function0) rememberedSearchClick;
            activeComposer.endReplaceGroup();
            activeComposer.startReplaceGroup(5004770);
            boolean queryChanged = activeComposer.changedInstance(resolvedViewModel);
            Object rememberedQuery = activeComposer.rememberedValue();
            if (queryChanged || rememberedQuery == composerCompanion.getEmpty()) {
                ComposeRunSnippetHostsSelectViewModel capturedViewModel = resolvedViewModel;
                rememberedQuery = (Function1) query -> updateSearchQueryBridge(capturedViewModel,
                        (TextFieldValue) query);
                activeComposer.updateRememberedValue(rememberedQuery);
            }
            Function1 onSearchQueryChange = (Function1) rememberedQuery;
            activeComposer.endReplaceGroup();
            activeComposer.startReplaceGroup(5004770);
            boolean closeChanged = activeComposer.changedInstance(resolvedViewModel);
            Object rememberedClose = activeComposer.rememberedValue();
            if (closeChanged || rememberedClose == composerCompanion.getEmpty()) {
                ComposeRunSnippetHostsSelectViewModel capturedViewModel = resolvedViewModel;
                // Closing search goes through closeSearch, which first resets the query and then
                // leaves search mode.
                rememberedClose = (Function0) () -> closeSearch(capturedViewModel);
                activeComposer.updateRememberedValue(rememberedClose);
            }
            Function0 onSearchClose = (Function0) rememberedClose;
            activeComposer.endReplaceGroup();
            activeComposer.startReplaceGroup(5004770);
            boolean sortingChanged = activeComposer.changedInstance(resolvedViewModel);
            Object rememberedSorting = activeComposer.rememberedValue();
            if (sortingChanged || rememberedSorting == composerCompanion.getEmpty()) {
                ComposeRunSnippetHostsSelectViewModel capturedViewModel = resolvedViewModel;
                rememberedSorting = (Function1) type -> updateSortingModeBridge(capturedViewModel,
                        (TermiusSortType) type);
                activeComposer.updateRememberedValue(rememberedSorting);
            }
            Function1 onSortingChanged = (Function1) rememberedSorting;
            activeComposer.endReplaceGroup();
            activeComposer.startReplaceGroup(5004770);
            boolean sortClickChanged = activeComposer.changedInstance(resolvedViewModel);
            Object rememberedSortClick = activeComposer.rememberedValue();
            if (sortClickChanged || rememberedSortClick == composerCompanion.getEmpty()) {
                ComposeRunSnippetHostsSelectViewModel capturedViewModel = resolvedViewModel;
                // Sort icon tap: makes the sort type bottom sheet visible. The matching dismiss
                // lambda below hides it again.
                rememberedSortClick = (Function0) () -> showSortTypeSelector(capturedViewModel);
                activeComposer.updateRememberedValue(rememberedSortClick);
            }
            Function0 onSortClick = (Function0) rememberedSortClick;
            activeComposer.endReplaceGroup();
            activeComposer.startReplaceGroup(5004770);
            boolean dismissSortChanged = activeComposer.changedInstance(resolvedViewModel);
            Object rememberedDismissSort = activeComposer.rememberedValue();
            if (dismissSortChanged || rememberedDismissSort == composerCompanion.getEmpty()) {
                ComposeRunSnippetHostsSelectViewModel capturedViewModel = resolvedViewModel;
                rememberedDismissSort = (Function0) () -> hideSortTypeSelector(capturedViewModel);
                activeComposer.updateRememberedValue(rememberedDismissSort);
            }
            Function0 onDismissSortTypeSelector = (Function0) rememberedDismissSort;
            activeComposer.endReplaceGroup();
            ComposeRunSnippetHostsSelectViewModel screenViewModel = resolvedViewModel;
            // The top bar lambda reads the search, sort, breadcrumb and group-list States itself.
            // A change in any of them therefore recomposes only the bar and not the whole screen.
            Function2 topBar = new Function2() {
                // The group id is a boxed Long here and is passed to updateList as-is, null
                // included. The content's list path unboxes its id instead.
                public static Unit updateListBridge(ComposeRunSnippetHostsSelectViewModel model, Long groupId) {
                    return updateList(model, groupId);
                }

                private static final Unit invokeDismiss(Function0 action) {
                    action.invoke();
                    return Unit.INSTANCE;
                }

                // Hides the group breadcrumb bottom sheet; it is the counterpart of
                // showGroupBreadcrumbs, which sets the same visibility to true.
                private static final Unit hideGroupBreadcrumbs(ComposeRunSnippetHostsSelectViewModel model) {
                    model.updateGroupBreadcrumbBottomSheetVisibility(false);
                    return Unit.INSTANCE;
                }

                private static final Unit updateList(ComposeRunSnippetHostsSelectViewModel model, Long groupId) {
                    model.updateList(groupId);
                    return Unit.INSTANCE;
                }

                // Skips when neither the rerun bit nor a change flag is set and the composer
                // allows skipping. Otherwise it reads current State values and rebuilds the bar.
                public final void render(Composer barComposer, int changed) {
                    if ((changed & 3) == 2 && barComposer.getSkipping()) {
                        barComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2858480, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeRunSnippetHostsSelectScreen.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:175)");
                    }
                    List groupItems = ComposeRunSnippetHostsSelectScreenKt.access$getGroupItems(groupItemsForBar);
                    boolean isSearchMode = ComposeRunSnippetHostsSelectScreenKt.access$isSearchMode(searchModeState);
                    TermiusSortType sortingType = ComposeRunSnippetHostsSelectScreenKt
                            .access$getHostsSortingMode(sortingModeState);
                    TextFieldValue searchQuery = ComposeRunSnippetHostsSelectScreenKt
                            .access$getSearchQuery(searchQueryState);
                    boolean showBreadcrumbs = ComposeRunSnippetHostsSelectScreenKt
                            .access$getShowGroupBreadcrumbsSelector(showBreadcrumbsState);
                    boolean showSortSelector = ComposeRunSnippetHostsSelectScreenKt
                            .access$getShowSortTypeSelector(showSortTypeSelectorState);
                    barComposer.startReplaceGroup(5004770);
                    // The dismiss wrapper is keyed by equality of dismiss, so a new but equal
                    // callback does not rebuild it.
                    boolean dismissChanged = barComposer.changed(dismiss);
                    Function0 dismissAction = dismiss;
                    Object rememberedDismiss = barComposer.rememberedValue();
                    if (dismissChanged || rememberedDismiss == Composer.Companion.getEmpty()) {
                        rememberedDismiss = (Function0) () -> invokeDismiss(dismissAction);
                        barComposer.updateRememberedValue(rememberedDismiss);
                    }
                    Function0 onDismiss = (Function0) rememberedDismiss;
                    barComposer.endReplaceGroup();
                    boolean teamVault = isTeamVault;
                    Function0 searchClick = onSearchClick;
                    Function0 sortClick = onSortClick;
                    Function1 queryChange = onSearchQueryChange;
                    Function0 searchClose = onSearchClose;
                    Function0 back = onBack;
                    Function0 showBreadcrumbsClick = onShowBreadcrumbs;
                    barComposer.startReplaceGroup(5004770);
                    // Both breadcrumb callbacks capture the view model, so they are rebuilt only
                    // when its instance changes.
                    boolean hideChanged = barComposer.changedInstance(screenViewModel);
                    ComposeRunSnippetHostsSelectViewModel hideModel = screenViewModel;
                    Object rememberedHide = barComposer.rememberedValue();
                    if (hideChanged || rememberedHide == Composer.Companion.getEmpty()) {
                        rememberedHide = (Function0) () -> hideGroupBreadcrumbs(hideModel);
                        barComposer.updateRememberedValue(rememberedHide);
                    }
                    Function0 onHideBreadcrumbs = (Function0) rememberedHide;
                    barComposer.endReplaceGroup();
                    barComposer.startReplaceGroup(5004770);
                    boolean updateChanged = barComposer.changedInstance(screenViewModel);
                    ComposeRunSnippetHostsSelectViewModel updateModel = screenViewModel;
                    Object rememberedUpdate = barComposer.rememberedValue();
                    if (updateChanged || rememberedUpdate == Composer.Companion.getEmpty()) {
                        rememberedUpdate = (Function1) groupId -> updateListBridge(updateModel, (Long) groupId);
                        barComposer.updateRememberedValue(rememberedUpdate);
                    }
                    Function1 onUpdateList = (Function1) rememberedUpdate;
                    barComposer.endReplaceGroup();
                    // All masks are 0, leaving every slot uncertain. The base bar then compares
                    // each argument itself before deciding whether it can skip.
                    ComposeRunSnippetHostsSelectScreenKt.access$RunHostsSelectBaseTopAppBar(onDismiss, groupItems,
                            teamVault, isSearchMode, searchClick, sortClick, sortingType, searchQuery, queryChange,
                            searchClose, back, showBreadcrumbsClick, showBreadcrumbs, onHideBreadcrumbs, onUpdateList,
                            showSortSelector, onSortingChanged, onDismissSortTypeSelector, barComposer, 0, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    render((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            };
            resolvedDismiss = dismiss;
            // rememberComposableLambda keeps one ComposableLambda across recompositions and
            // updates its block, so Scaffold sees the same topBar object while the bar's contents
            // still follow new values.
            ComposableLambda topBarLambda = ComposableLambdaKt.rememberComposableLambda(2858480, true, topBar,
                    activeComposer, 54);
            State closeSessionForContent = closeSessionState;
            // The content lambda receives Scaffold's inner paddings, reads the body States itself,
            // and builds the callbacks the body needs from the view model.
            Function3 content = new Function3() {
                public static Unit selectHostIdBridge(ComposeRunSnippetHostsSelectViewModel model, long hostId) {
                    return selectHostId(model, hostId);
                }

                public static Unit updateCloseSessionAfterRunningBridge(ComposeRunSnippetHostsSelectViewModel model,
                        boolean value) {
                    return updateCloseSessionAfterRunning(model, value);
                }

                public static Unit updateListBridge(ComposeRunSnippetHostsSelectViewModel model, long groupId) {
                    return updateList(model, groupId);
                }

                // The id arrives unboxed as a long. A list tap always has a concrete group id,
                // unlike the breadcrumb path in the top bar.
                private static final Unit updateList(ComposeRunSnippetHostsSelectViewModel model, long groupId) {
                    model.updateList(groupId);
                    return Unit.INSTANCE;
                }

                // Hands the tapped host id to the view model, which owns the set of selected
                // hosts.
                private static final Unit selectHostId(ComposeRunSnippetHostsSelectViewModel model, long hostId) {
                    model.onSelectHostId(hostId);
                    return Unit.INSTANCE;
                }

                // The run button's action: it calls onSetTargetDefaultsClick on the view model,
                // whose result flow is what eventually triggers navigation to execute.
                private static final Unit setTargetDefaults(ComposeRunSnippetHostsSelectViewModel model) {
                    model.onSetTargetDefaultsClick();
                    return Unit.INSTANCE;
                }

                // The restore button's action: it asks the view model to bring back the earlier
                // selection counted by previousSelectedHostsCount.
                private static final Unit restore(ComposeRunSnippetHostsSelectViewModel model) {
                    model.onRestoreClick();
                    return Unit.INSTANCE;
                }

                // Stores the close-after-run choice in the view model; the value flows back to the
                // switch through the close-session State.
                private static final Unit updateCloseSessionAfterRunning(ComposeRunSnippetHostsSelectViewModel model,
                        boolean value) {
                    model.updateCloseSessionAfterRunning(value);
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    render((PaddingValues) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }

                // Compares the inner paddings by equality when the caller gave no flag, then skips
                // if nothing changed and the composer allows it.
                public final void render(PaddingValues innerPaddings, Composer contentComposer, int changed) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    if ((changed & 6) == 0) {
                        changed |= contentComposer.changed(innerPaddings) ? 4 : 2;
                    }
                    if ((changed & 0x13) == 18 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(624745221, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeRunSnippetHostsSelectScreen.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:203)");
                    }
                    // The body's States are read inside this lambda, so changes to them recompose
                    // only the content area and not the top bar.
                    boolean isHasTeam = ComposeRunSnippetHostsSelectScreenKt.access$isHasTeam(hasTeamState);
                    String vaultName = ComposeRunSnippetHostsSelectScreenKt.access$getVaultName(vaultNameState);
                    VaultAccessState emptyState = ComposeRunSnippetHostsSelectScreenKt
                            .access$getEmptyScreenState(emptyScreenState);
                    Map items = ComposeRunSnippetHostsSelectScreenKt.access$getFilteredItems(filteredItemsState);
                    boolean setTargetEnable = ComposeRunSnippetHostsSelectScreenKt
                            .access$isSetTargetEnable(setTargetEnableState);
                    boolean closeSession = ComposeRunSnippetHostsSelectScreenKt
                            .access$getCloseSessionAfterRunning(closeSessionForContent);
                    int previousCount = ComposeRunSnippetHostsSelectScreenKt
                            .access$getPreviousSelectedHostsCount(previousCountState);
                    // Scaffold's padding is applied first and the background after it, so the
                    // colour fills only the area below the top bar.
                    Modifier paddedModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(
                            PaddingKt.padding(Modifier.Companion, innerPaddings), 0.0F, 1, null);
                    long backgroundColor;
                    // The screen's isTeamVault argument, not a view-model flow, picks between the
                    // team background and the regular background.
                    if (isTeamVault) {
                        contentComposer.startReplaceGroup(1692700253);
                        backgroundColor = AppTheme.INSTANCE.getColors(contentComposer, 6).getTeamBackground();
                        contentComposer.endReplaceGroup();
                    } else {
                        contentComposer.startReplaceGroup(1692801437);
                        backgroundColor = AppTheme.INSTANCE.getColors(contentComposer, 6).getBackground();
                        contentComposer.endReplaceGroup();
                    }
                    Modifier contentModifier = bridges.FoundationBridges.background$default(paddedModifier, backgroundColor, null,
                            2, null);
                    boolean teamVault = isTeamVault;
                    contentComposer.startReplaceGroup(5004770);
                    // Each body callback is remembered by view-model instance, so the content
                    // composable receives identical lambdas between compositions and can skip.
                    boolean updateChanged = contentComposer.changedInstance(screenViewModel);
                    ComposeRunSnippetHostsSelectViewModel updateModel = screenViewModel;
                    Object rememberedUpdate = contentComposer.rememberedValue();
                    if (updateChanged || rememberedUpdate == Composer.Companion.getEmpty()) {
                        rememberedUpdate = (Function1) groupId -> updateListBridge(updateModel, (Long) groupId);
                        contentComposer.updateRememberedValue(rememberedUpdate);
                    }
                    Function1 onUpdateList = (Function1) rememberedUpdate;
                    contentComposer.endReplaceGroup();
                    contentComposer.startReplaceGroup(5004770);
                    boolean selectChanged = contentComposer.changedInstance(screenViewModel);
                    ComposeRunSnippetHostsSelectViewModel selectModel = screenViewModel;
                    Object rememberedSelect = contentComposer.rememberedValue();
                    if (selectChanged || rememberedSelect == Composer.Companion.getEmpty()) {
                        rememberedSelect = (Function1) hostId -> selectHostIdBridge(selectModel, (Long) hostId);
                        contentComposer.updateRememberedValue(rememberedSelect);
                    }
                    Function1 onSelectHost = (Function1) rememberedSelect;
                    contentComposer.endReplaceGroup();
                    contentComposer.startReplaceGroup(5004770);
                    boolean setTargetChanged = contentComposer.changedInstance(screenViewModel);
                    ComposeRunSnippetHostsSelectViewModel setTargetModel = screenViewModel;
                    Object rememberedSetTarget = contentComposer.rememberedValue();
                    if (setTargetChanged || rememberedSetTarget == Composer.Companion.getEmpty()) {
                        rememberedSetTarget = (Function0) () -> setTargetDefaults(setTargetModel);
                        contentComposer.updateRememberedValue(rememberedSetTarget);
                    }
                    Function0 onSetTargetDefaults = (Function0) rememberedSetTarget;
                    contentComposer.endReplaceGroup();
                    contentComposer.startReplaceGroup(5004770);
                    boolean restoreChanged = contentComposer.changedInstance(screenViewModel);
                    ComposeRunSnippetHostsSelectViewModel restoreModel = screenViewModel;
                    Object rememberedRestore = contentComposer.rememberedValue();
                    if (restoreChanged || rememberedRestore == Composer.Companion.getEmpty()) {
                        rememberedRestore = (Function0) () -> restore(restoreModel);
                        contentComposer.updateRememberedValue(rememberedRestore);
                    }
                    Function0 onRestore = (Function0) rememberedRestore;
                    contentComposer.endReplaceGroup();
                    contentComposer.startReplaceGroup(5004770);
                    boolean closeSessionChanged = contentComposer.changedInstance(screenViewModel);
                    ComposeRunSnippetHostsSelectViewModel closeSessionModel = screenViewModel;
                    Object rememberedCloseSession = contentComposer.rememberedValue();
                    if (closeSessionChanged || rememberedCloseSession == Composer.Companion.getEmpty()) {
                        rememberedCloseSession = (Function1) value -> updateCloseSessionAfterRunningBridge(
                                closeSessionModel, (Boolean) value);
                        contentComposer.updateRememberedValue(rememberedCloseSession);
                    }
                    Function1 onCloseSessionChange = (Function1) rememberedCloseSession;
                    contentComposer.endReplaceGroup();
                    // All masks are 0, so the content compares every argument itself; the default
                    // mask 0 means every argument is taken as passed.
                    ComposeRunSnippetHostsSelectScreenKt.ComposeRunSnippetHostsSelectContent(isHasTeam, vaultName,
                            emptyState, items, teamVault, onUpdateList, onSelectHost, setTargetEnable, previousCount,
                            onSetTargetDefaults, onRestore, closeSession, onCloseSessionChange, contentModifier,
                            contentComposer, 0, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            };
            // Restores the local to the view model actually used, so the restart lambda passes it
            // back and the defaults group can be skipped on reruns.
            resolvedViewModel = screenViewModel;
            // Scaffold receives the modifier slot from dirty, with the topBar and content lambdas
            // marked static. Defaults mask 508 leaves bottomBar, snackbarHost, floating action
            // button, its position, both colours and the window insets at Scaffold's defaults.
            bridges.Material3Bridges.Scaffold(resolvedModifier, (Function2) topBarLambda, null, null, null, 0, 0L, 0L, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(624745221, true, content, activeComposer, 54),
                    activeComposer, dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = activeComposer.endRestartGroup();
        if (scope != null) {
            Modifier modifierForRestart = resolvedModifier;
            Function0 dismissForRestart = resolvedDismiss;
            ComposeRunSnippetHostsSelectViewModel viewModelForRestart = resolvedViewModel;
            // The rerun gets the resolved modifier, dismiss callback and view model together with
            // the original masks, so remembered defaults keep their identity.
            scope.updateScope((nextComposer, force) -> restartComposeRunSnippetHostsSelectScreenBridge(
                    modifierForRestart, initialSnippetHostsListIds, targetVaultKeyId, snippetId, snippetScript,
                    isTeamVault, dismissForRestart, onNavigateToExecute, viewModelForRestart, changed, defaults,
                    nextComposer, force));
        }
    }

    public static final String access$getVaultName(State state) {
        return getVaultName(state);
    }

    /**
     * No-op used when dismissDetailPane is defaulted. With it, back at the root level does nothing
     * instead of closing a pane.
     */
    private static final Unit defaultDismissDetailPane() {
        return Unit.INSTANCE;
    }

    public static final boolean access$isHasTeam(State state) {
        return isHasTeam(state);
    }

    /**
     * Reads the second item of the group path list, as getOrNull(1). Fewer than two items give
     * null. Example: a list of two groups gives the id of the second, which is where back
     * navigation returns to.
     */
    private static final Long computeParentGroupId(State groupItemsState) {
        GroupListItem parentItem = (GroupListItem) CollectionsKt.getOrNull(getGroupItems(groupItemsState), 1);
        if (parentItem != null) {
            return parentItem.getId();
        }
        return null;
    }

    /**
     * Accessor that lets the top bar lambda call the private base bar, passing every argument and
     * mask through unchanged.
     */
    public static final void access$RunHostsSelectBaseTopAppBar(Function0 onCloseClick, List groupItems,
            boolean isTeamVault, boolean isSearchMode, Function0 onSearchClick, Function0 onSortClick,
            TermiusSortType sortingType, TextFieldValue searchQuery, Function1 onSearchQueryChange,
            Function0 onSearchClose, Function0 onBackClick, Function0 onBreadcrumbsClick,
            boolean showGroupBreadcrumbsSelector, Function0 onDismissGroupBreadcrumb, Function1 onUpdateList,
            boolean showSortTypeSelector, Function1 onSortingChanged, Function0 onDismissSortTypeSelector,
            Composer composer, int changed, int changed1, int defaults) {
        RunHostsSelectBaseTopAppBar(onCloseClick, groupItems, isTeamVault, isSearchMode, onSearchClick, onSortClick,
                sortingType, searchQuery, onSearchQueryChange, onSearchClose, onBackClick, onBreadcrumbsClick,
                showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb, onUpdateList, showSortTypeSelector,
                onSortingChanged, onDismissSortTypeSelector, composer, changed, changed1, defaults);
    }

    /**
     * Unwraps the derived parent id. It may be null when the group list has fewer than two items.
     */
    private static final Long getParentGroupId(State state) {
        return (Long) state.getValue();
    }

    /**
     * Adds the host-selection destination to a navigation graph. The route class and its type map
     * decode arguments; enter, exit and pop transitions come from the shared transition set; the
     * content is shown inside a tablet panel wrapper chosen by navigationSuiteType. navController
     * and dismissDetailPane are passed to the route content.
     */
    public static final void registerSelectRunSnippetHostsRoute(NavGraphBuilder $this$registerSelectRunSnippetHostsRoute,
            NavHostController navController, String navigationSuiteType, Function0 onDataChanged,
            Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter($this$registerSelectRunSnippetHostsRoute,
                "$this$registerSelectRunSnippetHostsRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // The type map tells navigation how to encode and decode the route's custom argument
        // types, so toRoute below can rebuild the route object.
        Map typeMap = SnippetsNavGraphRoute.SelectRunSnippetHostsRoute.Companion.getTypeMap();
        Function1 enterTransition = scope -> defaultEnterTransitionOrNullBridge((AnimatedContentTransitionScope) scope);
        Function1 exitTransition = scope -> defaultExitTransitionOrNullBridge((AnimatedContentTransitionScope) scope);
        Function1 popEnterTransition = scope -> popEnterTransitionOrNullBridge((AnimatedContentTransitionScope) scope);
        Function1 popExitTransition = scope -> popExitTransitionOrNullBridge((AnimatedContentTransitionScope) scope);
        // The graph builder is not a composable context, so the content lambda is created with
        // composableLambdaInstance instead of being remembered.
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-995182571, true, new Function4() {
            public final void render(AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry,
                    Composer composer, int changed) {
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-995182571, changed, -1,
                            "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSelectRunSnippetHostsRoute.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:627)");
                }
                // Rebuilds the typed route object from the back stack entry's arguments, using the
                // route class and the type map registered with this destination.
                SnippetsNavGraphRoute.SelectRunSnippetHostsRoute route = (SnippetsNavGraphRoute.SelectRunSnippetHostsRoute) NavBackStackEntryKt
                        .toRoute(navBackStackEntry,
                                Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.SelectRunSnippetHostsRoute.class));
                String suiteType = navigationSuiteType;
                // The wrapper receives the suite type and a remembered lambda that renders the
                // route content; flag 48 marks the lambda argument static.
                TabletPanelWrapperKt.tabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(412516144,
                        true, new SelectRunSnippetHostsRouteContent(route, suiteType, navController, dismissDetailPane),
                        composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3, Object p4) {
                render((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Number) p4).intValue());
                return Unit.INSTANCE;
            }
        });
        List deepLinks = CollectionsKt.emptyList();
        // Registers the destination by its route class with no deep links and the four
        // transitions; the ninth argument is passed as null.
        NavGraphBuilderKt.composable($this$registerSelectRunSnippetHostsRoute,
                Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.SelectRunSnippetHostsRoute.class), typeMap,
                deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (Function4) content);
    }

    /**
     * True when the group path list is non-empty, so a single item already means the user is
     * inside a group.
     */
    private static final boolean computeIsInsideGroup(State groupItemsState) {
        return !getGroupItems(groupItemsState).isEmpty();
    }

    /**
     * Forward navigation uses the shared enter transition; the scope argument is only checked for
     * null.
     */
    private static final EnterTransition defaultEnterTransitionOrNull(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final boolean isInsideGroup(State state) {
        return (Boolean) state.getValue();
    }

    private static final ExitTransition defaultExitTransitionOrNull(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final int getPreviousSelectedHostsCount(State state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Popping back into this screen reuses the same enter transition as forward navigation, so
     * both directions animate the same way.
     */
    private static final EnterTransition popEnterTransitionOrNull(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final boolean getShowSortTypeSelector(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Popping away from this screen reuses the shared exit transition, matching the forward exit.
     */
    private static final ExitTransition popExitTransitionOrNull(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final boolean getShowGroupBreadcrumbsSelector(State state) {
        return (Boolean) state.getValue();
    }

    private static final TermiusSortType getHostsSortingMode(State state) {
        return (TermiusSortType) state.getValue();
    }

    private static final boolean getCloseSessionAfterRunning(State state) {
        return (Boolean) state.getValue();
    }

    private static final boolean isSetTargetEnable(State state) {
        return (Boolean) state.getValue();
    }

    public static ExitTransition popExitTransitionOrNullBridge(AnimatedContentTransitionScope scope) {
        return popExitTransitionOrNull(scope);
    }

    /**
     * Calls the navigation callback with the selected ids, the snippet id, the script and the
     * close-after-run flag, in that order. The flag is read from State at call time, and a null id
     * list throws before navigation.
     */
    private static final Unit navigateToExecute(Function4 onNavigateToExecute, long snippetId, String snippetScript,
            State closeSessionState, List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onNavigateToExecute.invoke(it, snippetId, snippetScript, getCloseSessionAfterRunning(closeSessionState));
        return Unit.INSTANCE;
    }

    /**
     * Back at group level moves up one level; at the root it dismisses the pane. Example: a path
     * list of two groups calls updateList with the second group's id; a list of one calls
     * updateList with null; an empty list invokes dismissDetailPane.
     */
    private static final Unit navigateBack(ComposeRunSnippetHostsSelectViewModel model, Function0 dismissDetailPane,
            State insideGroupState, State parentGroupIdState) {
        if (isInsideGroup(insideGroupState)) {
            model.updateList(getParentGroupId(parentGroupIdState));
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Makes the group breadcrumb bottom sheet visible. The breadcrumb title in the top bar opens
     * the sheet through this method.
     */
    private static final Unit showGroupBreadcrumbs(ComposeRunSnippetHostsSelectViewModel model) {
        model.updateGroupBreadcrumbBottomSheetVisibility(true);
        return Unit.INSTANCE;
    }

    /**
     * Turns search mode on in the view model; the top bar observes that flag and replaces its
     * actions with the search field.
     */
    private static final Unit enableSearchMode(ComposeRunSnippetHostsSelectViewModel model) {
        model.updateSearchMode(true);
        return Unit.INSTANCE;
    }

    private static final boolean isSearchMode(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Rejects a null query, then hands the new text and selection to the view model to filter the
     * list.
     */
    private static final Unit updateSearchQuery(ComposeRunSnippetHostsSelectViewModel model, TextFieldValue query) {
        Intrinsics.checkNotNullParameter(query, "query");
        model.updateSearchQuery(query);
        return Unit.INSTANCE;
    }

    /**
     * The query is reset to an empty value before search mode is turned off, so the normal list
     * reappears unfiltered.
     */
    private static final Unit closeSearch(ComposeRunSnippetHostsSelectViewModel model) {
        model.updateSearchQuery(bridges.UiTextInputBridges.TextFieldValue("", 0L, null, 6, null));
        model.updateSearchMode(false);
        return Unit.INSTANCE;
    }

    public static EnterTransition popEnterTransitionOrNullBridge(AnimatedContentTransitionScope scope) {
        return popEnterTransitionOrNull(scope);
    }

    /**
     * Rejects a null type, then stores the chosen sort type in the view model, which reorders the
     * group and host lists.
     */
    private static final Unit updateSortingMode(ComposeRunSnippetHostsSelectViewModel model, TermiusSortType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        model.updateSelectGroupSortingMode(type);
        return Unit.INSTANCE;
    }

    /**
     * Target of the screen's restart lambda. It forwards to the private helper, which sets bit 0
     * and updates the masks before rerunning the screen.
     */
    public static Unit restartComposeRunSnippetHostsSelectScreenBridge(Modifier modifier,
            List initialSnippetHostsListIds, VaultKeyId targetVaultKeyId, long snippetId, String snippetScript,
            boolean isTeamVault, Function0 dismissDetailPane, Function4 onNavigateToExecute,
            ComposeRunSnippetHostsSelectViewModel viewModel, int changed, int defaults, Composer composer, int force) {
        return restartComposeRunSnippetHostsSelectScreen(modifier, initialSnippetHostsListIds, targetVaultKeyId,
                snippetId, snippetScript, isTeamVault, dismissDetailPane, onNavigateToExecute, viewModel, changed,
                defaults, composer, force);
    }

    /**
     * Shows the sort type bottom sheet. The sort control in the top bar reads the resulting
     * visibility flag.
     */
    private static final Unit showSortTypeSelector(ComposeRunSnippetHostsSelectViewModel model) {
        model.updateSortBottomSheetVisibility(true);
        return Unit.INSTANCE;
    }

    /**
     * Hides the sort type bottom sheet; it is passed as the selector's dismiss callback.
     */
    private static final Unit hideSortTypeSelector(ComposeRunSnippetHostsSelectViewModel model) {
        model.updateSortBottomSheetVisibility(false);
        return Unit.INSTANCE;
    }

    /**
     * Reruns the screen with bit 0 set on the mask and the mask passed through updateChangedFlags.
     * The defaults mask is unchanged, which lets the screen skip its defaults group.
     */
    private static final Unit restartComposeRunSnippetHostsSelectScreen(Modifier modifier,
            List initialSnippetHostsListIds, VaultKeyId targetVaultKeyId, long snippetId, String snippetScript,
            boolean isTeamVault, Function0 dismissDetailPane, Function4 onNavigateToExecute,
            ComposeRunSnippetHostsSelectViewModel viewModel, int changed, int defaults, Composer composer, int force) {
        ComposeRunSnippetHostsSelectScreen(modifier, initialSnippetHostsListIds, targetVaultKeyId, snippetId,
                snippetScript, isTeamVault, dismissDetailPane, onNavigateToExecute, viewModel, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public entry point for the result handler lambda; it casts nothing further and forwards
     * straight to navigateToExecute.
     */
    public static Unit navigateToExecuteBridge(Function4 onNavigateToExecute, long snippetId, String snippetScript,
            State closeSessionState, List selectedIds) {
        return navigateToExecute(onNavigateToExecute, snippetId, snippetScript, closeSessionState, selectedIds);
    }

    private static final TextFieldValue getSearchQuery(State state) {
        return (TextFieldValue) state.getValue();
    }

    private static final List getGroupItems(State state) {
        return (List) state.getValue();
    }

    public static EnterTransition defaultEnterTransitionOrNullBridge(AnimatedContentTransitionScope scope) {
        return defaultEnterTransitionOrNull(scope);
    }

    private static final Map getFilteredItems(State state) {
        return (Map) state.getValue();
    }

    /**
     * Public entry point for the list's click lambda. It unboxes the id, which must be non-null by
     * the time it reaches this long parameter.
     */
    public static Unit onListItemClickBridge(Function1 updateList, Function1 onSelectHostId, String itemType, long id) {
        return onListItemClick(updateList, onSelectHostId, itemType, id);
    }

    /**
     * Unwraps the empty-state value that decides between the list, the no-results screen and the
     * generic empty screen.
     */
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
     * Chooses the top bar variant. Slots in changed: onCloseClick 0, groupItems 1, isTeamVault 2,
     * isSearchMode 3, onSearchClick 4, onSortClick 5, sortingType 6, searchQuery 7,
     * onSearchQueryChange 8, onSearchClose 9. Slots in changed1: onBackClick 0, onBreadcrumbsClick
     * 1, showGroupBreadcrumbsSelector 2, onDismissGroupBreadcrumb 3, onUpdateList 4,
     * showSortTypeSelector 5, onSortingChanged 6, onDismissSortTypeSelector 7.
     */
    private static final void RunHostsSelectBaseTopAppBar(Function0 onCloseClick, List groupItems, boolean isTeamVault,
            boolean isSearchMode, Function0 onSearchClick, Function0 onSortClick, TermiusSortType sortingType,
            TextFieldValue searchQuery, Function1 onSearchQueryChange, Function0 onSearchClose, Function0 onBackClick,
            Function0 onBreadcrumbsClick, boolean showGroupBreadcrumbsSelector, Function0 onDismissGroupBreadcrumb,
            Function1 onUpdateList, boolean showSortTypeSelector, Function1 onSortingChanged,
            Function0 onDismissSortTypeSelector, Composer composer, int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        Composer activeComposer = composer.startRestartGroup(1133526300);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (activeComposer.changedInstance(onCloseClick) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= activeComposer.changedInstance(groupItems) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= activeComposer.changed(isTeamVault) ? 256 : 128;
        }
        // Kept because bit 8 also forces isSearchMode to false after the skip check when the flag
        // is defaulted.
        int searchModeDefault = defaults & 8;
        if (searchModeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= activeComposer.changed(isSearchMode) ? 2048 : 1024;
        }
        int searchClickDefault = defaults & 0x10;
        // 8192 is the unchanged code for slot 4 of changed1 (bits 13 to 15), where onUpdateList
        // lives.
        int updateListNotChanged = 8192;
        Function0 resolvedSearchClick;
        if (searchClickDefault != 0) {
            dirty |= 0x6000;
            resolvedSearchClick = onSearchClick;
        } else if ((changed & 0x6000) == 0) {
            resolvedSearchClick = onSearchClick;
            dirty |= activeComposer.changedInstance(onSearchClick) ? 16384 : 8192;
        } else {
            resolvedSearchClick = onSearchClick;
        }
        int sortClickDefault = defaults & 0x20;
        if (sortClickDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= activeComposer.changedInstance(onSortClick) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            // The sort type is compared by its ordinal as an int, so the same enum constant always
            // reads unchanged.
            dirty |= activeComposer.changed(sortingType.ordinal()) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= activeComposer.changed(searchQuery) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((0x6000000 & changed) == 0) {
            dirty |= activeComposer.changedInstance(onSearchQueryChange) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((0x30000000 & changed) == 0) {
            dirty |= activeComposer.changedInstance(onSearchClose) ? 536870912 : 268435456;
        }
        int backClickDefault = defaults & 0x400;
        if (backClickDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (activeComposer.changedInstance(onBackClick) ? 4 : 2);
        }
        int breadcrumbsClickDefault = defaults & 0x800;
        if (breadcrumbsClickDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= activeComposer.changedInstance(onBreadcrumbsClick) ? 32 : 16;
        }
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= activeComposer.changed(showGroupBreadcrumbsSelector) ? 256 : 128;
        }
        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= activeComposer.changedInstance(onDismissGroupBreadcrumb) ? 2048 : 1024;
        }
        if ((defaults & 0x4000) != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= activeComposer.changedInstance(onUpdateList) ? 16384 : updateListNotChanged;
        }
        if ((defaults & 0x8000) != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= activeComposer.changed(showSortTypeSelector) ? 131072 : 65536;
        }
        if ((defaults & 0x10000) != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= activeComposer.changedInstance(onSortingChanged) ? 1048576 : 524288;
        }
        if ((defaults & 0x20000) != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= activeComposer.changedInstance(onDismissSortTypeSelector) ? 8388608 : 4194304;
        }
        Function0 resolvedSortClick;
        Function0 resolvedBackClick;
        Function0 resolvedBreadcrumbsClick;
        // Mask 0x12492493 checks all ten slots of dirty and 0x492493 the eight slots of dirty1,
        // expected 0x12492492 and 0x492492. The bar is skipped only when both match and the
        // composer allows skipping.
        if ((dirty & 0x12492493) == 306783378 && (0x492493 & dirty1) == 4793490 && activeComposer.getSkipping()) {
            activeComposer.skipToGroupEnd();
            resolvedSortClick = onSortClick;
            resolvedBackClick = onBackClick;
            resolvedBreadcrumbsClick = onBreadcrumbsClick;
        } else {
            if (searchModeDefault != 0) {
                // A defaulted isSearchMode is false, so with an empty group list the plain bar is
                // chosen.
                isSearchMode = false;
            }
            if (searchClickDefault != 0) {
                // Each defaulted click callback becomes a no-op remembered once in its own replace
                // group, so its identity is stable across recompositions.
                activeComposer.startReplaceGroup(1849434622);
                Object remembered = activeComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultOnBaseSearchClick();
                    activeComposer.updateRememberedValue(remembered);
                }
                resolvedSearchClick = (Function0) remembered;
                activeComposer.endReplaceGroup();
            }
            // Local copy of the resolved search callback, captured by the actions lambda and
            // handed back to the restart lambda.
            Function0 searchClick = resolvedSearchClick;
            if (sortClickDefault != 0) {
                activeComposer.startReplaceGroup(1849434622);
                Object remembered = activeComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultOnBaseSortClick();
                    activeComposer.updateRememberedValue(remembered);
                }
                resolvedSortClick = (Function0) remembered;
                activeComposer.endReplaceGroup();
            } else {
                resolvedSortClick = onSortClick;
            }
            if (backClickDefault != 0) {
                activeComposer.startReplaceGroup(1849434622);
                Object remembered = activeComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultOnBaseBackClick();
                    activeComposer.updateRememberedValue(remembered);
                }
                resolvedBackClick = (Function0) remembered;
                activeComposer.endReplaceGroup();
            } else {
                resolvedBackClick = onBackClick;
            }
            if (breadcrumbsClickDefault != 0) {
                activeComposer.startReplaceGroup(1849434622);
                Object remembered = activeComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultOnBaseBreadcrumbsClick();
                    activeComposer.updateRememberedValue(remembered);
                }
                resolvedBreadcrumbsClick = (Function0) remembered;
                activeComposer.endReplaceGroup();
            } else {
                resolvedBreadcrumbsClick = onBreadcrumbsClick;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1133526300, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectBaseTopAppBar (ComposeRunSnippetHostsSelectScreen.kt:430)");
            }
            // Outside search mode and at the root level a plain top bar is shown; otherwise the group/search bar
            if (!isSearchMode && groupItems.isEmpty()) {
                // The plain bar has a fixed title, a close icon wired to onCloseClick, and search
                // and sort actions. The back and breadcrumb callbacks are not used in this branch.
                activeComposer.startReplaceGroup(1849985283);
                TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                long containerColor;
                if (isTeamVault) {
                    activeComposer.startReplaceGroup(1850060334);
                    containerColor = AppTheme.INSTANCE.getColors(activeComposer, 6).getTeamBackground();
                    activeComposer.endReplaceGroup();
                } else {
                    activeComposer.startReplaceGroup(1850153582);
                    containerColor = AppTheme.INSTANCE.getColors(activeComposer, 6).getBackground();
                    activeComposer.endReplaceGroup();
                }
                // Only the container colour is given; the other five colours keep their defaults
                // through mask 62.
                TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L,
                        activeComposer, TopAppBarDefaults.$stable << 18, 62);
                Function0 sortClick = resolvedSortClick;
                // Flags 3462 (0xd86) mark the title, navigation icon and actions lambdas static.
                // Defaults mask 178 leaves modifier, expanded height, window insets and scroll
                // behaviour at TopAppBar's defaults.
                bridges.Material3Bridges.TopAppBar(ComposeRunSnippetHostsSingletons.INSTANCE.getChooseTargetTitleLambda(), null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(2043970407, true, new Function2() {
                    private static final Unit invokeAction(Function0 action) {
                        action.invoke();
                        return Unit.INSTANCE;
                    }

                    public final void render(Composer iconComposer, int changed) {
                        if ((changed & 3) == 2 && iconComposer.getSkipping()) {
                            iconComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2043970407, changed, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectBaseTopAppBar.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:447)");
                        }
                        iconComposer.startReplaceGroup(5004770);
                        // The close wrapper is keyed by equality of onCloseClick and rebuilt only
                        // when that changes.
                        boolean closeChanged = iconComposer.changed(onCloseClick);
                        Function0 closeAction = onCloseClick;
                        Object rememberedClose = iconComposer.rememberedValue();
                        if (closeChanged || rememberedClose == Composer.Companion.getEmpty()) {
                            rememberedClose = (Function0) () -> invokeAction(closeAction);
                            iconComposer.updateRememberedValue(rememberedClose);
                        }
                        Function0 onClose = (Function0) rememberedClose;
                        iconComposer.endReplaceGroup();
                        // Defaults mask 62 leaves the button's second to sixth arguments at their
                        // defaults, and 1572864 marks the icon content static. The icon is built
                        // from isTeamVault.
                        IconButtonKt.IconButton(onClose, null, false, null, null, null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1244075259, true,
                                        new RunHostsSelectTopAppBarCloseIcon(isTeamVault), iconComposer, 54),
                                iconComposer, 1572864, 62);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object p1, Object p2) {
                        render((Composer) p1, ((Number) p2).intValue());
                        return Unit.INSTANCE;
                    }
                }, activeComposer, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(487534480, true, new Function3() {
                    private static final Unit invokeAction(Function0 action) {
                        action.invoke();
                        return Unit.INSTANCE;
                    }

                    public final void render(RowScope $this$TopAppBar, Composer actionsComposer, int changed) {
                        Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
                        if ((changed & 0x11) == 16 && actionsComposer.getSkipping()) {
                            actionsComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(487534480, changed, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectBaseTopAppBar.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:459)");
                        }
                        actionsComposer.startReplaceGroup(5004770);
                        // The search wrapper is rebuilt only when searchClick stops being equal to
                        // the remembered one.
                        boolean searchChanged = actionsComposer.changed(searchClick);
                        Function0 searchAction = searchClick;
                        Object rememberedSearch = actionsComposer.rememberedValue();
                        if (searchChanged || rememberedSearch == Composer.Companion.getEmpty()) {
                            rememberedSearch = (Function0) () -> invokeAction(searchAction);
                            actionsComposer.updateRememberedValue(rememberedSearch);
                        }
                        Function0 onSearch = (Function0) rememberedSearch;
                        actionsComposer.endReplaceGroup();
                        IconButtonKt.IconButton(onSearch, null, false, null, null, null,
                                ComposeRunSnippetHostsSingletons.INSTANCE.getSearchButtonLambda(),
                                actionsComposer, 1572864, 62);
                        // The sort control receives the current type, the open callback, the sheet
                        // visibility and both sheet callbacks, so opening, choosing and dismissing
                        // all flow through the view model.
                        SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType, sortClick, showSortTypeSelector,
                                onSortingChanged, onDismissSortTypeSelector, actionsComposer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object p1, Object p2, Object p3) {
                        render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
                        return Unit.INSTANCE;
                    }
                }, activeComposer, 54), 0.0F, null, colors, null, activeComposer, 3462, 178);
                activeComposer.endReplaceGroup();
            } else {
                activeComposer.startReplaceGroup(1851621277);
                // The second bar orders its first arguments differently, so the flags are
                // remapped. groupItems keeps slot 1, the modifier gets static 6, isSearchMode
                // moves from bits 10 to 12 down to 7 to 9, and isTeamVault moves from bits 7 to 9
                // up to 10 to 12. Slots 4 to 9 and changed1 pass through, with changed1's bit 0
                // dropped.
                RunHostsSelectTopAppBar(Modifier.Companion, groupItems, isSearchMode, isTeamVault, searchClick,
                        resolvedSortClick, sortingType, searchQuery, onSearchQueryChange, onSearchClose,
                        resolvedBackClick, resolvedBreadcrumbsClick, showGroupBreadcrumbsSelector,
                        onDismissGroupBreadcrumb, onUpdateList, showSortTypeSelector, onSortingChanged,
                        onDismissSortTypeSelector, activeComposer,
                        dirty & 0x70 | 6 | dirty >> 3 & 0x380 | dirty << 3 & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty
                        | 0x380000 & dirty | 0x1c00000 & dirty | 0xe000000 & dirty | dirty & 0x70000000,
                        dirty1 & 0x1fffffe, 0);
                activeComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Restores the resolved search callback for the restart lambda, which then passes the
            // remembered default back on the next rerun.
            resolvedSearchClick = searchClick;
        }
        ScopeUpdateScope scope = activeComposer.endRestartGroup();
        if (scope != null) {
            boolean searchModeForRestart = isSearchMode;
            Function0 searchClickForRestart = resolvedSearchClick;
            Function0 sortClickForRestart = resolvedSortClick;
            Function0 backClickForRestart = resolvedBackClick;
            Function0 breadcrumbsClickForRestart = resolvedBreadcrumbsClick;
            // The rerun receives the resolved search mode and click callbacks plus the original
            // masks, so remembered defaults keep their identity.
            scope.updateScope((nextComposer, force) -> restartRunHostsSelectBaseTopAppBarBridge(onCloseClick,
                    groupItems, isTeamVault, searchModeForRestart, searchClickForRestart, sortClickForRestart,
                    sortingType, searchQuery, onSearchQueryChange, onSearchClose, backClickForRestart,
                    breadcrumbsClickForRestart, showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb, onUpdateList,
                    showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, changed, changed1, defaults,
                    nextComposer, force));
        }
    }

    public static Unit restartComposeRunSnippetHostsSelectContentBridge(boolean isHasTeam, String vaultName,
            VaultAccessState emptyScreenState, Map filteredItems, boolean isTeamVault, Function1 updateList,
            Function1 onSelectHostId, boolean isSetTargetEnable, int previousSelectedHostsCount,
            Function0 onSetTargetDefaultsClick, Function0 onRestoreClick, boolean closeSessionAfterRunning,
            Function1 updateCloseSessionAfterRunning, Modifier modifier, int changed, int changed1, int defaults,
            Composer composer, int force) {
        return restartComposeRunSnippetHostsSelectContent(isHasTeam, vaultName, emptyScreenState, filteredItems,
                isTeamVault, updateList, onSelectHostId, isSetTargetEnable, previousSelectedHostsCount,
                onSetTargetDefaultsClick, onRestoreClick, closeSessionAfterRunning, updateCloseSessionAfterRunning,
                modifier, changed, changed1, defaults, composer, force);
    }

    private static final Unit defaultOnBaseSearchClick() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnBaseSortClick() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnBaseBackClick() {
        return Unit.INSTANCE;
    }

    public static Unit onCloseSessionCheckedChangeBridge(Function1 updateCloseSessionAfterRunning, boolean checked) {
        return onCloseSessionCheckedChange(updateCloseSessionAfterRunning, checked);
    }

    private static final Unit defaultOnBaseBreadcrumbsClick() {
        return Unit.INSTANCE;
    }

    /**
     * Reruns the base bar with bit 0 set on changed, both masks passed through updateChangedFlags,
     * and defaults unchanged.
     */
    private static final Unit restartRunHostsSelectBaseTopAppBar(Function0 onCloseClick, List groupItems,
            boolean isTeamVault, boolean isSearchMode, Function0 onSearchClick, Function0 onSortClick,
            TermiusSortType sortingType, TextFieldValue searchQuery, Function1 onSearchQueryChange,
            Function0 onSearchClose, Function0 onBackClick, Function0 onBreadcrumbsClick,
            boolean showGroupBreadcrumbsSelector, Function0 onDismissGroupBreadcrumb, Function1 onUpdateList,
            boolean showSortTypeSelector, Function1 onSortingChanged, Function0 onDismissSortTypeSelector,
            int changed, int changed1, int defaults, Composer composer, int force) {
        RunHostsSelectBaseTopAppBar(onCloseClick, groupItems, isTeamVault, isSearchMode, onSearchClick, onSortClick,
                sortingType, searchQuery, onSearchQueryChange, onSearchClose, onBackClick, onBreadcrumbsClick,
                showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb, onUpdateList, showSortTypeSelector,
                onSortingChanged, onDismissSortTypeSelector, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    public static ExitTransition defaultExitTransitionOrNullBridge(AnimatedContentTransitionScope scope) {
        return defaultExitTransitionOrNull(scope);
    }

    /**
     * Bar shown inside a group or during search. When isSearchMode is false it shows the first
     * group's title with a breadcrumb selector and a back icon, so groupItems must then be
     * non-empty, because first() throws on an empty list. In search mode it shows only the search
     * field. Slots follow the argument order, with modifier in slot 0 and isSearchMode in slot 2.
     */
    public static final void RunHostsSelectTopAppBar(Modifier modifier, List groupItems, boolean isSearchMode,
            boolean isTeamVault, Function0 onSearchClick, Function0 onSortClick, TermiusSortType sortingType,
            TextFieldValue searchQuery, Function1 onSearchQueryChange, Function0 onSearchClose, Function0 onBackClick,
            Function0 onBreadcrumbsClick, boolean showGroupBreadcrumbsSelector, Function0 onDismissGroupBreadcrumb,
            Function1 onUpdateList, boolean showSortTypeSelector, Function1 onSortingChanged,
            Function0 onDismissSortTypeSelector, Composer composer, int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        Intrinsics.checkNotNullParameter(groupItems, "groupItems");
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
        Intrinsics.checkNotNullParameter(onSearchClose, "onSearchClose");
        Intrinsics.checkNotNullParameter(onDismissGroupBreadcrumb, "onDismissGroupBreadcrumb");
        Intrinsics.checkNotNullParameter(onUpdateList, "onUpdateList");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        Composer activeComposer = composer.startRestartGroup(145246678);
        int modifierDefault = defaults & 1;
        // 4 is the changed code for slot 0 of changed1, onBackClick; its unchanged code 2 is
        // written inline.
        int backClickChangedFlag = 4;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            if ((changed & 6) == 0) {
                dirty = changed | (activeComposer.changed(modifier) ? 4 : 2);
            }
        }
        // The constants that follow are unchanged codes for changed1 slots: 16 for slot 1, 128 for
        // slot 2, 1024 for slot 3 and 8192 for slot 4, each 2 shifted to its slot.
        int breadcrumbsClickNotChanged = 16;
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= activeComposer.changedInstance(groupItems) ? 32 : 16;
        }
        int searchModeDefault = defaults & 4;
        int showBreadcrumbsNotChanged = 128;
        // Holds the flags for slots 2 onward of changed, built on top of dirty from the first two
        // slots.
        int dirtyFlags;
        if (searchModeDefault != 0) {
            dirtyFlags = dirty | 0x180;
        } else {
            dirtyFlags = (changed & 0x180) == 0 ? dirty | (activeComposer.changed(isSearchMode) ? 256 : 128) : dirty;
        }
        int dismissBreadcrumbNotChanged = 1024;
        if ((defaults & 8) != 0) {
            dirtyFlags |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirtyFlags |= activeComposer.changed(isTeamVault) ? 2048 : 1024;
        }
        int searchClickDefault = defaults & 0x10;
        int updateListNotChanged = 8192;
        if (searchClickDefault != 0) {
            dirtyFlags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirtyFlags |= activeComposer.changedInstance(onSearchClick) ? 16384 : 8192;
        }
        int sortClickDefault = defaults & 0x20;
        if (sortClickDefault != 0) {
            dirtyFlags |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirtyFlags |= activeComposer.changedInstance(onSortClick) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirtyFlags |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirtyFlags |= activeComposer.changed(sortingType.ordinal()) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirtyFlags |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirtyFlags |= activeComposer.changed(searchQuery) ? 8388608 : 4194304;
        }
        int queryChangeFlag;
        if ((defaults & 0x100) != 0) {
            // 100663296 is 0x6000000, the static code in slot 8 (bits 25 to 27) for
            // onSearchQueryChange.
            queryChangeFlag = 100663296;
            dirtyFlags |= queryChangeFlag;
        } else if ((0x6000000 & changed) == 0) {
            queryChangeFlag = activeComposer.changedInstance(onSearchQueryChange) ? 67108864 : 33554432;
            dirtyFlags |= queryChangeFlag;
        }
        int searchCloseFlag;
        if ((defaults & 0x200) != 0) {
            searchCloseFlag = 805306368;
            dirtyFlags |= searchCloseFlag;
        } else if ((0x30000000 & changed) == 0) {
            searchCloseFlag = activeComposer.changedInstance(onSearchClose) ? 536870912 : 268435456;
            dirtyFlags |= searchCloseFlag;
        }
        int backClickDefault = defaults & 0x400;
        if (backClickDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (!activeComposer.changedInstance(onBackClick) ? 2 : backClickChangedFlag);
        }
        int breadcrumbsClickDefault = defaults & 0x800;
        if (breadcrumbsClickDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= activeComposer.changedInstance(onBreadcrumbsClick) ? 32 : breadcrumbsClickNotChanged;
        }
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= activeComposer.changed(showGroupBreadcrumbsSelector) ? 256 : showBreadcrumbsNotChanged;
        }
        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= activeComposer.changedInstance(onDismissGroupBreadcrumb) ? 2048 : dismissBreadcrumbNotChanged;
        }
        if ((defaults & 0x4000) != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= activeComposer.changedInstance(onUpdateList) ? 16384 : updateListNotChanged;
        }
        if ((0x8000 & defaults) != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= activeComposer.changed(showSortTypeSelector) ? 131072 : 65536;
        }
        if ((defaults & 0x10000) != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= activeComposer.changedInstance(onSortingChanged) ? 1048576 : 524288;
        }
        if ((defaults & 0x20000) != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= activeComposer.changedInstance(onDismissSortTypeSelector) ? 8388608 : 4194304;
        }
        Function0 resolvedSearchClick;
        Function0 resolvedBackClick;
        Function0 resolvedBreadcrumbsClick;
        Function0 resolvedSortClick;
        // Skips only when all ten slots of dirtyFlags and all eight of dirty1 read unchanged or
        // static and the composer allows it.
        if ((dirtyFlags & 0x12492493) == 306783378 && (0x492493 & dirty1) == 4793490 && activeComposer.getSkipping()) {
            activeComposer.skipToGroupEnd();
            resolvedSearchClick = onSearchClick;
            resolvedBackClick = onBackClick;
            resolvedBreadcrumbsClick = onBreadcrumbsClick;
            resolvedSortClick = onSortClick;
        } else {
            // A defaulted modifier becomes the empty chain; otherwise the given one is used.
            resolvedModifier = modifierDefault != 0 ? Modifier.Companion : resolvedModifier;
            if (searchModeDefault != 0) {
                isSearchMode = false;
            }
            Function0 searchClickValue;
            if (searchClickDefault != 0) {
                // Defaulted click callbacks become no-ops remembered once, giving each a stable
                // instance across compositions.
                activeComposer.startReplaceGroup(1849434622);
                Object remembered = activeComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultOnSearchClick();
                    activeComposer.updateRememberedValue(remembered);
                }
                searchClickValue = (Function0) remembered;
                activeComposer.endReplaceGroup();
            } else {
                searchClickValue = onSearchClick;
            }
            Function0 sortClickValue;
            if (sortClickDefault != 0) {
                activeComposer.startReplaceGroup(1849434622);
                Object remembered = activeComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultOnSortClick();
                    activeComposer.updateRememberedValue(remembered);
                }
                sortClickValue = (Function0) remembered;
                activeComposer.endReplaceGroup();
            } else {
                sortClickValue = onSortClick;
            }
            Function0 backClickValue;
            if (backClickDefault != 0) {
                activeComposer.startReplaceGroup(1849434622);
                Object remembered = activeComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultOnBackClick();
                    activeComposer.updateRememberedValue(remembered);
                }
                backClickValue = (Function0) remembered;
                activeComposer.endReplaceGroup();
            } else {
                backClickValue = onBackClick;
            }
            Function0 breadcrumbsClickValue;
            if (breadcrumbsClickDefault != 0) {
                activeComposer.startReplaceGroup(1849434622);
                Object remembered = activeComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultOnBreadcrumbsClick();
                    activeComposer.updateRememberedValue(remembered);
                }
                breadcrumbsClickValue = (Function0) remembered;
                activeComposer.endReplaceGroup();
            } else {
                breadcrumbsClickValue = onBreadcrumbsClick;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(145246678, dirtyFlags, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectTopAppBar (ComposeRunSnippetHostsSelectScreen.kt:520)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            if (isTeamVault) {
                activeComposer.startReplaceGroup(2013143228);
                containerColor = AppTheme.INSTANCE.getColors(activeComposer, 6).getTeamBackground();
                activeComposer.endReplaceGroup();
            } else {
                activeComposer.startReplaceGroup(2013228540);
                containerColor = AppTheme.INSTANCE.getColors(activeComposer, 6).getBackground();
                activeComposer.endReplaceGroup();
            }
            // Only the container colour is set; mask 62 leaves the other colours at their
            // defaults.
            TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L,
                    activeComposer, TopAppBarDefaults.$stable << 18, 62);
            Function0 breadcrumbsClick = breadcrumbsClickValue;
            Function0 backClick = backClickValue;
            boolean searchMode = isSearchMode;
            // The title appears only outside search mode. It uses the first group's title and
            // passes the whole list, the selector visibility and both breadcrumb callbacks to the
            // breadcrumb component. Flag 3072 marks its fourth argument, the constant false,
            // static.
            ComposableLambda titleLambda = ComposableLambdaKt.rememberComposableLambda(-730021742, true, new Function2() {
                public final void render(Composer titleComposer, int changed) {
                    if ((changed & 3) == 2 && titleComposer.getSkipping()) {
                        titleComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-730021742, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectTopAppBar.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:524)");
                    }
                    if (!searchMode) {
                        GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent(
                                ((GroupListItem) CollectionsKt.first(groupItems)).getTitle(), breadcrumbsClick,
                                showGroupBreadcrumbsSelector, false, groupItems, onDismissGroupBreadcrumb,
                                onUpdateList, titleComposer, 3072, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    render((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }, activeComposer, 54);
            // The back icon appears only outside search mode; in search mode the field takes its
            // place and closing search is done through the field.
            ComposableLambda navigationIconLambda = ComposableLambdaKt.rememberComposableLambda(983278544, true,
                    new Function2() {
                public final void render(Composer iconComposer, int changed) {
                    if ((changed & 3) == 2 && iconComposer.getSkipping()) {
                        iconComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(983278544, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectTopAppBar.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:602)");
                    }
                    if (!searchMode) {
                        IconButtonKt.IconButton(backClick, null, false, null, null, null,
                                ComposeRunSnippetHostsSingletons.INSTANCE.getBackIconLambda(), iconComposer,
                                1572864, 62);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    render((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }, activeComposer, 54);
            Function0 searchClick = searchClickValue;
            boolean searchModeCopy = isSearchMode;
            Function0 sortClick = sortClickValue;
            // Actions area: outside search mode it holds the search icon and the sort control; in
            // search mode it holds the search field, which claims focus once after it is first
            // laid out.
            Function3 actions = new Function3() {
                public static Unit requestInitialFocusBridge(FocusRequester focusRequester,
                        MutableState firstPositioningState, LayoutCoordinates coordinates) {
                    return requestInitialFocus(focusRequester, firstPositioningState, coordinates);
                }

                public static Unit onSearchFieldFocusChangedBridge(MutableState focusedState, FocusState focusState) {
                    return onSearchFieldFocusChanged(focusedState, focusState);
                }

                public static final boolean access$isSearchFieldFocused(MutableState focusedState) {
                    return isSearchFieldFocused(focusedState);
                }

                private static final boolean isSearchFieldFocused(MutableState focusedState) {
                    return (Boolean) focusedState.getValue();
                }

                // Focus is requested when the field is first positioned, since a focus requester
                // must be attached to a laid-out node before requestFocus can work. The flag is
                // then set to false, so later layout passes do not take focus back.
                private static final Unit requestInitialFocus(FocusRequester focusRequester,
                        MutableState firstPositioningState, LayoutCoordinates it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (isFirstPositioning(firstPositioningState)) {
                        bridges.UiFocusBridges.requestFocus$default(focusRequester, 0, 1, null);
                        setFirstPositioning(firstPositioningState, false);
                    }
                    return Unit.INSTANCE;
                }

                // Closing runs onSearchClose, clears focus so the keyboard can close, and then
                // sends a TextFieldValue with all three arguments defaulted to the query callback.
                private static final Unit closeSearchField(Function0 onSearchClose, FocusManager focusManager,
                        Function1 onSearchQueryChange) {
                    onSearchClose.invoke();
                    bridges.UiFocusBridges.clearFocus$default(focusManager, false, 1, null);
                    onSearchQueryChange.invoke(bridges.UiTextInputBridges.TextFieldValue(null, 0L, null, 7,
                            null));
                    return Unit.INSTANCE;
                }

                // Gives the field focus again when the search field asks for it.
                private static final Unit requestSearchFocus(FocusRequester focusRequester) {
                    bridges.UiFocusBridges.requestFocus$default(focusRequester, 0, 1, null);
                    return Unit.INSTANCE;
                }

                private static final void setSearchFieldFocused(MutableState focusedState, boolean focused) {
                    focusedState.setValue(focused);
                }

                private static final boolean isFirstPositioning(MutableState firstPositioningState) {
                    return (Boolean) firstPositioningState.getValue();
                }

                private static final void setFirstPositioning(MutableState firstPositioningState, boolean value) {
                    firstPositioningState.setValue(value);
                }

                // Mirrors the field's focus into the remembered flag. The LaunchedEffect keyed on
                // that flag restarts whenever it flips.
                private static final Unit onSearchFieldFocusChanged(MutableState focusedState, FocusState it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    setSearchFieldFocused(focusedState, it.isFocused());
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }

                public final void render(RowScope $this$TopAppBar, Composer actionsComposer, int changed) {
                    Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
                    if ((changed & 0x11) == 16 && actionsComposer.getSkipping()) {
                        actionsComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1495446841, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.RunHostsSelectTopAppBar.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:544)");
                    }
                    // Outside search mode the actions are the search icon, then the sort control
                    // with its selector.
                    if (!searchModeCopy) {
                        actionsComposer.startReplaceGroup(838973569);
                        IconButtonKt.IconButton(searchClick, null, false, null, null, null,
                                ComposeRunSnippetHostsSingletons.INSTANCE.getSearchIconLambda(), actionsComposer,
                                1572864, 62);
                        SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType, sortClick, showSortTypeSelector,
                                onSortingChanged, onDismissSortTypeSelector, actionsComposer, 0);
                        actionsComposer.endReplaceGroup();
                    } else {
                        actionsComposer.startReplaceGroup(839643231);
                        // The focus manager comes from the composition local, so clearing focus
                        // acts on the focus tree this bar belongs to.
                        FocusManager focusManager = actionsComposer
                                .consume(CompositionLocalsKt.getLocalFocusManager());
                        actionsComposer.startReplaceGroup(1849434622);
                        // This state and the ones after it are remembered inside the search-mode
                        // replace group. Leaving search mode drops them, so re-entering starts
                        // unfocused and with the first-positioning flag true again.
                        Object rememberedFocused = actionsComposer.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        if (rememberedFocused == composerCompanion.getEmpty()) {
                            rememberedFocused = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                            actionsComposer.updateRememberedValue(rememberedFocused);
                        }
                        MutableState focusedState = (MutableState) rememberedFocused;
                        actionsComposer.endReplaceGroup();
                        Boolean focused = isSearchFieldFocused(focusedState);
                        // The effect object is rebuilt when searchClick changes, and
                        // LaunchedEffect restarts it whenever the focus flag changes value.
                        actionsComposer.startReplaceGroup(-1633490746);
                        boolean closeChanged = actionsComposer.changed(searchClick);
                        Function0 closeAction = searchClick;
                        Object rememberedEffect = actionsComposer.rememberedValue();
                        if (closeChanged || rememberedEffect == composerCompanion.getEmpty()) {
                            rememberedEffect = new SearchFieldFocusEffect(closeAction, focusedState, null);
                            actionsComposer.updateRememberedValue(rememberedEffect);
                        }
                        Function2 focusEffect = (Function2) rememberedEffect;
                        actionsComposer.endReplaceGroup();
                        EffectsKt.LaunchedEffect(focused, focusEffect, actionsComposer, 0);
                        actionsComposer.startReplaceGroup(1849434622);
                        // One FocusRequester is kept for the life of the search-mode group and
                        // attached to the field through its modifier.
                        Object rememberedRequester = actionsComposer.rememberedValue();
                        if (rememberedRequester == composerCompanion.getEmpty()) {
                            rememberedRequester = new FocusRequester();
                            actionsComposer.updateRememberedValue(rememberedRequester);
                        }
                        FocusRequester focusRequester = (FocusRequester) rememberedRequester;
                        actionsComposer.endReplaceGroup();
                        actionsComposer.startReplaceGroup(1849434622);
                        // Starts as true, so focus is requested on the first global positioning
                        // only.
                        Object rememberedFirst = actionsComposer.rememberedValue();
                        if (rememberedFirst == composerCompanion.getEmpty()) {
                            rememberedFirst = bridges.RuntimeBridges.mutableStateOf$default(Boolean.TRUE, null, 2, null);
                            actionsComposer.updateRememberedValue(rememberedFirst);
                        }
                        MutableState firstPositioningState = (MutableState) rememberedFirst;
                        actionsComposer.endReplaceGroup();
                        // Field modifier: full width, with the focus requester attached and 4 of
                        // start padding; mask 14 defaults the top, end and bottom padding.
                        Modifier fieldModifier = bridges.FoundationLayoutBridges.padding$default(FocusRequesterModifierKt.focusRequester(
                                bridges.FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), focusRequester),
                                4, 0.0F, 0.0F, 0.0F, 14, null);
                        actionsComposer.startReplaceGroup(5004770);
                        Object rememberedFocusChange = actionsComposer.rememberedValue();
                        // Remembered with no key because it only captures the remembered focus
                        // flag, which keeps its identity for the whole group.
                        if (rememberedFocusChange == composerCompanion.getEmpty()) {
                            rememberedFocusChange = (Function1) focusState -> onSearchFieldFocusChangedBridge(
                                    focusedState, (FocusState) focusState);
                            actionsComposer.updateRememberedValue(rememberedFocusChange);
                        }
                        Function1 onFocusChanged = (Function1) rememberedFocusChange;
                        actionsComposer.endReplaceGroup();
                        Modifier focusAwareModifier = FocusChangedModifierKt.onFocusChanged(fieldModifier,
                                onFocusChanged);
                        actionsComposer.startReplaceGroup(-1633490746);
                        Object rememberedPositioned = actionsComposer.rememberedValue();
                        if (rememberedPositioned == composerCompanion.getEmpty()) {
                            rememberedPositioned = (Function1) coordinates -> requestInitialFocusBridge(focusRequester,
                                    firstPositioningState, (LayoutCoordinates) coordinates);
                            actionsComposer.updateRememberedValue(rememberedPositioned);
                        }
                        Function1 onPositioned = (Function1) rememberedPositioned;
                        actionsComposer.endReplaceGroup();
                        // Positioning callbacks fire after layout, which is when the first-time
                        // focus request is made.
                        Modifier searchFieldModifier = OnGloballyPositionedModifierKt
                                .onGloballyPositioned(focusAwareModifier, onPositioned);
                        String placeholder = StringResources_androidKt
                                .stringResource(R.string.search_hosts_and_groups_placeholder, actionsComposer, 6);
                        TextFieldValue query = searchQuery;
                        Function1 queryChange = onSearchQueryChange;
                        actionsComposer.startReplaceGroup(-1746271574);
                        // The close wrapper captures onSearchClose, the focus manager and
                        // onSearchQueryChange, so it is rebuilt when any of the three differs.
                        boolean searchCloseChanged = actionsComposer.changed(onSearchClose)
                                | actionsComposer.changedInstance(focusManager)
                                | actionsComposer.changed(onSearchQueryChange);
                        Function0 searchClose = onSearchClose;
                        Function1 queryChangeForClose = onSearchQueryChange;
                        Object rememberedSearchClose = actionsComposer.rememberedValue();
                        if (searchCloseChanged || rememberedSearchClose == composerCompanion.getEmpty()) {
                            rememberedSearchClose = (Function0) () -> closeSearchField(searchClose, focusManager,
                                    queryChangeForClose);
                            actionsComposer.updateRememberedValue(rememberedSearchClose);
                        }
                        Function0 onCloseSearch = (Function0) rememberedSearchClose;
                        actionsComposer.endReplaceGroup();
                        actionsComposer.startReplaceGroup(5004770);
                        // Captures only the remembered requester, so one instance is kept for the
                        // whole search session.
                        Object rememberedRequestFocus = actionsComposer.rememberedValue();
                        if (rememberedRequestFocus == composerCompanion.getEmpty()) {
                            rememberedRequestFocus = (Function0) () -> requestSearchFocus(focusRequester);
                            actionsComposer.updateRememberedValue(rememberedRequestFocus);
                        }
                        Function0 onRequestFocus = (Function0) rememberedRequestFocus;
                        actionsComposer.endReplaceGroup();
                        // The search field gets the query, the change callback, the close wrapper,
                        // the refocus callback, the focus-aware modifier and the host-and-group
                        // placeholder, with the remaining options left at their defaults.
                        TermiusSearchFieldKt.TermiusSearchField(query, true, queryChange, onCloseSearch,
                                onRequestFocus, searchFieldModifier, false, false, false, null, placeholder, null,
                                null, null, null, false, null, null, null, true, 0, 0, null, null, null,
                                actionsComposer, 24624, 805306368, 0, 33029056);
                        actionsComposer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            };
            // Writes the resolved search mode and callbacks back to the locals the restart lambda
            // reads.
            isSearchMode = searchModeCopy;
            resolvedSearchClick = searchClick;
            resolvedSortClick = sortClick;
            // dirtyFlags << 3 & 0x70 moves this bar's modifier slot into TopAppBar's modifier
            // slot; 0xd86 marks the three lambdas static. Defaults mask 176 leaves expanded
            // height, window insets and scroll behaviour at their defaults.
            bridges.Material3Bridges.TopAppBar((Function2) titleLambda, resolvedModifier, (Function2) navigationIconLambda,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1495446841, true, actions, activeComposer, 54), 0.0F,
                    null, colors, null, activeComposer, dirtyFlags << 3 & 0x70 | 0xd86, 176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            resolvedBreadcrumbsClick = breadcrumbsClick;
            resolvedBackClick = backClick;
        }
        ScopeUpdateScope scope = activeComposer.endRestartGroup();
        if (scope != null) {
            Modifier modifierForRestart = resolvedModifier;
            boolean searchModeForRestart = isSearchMode;
            Function0 searchClickForRestart = resolvedSearchClick;
            Function0 sortClickForRestart = resolvedSortClick;
            Function0 backClickForRestart = resolvedBackClick;
            Function0 breadcrumbsClickForRestart = resolvedBreadcrumbsClick;
            // The rerun gets the resolved modifier, search mode and click callbacks plus the
            // original masks, so remembered default no-ops keep their identity.
            scope.updateScope((nextComposer, force) -> restartRunHostsSelectTopAppBarBridge(modifierForRestart,
                    groupItems, searchModeForRestart, isTeamVault, searchClickForRestart, sortClickForRestart,
                    sortingType, searchQuery, onSearchQueryChange, onSearchClose, backClickForRestart,
                    breadcrumbsClickForRestart, showGroupBreadcrumbsSelector, onDismissGroupBreadcrumb, onUpdateList,
                    showSortTypeSelector, onSortingChanged, onDismissSortTypeSelector, changed, changed1, defaults,
                    nextComposer, force));
        }
    }
}
