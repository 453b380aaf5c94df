/*
 * Turns an OS model constant into display text: its declared name, except gloria_ops_agent, which
 * becomes "gloria".
 */
package com.server.auditor.ssh.client.hostinfo;

public abstract class OsModelTypeKt {

    public static final String toDisplayName(HostIconUtil.OsModelType type) {
        switch (type) {
            case gloria_ops_agent:
                return "gloria";
            default:
                return type.name();
        }
    }

}
