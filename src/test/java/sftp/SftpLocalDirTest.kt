/*
 * Stores a document-tree folder as the last local folder through LastLocalDirStore, then loads it
 * back when the folder cannot be opened. The store must answer null and clear the saved key, so a
 * later load does not try that folder again.
 */
package sftp

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sftp.LastLocalDirStore

/** The last local folder is remembered, and forgotten once it can no longer be opened. */
@RunWith(RobolectricTestRunner::class)
class SftpLocalDirTest {

    @Test
    fun folderThatCannotBeReadIsForgotten() = runBlocking {
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        // The store reads and writes the same settings repository this test checks directly.
        val store = LastLocalDirStore(settings, Dispatchers.IO)
        // The test relies on no readable folder being served at this tree URI.
        val gone = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload")
        val folder = DocumentFile.fromTreeUri(RuntimeEnvironment.getApplication(), gone)!!
        store.saveLastDir(folder)
        // Saving writes the folder's URI string under this key.
        assertEquals(folder.uri.toString(), settings.getString("new_sftp_last_local_dir_uri", null))
        assertNull(store.loadLastDir())
        // The failed load has also removed the key.
        assertNull(settings.getString("new_sftp_last_local_dir_uri", null))
    }
}
