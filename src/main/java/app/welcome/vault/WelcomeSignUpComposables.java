/*
 * Holds five Compose lambda singletons. Each one wraps the stateless INSTANCE of a nested class
 * through composableLambdaInstance, under a fixed key equal to that class's trace event key. A
 * caller invokes a lambda's invoke, which unboxes the change flags and forwards them to content.
 * Each content checks whether it may skip, opens a trace section only while tracing is on, emits
 * its UI, and then closes the section. Two lambdas draw small pieces: a text label in a RowScope
 * slot and a back-arrow icon. The other three each place WelcomeSignUpAlreadyHaveAnAccountContent
 * inside a full-size background box, passing a fixed sample email, remembered no-op callbacks and
 * a different mix of boolean flags.
 */
package app.welcome.vault;

import bridges.FoundationBridges;
import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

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

import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import palette.AppColors;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.RowScope;

/**
 * Keeps no per-instance state; the lambdas live in static fields, so every reader shares the same
 * objects.
 */
public final class WelcomeSignUpComposables {

    public static final WelcomeSignUpComposables INSTANCE = new WelcomeSignUpComposables();

    /**
     * Row-scoped lambda taking a receiver, a composer and change flags; it is built once at class
     * initialisation, so every read returns the same object.
     */
    private static Function3 transparentButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(469350163, false, TransparentButtonContent.INSTANCE);

