/*
 * Builds a KeepScreenOnObserver bound to a fragment's lifecycle and to the window of the
 * fragment's activity.
 */
package app.helpers;

import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public abstract class KeepScreenOnFragmentHelperKt {
    public static final KeepScreenOnObserver createKeepScreenOnObserver(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // requireActivity throws IllegalStateException if the fragment isn't attached, so call
        // this only while it is.
        Window window = fragment.requireActivity().getWindow();
        Lifecycle lifecycle = fragment.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        return new KeepScreenOnObserver(window, lifecycle);
    }
}
