/*
 * Draws the navigation icon for the charset screen's top bar: an IconButton with the shared back
 * icon, whose click runs the navigateBack callback given at construction. The screen wraps an
 * instance in a remembered composable lambda and passes it to TopAppBar as its navigation slot, so
 * composeContent runs inside that bar's composition.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class CharsetManagerBackButton implements Function2 {
    final Function0 navigateBack;

    CharsetManagerBackButton(Function0 callback) {
        this.navigateBack = callback;
    }

    /**
     * Adapts the Function0 to the Unit-returning shape the click lambda needs, and discards
     * whatever the callback returns.
     */
    private static final Unit invokeNavigateBack(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    public final void composeContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(17658695, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen.<anonymous>.<anonymous> (ComposeCharsetManagerScreen.kt:71)");
        }
        composer.startReplaceGroup(5004770);
        // The click lambda is rebuilt only when navigateBack differs from the callback seen last
        // time or nothing is stored yet, so recompositions with the same callback give IconButton
        // the same instance.
        boolean invalid = composer.changed(this.navigateBack);
        final Function0 callback = this.navigateBack;
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new Function0() {
                @Override
                public final Object invoke() {
                    return CharsetManagerBackButton.invokeNavigateBack(callback);
                }
            };
            composer.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer.endReplaceGroup();
        IconButtonKt.IconButton(onClick, null, false, null, null, null, ComposeCharsetManagerSingletons.INSTANCE.getBackIcon(), composer, 1572864, 62);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        composeContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
