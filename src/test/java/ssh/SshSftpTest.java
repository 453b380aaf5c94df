/*
 * Opens SFTP over a password login to a LoopbackSshServer. Each asynchronous callback completes a
 * CompletableFuture, and await waits for it with a 30-second limit, so the steps run strictly in
 * order. The steps are: make /docs, open a File to write, write, and close; check the bytes on
 * disk under sftpRoot; stat /docs; reopen the file and read it; and expect error 2 when unlinking
 * a missing path.
 */
package ssh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.sftp.File;
import com.valmenex.termius.libtermius.sftp.FileAttributes;
import com.valmenex.termius.libtermius.sftp.IGeneralCallback;
import com.valmenex.termius.libtermius.sftp.IStatCallback;
import com.valmenex.termius.libtermius.sftp.Sftp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Over SFTP a folder is made, a file uploaded into it, stat'ed and downloaded again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSshClient.class)
public class SshSftpTest {

    /**
     * get throws TimeoutException after 30 seconds, and ExecutionException when the future was
     * completed exceptionally.
     */
    private static <T> T await(CompletableFuture<T> future) throws Exception {
        return future.get(30, TimeUnit.SECONDS);
    }

    /**
     * Success completes with 0 and an error with its code, so each step is checked with a single
     * integer comparison.
     */
    private static IGeneralCallback general(CompletableFuture<Integer> result) {
        return new IGeneralCallback() {
            @Override public void onSuccess() { result.complete(0); }
            @Override public void onError(int code) { result.complete(code); }
        };
    }

    @Test
    public void uploadStatAndDownload() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer()) {
            TestSshOptions options = new TestSshOptions(server.getPort(), LoopbackSshServer.PASSWORD);
            SshClient client = options.connect();
            assertTrue(options.error, options.connected);
            CompletableFuture<Sftp> opened = new CompletableFuture<>();
            client.sftp(new SshClient.ISftpOptions() {
                @Override public void onReady(Sftp sftp) { opened.complete(sftp); }
                // Completing exceptionally makes await throw, carrying the server's message in an
                // AssertionError.
                @Override public void onError(int state, int api, String error) { opened.completeExceptionally(new AssertionError(error)); }
                @Override public void onDisconnect() { }
            });
            Sftp sftp = await(opened);

            CompletableFuture<Integer> made = new CompletableFuture<>();
            sftp.mkdir("/docs", general(made));
            assertEquals(0, (int) await(made));

            CompletableFuture<File> writer = new CompletableFuture<>();
            // Each File comes through a callback and is opened separately, one for writing here
            // and another for reading later.
            sftp.getFile(writer::complete);
            File file = await(writer);
            CompletableFuture<Integer> step = new CompletableFuture<>();
            // 577 is 1 + 64 + 512 for those three flags, and octal 644 is 6×64 + 4×8 + 4 = 420.
            file.open("/docs/a.txt", 577, 420, step::complete);   // O_WRONLY|O_CREAT|O_TRUNC, 0644
            assertEquals(0, (int) await(step));
            CompletableFuture<Integer> written = new CompletableFuture<>();
            file.write("hello sftp".getBytes(StandardCharsets.UTF_8), true, written::complete);
            assertEquals(0, (int) await(written));
            CompletableFuture<Integer> closed = new CompletableFuture<>();
            file.close(closed::complete);
            assertEquals(0, (int) await(closed));
            // The server roots its SFTP file system at sftpRoot, so "/docs/a.txt" lands at
            // sftpRoot/docs/a.txt on disk.
            assertEquals("hello sftp", new String(Files.readAllBytes(server.sftpRoot.resolve("docs/a.txt")), StandardCharsets.UTF_8));

            // Typed Object so it can hold either attributes or an error code; an error code makes
            // the cast below throw ClassCastException.
            CompletableFuture<Object> stat = new CompletableFuture<>();
            sftp.stat("/docs", new IStatCallback() {
                @Override public void onSuccess(FileAttributes attrs) { stat.complete(attrs); }
                @Override public void onError(int code) { stat.complete(code); }
            });
            assertEquals(FileAttributes.TYPE_DIRECTORY, ((FileAttributes) await(stat)).getType());

            CompletableFuture<File> reader = new CompletableFuture<>();
            sftp.getFile(reader::complete);
            File readFile = await(reader);
            CompletableFuture<Integer> openRead = new CompletableFuture<>();
            // Flags 0 opens read-only, and the mode is not used when nothing is created.
            readFile.open("/docs/a.txt", 0, 0, openRead::complete);
            assertEquals(0, (int) await(openRead));
            CompletableFuture<String> data = new CompletableFuture<>();
            // One read of up to 65536 bytes covers the 10-byte file; the code and the text are
            // joined so one assertion checks both, for example "0:hello sftp".
            readFile.read(65536, (bytes, isEOF, code) -> data.complete(code + ":" + new String(bytes, StandardCharsets.UTF_8)));
            assertEquals("0:hello sftp", await(data));

            CompletableFuture<Integer> missing = new CompletableFuture<>();
            sftp.unlink("/nope", general(missing));
            assertEquals(2, (int) await(missing));   // SSH_FX_NO_SUCH_FILE
            // The SFTP session is closed before the client is disposed.
            sftp.close();
            client.dispose();
        }
    }
}
