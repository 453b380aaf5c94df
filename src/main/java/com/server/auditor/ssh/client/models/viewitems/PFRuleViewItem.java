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

    private com.server.auditor.ssh.client.models.BaseConnection host;

    /** A rule together with the host it forwards through (for the rule's connection tab). */
    public PFRuleViewItem(RuleDBModel rule, boolean isActive, com.server.auditor.ssh.client.models.BaseConnection host) {
        this(rule, isActive);
        this.host = host;
    }

    public com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType getOsModelType() {
        return host != null && host.getOsModelType() != null ? host.getOsModelType()
                : com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType.none;
    }

    public String getColorScheme() {
        return host != null ? host.getColorScheme() : null;
    }

    public java.net.URI getUri() {
        return host != null ? host.getUri() : null;
    }

    /** "local port → host:remote port" (a dynamic rule has only its local port). */
    public String getDescription() {
        String type = rule.getType();
        if ("Dynamic Rule".equals(type)) {
            return String.valueOf(rule.getLocalPort());
        }
        return rule.getLocalPort() + " \u2192 " + rule.getHost() + ":" + rule.getRemotePort();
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
