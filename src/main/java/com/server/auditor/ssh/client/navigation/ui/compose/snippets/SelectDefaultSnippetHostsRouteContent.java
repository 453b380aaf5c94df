/*
 * Renders the default-snippet hosts selection screen as a navigation destination and wires its two
 * exits back into the NavHostController. RenderContent reads the target vault key and the initial
 * host ids from the route, remembers one back callback and one save callback, and passes both to
 * the screen. Each exit pops the back stack when an earlier entry exists, and otherwise calls the
 * onBack function supplied at construction. The save path first writes the chosen ids into that
 * earlier entry's SavedStateHandle, so the destination underneath can read them.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

    final class SelectDefaultSnippetHostsRouteContent implements Function3 {

        final SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute route;
        final String value;
        final NavHostController navController;
        final Function0 onBack;

        SelectDefaultSnippetHostsRouteContent(SnippetsNavGraphRoute.SelectDefaultSnippetHostsRoute selectDefaultSnippetHostsRoute, String str, NavHostController navController, Function0 callback) {
            this.route = selectDefaultSnippetHostsRoute;
            this.value = str;
            this.navController = navController;
            this.onBack = callback;
        }

        /**
         * Leaves this destination. It pops when the stack has an entry beneath this one; otherwise
         * it hands control to the caller's callback, for example when this screen is the stack's
         * only entry.
         */
        private static final Unit navigateBackOrClose(NavHostController navController, Function0 callback) {
            if (navController.getPreviousBackStackEntry() != null) {
                navController.popBackStack();
            } else {
                callback.invoke();
            }
            return Unit.INSTANCE;
        }

        private static final Unit saveDefaultHostsAndGoBack(NavHostController navController, Function0 callback, List list) {
            Intrinsics.checkNotNullParameter(list, "it");
            // The handle belongs to the previous entry, not the current one, so the list goes to
            // the screen being returned to, under the key "selected_default_hosts_ids". With no
            // previous entry nothing is stored and only the callback runs.
            NavBackStackEntry currentBackStackEntry = navController.getPreviousBackStackEntry();
            SavedStateHandle savedStateHandle = currentBackStackEntry != null ? currentBackStackEntry.getSavedStateHandle() : null;
            if (savedStateHandle != null) {
                savedStateHandle.set("selected_default_hosts_ids", list);
            }
            if (navController.getPreviousBackStackEntry() != null) {
                navController.popBackStack();
            } else {
                callback.invoke();
            }
            return Unit.INSTANCE;
        }

        @Override // kotlin.jvm.functions.Function3
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // The first argument is converted with toString, the second is cast to Composer, and
            // the third is read as the int change flags.
            RenderContent(obj.toString(), (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        public final void RenderContent(String it, Composer composer2, int $changed) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Skips recomposition when the flags mark nothing as changed and the composer permits
            // skipping.
            if ((($changed & 17) ^ 16) == 0 && composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-817089296, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSelectDefaultSnippetHostsRoute.<anonymous>.<anonymous> (ComposeDefaultSnippetHostsSelectScreen.kt:524)");
            }
            VaultKeyId targetVaultKeyId = this.route.getTargetVaultKeyId();
            // True when the received value equals NavigationSuiteType.NavigationRail; passed to the
            // screen as hasDynamicValue.
            boolean hasDynamicValue = bridges.AdaptiveNavigationSuiteBridges.equals(this.value, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
            Modifier $this$padding$iv = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
            List<Long> initialSnippetHostsListIds = this.route.getInitialSnippetHostsListIds();
            composer2.startReplaceGroup(-1633490746);
            // The back lambda is rebuilt only when the controller instance or onBack changes, or
            // on first composition when the slot is empty. Otherwise the remembered instance is
            // reused, so the screen receives a stable callback across recompositions.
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
            composer2.startReplaceGroup(-1633490746);
            // The save lambda follows the same caching rule; it receives the selected id list from
            // the screen.
            boolean changedInstance2 = composer2.changedInstance(this.navController) | composer2.changed(this.onBack);
            NavHostController navController2 = this.navController;
            Function0 callback2 = this.onBack;
            Object rememberedValue2 = composer2.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Function1) v -> saveDefaultHostsAndGoBack(navController2, callback2, (List) v);
                composer2.updateRememberedValue(rememberedValue2);
            }
            composer2.endReplaceGroup();
            ComposeDefaultSnippetHostsSelectScreenKt.ComposeDefaultSnippetHostsSelectScreen($this$padding$iv, hasDynamicValue, initialSnippetHostsListIds, targetVaultKeyId, onBackIconClick, (Function1) rememberedValue2, null, composer2, 6, 64);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
