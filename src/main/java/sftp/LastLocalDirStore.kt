/*
 * Saves the last chosen local directory as a URI string in a key-value repository and restores it
 * as a readable tree DocumentFile. Saving null removes the key. Loading parses the stored string
 * on the IO dispatcher and clears the entry when it no longer gives a readable directory, so later
 * loads return null without parsing.
 */
package sftp

import android.net.Uri
import androidx.core.content.edit
import app.di.KeyValueRepository
import com.server.auditor.ssh.client.app.TermiusApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import androidx.documentfile.provider.DocumentFile

class LastLocalDirStore(
    private val insensitiveKeyValueRepository: KeyValueRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun saveLastDir(dir: DocumentFile?) {
        if (dir == null) {
            insensitiveKeyValueRepository.edit { remove(LAST_DIR_URI_KEY) }
        } else {
            val uri = dir.getUri().toString()
            insensitiveKeyValueRepository.edit { putString(LAST_DIR_URI_KEY, uri) }
        }
    }

    suspend fun loadLastDir(): DocumentFile? {
        // A missing key yields null, so nothing is parsed and nothing is cleared.
        val stored = insensitiveKeyValueRepository.getString(LAST_DIR_URI_KEY, null)
        val dir = stored?.let { uriString ->
            withContext(ioDispatcher) {
                val uri = Uri.parse(uriString)
                // Either fromTreeUri returning null or an unreadable directory leaves dir null,
                // which triggers the clearing below.
                DocumentFile.fromTreeUri(TermiusApplication.getContext(), uri)?.takeIf { it.canRead() }
            }
        }
        // A stored directory that can no longer be opened is forgotten.
        if (dir == null && stored != null) {
            saveLastDir(null)
        }
        return dir
    }

    companion object {
        private const val LAST_DIR_URI_KEY = "new_sftp_last_local_dir_uri"
    }
}
