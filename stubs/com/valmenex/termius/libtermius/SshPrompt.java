// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** One keyboard-interactive prompt. */
public class SshPrompt {
    private final String text;
    private final boolean echo;

    public SshPrompt(String text, boolean echo) {
        this.text = text;
        this.echo = echo;
    }

    public String getText() { return text; }
    public boolean getEcho() { return echo; }
}
