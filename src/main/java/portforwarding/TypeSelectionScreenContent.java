package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import du.m0_2;

import f1.c0_2;

import ru.a_2;
import ru.l_2;
import ru.q_2;

import su.t_2;

/**
 * Route content for type selection. It binds the back and navigate callbacks to the
 * NavHostController and works out inPanel from the suite type.
 */
final class TypeSelectionScreenContent implements q_2 {
    private final String navigationSuiteType;
    private final NavHostController navController;
    private final a_2 dismissDetailPane;

    TypeSelectionScreenContent(String navigationSuiteType, NavHostController navController, a_2 dismissDetailPane) {
        this.navigationSuiteType = navigationSuiteType;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    // Go back within the graph if possible, otherwise close the detail pane.
    private static final m0_2 navigateBackOrDismiss(NavHostController navController, a_2 dismissDetailPane) {
        if (navController.B() != null) {
            navController.T();
        } else {
            dismissDetailPane.a();
        }
        return m0_2.a;
    }

    private static final m0_2 navigateTo(NavHostController navController, Object route) {
        t_2.f(route, "it");
        // Navigates with default options. The mask 6 marks both optional arguments as omitted.
        NavController.navigate$default(navController, route, null, null, 6, null);
        return m0_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderContent(((c0_2) obj).o(), (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }

    public final void renderContent(String str, Composer composer, int changed) {
        t_2.f(str, "it");
        // Skipping is allowed when the slot of the first parameter reports unchanged (16) and bit
        // 0 is clear.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1550934476, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerTypeSelectionScreenRoute.<anonymous>.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:123)");
        }
        // The screen is treated as in a panel only when the suite type equals c0_2.b.c().
        boolean inPanel = c0_2.l(navigationSuiteType, c0_2.b.c());
        v1.m_2 modifier = SizeKt.f(v1.m_2.a_5, 0.0F, 1, null);
        composer.startReplaceGroup(-1633490746);
        // The back lambda is rebuilt if either the controller or the dismiss callback changes, so
        // it never keeps a stale one.
        boolean backChanged = composer.changedInstance(navController) | composer.changed(dismissDetailPane);
        NavHostController backController = navController;
        a_2 dismiss = dismissDetailPane;
        Object rememberedValue = composer.rememberedValue();
        if (backChanged || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = (a_2) () -> navigateBackOrDismiss(backController, dismiss);
            composer.updateRememberedValue(rememberedValue);
        }
        a_2 onBack = (a_2) rememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean controllerChanged = composer.changedInstance(navController);
        NavHostController routeController = navController;
        Object rememberedValue2 = composer.rememberedValue();
        if (controllerChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = (l_2) route -> navigateTo(routeController, route);
            composer.updateRememberedValue(rememberedValue2);
        }
        l_2 onNavigate = (l_2) rememberedValue2;
        composer.endReplaceGroup();
        // The flags are changed 6 (modifier static) and defaults 16 (view model omitted). With
        // these, the view model is always taken from the current ViewModelStoreOwner.
        PortForwardingTypeSelectorScreenKt.ComposablePortForwardingTypeSelector(modifier, inPanel, onBack, onNavigate, null, composer, 6, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
