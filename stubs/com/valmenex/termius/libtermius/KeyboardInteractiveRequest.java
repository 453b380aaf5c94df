// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** One keyboard-interactive round: the app answers every prompt with resolve, or cancels. */
public class KeyboardInteractiveRequest {
    private final String name;
    private final String instruction;
    private final SshPrompt[] prompts;
    final PendingAnswer<String[]> answer = new PendingAnswer<>();

    public KeyboardInteractiveRequest(String name, String instruction, SshPrompt[] prompts) {
        this.name = name;
        this.instruction = instruction;
        this.prompts = prompts;
    }

    public String getName() { return name; }
    public String getInstruction() { return instruction; }
    public SshPrompt[] getPrompts() { return prompts; }

    public void resolve(String[] responses) { answer.complete(responses); }
    public void cancel() { answer.complete(null); }
}
