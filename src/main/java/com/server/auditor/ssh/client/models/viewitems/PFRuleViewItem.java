package com.server.auditor.ssh.client.models.viewitems;

import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;

/**
 * A stored port-forwarding rule as the rules list shows it: the rule itself, its local id and
 * whether a forwarding session of it is running now.
 */
public class PFRuleViewItem implements IPFRule {
    private final RuleDBModel rule;
    private final boolean isActive;

    public PFRuleViewItem(RuleDBModel rule, boolean isActive) {
        this.rule = rule;
        this.isActive = isActive;
    }

    @Override
    public long getId() {
        return rule.getIdInDatabase();
    }

    @Override
    public String getType() {
        return rule.getType();
    }

    /** The rule's type as the search matches it: "Local Rule", "Remote Rule" or "Dynamic Rule". */
    public String getRuleType() {
        return rule.getType();
    }

    public String getLabel() {
        return rule.getLabel();
    }

    @Override
    public String getBoundAddress() {
        return rule.getBoundAddress();
    }

    @Override
    public int getLocalPort() {
        return rule.getLocalPort();
    }

    @Override
    public String getHost() {
        return rule.getHost();
    }

    @Override
    public int getRemotePort() {
        return rule.getRemotePort();
    }

    public long getHostId() {
        return rule.getHostId();
    }

    public VaultKeyId getVaultKeyId() {
        return rule.getVaultKeyId();
    }

    public boolean isActive() {
        return isActive;
    }
}
