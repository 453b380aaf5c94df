/*
 * Connects to a LoopbackSshServer through ShadowSshClient. The first test runs a command through
 * ExecOptions and waits on a latch for the listener's exit code and output. The second connects
 * with a wrong password and checks that the reported error starts with "3:".
 */
package ssh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.wrappers.OnExecDataChanged;
import com.valmenex.termius.libtermius.wrappers.options.ExecOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A one-off command runs over SSH and its exit code and output reach ExecOptions' listener. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSshClient.class)
public class SshExecTest {

    @Test
    public void execReturnsExitCodeAndOutput() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer()) {
            TestSshOptions options = new TestSshOptions(server.getPort(), LoopbackSshServer.PASSWORD);
            SshClient client = options.connect();
            // The assertion reads connected right after connect returns, with the error text as
            // its message.
            assertTrue(options.error, options.connected);

            CountDownLatch done = new CountDownLatch(1);
            // A sentinel: if onError fires instead of onExecData, the exit-code check fails
            // showing -100.
            int[] exitCode = {-100};
            String[] output = {null};
            // No canned answers are registered on the server, so it runs this command through
            // /bin/sh -c; echo adds the trailing newline, and exit 3 sets the code.
            ExecOptions exec = new ExecOptions("echo hello; exit 3");
            exec.setExecDataChanged(new OnExecDataChanged() {
                @Override
                public void onExecData(int code, char[] data) {
                    exitCode[0] = code;
                    output[0] = new String(data);
                    done.countDown();
                }

                @Override
                public void onError(int errorCode, int errorSubCode, String message) {
                    // Errors count down too, so the latch does not sit out the full 30 seconds;
                    // the sentinel values then fail the checks below.
                    done.countDown();
                }
            });
            client.exec(exec);
            // await returns false if neither callback arrives within 30 seconds.
            assertTrue(done.await(30, TimeUnit.SECONDS));
            assertEquals(3, exitCode[0]);
            assertEquals("hello\n", output[0]);
            client.dispose();
        }
    }

    @Test
    public void wrongPasswordEndsInAuthError() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer()) {
            // "wrong" fails the server's password check, which accepts only "secret" for user
            // "test".
            TestSshOptions options = new TestSshOptions(server.getPort(), "wrong");
            SshClient client = options.connect();
            // TestSshOptions keeps the default onAuthInteractive, which cancels the request
            assertTrue(options.error, options.error != null && options.error.startsWith("3:"));
            client.dispose();
        }
    }
}
