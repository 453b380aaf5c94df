package app.subscription;

import androidx.lifecycle.q_2;

import su.Intrinsics;

public abstract class LifecycleBindingsKt {
    /**
     * Only constructs a DowngradeObserver; no reference is kept here.
     */
    public static final void attachObserver(q_2 lifecycle) {
        Intrinsics.f(lifecycle, "<this>");
        new DowngradeObserver(lifecycle);
    }
}
