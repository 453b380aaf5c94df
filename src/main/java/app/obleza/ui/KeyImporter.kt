/*
 * Imports an SSH private key file by URI, following the same open, size-check and UTF-8 read steps
 * as the certificate importer, then builds an EditKeyData whose SshKeyDBModel holds the URI path
 * as name, the private key text and a derived public key. importKey blocks the caller with
 * runBlocking. Failures show a toast or are logged, and return null.
 */
package app.obleza.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import app.helpers.emptyString
import logging.Logger
import com.valmenex.termius.libtermius.Keygen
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

class KeyImporter(
    private val context: Context
) {
    fun importKey(uri: Uri): EditKeyData? {
        return runBlocking { readKeyFromUri(uri) }
    }

    private suspend fun readKeyFromUri(uri: Uri): EditKeyData? {
        // A URI with no path gives an empty name rather than null, so the key model always
        // receives a string.
        val filename = uri.path ?: ""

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
            // The 65536-byte limit (1024 * 64) is checked against available(); anything larger
            // shows the size toast, and 0 or less shows the file error.
            val key = if (available > 0) {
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

            if (key != null) {
                createKeyData(key, filename)
            } else {
                null
            }
        }
    }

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

    private fun createKeyData(privateKey: String, name: String): EditKeyData? {
        return try {
            // A public key is derived only for a valid, unencrypted key; otherwise the model
            // stores emptyString() as the public key and the import still succeeds.
            val publicKey = if (Keygen.validatePrivateKeyFormat(privateKey) && !Keygen.checkPrivateKeyEncrypted(privateKey)) {
                // PuTTY keys go through generateSshKeyFromPuttyKey with null as its second
                // argument, taking the publicKey of its result; other formats use
                // generatePublicFromPrivate.
                if (Keygen.checkPrivateKeyIsPuttyKey(privateKey)) {
                    Keygen.generateSshKeyFromPuttyKey(privateKey, null, Keygen.checkPuttyKeyIsEncrypted(privateKey)).publicKey
                } else {
                    Keygen.generatePublicFromPrivate(privateKey, "")
                }
            } else {
                emptyString()
            }
            EditKeyData(
                SshKeyDBModel(name, emptyString(), privateKey, publicKey),
                "import_key_action",
                emptyString(),
                0)
        } catch (ex: Exception) {
            // Any exception from Keygen or the constructors is logged, and the import returns
            // null.
            Logger.e(ex)
            null
        }
    }

    private fun showToast(@StringRes messageId: Int) {
        val message = context.getString(messageId)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
