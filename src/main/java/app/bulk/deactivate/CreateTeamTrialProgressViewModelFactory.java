/*
 * Builds an EndOfTrialCreateTeamTrialProgressViewModel for ViewModelProvider from a team name, an
 * invite list and two flags that are fixed when the factory is constructed.
 */
package app.bulk.deactivate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialCreateTeamTrialProgressViewModel;

import java.util.List;

public final class CreateTeamTrialProgressViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final String teamName;

    /**
     * This is a raw List kept by reference, so no element type is checked here. The same list
     * object reaches every view model this factory creates.
     */
    private final List teamMemberInvites;

    private final boolean autoStart;

    private final boolean isExtended;

    public CreateTeamTrialProgressViewModelFactory(String teamName, List teamMemberInvites, boolean autoStart, boolean isExtended) {
        this.teamName = teamName;
        this.teamMemberInvites = teamMemberInvites;
        this.autoStart = autoStart;
        this.isExtended = isExtended;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom accepts the target class or any of its supertypes. For example,
        // create(ViewModel.class) succeeds, while an unrelated class gets
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(EndOfTrialCreateTeamTrialProgressViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        } else {
            return new EndOfTrialCreateTeamTrialProgressViewModel(teamName, teamMemberInvites, autoStart, isExtended);
        }
    }
}
