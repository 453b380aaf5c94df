package app.welcome.vault;

import a1.b5_2;
import a1.we_2;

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

import c2.q1_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import du.m0_2;

import e3.i3_2;

import palette.AppColors;

import ru.p_2;
import ru.q_2;

import su.t_2;

import theme.AppTheme;

import v1.e_2;
import v1.k_2;
import v1.m_2;

import z.y0_2;

/**
 * Holder for cached composable lambdas used by the sign-up screen; each field is created once and
 * reused across recompositions.
 */
public final class WelcomeSignUpComposables {

    public static final WelcomeSignUpComposables INSTANCE = new WelcomeSignUpComposables();

    /**
     * The integer key identifies this lambda to the runtime and matches the key passed to the
     * trace start inside its body; change both together.
     */
    private static q_2 transparentButtonContent = q1.h_2.b(469350163, false, TransparentButtonContent.INSTANCE);

    private static p_2 signUpInfoContent = q1.h_2.b(-1460944969, false, SignUpInfoContent.INSTANCE);

    private static p_2 emailFieldDefaultContent = q1.h_2.b(1377875677, false, EmailFieldDefaultContent.INSTANCE);

    private static p_2 emailFieldLoadedContent = q1.h_2.b(-267993837, false, EmailFieldLoadedContent.INSTANCE);

    private static p_2 emailFieldFocusedContent = q1.h_2.b(486985367, false, EmailFieldFocusedContent.INSTANCE);

    public final p_2 getSignUpInfoContent() {
        return signUpInfoContent;
    }

    public final q_2 getTransparentButtonContent() {
        return transparentButtonContent;
    }

    static final class TransparentButtonContent implements q_2 {
        public static final TransparentButtonContent INSTANCE = new TransparentButtonContent();

        public final void content(y0_2 $this$TransparentTermiusButton, Composer $composer, int $changed) {
            t_2.f($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
            // Skip check: when the changed bits say nothing relevant changed and the composer can
            // skip, the previous output is kept and the body is not run.
            if (($changed & 17) == 16 && $composer.i()) {
                $composer.M();
                return;
            }
            // Trace calls run only when composition tracing is enabled; each start must be paired
            // with the end call below.
            if (ComposerKt.R()) {
                ComposerKt.b0(469350163, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$469350163.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:256)");
            }
            String text = z2.h_2.b(R.string.sign_up_with_different_email, $composer, 6);
            i3_2 textStyle = AppTheme.INSTANCE.getTypography($composer, 6).getButtonText();
            String str = text;
            i3_2 textStyle2 = textStyle;
            // The final 131066 is a bit mask telling the callee which arguments use defaults; it
            // must match which positions are passed explicitly.
            we_2.j(str, null, AppColors.getButtonTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, $composer, 0, 0, 131066);
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            content((y0_2) scope, (Composer) composer, ((Number) changed).intValue());
            return m0_2.a;
        }
    }

    static final class SignUpInfoContent implements p_2 {
        public static final SignUpInfoContent INSTANCE = new SignUpInfoContent();

        public final void content(Composer $composer, int $changed) {
            // Same skip rule as above, but with mask 3 because this lambda has no receiver
            // parameter.
            if (($changed & 3) == 2 && $composer.i()) {
                $composer.M();
                return;
            }
            if (ComposerKt.R()) {
                ComposerKt.b0(-1460944969, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$-1460944969.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:277)");
            }
            // The trailing 3120 and 4 are change and default masks tied to the argument positions
            // of this call.
            b5_2.e(v0.a_2.a(u0.a_2.a_3.a.a()), null, null, q1_2.b.h(), $composer, 3120, 4);
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            content((Composer) composer, ((Number) changed).intValue());
            return m0_2.a;
        }
    }

    static final class EmailFieldDefaultContent implements p_2 {
        public static final EmailFieldDefaultContent INSTANCE = new EmailFieldDefaultContent();

        private static final m0_2 noOpAction() {
            return m0_2.a;
        }

        private static final m0_2 noOpCallback() {
            return m0_2.a;
        }

