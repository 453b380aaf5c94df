package ssh;

import com.valmenex.termius.libtermius.KeyboardInteractiveRequest;
import com.valmenex.termius.libtermius.KnownhostAlias;
import com.valmenex.termius.libtermius.KnownhostsRequest;
import com.valmenex.termius.libtermius.ProxyOptions;
import com.valmenex.termius.libtermius.SignRequest;
import com.valmenex.termius.libtermius.SshAuthKeyPair;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.SshMethodInfo;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Connection settings for the loopback server that accept its host key and record the outcome. */
public class TestSshOptions implements SshClient.ISshOptions {
    private final int port;
    private final String password;
    private final SshAuthKeyPair[] keys;
    /**
     * Counted down by the first of onConnect or onError; any later call finds it already at zero.
     */
    public final CountDownLatch done = new CountDownLatch(1);
    /**
     * volatile, since these fields are written from the client's callbacks and read by the test
     * after the wait.
     */
    public volatile boolean connected;
    public volatile String error;
    public volatile KnownhostsRequest knownhostsRequest;
    public String[] knownhosts = new String[0];
    public boolean acceptHostKey = true;

    /**
     * With no keys passed, Java varargs make keys an empty array, not null.
     */
    public TestSshOptions(int port, String password, SshAuthKeyPair... keys) {
        this.port = port;
        this.password = password;
        this.keys = keys;
    }

    /** Connects a new client and waits for the outcome. */
    public SshClient connect() throws InterruptedException {
        SshClient client = new SshClient();
        client.connect(this);
        // The wait ends after 30 seconds even without an outcome, and the client is returned
        // either way, so callers must check connected or error.
        done.await(30, TimeUnit.SECONDS);
        return client;
    }

    @Override public String getHost() { return "127.0.0.1"; }
    @Override public int getPort() { return port; }
    @Override public String getUsername() { return LoopbackSshServer.USER; }
    @Override public String getPassword() { return password; }
    @Override public SshMethodInfo[] getOverrideMethods() { return new SshMethodInfo[0]; }
    @Override public int getAddressType() { return 0; }
    @Override public int getKeepaliveInterval() { return 0; }
    @Override public int getKeepaliveWantReply() { return 0; }
    @Override public boolean autoDisconnect() { return true; }
    @Override public SshAuthKeyPair[] getKeys() { return keys; }
    @Override public String[] getKnownhosts() { return knownhosts; }
    @Override public KnownhostAlias getKnownhostAlias() { return null; }
    @Override public ProxyOptions getProxyOptions() { return null; }
    @Override public Map<String, String> getEnvironmentVariables() { return null; }

    @Override
    public void onError(int state, int api, String error) {
        // For example, onError(2, 0, "auth failed") records "2: auth failed"; the api value is not
        // kept.
        this.error = state + ": " + error;
        done.countDown();
    }

    @Override
    public void onConnect() {
        connected = true;
        done.countDown();
    }

    @Override public void onDisconnect() { }
    @Override public void onDisconnectMessageReceived(int code, String message, String lang) { }
    @Override public void onSignRequest(SignRequest request) { request.cancel(); }
    @Override public void onKeyboardInteractive(KeyboardInteractiveRequest request) { request.cancel(); }
    @Override public void onAuthKeyState(int state, int api) { }
    @Override public void onAuthInfo(int type, int method) { }

    @Override
    public void onKnownhostsRequest(KnownhostsRequest request) {
        knownhostsRequest = request;
        if (acceptHostKey) {
            request.resolve();
        } else {
            request.cancel();
        }
    }
}
