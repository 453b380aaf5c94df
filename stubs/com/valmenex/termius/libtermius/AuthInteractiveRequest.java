// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/**
 * Asks the app how to authenticate after the given credentials failed; the methods are the ones
 * the server still accepts ("password", "publickey", "keyboard-interactive").
 */
public class AuthInteractiveRequest {
    /** The app's answer: method, password and key. */
    static final class Answer {
        final String method;
        final String password;
        final AuthInteractiveKeyResponse key;

        Answer(String method, String password, AuthInteractiveKeyResponse key) {
            this.method = method;
            this.password = password;
            this.key = key;
        }
    }

    private final String[] methods;
    final PendingAnswer<Answer> answer = new PendingAnswer<>();

    public AuthInteractiveRequest(String[] methods) {
        this.methods = methods;
    }

    public String[] getMethods() { return methods; }

    public void resolve(String method, String password, AuthInteractiveKeyResponse key) {
        answer.complete(new Answer(method, password, key));
    }

    public void cancel() { answer.complete(null); }
}
