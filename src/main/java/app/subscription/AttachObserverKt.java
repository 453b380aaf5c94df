package app.subscription;

import androidx.lifecycle.q_2;

import su.Intrinsics;

public abstract class AttachObserverKt {
    /**
     * Only constructs the observer and keeps no reference to it, so any wiring must happen inside
     * EndOfTrialObserver.
     */
    public static final void attachObserver(q_2 lifecycle) {
        Intrinsics.f(lifecycle, "<this>");
        new EndOfTrialObserver(lifecycle);
    }
}
