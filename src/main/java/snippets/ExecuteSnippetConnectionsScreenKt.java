/*
 * Registers a navigation destination that decodes ExecuteSnippetConnectionsRoute from the back
 * stack entry and shows a Material3 screen hosting ExecuteSnippetConnectionsFragment, which
 * receives the hosts and snippet to run in a Bundle. The screen gets its view model from the
 * current ViewModelStoreOwner when none is passed, collects its cancelable-mode, title,
 * cancel-options and summary-status flows, and forwards NavigateBack events to onBack. The top bar
 * icon and, in cancelable mode, system back go through handleBack, which in that mode sets the
 * view model's show-cancel-options flag instead of leaving. That flag composes the bottom sheet,
 * whose options hide it and then send KeepSessionsActive or CloseSessions to the view model. Each
 * composable records per-argument change bits and re-enters itself through a restart scope with
 * the values it resolved.
 */
package snippets;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconButtonKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavHostController;

import app.di.RepositoryProvider;

import app.ui.components.ComposeButtonKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ExecuteSnippetConnectionsScreenViewModel;

import components.BottomSheetOptions;
import ui.compose.components.TabletPanelWrapperKt;

import effects.FlowEffects;

import bridges.AdaptiveNavigationSuiteBridges;

import fragments.ExecuteSnippetConnectionsFragment;

import kotlinx.coroutines.flow.SharedFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnScope;

/**
 * Holder of static members only, with no fields; all screen state lives in the view model, the
 * composer's slot table and the navigation back stack.
 */
public abstract class ExecuteSnippetConnectionsScreenKt {
    /**
     * Public passthrough to the private sheet. The screen content calls it with defaults 2, so the
     * sheet state is created by rememberModalBottomSheetState rather than passed in.
     */
    public static final void accessCancelOptionsBottomSheet(Function0 onDismissRequest, SheetState sheetState,
            Function0 onKeepSessionsActive, Function0 onCloseSessions, Composer composer, int changed, int defaults) {
        cancelOptionsBottomSheet(onDismissRequest, sheetState, onKeepSessionsActive, onCloseSessions, composer, changed,
                defaults);
    }

    /**
     * Used by the screen content to choose between the cancel button and the Done button.
     */
    public static final boolean accessReadBoolean(State state) {
        return readBoolean(state);
    }

    /**
     * Used by the title lambda; the title shown is whatever string the screen-title flow last
     * emitted.
     */
    public static final String accessReadString(State state) {
        return readString(state);
    }

    /**
     * Decides whether the cancel options sheet is composed at all; false removes it from
     * composition.
     */
    public static final boolean accessReadBooleanState(State state) {
        return readBooleanState(state);
    }

    /**
     * Used for the summary status line; an empty string hides the text and its spacer.
     */
    public static final String accessReadStringState(State state) {
        return readStringState(state);
    }

