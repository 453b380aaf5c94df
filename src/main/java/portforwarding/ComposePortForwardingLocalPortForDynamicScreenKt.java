/*
 * Renders the dynamic port-forwarding wizard step that picks a local port, and registers that step
 * as a typed navigation destination. registerLocalPortForDynamicRuleRoute adds the route with
 * shared screen transitions. Its content decodes the route from the back stack entry and hands it
 * to LocalPortForDynamicRuleContent inside a tablet panel wrapper, which then calls
 * LocalPortForDynamicScreen. That screen resolves a view model, attaches it and sets its panel
 * mode, collects its fragment actions and forwards each ResultEvent's result to onEvent. It shows
 * a Scaffold whose top bar calls onBack and whose body hosts the
 * PortForwardingDynamicRuleLocalPort fragment, with the wizard data as the fragment's arguments.
 */
package portforwarding;

import androidx.compose.material3.ScaffoldKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import ui.compose.components.TabletPanelWrapperKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleLocalPort;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleLocalPortArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalPortForDynamicViewModel;

import app.helpers.ComposeExtensionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;



import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Reflection;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.res.StringResources_androidKt;

public abstract class ComposePortForwardingLocalPortForDynamicScreenKt {

    /**
     * Body of the remembered default onBack used when the caller passes none, so the back arrow
     * then does nothing.
     */
    private static final Unit noOp() {
        return Unit.INSTANCE;
    }

