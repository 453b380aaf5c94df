/*
 * Builds an exec session from a transport factory and records it in the agent registry's
 * file-session map under its id.
 */
package com.valmenex.termius.libtermius.wrappers;

import app.ui.connection.ConnectionFactory;
import app.ui.connection.TransportFactory;

import ssh.SshAgentRegistry;

public class ExecSessionCreator extends ConnectionFactory {

    public ExecSessionCreator(long id, TransportFactory transportFactory) {
        super(id, transportFactory);
    }

    @Override
    protected ExecSession createImpl(long id, TransportFactory transportFactory) {
        // The factory must produce an ExecSessionTransport; anything else throws
        // ClassCastException here.
        ExecSessionTransport transport = (ExecSessionTransport) transportFactory.create();
        ExecSession execSession = new ExecSession(transport);
        // The long id is narrowed to int for the map key, so only its low 32 bits count: id
        // 4294967297 is stored as 1.
        SshAgentRegistry.INSTANCE.getFileSessions().put((int) id, execSession);
        return execSession;
    }
}
