/*
 * Opens an SSH session to a local test server, asks for an xterm PTY shell and, once the terminal
 * is ready, types a command followed by exit. Output chunks are gathered into one screen buffer
 * until it holds the command's result, and a second latch waits for the shell to close after exit.
 */
package ssh;

import static org.junit.Assert.assertTrue;

import com.valmenex.termius.libtermius.PtyOptions;
import com.valmenex.termius.libtermius.RemoteTerminal;
import com.valmenex.termius.libtermius.SshClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A terminal session gets a PTY shell; typed input runs and its output comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSshClient.class)
public class SshShellTest {

    @Test
    public void shellEchoesTypedCommand() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer()) {
            TestSshOptions options = new TestSshOptions(server.getPort(), LoopbackSshServer.PASSWORD);
            // connect() has already waited for its own outcome, so when the connection failed the
            // assertion's message is the recorded error text.
            SshClient client = options.connect();
            assertTrue(options.error, options.connected);

            // Chunks are accumulated because the result can arrive split, say "4" in one chunk and
            // "2" in the next. StringBuffer's methods are synchronized, so the callbacks and the
            // test thread can share it.
            StringBuffer screen = new StringBuffer();
            CountDownLatch seen = new CountDownLatch(1);
            CountDownLatch closed = new CountDownLatch(1);
            client.shell(new SshClient.IShellOptions() {
                @Override
                public PtyOptions getPtyOptions() {
                    return new PtyOptions("xterm", 80, 24);
                }

                @Override
                public void onReady(RemoteTerminal terminal) {
                    // The typed line holds 6*7, not 42, so a match can only come from the shell's
                    // arithmetic. The exit that follows ends the shell, which lets onDisconnect
                    // release the second latch.
                    terminal.write("echo $((6*7))\nexit\n".getBytes(StandardCharsets.UTF_8));
                }

                @Override
                public void onData(byte[] data) {
                    screen.append(new String(data, StandardCharsets.UTF_8));
                    if (screen.toString().contains("42")) {
                        seen.countDown();
                    }
                }

                @Override
                public void onDisconnect(int code) {
                    closed.countDown();
                }

                @Override
                public SshClient.IAgentOptions getAgentOptions() {
                    return null;
                }
            });
            assertTrue(screen.toString(), seen.await(30, TimeUnit.SECONDS));
            assertTrue(closed.await(30, TimeUnit.SECONDS));
            client.dispose();
        }
    }
}
