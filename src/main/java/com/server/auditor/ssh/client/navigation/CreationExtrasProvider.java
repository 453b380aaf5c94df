/*
 * Supplies creation extras for a ViewModel lookup, preferring a producer given by the caller and
 * otherwise using the activity's defaults.
 */
package com.server.auditor.ssh.client.navigation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extras, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extras;
        this.activity = activity;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras ret;
        Function0 callback = this.extrasProducer;
        // A null producer, or one that returns null, falls through to the activity's default
        // extras; the premium screen passes null, so it always gets the defaults.
        if (callback != null && (ret = (CreationExtras) callback.invoke()) != null) {
            return ret;
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
