/*
 * Draws the "Breadcrumbs section" heading with the theme's section text style and a padding
 * modifier, in the four-argument shape of a lazy-list sticky header: receiver scope, index,
 * composer and change flags. SentryDebuggerComposables registers INSTANCE under key 622305022 as a
 * Function4. invoke casts the untyped arguments in that order and hands them to renderContent,
 * which checks the receiver, decides whether to skip, and otherwise reads the typography and emits
 * the text. No state is kept, so one instance is shared.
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

final class BreadcrumbsHeaderContent implements Function4 {

    public static final BreadcrumbsHeaderContent INSTANCE = new BreadcrumbsHeaderContent();

    public final void renderContent(
            LazyItemScope actionBarBinding,
            int i,
            Composer it,
            int changed) {
        // A null receiver scope fails here with NullPointerException before any composition work.
        Intrinsics.checkNotNullParameter(actionBarBinding, "$this$stickyHeader");
        // Skipping uses bit 7 and bit 0 of the flags: changed = 128 gives 128 & 129 = 128 and may
        // skip, while changed = 129 or 0 always renders.
        if (!((changed & 129) == 128) || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        622305022,
                        changed,
                        -1,
                        "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$SentryDebuggerActivityKt.lambda$622305022.<anonymous> (SentryDebuggerActivity.kt:106)"
                );
            }
            // The section style comes from AppTheme's typography read through the current composer
            // and is passed to the text as its style.
            TextStyle style = AppTheme.INSTANCE.getTypography(it, 6).getSectionStyle();
            // Unlike the plain labels, this call supplies a padding modifier built on
            // Modifier.Companion as well as the style.
            Material3Bridges.Text(
                    "Breadcrumbs section",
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
            // Returning here ends the skipped path without touching tracing, which was never
            // started.
            return;
        }
    }

    @Override
    public Object invoke(
            Object obj,
            Object obj2,
            Object obj3,
            Object obj4) {
        // The second argument is unboxed from any Number into the int index; a null index or flags
        // value fails with NullPointerException.
        renderContent((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3,
                ((Number) obj4).intValue()
        );
        return Unit.INSTANCE;
    }
}
