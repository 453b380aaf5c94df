/*
 * Returns an overscroll effect that stays the same across recompositions until its coroutine
 * scope, orientation or listener changes; at that point a new ScrollOverscrollEffect is built and
 * remembered. Bits in defaultIndex mark omitted arguments: bit 2 supplies a coroutine scope tied
 * to this composition and bit 4 supplies a listener that ignores every delta.
 */
package ui.compose.components;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public abstract class IOSOverscrollEffectKt {
    public static final OverscrollEffect rememberIOSOverScrollEffect(
            Orientation orientation,
            CoroutineScope coroutineScope,
            Function1 listener,
            Composer composer,
            int changed,
            int defaultIndex) {
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        composer.startReplaceGroup(1977365177);
        if ((defaultIndex & 2) != 0) {
            Object rememberedScope = composer.rememberedValue();
            // The scope is created once per call site, and wrapping it in
            // CompositionScopedCoroutineScopeCanceller lets the runtime cancel it when this call
            // leaves the composition.
            if (rememberedScope == Composer.Companion.getEmpty()) {
                rememberedScope = new CompositionScopedCoroutineScopeCanceller(
                        EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(rememberedScope);
            }
            coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
        }
        if ((defaultIndex & 4) != 0) {
            composer.startReplaceGroup(1849434622);
            Object rememberedListener = composer.rememberedValue();
            // The remembered no-op listener keeps the same instance on each pass, so the listener
            // check below sees no change and does not rebuild the effect.
            if (rememberedListener == Composer.Companion.getEmpty()) {
                rememberedListener = (Function1) given -> IOSOverscrollEffectKt.ignoreDelta((Float) given);
                composer.updateRememberedValue(rememberedListener);
            }
            listener = (Function1) rememberedListener;
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    1977365177,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.components.rememberIOSOverScrollEffect (IOSOverscrollEffect.kt:225)");
        }
        composer.startReplaceGroup(-1746271574);
        // Recreate the effect when the scope, orientation or listener changes
        boolean inputsChanged = composer.changed(coroutineScope) | ((((changed & 14) ^ 6) > 4 && composer.changed(orientation.ordinal())) || (changed & 6) == 4) | ((((changed & 896) ^ 384) > 256 && composer.changed(listener)) || (changed & 384) == 256);
        Object rememberedEffect = composer.rememberedValue();
        if (inputsChanged || rememberedEffect == Composer.Companion.getEmpty()) {
            rememberedEffect = new ScrollOverscrollEffect(coroutineScope, orientation, listener);
            composer.updateRememberedValue(rememberedEffect);
        }
        ScrollOverscrollEffect iOSOverscrollEffect = (ScrollOverscrollEffect) rememberedEffect;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return iOSOverscrollEffect;
    }

    /**
     * Default listener: takes each delta and does nothing with it.
     */
    private static final Unit ignoreDelta(float f) {
        return Unit.INSTANCE;
    }
}
