/*
 * Creates an EndOfTrialObserver for the given Lifecycle and discards the reference.
 */
package app.subscription;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public abstract class AttachObserverKt {
    public static final void attachObserver(Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        new EndOfTrialObserver(lifecycle);
    }
}
