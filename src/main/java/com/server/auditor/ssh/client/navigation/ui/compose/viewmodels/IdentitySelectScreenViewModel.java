/*
 * A view model that holds one instance in a static field reachable through generated static
 * accessors. Its Companion declares only constructors.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IdentitySelectScreenViewModel extends ViewModel {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    private static IdentitySelectScreenViewModel composeViewModel = null;

    public static final IdentitySelectScreenViewModel access$getComposeViewModel$cp() {
        return composeViewModel;
    }

    public static final void access$setComposeViewModel$cp(IdentitySelectScreenViewModel composeViewModel) {
        IdentitySelectScreenViewModel.composeViewModel = composeViewModel;
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        super.onCleared();
        // The field is static, so clearing any instance resets it to null, even when it holds a
        // different instance.
        composeViewModel = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
