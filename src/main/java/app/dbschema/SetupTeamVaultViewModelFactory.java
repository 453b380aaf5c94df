package app.dbschema;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.l1_2;

import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel;

import java.util.List;

import su.Intrinsics;

public final class SetupTeamVaultViewModelFactory extends l1_2.d_2 {

    private final List typedEntityToShareIdentifiers;
    private final String analyticsFunnelId;

    /**
     * The list is stored by reference, not copied. The same list and funnel id go into every view
     * model this factory creates.
     */
    public SetupTeamVaultViewModelFactory(List typedEntityToShareIdentifiers, String analyticsFunnelId) {
        Intrinsics.f(typedEntityToShareIdentifiers, "typedEntityToShareIdentifiers");
        Intrinsics.f(analyticsFunnelId, "analyticsFunnelId");
        this.typedEntityToShareIdentifiers = typedEntityToShareIdentifiers;
        this.analyticsFunnelId = analyticsFunnelId;
    }


    @Override
    public i1_2 c(Class modelClass) {
        Intrinsics.f(modelClass, "modelClass");
        // isAssignableFrom also accepts a supertype of SetupTeamVaultOnboardingViewModel. Any
        // other class throws instead of returning null.
        if (modelClass.isAssignableFrom(SetupTeamVaultOnboardingViewModel.class)) {
            return new SetupTeamVaultOnboardingViewModel(typedEntityToShareIdentifiers, analyticsFunnelId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
    }
}
