/*
 * Builds a TeamTrialSuccessfullyExtendedViewModel for ViewModelProvider from a day count and an
 * end date, both fixed when the factory is constructed.
 */
package app.bulk.deactivate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamTrialSuccessfullyExtendedViewModel;

import java.util.Calendar;

public final class TeamTrialSuccessfullyExtendedViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The count is passed on as it is, with no range check here. Zero or a negative value reaches
     * the view model unchanged.
     */
    private final int days;

    private final Calendar extendedUntil;

    public TeamTrialSuccessfullyExtendedViewModelFactory(int days, Calendar extendedUntilDate) {
        this.days = days;
        extendedUntil = extendedUntilDate;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // The target class or any of its supertypes is accepted. Any other class throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(TeamTrialSuccessfullyExtendedViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        } else {
            return new TeamTrialSuccessfullyExtendedViewModel(days, extendedUntil);
        }
    }
}