    /**
     * Zero-argument composable lambda, taking only a composer and change flags, that draws the
     * back-arrow icon.
     */
    private static Function2 signUpInfoContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1460944969, false, SignUpInfoContent.INSTANCE);

    /**
     * Scene in which all three booleans passed to the shared content are false.
     */
    private static Function2 emailFieldDefaultContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1377875677, false, EmailFieldDefaultContent.INSTANCE);

    /**
     * Scene that differs from the default one only in that the third boolean passed to the content
     * is true.
     */
    private static Function2 emailFieldLoadedContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-267993837, false, EmailFieldLoadedContent.INSTANCE);

    /**
     * Scene that differs from the default one only in that the first boolean passed to the content
     * is true.
     */
    private static Function2 emailFieldFocusedContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(486985367, false, EmailFieldFocusedContent.INSTANCE);

    /**
     * Returns the shared lambda; no new instance is created per call.
     */
    public final Function2 getSignUpInfoContent() {
        return signUpInfoContent;
    }

    public final Function3 getTransparentButtonContent() {
        return transparentButtonContent;
    }

    /**
     * Stateless body of transparentButtonContent; invoke turns the untyped Function3 call into a
     * typed call to content.
     */
    static final class TransparentButtonContent implements Function3 {
        public static final TransparentButtonContent INSTANCE = new TransparentButtonContent();

        /**
         * Draws one text label with the button text style and color; it reads no receiver members,
         * and the receiver is only checked for null.
         */
        public final void content(RowScope $this$TransparentTermiusButton, Composer $composer, int $changed) {
            // A null receiver throws here, before any composer call, so the composition is left
            // untouched.
            Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
            // Skip rule for the scoped lambda: with $changed 16, 16 & 17 gives 16, so the body is
            // skipped when the composer allows skipping; with $changed 17 the result is 17 and the
            // body always runs.
            if (($changed & 17) == 16 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            // The trace is opened only after the skip check, so an early return never leaves an
            // unmatched traceEventEnd.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(469350163, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$469350163.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:256)");
            }
            // The label comes from a string resource rather than a literal, and the style comes
            // from AppTheme's button text typography.
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.sign_up_with_different_email, $composer, 6);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getButtonText();
            String str = text;
            TextStyle textStyle2 = textStyle;
            // Only the text, color and style are supplied; the other parameters are passed as
            // defaults, and the trailing mask must stay in step with which arguments are given.
            bridges.Material3Bridges.Text(str, null, AppColors.getButtonTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, $composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        /**
         * Entry point used through the Function3 interface; the change flags arrive boxed, so they
         * are unboxed via Number before forwarding, and the call always returns Unit.
         */
        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            content((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Stateless body of signUpInfoContent, adapted from Function2 in the same way as the text
     * lambda.
     */
    static final class SignUpInfoContent implements Function2 {
        public static final SignUpInfoContent INSTANCE = new SignUpInfoContent();

        public final void content(Composer $composer, int $changed) {
            // Two-bit skip rule: with $changed 2, 2 & 3 gives 2, so the body is skipped when the
            // composer allows it; with $changed 3 the result is 3 and the icon is drawn again.
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1460944969, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$-1460944969.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:277)");
            }
            // The auto-mirrored arrow flips in right-to-left layouts. The null content description
            // leaves the icon without an accessibility label, and the unspecified tint draws it in
            // its own colors.
            bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, bridges.UiGraphicsBridges.getUnspecified(), $composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            content((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Stateless body of emailFieldDefaultContent; it places the shared content in a full-size box
     * and gives it no-op callbacks.
     */
    static final class EmailFieldDefaultContent implements Function2 {
        public static final EmailFieldDefaultContent INSTANCE = new EmailFieldDefaultContent();

        /**
         * Target of the remembered back callback; it does nothing and returns Unit.
         */
        private static final Unit noOpAction() {
            return Unit.INSTANCE;
        }

        /**
         * Target of the remembered resend callback; it does nothing and returns Unit.
         */
        private static final Unit noOpCallback() {
            return Unit.INSTANCE;
        }

        /**
         * Emits one Box layout node by hand. In order, it builds the modifier and measure policy,
         * opens the node, pushes its properties, remembers two callbacks, emits the content as
         * children and closes the node.
         */
        public final void content(Composer $composer, int $changed) {
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1377875677, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$1377875677.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:300)");
            }
            // fillMaxSize is applied before background, so the background color covers the whole
            // filled area.
            Modifier $this$BackgroundFullWidthActionHeightCornerSubscreen$iv = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackground(), null, 0.0f, 6, null);
            // Box measure policy with top-start alignment that does not pass minimum constraints
            // on to the children.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy$iv = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The long key hash is folded to an int by Long.hashCode, i.e. (int)(v ^ (v >>> 32));
            // for v = 1L << 32 this gives 1.
            int compositeKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
            // Composed modifiers are resolved against this composer before the node exists, so the
            // node receives a plain modifier chain.
            Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer, $this$BackgroundFullWidthActionHeightCornerSubscreen$iv);
            ComposeUiNode.Companion constructors = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory$iv$iv = constructors.getConstructor();
            // Without an applier there is no UI tree to attach to, and invalidApplier throws
            // instead of emitting a node.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens a reusable node group that must be closed by the endNode after the content;
            // unbalanced start and end calls break the composer's group structure.
            $composer.startReusableNode();
            // On first composition the node is built from the factory; on recomposition the
            // existing node at this position is reused.
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv$iv);
            } else {
                $composer.useNode();
            }
            Composer $this$Layout_u2dQkgbxw$iv$iv = $composer;
            Composer $this$this_u24lambda_u240 = $this$Layout_u2dQkgbxw$iv$iv;
            // Measure policy, locals and modifier are pushed through the node setters; this must
            // happen after the node is created or reused, or there is no node to receive them.
            RuntimeBridges.set($this$this_u24lambda_u240, measurePolicy$iv, constructors.getSetMeasurePolicy());
            RuntimeBridges.set($this$this_u24lambda_u240, localMap$iv, constructors.getSetResolvedCompositionLocals());
            Function2 block$iv$iv = constructors.getSetCompositeKeyHash();
            // The hash is stored and applied on first insertion, or when it differs from the
            // remembered value; a recomposition at the same position with an equal hash skips the
            // apply.
            if ($this$this_u24lambda_u240.getInserting() || !Intrinsics.areEqual($this$this_u24lambda_u240.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
                $this$this_u24lambda_u240.updateRememberedValue(Integer.valueOf(compositeKeyHash$iv));
                $this$this_u24lambda_u240.apply(Integer.valueOf(compositeKeyHash$iv), block$iv$iv);
            }
            RuntimeBridges.set($this$this_u24lambda_u240, materialized$iv, constructors.getSetModifier());
            BoxScopeInstance modifier$iv$iv$iv = BoxScopeInstance.INSTANCE;
            // On first composition rememberedValue returns the Empty marker, so a no-op lambda is
            // created and stored; later compositions read back the same instance, which keeps the
            // callback identity stable for the content call.
            $composer.startReplaceGroup(1849434622);
            Object onBackImeClick$iv = $composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (onBackImeClick$iv == composerCompanion.getEmpty()) {
                onBackImeClick$iv = (kotlin.jvm.functions.Function0) () -> noOpAction();
                $composer.updateRememberedValue(onBackImeClick$iv);
            }
            $composer.endReplaceGroup();
            // Second remembered slot, read in this order right after the first; reordering or
            // removing either group changes which stored value each read receives.
            $composer.startReplaceGroup(1849434622);
            Object onResend$iv = $composer.rememberedValue();
            if (onResend$iv == composerCompanion.getEmpty()) {
                onResend$iv = (kotlin.jvm.functions.Function0) () -> noOpCallback();
                $composer.updateRememberedValue(onResend$iv);
            }
            $composer.endReplaceGroup();
            // Shows the shared content with a fixed sample email and the first, third and fourth
            // booleans false; the two masks after the composer must match the argument list.
            WelcomeSignUpAlreadyHaveAnAccountKt.WelcomeSignUpAlreadyHaveAnAccountContent(false, "user@mail.example", false, false, (kotlin.jvm.functions.Function0) onBackImeClick$iv, (kotlin.jvm.functions.Function0) onResend$iv, $composer, 221232, 13);
            // Closes the node opened by startReusableNode; everything emitted since then becomes
            // its children.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        /**
         * Function2 entry point; unboxes the change flags and forwards them to content, always
         * returning Unit.
         */
        @Override
        public Object invoke(Object composer, Object changed) {
            content((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Same box, modifier and callbacks as EmailFieldDefaultContent; only the content flags differ.
     */
    static final class EmailFieldLoadedContent implements Function2 {
        public static final EmailFieldLoadedContent INSTANCE = new EmailFieldLoadedContent();

        /**
         * No-op target of this scene's remembered back callback.
         */
        private static final Unit noOpAction() {
            return Unit.INSTANCE;
        }

        /**
         * No-op target of this scene's remembered resend callback.
         */
        private static final Unit noOpCallback() {
            return Unit.INSTANCE;
        }

        /**
         * Follows the same sequence as the default scene: skip check, trace, node setup,
         * remembered callbacks, content and then endNode.
         */
        public final void content(Composer $composer, int $changed) {
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-267993837, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$-267993837.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:323)");
            }
            // Same full-size background modifier as the default scene, so the scenes differ only
            // in their content flags.
            Modifier $this$BackgroundFullWidthActionHeightCornerSubscreen$iv = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackground(), null, 0.0f, 6, null);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy$iv = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
            Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer, $this$BackgroundFullWidthActionHeightCornerSubscreen$iv);
            ComposeUiNode.Companion constructors = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory$iv$iv = constructors.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv$iv);
            } else {
                $composer.useNode();
            }
            Composer $this$Layout_u2dQkgbxw$iv$iv = $composer;
            Composer $this$this_u24lambda_u240 = $this$Layout_u2dQkgbxw$iv$iv;
            RuntimeBridges.set($this$this_u24lambda_u240, measurePolicy$iv, constructors.getSetMeasurePolicy());
            RuntimeBridges.set($this$this_u24lambda_u240, localMap$iv, constructors.getSetResolvedCompositionLocals());
            Function2 block$iv$iv = constructors.getSetCompositeKeyHash();
            if ($this$this_u24lambda_u240.getInserting() || !Intrinsics.areEqual($this$this_u24lambda_u240.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
                $this$this_u24lambda_u240.updateRememberedValue(Integer.valueOf(compositeKeyHash$iv));
                $this$this_u24lambda_u240.apply(Integer.valueOf(compositeKeyHash$iv), block$iv$iv);
            }
            RuntimeBridges.set($this$this_u24lambda_u240, materialized$iv, constructors.getSetModifier());
            BoxScopeInstance modifier$iv$iv$iv = BoxScopeInstance.INSTANCE;
            // Both callbacks are remembered in their own replace groups, so each keeps its
            // identity across recompositions.
            $composer.startReplaceGroup(1849434622);
            Object onBackImeClick$iv = $composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (onBackImeClick$iv == composerCompanion.getEmpty()) {
                onBackImeClick$iv = (kotlin.jvm.functions.Function0) () -> noOpAction();
                $composer.updateRememberedValue(onBackImeClick$iv);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1849434622);
            Object onResend$iv = $composer.rememberedValue();
            if (onResend$iv == composerCompanion.getEmpty()) {
                onResend$iv = (kotlin.jvm.functions.Function0) () -> noOpCallback();
                $composer.updateRememberedValue(onResend$iv);
            }
            $composer.endReplaceGroup();
            // Third boolean true, with everything else as in the default scene; the trailing masks
            // differ from the default call and must change whenever the argument list does.
            WelcomeSignUpAlreadyHaveAnAccountKt.WelcomeSignUpAlreadyHaveAnAccountContent(false, "user@mail.example", true, false, (kotlin.jvm.functions.Function0) onBackImeClick$iv, (kotlin.jvm.functions.Function0) onResend$iv, $composer, 221616, 9);
            // Closes this scene's Box node after the content has been emitted.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        /**
         * Unboxes the change flags and forwards them to this scene's content.
         */
        @Override
        public Object invoke(Object composer, Object changed) {
            content((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Scene matching the default one, except that the first boolean passed to the content is true.
     */
    static final class EmailFieldFocusedContent implements Function2 {
        public static final EmailFieldFocusedContent INSTANCE = new EmailFieldFocusedContent();

        /**
         * No-op target of this scene's remembered back callback.
         */
        private static final Unit noOpAction() {
            return Unit.INSTANCE;
        }

        /**
         * No-op target of this scene's remembered resend callback.
         */
        private static final Unit noOpCallback() {
            return Unit.INSTANCE;
        }

        /**
         * Same node setup and callback memoisation as the other two scenes; only the final content
         * call differs.
         */
        public final void content(Composer $composer, int $changed) {
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(486985367, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$486985367.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:347)");
            }
            Modifier $this$BackgroundFullWidthActionHeightCornerSubscreen$iv = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackground(), null, 0.0f, 6, null);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy$iv = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
            Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer, $this$BackgroundFullWidthActionHeightCornerSubscreen$iv);
            ComposeUiNode.Companion constructors = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory$iv$iv = constructors.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv$iv);
            } else {
                $composer.useNode();
            }
            Composer $this$Layout_u2dQkgbxw$iv$iv = $composer;
            Composer $this$this_u24lambda_u240 = $this$Layout_u2dQkgbxw$iv$iv;
            RuntimeBridges.set($this$this_u24lambda_u240, measurePolicy$iv, constructors.getSetMeasurePolicy());
            RuntimeBridges.set($this$this_u24lambda_u240, localMap$iv, constructors.getSetResolvedCompositionLocals());
            Function2 block$iv$iv = constructors.getSetCompositeKeyHash();
            if ($this$this_u24lambda_u240.getInserting() || !Intrinsics.areEqual($this$this_u24lambda_u240.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
                $this$this_u24lambda_u240.updateRememberedValue(Integer.valueOf(compositeKeyHash$iv));
                $this$this_u24lambda_u240.apply(Integer.valueOf(compositeKeyHash$iv), block$iv$iv);
            }
            RuntimeBridges.set($this$this_u24lambda_u240, materialized$iv, constructors.getSetModifier());
            BoxScopeInstance modifier$iv$iv$iv = BoxScopeInstance.INSTANCE;
            // Remembered in the same group order as the other scenes, so the slot reads stay
            // aligned.
            $composer.startReplaceGroup(1849434622);
            Object onBackImeClick$iv = $composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (onBackImeClick$iv == composerCompanion.getEmpty()) {
                onBackImeClick$iv = (kotlin.jvm.functions.Function0) () -> noOpAction();
                $composer.updateRememberedValue(onBackImeClick$iv);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(1849434622);
            Object onResend$iv = $composer.rememberedValue();
            if (onResend$iv == composerCompanion.getEmpty()) {
                onResend$iv = (kotlin.jvm.functions.Function0) () -> noOpCallback();
                $composer.updateRememberedValue(onResend$iv);
            }
            $composer.endReplaceGroup();
            // First boolean true, with the rest as in the default scene.
            WelcomeSignUpAlreadyHaveAnAccountKt.WelcomeSignUpAlreadyHaveAnAccountContent(true, "user@mail.example", false, false, (kotlin.jvm.functions.Function0) onBackImeClick$iv, (kotlin.jvm.functions.Function0) onResend$iv, $composer, 221238, 12);
            // Ends the node started above; leaving it out would leave the group open.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        /**
         * Function2 entry point for this scene; unboxes the change flags and returns Unit.
         */
        @Override
        public Object invoke(Object composer, Object changed) {
            content((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }
}
