/*
 * Draws the "Tags section" heading with the theme's section text style and a padding modifier, in
 * the four-argument sticky-header shape of receiver scope, index, composer and change flags.
 * SentryDebuggerComposables registers INSTANCE under key 608517685 as a Function4, and invoke
 * casts the untyped arguments in that order before calling renderContent. renderContent checks the
 * receiver, decides whether to skip, and otherwise reads the typography and emits the text. It
 * mirrors the breadcrumbs header apart from its text and key, and the single instance is
 * stateless.
 */
package sentry.presentation;

import bridges.FoundationLayoutBridges;
import bridges.Material3Bridges;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

final class TagsHeaderContent implements Function4 {

    public static final TagsHeaderContent INSTANCE = new TagsHeaderContent();

    public final void renderContent(
            LazyItemScope actionBarBinding,
            int i,
            Composer it,
            int changed) {
        // A null receiver scope fails with NullPointerException before any composition work.
        Intrinsics.checkNotNullParameter(actionBarBinding, "$this$stickyHeader");
        // The skip test reads bits 7 and 0: changed = 128 gives 128 & 129 = 128 and may skip,
        // while changed = 129 or 0 always renders the heading.
        if (!((changed & 129) == 128) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The end call below uses the same guard, so a trace started here is always
                // closed.
                ComposerKt.traceEventStart(
                        608517685,
                        changed,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$608517685.<anonymous> (SentryDebuggerActivity.kt:155)"
                );
            }
            // Resolve the style before calling TextKt so the theme read happens in this composer
            // group.
            TextStyle style = AppTheme.INSTANCE.getTypography(it, 6).getSectionStyle();
            // Besides the text and style, this call supplies a padding modifier built on
            // Modifier.Companion.
            Material3Bridges.Text(
                    "Tags section",
                    FoundationLayoutBridges.padding$default(Modifier.Companion, 15, 0.0F, 2, null),
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    it,
                    54,
                    0,
                    131068
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
            // Ends the skipped path without tracing, since no trace event was started on it.
            return;
        }
    }

    @Override
    public Object invoke(
            Object obj,
            Object obj2,
            Object obj3,
            Object obj4) {
        // The index and flags are unboxed from any Number; a null for either raises
        // NullPointerException.
        renderContent((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3,
                ((Number) obj4).intValue()
        );
        return Unit.INSTANCE;
    }
}