        public final void content(Composer $composer, int $changed) {
            if (($changed & 3) == 2 && $composer.i()) {
                $composer.M();
                return;
            }
            if (ComposerKt.R()) {
                ComposerKt.b0(1377875677, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$1377875677.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:300)");
            }
            // Fills the available width and paints the welcome background behind the preview.
            m_2 $this$BackgroundFullWidthActionHeightCornerSubscreen$iv = BackgroundKt.b(SizeKt.f(m_2.a_5, 0.0f, 1, null), WelcomeSignInStyles.getBackground(), null, 0.0f, 6, null);
            s2.e0_2 measurePolicy$iv = BoxKt.i(e_2.a.o(), false);
            // This key hash is compared below to decide whether the node's stored hash must be
            // rewritten.
            int compositeKeyHash$iv = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap localMap$iv = $composer.s();
            m_2 materialized$iv = k_2.e($composer, $this$BackgroundFullWidthActionHeightCornerSubscreen$iv);
            ComposeUiNode.Companion constructors = ComposeUiNode.i;
            ru.a_2 factory$iv$iv = constructors.a();
            // Fails fast if the composer has no applier, since a layout node cannot be emitted
            // without one.
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.J();
            // On first insertion a new node is created with the factory; on recomposition the
            // existing node is reused.
            if ($composer.e()) {
                $composer.q(factory$iv$iv);
            } else {
                $composer.t();
            }
            Composer $this$Layout_u2dQkgbxw$iv$iv = Updater.b($composer);
            Composer $this$this_u24lambda_u240 = $this$Layout_u2dQkgbxw$iv$iv;
            Updater.e($this$this_u24lambda_u240, measurePolicy$iv, constructors.c());
            Updater.e($this$this_u24lambda_u240, localMap$iv, constructors.e());
            p_2 block$iv$iv = constructors.b();
            // The hash is rewritten only when inserting or when it differs, avoiding needless node
            // updates.
            if ($this$this_u24lambda_u240.e() || !t_2.b($this$this_u24lambda_u240.E(), Integer.valueOf(compositeKeyHash$iv))) {
                $this$this_u24lambda_u240.v(Integer.valueOf(compositeKeyHash$iv));
                $this$this_u24lambda_u240.u(Integer.valueOf(compositeKeyHash$iv), block$iv$iv);
            }
            Updater.e($this$this_u24lambda_u240, materialized$iv, constructors.d());
            BoxScopeInstance modifier$iv$iv$iv = BoxScopeInstance.a;
            // Group start and matching end around the remembered callback; the key must be unique
            // for its position, and every start needs its end.
            $composer.W(1849434622);
            Object onBackImeClick$iv = $composer.E();
            Composer.Companion composerCompanion = Composer.a;
            // A callback is created only when the slot is empty, so the same lambda instance is
            // kept across recompositions.
            if (onBackImeClick$iv == composerCompanion.a()) {
                onBackImeClick$iv = (ru.a_2) () -> noOpAction();
                $composer.v(onBackImeClick$iv);
            }
            $composer.Q();
            $composer.W(1849434622);
            Object onResend$iv = $composer.E();
            if (onResend$iv == composerCompanion.a()) {
                onResend$iv = (ru.a_2) () -> noOpCallback();
                $composer.v(onResend$iv);
            }
            $composer.Q();
            // Preview of the default state with an example address; 221232 and 13 are change and
            // default masks that must match the arguments given.
            WelcomeSignUpAlreadyHaveAnAccountKt.WelcomeSignUpAlreadyHaveAnAccountContent(false, "user@mail.example", false, false, (ru.a_2) onBackImeClick$iv, (ru.a_2) onResend$iv, $composer, 221232, 13);
            // Closes the node opened above; omitting it would unbalance the composer's groups.
            $composer.x();
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            content((Composer) composer, ((Number) changed).intValue());
            return m0_2.a;
        }
    }

    static final class EmailFieldLoadedContent implements p_2 {
        public static final EmailFieldLoadedContent INSTANCE = new EmailFieldLoadedContent();

        private static final m0_2 noOpAction() {
            return m0_2.a;
        }

        private static final m0_2 noOpCallback() {
            return m0_2.a;
        }

        public final void content(Composer $composer, int $changed) {
            if (($changed & 3) == 2 && $composer.i()) {
                $composer.M();
                return;
            }
            if (ComposerKt.R()) {
                ComposerKt.b0(-267993837, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$-267993837.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:323)");
            }
            m_2 $this$BackgroundFullWidthActionHeightCornerSubscreen$iv = BackgroundKt.b(SizeKt.f(m_2.a_5, 0.0f, 1, null), WelcomeSignInStyles.getBackground(), null, 0.0f, 6, null);
            s2.e0_2 measurePolicy$iv = BoxKt.i(e_2.a.o(), false);
            int compositeKeyHash$iv = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap localMap$iv = $composer.s();
            m_2 materialized$iv = k_2.e($composer, $this$BackgroundFullWidthActionHeightCornerSubscreen$iv);
            ComposeUiNode.Companion constructors = ComposeUiNode.i;
            ru.a_2 factory$iv$iv = constructors.a();
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.J();
            if ($composer.e()) {
                $composer.q(factory$iv$iv);
            } else {
                $composer.t();
            }
            Composer $this$Layout_u2dQkgbxw$iv$iv = Updater.b($composer);
            Composer $this$this_u24lambda_u240 = $this$Layout_u2dQkgbxw$iv$iv;
            Updater.e($this$this_u24lambda_u240, measurePolicy$iv, constructors.c());
            Updater.e($this$this_u24lambda_u240, localMap$iv, constructors.e());
            p_2 block$iv$iv = constructors.b();
            if ($this$this_u24lambda_u240.e() || !t_2.b($this$this_u24lambda_u240.E(), Integer.valueOf(compositeKeyHash$iv))) {
                $this$this_u24lambda_u240.v(Integer.valueOf(compositeKeyHash$iv));
                $this$this_u24lambda_u240.u(Integer.valueOf(compositeKeyHash$iv), block$iv$iv);
            }
            Updater.e($this$this_u24lambda_u240, materialized$iv, constructors.d());
            BoxScopeInstance modifier$iv$iv$iv = BoxScopeInstance.a;
            $composer.W(1849434622);
            Object onBackImeClick$iv = $composer.E();
            Composer.Companion composerCompanion = Composer.a;
            if (onBackImeClick$iv == composerCompanion.a()) {
                onBackImeClick$iv = (ru.a_2) () -> noOpAction();
                $composer.v(onBackImeClick$iv);
            }
            $composer.Q();
            $composer.W(1849434622);
            Object onResend$iv = $composer.E();
            if (onResend$iv == composerCompanion.a()) {
                onResend$iv = (ru.a_2) () -> noOpCallback();
                $composer.v(onResend$iv);
            }
            $composer.Q();
            // Same layout as the default preview, but the third flag is true; masks 221616 and 9
            // change with it.
            WelcomeSignUpAlreadyHaveAnAccountKt.WelcomeSignUpAlreadyHaveAnAccountContent(false, "user@mail.example", true, false, (ru.a_2) onBackImeClick$iv, (ru.a_2) onResend$iv, $composer, 221616, 9);
            $composer.x();
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            content((Composer) composer, ((Number) changed).intValue());
            return m0_2.a;
        }
    }

