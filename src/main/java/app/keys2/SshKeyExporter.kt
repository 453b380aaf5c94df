/*
 * Writes the key's public key text to the content URI given by the caller and reports the outcome
 * through ExportCallback. The file work runs on ioDispatcher, and the callback fires back on the
 * main dispatcher. Any IOException is logged and turned into onError.
 */
package app.keys2

import android.content.ContentResolver
import android.net.Uri
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import kotlinx.coroutines.Dispatchers
import io.sentry.instrumentation.file.SentryFileWriter
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class SshKeyExporter(
    private val ioDispatcher: CoroutineDispatcher,
    private val contentResolver: ContentResolver,
    private val exceptionLogger: Logger,
) {

    fun exportKey(
        keyToExport: SshKeyDBModel,
        uri: Uri,
        callback: ExportCallback,
    ) {
        // Each call creates its own scope with a SupervisorJob, so exportKey returns at once and
        // the callback arrives after the write.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            var writer: SentryFileWriter? = null

            try {
                withContext(ioDispatcher) {
                    contentResolver.openFileDescriptor(uri, "w")?.use { pfd ->
                        SentryFileWriter(pfd.fileDescriptor).also { writer = it }.run {
                            write(keyToExport.publicKey)

                            // Flushing and closing here, then clearing writer, keeps the finally
                            // block from closing the writer a second time on success.
                            writer?.flush()
                            writer?.close()
                            writer = null
                        }
                    }
                }

                callback.onSuccess()
            } catch (ex: IOException) {
                exceptionLogger.i(ex)
                callback.onError()
            } finally {
                // writer is still non-null here only if write, flush or close threw, so this
                // closes the stream on the failure path.
                try {
                    writer?.close()
                } catch (ex: IOException) {
                    exceptionLogger.i(ex)
                }
            }
        }
    }

    interface ExportCallback {
        fun onSuccess()
        fun onError()
    }
}
