/*
 * Builds a click modifier that ignores taps arriving within a set interval of the last accepted
 * tap. debounceClickable wraps a composed block, which remembers a last-click timestamp and a
 * callback wrapper per call site. The block then applies clickable with the enabled flag. The
 * six-argument overload fills in defaulted arguments from a bitmask and delegates.
 */
package ui.compose.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class DebounceModifierKt {
    public static final Modifier debounceClickable(Modifier $this$debounceClickable, long debounceMillis, boolean enabled, Function0 onClick) {
        Intrinsics.checkNotNullParameter($this$debounceClickable, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        return bridges.UiBridges.composed$default($this$debounceClickable, null, new Function3() {
            // These two helpers read and write the remembered timestamp as a long.
            private static final long invoke$lambda$0(MutableState state) {
                return ((Number) state.getValue()).longValue();
            }

            private static final void invoke$lambda$1(MutableState state, long value) {

                state.setValue(value);
            }

            // Runs the callback only when more than the interval has passed since the last accepted click.
            private static final Unit invoke$lambda$2(long interval, Function0 callback, MutableState lastClickTime) {
                long currentTimeMillis = System.currentTimeMillis();
                // Example with an interval of 500: if the last tap was accepted at 1000, a tap at
                // 1400 gives 400, which is not above 500, so it is dropped. A tap at 1600 gives
                // 600, so the timestamp becomes 1600 and the callback runs. Because the state
                // starts at 0, the first tap passes whenever the clock reads more than the
                // interval.
                if (currentTimeMillis - invoke$lambda$0(lastClickTime) > interval) {
                    // The timestamp is updated before the callback runs, so a callback that throws
                    // still starts a new interval.
                    invoke$lambda$1(lastClickTime, currentTimeMillis);
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }

            public final Modifier invoke(Modifier $this$composed, Composer composer, int flags) {
                Intrinsics.checkNotNullParameter($this$composed, "$this$composed");
                composer.startReplaceGroup(-1561453744);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1561453744, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.debounceClickable.<anonymous> (DebounceModifier.kt:19)");
                }

                // The timestamp state is created once per call site and kept across
                // recompositions. It has no key, so a new interval or callback keeps the same
                // last-click time.
                composer.startReplaceGroup(1849434622);
                Object remembered = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (remembered == companion.getEmpty()) {
                    remembered = bridges.RuntimeBridges.mutableStateOf$default(0L, null, 2, null);
                    composer.updateRememberedValue(remembered);
                }

                MutableState lastClickTime = (MutableState) remembered;
                composer.endReplaceGroup();
                boolean clickEnabled = enabled;
                composer.startReplaceGroup(-1746271574);
                // The callback wrapper is rebuilt only on first use or when debounceMillis or
                // onClick changes; otherwise clickable receives the same instance.
                boolean changed = composer.changed(debounceMillis) | composer.changed(onClick);
                long interval = debounceMillis;
                Function0 callback = onClick;
                Object rememberedCallback = composer.rememberedValue();
                if (changed || rememberedCallback == companion.getEmpty()) {
                    rememberedCallback = (Function0) () -> invoke$lambda$2(interval, callback, lastClickTime);
                    composer.updateRememberedValue(rememberedCallback);
                }

                Function0 onClickDebounced = (Function0) rememberedCallback;
                composer.endReplaceGroup();
                // enabled goes straight to clickable, so a disabled modifier does not deliver taps
                // to the debounce check.
                Modifier modifier = bridges.FoundationBridges.clickable$default($this$composed, clickEnabled, null, null, null, onClickDebounced, 14, null);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                composer.endReplaceGroup();
                return modifier;
            }

            @Override
            public Object invoke(Object modifier, Object composer, Object flags) {
                return this.invoke((Modifier) modifier, (Composer) composer, ((Number) flags).intValue());
            }
        }, 1, null);
    }

    public static Modifier debounceClickable(Modifier modifier, long debounceMillis, boolean enabled, Function0 onClick, int defaults, Object marker) {
        // Bit 1 of defaults sets a 500 millisecond interval and bit 2 sets enabled to true; marker
        // is ignored.
        if ((defaults & 1) != 0) {
            debounceMillis = 500;
        }
        if ((defaults & 2) != 0) {
            enabled = true;
        }
        return debounceClickable(modifier, debounceMillis, enabled, onClick);
    }
}
