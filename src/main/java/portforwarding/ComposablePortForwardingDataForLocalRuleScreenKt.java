package portforwarding;

import a1.rb_2;

import android.os.Bundle;

import androidx.compose.animation.d_2;
import androidx.compose.animation.h_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.platform.i3_2;
import androidx.compose.ui.platform.u1_2;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.o_2;
import androidx.navigation.d0_2;
import androidx.navigation.r1_2;

import c5.e_2;

import ui.compose.components.TabletPanelWrapperKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRule;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRuleArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingDataForLocalRuleScreenViewModel;

import du.m0_2;
import du.s_2;

import app.helpers.ComposeExtensionsKt;

import eu.s0_2;
import eu.v_2;

import j5.b_2;

import java.util.List;
import java.util.Map;

import ru.a_2;
import ru.l_2;
import ru.p_2;
import ru.q_2;
import ru.r_2;

import su.n0_2;
import su.t_2;

import v1.m_2;

import z.p0_2;

/**
 * Hosts the local-forwarding data fragment under a wizard top bar, and registers the route that
 * shows it.
 */
public abstract class ComposablePortForwardingDataForLocalRuleScreenKt {
    /**
     * Each parameter owns a three-bit slot in changed and dirty: modifier bits 1-3, inPanel 4-6,
     * wizardData 7-9, onClose 10-12, onEvent 13-15, viewModel 16-18. Bit n of defaults flags
     * parameter n as omitted, in the same order.
     */
    public static final void ComposablePortForwardingDataForLocalRuleScreen(m_2 modifier, final boolean inPanel, final PortForwardingWizardData wizardData, a_2 onClose, l_2 onEvent, PortForwardingDataForLocalRuleScreenViewModel portForwardingDataForLocalRuleScreenViewModel, Composer composer, final int changed, final int defaults) {
        int dirty;
        PortForwardingDataForLocalRuleScreenViewModel viewModel = portForwardingDataForLocalRuleScreenViewModel;
        Composer restartComposer = composer.h(1316242810);
        // Pack the per-parameter change state used to decide whether this call can be skipped.
        int defaultModifier = defaults & 1;
        // An omitted parameter gets its whole slot filled (here 6), so no comparison is made for
        // it.
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.V(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.a(inPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.G(wizardData) ? 256 : 128;
        }
        int defaultOnClose = defaults & 8;
        if (defaultOnClose != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.G(onClose) ? 2048 : 1024;
        }
        int defaultOnEvent = defaults & 16;
        if (defaultOnEvent != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.G(onEvent) ? 16384 : 8192;
        }
        int defaultViewModel = defaults & 32;
        // viewModel is the exception: when omitted it gets the code 65536, and its slot is cleared
        // again below once the model is resolved.
        if ((196608 & changed) == 0) {
            dirty |= (defaultViewModel == 0 && restartComposer.G(portForwardingDataForLocalRuleScreenViewModel)) ? 131072 : 65536;
        }
        // 74899 = 1 + 2 + 16 + 128 + 1024 + 8192 + 65536, bit 0 plus the low bit of every slot. A
        // changed parameter leaves that low bit clear, so the body is skipped only when no slot
        // reports a change and bit 0 is clear.
        if ((74899 & dirty) == 74898 && restartComposer.i()) {
            restartComposer.M();
        } else {
            restartComposer.H();
            // restartScreen re-enters with bit 0 of changed set, so defaults are rebuilt on a
            // first call and otherwise only when the second check passes.
            if ((changed & 1) == 0 || restartComposer.O()) {
                if (defaultModifier != 0) {
                    modifier = m_2.a_5;
                }
                if (defaultOnClose != 0) {
                    // The no-op default is built only when nothing is stored yet, so every pass
                    // hands the same instance downstream.
                    restartComposer.W(1849434622);
                    Object closeValue = restartComposer.E();
                    if (closeValue == Composer.a.a()) {
                        closeValue = (a_2) new a_2() {
                            @Override
                            public final Object a() {
                                return ComposablePortForwardingDataForLocalRuleScreenKt.emptyAction();
                            }
                        };
                        restartComposer.v(closeValue);
                    }
                    onClose = (a_2) closeValue;
                    restartComposer.Q();
                }
                if (defaultOnEvent != 0) {
                    // Same reuse rule as onClose, for the default onEvent handler.
                    restartComposer.W(1849434622);
                    Object eventValue = restartComposer.E();
                    if (eventValue == Composer.a.a()) {
                        eventValue = (l_2) new l_2() {
                            @Override
                            public final Object invoke(Object obj) {
                                return ComposablePortForwardingDataForLocalRuleScreenKt.ignoreValue(obj);
                            }
                        };
                        restartComposer.v(eventValue);
                    }
                    onEvent = (l_2) eventValue;
                    restartComposer.Q();
                }
                if ((defaults & 32) != 0) {
                    // 458752 is 7 << 16, the viewModel slot; clearing it leaves no change bits for
                    // a model this call resolves itself.
                    dirty &= -458753;
                    n1_2 storeOwner = b_2.a.c(restartComposer, 6);
                    // A defaulted view model needs a ViewModelStoreOwner in the composition;
                    // without one this call throws instead of rendering.
                    if (storeOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // The owner's own creation extras are used when it provides them; any other
                    // owner gets the fallback extras object.
                    i5.a_2 defaultViewModelCreationExtras = storeOwner instanceof o_2 ? ((o_2) storeOwner).getDefaultViewModelCreationExtras() : i5.a_2.b_2.c;
                    viewModel = (PortForwardingDataForLocalRuleScreenViewModel) j5.d_2.c(n0_2.b(PortForwardingDataForLocalRuleScreenViewModel.class), storeOwner, null, null, defaultViewModelCreationExtras, restartComposer, 0, 0);
                }
            } else {
                restartComposer.M();
                if ((defaults & 32) != 0) {
                    // Cleared on this path as well, so both branches leave the same bits for a
                    // defaulted view model.
                    dirty &= -458753;
                }
            }
            restartComposer.y();
            if (androidx.compose.runtime.w_2.R()) {
                androidx.compose.runtime.w_2.b0(1316242810, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingDataForLocalRuleScreen (ComposablePortForwardingDataForLocalRuleScreen.kt:38)");
            }
            // Runs on every pass, so a new viewModel or inPanel value reaches the model before the
            // screen draws.
            PortForwardingDataForLocalRuleScreenViewModel.Companion.attachViewModel(viewModel);
            viewModel.setInPanel(inPanel);
            final i3_2 localController = (i3_2) restartComposer.n(u1_2.q());
            hv.a0_2 fragmentActions = viewModel.getFragmentActions();
            restartComposer.W(-1633490746);
            // 57344 is 7 << 13, the onEvent slot, and 16384 is the changed code in it. A defaulted
            // onEvent (24576) never matches, so then only a new controller rebuilds the handler.
            boolean eventHandlerChanged = restartComposer.V(localController) | ((dirty & 57344) == 16384);
            Object eventHandlerValue = restartComposer.E();
            if (eventHandlerChanged || eventHandlerValue == Composer.a.a()) {
                final l_2 eventCallback = onEvent;
                eventHandlerValue = new l_2() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposablePortForwardingDataForLocalRuleScreenKt.handleScreenEvent(localController, eventCallback, (PortForwardingDataForLocalRuleScreenViewModel.Event) obj);
                    }
                };
                restartComposer.v(eventHandlerValue);
            }
            l_2 eventCollector = (l_2) eventHandlerValue;
            restartComposer.Q();
            // Fragment actions from the view model are routed through handleScreenEvent.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, eventCollector, restartComposer, 0, 1);
            final a_2 closeCallback = onClose;
            q1.b_2 topBar = q1.h_2.d(-26588610, true, new p_2() {
                public final void invokeContent(Composer composer2, int topBarChanged) {
                    // The top bar is skipped only when bit 1 is set and bit 0 is clear.
                    if ((topBarChanged & 3) == 2 && composer2.i()) {
                        composer2.M();
                        return;
                    }
                    if (androidx.compose.runtime.w_2.R()) {
                        androidx.compose.runtime.w_2.b0(-26588610, topBarChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingDataForLocalRuleScreen.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:55)");
                    }
                    String title = z2.h_2.b(R.string.local_forwarding_title, composer2, 6);
                    boolean panel = inPanel;
                    composer2.W(-1633490746);
                    // The back callback is rebuilt whenever the controller or the close callback
                    // differs from the stored one.
                    boolean backChanged = composer2.V(localController) | composer2.V(closeCallback);
                    final i3_2 controller = localController;
                    final a_2 close = closeCallback;
                    Object backValue = composer2.E();
                    if (backChanged || backValue == Composer.a.a()) {
                        backValue = (a_2) new a_2() {
                            @Override
                            public final Object a() {
                                return ComposablePortForwardingDataForLocalRuleScreenKt.closeScreen(controller, close);
                            }
                        };
                        composer2.v(backValue);
                    }
                    composer2.Q();
                    PortForwardingTypeSelectorScreenKt.PortForwardingRuleWizardTopBar(false, panel, title, (a_2) backValue, composer2, 0, 1);
                    if (androidx.compose.runtime.w_2.R()) {
                        androidx.compose.runtime.w_2.a0();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invokeContent((Composer) obj, ((Number) obj2).intValue());
                    return m0_2.a;
                }
            }, restartComposer, 54);
            final m_2 contentModifier = modifier;
            // Only the modifier's change bits (dirty & 14) are passed on; the rest of that mask is
            // constant.
            rb_2.f(modifier, topBar, null, null, null, 0, 0L, 0L, null, q1.h_2.d(290950409, true, new q_2() {
                public final void renderInnerContent(p0_2 innerPaddings, Composer composer2, int contentChanged) {
                    t_2.f(innerPaddings, "innerPaddings");
                    if ((contentChanged & 6) == 0) {
                        contentChanged |= composer2.V(innerPaddings) ? 4 : 2;
                    }
                    // 19 = 1 + 2 + 16: content is skipped only when innerPaddings is unchanged,
                    // bit 16 is set and bit 0 is clear.
                    if ((contentChanged & 19) == 18 && composer2.i()) {
                        composer2.M();
                        return;
                    }
                    if (androidx.compose.runtime.w_2.R()) {
                        androidx.compose.runtime.w_2.b0(290950409, contentChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingDataForLocalRuleScreen.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:65)");
                    }
                    // The fragment's Bundle is rebuilt from wizardData on every content pass.
                    Bundle bundle = new PortForwardingDataForLocalRuleArgs.Builder(wizardData).build().toBundle();
                    t_2.e(bundle, "toBundle(...)");
                    m_2 fragmentModifier = e0_2.f(z_2.l(contentModifier, innerPaddings), 0.0f, 1, null);
                    composer2.D(1765406104);
                    // NO_OP is the update callback, so recomposition leaves the hosted fragment as
                    // it is.
                    c5.a_2.a(PortForwardingDataForLocalRule.class, fragmentModifier, e_2.b(composer2, 0), bundle, NoOpFragmentAction.NO_OP, composer2, 0, 0);
                    composer2.U();
                    if (androidx.compose.runtime.w_2.R()) {
                        androidx.compose.runtime.w_2.a0();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    renderInnerContent((p0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return m0_2.a;
                }
            }, restartComposer, 54), restartComposer, (dirty & 14) | 805306416, 508);
            if (androidx.compose.runtime.w_2.R()) {
                androidx.compose.runtime.w_2.a0();
            }
        }
        // Values resolved in this pass, defaults included, are captured so a restart re-enters
        // with them; changed and defaults go back unchanged.
        final m_2 restartModifier = modifier;
        final a_2 restartOnClose = onClose;
        final l_2 restartOnEvent = onEvent;
        final PortForwardingDataForLocalRuleScreenViewModel restartViewModel = viewModel;
        z3_2 restartScope = restartComposer.k();
        // No restart is registered when the composer returns no scope.
        if (restartScope != null) {
            restartScope.a(new p_2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ComposablePortForwardingDataForLocalRuleScreenKt.restartScreen(restartModifier, inPanel, wizardData, restartOnClose, restartOnEvent, restartViewModel, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Default onClose: does nothing.
     */
    private static final m0_2 emptyAction() {
        return m0_2.a;
    }

    /**
     * Default onEvent: accepts the submitted value and drops it.
     */
    private static final m0_2 ignoreValue(Object it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    /**
     * The controller call runs first when one is present; onClose runs in every case, even with a
     * null controller.
     */
    private static final m0_2 closeScreen(i3_2 localController, a_2 onClose) {
        if (localController != null) {
            localController.a();
        }
        onClose.a();
        return m0_2.a;
    }

    /**
     * Submit is the only event handled; the controller call runs before the submitted value is
     * forwarded to onEvent.
     */
    private static final m0_2 handleScreenEvent(i3_2 localController, l_2 onEvent, PortForwardingDataForLocalRuleScreenViewModel.Event it) {
        t_2.f(it, "it");
        if (!(it instanceof PortForwardingDataForLocalRuleScreenViewModel.Event.Submit)) {
            // Any other Event subtype throws here.
            throw new s_2();
        }
        if (localController != null) {
            localController.a();
        }
        onEvent.invoke(((PortForwardingDataForLocalRuleScreenViewModel.Event.Submit) it).getValue());
        return m0_2.a;
    }

    /**
     * ignoredChanged is not used; the original masks are reused, with bit 0 of changed set.
     */
    private static final m0_2 restartScreen(m_2 modifier, boolean inPanel, PortForwardingWizardData wizardData, a_2 onClose, l_2 onEvent, PortForwardingDataForLocalRuleScreenViewModel viewModel, int changed, int defaults, Composer composer, int ignoredChanged) {
        ComposablePortForwardingDataForLocalRuleScreen(modifier, inPanel, wizardData, onClose, onEvent, viewModel, composer, e3_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    /**
     * Registers the port-and-address route. Enter and pop-enter share one transition, exit and
     * pop-exit the other.
     */
    public static final void registerPortAndAddressForLocalRuleRoute(androidx.navigation.o1_2 graphBuilder, final r1_2 navController, final String navigationSuiteType, final a_2 dismissDetailPane) {
        t_2.f(graphBuilder, "$this$registerPortAndAddressForLocalRuleRoute");
        t_2.f(navController, "navController");
        t_2.f(navigationSuiteType, "navigationSuiteType");
        t_2.f(dismissDetailPane, "dismissDetailPane");
        // The argument type map comes from the default wizard data.
        Map typeMap = s0_2.f(PortForwardingWizardData.Companion.defaultData());
        l_2 enter = new l_2() {
            @Override
            public final Object invoke(Object obj) {
                return ComposablePortForwardingDataForLocalRuleScreenKt.enterTransition((d_2) obj);
            }
        };
        l_2 exit = new l_2() {
            @Override
            public final Object invoke(Object obj) {
                return ComposablePortForwardingDataForLocalRuleScreenKt.exitTransition((d_2) obj);
            }
        };
        l_2 popEnter = new l_2() {
            @Override
            public final Object invoke(Object obj) {
                return ComposablePortForwardingDataForLocalRuleScreenKt.popEnterTransition((d_2) obj);
            }
        };
        l_2 popExit = new l_2() {
            @Override
            public final Object invoke(Object obj) {
                return ComposablePortForwardingDataForLocalRuleScreenKt.popExitTransition((d_2) obj);
            }
        };
        q1.b_2 routeContent = q1.h_2.b(-1329133704, true, new r_2() {
            public final void renderRoute(q.b_2 composable, d0_2 navBackStackEntry, Composer composer, int routeChanged) {
                t_2.f(composable, "$this$composable");
                t_2.f(navBackStackEntry, "navBackStackEntry");
                if (androidx.compose.runtime.w_2.R()) {
                    androidx.compose.runtime.w_2.b0(-1329133704, routeChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForLocalRuleRoute.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:92)");
                }
                // The typed route, and with it the wizard data, is rebuilt from the back stack
                // entry on each pass.
                PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute portAndAddressForLocalRuleRoute = (PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute) androidx.navigation.e0_2.a(navBackStackEntry, n0_2.b(PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute.class));
                String suiteType = navigationSuiteType;
                TabletPanelWrapperKt.tabletPanelWrapper(navigationSuiteType, q1.h_2.d(1717494845, true, new PortAndAddressForLocalRuleContent(suiteType, portAndAddressForLocalRuleRoute, navController, dismissDetailPane), composer, 54), composer, 48);
                if (androidx.compose.runtime.w_2.R()) {
                    androidx.compose.runtime.w_2.a0();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                renderRoute((q.b_2) obj, (d0_2) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return m0_2.a;
            }
        });
        List deepLinks = v_2.n();
        androidx.navigation.compose.r_2.a(graphBuilder, n0_2.b(PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute.class), typeMap, deepLinks, enter, exit, popEnter, popExit, null, routeContent);
    }

    private static final h_2 enterTransition(d_2 composable) {
        t_2.f(composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final androidx.compose.animation.j_2 exitTransition(d_2 composable) {
        t_2.f(composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    /**
     * Same transition as a forward enter, so going back animates like going forward.
     */
    private static final h_2 popEnterTransition(d_2 composable) {
        t_2.f(composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    /**
     * Same transition as a forward exit.
     */
    private static final androidx.compose.animation.j_2 popExitTransition(d_2 composable) {
        t_2.f(composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }
}