    static final class EmailFieldFocusedContent implements p_2 {
        public static final EmailFieldFocusedContent INSTANCE = new EmailFieldFocusedContent();

        private static final m0_2 noOpAction() {
            return m0_2.a;
        }

        private static final m0_2 noOpCallback() {
            return m0_2.a;
        }

        public final void content(Composer $composer, int $changed) {
            if (($changed & 3) == 2 && $composer.i()) {
                $composer.M();
                return;
            }
            if (ComposerKt.R()) {
                ComposerKt.b0(486985367, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpAlreadyHaveAnAccountScreenKt.lambda$486985367.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:347)");
            }
            m_2 $this$BackgroundFullWidthActionHeightCornerSubscreen$iv = BackgroundKt.b(SizeKt.f(m_2.a_5, 0.0f, 1, null), WelcomeSignInStyles.getBackground(), null, 0.0f, 6, null);
            s2.e0_2 measurePolicy$iv = BoxKt.i(e_2.a.o(), false);
            int compositeKeyHash$iv = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap localMap$iv = $composer.s();
            m_2 materialized$iv = k_2.e($composer, $this$BackgroundFullWidthActionHeightCornerSubscreen$iv);
            ComposeUiNode.Companion constructors = ComposeUiNode.i;
            ru.a_2 factory$iv$iv = constructors.a();
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.J();
            if ($composer.e()) {
                $composer.q(factory$iv$iv);
            } else {
                $composer.t();
            }
            Composer $this$Layout_u2dQkgbxw$iv$iv = Updater.b($composer);
            Composer $this$this_u24lambda_u240 = $this$Layout_u2dQkgbxw$iv$iv;
            Updater.e($this$this_u24lambda_u240, measurePolicy$iv, constructors.c());
            Updater.e($this$this_u24lambda_u240, localMap$iv, constructors.e());
            p_2 block$iv$iv = constructors.b();
            if ($this$this_u24lambda_u240.e() || !t_2.b($this$this_u24lambda_u240.E(), Integer.valueOf(compositeKeyHash$iv))) {
                $this$this_u24lambda_u240.v(Integer.valueOf(compositeKeyHash$iv));
                $this$this_u24lambda_u240.u(Integer.valueOf(compositeKeyHash$iv), block$iv$iv);
            }
            Updater.e($this$this_u24lambda_u240, materialized$iv, constructors.d());
            BoxScopeInstance modifier$iv$iv$iv = BoxScopeInstance.a;
            $composer.W(1849434622);
            Object onBackImeClick$iv = $composer.E();
            Composer.Companion composerCompanion = Composer.a;
            if (onBackImeClick$iv == composerCompanion.a()) {
                onBackImeClick$iv = (ru.a_2) () -> noOpAction();
                $composer.v(onBackImeClick$iv);
            }
            $composer.Q();
            $composer.W(1849434622);
            Object onResend$iv = $composer.E();
            if (onResend$iv == composerCompanion.a()) {
                onResend$iv = (ru.a_2) () -> noOpCallback();
                $composer.v(onResend$iv);
            }
            $composer.Q();
            // Same layout with the first flag set to true; masks 221238 and 12 correspond to this
            // argument set.
            WelcomeSignUpAlreadyHaveAnAccountKt.WelcomeSignUpAlreadyHaveAnAccountContent(true, "user@mail.example", false, false, (ru.a_2) onBackImeClick$iv, (ru.a_2) onResend$iv, $composer, 221238, 12);
            $composer.x();
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            content((Composer) composer, ((Number) changed).intValue());
            return m0_2.a;
        }
    }
}
