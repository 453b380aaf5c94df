/*
 * Builds a ProTrialSuccessfullyExtendedViewModel for ViewModelProvider and passes it the end date
 * given to the constructor.
 */
package app.bulk.deactivate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.ui.chooseplan.domain.ProTrialSuccessfullyExtendedViewModel;

import java.util.Calendar;

public final class ProTrialSuccessfullyExtendedViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * This holds the caller's Calendar reference, not a copy. Every view model this factory
     * creates gets that same object.
     */
    private final Calendar extendedUntil;

    public ProTrialSuccessfullyExtendedViewModelFactory(Calendar extendedUntilDate) {
        extendedUntil = extendedUntilDate;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // A request for ProTrialSuccessfullyExtendedViewModel or any supertype of it is served.
        // Anything else ends in IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ProTrialSuccessfullyExtendedViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        } else {
            return new ProTrialSuccessfullyExtendedViewModel(extendedUntil);
        }
    }
}
