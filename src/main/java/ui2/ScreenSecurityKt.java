/*
 * Composable that sets FLAG_SECURE on the host activity's window while it is in the composition,
 * if screen security is turned on in TermiusStorage. A ScreenSecurityEffect disposer clears the
 * flag again when the composable leaves. The effect block is remembered per LocalContext and run
 * through DisposableEffect keyed on Unit. The restart group and the updateScope callback let
 * Compose re-run this function on its own.
 */
package ui2;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.server.auditor.ssh.client.app.TermiusStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenSecurityKt {
    public static final void ApplyScreenSecurityFlag(
        Composer composer,
        final int $changed
    ) {
        final Composer restartComposer = composer.startRestartGroup(-1548193838);
        // With no changed bits and a skipping composer, the body is skipped. This composable has
        // no parameters of its own, so nothing else forces it to run.
        if ($changed == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1548193838,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.ui.base.presentation.ApplyScreenSecurityFlag (ApplyScreenSecurityFlag.kt:15)"
                );
            }

            final Context context =
                restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Unit as the effect key never changes, so recomposition does not restart the effect.
            // It runs once on entry and disposes once on exit.
            final Unit key1 = Unit.INSTANCE;
            restartComposer.startReplaceGroup(5004770);
            final boolean contextChanged = restartComposer.changed(context);
            Object effect = restartComposer.rememberedValue();
            // The effect lambda is rebuilt only when the context differs from the remembered one
            // or nothing has been remembered yet. Otherwise the cached lambda is reused.
            if (contextChanged || effect == Composer.Companion.getEmpty()) {
                effect = (Function1) scope -> ApplyScreenSecurityFlag$lambda$0(context, (DisposableEffectScope) scope);
                restartComposer.updateRememberedValue(effect);
            }

            final Function1 effectBlock = (Function1) effect;
            restartComposer.endReplaceGroup();
            EffectsKt.DisposableEffect(
                key1,
                effectBlock,
                restartComposer,
                6
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        final ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(
                (composerArg, force) -> ApplyScreenSecurityFlag$lambda$1($changed, composerArg, force)
            );
        }
    }

    private static final DisposableEffectResult ApplyScreenSecurityFlag$lambda$0(
        final Context context,
        final DisposableEffectScope $this$DisposableEffect
    ) {
        Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
        // The setting is read once when the effect starts. Toggling it later does not touch the
        // window until the composable leaves and re-enters.
        if (TermiusStorage.getInstance().isScreenSecurityEnabled()) {
            Activity activity = null;
            if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
            }

            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        }

        // Always returns the disposer, even when no flag was set. It clears FLAG_SECURE regardless
        // of whether it was set here.
        return (DisposableEffectResult) (new ScreenSecurityEffect(context));
    }

    private static final Unit ApplyScreenSecurityFlag$lambda$1(int $changed, Composer composer, int force) {
        // ORs 1 into $changed, so the restarted call fails the $changed == 0 skip test and always
        // runs the body.
        ApplyScreenSecurityFlag(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
