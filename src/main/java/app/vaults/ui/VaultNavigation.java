/*
 * Wraps one navigation action id, the promo-to-request-sent action, in NavDirections that carry no
 * arguments.
 */
package app.vaults.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class VaultNavigation {

    public static NavDirections requestSentAction() {
        return new ActionOnlyNavDirections(R.id.action_business_vaults_promo_to_business_vaults_request_sent_info);
    }
}
