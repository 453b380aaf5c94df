/*
 * Supplies the activity's ViewModelStore on demand, as a no-argument function, so the store
 * holding the screen's ViewModels is looked up only when it is first requested.
 */
package com.server.auditor.ssh.client.navigation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    public ActivityStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
