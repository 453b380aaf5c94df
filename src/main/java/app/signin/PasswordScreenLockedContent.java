/*
 * Draws a fixed sample state of the enter-password content that carries a lockout message, inside
 * a full-size Box painted with the sign-in background. Layout, callbacks and arguments match
 * PasswordScreenFormContent, with two differences. The sixth argument to
 * WelcomeSignInEnterPasswordContent is a fixed lockout text instead of null, and the trailing
 * integers differ. The typed invoke does the composing, the generic invoke unboxes and forwards,
 * and EnterPasswordScreenSingletons wraps the shared INSTANCE.
 */
package app.signin;

import bridges.FoundationBridges;
import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

final class PasswordScreenLockedContent implements kotlin.jvm.functions.Function2 {
    public static final PasswordScreenLockedContent INSTANCE = new PasswordScreenLockedContent();

    /**
     * After the Intrinsics null check, any new password bytes are ignored, so this state stays
     * unchanged.
     */
    private static final Unit invoke$lambda$1$lambda$0(byte[] it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Body behind firstAction; it does nothing.
     */
    private static final Unit invoke$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    /**
     * Body behind secondAction; it does nothing.
     */
    private static final Unit invoke$lambda$5$lambda$4() {
        return Unit.INSTANCE;
    }

    /**
     * Body behind thirdAction; it does nothing.
     */
    private static final Unit invoke$lambda$7$lambda$6() {
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // For $changed = 2, 2 & 3 = 2, so a skipping composer leaves the previous output in place.
        // For 1, 1 & 3 = 1 and the body runs. The early return sits before traceEventStart, so
        // traceEventEnd is never reached without a start.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(356012175, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterPasswordScreenKt.lambda$356012175.<anonymous> (WelcomeSignInEnterPasswordScreen.kt:512)");
        }
        // First fill the whole available size, then paint the WelcomeSignInStyles background over
        // that area.
        androidx.compose.ui.Modifier modifier = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackground(), null, 0.0f, 6, null);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
        // Emitting a node needs an applier, so its absence is reported before the node is opened.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Inline Box: emit the layout node and apply its measure policy, locals, key hash and modifier
        $composer.startReusableNode();
        // Creates the node on first composition and reuses it afterwards. endNode below must close
        // it on both paths.
        if ($composer.getInserting()) {
            $composer.createNode(nodeFactory);
        } else {
            $composer.useNode();
        }
        Composer $this$Updater$iv = $composer;
        RuntimeBridges.set($this$Updater$iv, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        RuntimeBridges.set($this$Updater$iv, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 block$iv = nodeCompanion.getSetCompositeKeyHash();
        // Comparing with the remembered hash means an unchanged key hash is not reapplied on
        // recomposition. A first pass or a changed hash both stores the hash and applies it.
        if ($this$Updater$iv.getInserting() || !Intrinsics.areEqual($this$Updater$iv.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            $this$Updater$iv.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            $this$Updater$iv.apply(Integer.valueOf(compositeKeyHash), block$iv);
        }
        RuntimeBridges.set($this$Updater$iv, materialized, nodeCompanion.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // A fresh zero-length array on each pass through here; it is not remembered.
        byte[] password = new byte[0];
        // Remembered no-op callbacks
        $composer.startReplaceGroup(1849434622);
        Object rememberedPasswordChange = $composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        // The lambda is made only when the slot still holds the empty sentinel, so each later pass
        // hands the same instance to the content.
        if (rememberedPasswordChange == composerCompanion.getEmpty()) {
            rememberedPasswordChange = (Function1) value -> invoke$lambda$1$lambda$0((byte[]) value);
            $composer.updateRememberedValue(rememberedPasswordChange);
        }
        Function1 it = (Function1) rememberedPasswordChange;
        $composer.endReplaceGroup();
        // Slots are consumed in order, so the byte-array callback group must come before the three
        // action groups for each cast to match.
        $composer.startReplaceGroup(1849434622);
        Object rememberedFirstAction = $composer.rememberedValue();
        if (rememberedFirstAction == composerCompanion.getEmpty()) {
            rememberedFirstAction = (kotlin.jvm.functions.Function0) () -> invoke$lambda$3$lambda$2();
            $composer.updateRememberedValue(rememberedFirstAction);
        }
        kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) rememberedFirstAction;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1849434622);
        Object rememberedSecondAction = $composer.rememberedValue();
        if (rememberedSecondAction == composerCompanion.getEmpty()) {
            rememberedSecondAction = (kotlin.jvm.functions.Function0) () -> invoke$lambda$5$lambda$4();
            $composer.updateRememberedValue(rememberedSecondAction);
        }
        kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) rememberedSecondAction;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1849434622);
        Object rememberedThirdAction = $composer.rememberedValue();
        if (rememberedThirdAction == composerCompanion.getEmpty()) {
            rememberedThirdAction = (kotlin.jvm.functions.Function0) () -> invoke$lambda$7$lambda$6();
            $composer.updateRememberedValue(rememberedThirdAction);
        }
        kotlin.jvm.functions.Function0 thirdAction = (kotlin.jvm.functions.Function0) rememberedThirdAction;
        $composer.endReplaceGroup();
        // The sixth argument carries the lockout text with an embedded newline. Apart from the
        // callbacks and the empty array, every argument is a literal.
        WelcomeSignInEnterPasswordKt.WelcomeSignInEnterPasswordContent(false, false, "user@mail.example", password, false, "Too many failed login attempts.\nPlease try again in 45 minutes.", it, "", firstAction, secondAction, thirdAction, $composer, 920347008, 6, 3);
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A composer or flag of another type fails the casts.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
