/*
 * Navigation destination body that renders ProfileScreen. The animated content scope and the back
 * stack entry are checked for null but not otherwise read. HomeScreenLambdas wraps its singleton
 * under key 1479248528, the same key it traces with.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

final class HomeScreenContentLambda implements Function4 {

    public static final HomeScreenContentLambda instance = new HomeScreenContentLambda();

    public final void RenderContent(androidx.compose.animation.AnimatedContentScope contentScope, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
        // Both checks fail fast with the Kotlin parameter names $this$composable and it when a
        // null arrives.
        Intrinsics.checkNotNullParameter(contentScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        // No skip test precedes this, unlike the other bodies, so every invocation traces and
        // calls ProfileScreen.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1479248528, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HomeScreenKt.lambda$1479248528.<anonymous> (HomeScreen.kt:723)");
        }
        ProfileScreenKt.ProfileScreen(null, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object contentScope, Object navBackStackEntry, Object composer, Object changed) {
        this.RenderContent((androidx.compose.animation.AnimatedContentScope) contentScope, (NavBackStackEntry) navBackStackEntry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
