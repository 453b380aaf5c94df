/*
 * Applies FLAG_SECURE to a window for as long as a lifecycle lasts, but only while screen security
 * is enabled in TermiusStorage. The flag is set on create and cleared on destroy. The window may
 * be null, and then both steps do nothing.
 */
package app.helpers;

import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.server.auditor.ssh.client.app.TermiusStorage;

import kotlin.jvm.internal.Intrinsics;

public final class KeepScreenOnObserver implements DefaultLifecycleObserver {
    private final Window window;
    private final Lifecycle lifecycle;

    public KeepScreenOnObserver(Window window, Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.window = window;
        this.lifecycle = lifecycle;
        // The observer registers itself here. A lifecycle that is already past CREATED replays
        // onCreate at once, so the flag still gets applied.
        lifecycle.addObserver(this);
    }

    private final void applyKeepScreenOn() {
        // The setting is read once, at create. Changing it later doesn't affect a window that is
        // already open.
        if (TermiusStorage.getInstance().isScreenSecurityEnabled()) {
            Window window = this.window;
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    private final void clearKeepScreenOn() {
        Window window = this.window;
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onCreate(owner);
        applyKeepScreenOn();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        // The flag is cleared on destroy whether or not it was set at create.
        clearKeepScreenOn();
    }
}
