package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import du.Lazy;

import i5.CreationExtras;

import ru.Callback;

import su.Lambda;

/**
 * Explicit extras win when the producer is non-null and gives a value; otherwise the owner's
 * default extras are used, or empty extras if the owner offers no defaults.
 */
public final class CreationExtrasProvider extends Lambda implements Callback {
    final Callback producer;
    final Lazy owner;

    public CreationExtrasProvider(Callback callback, Lazy lazy) {
        super(0);
        this.producer = callback;
        this.owner = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Callback callback = this.producer;
        if (callback != null && (defaultViewModelCreationExtras = (CreationExtras) callback.invoke()) != null) {
            return defaultViewModelCreationExtras;
        }
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(this.owner);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