    /**
     * Adds a destination keyed by the ExecuteSnippetConnectionsRoute class. navController and
     * dismissDetailPane are captured by the remembered back callback, and navigationSuiteType
     * selects both the panel wrapper behaviour and the background highlight.
     */
    public static final void registerExecuteSnippetsConnectionsRoute(NavGraphBuilder navGraphBuilder,
            NavHostController navController, String navigationSuiteType, Function0 onDataChanged, Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerExecuteSnippetsConnectionsRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // Enter and pop-enter share ScreenTransitions' enter animation, and exit and pop-exit
        // share its exit animation, so forward and backward navigation animate alike.
        Function1 enter = transitionScope -> enterTransition((AnimatedContentTransitionScope) transitionScope);
        Function1 exit = transitionScope -> exitTransition((AnimatedContentTransitionScope) transitionScope);
        Function1 popEnter = transitionScope -> popEnterTransition((AnimatedContentTransitionScope) transitionScope);
        Function1 popExit = transitionScope -> popExitTransition((AnimatedContentTransitionScope) transitionScope);
        // Runs each time the destination is composed and takes its arguments from the back stack
        // entry, not from the graph builder.
        androidx.compose.runtime.internal.ComposableLambda routeContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-852786630, true, new Function4() {
            public final void content(androidx.compose.animation.AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer composer,
                    int changed) {
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-852786630, changed, -1,
                            "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerExecuteSnippetsConnectionsRoute.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:303)");
                }
                // toRoute decodes the typed route from the entry's stored arguments, giving host
                // ids, the snippet id, an optional script and the close-after-running flag.
                SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute route = (SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute) NavBackStackEntryKt.toRoute(
                        navBackStackEntry,
                        Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute.class));
                // The wrapper is given navigationSuiteType and calls the inner lambda back with a
                // String; the inner lambda ignores that String and reads the captured route
                // instead.
                TabletPanelWrapperKt.tabletPanelWrapper(navigationSuiteType, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-942503553, true, new Function3() {
                    // Pops back to the previous entry, or closes the detail pane when there is none.
                    private static final Unit navigateBack(NavHostController controller, Function0 dismiss) {
                        // previousBackStackEntry is null when this destination is the first one in
                        // the stack, so popping would leave nothing to show; the detail pane is
                        // dismissed instead.
                        if (controller.getPreviousBackStackEntry() != null) {
                            controller.popBackStack();
                        } else {
                            dismiss.invoke();
                        }
                        return Unit.INSTANCE;
                    }

                    public final void content(String it, Composer routeComposer, int routeChanged) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The body is skipped only when the flags show no forced pass and the
                        // composer reports skipping; the String argument is never compared here.
                        if ((routeChanged & 0x11) == 16 && routeComposer.getSkipping()) {
                            routeComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-942503553, routeChanged, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerExecuteSnippetsConnectionsRoute.<anonymous>.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:305)");
                        }
                        // Arguments come from the route decoded by the outer lambda, so they match
                        // the back stack entry being shown.
                        List<Long> hostsListIds = route.getHostsListIds();
                        long snippetId = route.getSnippetId();
                        String script = route.getScript();
                        // The background is highlighted only when the suite type equals the type
                        // NavigationSuiteType.NavigationRail. The same flag drives both the top bar and the
                        // content colours.
                        boolean highlightBackground = AdaptiveNavigationSuiteBridges.equals(navigationSuiteType, AdaptiveNavigationSuiteBridges.getNavigationRail());
                        boolean closeSessionAfterRunning = route.getCloseSessionAfterRunning();
                        // Mask 1 leaves the fill fraction at its default, so the screen fills all
                        // available width and height.
                        androidx.compose.ui.Modifier modifier = bridges.FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null);
                        // Remembers the back callback so its identity stays fixed across
                        // recompositions; it is rebuilt only when the navController instance or
                        // dismissDetailPane changes, which lets children taking onBack skip.
                        routeComposer.startReplaceGroup(-1633490746);
                        boolean callbacksChanged = routeComposer.changedInstance(navController)
                                | routeComposer.changed(dismissDetailPane);
                        Object value = routeComposer.rememberedValue();
                        if (callbacksChanged || value == Composer.Companion.getEmpty()) {
                            value = (Function0) () -> navigateBack(navController, dismissDetailPane);
                            routeComposer.updateRememberedValue(value);
                        }
                        Function0 onBack = (Function0) value;
                        routeComposer.endReplaceGroup();
                        // changed 6 marks the modifier slot as settled so it is not compared, and
                        // defaults 256 (bit 8) makes the screen resolve its view model from
                        // LocalViewModelStoreOwner, replacing the null passed here.
                        composeExecuteSnippetConnectionsScreen(modifier, hostsListIds, snippetId, script,
                                highlightBackground, closeSessionAfterRunning, onBack, navigationSuiteType, null,
                                routeComposer, 6, 256);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1, Object o2) {
                        // The first argument is the navigation suite type as its String
                        // description.
                        content((String) o, (Composer) o1, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                    }
                }, composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
                // Unpacks the boxed arguments; the fourth is the change bitmask boxed as a Number.
                content((androidx.compose.animation.AnimatedContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }
        });
        // No custom argument types and no deep links are registered for this destination.
        Map map = MapsKt.emptyMap();
        List list = CollectionsKt.emptyList();
        // Navigating with an ExecuteSnippetConnectionsRoute value reaches routeContent, animated
        // by the four transition functions above.
        androidx.navigation.compose.NavGraphBuilderKt.composable(navGraphBuilder,
                Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute.class), map,
                list, enter, exit, popEnter, popExit, null, (Function4) routeContent);
    }

    /**
     * The transition scope is only null-checked; the result is the shared enter animation from
     * ScreenTransitions.instance.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope animatedContentScope) {
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    /**
     * Same as the pop exit: the shared exit animation from ScreenTransitions.instance.
     */
    private static final ExitTransition exitTransition(AnimatedContentTransitionScope animatedContentScope) {
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    /**
     * Returns the same enter animation as forward navigation, so going back animates in like going
     * forward.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope animatedContentScope) {
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    /**
     * Returns the same exit animation as forward navigation.
     */
    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope animatedContentScope) {
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    /**
     * Shows a modal sheet with three options: keep sessions, close sessions and cancel. The first
     * two call onDismissRequest and then their own action; cancel only dismisses. Bits in defaults
     * pick defaults: 2 creates a remembered sheet state, 4 and 8 substitute no-op callbacks.
     */
    private static final void cancelOptionsBottomSheet(Function0 onDismissRequest, SheetState sheetState,
            Function0 onKeepSessionsActive, Function0 onCloseSessions, Composer composer, int changed, int defaults) {
        // dirty collects change bits in three-bit slots from bit 1: onDismissRequest at bits 1-3,
        // sheetState at 4-6, onKeepSessionsActive at 7-9, onCloseSessions at 10-12. Within a slot
        // the low bit means unchanged and the next means changed, e.g. 2 or 4 for the first slot.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1012605054);
        // A defaulted onDismissRequest is marked settled (6) without comparing it.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        }
        SheetState currentSheetState;
        // The sheet state is compared only when the caller left its slot undecided; when defaulted
        // it is marked unchanged (16) because the value will come from remember.
        if ((changed & 0x30) == 0) {
            int sheetStateFlags;
            if ((defaults & 2) == 0) {
                currentSheetState = sheetState;
                if (restartComposer.changed(sheetState)) {
                    sheetStateFlags = 32;
                } else {
                    sheetStateFlags = 16;
                }
            } else {
                currentSheetState = sheetState;
                sheetStateFlags = 16;
            }
            dirty |= sheetStateFlags;
        } else {
            currentSheetState = sheetState;
        }
        // A defaulted keep callback marks its slot settled (0x180) and is replaced by the
        // remembered no-op below.
        int keepDefault = defaults & 4;
        Function0 currentOnKeepSessionsActive;
        if (keepDefault != 0) {
            dirty |= 0x180;
            currentOnKeepSessionsActive = onKeepSessionsActive;
        } else if ((changed & 0x180) == 0) {
            currentOnKeepSessionsActive = onKeepSessionsActive;
            dirty |= restartComposer.changedInstance(onKeepSessionsActive) ? 256 : 128;
        } else {
            currentOnKeepSessionsActive = onKeepSessionsActive;
        }
        int closeDefault = defaults & 8;
        Function0 currentOnCloseSessions;
        if (closeDefault != 0) {
            dirty |= 0xc00;
            currentOnCloseSessions = onCloseSessions;
        } else if ((changed & 0xc00) == 0) {
            currentOnCloseSessions = onCloseSessions;
            dirty |= restartComposer.changedInstance(onCloseSessions) ? 2048 : 1024;
        } else {
            currentOnCloseSessions = onCloseSessions;
        }
        // 0x493 covers the force bit and the low bit of each of the four slots; equality with
        // 0x492 means no forced pass and every slot unchanged. Example: changed 0 with all four
        // arguments equal to last time yields 2 + 16 + 128 + 1024 = 1170, so a skipping composer
        // keeps the previous sheet.
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are resolved inside a defaults group so a forced re-entry can keep the
            // values resolved before.
            restartComposer.startDefaults();
            // Bit 0 is set when this function re-enters from its own restart scope; the defaults
            // resolved earlier are reused and, when the sheet state was defaulted, its change bits
            // are cleared so the slot counts as undecided.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                dirty = (defaults & 2) != 0 ? dirty & ~0x70 : dirty;
            } else {
                if ((defaults & 2) != 0) {
                    // The first argument true skips the partially expanded step, so the sheet
                    // opens fully; clearing 0x70 makes the slot undecided because the value came
                    // from remember rather than the caller.
                    currentSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, restartComposer, 6, 2);
                    dirty &= ~0x70;
                }
                if (keepDefault != 0) {
                    // The no-op callback is remembered once; the group has no inputs, so it is
                    // never rebuilt.
                    restartComposer.startReplaceGroup(1849434622);
                    Object value = restartComposer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = (Function0) () -> noOpKeepSessionsActive();
                        restartComposer.updateRememberedValue(value);
                    }
                    currentOnKeepSessionsActive = (Function0) value;
                    restartComposer.endReplaceGroup();
                }
                if (closeDefault != 0) {
                    restartComposer.startReplaceGroup(1849434622);
                    Object value = restartComposer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = (Function0) () -> noOpCloseSessions();
                        restartComposer.updateRememberedValue(value);
                    }
                    currentOnCloseSessions = (Function0) value;
                    restartComposer.endReplaceGroup();
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1012605054, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.CancelOptionsBottomSheet (ComposeExecuteSnippetConnectionsScreen.kt:251)");
            }
            // Copies captured by the sheet lambda; its remembered click handlers compare them to
            // rebuild when the callbacks change.
            Function0 keepAction = currentOnKeepSessionsActive;
            Function0 closeAction = currentOnCloseSessions;
            // Mask 8186 leaves every parameter but onDismissRequest, sheetState and the content at
            // ModalBottomSheet's defaults. The flags copy onDismissRequest's bits (dirty & 0xe)
            // and shift sheetState's bits left by 3 into the third parameter's slot; e.g. a
            // changed sheet state sets 32 in dirty, which becomes 256.
            bridges.Material3Bridges.ModalBottomSheet(onDismissRequest, null, currentSheetState, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(264698084, true, new Function3() {
                // Dismiss runs first, so the sheet's visibility flag is cleared before the keep
                // action is sent.
                private static final Unit dismissAndKeepSessions(Function0 dismiss, Function0 next) {
                    dismiss.invoke();
                    next.invoke();
                    return Unit.INSTANCE;
                }

                // Dismiss runs first, so the sheet's visibility flag is cleared before the close
                // action is sent.
                private static final Unit dismissAndCloseSessions(Function0 dismiss, Function0 next) {
                    dismiss.invoke();
                    next.invoke();
                    return Unit.INSTANCE;
                }

                // Cancel path: calls only onDismissRequest and sends neither the keep nor the
                // close action.
                private static final Unit dismiss(Function0 dismiss) {
                    dismiss.invoke();
                    return Unit.INSTANCE;
                }

                public final void content(ColumnScope sheetScope, Composer sheetComposer, int sheetChanged) {
                    Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                    if ((sheetChanged & 0x11) == 16 && sheetComposer.getSkipping()) {
                        sheetComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(264698084, sheetChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.CancelOptionsBottomSheet.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:256)");
                    }
                    androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
                    // 10 is both the gap between options and the bottom padding of the column.
                    float spacing = 10;
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
                    // Mask 7 leaves start, top and end at their defaults, so only the bottom gets
                    // 10; mask 3 keeps wrapContentHeight's default alignment and bound flag.
                    androidx.compose.ui.Modifier columnModifier = bridges.FoundationLayoutBridges.padding$default(
                            bridges.FoundationLayoutBridges.wrapContentHeight$default(androidx.compose.ui.Modifier.Companion, null, false, 3, null), 0.0F, 0.0F,
                            0.0F, spacing, 7, null);
                    // Column layout built in place: the measure policy stacks children from the
                    // top with 10 between them, aligned to the start.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, androidx.compose.ui.Alignment.Companion.getStart(), sheetComposer, 6);
                    // Key hash, composition locals and the materialized modifier are read before
                    // the node is created or reused, so they describe this position in the
                    // composition.
                    int keyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(sheetComposer, 0));
                    CompositionLocalMap localMap = sheetComposer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(sheetComposer, columnModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
                    Function0 factory = uiNode.getConstructor();
                    // Node creation needs an applier. Without one, ComposablesKt.invalidApplier() is called before
                    // anything else happens.
                    if (sheetComposer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    // startReusableNode pairs with the endNode at the end of the sheet content;
                    // every option composed between them becomes a child of this column.
                    sheetComposer.startReusableNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and only the properties set below are updated.
                    if (sheetComposer.getInserting()) {
                        sheetComposer.createNode(factory);
                    } else {
                        sheetComposer.useNode();
                    }
                    Composer updater = sheetComposer;
                    bridges.RuntimeBridges.set(updater, columnPolicy, uiNode.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
                    // The key hash is written to the node only when inserting or when it differs
                    // from the remembered value, avoiding a write on each recomposition.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                        updater.updateRememberedValue(keyHash);
                        updater.apply(keyHash, setKeyHash);
                    }
                    bridges.RuntimeBridges.set(updater, materialized, uiNode.getSetModifier());
                    androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    // Each option pairs a drawable and a string resource; the null second argument
                    // with mask 2 uses optionItem's default for that parameter.
                    androidx.compose.ui.graphics.painter.Painter keepIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_terminals_stack, sheetComposer, 6);
                    String keepText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.close_snippet_run_dialog_exit_and_keep_sessions_active,
                            sheetComposer, 6);
                    // Rebuilt when either onDismissRequest or the keep action changes, so the
                    // option always calls the caller's latest callbacks.
                    sheetComposer.startReplaceGroup(-1633490746);
                    boolean keepChanged = sheetComposer.changed(onDismissRequest) | sheetComposer.changed(keepAction);
                    Object keepValue = sheetComposer.rememberedValue();
                    if (keepChanged || keepValue == Composer.Companion.getEmpty()) {
                        keepValue = (Function0) () -> dismissAndKeepSessions(onDismissRequest, keepAction);
                        sheetComposer.updateRememberedValue(keepValue);
                    }
                    Function0 onKeepClick = (Function0) keepValue;
                    sheetComposer.endReplaceGroup();
                    BottomSheetOptions.optionItem(keepIcon, null, keepText, onKeepClick, sheetComposer, 0, 2);
                    androidx.compose.ui.graphics.painter.Painter closeIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_disconnect, sheetComposer, 6);
                    String closeText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.close_snippet_run_dialog_close_sessions, sheetComposer, 6);
                    sheetComposer.startReplaceGroup(-1633490746);
                    boolean closeChanged = sheetComposer.changed(onDismissRequest) | sheetComposer.changed(closeAction);
                    Object closeValue = sheetComposer.rememberedValue();
                    if (closeChanged || closeValue == Composer.Companion.getEmpty()) {
                        closeValue = (Function0) () -> dismissAndCloseSessions(onDismissRequest, closeAction);
                        sheetComposer.updateRememberedValue(closeValue);
                    }
                    Function0 onCloseClick = (Function0) closeValue;
                    sheetComposer.endReplaceGroup();
                    BottomSheetOptions.optionItem(closeIcon, null, closeText, onCloseClick, sheetComposer, 0, 2);
                    androidx.compose.ui.graphics.painter.Painter cancelIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_cancel, sheetComposer, 6);
                    String cancelText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.close_snippet_run_dialog_cancel, sheetComposer, 6);
                    // The cancel handler depends only on onDismissRequest, so it is rebuilt only
                    // when that callback changes.
                    sheetComposer.startReplaceGroup(5004770);
                    boolean dismissChanged = sheetComposer.changed(onDismissRequest);
                    Object dismissValue = sheetComposer.rememberedValue();
                    if (dismissChanged || dismissValue == Composer.Companion.getEmpty()) {
                        dismissValue = (Function0) () -> dismiss(onDismissRequest);
                        sheetComposer.updateRememberedValue(dismissValue);
                    }
                    Function0 onCancelClick = (Function0) dismissValue;
                    sheetComposer.endReplaceGroup();
                    BottomSheetOptions.optionItem(cancelIcon, null, cancelText, onCancelClick, sheetComposer, 0, 2);
                    // Closes the column node opened by startReusableNode; all three options are
                    // its children.
                    sheetComposer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((ColumnScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, dirty & 0xe | dirty << 3 & 0x380, 3072, 8186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing here can be invalidated. Otherwise the scope
        // re-runs this function with the resolved values, so a defaulted sheet state and no-op
        // callbacks are passed back in rather than recreated.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            SheetState finalSheetState = currentSheetState;
            Function0 finalOnKeepSessionsActive = currentOnKeepSessionsActive;
            Function0 finalOnCloseSessions = currentOnCloseSessions;
            scope.updateScope((nextComposer, updatedFlags) -> recomposeCancelOptionsBottomSheet(onDismissRequest,
                    finalSheetState, finalOnKeepSessionsActive, finalOnCloseSessions, changed, defaults,
                    nextComposer, updatedFlags));
        }
    }

    /**
     * Default for onKeepSessionsActive when defaults bit 4 is set; returns without effect.
     */
    private static final Unit noOpKeepSessionsActive() {
        return Unit.INSTANCE;
    }

    /**
     * Default for onCloseSessions when defaults bit 8 is set; returns without effect.
     */
    private static final Unit noOpCloseSessions() {
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point of the restart scope: the caller's original flags are passed with bit 0 set,
     * which forces the body to run and lets the defaults group be skipped with the earlier values.
     */
    private static final Unit recomposeCancelOptionsBottomSheet(Function0 onDismissRequest, SheetState sheetState,
            Function0 onKeepSessionsActive, Function0 onCloseSessions, int changed, int defaults, Composer composer,
            int updatedFlags) {
        cancelOptionsBottomSheet(onDismissRequest, sheetState, onKeepSessionsActive, onCloseSessions, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds the snippet execution screen: a Scaffold whose top bar shows the view model's title
     * and a back icon, and whose content hosts the fragment, a status line and either a cancel or
     * a Done button. Defaults bits: 1 gives Modifier, 0x40 gives a no-op onBack, 0x100 resolves
     * the view model from LocalViewModelStoreOwner.
     */
    public static final void composeExecuteSnippetConnectionsScreen(androidx.compose.ui.Modifier modifier, List hostListIds,
            long snippetId, String script, boolean highlightBackground, boolean closeSessionAfterRunning,
            Function0 onBack, String navigationSuiteType, ExecuteSnippetConnectionsScreenViewModel viewModel,
            Composer composer, int changed, int defaults) {
        // Three-bit slots from bit 1, in parameter order: modifier, hostListIds, snippetId,
        // script, highlightBackground, closeSessionAfterRunning, onBack, navigationSuiteType,
        // viewModel. For example onBack is tested with 0x180000 (bits 19-20) and the view model
        // with 0x6000000 (bits 25-26).
        int dirty = changed;
        Intrinsics.checkNotNullParameter(hostListIds, "hostListIds");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Composer restartComposer = composer.startRestartGroup(-1651112738);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(hostListIds) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(snippetId) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(script) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(highlightBackground) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changed(closeSessionAfterRunning) ? 131072 : 65536;
        }
        int onBackDefault = defaults & 0x40;
        Function0 currentOnBack;
        if (onBackDefault != 0) {
            dirty |= 0x180000;
            currentOnBack = onBack;
        } else if ((changed & 0x180000) == 0) {
            currentOnBack = onBack;
            dirty |= restartComposer.changedInstance(onBack) ? 1048576 : 524288;
        } else {
            currentOnBack = onBack;
        }
        ExecuteSnippetConnectionsScreenViewModel currentViewModel;
        // The view model is compared only when the caller left its slot undecided; a defaulted one
        // is marked unchanged (33554432) because it will come from the store owner.
        if ((0x6000000 & changed) == 0) {
            int viewModelFlags;
            if ((defaults & 0x100) == 0) {
                currentViewModel = viewModel;
                if (restartComposer.changedInstance(viewModel)) {
                    viewModelFlags = 67108864;
                } else {
                    viewModelFlags = 33554432;
                }
            } else {
                currentViewModel = viewModel;
                viewModelFlags = 33554432;
            }
            dirty |= viewModelFlags;
        } else {
            currentViewModel = viewModel;
        }
        // 0x2092493 tests the force bit and the low bit of each compared slot; 34153618
        // (0x2092492) means no forced pass and every compared slot unchanged, so a skipping
        // composer keeps the previous screen.
        if ((dirty & 0x2092493) == 34153618 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                // On a forced pass with valid defaults the view model resolved before is kept, and
                // mask 0xf1ffffff clears its slot so it counts as undecided.
                dirty = (defaults & 0x100) != 0 ? dirty & 0xf1ffffff : dirty;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.Modifier.Companion;
                }
                if (onBackDefault != 0) {
                    restartComposer.startReplaceGroup(1849434622);
                    Object value = restartComposer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = (Function0) () -> noOpBack();
                        restartComposer.updateRememberedValue(value);
                    }
                    currentOnBack = (Function0) value;
                    restartComposer.endReplaceGroup();
                }
                if ((defaults & 0x100) != 0) {
                    // Throws when composed where nothing above provides LocalViewModelStoreOwner.
                    ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Creation extras come from the owner's default factory when it has one,
                    // otherwise empty; viewModel() then returns the instance held in that owner's
                    // store, so the same view model survives recompositions.
                    androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    currentViewModel = (ExecuteSnippetConnectionsScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(ExecuteSnippetConnectionsScreenViewModel.class), owner,
                            null, null, extras, restartComposer, 0, 0);
                    dirty &= 0xf1ffffff;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1651112738, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeExecuteSnippetConnectionsScreen (ComposeExecuteSnippetConnectionsScreen.kt:70)");
            }
            // bind runs on every pass that is not skipped, before any of the view model's flows
            // are collected.
            ExecuteSnippetConnectionsScreenViewModel.Companion.bind(currentViewModel);
            // Each flow is collected only while the lifecycle is at least STARTED, since mask 7
            // keeps the owner, minimum state and context defaults; the returned State recomposes
            // whoever reads it.
            State cancelableModeState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(currentViewModel.isCancelableMode(), (androidx.lifecycle.LifecycleOwner) null, null, null,
                    restartComposer, 0, 7);
            State screenTitleState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(currentViewModel.getScreenTitle(), (androidx.lifecycle.LifecycleOwner) null, null, null, restartComposer, 0,
                    7);
            State showCancelOptionsState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(currentViewModel.getShowCancelOptions(), (androidx.lifecycle.LifecycleOwner) null, null, null,
                    restartComposer, 0, 7);
            State summaryStatusState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(currentViewModel.getSummaryStatus(), (androidx.lifecycle.LifecycleOwner) null, null, null,
                    restartComposer, 0, 7);
            // Fragment actions are one-off events from a SharedFlow, so they are handled through
            // an event collector rather than kept as state.
            SharedFlow fragmentActions = currentViewModel.getFragmentActions();
            restartComposer.startReplaceGroup(5004770);
            // onBackFlags equals 1048576 (bit 20) only when onBack was compared and found changed;
            // a defaulted or unchanged onBack keeps the remembered handler. Example: a new
            // callback instance sets 0x100000 and rebuilds it.
            int onBackFlags = dirty & 0x380000;
            boolean onBackChanged = onBackFlags == 1048576;
            Object actionHandler = restartComposer.rememberedValue();
            if (onBackChanged || actionHandler == Composer.Companion.getEmpty()) {
                Function0 onBackForActions = currentOnBack;
                actionHandler = (Function1) action -> handleComposeAction(onBackForActions,
                        (ExecuteSnippetConnectionsScreenViewModel.FragmentAction) action);
                restartComposer.updateRememberedValue(actionHandler);
            }
            Function1 onFragmentAction = (Function1) actionHandler;
            restartComposer.endReplaceGroup();
            androidx.compose.ui.Modifier screenModifier = currentModifier;
            FlowEffects.CollectEvents(fragmentActions, null, onFragmentAction, restartComposer, 0, 1);
            restartComposer.startReplaceGroup(-1746271574);
            // The back handler captures the cancelable-mode State rather than its value, so it
            // reads the current mode when invoked; it is rebuilt when the State object, the view
            // model instance or onBack changes.
            boolean backChanged = restartComposer.changed(cancelableModeState)
                    | restartComposer.changedInstance(currentViewModel) | onBackFlags == 1048576;
            Object backValue = restartComposer.rememberedValue();
            if (backChanged || backValue == Composer.Companion.getEmpty()) {
                ExecuteSnippetConnectionsScreenViewModel viewModelForBack = currentViewModel;
                Function0 onBackForBack = currentOnBack;
                backValue = (Function0) () -> handleBack(viewModelForBack, onBackForBack, cancelableModeState);
                restartComposer.updateRememberedValue(backValue);
            }
            Function0 backAction = (Function0) backValue;
            restartComposer.endReplaceGroup();
            // Read here so the system back handler is enabled only in cancelable mode; outside it
            // this screen does not intercept system back.
            boolean cancelable = readBoolean(cancelableModeState);
            restartComposer.startReplaceGroup(5004770);
            boolean backActionChanged = restartComposer.changed(backAction);
            Object systemBackValue = restartComposer.rememberedValue();
            if (backActionChanged || systemBackValue == Composer.Companion.getEmpty()) {
                systemBackValue = (Function0) () -> invokeBackAction(backAction);
                restartComposer.updateRememberedValue(systemBackValue);
            }
            Function0 onSystemBack = (Function0) systemBackValue;
            restartComposer.endReplaceGroup();
            // When enabled, system back calls handleBack through backAction, which in cancelable
            // mode shows the cancel options instead of leaving.
            androidx.activity.compose.BackHandlerKt.BackHandler(cancelable, onSystemBack, restartComposer, 0, 0);
            // Reads highlightBackground and the title State captured from the enclosing call;
            // backAction is shared with the system back handler.
            androidx.compose.runtime.internal.ComposableLambda topBar = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1530875802, true, new Function2() {
                public final void content(Composer barComposer, int barChanged) {
                    if ((barChanged & 3) == 2 && barComposer.getSkipping()) {
                        barComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1530875802, barChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeExecuteSnippetConnectionsScreen.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:101)");
                    }
                    TopAppBarDefaults barDefaults = TopAppBarDefaults.INSTANCE;
                    long background;
                    // Same highlight rule as the content area: accent background when highlighted,
                    // plain background otherwise; separate groups keep each branch's slots apart.
                    if (highlightBackground) {
                        barComposer.startReplaceGroup(-1936559960);
                        background = AppTheme.INSTANCE.getColors(barComposer, 6).getAccentBackground();
                        barComposer.endReplaceGroup();
                    } else {
                        barComposer.startReplaceGroup(-1936458776);
                        background = AppTheme.INSTANCE.getColors(barComposer, 6).getBackground();
                        barComposer.endReplaceGroup();
                    }
                    // Only the container colour is set; mask 62 keeps the other five colours at
                    // their defaults.
                    TopAppBarColors barColors = bridges.Material3Bridges.topAppBarColors(background, 0L, 0L, 0L, 0L, 0L, barComposer, 0, 62);
                    bridges.Material3Bridges.TopAppBar((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1162825122, true, new Function2() {
                        public final void content(Composer titleComposer, int titleChanged) {
                            if ((titleChanged & 3) == 2 && titleComposer.getSkipping()) {
                                titleComposer.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1162825122, titleChanged, -1,
                                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeExecuteSnippetConnectionsScreen.<anonymous>.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:110)");
                            }
                            // The title State is read inside this lambda, so a new title
                            // recomposes only the title, not the whole screen.
                            bridges.Material3Bridges.Text(accessReadString(screenTitleState), null, 0L, null, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null,
                                    AppTheme.INSTANCE.getTypography(titleComposer, 6).getTitle(), titleComposer, 0, 0,
                                    131070);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1) {
                            content((Composer) o, ((Number) o1).intValue());
                            return Unit.INSTANCE;
                        }
                    }, barComposer, 54), null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2102970336, true, new Function2() {
                        private static final Unit invokeOnClick(Function0 action) {
                            action.invoke();
                            return Unit.INSTANCE;
                        }

                        public final void content(Composer iconComposer, int iconChanged) {
                            if ((iconChanged & 3) == 2 && iconComposer.getSkipping()) {
                                iconComposer.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(2102970336, iconChanged, -1,
                                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeExecuteSnippetConnectionsScreen.<anonymous>.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:116)");
                            }
                            // The icon runs the same backAction as system back but is active in
                            // both modes, so in normal mode it calls onBack and leaves the screen.
                            iconComposer.startReplaceGroup(5004770);
                            boolean actionChanged = iconComposer.changed(backAction);
                            Object clickValue = iconComposer.rememberedValue();
                            if (actionChanged || clickValue == Composer.Companion.getEmpty()) {
                                clickValue = (Function0) () -> invokeOnClick(backAction);
                                iconComposer.updateRememberedValue(clickValue);
                            }
                            Function0 onClick = (Function0) clickValue;
                            iconComposer.endReplaceGroup();
                            IconButtonKt.IconButton(onClick, null, false, null, null, null,
                                    ExecuteSnippetComposables.INSTANCE.getExecuteBackIcon(), iconComposer,
                                    1572864, 62);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1) {
                            content((Composer) o, ((Number) o1).intValue());
                            return Unit.INSTANCE;
                        }
                    }, barComposer, 54), null, 0.0F, null, barColors, null, barComposer, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // Captured so the content lambda uses the same onBack and view model that the back
            // handlers were built from.
            Function0 onBackForContent = currentOnBack;
            ExecuteSnippetConnectionsScreenViewModel viewModelForContent = currentViewModel;
            androidx.compose.runtime.internal.ComposableLambda screenContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(911561071, true, new Function3() {
                // Hiding only clears the view model flag; the sheet leaves composition once
                // showCancelOptions turns false.
                private static final Unit hideCancelOptions(ExecuteSnippetConnectionsScreenViewModel model) {
                    model.updateShowCancelOptions(false);
                    return Unit.INSTANCE;
                }

                private static final Unit keepSessionsActive(ExecuteSnippetConnectionsScreenViewModel model) {
                    // Sends a one-off action to the view model; the sheet calls this after hiding
                    // itself.
                    model.sendComposeAction(ExecuteSnippetConnectionsScreenViewModel.ComposeAction.KeepSessionsActive.INSTANCE);
                    return Unit.INSTANCE;
                }

                private static final Unit closeSessions(ExecuteSnippetConnectionsScreenViewModel model) {
                    model.sendComposeAction(ExecuteSnippetConnectionsScreenViewModel.ComposeAction.CloseSessions.INSTANCE);
                    return Unit.INSTANCE;
                }

                private static final Unit showCancelOptions(ExecuteSnippetConnectionsScreenViewModel model) {
                    model.updateShowCancelOptions(true);
                    return Unit.INSTANCE;
                }

                private static final Unit invokeAction(Function0 action) {
                    action.invoke();
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                // Composes a column filling the Scaffold body: the fragment takes the spare height
                // and a panel below it holds the status text and one button. The cancel sheet,
                // when shown, is composed after the column is closed.
                public final void content(PaddingValues innerPaddings, Composer contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // innerPaddings is compared only when the Scaffold left its slot undecided; 4
                    // marks it changed, 2 unchanged.
                    if ((contentChanged & 6) == 0) {
                        contentChanged |= contentComposer.changed(innerPaddings) ? 4 : 2;
                    }
                    // Skipped only when nothing forces a pass, the padding is unchanged and the
                    // composer reports skipping.
                    if ((contentChanged & 0x13) == 18 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(911561071, contentChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeExecuteSnippetConnectionsScreen.<anonymous> (ComposeExecuteSnippetConnectionsScreen.kt:126)");
                    }
                    // A fresh Bundle is built each time this lambda runs; the keys running_hosts,
                    // snippet_item and add_extension are what the fragment receives as arguments.
                    Bundle bundle = new Bundle();
                    Iterable hostIds = hostListIds;
                    long itemId = snippetId;
                    boolean addExtension = closeSessionAfterRunning;
                    String scriptOverride = script;
                    // collectionSizeOrDefault sizes the list from the collection's size, or 10
                    // when the iterable is not a Collection.
                    ArrayList<Integer> runningHosts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hostIds, 10));
                    // Ids arrive as Long and are cast to int because the bundle stores an Integer
                    // list; for example 42L is stored as 42.
                    for (Number hostId : (Iterable<Number>) hostIds) {
                        runningHosts.add((int) hostId.longValue());
                    }
                    bundle.putIntegerArrayList("running_hosts", runningHosts);
                    // The snippet is read through the snippet adapter by local id each time this
                    // lambda runs and wrapped in a new SnippetItem.
                    SnippetItem snippetItem = new SnippetItem(
                            RepositoryProvider.getInstance().getSnippetDBAdapter().getItemByLocalId(itemId));
                    // A non-null script from the route replaces the stored script; null keeps the
                    // snippet's own script.
                    if (scriptOverride != null) {
                        snippetItem.setScript(scriptOverride);
                    }
                    // Marks the item for execution before it is put into the bundle.
                    snippetItem.setExecute(true);
                    Unit unit = Unit.INSTANCE;
                    bundle.putParcelable("snippet_item", snippetItem);
                    // add_extension carries the route's closeSessionAfterRunning flag.
                    bundle.putBoolean("add_extension", addExtension);
                    // The Scaffold's inner padding is applied before the background, so the
                    // coloured area stays between the bars.
                    androidx.compose.ui.Modifier paddedModifier = PaddingKt.padding(screenModifier, innerPaddings);
                    long background;
                    if (highlightBackground) {
                        contentComposer.startReplaceGroup(-761477453);
                        background = AppTheme.INSTANCE.getColors(contentComposer, 6).getAccentBackground();
                        contentComposer.endReplaceGroup();
                    } else {
                        contentComposer.startReplaceGroup(-761376269);
                        background = AppTheme.INSTANCE.getColors(contentComposer, 6).getBackground();
                        contentComposer.endReplaceGroup();
                    }
                    androidx.compose.ui.Modifier contentModifier = bridges.FoundationBridges.background$default(paddedModifier, background, null, 2,
                            null);
                    androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
                    androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = arrangement.getTop();
                    androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
                    // Outer column stacks its children from the top, aligned to the start.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(topArrangement, alignment.getStart(), contentComposer, 0);
                    int keyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(contentComposer, 0));
                    CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(contentComposer, contentModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
                    Function0 factory = uiNode.getConstructor();
                    if (contentComposer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(factory);
                    } else {
                        contentComposer.useNode();
                    }
                    Composer updater = contentComposer;
                    bridges.RuntimeBridges.set(updater, columnPolicy, uiNode.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                        updater.updateRememberedValue(keyHash);
                        updater.apply(keyHash, setKeyHash);
                    }
                    bridges.RuntimeBridges.set(updater, materialized, uiNode.getSetModifier());
                    ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // Weight 1 gives the fragment the height left after the bottom panel; fill
                    // false lets it measure shorter than that share.
                    androidx.compose.ui.Modifier fragmentModifier = columnScope.weight(modifierCompanion, 1.0F, false);
                    // rememberFragmentState keeps the fragment's state holder across
                    // recompositions of this group.
                    contentComposer.startReplaceableGroup(1765406104);
                    // The bundle becomes the fragment's arguments; NoOpFragmentConsumer leaves the
                    // fragment as created.
                    androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(ExecuteSnippetConnectionsFragment.class, fragmentModifier, androidx.fragment.compose.FragmentStateKt.rememberFragmentState(contentComposer, 0),
                            bundle, NoOpFragmentConsumer.INSTANCE, contentComposer, 0, 0);
                    contentComposer.endReplaceableGroup();
                    AppTheme theme = AppTheme.INSTANCE;
                    // The bottom panel spans the full width on the panel background and wraps its
                    // height; its children are centred both ways.
                    androidx.compose.ui.Modifier bottomModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(
                            bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.background$default(
                                    modifierCompanion, theme.getColors(contentComposer, 6).getPanelBackground(), null,
                                    2, null), 0.0F, 1, null),
                            null, false, 3, null);
                    androidx.compose.ui.layout.MeasurePolicy bottomPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getCenter(), alignment.getCenterHorizontally(), contentComposer, 54);
                    int bottomKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(contentComposer, 0));
                    CompositionLocalMap bottomLocalMap = contentComposer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier bottomMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(contentComposer, bottomModifier);
                    Function0 bottomFactory = uiNode.getConstructor();
                    if (contentComposer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(bottomFactory);
                    } else {
                        contentComposer.useNode();
                    }
                    Composer bottomUpdater = contentComposer;
                    bridges.RuntimeBridges.set(bottomUpdater, bottomPolicy, uiNode.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(bottomUpdater, bottomLocalMap, uiNode.getSetResolvedCompositionLocals());
                    Function2 setBottomKeyHash = uiNode.getSetCompositeKeyHash();
                    if (bottomUpdater.getInserting()
                            || !Intrinsics.areEqual(bottomUpdater.rememberedValue(), bottomKeyHash)) {
                        bottomUpdater.updateRememberedValue(bottomKeyHash);
                        bottomUpdater.apply(bottomKeyHash, setBottomKeyHash);
                    }
                    bridges.RuntimeBridges.set(bottomUpdater, bottomMaterialized, uiNode.getSetModifier());
                    contentComposer.startReplaceGroup(1955918216);
                    // The status line and the spacer above it appear only for a non-empty summary;
                    // the spacer below always appears. Example: an empty summary leaves one
                    // 10-high spacer above the button.
                    if (accessReadStringState(summaryStatusState).length() > 0) {
                        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 10),
                                contentComposer, 6);
                        float horizontalPadding = 20;
                        androidx.compose.ui.Modifier statusModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationLayoutBridges.padding$default(modifierCompanion,
                                horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10, null), 0.0F,
                                1, null);
                        bridges.Material3Bridges.Text(accessReadStringState(summaryStatusState), statusModifier, 0L, null, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                theme.getTypography(contentComposer, 6).getBody(), contentComposer, 48, 0, 131068);
                    }
                    contentComposer.endReplaceGroup();
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 10),
                            contentComposer, 6);
                    // In cancelable mode the accent button opens the cancel options; otherwise a
                    // light grey Done button calls onBack and leaves the screen.
                    if (accessReadBoolean(cancelableModeState)) {
                        contentComposer.startReplaceGroup(504455847);
                        contentComposer.startReplaceGroup(5004770);
                        ExecuteSnippetConnectionsScreenViewModel cancelViewModel = viewModelForContent;
                        boolean viewModelChanged = contentComposer.changedInstance(cancelViewModel);
                        Object showValue = contentComposer.rememberedValue();
                        if (viewModelChanged || showValue == Composer.Companion.getEmpty()) {
                            showValue = (Function0) () -> showCancelOptions(cancelViewModel);
                            contentComposer.updateRememberedValue(showValue);
                        }
                        Function0 onCancelClick = (Function0) showValue;
                        contentComposer.endReplaceGroup();
                        androidx.compose.ui.Modifier buttonModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1,
                                null);
                        float buttonPadding = 20;
                        // Mask 2 leaves the top padding at its default; the sides get 20 and the
                        // bottom 15.
                        ComposeButtonKt.accentButton(onCancelClick, bridges.FoundationLayoutBridges.padding$default(buttonModifier, buttonPadding, 0.0F,
                                buttonPadding, 15, 2, null), false,
                                ExecuteSnippetComposables.INSTANCE.getCancelButton(),
                                contentComposer, 3120, 4);
                        contentComposer.endReplaceGroup();
                    } else {
                        contentComposer.startReplaceGroup(505191074);
                        contentComposer.startReplaceGroup(5004770);
                        Function0 closeAction = onBackForContent;
                        boolean closeChanged = contentComposer.changed(closeAction);
                        Object closeValue = contentComposer.rememberedValue();
                        if (closeChanged || closeValue == Composer.Companion.getEmpty()) {
                            closeValue = (Function0) () -> invokeAction(closeAction);
                            contentComposer.updateRememberedValue(closeValue);
                        }
                        Function0 onCloseClick = (Function0) closeValue;
                        contentComposer.endReplaceGroup();
                        androidx.compose.ui.Modifier buttonModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1,
                                null);
                        float buttonPadding = 20;
                        ComposeButtonKt.lightGrayButton(onCloseClick, bridges.FoundationLayoutBridges.padding$default(buttonModifier, buttonPadding, 0.0F,
                                buttonPadding, 15, 2, null), false,
                                ExecuteSnippetComposables.INSTANCE.getDoneButton(),
                                contentComposer, 3120, 4);
                        contentComposer.endReplaceGroup();
                    }
                    // The first endNode closes the bottom panel and the second the outer column,
                    // so the sheet below sits outside both.
                    contentComposer.endNode();
                    contentComposer.endNode();
                    // Each sheet callback is remembered per view model instance, which owns the
                    // visibility flag and receives the chosen action.
                    if (accessReadBooleanState(showCancelOptionsState)) {
                        contentComposer.startReplaceGroup(5004770);
                        boolean hideChanged = contentComposer.changedInstance(viewModelForContent);
                        ExecuteSnippetConnectionsScreenViewModel hideViewModel = viewModelForContent;
                        Object hideValue = contentComposer.rememberedValue();
                        if (hideChanged || hideValue == Composer.Companion.getEmpty()) {
                            hideValue = (Function0) () -> hideCancelOptions(hideViewModel);
                            contentComposer.updateRememberedValue(hideValue);
                        }
                        Function0 onDismiss = (Function0) hideValue;
                        contentComposer.endReplaceGroup();
                        contentComposer.startReplaceGroup(5004770);
                        boolean keepChanged = contentComposer.changedInstance(viewModelForContent);
                        ExecuteSnippetConnectionsScreenViewModel keepViewModel = viewModelForContent;
                        Object keepValue = contentComposer.rememberedValue();
                        if (keepChanged || keepValue == Composer.Companion.getEmpty()) {
                            keepValue = (Function0) () -> keepSessionsActive(keepViewModel);
                            contentComposer.updateRememberedValue(keepValue);
                        }
                        Function0 onKeepSessionsActive = (Function0) keepValue;
                        contentComposer.endReplaceGroup();
                        contentComposer.startReplaceGroup(5004770);
                        boolean closeChanged = contentComposer.changedInstance(viewModelForContent);
                        ExecuteSnippetConnectionsScreenViewModel closeViewModel = viewModelForContent;
                        Object closeValue = contentComposer.rememberedValue();
                        if (closeChanged || closeValue == Composer.Companion.getEmpty()) {
                            closeValue = (Function0) () -> closeSessions(closeViewModel);
                            contentComposer.updateRememberedValue(closeValue);
                        }
                        Function0 onCloseSessions = (Function0) closeValue;
                        contentComposer.endReplaceGroup();
                        // Defaults 2 lets the sheet build its own remembered state that skips
                        // partial expansion; changed 0 leaves each argument to be compared.
                        accessCancelOptionsBottomSheet(onDismiss, null, onKeepSessionsActive, onCloseSessions,
                                contentComposer, 0, 2);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, restartComposer, 54);
            currentModifier = screenModifier;
            // The Scaffold gets the modifier's change bits (dirty & 0xe); mask 508 leaves the
            // optional slots between the top bar and the content at their defaults.
            bridges.Material3Bridges.Scaffold(currentModifier, (Function2) topBar, null, null, null, 0, 0L, 0L, null, (Function3) screenContent, restartComposer,
                    dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            currentOnBack = onBackForContent;
        }
        // The restart scope re-runs the screen with the resolved modifier, onBack and view model,
        // so defaults are not resolved again on a forced pass.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            androidx.compose.ui.Modifier finalModifier = currentModifier;
            Function0 finalOnBack = currentOnBack;
            ExecuteSnippetConnectionsScreenViewModel finalViewModel = currentViewModel;
            scope.updateScope((nextComposer, updatedFlags) -> recomposeExecuteSnippetConnectionsScreen(finalModifier,
                    hostListIds, snippetId, script, highlightBackground, closeSessionAfterRunning, finalOnBack,
                    navigationSuiteType, finalViewModel, changed, defaults, nextComposer,
                    updatedFlags));
        }
    }

    /**
     * Default onBack when defaults bit 0x40 is set; back then does nothing in normal mode.
     */
    private static final Unit noOpBack() {
        return Unit.INSTANCE;
    }

    /**
     * Invoked from a remembered lambda so BackHandler keeps a stable callback while backAction is
     * unchanged.
     */
    private static final Unit invokeBackAction(Function0 backAction) {
        backAction.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point of the restart scope: passes the original flags with bit 0 set so the body
     * runs and the defaults group keeps earlier values.
     */
    private static final Unit recomposeExecuteSnippetConnectionsScreen(androidx.compose.ui.Modifier modifier, List hostListIds,
            long snippetId, String script, boolean highlightBackground, boolean closeSessionAfterRunning,
            Function0 onBack, String navigationSuiteType, ExecuteSnippetConnectionsScreenViewModel viewModel,
            int changed, int defaults, Composer composer, int updatedFlags) {
        composeExecuteSnippetConnectionsScreen(modifier, hostListIds, snippetId, script, highlightBackground,
                closeSessionAfterRunning, onBack, navigationSuiteType, viewModel, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the State value; a null value would throw NullPointerException.
     */
    private static final boolean readBoolean(State state) {
        return (Boolean) state.getValue();
    }

    private static final String readString(State state) {
        return (String) state.getValue();
    }

    private static final boolean readBooleanState(State state) {
        return (Boolean) state.getValue();
    }

    private static final String readStringState(State state) {
        return (String) state.getValue();
    }

    /**
     * Only NavigateBack is handled; any other FragmentAction throws NoWhenBranchMatchedException,
     * so a new action type needs a branch here.
     */
    private static final Unit handleComposeAction(Function0 onBack,
            ExecuteSnippetConnectionsScreenViewModel.FragmentAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!Intrinsics.areEqual(it, ExecuteSnippetConnectionsScreenViewModel.FragmentAction.NavigateBack.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        onBack.invoke();
        return Unit.INSTANCE;
    }

    // In cancelable mode back shows the cancel options instead of leaving the screen.
    private static final Unit handleBack(ExecuteSnippetConnectionsScreenViewModel viewModel, Function0 onBack,
            State cancelableModeState) {
        // Reads the State when called, so a mode change after the lambda was remembered is still
        // honoured.
        if (readBoolean(cancelableModeState)) {
            viewModel.updateShowCancelOptions(true);
        } else {
            onBack.invoke();
        }
        return Unit.INSTANCE;
    }
}
