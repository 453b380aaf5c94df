/*
 * Creates a DowngradeObserver for the given Lifecycle and discards the reference.
 */
package app.subscription;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleBindingsKt {
    public static final void attachObserver(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        new DowngradeObserver(lifecycle);
    }
}
