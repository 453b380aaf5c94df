/*
 * Builds an EndOfTrialTeamTrialStartedViewModel for ViewModelProvider and passes it the date
 * captured when the factory was constructed.
 */
package app.bulk.deactivate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialTeamTrialStartedViewModel;

import java.util.Calendar;

public final class EndOfTrialTeamTrialStartedViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The Calendar is stored without a copy. Any change the caller makes to it before create()
     * runs is seen by the new view model.
     */
    private final Calendar grantedUntil;

    public EndOfTrialTeamTrialStartedViewModelFactory(Calendar grantedUntilDate) {
        this.grantedUntil = grantedUntilDate;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // isAssignableFrom also lets a supertype such as ViewModel.class through. Any other class
        // throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(EndOfTrialTeamTrialStartedViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        } else {
            return new EndOfTrialTeamTrialStartedViewModel(grantedUntil);
        }
    }
}
