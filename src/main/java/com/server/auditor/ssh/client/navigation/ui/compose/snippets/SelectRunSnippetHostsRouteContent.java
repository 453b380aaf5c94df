/*
 * Renders the run-snippet hosts selection screen as a navigation destination and turns its actions
 * into navigation calls. RenderContent takes the vault key, initial host ids, snippet id and
 * script from the route, remembers a back callback and an execute callback, and hands them to the
 * screen. Back pops the stack or, with no earlier entry, calls the onBack function given at
 * construction. Execute navigates to the connections route with the chosen hosts and removes this
 * selection screen from the back stack in the same step.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

    final class SelectRunSnippetHostsRouteContent implements Function3 {

        final SnippetsNavGraphRoute.SelectRunSnippetHostsRoute route;
        final String value;
        final NavHostController navController;
        final Function0 onBack;

        SelectRunSnippetHostsRouteContent(SnippetsNavGraphRoute.SelectRunSnippetHostsRoute selectRunSnippetHostsRoute, String str, NavHostController navController, Function0 callback) {
            this.route = selectRunSnippetHostsRoute;
            this.value = str;
            this.navController = navController;
            this.onBack = callback;
        }

        private static final Unit navigateBackOrClose(NavHostController navController, Function0 callback) {
            if (navController.getPreviousBackStackEntry() != null) {
                navController.popBackStack();
            } else {
                callback.invoke();
            }
            return Unit.INSTANCE;
        }

        private static final Unit navigateToExecuteConnections(NavHostController navController, List hostIds, long snippetId, String script, boolean executeInMultipleSessions) {
            Intrinsics.checkNotNullParameter(hostIds, "hostIds");
            // The options lambda runs while the navigation is being built, so the current
            // destination it reads is still this selection screen. Example: with stack [A,
            // select], the result is [A, execute], and going back from execute returns to A.
            navController.navigate(new SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute(hostIds, snippetId, script, executeInMultipleSessions), v -> navigateToStartWithPopUp(navController, v));
            return Unit.INSTANCE;
        }

        private static final Unit navigateToStartWithPopUp(NavHostController navController, NavOptionsBuilder $this$navigate) {
            Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
            // With no current destination, no popUpTo is set and the execute route is simply
            // pushed on top.
            final NavDestination currentDestination = navController.getCurrentDestination();
            if (currentDestination == null) {
                return Unit.INSTANCE;
            }
            $this$navigate.popUpTo(currentDestination.getId(), v -> setPopUpToInclusive(v));
            return Unit.INSTANCE;
        }

        private static final Unit setPopUpToInclusive(PopUpToBuilder $this$popUpTo) {
            Intrinsics.checkNotNullParameter($this$popUpTo, "$this$popUpTo");
            // Inclusive makes the pop remove the destination named in popUpTo itself, not only the
            // entries above it.
            $this$popUpTo.setInclusive(true);
            return Unit.INSTANCE;
        }

        @Override // kotlin.jvm.functions.Function3
        public Object invoke(Object obj, Object obj2, Object obj3) {
            RenderContent(obj.toString(), (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        public final void RenderContent(String it, Composer composer2, int $changed) {
            Intrinsics.checkNotNullParameter(it, "it");
            if ((($changed & 17) ^ 16) == 0 && composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(412516144, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSelectRunSnippetHostsRoute.<anonymous>.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:629)");
            }
            final VaultKeyId targetVaultKeyId = this.route.getTargetVaultKeyId();
            Modifier $this$padding$iv = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
            List<Long> initialSnippetHostsListIds = this.route.getInitialSnippetHostsListIds();
            // True when the received value equals NavigationSuiteType.NavigationRail; passed on as
            // hasDynamicValue.
            final boolean hasDynamicValue = bridges.AdaptiveNavigationSuiteBridges.equals(this.value, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
            // Snippet id and script are read from the route on each composition and passed
            // straight to the screen. The execute callback takes its own id and script arguments
            // rather than these captured values.
            final long snippetId = this.route.getSnippetId();
            final String script = this.route.getScript();
            composer2.startReplaceGroup(-1633490746);
            // The back lambda is rebuilt only when the controller instance or onBack changes, or
            // when the slot is still empty on first composition.
            boolean changedInstance = composer2.changedInstance(this.navController) | composer2.changed(this.onBack);
            NavHostController navController = this.navController;
            Function0 callback = this.onBack;
            Object rememberedValue = composer2.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> navigateBackOrClose(navController, callback);

                composer2.updateRememberedValue(rememberedValue);
            }
            Function0 onBackIconClick = (Function0) rememberedValue;
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(5004770);
            // The execute lambda depends only on the controller, so only a new controller instance
            // invalidates it.
            boolean changed = composer2.changedInstance(this.navController);
            NavHostController navController2 = this.navController;
            Object rememberedValue2 = composer2.rememberedValue();
            if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Arguments arrive untyped: the hosts list, the snippet id as a Number, the script
                // string, and a Boolean that chooses multiple sessions.
                rememberedValue2 = (Function4) (v0, v1, v2, v3) -> navigateToExecuteConnections(navController2, (List) v0, ((Number) v1).longValue(), (String) v2, ((Boolean) v3).booleanValue());

                composer2.updateRememberedValue(rememberedValue2);
            }
            composer2.endReplaceGroup();
            ComposeRunSnippetHostsSelectScreenKt.ComposeRunSnippetHostsSelectScreen($this$padding$iv, initialSnippetHostsListIds, targetVaultKeyId, snippetId, script, hasDynamicValue, onBackIconClick, (Function4) rememberedValue2, null, composer2, 6, 256);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
