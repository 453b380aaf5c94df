/*
 * Renders a line of legal text with two clickable spans, each of which forwards clicks to an
 * action supplied by the caller. The full sentence and both link texts come from string resources.
 * An AnnotatedString is built from the sentence with a link annotation over each link text, then
 * shown through Material3 Text in the theme's body style and the AppColors text color. Omitted
 * actions fall back to remembered no-op lambdas, and each link listener is remembered per action
 * so it is rebuilt only when its action is reported changed.
 */
package app.talletia;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import kotlin.text.StringsKt;

import palette.AppColors;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.res.StringResources_androidKt;

public abstract class TermsOfServiceViewKt {
    /**
     * Bits 0 and 1 of defaultsIntValue mark the first and second action as omitted. Actions are
     * compared with changedInstance, so a new lambda instance counts as changed.
     */
    public static final void TermsOfServiceView(Function0 firstLinkAction, Function0 secondLinkAction, Composer composer, int changed, int defaultsIntValue) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(567300040);
        int firstActionDefault = defaultsIntValue & 1;
        Function0 onFirst = firstLinkAction;
        if (firstActionDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changedInstance(firstLinkAction) ? 4 : 2);
        }
        int secondActionDefault = defaultsIntValue & 2;
        Function0 onSecond = secondLinkAction;
        if (secondActionDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(secondLinkAction) ? 32 : 16;
        }
        // Under mask 19 the value 18 means both actions are unchanged and no restart is forced;
        // only then is the body skipped.
        if ((dirty & 19) != 18 || !restartComposer.getSkipping()) {
            if (firstActionDefault != 0) {
                // An omitted action is replaced by a no-op that is remembered on first
                // composition, so its identity stays stable across recompositions.
                restartComposer.startReplaceGroup(1849434622);
                Object cached = restartComposer.rememberedValue();
                if (cached == Composer.Companion.getEmpty()) {
                    cached = (Function0) () -> onFirstLinkClick();
                    restartComposer.updateRememberedValue(cached);
                }
                onFirst = (Function0) cached;
                restartComposer.endReplaceGroup();
            }
            if (secondActionDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object cached2 = restartComposer.rememberedValue();
                if (cached2 == Composer.Companion.getEmpty()) {
                    cached2 = (Function0) () -> onSecondLinkClick();
                    restartComposer.updateRememberedValue(cached2);
                }
                onSecond = (Function0) cached2;
                restartComposer.endReplaceGroup();
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(567300040, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.TermsOfServiceView (TermsOfServiceView.kt:21)");
            }
            // All three strings are looked up on every composition. The link texts must occur
            // inside the full text for the spans below to land on them.
            String fullText = StringResources_androidKt.stringResource(R.string.welcome_try_termius_terms_of_service, restartComposer, 6);
            String firstLinkText = StringResources_androidKt.stringResource(R.string.welcome_try_termius_terms_of_service_1, restartComposer, 6);
            String secondLinkText = StringResources_androidKt.stringResource(R.string.welcome_try_termius_terms_of_service_2, restartComposer, 6);
            restartComposer.startReplaceGroup(-285493871);
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            builder.append(fullText);
            restartComposer.startReplaceGroup(5004770);
            // The first listener is rebuilt only when the first action's slot reads 4 (changed). A
            // defaulted action carries 6 and an unchanged one carries 2, so both reuse the cached
            // listener.
            boolean firstChanged = (dirty & 14) == 4;
            Object firstCached = restartComposer.rememberedValue();
            if (firstChanged || firstCached == Composer.Companion.getEmpty()) {
                final Function0 firstAction = onFirst;
                firstCached = (LinkInteractionListener) link -> onFirstAnnotationClick(firstAction, link);
                restartComposer.updateRememberedValue(firstCached);
            }
            LinkInteractionListener firstListener = (LinkInteractionListener) firstCached;
            restartComposer.endReplaceGroup();
            // The first span runs from index 0 for the length of its text, so it lines up only if
            // the sentence starts with that text. For example, a 5-character link text covers
            // characters 0 to 4 whatever the sentence holds.
            builder.addLink(new LinkAnnotation.Clickable(firstLinkText, null, firstListener), 0, firstLinkText.length());
            restartComposer.startReplaceGroup(5004770);
            // The second action follows the same rule, read from its slot under mask 112, where 32
            // means changed.
            boolean secondChanged = (dirty & 112) == 32;
            Object secondCached = restartComposer.rememberedValue();
            if (secondChanged || secondCached == Composer.Companion.getEmpty()) {
                final Function0 secondAction = onSecond;
                secondCached = (LinkInteractionListener) link -> onSecondAnnotationClick(secondAction, link);
                restartComposer.updateRememberedValue(secondCached);
            }
            LinkInteractionListener secondListener = (LinkInteractionListener) secondCached;
            restartComposer.endReplaceGroup();
            // The second span starts at the first case-sensitive occurrence of its text in the
            // sentence. For example, a 14-character link text found at index 40 covers 40 up to
            // 54.
            builder.addLink(new LinkAnnotation.Clickable(secondLinkText, null, secondListener), StringsKt.indexOf(fullText, secondLinkText, 0, false), StringsKt.indexOf(fullText, secondLinkText, 0, false) + secondLinkText.length());
            AnnotatedString annotatedText = builder.toAnnotatedString();
            restartComposer.endReplaceGroup();
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(restartComposer, 6).getBody();
            long textColor = AppColors.getTextColor();
            // Only the text, color and style are passed; every other parameter falls back to its
            // default through the mask 262138.
            bridges.Material3Bridges.Text(annotatedText, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textStyle, restartComposer, 0, 0, 262138);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            final Function0 finalFirst = onFirst;
            final Function0 finalSecond = onSecond;
            scopeUpdate.updateScope((nextComposer, flags) -> recomposeTermsOfServiceView(finalFirst, finalSecond, changed, defaultsIntValue, nextComposer, flags));
        }
    }

    /**
     * These are the default handlers used when an action is omitted. Both do nothing, so the link
     * stays clickable but has no effect.
     */
    private static final Unit onFirstLinkClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onSecondLinkClick() {
        return Unit.INSTANCE;
    }

    /**
     * Called by the span's listener. The clicked annotation is only null-checked, then the action
     * runs with no arguments.
     */
    private static final void onFirstAnnotationClick(Function0 callback, LinkAnnotation it) {
        Intrinsics.checkNotNullParameter(it, "it");
        callback.invoke();
    }

    private static final void onSecondAnnotationClick(Function0 callback, LinkAnnotation it) {
        Intrinsics.checkNotNullParameter(it, "it");
        callback.invoke();
    }

    private static final Unit recomposeTermsOfServiceView(Function0 firstLinkAction, Function0 secondLinkAction, int changed, int defaultsIntValue, Composer composer, int flags) {
        // Bit 0 forces the restarted call past the skip check.
        TermsOfServiceView(firstLinkAction, secondLinkAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsIntValue);
        return Unit.INSTANCE;
    }
}
