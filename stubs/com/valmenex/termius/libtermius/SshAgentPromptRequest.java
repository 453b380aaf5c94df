// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** Asks the app whether a forwarded-agent use of a key is allowed. */
public class SshAgentPromptRequest {
    final PendingAnswer<Boolean> answer = new PendingAnswer<>();

    public void accept() { answer.complete(Boolean.TRUE); }
    public void cancel() { answer.complete(Boolean.FALSE); }
}