    /**
     * Composable screen body, where composer, i and i2 are the Compose-supplied composer, the
     * per-parameter change flags and the default mask. Each parameter owns a 3-bit slot in the
     * flags, with modifier in the lowest, so its unchanged and changed values are 2 and 4 shifted
     * left by three bits per slot. For example, onEvent sits in the fifth slot and uses 8192 for
     * unchanged and 16384 for changed. The restart lambda re-enters this method with the values
     * resolved on the first run.
     */
    public static final void LocalPortForDynamicScreen(Modifier modifier, final boolean inPanel, final PortForwardingWizardData wizardData, Function0 onBack, Function1 onEvent, PortForwardingLocalPortForDynamicViewModel viewModel, Composer composer, final int i, final int i2) {
        int $dirty = i;
        Composer $composer = composer.startRestartGroup(-1623633112);
        // Change flags for each parameter, bits set in i2 mark parameters left at their defaults
        int i3 = i2 & 1;
        if (i3 != 0) {
            $dirty = i | 6;
        } else if ((i & 6) == 0) {
            $dirty = ($composer.changed(modifier) ? 4 : 2) | i;
        }
        if ((i2 & 2) != 0) {
            $dirty |= 48;
        } else if ((i & 48) == 0) {
            $dirty |= $composer.changed(inPanel) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            $dirty |= 384;
        } else if ((i & 384) == 0) {
            $dirty |= $composer.changedInstance(wizardData) ? 256 : 128;
        }
        int i4 = i2 & 8;
        if (i4 != 0) {
            $dirty |= 3072;
        } else if ((i & 3072) == 0) {
            $dirty |= $composer.changedInstance(onBack) ? 2048 : 1024;
        }
        int i5 = i2 & 16;
        if (i5 != 0) {
            $dirty |= 24576;
        } else if ((i & 24576) == 0) {
            $dirty |= $composer.changedInstance(onEvent) ? 16384 : 8192;
        }
        // The view model slot is compared only when the caller supplied one. A defaulted view
        // model is first marked unchanged (65536), and those bits are cleared once it has been
        // resolved.
        if ((i & 196608) == 0) {
            int i6;
            if ((i2 & 32) == 0) {
                i6 = $composer.changedInstance(viewModel) ? 131072 : 65536;
            } else {
                i6 = 65536;
            }
            $dirty |= i6;
        }
        // Skips the whole body only when every slot reads unchanged and bit 0 is clear. The mask
        // 74899 keeps bit 0 plus the unchanged bit of all six slots, and 74898 is that mask
        // without bit 0. Any changed or unknown parameter, or a forced restart with bit 0 set,
        // runs the body.
        if ((74899 & $dirty) != 74898 || !$composer.getSkipping()) {
            $composer.startDefaults();
            // On a forced restart with valid defaults, the previous default values are kept. The
            // restart lambda passes in the modifier, callbacks and view model already resolved on
            // the first run, so nothing is recomputed here.
            if ((i & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((i2 & 32) != 0) {
                    // -458753 clears the three view model bits (mask 458752), so the slot reads
                    // neither unchanged nor changed.
                    $dirty &= -458753;
                }
            } else {
                if (i3 != 0) {
                    modifier = Modifier.Companion;
                }
                if (i4 != 0) {
                    $composer.startReplaceGroup(1849434622);
                    // Remembering the default lambda keeps a single instance across
                    // recompositions, so comparisons of onBack by instance do not report a change
                    // on every run.
                    Object defaultOnBack = $composer.rememberedValue();
                    if (defaultOnBack == Composer.Companion.getEmpty()) {
                        defaultOnBack = (Function0) () -> noOp();
                        $composer.updateRememberedValue(defaultOnBack);
                    }
                    onBack = (Function0) defaultOnBack;
                    $composer.endReplaceGroup();
                }
                if (i5 != 0) {
                    $composer.startReplaceGroup(1849434622);
                    Object defaultOnEvent = $composer.rememberedValue();
                    if (defaultOnEvent == Composer.Companion.getEmpty()) {
                        defaultOnEvent = (Function1) obj -> ignoreResult(obj);
                        $composer.updateRememberedValue(defaultOnEvent);
                    }
                    onEvent = (Function1) defaultOnEvent;
                    $composer.endReplaceGroup();
                }
                if ((i2 & 32) != 0) {
                    // The default view model comes from the nearest ViewModelStoreOwner in the
                    // composition; without one the screen cannot proceed and throws immediately.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that provide default creation extras pass them to the factory; all
                    // other owners get empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // The view model is scoped to that owner, so recompositions and restarts
                    // receive the same instance while the owner lives.
                    viewModel = (PortForwardingLocalPortForDynamicViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PortForwardingLocalPortForDynamicViewModel.class), owner, null, null, extras, $composer, 0, 0);
                    $dirty &= -458753;
                }
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1623633112, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalPortForDynamicScreen (ComposePortForwardingLocalPortForDynamicScreen.kt:37)");
            }
            // Attaches the view model and passes the panel mode on every run of the body, before
            // its fragment actions are collected.
            PortForwardingLocalPortForDynamicViewModel.Companion.attach(viewModel);
            viewModel.setInPanel(inPanel);
            kotlinx.coroutines.flow.Flow fragmentActions = viewModel.getFragmentActions();
            $composer.startReplaceGroup(5004770);
            // 57344 isolates the onEvent slot, and only the changed value 16384 rebuilds the
            // mapping lambda. A defaulted onEvent (24576, both bits set) therefore reuses the
            // remembered lambda.
            boolean onEventChanged = ($dirty & 57344) == 16384;
            Object rememberedValue = $composer.rememberedValue();
            if (onEventChanged || rememberedValue == Composer.Companion.getEmpty()) {
                final Function1 eventHandler = onEvent;
                rememberedValue = (Function1) event -> handleEvent(eventHandler, (PortForwardingLocalPortForDynamicViewModel.Event) event);
                $composer.updateRememberedValue(rememberedValue);
            }
            Function1 onFragmentAction = (Function1) rememberedValue;
            $composer.endReplaceGroup();
            // Each value from fragmentActions goes through handleEvent, so view model results turn
            // into onEvent calls.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, onFragmentAction, $composer, 0, 1);
            final Function0 topBarOnBack = onBack;
            // Top bar content, remembered across recompositions. It shows the dynamic forwarding
            // title, passes inPanel through to PortForwardingRuleWizardTopBar and calls the onBack
            // resolved above.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(721102052, true, new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer $composer, int $changed) {
                    if (($changed & 3) != 2 || !$composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(721102052, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalPortForDynamicScreen.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:52)");
                        }
                        PortForwardingTypeSelectorScreenKt.PortForwardingRuleWizardTopBar(false, inPanel, StringResources_androidKt.stringResource(R.string.dynamic_forwarding_title, $composer, 6), topBarOnBack, $composer, 0, 1);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        return;
                    }
                    $composer.skipToGroupEnd();
                }

                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54);
            final Modifier contentModifier = modifier;
            // The caller's modifier sizes the Scaffold and, once padded by the Scaffold's inner
            // paddings, the fragment body as well. Only the modifier's change bits from $dirty are
            // forwarded.
            bridges.Material3Bridges.Scaffold(modifier, (Function2) topBar, null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-2037723655, true, new Function3<PaddingValues, Composer, Integer, Unit>() {
                public final void invoke(PaddingValues innerPaddings, Composer $composer, int $changed) {
                    int $changed2 = $changed;
                    if (($changed & 6) == 0) {
                        $changed2 |= $composer.changed(innerPaddings) ? 4 : 2;
                    }
                    if (($changed2 & 19) == 18 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2037723655, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalPortForDynamicScreen.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:59)");
                    }
                    // Fragment arguments are rebuilt from wizardData on each run of this body, so
                    // the fragment receives the same wizard state that reached the route.
                    PortForwardingDynamicRuleLocalPortArgs localPortArgs = new PortForwardingDynamicRuleLocalPortArgs.Builder(wizardData).build();
                    Bundle localPortForFragmentArgs = localPortArgs.toBundle();
                    // Padding by innerPaddings keeps the fragment below the top bar, and
                    // fillMaxSize then stretches it over the remaining area.
                    Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(contentModifier, innerPaddings), 0.0f, 1, null);
                    $composer.startReplaceGroup(1765406104);
                    // Hosts PortForwardingDynamicRuleLocalPort as a fragment whose state is
                    // remembered in this composition, and gives it the arguments bundle built
                    // above.
                    AndroidFragmentKt.AndroidFragment(PortForwardingDynamicRuleLocalPort.class, fragmentModifier, FragmentStateKt.rememberFragmentState($composer, 0), localPortForFragmentArgs, NoOpFragmentAction.NO_OP, $composer, 0, 0);
                    $composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Unit invoke(PaddingValues innerPaddings, Composer composer2, Integer num) {
                    invoke(innerPaddings, composer2, num.intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54), $composer, ($dirty & 14) | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // A null scope means nothing in this body can trigger a restart, so no restart lambda is
        // registered.
        if (endRestartGroup != null) {
            final Modifier restartModifier = modifier;
            final Function0 restartOnBack = onBack;
            final Function1 restartOnEvent = onEvent;
            final PortForwardingLocalPortForDynamicViewModel restartViewModel = viewModel;
            // Restarts capture the resolved values rather than the original arguments, together
            // with the original flags and default mask.
            endRestartGroup.updateScope((restartComposer, changed) -> screenWithChangedFlags(restartModifier, inPanel, wizardData, restartOnBack, restartOnEvent, restartViewModel, i, i2, restartComposer, changed));
        }
    }

    /**
     * Body of the default onEvent; the result is dropped.
     */
    private static final Unit ignoreResult(Object it) {
        return Unit.INSTANCE;
    }

    /**
     * Maps a view model event to onEvent. A ResultEvent forwards its result object, and any other
     * Event subtype throws NoWhenBranchMatchedException.
     */
    private static final Unit handleEvent(Function1 onEvent, PortForwardingLocalPortForDynamicViewModel.Event it) {
        if (!(it instanceof PortForwardingLocalPortForDynamicViewModel.Event.ResultEvent)) {
            throw new NoWhenBranchMatchedException();
        }
        onEvent.invoke(((PortForwardingLocalPortForDynamicViewModel.Event.ResultEvent) it).getResult());
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. i | 1 sets bit 0, which forces the body to run and, while defaults are
     * valid, keeps the captured values instead of recomputing them.
     */
    private static final Unit screenWithChangedFlags(Modifier $modifier, boolean $inPanel, PortForwardingWizardData $wizardData, Function0 $onBack, Function1 $onEvent, PortForwardingLocalPortForDynamicViewModel $viewModel, int i, int i2, Composer $composer, int i3) {
        LocalPortForDynamicScreen($modifier, $inPanel, $wizardData, $onBack, $onEvent, $viewModel, $composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Registers the typed LocalPortForDynamicRuleRoute on the graph. navigationSuiteType and
     * dismissDetailPane are captured for the content, and navController serves both back
     * navigation and forwarding of results.
     */
    public static final void registerLocalPortForDynamicRuleRoute(NavGraphBuilder $this$registerLocalPortForDynamicRuleRoute, final NavHostController navController, final String navigationSuiteType, final Function0 dismissDetailPane) {
        // The type map lets the route carry PortForwardingWizardData as a navigation argument.
        // Without it, wizardData could not be encoded into or decoded from the back stack entry.
        Map typeMap = kotlin.collections.MapsKt.mapOf(PortForwardingWizardData.Companion.navTypeMapEntry());
        // Forward and pop transitions share ScreenTransitions: enter and pop-enter use the same
        // enter animation, and exit and pop-exit use the same exit animation.
        Function1 enterFactory = obj -> enterTransition((AnimatedContentTransitionScope) obj);
        Function1 exitFactory = obj -> exitTransition((AnimatedContentTransitionScope) obj);
        Function1 popEnterFactory = obj -> popEnterTransition((AnimatedContentTransitionScope) obj);
        Function1 popExitFactory = obj -> popExitTransition((AnimatedContentTransitionScope) obj);
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1575048053, true, new Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>() {
            @Override
            public Unit invoke(AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry, Composer $composer, Integer $changed) {
                invoke($this$composable, navBackStackEntry, $composer, $changed.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry, Composer $composer, int $changed) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1575048053, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerLocalPortForDynamicRuleRoute.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:86)");
                }
                // Rebuilds the route object, and with it the wizard data, from the entry's
                // arguments, using the type map registered below.
                PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute route = (PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute) androidx.navigation.NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute.class));
                String suiteType = navigationSuiteType;
                // The wrapper receives the suite type and the remembered route content; that
                // content object captures the decoded route and the navigation callbacks.
                TabletPanelWrapperKt.tabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(-61305370, true, new LocalPortForDynamicRuleContent(suiteType, route, navController, dismissDetailPane), $composer, 54), $composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        });
        List arguments = kotlin.collections.CollectionsKt.emptyList();
        // No arguments are declared beyond those derived from the route class and the type map.
        NavGraphBuilderKt.composable($this$registerLocalPortForDynamicRuleRoute, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute.class), typeMap, arguments, enterFactory, exitFactory, popEnterFactory, popExitFactory, null, (Function4) content);
    }

    /**
     * Each transition factory ignores its scope and returns the animation held by the shared
     * ScreenTransitions instance.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope $this$composable) {
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope $this$composable) {
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope $this$composable) {
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope $this$composable) {
        return ScreenTransitions.instance.getExitTransition();
    }
}
