/*
 * Registers the snippet variable setup destination in a navigation graph and composes its screen.
 * The registered body decodes the route from the back-stack entry and renders SetupRouteContent
 * inside the tablet panel wrapper. ComposeSnippetVariableSetupScreen resolves its view model and
 * routes screen actions from the view model's fragment actions flow. It lays out a scaffold whose
 * top bar joins SetupBackNavigationIcon and SetupTopAppBarContent and whose body hosts the
 * SnippetVariableSetup fragment. When Compose restarts the screen, renderComposeScreen calls it
 * again with the values captured at the end of the previous run.
 */
package snippets;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.ScaffoldKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import ui.compose.components.TabletPanelWrapperKt;

import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetup;
import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetupArgs;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.helpers.ComposeExtensionsKt;

import app.di.RepositoryProvider;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import java.util.Map;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class SnippetVariableSetupScreenKt {

    /**
     * Enter and pop-enter both return the shared enter transition, and exit and pop-exit the
     * shared exit transition, so forward and back navigation animate the same way.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    /**
     * Every argument is checked for null before registration. The destination is keyed by the
     * SetupSnippetVariablesRoute class with that route's type map, has an empty deep-link list and
     * uses the four transition functions above.
     */
    public static final void registerSetupSnippetsVariablesRoute(
            NavGraphBuilder navGraphBuilder,
            NavController navController,
            String navigationSuiteType,
            Function0 onDataChanged,
            Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerSetupSnippetsVariablesRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        Map typeMap = SnippetsNavGraphRoute.SetupSnippetVariablesRoute.Companion.getTypeMap();
        Function1 function1 = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 function12 = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 function13 = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 function14 = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        // Built once per registration; the navigation host calls it with the animation scope, the
        // back-stack entry, the composer and its change flags.
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(1031406929, true, new Function4() {
            public final void render(AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1031406929, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSetupSnippetsVariablesRoute.<anonymous> (ComposeSnippetVariableSetupScreen.kt:167)");
                }
                // The route is decoded from the entry on each composition. A new SetupRouteContent
                // holding it is handed to rememberComposableLambda under a fixed key, and the
                // wrapper receives the result as its content.
                TabletPanelWrapperKt.tabletPanelWrapper(
                        navigationSuiteType,
                        ComposableLambdaKt.rememberComposableLambda(-1855861652, true,
                                new SetupRouteContent((SnippetsNavGraphRoute.SetupSnippetVariablesRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.SetupSnippetVariablesRoute.class)), navigationSuiteType, navController, dismissDetailPane),
                                composer, 54),
                        composer,
                        48);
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
        NavGraphBuilderKt.composable(
                navGraphBuilder,
                Reflection.getOrCreateKotlinClass(SnippetsNavGraphRoute.SetupSnippetVariablesRoute.class),
                typeMap,
                CollectionsKt.emptyList(),
                function1,
                function12,
                function13,
                function14,
                null,
                (Function4) composableLambdaInstance);
    }

    /**
     * Follows the Compose calling convention: $changed carries per-parameter change slots from the
     * caller, and $default has one bit per parameter left at its default, from bit 0 for modifier
     * up to 0x80 for viewModel.
     */
    public static final void ComposeSnippetVariableSetupScreen(
            Modifier modifier,
            boolean multiExecution,
            SnippetSourceOrigin snippetSourceOrigin,
            long snippetId,
            boolean inPanel,
            Function0 onBackClick,
            Function2 onNavigateToRunSnippetTorleLio,
            SnippetVariableSetupScreenViewModel viewModel,
            Composer $composer,
            int $changed,
            int $default) {
        SnippetVariableSetupScreenViewModel currentViewModel = viewModel;
        int dirty = $changed;
        Intrinsics.checkNotNullParameter(snippetSourceOrigin, "snippetSourceOrigin");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onNavigateToRunSnippetTorleLio, "onNavigateToRunSnippetTorleLio");
        // Everything up to endRestartGroup runs inside a restart group, so Compose can re-run this
        // function alone through the scope registered at the end.
        Composer composer = $composer.startRestartGroup(-246674040);
        int modifierDefault = $default & 1;
        Modifier currentModifier;
        // Each parameter owns a slot in dirty that is filled unless the caller already filled it.
        // For example, a modifier that differs from last time ORs 4, an equal one ORs 2, and a
        // defaulted one ORs 6.
        if (modifierDefault != 0) {
            dirty = $changed | 6;
            currentModifier = modifier;
        } else if (($changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            currentModifier = modifier;
        }
        int multiExecutionDefault = $default & 2;
        if (multiExecutionDefault != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            dirty |= composer.changed(multiExecution) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            // The origin is compared by its ordinal, so passing the same constant again counts as
            // unchanged.
            dirty |= composer.changed(snippetSourceOrigin.ordinal()) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(snippetId) ? 2048 : 1024;
        }
        if (($default & 0x10) != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= composer.changed(inPanel) ? 16384 : 8192;
        }
        if (($default & 0x20) != 0) {
            dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onBackClick) ? 131072 : 65536;
        }
        if (($default & 0x40) != 0) {
            dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onNavigateToRunSnippetTorleLio) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            // The view-model slot is marked changed only when a view model is passed explicitly
            // and the composer reports a change; a defaulted one always gets the unchanged value
            // here.
            dirty |= ($default & 0x80) == 0 && ((0x1000000 & $changed) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 8388608 : 4194304;
        }
        // The whole body is skipped only when bit 0 of dirty is clear, every parameter slot has
        // its low (unchanged) bit set and the composer is skipping. A single changed argument,
        // such as 4 in the modifier slot, forces a full run.
        if ((0x492493 & dirty) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // On a restart call (bit 0 of $changed set) with valid defaults, default computation
            // is skipped and the passed values are kept. A defaulted view model then has its slot
            // in dirty cleared.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty = ($default & 0x80) != 0 ? dirty & 0xfe3fffff : dirty;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                // A defaulted multiExecution becomes true; an explicit value is kept as given.
                multiExecution = multiExecutionDefault != 0 ? true : multiExecution;
                // Without an explicit view model, obtain one from the current ViewModelStoreOwner.
                if (($default & 0x80) != 0) {
                    // A null owner throws IllegalStateException, so a ViewModelStoreOwner must be
                    // in scope whenever no view model is passed.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners with a default factory supply their own creation extras; any other
                    // owner gets the empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    currentViewModel = (SnippetVariableSetupScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SnippetVariableSetupScreenViewModel.class),
                            owner, null, null, extras, composer, 0, 0);
                    // Clears the view-model slot in dirty once the view model has been looked up
                    // instead of passed.
                    dirty &= 0xfe3fffff;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-246674040, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen (ComposeSnippetVariableSetupScreen.kt:54)");
            }
            // Runs on every execution of the body: the resolved view model is registered as the
            // current instance and given the panel mode before action handling is set up.
            SnippetVariableSetupScreenViewModel.Companion.setCurrentInstance(currentViewModel);
            currentViewModel.setInPanel(inPanel);
            SoftwareKeyboardController keyboardController = composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            Flow fragmentActions = currentViewModel.getFragmentActions();
            composer.startReplaceGroup(-1746271574);
            // Reads the run and back callback slots straight from dirty and asks the composer only
            // about the keyboard controller. For example, a new onBackClick leaves 131072 in its
            // masked slot, which forces the handler to be rebuilt.
            boolean actionsChanged = (dirty & 0x380000) == 1048576 | composer.changed(keyboardController) | (dirty & 0x70000) == 131072;
            Object actionHandler = composer.rememberedValue();
            if (actionsChanged || actionHandler == Composer.Companion.getEmpty()) {
                // The handler captures the keyboard controller and both callbacks from this run
                // and delegates to the screen-action handler below.
                actionHandler = (Function1) action -> renderComposeScreen$lambda$1$lambda$0(keyboardController, onNavigateToRunSnippetTorleLio, onBackClick,
                        (SnippetVariableSetupScreenViewModel.ScreenAction) action);
                composer.updateRememberedValue(actionHandler);
            }
            Function1 onScreenAction = (Function1) actionHandler;
            composer.endReplaceGroup();
            // The flow of fragment actions and the remembered handler are passed together to
            // collectAsEffect.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, onScreenAction, composer, 0, 1);
            // The scaffold fills the available size on top of the caller's modifier. The fragment
            // body reapplies the caller's modifier with the scaffold paddings.
            Modifier scaffoldModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(currentModifier, 0.0F, 1, null);
            Modifier screenModifier = currentModifier;
            SnippetVariableSetupScreenViewModel topBarViewModel = currentViewModel;
            boolean topBarMultiExecution = multiExecution;
            // The top bar lambda captures the view model, mode flag, panel flag, keyboard
            // controller and back callback read in this run.
            Function2 topBar = new Function2() {
                public final void renderTopBar(Composer topBarComposer, int changed) {
                    // The top bar is skipped only when the composer is skipping and the low two
                    // bits of changed equal 2.
                    if ((changed & 3) == 2 && topBarComposer.getSkipping()) {
                        topBarComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1806467916, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous> (ComposeSnippetVariableSetupScreen.kt:78)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    long containerColor;
                    // Panel mode picks the panel background and other layouts the regular
                    // background; each branch has its own replace group key, so a mode change
                    // swaps the group.
                    if (inPanel) {
                        topBarComposer.startReplaceGroup(545605558);
                        containerColor = AppTheme.INSTANCE.getColors(topBarComposer, 6).getPanelBackground();
                        topBarComposer.endReplaceGroup();
                    } else {
                        topBarComposer.startReplaceGroup(545706742);
                        containerColor = AppTheme.INSTANCE.getColors(topBarComposer, 6).getBackground();
                        topBarComposer.endReplaceGroup();
                    }
                    TopAppBarColors topBarColors = bridges.Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L, topBarComposer, TopAppBarDefaults.$stable << 18, 62);
                    // The title comes from the shared singleton content. The navigation icon and
                    // actions are new SetupBackNavigationIcon and SetupTopAppBarContent objects,
                    // remembered under their keys.
                    bridges.Material3Bridges.TopAppBar(ComposeSnippetVariableSetupSingletons.INSTANCE.getTitleContent(), null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-1500438970, true, new SetupBackNavigationIcon(keyboardController, onBackClick), topBarComposer, 54),
                            (Function3) (Function2) ComposableLambdaKt.rememberComposableLambda(1624024765, true, new SetupTopAppBarContent(topBarMultiExecution, topBarViewModel), topBarComposer, 54),
                            0.0F, null, topBarColors, null, topBarComposer, 3462, 178);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    renderTopBar((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            };
            ComposableLambda topBarLambda = ComposableLambdaKt.rememberComposableLambda(1806467916, true, topBar, composer, 54);
            boolean contentMultiExecution = multiExecution;
            Function3 content = new Function3() {
                public final void renderContent(PaddingValues innerPaddings, Composer contentComposer, int changed) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // Fills the padding slot of changed when the caller left it open, then skips
                    // only if nothing changed and the composer is skipping.
                    if ((changed & 6) == 0) {
                        changed |= contentComposer.changed(innerPaddings) ? 4 : 2;
                    }
                    if ((changed & 0x13) == 18 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-389879593, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous> (ComposeSnippetVariableSetupScreen.kt:135)");
                    }
                    // Each run of this body loads the snippet by local id through the repository
                    // provider. It then builds a fresh argument bundle carrying the mode flag, the
                    // snippet and the source origin.
                    Bundle bundle = new SnippetVariableSetupArgs.Builder(contentMultiExecution, -1,
                            new SnippetItem(RepositoryProvider.getInstance().getSnippetDBAdapter().getItemByLocalId(snippetId)), false, snippetSourceOrigin).build().toBundle();
                    // A null bundle from toBundle fails here with a NullPointerException instead
                    // of reaching the fragment.
                    Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
                    Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(screenModifier, innerPaddings), 0.0F, 1, null);
                    contentComposer.startReplaceableGroup(1765406104);
                    // Hosts SnippetVariableSetup with remembered fragment state and the bundle as
                    // its arguments, using the shared no-op instance as the fragment callback.
                    androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(SnippetVariableSetup.class, fragmentModifier, androidx.fragment.compose.FragmentStateKt.rememberFragmentState(contentComposer, 0), bundle, NoOpFragmentCallback.INSTANCE, contentComposer, 0, 0);
                    contentComposer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    renderContent((PaddingValues) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }
            };
            // The scaffold gets only the modifier, top bar and content; its other slots stay at
            // null or zero values.
            bridges.Material3Bridges.Scaffold(scaffoldModifier, (Function2) topBarLambda, null, null, null, 0, 0L, 0L, null,
                    (Function3) (Function2) ComposableLambdaKt.rememberComposableLambda(-389879593, true, content, composer, 54), composer, 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Captures the resolved view model, effective modifier and mode, so a restart reuses them
        // instead of computing defaults again.
        SnippetVariableSetupScreenViewModel restartViewModel = currentViewModel;
        // When endRestartGroup returns null, no restart lambda is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            boolean restartMultiExecution = multiExecution;
            scope.updateScope((restartComposer, restartChanged) -> renderComposeScreen(restartModifier, restartMultiExecution, snippetSourceOrigin, snippetId,
                    inPanel, onBackClick, onNavigateToRunSnippetTorleLio, restartViewModel, $changed, $default,
                    restartComposer, restartChanged));
        }
    }

    /**
     * Restart entry point: it re-invokes the screen with the original $changed plus bit 0, passed
     * through updateChangedFlags. That bit makes the defaults block keep the captured view model
     * and makes the skip check fail, so the body runs again.
     */
    private static final Unit renderComposeScreen(
            Modifier modifier,
            boolean multiExecution,
            SnippetSourceOrigin snippetSourceOrigin,
            long snippetId,
            boolean inPanel,
            Function0 onBackClick,
            Function2 onNavigateToRunSnippetTorleLio,
            SnippetVariableSetupScreenViewModel model,
            int changedArg,
            int defaultArgs,
            Composer $composer,
            int changedForDefaults) {
        ComposeSnippetVariableSetupScreen(
                modifier,
                multiExecution,
                snippetSourceOrigin,
                snippetId,
                inPanel,
                onBackClick,
                onNavigateToRunSnippetTorleLio,
                model,
                $composer,
                RecomposeScopeImplKt.updateChangedFlags(changedArg | 1),
                defaultArgs);
        return Unit.INSTANCE;
    }

    /**
     * Handles one screen action. RunSnippet and Back both hide the keyboard when a controller
     * exists. RunSnippet then passes its snippet id and script to the run callback, and Back calls
     * the back callback. Any other action type throws NoWhenBranchMatchedException.
     */
    private static final Unit renderComposeScreen$lambda$1$lambda$0(
            SoftwareKeyboardController softwareKeyboardController,
            Function2 onNavigateToRunSnippetTorleLio,
            Function0 onBackClick,
            SnippetVariableSetupScreenViewModel.ScreenAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof SnippetVariableSetupScreenViewModel.ScreenAction.RunSnippet) {
            if (softwareKeyboardController != null) {
                softwareKeyboardController.hide();
            }
            SnippetVariableSetupScreenViewModel.ScreenAction.RunSnippet action = (SnippetVariableSetupScreenViewModel.ScreenAction.RunSnippet) it;
            onNavigateToRunSnippetTorleLio.invoke(action.getSnippetId(), action.getScript());
        } else if (Intrinsics.areEqual(it, SnippetVariableSetupScreenViewModel.ScreenAction.Back.INSTANCE)) {
            if (softwareKeyboardController != null) {
                softwareKeyboardController.hide();
            }
            onBackClick.invoke();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

}
