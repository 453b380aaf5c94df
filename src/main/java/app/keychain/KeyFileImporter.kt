/*
 * Reads a key or certificate file from a content Uri and turns its text into an EditKeyData, or
 * null on failure. parseKeyFile opens the stream, checks its available() size against a 64 KiB
 * limit, and reads the text as UTF-8 on the IO dispatcher. buildKeyData then wraps that text in
 * one of two ways. A certificate keeps the text in EditKeyData itself next to an empty
 * SshKeyDBModel, while a private key goes into the model together with a public key derived from
 * it when possible. The blocking variants wrap the suspend entry points in runBlocking, and
 * failures are either logged or shown as a Toast.
 */
package app.keychain

import android.content.Context
import android.net.Uri
import android.widget.Toast
import logging.Logger
import com.valmenex.termius.libtermius.Keygen
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

class KeyFileImporter {
    /**
     * Returns null instead of throwing when the read fails; `use` closes the stream on both
     * success and failure.
     */
    private suspend fun readStreamText(stream: InputStream): String? =
        withContext(Dispatchers.IO) {
            try {
                stream.bufferedReader(StandardCharsets.UTF_8).use { it.readText() }
            } catch (e: IOException) {
                Logger.logException(e)
                null
            }
        }

    private fun buildKeyData(keyText: String, fileName: String, isCertificate: Boolean): EditKeyData? {
        try {
            if (isCertificate) {
                // A certificate gets an SshKeyDBModel with all fields empty, and the raw text goes
                // into EditKeyData's third argument instead.
                val keyFile = SshKeyDBModel("", "", "", "")
                val data = EditKeyData(keyFile, "import_certificate_action", keyText, 0)
                return data
            } else {
                var publicKey = ""
                // A public key is derived only for text that passes the format check and is not
                // reported encrypted; otherwise publicKey stays empty and the key is still
                // imported.
                if (Keygen.validatePrivateKeyFormat(keyText) && !Keygen.checkPrivateKeyEncrypted(keyText)) {
                    if (Keygen.checkPrivateKeyIsPuttyKey(keyText)) {
                        val isEncrypted = Keygen.checkPuttyKeyIsEncrypted(keyText)
                        // The PuTTY path passes a null passphrase together with the encryption
                        // flag it just checked.
                        publicKey = Keygen.generateSshKeyFromPuttyKey(keyText, null, isEncrypted).publicKey
                    } else
                        publicKey = Keygen.generatePublicFromPrivate(keyText, "")
                }
                val keyFile = SshKeyDBModel(fileName, "", keyText, publicKey)
                val data = EditKeyData(keyFile, "import_key_action", "", 0)
                return data
            }
        } catch (e: Exception) {
            // Any exception from Keygen or from building the models is logged and turns into a
            // null result.
            Logger.logException(e)
        }
        return null
    }

    private suspend fun parseKeyFile(uri: Uri, context: Context, isCertificate: Boolean): EditKeyData? {
        // Key files larger than 64 KiB are rejected
        val maxSize = 64 * 1024
        // The Uri path serves as the key's name; a null path becomes an empty name.
        val fileName = uri.path ?: ""
        val stream = context.contentResolver.openInputStream(uri)
        // A null stream gives size 0, which leads to the generic file error branch. For example,
        // 70000 available bytes exceed 65536 and lead to the size error instead.
        val size = withContext(Dispatchers.IO) { stream?.available() ?: 0 }
        var keyText = ""
        if (stream != null && size <= maxSize && size > 0) {
            keyText = readStreamText(stream) ?: return null
        } else if(size > maxSize) {
            // The stream is closed explicitly here because only the read branch closes it, through
            // `use`.
            runCatching { stream?.close() }
            Toast.makeText(context, context.getString(R.string.incorrect_file_size), Toast.LENGTH_LONG).show()
            return null
        } else {
            runCatching { stream?.close() }
            Toast.makeText(context, context.getString(R.string.file_error), Toast.LENGTH_LONG).show()
            return null
        }
        return buildKeyData(keyText, fileName, isCertificate)
    }

    suspend fun importCertificate(uri: Uri, context: Context): EditKeyData? {
        return parseKeyFile(uri, context, true)
    }

    /**
     * Blocks the calling thread until the whole import, including its IO-dispatcher work, has
     * finished.
     */
    fun importCertificateBlocking(uri: Uri, context: Context): EditKeyData? =
        runBlocking {
            return@runBlocking this@KeyFileImporter.importCertificate(uri, context)
        }

    suspend fun importKey(uri: Uri, context: Context): EditKeyData? {
        return parseKeyFile(uri, context, false)
    }

    fun importKeyBlocking(uri: Uri, context: Context): EditKeyData? =
        runBlocking {
            return@runBlocking this@KeyFileImporter.importKey(uri, context)
        }
}
