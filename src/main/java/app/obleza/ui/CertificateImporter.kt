/*
 * Reads a file chosen by URI as UTF-8 text and wraps that text unchanged in an EditKeyData for
 * certificate import. importCertificate blocks the caller with runBlocking while
 * readCertificateFromUri opens the stream, checks its size, reads it through readStreamAsText and
 * passes the text to createCertificateData. Every failure path shows a long toast or logs an
 * error, and yields null.
 */
package app.obleza.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import app.helpers.emptyString
import logging.Logger
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class CertificateImporter(
    private val context: Context
) {

    fun importCertificate(uri: Uri): EditKeyData? {
        return runBlocking { readCertificateFromUri(uri) }
    }

    /**
     * A missing file surfaces as FileNotFoundException, while a null stream from the resolver gets
     * the generic file error message instead.
     */
    private suspend fun readCertificateFromUri(uri: Uri): EditKeyData? {
        val fileInputStream = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            showToast(R.string.file_not_found_exception_message)
            return null
        }
        if (fileInputStream == null) {
            showToast(R.string.file_error)
            return null
        }

        // The stream is closed on every path, including the size checks
        return fileInputStream.use { stream ->
            val available = withContext(Dispatchers.IO) {
                stream.available()
            }
            // available() serves as the size estimate: 65536 bytes (1024 * 64) is accepted, 65537
            // shows the size toast, and 0 or less shows the file error.
            val content = if (available > 0) {
                if (available <= 1024 * 64) {
                    readStreamAsText(stream)
                } else {
                    showToast(R.string.incorrect_file_size)
                    null
                }
            } else {
                showToast(R.string.file_error)
                null
            }

            content?.let {
                createCertificateData(it)
            }
        }
    }

    /**
     * Reads the rest of the stream on the IO dispatcher; an IOException is logged and becomes null
     * rather than propagating to the caller.
     */
    private suspend fun readStreamAsText(stream: InputStream): String? {
        return withContext(Dispatchers.IO) {
            try {
                BufferedReader(InputStreamReader(stream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use { reader ->
                    reader.readText()
                }
            } catch (e: IOException) {
                Logger.e(e)
                null
            }
        }
    }

    /**
     * The text goes in as the third EditKeyData argument, beside a key model built only from
     * emptyString() values; an exception from either constructor is logged and mapped to null.
     */
    private fun createCertificateData(s: String): EditKeyData? {
        return try {
            EditKeyData(
                SshKeyDBModel(emptyString(), emptyString(), emptyString(), emptyString()),
                "import_certificate_action",
                s,
                0
            )
        } catch (ex: Exception) {
            Logger.e(ex)
            null
        }
    }

    private fun showToast(@StringRes messageId: Int) {
        val message = context.getString(messageId)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
