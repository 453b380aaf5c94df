/*
 * Every shadowed SshClient method forwards to an SshEngine. The instance methods use the engine
 * created in init, so init has to run on a client before it connects, opens SFTP, runs commands,
 * forwards ports, opens a shell, or is disposed or closed. getClientMethods is static and does not
 * depend on an engine.
 */
package ssh;

import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.SshEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Supplies SshClient's native methods (the native libtermius library cannot be had) from the
 * MINA SSHD replacement in stubs/ (SshEngine). Registered with Robolectric's config:
 * shadows=ssh.ShadowSshClient
 */
@Implements(SshClient.class)
public class ShadowSshClient {
    /**
     * One engine per shadowed client; calls made before init would reach a null engine.
     */
    private SshEngine engine;

    @Implementation
    protected void init() {
        engine = new SshEngine();
    }

    @Implementation
    protected static String[] getClientMethods(int type) {
        return SshEngine.getClientMethods(type);
    }

    @Implementation
    protected void connect(SshClient.ISshOptions options) {
        engine.connect(options);
    }

    @Implementation
    protected void sftp(SshClient.ISftpOptions options) {
        engine.sftp(options);
    }

    @Implementation
    protected void exec(SshClient.IExecOptions options) {
        engine.exec(options);
    }

    @Implementation
    protected void interactiveExec(SshClient.IInteractiveExecOptions options) {
        engine.interactiveExec(options);
    }

    @Implementation
    protected void portForwarding(int type, SshClient.IPortForwardingOptions options) {
        engine.portForwarding(type, options);
    }

    @Implementation
    protected void shell(SshClient.IShellOptions options) {
        engine.shell(options);
    }

    @Implementation
    protected void dispose() {
        engine.dispose();
    }

    @Implementation
    protected void close(int code) {
        engine.close(code);
    }
}
