/*
 * Builds a TeamDeactivationProgressViewModel for ViewModelProvider and passes it the
 * EndOfTeamTrialTargetAction supplied when the factory was constructed.
 */
package app.bulk.deactivate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamDeactivationProgressViewModel;

public final class TeamDeactivationProgressViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * This is the only state the factory holds. It is fixed at construction and shared by every
     * view model the factory builds.
     */
    private final EndOfTeamTrialTargetAction targetAction;

    public TeamDeactivationProgressViewModelFactory(EndOfTeamTrialTargetAction teamTrialTargetAction) {
        targetAction = teamTrialTargetAction;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Requests for TeamDeactivationProgressViewModel or a supertype of it pass this check. Any
        // other class makes create() throw IllegalArgumentException.
        if (!modelClass.isAssignableFrom(TeamDeactivationProgressViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        } else {
            // Each call builds a fresh instance, and the factory keeps no reference to it.
            ViewModel viewModel = new TeamDeactivationProgressViewModel(targetAction);
            return viewModel;
        }
    }
}
