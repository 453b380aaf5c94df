package portforwarding;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.Composer;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;

import du.m0_2;

import f1.c0_2;

import ru.a_2;
import ru.l_2;
import ru.q_2;

import su.t_2;

import v1.m_2;

/**
 * Route content: works out inPanel from the suite type and wires back and forward navigation into
 * the local-rule screen.
 */
final class PortAndAddressForLocalRuleContent implements q_2 {
    final String navigationSuiteType;
    final PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute route;

    PortAndAddressForLocalRuleContent(String navigationSuiteType, PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute route, r1_2 navController, a_2 dismissDetailPane) {
        this.navigationSuiteType = navigationSuiteType;
        this.route = route;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    final r1_2 navController;
    final a_2 dismissDetailPane;

    // Pops the back stack when there is a previous entry, otherwise closes the detail pane.
    private static final m0_2 navigateBack(r1_2 navController, a_2 dismissDetailPane) {
        if (navController.B() != null) {
            navController.T();
        } else {
            dismissDetailPane.a();
        }
        return m0_2.a;
    }

    /**
     * The value sent by the screen's Submit event is used as the navigation target.
     */
    private static final m0_2 navigateTo(r1_2 navController, Object it) {
        t_2.f(it, "it");
        androidx.navigation.m0_2.S(navController, it, null, null, 6, null);
        return m0_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RenderContent(((c0_2) obj).o(), (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }

    public final void RenderContent(String it, Composer composer, int changed) {
        t_2.f(it, "it");
        if ((changed & 17) == 16 && composer.i()) {
            composer.M();
            return;
        }
        if (androidx.compose.runtime.w_2.R()) {
            androidx.compose.runtime.w_2.b0(1717494845, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForLocalRuleRoute.<anonymous>.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:94)");
        }
        // inPanel is true only when the suite type matches the value from c0_2.b.c().
        boolean inPanel = c0_2.l(this.navigationSuiteType, c0_2.b.c());
        m_2 fillModifier = e0_2.f(m_2.a_5, 0.0f, 1, null);
        PortForwardingWizardData wizardData = this.route.getWizardData();
        composer.W(-1633490746);
        // The back callback is rebuilt when either navController or dismissDetailPane changes.
        boolean backChanged = composer.G(this.navController) | composer.V(this.dismissDetailPane);
        final r1_2 backController = this.navController;
        final a_2 dismiss = this.dismissDetailPane;
        Object backValue = composer.E();
        if (backChanged || backValue == Composer.a.a()) {
            backValue = (a_2) new a_2() {
                @Override
                public final Object a() {
                    return PortAndAddressForLocalRuleContent.navigateBack(backController, dismiss);
                }
            };
            composer.v(backValue);
        }
        a_2 onClose = (a_2) backValue;
        composer.Q();
        composer.W(5004770);
        // The forward callback depends only on navController.
        boolean navigateChanged = composer.G(this.navController);
        final r1_2 forwardController = this.navController;
        Object navigateValue = composer.E();
        if (navigateChanged || navigateValue == Composer.a.a()) {
            navigateValue = (l_2) new l_2() {
                @Override
                public final Object invoke(Object obj) {
                    return PortAndAddressForLocalRuleContent.navigateTo(forwardController, obj);
                }
            };
            composer.v(navigateValue);
        }
        composer.Q();
        // changed = 6 fills the modifier slot so it is not compared. defaults = 32 marks viewModel
        // as omitted, so the screen resolves its own model and throws without a
        // ViewModelStoreOwner.
        ComposablePortForwardingDataForLocalRuleScreenKt.ComposablePortForwardingDataForLocalRuleScreen(fillModifier, inPanel, wizardData, onClose, (l_2) navigateValue, null, composer, 6, 32);
        if (androidx.compose.runtime.w_2.R()) {
            androidx.compose.runtime.w_2.a0();
        }
    }
}
