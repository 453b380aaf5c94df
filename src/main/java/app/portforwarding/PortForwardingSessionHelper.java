package app.portforwarding;

import android.content.Context;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue;
import com.valmenex.termius.libtermius.wrappers.SessionManager;

import app.di.RepositoryProvider;
import kotlin.Unit;

/**
 * The rules list's actions on rules: starting a rule's forwarding session through the host it
 * belongs to (queued behind rules already connecting), and deleting rules, their running
 * sessions first. The listener hears when the list must be reloaded and what to tell the user.
 */
public class PortForwardingSessionHelper {

    public interface Listener {
        void onRefresh();

        void onMessage(String message);
    }

    private final Context context;
    private final Listener listener;
    private final PFRulesDBAdapter pfRulesDBAdapter;
    private final ApiAdapterAbstract<RuleDBModel> pfRulesApiAdapter;

    public PortForwardingSessionHelper(Context context, Listener listener, PFRulesDBAdapter pfRulesDBAdapter) {
        this.context = context;
        this.listener = listener;
        this.pfRulesDBAdapter = pfRulesDBAdapter;
        this.pfRulesApiAdapter = new ApiAdapterAbstract<>(pfRulesDBAdapter);
    }

    /** Starts the forwarding of rule, registered under ruleId, through the rule's host. */
    public void connectRule(PFRuleViewItem rule, long ruleId) {
        Host host = RepositoryProvider.getInstance().getSessionManager().getHostDetails(rule.getHostId());
        if (host == null) {
            listener.onMessage(context.getString(R.string.port_forwarding_host_not_found));
            return;
        }
        if (SessionManager.getInstance().getPFSessionById(ruleId) != null
                || NewConnectionFlowQueue.INSTANCE.isPortForwardingInQueue(ruleId)) {
            return;
        }
        NewConnectionFlowQueue.INSTANCE.startPortForwarding(ruleId, rule.getHostId(), () -> {
            SessionManager.getInstance().connectPFSession(host, rule, ruleId);
            return Unit.INSTANCE;
        });
        listener.onRefresh();
    }

    /** Deletes the rules of these local ids (-1 entries are skipped); with startSync the deletion is pushed at once. */
    public void deleteRules(long[] ruleIds, boolean startSync) {
        for (long ruleId : ruleIds) {
            if (ruleId == -1) {
                continue;
            }
            if (SessionManager.getInstance().getPFSessionById(ruleId) != null) {
                SessionManager.getInstance().disconnectPFSession(ruleId);
            }
            RuleDBModel rule = pfRulesDBAdapter.getItemByLocalId(ruleId);
            if (rule != null) {
                pfRulesApiAdapter.deleteItem(rule);
            }
        }
        if (startSync) {
            RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
        }
        listener.onRefresh();
    }
}
