package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import du.Lazy;

import ru.Callback;

import su.Lambda;

/**
 * Resolves the lazy owner only on invocation, so the store is not touched before the fragment can
 * provide it.
 */
public final class ViewModelStoreProvider extends Lambda implements Callback {
    final Lazy owner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt.a(this.owner).getViewModelStore();
    }
}
