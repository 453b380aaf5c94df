package app.helpers;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Attaches a click listener that runs the action at most once per interval. Clicks that arrive too
 * soon after the last accepted one are dropped.
 */
public abstract class ThrottledClickListenerKt {
    public static final void setThrottledClickListener(View view, long intervalMillis, Function1 action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        view.setOnClickListener(new View.OnClickListener() {
            // This starts at 0, so the first click always passes.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                long now = System.currentTimeMillis();
                // The timer restarts only when the action runs. With 2000 ms, a click 1500 ms
                // after an accepted one is dropped, and one 2001 ms after it runs.
                if (now - lastClickTime > intervalMillis) {
                    action.invoke(v);
                    lastClickTime = now;
                }
            }
        });
    }

    public static void setThrottledClickListenerDefault(View view, long intervalMillis, Function1 action, int mask, Object marker) {
        // When bit 0 of mask is set, the passed interval is replaced by 2000 ms.
        if ((mask & 1) != 0) {
            intervalMillis = 2000L;
        }

        setThrottledClickListener(view, intervalMillis, action);
    }
}
