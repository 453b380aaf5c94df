/*
 * Makes two connections to one server. The first lists a fixed ed25519 entry for the server's
 * [host]:port and declines unknown keys; the check reports 1 and the connection ends in an error
 * starting "2:". The second lists the key the first connection was shown; the check reports 0 and
 * the client connects.
 */
package ssh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valmenex.termius.libtermius.SshClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The host key check against known hosts: a stored key connects, a changed one is refused when the user declines. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSshClient.class)
public class SshHostKeyTest {

    @Test
    public void knownKeyMatchesAndChangedKeyIsRefused() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer()) {
            TestSshOptions first = new TestSshOptions(server.getPort(), LoopbackSshServer.PASSWORD);
            // OpenSSH's known-hosts form for a non-22 port is "[host]:port"; the port is the
            // server's ephemeral one, so the entry is built at run time.
            first.knownhosts = new String[]{"[127.0.0.1]:" + server.getPort() + " ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIOMqqnkVzrm0SdG6UOoqKLsabgH5C9okWi0dh2l9GKJl"};
            first.acceptHostKey = false;
            SshClient client = first.connect();
            assertEquals(1, first.knownhostsRequest.getCheckResult());   // mismatch
            assertTrue(first.error, first.error != null && first.error.startsWith("2:"));
            client.dispose();

            String seen = first.knownhostsRequest.getPublicKey();
            TestSshOptions second = new TestSshOptions(server.getPort(), LoopbackSshServer.PASSWORD);
            second.knownhosts = new String[]{"[127.0.0.1]:" + server.getPort() + " " + seen};
            second.acceptHostKey = false;   // a match needs no answer
            client = second.connect();
            assertEquals(0, second.knownhostsRequest.getCheckResult());
            assertTrue(second.error, second.connected);
            client.dispose();
        }
    }
}
