/*
 * Supplies the activity's default ViewModel factory on demand, as a no-argument function that a
 * lazy ViewModel lookup calls only when the ViewModel is first needed.
 */
package com.server.auditor.ssh.client.navigation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ActivityFactoryProvider(ComponentActivity activity) {
        // Arity 0 matches invoke taking no arguments.
        super(0);
        this.activity = activity;
    }
}
