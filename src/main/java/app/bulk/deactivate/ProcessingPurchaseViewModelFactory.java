/*
 * Builds a ProcessingPurchaseViewModel for ViewModelProvider and passes it the subscription
 * details that were supplied when the factory was made.
 */
package app.bulk.deactivate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProcessingPurchaseViewModel;

public final class ProcessingPurchaseViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * This is set once in the constructor and passed to each view model unchanged. A null given
     * here is passed on as null.
     */
    private final AcknowledgeSubscriptionInfo purchasedSubscription;

    public ProcessingPurchaseViewModelFactory(AcknowledgeSubscriptionInfo purchasedSubscriptionInfo) {
        purchasedSubscription = purchasedSubscriptionInfo;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // The check succeeds for ProcessingPurchaseViewModel itself and for its supertypes, such
        // as ViewModel.class. For any other requested class it throws.
        if (!modelClass.isAssignableFrom(ProcessingPurchaseViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        } else {
            return new ProcessingPurchaseViewModel(purchasedSubscription);
        }
    }
}
