/*
 * Factory that passes the stored share identifiers and analytics funnel id to
 * SetupTeamVaultOnboardingViewModel, the only model class that create() builds. A request for any
 * other class fails.
 */
package app.dbschema;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SetupTeamVaultViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final List typedEntityToShareIdentifiers;
    private final String analyticsFunnelId;

    public SetupTeamVaultViewModelFactory(List typedEntityToShareIdentifiers, String analyticsFunnelId) {
        // Both arguments are rejected when null, before any field is set.
        Intrinsics.checkNotNullParameter(typedEntityToShareIdentifiers, "typedEntityToShareIdentifiers");
        Intrinsics.checkNotNullParameter(analyticsFunnelId, "analyticsFunnelId");
        this.typedEntityToShareIdentifiers = typedEntityToShareIdentifiers;
        this.analyticsFunnelId = analyticsFunnelId;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself also returns
        // the onboarding model.
        if (modelClass.isAssignableFrom(SetupTeamVaultOnboardingViewModel.class)) {
            // The cast holds because the check above makes T a supertype of the class created
            // here.
            return (T) new SetupTeamVaultOnboardingViewModel(typedEntityToShareIdentifiers, analyticsFunnelId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
    }
}
