/*
 * Screen helpers for Compose: lockScreenOrientation pins the hosting Activity to an orientation
 * while the calling composable is in the composition, isTablet reads a boolean resource, and
 * findActivity walks a Context's wrapper chain to its Activity. The lock runs as a
 * DisposableEffect keyed on the Context: setup calls findActivity and sets the orientation, and
 * the returned OrientationLockEffect resets it to unspecified on dispose. Because findActivity
 * throws when no Activity is found, lockScreenOrientation needs a Context backed by one.
 */
package app.ui.components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

public abstract class ScreenUtilKt {
    public static final void lockScreenOrientation(Context $this$lockScreenOrientation, int orientationValue, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter($this$lockScreenOrientation, "<this>");
        Composer $composer2 = $composer.startRestartGroup(1685314748);
        int $dirty = $changed;
        // Builds $dirty from the caller's flags; where the caller left a parameter's state open,
        // the Composer is asked whether that argument changed since the last composition.
        if (($default & Integer.MIN_VALUE) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer2.changedInstance($this$lockScreenOrientation) ? 4 : 2;
        }
        if (($default & 1) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(orientationValue) ? 32 : 16;
        }
        // The body is skipped only when the flags show no change and the composer is skipping;
        // otherwise the effect is set up again.
        if (($dirty & 19) != 18 || !$composer2.getSkipping()) {
            if (($default & 1) != 0) {
                // A missing orientation defaults to 1, Android's portrait value.
                orientationValue = 1;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1685314748, $dirty, -1, "com.server.auditor.ssh.client.ui.components.LockScreenOrientation (ScreenUtil.kt:26)");
            }
            boolean $dirty$iv = true;
            $composer2.startReplaceGroup(-1633490746);
            if (($dirty & 112) != 32) {
                $dirty$iv = false;
            }
            // The remembered effect is rebuilt when the orientation flag shows a change or the
            // Context instance differs, so it captures the current pair.
            boolean invalid$iv = $dirty$iv | $composer2.changedInstance($this$lockScreenOrientation);
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                int orientation = orientationValue;
                it$iv = (Function1) scope -> lockScreenOrientation$lambda$1$lambda$0($this$lockScreenOrientation, orientation, (DisposableEffectScope) scope);
                $composer2.updateRememberedValue(it$iv);
            }
            Function1 effect = (Function1) it$iv;
            $composer2.endReplaceGroup();
            // Keyed on the Context: a new Context disposes the old effect, which resets the
            // orientation, before the new one runs.
            EffectsKt.DisposableEffect($this$lockScreenOrientation, effect, $composer2, $dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            int orientation = orientationValue;
            // Registers how to recompose this call: the same arguments again, with the changed
            // flags updated in lockScreenOrientation$lambda$3.
            endRestartGroup.updateScope((composer, changedFlags) -> lockScreenOrientation$lambda$3($this$lockScreenOrientation, orientation, $changed, $default, composer, changedFlags));
        }
    }

    private static final DisposableEffectResult lockScreenOrientation$lambda$1$lambda$0(Context $this_lockScreenOrientation, int $orientation, DisposableEffectScope $this$DisposableEffect) {
        Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
        // Applies the lock on setup; the returned OrientationLockEffect undoes it when the effect
        // leaves the composition or its key changes.
        findActivity($this_lockScreenOrientation).setRequestedOrientation($orientation);
        return new OrientationLockEffect($this_lockScreenOrientation);
    }

    private static final Unit lockScreenOrientation$lambda$3(Context $this_lockScreenOrientation, int $orientation, int $$changed, int $$default, Composer $composer, int it) {
        lockScreenOrientation($this_lockScreenOrientation, $orientation, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    public static final boolean isTablet(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1463524051);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1463524051, $changed, -1, "com.server.auditor.ssh.client.ui.components.isTablet (ScreenUtil.kt:16)");
        }
        // Android chooses R.bool.isTablet by resource qualifiers for the current configuration, so
        // the result follows the device setup.
        boolean tablet = PrimitiveResources_androidKt.booleanResource(R.bool.isTablet, $composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return tablet;
    }

    public static final Activity findActivity(Context $this$findActivity) {
        Intrinsics.checkNotNullParameter($this$findActivity, "<this>");
        Context it = $this$findActivity;
        // Activity itself extends ContextWrapper, so the loop reaches the instanceof check; e.g. a
        // ContextThemeWrapper around an Activity returns that Activity on the second pass.
        while (it instanceof ContextWrapper) {
            if (it instanceof Activity) {
                return (Activity) it;
            }
            Context baseContext = ((ContextWrapper) it).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
            it = baseContext;
        }
        // Reached once the chain ends in a Context that is not a ContextWrapper without passing an
        // Activity.
        throw new IllegalStateException("No activity was present but it is required.");
    }
}
