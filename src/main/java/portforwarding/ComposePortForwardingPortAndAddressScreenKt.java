/*
 * Registers a type-safe navigation destination for the remote-rule port-and-address step, and
 * renders that step. The registration builds the destination from
 * PortAndAddressForRemoteRuleRoute. It decodes the route from each back-stack entry and hands it
 * to PortAndAddressRouteContent inside the tablet panel wrapper, which then calls
 * ComposePortForwardingPortAndAddressScreen. That screen resolves omitted arguments and gives the
 * view model the panel flag. It turns each Navigate action from the view model's fragment-action
 * flow into a keyboard hide plus an onResult call. Its scaffold shows a titled top bar and hosts
 * the PortForwardingDataForRemoteRule fragment, filled with arguments built from the wizard data.
 */
package portforwarding;

import androidx.compose.material3.ScaffoldKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import ui.compose.components.TabletPanelWrapperKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForRemoteRule;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForRemoteRuleArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingPortAndAddressViewModel;

import app.helpers.ComposeExtensionsKt;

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

public abstract class ComposePortForwardingPortAndAddressScreenKt {

    /**
     * Adds the destination to the graph. navController and dismissDetailPane are only captured
     * here and used later, when the destination is composed; navigationSuiteType is passed both to
     * the panel wrapper and to PortAndAddressRouteContent.
     */
    public static final void registerPortAndAddressForRemoteRuleRoute(NavGraphBuilder navGraphBuilder,
                                                                      NavHostController navController,
                                                                      String navigationSuiteType,
                                                                      Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerPortAndAddressForRemoteRuleRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // The nav type map entry for PortForwardingWizardData lets the route carry that object as
        // an argument; toRoute relies on the same map to rebuild it.
        Map typeMap = MapsKt.mapOf(PortForwardingWizardData.Companion.navTypeMapEntry());
        // Enter and pop-enter both return the shared enter transition, and exit and pop-exit both
        // return the shared exit transition, so forward and backward navigation use the same
        // animations.
        Object value = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                EnterTransition enterTransition$lambda$0;
                AnimatedContentTransitionScope composable = (AnimatedContentTransitionScope) obj;
                enterTransition$lambda$0 = ComposePortForwardingPortAndAddressScreenKt.enterTransition$lambda$0(composable);
                return enterTransition$lambda$0;
            }
        };
        Object value2 = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                ExitTransition exitTransition$lambda$1;
                AnimatedContentTransitionScope composable = (AnimatedContentTransitionScope) obj;
                exitTransition$lambda$1 = ComposePortForwardingPortAndAddressScreenKt.exitTransition$lambda$1(composable);
                return exitTransition$lambda$1;
            }
        };
        Object value3 = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                EnterTransition popEnterTransition$lambda$2;
                AnimatedContentTransitionScope composable = (AnimatedContentTransitionScope) obj;
                popEnterTransition$lambda$2 = ComposePortForwardingPortAndAddressScreenKt.popEnterTransition$lambda$2(composable);
                return popEnterTransition$lambda$2;
            }
        };
        Object value4 = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                ExitTransition popExitTransition$lambda$3;
                AnimatedContentTransitionScope composable = (AnimatedContentTransitionScope) obj;
                popExitTransition$lambda$3 = ComposePortForwardingPortAndAddressScreenKt.popExitTransition$lambda$3(composable);
                return popExitTransition$lambda$3;
            }
        };
        // Content run each time the destination is composed: it rebuilds the typed route from the
        // entry and renders it through the panel wrapper.
        Object value5 = new Function4() {
            public final void content(AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1892326748, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForRemoteRuleRoute.<anonymous> (ComposePortForwardingPortAndAddressScreen.kt:92)");
                }
                // toRoute decodes the arguments stored in the entry, using the registered type
                // map, back into the route object that holds the wizard data.
                PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute route = (PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute) androidx.navigation.NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute.class));
                // The route, navController and dismissDetailPane are handed to
                // PortAndAddressRouteContent, which the wrapper composes as its content.
                TabletPanelWrapperKt.tabletPanelWrapper(navigationSuiteType, ComposableLambdaKt.rememberComposableLambda(1802609825, true, new PortAndAddressRouteContent(navigationSuiteType, route, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                content((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        };
        // Wraps the content as a ComposableLambda under the same key its trace event uses, because
        // the composable builder takes a composable Function4.
        ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1892326748, true, value5);
        // No deep links are registered, so the destination is reached only by navigating to the
        // route.
        List deepLinks = CollectionsKt.emptyList();
        // The slot after the four transition lambdas is passed null, so the builder's default
        // applies there.
        NavGraphBuilderKt.composable(
                navGraphBuilder,
                Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.PortAndAddressForRemoteRuleRoute.class),
                typeMap,
                deepLinks,
                (Function1) value,
                (Function1) value2,
                (Function1) value3,
                (Function1) value4,
                (Function1) null,
                (Function4) contentLambda
        );
    }

    /**
     * Each transition lambda ignores its scope apart from the null check and returns the shared
     * instance from ScreenTransitions.
     */
    private static final EnterTransition enterTransition$lambda$0(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition exitTransition$lambda$1(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition popEnterTransition$lambda$2(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition popExitTransition$lambda$3(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    /**
     * Renders the port-and-address step. Bits of defaults mark omitted arguments: 1 for modifier,
     * 2 for inPanel, 4 for wizardData, 8 for dismissDetailPane, 16 for onResult and 32 for
     * viewModel. changed holds what the caller knows about each argument in 3-bit fields starting
     * at bit 1, and bit 0 forces the body to run. wizardData must not be null.
     */
    public static final void ComposePortForwardingPortAndAddressScreen(Modifier modifier,
                                                                       boolean inPanel,
                                                                       PortForwardingWizardData wizardData,
                                                                       Function0 dismissDetailPane,
                                                                       Function1 onResult,
                                                                       PortForwardingPortAndAddressViewModel viewModel,
                                                                       Composer composer,
                                                                       int changed,
                                                                       int defaults) {
        Modifier modifierArg;
        boolean inPanelArg;
        int changeFlags;
        Function0 dismissDetailPaneArg;
        Function1 onResultArg;
        PortForwardingPortAndAddressViewModel viewModelArg;
        Intrinsics.checkNotNullParameter(wizardData, "wizardData");
        Composer $composer = composer.startRestartGroup(1423674960);
        // $dirty collects each argument's change state. In each 3-bit field the low bit means
        // unchanged (2 for modifier) and the next bit means changed (4). An omitted argument gets
        // both bits (6) and counts as static.
        int $dirty = changed;
        if ((defaults & 1) != 0) {
            $dirty |= 6;
            modifierArg = modifier;
        } else if ((changed & 6) == 0) {
            modifierArg = modifier;
            $dirty |= $composer.changed(modifierArg) ? 4 : 2;
        } else {
            modifierArg = modifier;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
            inPanelArg = inPanel;
        } else if ((changed & 48) == 0) {
            inPanelArg = inPanel;
            $dirty |= $composer.changed(inPanelArg) ? 32 : 16;
        } else {
            inPanelArg = inPanel;
        }
        // wizardData has no local copy because it never gets a default. Only its change state is
        // recorded, and changedInstance compares by identity.
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= $composer.changedInstance(wizardData) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            $dirty |= 3072;
            dismissDetailPaneArg = dismissDetailPane;
        } else if ((changed & 3072) == 0) {
            dismissDetailPaneArg = dismissDetailPane;
            $dirty |= $composer.changedInstance(dismissDetailPaneArg) ? 2048 : 1024;
        } else {
            dismissDetailPaneArg = dismissDetailPane;
        }
        if ((defaults & 16) != 0) {
            $dirty |= 24576;
            onResultArg = onResult;
        } else if ((changed & 24576) == 0) {
            onResultArg = onResult;
            $dirty |= $composer.changedInstance(onResultArg) ? 16384 : 8192;
        } else {
            onResultArg = onResult;
        }
        // The view model field covers bits 16 to 18. An omitted view model is marked 65536
        // (unchanged) for now, and the whole field is cleared once the real instance is obtained
        // below.
        if ((196608 & changed) == 0) {
            if ((defaults & 32) == 0) {
                viewModelArg = viewModel;
                $dirty |= $composer.changedInstance(viewModelArg) ? 131072 : 65536;
            } else {
                viewModelArg = viewModel;
                $dirty |= 65536;
            }
        } else {
            viewModelArg = viewModel;
        }
        // The body is skipped only when no input changed and the composer allows skipping.
        if (($dirty & 74899) != 74898 || !$composer.getSkipping()) {
            // Worked example: with every field unchanged, the masked value is
            // 2+16+128+1024+8192+65536 = 74898. If onResult changed, its field holds 16384 instead
            // of 8192, the masked value drops to 66706, and the body runs.
            $composer.startDefaults();
            // Default values are applied only on the first composition or when they were invalidated.
            if ((changed & 1) == 0 || $composer.getDefaultsInvalid()) {
                // An omitted modifier becomes the empty Modifier.
                if ((defaults & 1) != 0) {
                    modifierArg = Modifier.Companion;
                }
                // An omitted dismissDetailPane is replaced by a remembered lambda that does
                // nothing. Remembering it keeps one instance across recompositions.
                if ((defaults & 8) != 0) {
                    $composer.startReplaceGroup(1849434622);
                    Object it$iv = $composer.rememberedValue();
                    if (it$iv == Composer.Companion.getEmpty()) {
                        it$iv = new Function0() {
                            @Override
                            public final Object invoke() {
                                return Unit.INSTANCE;
                            }
                        };
                        $composer.updateRememberedValue(it$iv);
                    }
                    dismissDetailPaneArg = (Function0) it$iv;
                    $composer.endReplaceGroup();
                }
                // An omitted onResult becomes a remembered lambda that hands the value to
                // ignoreValue$lambda$0, which discards it.
                if ((defaults & 16) != 0) {
                    $composer.startReplaceGroup(1849434622);
                    Object it$iv2 = $composer.rememberedValue();
                    if (it$iv2 == Composer.Companion.getEmpty()) {
                        it$iv2 = new Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                ComposePortForwardingPortAndAddressScreenKt.ignoreValue$lambda$0(obj);
                                return Unit.INSTANCE;
                            }
                        };
                        $composer.updateRememberedValue(it$iv2);
                    }
                    onResultArg = (Function1) it$iv2;
                    $composer.endReplaceGroup();
                }
                if ((defaults & 32) != 0) {
                    // The view model is scoped to the nearest ViewModelStoreOwner. When none is
                    // provided, the screen fails with IllegalStateException.
                    ViewModelStoreOwner it = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
                    if (it == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    // An owner that has a default factory supplies its creation extras; any other
                    // owner gets CreationExtras.Empty.
                    CreationExtras extras = it instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) it).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // viewModel returns the instance already stored for this class in the owner,
                    // creating it on first use, so repeated compositions share one view model.
                    viewModelArg = (PortForwardingPortAndAddressViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PortForwardingPortAndAddressViewModel.class), it, null, null, extras, $composer, 0, 0);
                    // -458753 equals ~(7 << 16). It clears the whole view-model field, so the
                    // newly obtained instance counts as having unknown change state rather than
                    // being unchanged.
                    $dirty &= -458753;
                }
            } else {
                // When defaults are not recomputed, the group is skipped. The view-model field is
                // still cleared, as in the branch above.
                $composer.skipToGroupEnd();
                if ((defaults & 32) != 0) {
                    $dirty &= -458753;
                }
            }
            changeFlags = $dirty;
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1423674960, changeFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingPortAndAddressScreen (ComposePortForwardingPortAndAddressScreen.kt:38)");
            }
            // The view model is attached and given the panel flag on every run of the body, before
            // the fragment actions are collected.
            PortForwardingPortAndAddressViewModel.Companion.attach(viewModelArg);
            viewModelArg.setInPanel(inPanelArg);
            // The keyboard controller may be null; both callbacks below check for null before
            // hiding it.
            SoftwareKeyboardController keyboardController = $composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            kotlinx.coroutines.flow.Flow fragmentActions = viewModelArg.getFragmentActions();
            $composer.startReplaceGroup(-1633490746);
            // 57344 is the onResult field (7 << 13). The event callback is rebuilt when the
            // keyboard controller changes or onResult is reported changed (16384); otherwise the
            // remembered callback is reused.
            boolean invalid$iv = $composer.changed(keyboardController) | (changeFlags & 57344) == 16384;
            Object it$iv3 = $composer.rememberedValue();
            if (invalid$iv || it$iv3 == Composer.Companion.getEmpty()) {
                Function1 resultCallback = onResultArg;
                it$iv3 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Unit pair$lambda$2;
                        pair$lambda$2 = ComposePortForwardingPortAndAddressScreenKt.pair$lambda$2(keyboardController, resultCallback, (PortForwardingPortAndAddressViewModel.FragmentAction) obj);
                        return pair$lambda$2;
                    }
                };
                $composer.updateRememberedValue(it$iv3);
            }
            Function1 collectAsEffect = (Function1) it$iv3;
            $composer.endReplaceGroup();
            // The collectAsEffect helper passes each FragmentAction emitted on the flow to the
            // remembered callback.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, collectAsEffect, $composer, 0, 1);
            Function0 dismissDetailPane2 = dismissDetailPaneArg;
            // Top bar slot: shows the remote forwarding title and a close action that hides the
            // keyboard and then calls dismissDetailPane.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1941961748, true, new Function2() {
                private static final Unit invoke$lambda$0(SoftwareKeyboardController $keyboardController, Function0 $dismissDetailPane) {
                    // A null keyboard controller skips only the hide; the dismiss callback still
                    // runs.
                    if ($keyboardController != null) {
                        $keyboardController.hide();
                    }
                    $dismissDetailPane.invoke();
                    return Unit.INSTANCE;
                }

                public final void content(Composer $composer2, int $changed) {
                    // ($changed & 3) == 2 means the call is not forced and nothing changed; only
                    // in that case may the slot skip.
                    if (($changed & 3) != 2 || !$composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1941961748, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingPortAndAddressScreen.<anonymous> (ComposePortForwardingPortAndAddressScreen.kt:55)");
                        }
                        String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.remote_forwarding_title, $composer2, 6);
                        boolean z = inPanel;
                        $composer2.startReplaceGroup(-1633490746);
                        // The close callback is rebuilt only when the keyboard controller or the
                        // dismiss callback changes.
                        boolean invalid$iv = $composer2.changed(keyboardController) | $composer2.changed(dismissDetailPane2);
                        SoftwareKeyboardController $keyboardController = keyboardController;
                        Function0 $dismissDetailPane = dismissDetailPane2;
                        Object it$iv = $composer2.rememberedValue();
                        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                            it$iv = new Function0() {
                                @Override
                                public final Object invoke() {
                                    Unit invoke$lambda$0;
                                    invoke$lambda$0 = invoke$lambda$0($keyboardController, $dismissDetailPane);
                                    return invoke$lambda$0;
                                }
                            };
                            $composer2.updateRememberedValue(it$iv);
                        }
                        Function0 dismissDetailPane3 = (Function0) it$iv;
                        $composer2.endReplaceGroup();
                        // The title, inPanel and the close callback go to the shared wizard top
                        // bar.
                        PortForwardingTypeSelectorScreenKt.PortForwardingRuleWizardTopBar(false, z, stringResource, dismissDetailPane3, $composer2, 0, 1);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        $composer2.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54);
            Modifier modifierForContent = modifierArg;
            // Body slot: receives the scaffold's inner padding and hosts the data fragment.
            ComposableLambda content2 = ComposableLambdaKt.rememberComposableLambda(-710415457, true, new Function3() {
                public final void content(PaddingValues innerPaddings, Composer composer2, int i) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // If the caller did not report innerPaddings, it is compared now: 4 means
                    // changed and 2 means unchanged.
                    if ((i & 6) == 0) {
                        i |= composer2.changed(innerPaddings) ? 4 : 2;
                    }
                    // The slot may skip only when the masked flags equal 18: the padding's
                    // unchanged bit (2) and bit 4 are set, bit 0 is clear, and the composer allows
                    // skipping.
                    if ((i & 19) != 18 || !composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-710415457, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingPortAndAddressScreen.<anonymous> (ComposePortForwardingPortAndAddressScreen.kt:65)");
                        }
                        // The fragment arguments are rebuilt from wizardData and turned into a
                        // Bundle each time this block runs.
                        Bundle args = new PortForwardingDataForRemoteRuleArgs.Builder(wizardData).build().toBundle();
                        Intrinsics.checkNotNullExpressionValue(args, "toBundle(...)");
                        // The screen modifier is applied again here, followed by the scaffold
                        // padding and full size, so the fragment fills the area inside the
                        // scaffold's padding.
                        Modifier modifier = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(modifierForContent, innerPaddings), 0.0F, 1, null);
                        composer2.startReplaceGroup(1765406104);
                        // The remembered fragment state is handed to AndroidFragment together with
                        // the argument bundle for the PortForwardingDataForRemoteRule fragment.
                        AndroidFragmentKt.AndroidFragment(PortForwardingDataForRemoteRule.class, modifier, FragmentStateKt.rememberFragmentState(composer2, 0), args, NoOpFragmentAction.NO_OP, composer2, 0, 0);
                        composer2.endReplaceGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    composer2.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54);
            // Only the modifier's change bits (mask 14) are carried from changeFlags into the
            // flags passed to the scaffold.
            bridges.Material3Bridges.Scaffold(modifierForContent, (Function2) content, null, null, null, 0, 0L, 0L, null, (Function3) content2, $composer, (changeFlags & 14) | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read no state that could invalidate it.
        // Otherwise the restart lambda calls the screen again with the arguments as resolved here,
        // including the defaulted ones.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier finalModifier = modifierArg;
            Function0 finalDismissDetailPane = dismissDetailPaneArg;
            Function1 finalOnResult = onResultArg;
            PortForwardingPortAndAddressViewModel finalViewModel = viewModelArg;
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit screen$lambda$6;
                    screen$lambda$6 = ComposePortForwardingPortAndAddressScreenKt.PortAndAddressScreen$lambda$6(finalModifier, inPanel, wizardData, finalDismissDetailPane, finalOnResult, finalViewModel, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                    return screen$lambda$6;
                }
            });
        }
    }

    /**
     * Default onResult body: accepts the value and discards it. A null value fails the non-null
     * check.
     */
    private static final Unit ignoreValue$lambda$0(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Handles one FragmentAction. A Navigate hides the keyboard if a controller exists, then
     * passes its route to onResult. Any other subtype throws NoWhenBranchMatchedException.
     */
    private static final Unit pair$lambda$2(SoftwareKeyboardController $keyboardController, Function1 $onResult, PortForwardingPortAndAddressViewModel.FragmentAction event) {
        Intrinsics.checkNotNullParameter(event, "it");
        if (event instanceof PortForwardingPortAndAddressViewModel.FragmentAction.Navigate) {
            if ($keyboardController != null) {
                $keyboardController.hide();
            }
            $onResult.invoke(((PortForwardingPortAndAddressViewModel.FragmentAction.Navigate) event).getRoute());
            return Unit.INSTANCE;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Restart entry. changed | 1 sets bit 0, which forces the body to run again; because bit 0 is
     * set, the defaults block is skipped unless the defaults were invalidated.
     */
    private static final Unit PortAndAddressScreen$lambda$6(Modifier $modifier, boolean $inPanel, PortForwardingWizardData $wizardData, Function0 $dismissDetailPane, Function1 $onResult, PortForwardingPortAndAddressViewModel $viewModel, int $changed, int $defaults, Composer composer, int force) {
        ComposePortForwardingPortAndAddressScreen($modifier, $inPanel, $wizardData, $dismissDetailPane, $onResult, $viewModel, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $defaults);
        return Unit.INSTANCE;
    }
}
