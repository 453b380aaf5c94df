/*
 * Supplies the CreationExtras used when a view model is created. A non-null result from the
 * explicit producer wins; otherwise the extras come from the store owner held in the shared Lazy,
 * read through FragmentAppBridges.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 producer;
    final Lazy owner;

    public CreationExtrasProvider(Function0 callback, Lazy lazy) {
        super(0);
        this.producer = callback;
        this.owner = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 callback = this.producer;
        // A null producer, or one that returns null, falls through to the owner path; the screen
        // in this package constructs this class with a null producer.
        if (callback != null && (defaultViewModelCreationExtras = (CreationExtras) callback.invoke()) != null) {
            return defaultViewModelCreationExtras;
        }
        ViewModelStoreOwner storeOwner = FragmentAppBridges.viewModels_lambda_1(this.owner);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // An owner without a default factory yields CreationExtras.Empty, so invoke never returns
        // null.
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
