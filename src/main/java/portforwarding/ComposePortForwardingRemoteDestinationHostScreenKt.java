/*
 * Shows the remote port-forwarding destination-host step of the wizard and registers it as a typed
 * navigation destination. registerDestinationHostForRemoteRuleRoute adds the route to a
 * NavGraphBuilder with the wizard-data nav type and shared enter/exit transitions. Its content
 * decodes the route and, through RemoteRuleRouteContent, calls
 * ComposePortForwardingRemoteDestinationHostScreen. That composable fills in defaults (no-op
 * callbacks, and a view model from the current ViewModelStoreOwner) and tells the model whether it
 * is in a panel. It then forwards the model's fragment action events to onNavigate and lays out a
 * Scaffold whose top bar can close the pane and whose body hosts the
 * PortForwardingRemoteDestinationHost fragment, with the wizard data as its arguments.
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
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import ui.compose.components.TabletPanelWrapperKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteDestinationHost;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingRemoteDestinationHostArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRemoteDestinationHostScreenViewModel;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import app.helpers.ComposeExtensionsKt;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import java.util.List;
import java.util.Map;

import androidx.compose.animation.AnimatedContentScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ComposePortForwardingRemoteDestinationHostScreenKt {
    /**
     * $changed carries the caller's change state for each parameter in three-bit slots: the
     * modifier in bits 1–3, isPortForwardingScreen in bits 4–6, and so on up to the model in bits
     * 16–18. $default has one bit per parameter, from 1 for the modifier to 32 for the model, and
     * asks for that parameter's default. wizardData must be non-null.
     */
    public static final void ComposePortForwardingRemoteDestinationHostScreen(final Modifier modifier, final boolean isPortForwardingScreen,
                                                                final PortForwardingWizardData wizardData,
                                                                Function0 dismissDetailPane,
                                                                Function1 onNavigate,
                                                                PortForwardingRemoteDestinationHostScreenViewModel model,
                                                                Composer $composer,
                                                                final int $changed, final int $default) {
        Modifier modifier2;
        Function0 dismissDetailPane2;
        Function1 onNavigate2;
        PortForwardingRemoteDestinationHostScreenViewModel model2;
        Intrinsics.checkNotNullParameter(wizardData, "wizardData");
        // The restart group ties this call's remembered state to its place in the composition, and
        // it must be closed by endRestartGroup at the end on every path.
        Composer $composer3 = $composer.startRestartGroup(227600770);
        int $dirty2 = $changed;
        // Each slot ends up as 6 when the parameter is defaulted, 4 when the composer sees a
        // changed value and 2 when it sees none, or it keeps the caller's bits when they are
        // already set. For example, a caller that omits onNavigate sets $default bit 16, so bits
        // 13–15 become 24576.
        if (($default & 1) != 0) {
            $dirty2 |= 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty2 |= $composer3.changed(modifier2) ? 4 : 2;
        } else {
            modifier2 = modifier;
        }
        if (($default & 2) != 0) {
            $dirty2 |= 48;
        } else if (($changed & 48) == 0) {
            $dirty2 |= $composer3.changed(isPortForwardingScreen) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty2 |= 384;
        } else if (($changed & 384) == 0) {
            $dirty2 |= $composer3.changedInstance(wizardData) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty2 |= 3072;
            dismissDetailPane2 = dismissDetailPane;
        } else if (($changed & 3072) == 0) {
            dismissDetailPane2 = dismissDetailPane;
            $dirty2 |= $composer3.changedInstance(dismissDetailPane2) ? 2048 : 1024;
        } else {
            dismissDetailPane2 = dismissDetailPane;
        }
        if (($default & 16) != 0) {
            $dirty2 |= 24576;
            onNavigate2 = onNavigate;
        } else if (($changed & 24576) == 0) {
            onNavigate2 = onNavigate;
            $dirty2 |= $composer3.changedInstance(onNavigate2) ? 16384 : 8192;
        } else {
            onNavigate2 = onNavigate;
        }
        // The model slot gets 4 only when a model was passed and differs from the last one. A
        // defaulted model is recorded as 2 here and its slot is cleared later, once the model has
        // been looked up.
        if (($changed & 196608) == 0) {
            model2 = model;
            $dirty2 |= (($default & 32) == 0 && $composer3.changedInstance(model2)) ? 131072 : 65536;
        } else {
            model2 = model;
        }
        // 74898 is the "unchanged" bit of all six slots, and the mask adds bit 0, the forced flag.
        // So the body is skipped only when every slot is unchanged or static, nothing is forced,
        // and the composer allows skipping.
        if (($dirty2 & 74899) != 74898 || !$composer3.getSkipping()) {
            $composer3.startDefaults();
            // Defaults are computed on a normal call, or on a forced recomposition when the
            // composer reports them invalid. Otherwise the defaults group is skipped and its
            // stored values are kept.
            if (($changed & 1) == 0 || $composer3.getDefaultsInvalid()) {
                if (($default & 1) != 0) {
                    modifier2 = Modifier.Companion;
                }
                if (($default & 8) != 0) {
                    // Remembering the default no-op keeps one lambda instance across
                    // recompositions, so later comparisons of dismissDetailPane see it as
                    // unchanged.
                    $composer3.startReplaceGroup(1849434622);
                    Object it$iv = $composer3.rememberedValue();
                    if (it$iv == Composer.Companion.getEmpty()) {
                        it$iv = (Function0) new Function0() {
                            @Override
                            public final Object invoke() {
                                return ComposePortForwardingRemoteDestinationHostScreenKt.noOp();
                            }
                        };
                        $composer3.updateRememberedValue(it$iv);
                    }
                    $composer3.endReplaceGroup();
                    dismissDetailPane2 = (Function0) it$iv;
                }
                if (($default & 16) != 0) {
                    $composer3.startReplaceGroup(1849434622);
                    Object it$iv2 = $composer3.rememberedValue();
                    if (it$iv2 == Composer.Companion.getEmpty()) {
                        it$iv2 = (Function1) new Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                return ComposePortForwardingRemoteDestinationHostScreenKt.ignoreArgument(obj);
                            }
                        };
                        $composer3.updateRememberedValue(it$iv2);
                    }
                    $composer3.endReplaceGroup();
                    onNavigate2 = (Function1) it$iv2;
                }
                if (($default & 32) != 0) {
                    // The model comes from the ViewModelStoreOwner in the composition, so screens
                    // under the same owner get the same instance. With no owner, composition fails
                    // at once.
                    ViewModelStoreOwner owner$iv = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer3, 6);
                    if (owner$iv == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that supply default creation extras pass them on; otherwise empty
                    // extras are used.
                    CreationExtras extrasDefault$iv = owner$iv instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner$iv).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    PortForwardingRemoteDestinationHostScreenViewModel viewModel$iv = (PortForwardingRemoteDestinationHostScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PortForwardingRemoteDestinationHostScreenViewModel.class), owner$iv, null, null, extrasDefault$iv, $composer3, 0, 0);
                    model2 = viewModel$iv;
                    // Clears the model's whole slot (mask 0x70000), so a looked-up instance counts
                    // as uncertain rather than unchanged.
                    $dirty2 &= -458753;
                }
            } else {
                // On a forced recomposition with valid defaults, the stored defaults are reused,
                // and the model slot is still cleared when the model was defaulted.
                $composer3.skipToGroupEnd();
                if (($default & 32) != 0) {
                    $dirty2 &= -458753;
                }
            }
            $composer3.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(227600770, $dirty2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingRemoteDestinationHostScreen (ComposePortForwardingRemoteDestinationHostScreen.kt:37)");
            }
            // This runs on every executed pass, so the model holds the latest
            // isPortForwardingScreen before its actions are collected and the UI is built.
            PortForwardingRemoteDestinationHostScreenViewModel.Companion.initialize(model2);
            model2.setInPanel(isPortForwardingScreen);
            Flow fragmentActions = model2.getFragmentActions();
            final Function1 onNavigate3 = onNavigate2;
            $composer3.startReplaceGroup(5004770);
            // Masks the onNavigate slot (bits 13–15), and only 16384, a change reported by the
            // composer, rebuilds the dispatcher. For example, an unchanged callback gives 8192 and
            // a defaulted one gives 24576, so in both cases the remembered dispatcher with its
            // captured onNavigate is reused.
            boolean invalid$iv = ($dirty2 & 57344) == 16384;
            Object it$iv3 = $composer3.rememberedValue();
            if (invalid$iv || it$iv3 == Composer.Companion.getEmpty()) {
                it$iv3 = (Function1) new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposePortForwardingRemoteDestinationHostScreenKt.dispatchViewModelEvent(onNavigate3, (PortForwardingRemoteDestinationHostScreenViewModel.Event) obj);
                    }
                };
                $composer3.updateRememberedValue(it$iv3);
            }
            $composer3.endReplaceGroup();
            // The dispatcher passed to collectAsEffect sends each Event.Value payload to
            // onNavigate, so navigation asked for by the model goes through the caller's
            // navigation callback.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, (Function1) it$iv3, $composer3, 0, 1);
            // These copies are captured by the Scaffold slot lambdas, so they hold the resolved
            // defaults rather than the raw parameters.
            final Function0 dismissDetailPane4 = dismissDetailPane2;
            final boolean z = isPortForwardingScreen;
            final Modifier scaffoldModifier = modifier2;
            // The top-bar slot shows the remote forwarding title and passes isPortForwardingScreen
            // and the dismiss callback to the shared wizard top bar.
            bridges.Material3Bridges.Scaffold(modifier2, (Function2) ComposableLambdaKt.rememberComposableLambda(542769470, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer5, int $changed2) {
                    // The bar is skipped only when its group is unchanged and the composer allows
                    // skipping.
                    if (($changed2 & 3) != 2 || !$composer5.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(542769470, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingRemoteDestinationHostScreen.<anonymous> (ComposePortForwardingRemoteDestinationHostScreen.kt:52)");
                        }
                        String title = StringResources_androidKt.stringResource(R.string.remote_forwarding_title, $composer5, 6);
                        PortForwardingTypeSelectorScreenKt.PortForwardingRuleWizardTopBar(false, z, title, dismissDetailPane4, $composer5, 0, 1);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    $composer5.skipToGroupEnd();
                }
            }, $composer3, 54), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1384926509, true, new Function3() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(PaddingValues innerPaddings, Composer $composer5, int $changed2) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    if (($changed2 & 6) == 0) {
                        $changed2 |= $composer5.changed(innerPaddings) ? 4 : 2;
                    }
                    // The content is skipped only when the paddings are reported unchanged, no
                    // forced recomposition is flagged, and the composer allows skipping.
                    if (($changed2 & 19) == 18 && $composer5.getSkipping()) {
                        $composer5.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1384926509, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingRemoteDestinationHostScreen.<anonymous> (ComposePortForwardingRemoteDestinationHostScreen.kt:59)");
                    }
                    // The wizard data reaches the fragment as its arguments Bundle, which is built
                    // fresh each time this content runs.
                    PortForwardingRemoteDestinationHostArgs args = new PortForwardingRemoteDestinationHostArgs.Builder(wizardData).build();
                    Bundle arguments = args.toBundle();
                    Intrinsics.checkNotNullExpressionValue(arguments, "toBundle(...)");
                    // Applying innerPaddings keeps the fragment clear of the top bar, and the
                    // result then fills the remaining size.
                    Modifier modifier3 = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(scaffoldModifier, innerPaddings), 0.0f, 1, null);
                    $composer5.startReplaceableGroup(1765406104);
                    // rememberFragmentState ties the hosted fragment's state to this place in the
                    // composition, so it is held across recompositions.
                    AndroidFragmentKt.AndroidFragment(PortForwardingRemoteDestinationHost.class, modifier3, FragmentStateKt.rememberFragmentState($composer5, 0), arguments, NoOpFragmentAction.NO_OP, $composer5, 0, 0);
                    $composer5.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, $composer3, 54), $composer3, ($dirty2 & 14) | 48 | 805306368, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer3.skipToGroupEnd();
        }
        // endRestartGroup returns non-null only when this composition can be invalidated. The
        // registered lambda then reruns the screen through renderScreen with the arguments
        // captured after defaults were resolved.
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            final Function0 callback = dismissDetailPane2;
            final Function1 onNavigate4 = onNavigate2;
            final PortForwardingRemoteDestinationHostScreenViewModel portForwardingRemoteDestinationHostScreenViewModel = model2;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ComposePortForwardingRemoteDestinationHostScreenKt.renderScreen(modifier3, isPortForwardingScreen, wizardData, callback, onNavigate4, portForwardingRemoteDestinationHostScreenViewModel, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * The default body for dismissDetailPane does nothing.
     */
    private static final Unit noOp() {
        return Unit.INSTANCE;
    }

    /**
     * The default body for onNavigate rejects a null destination and otherwise ignores it.
     */
    private static final Unit ignoreArgument(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Unwraps an Event.Value and passes its value to onNavigate. Any other Event type throws
     * NoWhenBranchMatchedException, so a new event kind has to be handled here.
     */
    private static final Unit dispatchViewModelEvent(Function1 onNavigate, PortForwardingRemoteDestinationHostScreenViewModel.Event it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!(it instanceof PortForwardingRemoteDestinationHostScreenViewModel.Event.Value)) {
            throw new NoWhenBranchMatchedException();
        }
        onNavigate.invoke(((PortForwardingRemoteDestinationHostScreenViewModel.Event.Value) it).getValue());
        return Unit.INSTANCE;
    }

    /**
     * This is the restart entry. It ORs bit 0 into $changed, so the rerun counts as forced and
     * cannot skip, and it passes $default through unchanged.
     */
    private static final Unit renderScreen(Modifier modifier, boolean isPortForwardingScreen, PortForwardingWizardData wizardData, Function0 dismissDetailPane, Function1 onNavigate, PortForwardingRemoteDestinationHostScreenViewModel model, int $changed, int $default, Composer $composer, int i) {
        ComposePortForwardingRemoteDestinationHostScreen(modifier, isPortForwardingScreen, wizardData, dismissDetailPane, onNavigate, model, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Adds the remote-rule destination-host route to the graph. The typeMap entry lets
     * PortForwardingWizardData travel inside the typed route. enter and popEnter share one enter
     * transition, and exit and popExit share one exit transition. navigationSuiteType and
     * dismissDetailPane are captured for every later composition of this destination.
     */
    public static final void registerDestinationHostForRemoteRuleRoute(NavGraphBuilder registerDestinationHostForRemoteRuleRoute, final NavHostController navController, final String navigationSuiteType, final Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(registerDestinationHostForRemoteRuleRoute, "$this$registerDestinationHostForRemoteRuleRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        Map typeMap = MapsKt.mapOf(PortForwardingWizardData.Companion.navTypeMapEntry());
        Function1 enter = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ComposePortForwardingRemoteDestinationHostScreenKt.enterTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 exit = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ComposePortForwardingRemoteDestinationHostScreenKt.exitTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 popEnter = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ComposePortForwardingRemoteDestinationHostScreenKt.popEnterTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 popExit = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ComposePortForwardingRemoteDestinationHostScreenKt.popExitTransition((AnimatedContentTransitionScope) obj);
            }
        };
        // Decodes the typed route from the back stack entry and renders the screen inside
        // tabletPanelWrapper, giving RemoteRuleRouteContent the suite type, the route, the
        // controller and the dismiss callback.
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-294579772, true, new Function4() {
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer $composer, int $changed) {
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-294579772, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerDestinationHostForRemoteRuleRoute.<anonymous> (ComposePortForwardingRemoteDestinationHostScreen.kt:86)");
                }
                final PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute route = (PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute.class));
                final String str = navigationSuiteType;
                TabletPanelWrapperKt.tabletPanelWrapper(str, ComposableLambdaKt.rememberComposableLambda(663946249, true, new RemoteRuleRouteContent(str, route, navController, dismissDetailPane), $composer, 54), $composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        });
        // No deep links are registered for this destination.
        List emptyList = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(registerDestinationHostForRemoteRuleRoute, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute.class), typeMap, emptyList, enter, exit, popEnter, popExit, null, (Function4) content);
    }

    /**
     * Pop-exit reuses the regular exit transition.
     */
    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition enterTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    /**
     * Pop-enter reuses the regular enter transition.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }
}
