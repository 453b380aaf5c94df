/*
 * Opens the SFTP page against a loopback SSH server seeded with one file and one folder, then
 * checks what the page lists and how its actions reach the server's disk. Most tests drive the
 * page's view model directly and poll its fileItems and path flows, or the server folder, with
 * await, which runs the main looper for up to 30 s. A long click selects an entry before rename,
 * delete or download, and each selection is awaited before the action. Transfers are checked
 * through the SessionManager's task list, with a content provider serving picked files for uploads
 * and a plain temp folder taking downloads.
 */
package sftp

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.RepositoryProvider
import app.keyboard.SessionConnectionListener
import com.server.auditor.ssh.client.app.ui.graphics.appThemeColors
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.ComposeSftpPageViewModel
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sftp.presentation.ComposeSftpContainerFragment
import ssh.LoopbackSshServer
import ssh.SshAgentRegistry
import shared.await

/** The SFTP page of a host picked from the start (the Connections tab's new SFTP connection) lists the server's files and acts on them. */
@RunWith(RobolectricTestRunner::class)
class SftpBrowserTest {
    /**
     * Made fresh before each test and closed after it.
     */
    private lateinit var server: LoopbackSshServer
    private lateinit var fragment: ComposeSftpContainerFragment

    private var main: org.robolectric.android.controller.ActivityController<com.server.auditor.ssh.client.navigation.MainActivity>? = null

    /**
     * The file and folder go on the server before the page opens, so the first listing already
     * holds them.
     */
    @Before
    fun openPage() {
        server = LoopbackSshServer()
        Files.write(server.sftpRoot.resolve("notes.txt"), "hi".toByteArray())
        Files.createDirectory(server.sftpRoot.resolve("logs"))
        openSftpPageFromStart(server).let { (controller, page) -> main = controller; fragment = page }
    }

    @After
    fun stopServer() {
        // The activity is taken down before the sessions are disconnected and the server closes.
        main?.pause()?.stop()?.destroy()
        SessionManager.getInstance().disconnectAllSessions()
        server.close()
    }


    /**
     * Looks the view model up in the activity's ViewModelStore; the !! fails the test if the page
     * has none there.
     */
    private fun pageModel() = findViewModel(main!!.get().viewModelStore, ComposeSftpPageViewModel::class.java)!!

    /** The texts the page shows, read from its semantics tree. */
    private fun shownTexts(): Set<String> {
        // Depth-first search for the first view that is a Compose root; null if the fragment holds
        // none.
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val texts = mutableSetOf<String>()
        // Walks the unmerged tree, so each node's own texts are collected rather than merged into
        // a parent.
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        // With no Compose root the set stays empty, which await treats as not yet.
        root(fragment.requireView())?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return texts
    }

    @Test
    fun pageListsTheFilesPutOnTheServer() {
        // The current texts are the failure message, so a failure shows what the page did list.
        assertTrue(shownTexts().toString(), await { shownTexts().containsAll(listOf("notes.txt", "logs")) })
    }

    /** A file's name is drawn in the primary text colour. */
    @Test
    fun fileNamesAreDrawnInThePrimaryTextColour() {
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Depth-first search for the node whose texts include exactly "notes.txt".
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "notes.txt" } == true }
                ?: node.children.firstNotNullOfOrNull(::find)
        // await only returns a Boolean, so once the node exists it is looked up again below.
        assertTrue(await { root(fragment.requireView())?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) } != null })
        val name = find(root(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)!!
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list with the node's current text layout; its first entry carries
        // the style actually applied.
        name.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val color = layouts.first().layoutInput.style.color
        // Either of appThemeColors' two variants is accepted, since the test does not fix which
        // one the page uses.
        assertTrue(color.toString(), color == appThemeColors(false).textPrimary || color == appThemeColors(true).textPrimary)
    }

    @Test
    fun newFolderRenameAndDeleteReachTheServer() {
        val model = pageModel()
        // Any state other than Presented gives an empty list, so checks keep polling until the
        // listing arrives.
        fun names() = (model.fileItems.value as? FileItemsStateWithMeta.Presented)?.items?.map { it.fileSystemEntry.fileName }.orEmpty()
        assertTrue(await { "notes.txt" in names() })

        // The new folder action comes first, then the name; the wait covers both the server's disk
        // and the refreshed listing.
        model.onActionClick("sftp_option_title_new_folder")
        model.onNewDirectoryName("made")
        assertTrue(await { Files.isDirectory(server.sftpRoot.resolve("made")) && "made" in names() })

        // A long click selects; rename needs exactly one selected entry.
        val notes = { (model.fileItems.value as FileItemsStateWithMeta.Presented).items.first { it.fileSystemEntry.fileName == "notes.txt" } }
        // notes is a lambda, so each call finds the entry in the latest state and isSelected
        // reflects the long click once it lands.
        model.onFileItemLongClick(notes())
        assertTrue(await { notes().isSelected })
        model.onActionClick("sftp_option_title_rename")
        // Takes the old and the new name; the wait checks the disk for the new name and the
        // listing for it.
        model.onConfirmRename("notes.txt", "renamed.txt")
        assertTrue(await { Files.exists(server.sftpRoot.resolve("renamed.txt")) && "renamed.txt" in names() })

        // Deleting waits for the confirmation.
        val made = { (model.fileItems.value as FileItemsStateWithMeta.Presented).items.first { it.fileSystemEntry.fileName == "made" } }
        model.onFileItemLongClick(made())
        assertTrue(await { made().isSelected })
        model.onActionClick("sftp_option_title_delete")
        // Checked right after the first delete action, without waiting: that action alone does not
        // remove the folder.
        assertTrue(Files.exists(server.sftpRoot.resolve("made")))
        model.onActionClick("sftp_option_title_delete_confirmed")
        assertTrue(await { !Files.exists(server.sftpRoot.resolve("made")) && "made" !in names() })
        // The renamed file is still listed, so the deletion removed only the selected folder.
        assertFalse("renamed.txt" !in names())
    }

    private fun ComposeSftpPageViewModel.names() =
        (fileItems.value as? FileItemsStateWithMeta.Presented)?.items?.map { it.fileSystemEntry.fileName }.orEmpty()

    /**
     * Throws if the listing is not Presented or holds no entry of that name.
     */
    private fun ComposeSftpPageViewModel.open(name: String) =
        onFileItemClick((fileItems.value as FileItemsStateWithMeta.Presented).items.first { it.fileSystemEntry.fileName == name })

    @Test
    fun foldersMadeAtTheRootShowThereAfterAVisitBelow() {
        val model = pageModel()
        assertTrue(await { "logs" in model.names() })
        model.open("logs")
        // Opening a folder sets the path to "/logs", and its listing holds a ".." entry that leads
        // back up.
        assertTrue(await { model.path.value == "/logs" && ".." in model.names() })
        model.open("..")
        assertTrue(await { model.path.value == "/" && "logs" in model.names() })

        // Called without the new folder action, the name alone creates the folder in the current
        // path, here "/".
        model.onNewDirectoryName("made")
        assertTrue(await { "made" in model.names() })
        model.onNewDirectoryName("made2")
        assertTrue(await { "made2" in model.names() })
        assertTrue(Files.isDirectory(server.sftpRoot.resolve("made")) && Files.isDirectory(server.sftpRoot.resolve("made2")))
        assertEquals("/", model.path.value)
        // An empty errorMessage means no error was reported for either folder.
        assertEquals("", model.errorMessage.value)

        // A name already taken is refused by the server: the error shows and the page stays.
        model.onNewDirectoryName("made")
        // The second "made" fails on the server, so the error becomes non-empty while the path
        // stays "/".
        assertTrue(await { model.errorMessage.value.isNotEmpty() })
        assertEquals("/", model.path.value)
    }

    @Test
    fun homeFolderAskedForAgainWhileShownIsListedAgain() {
        val model = pageModel()
        assertTrue(await { "notes.txt" in model.names() })
        // Written after the first listing, so it only shows if the page lists the folder again.
        Files.write(server.sftpRoot.resolve("later.txt"), "new".toByteArray())

        // A reconnect asks for the home folder, which the page already shows.
        (SshAgentRegistry.getForwardSessions().valueAt(0).session as FileSystemSession).requestHomePath(null)
        val listed = await { "later.txt" in model.names() }
        // The state is the failure message, so a failure shows what was listed instead.
        assertTrue(model.fileItems.value.toString(), listed)
    }

    /** Serves the files of one folder as openable documents (a storage picker's answer). */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        private fun file(uri: Uri) = File(folder, uri.lastPathSegment!!)
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // With no projection it answers the id, display name and size columns.
            val columns = projection ?: arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
            val cursor = MatrixCursor(columns)
            val f = file(uri)
            // A missing file gives an empty cursor; otherwise one row fills each asked column,
            // with the file name for any column not matched, the document id included.
            if (f.exists()) cursor.addRow(columns.map {
                when (it) {
                    OpenableColumns.DISPLAY_NAME -> f.name
                    OpenableColumns.SIZE -> f.length()
                    DocumentsContract.Document.COLUMN_MIME_TYPE -> "text/plain"
                    DocumentsContract.Document.COLUMN_FLAGS -> 0
                    else -> f.name
                }
            }.toTypedArray())
            return cursor
        }
        override fun getType(uri: Uri) = "text/plain"
        /**
         * Writes are not served: insert gives no URI, delete and update touch no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        /**
         * Set by the test before the provider is set up; reading it earlier throws.
         */
        companion object { lateinit var folder: File }
    }

    @Test
    fun uploadedFilesShowOnThePageAndDownloadIntoAStorageFolder() {
        // Granted so the transfer notifications can post; the last check reads them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PickedFiles.folder = Files.createTempDirectory("picked").toFile()
        File(PickedFiles.folder, "one.txt").writeText("first file")
        File(PickedFiles.folder, "two.txt").writeText("second")
        // Registered under the authority "picked", which the picked URIs below use.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        val picked = listOf(Uri.parse("content://picked/one.txt"), Uri.parse("content://picked/two.txt"))
        // The picked files open as file streams, as a storage provider's do.
        picked.forEach { uri ->
            shadowOf(RuntimeEnvironment.getApplication().contentResolver)
                .registerInputStreamSupplier(uri) { FileInputStream(File(PickedFiles.folder, uri.lastPathSegment!!)) }
        }
        val model = pageModel()
        assertTrue(await { "notes.txt" in model.names() })

        model.onUploadFileChosen(picked)
        // The task list as text, used as the failure message for the transfer checks.
        val tasks = { SessionManager.getInstance().sftpTaskManager.sftpTransferTasks.value.toString() }
        // Waits on the second file reaching the server's disk before checking the listing.
        assertTrue(tasks(), await { Files.exists(server.sftpRoot.resolve("two.txt")) })
        assertTrue(model.names().toString() + tasks(), await { model.names().containsAll(listOf("one.txt", "two.txt")) })
        // The server's copy holds the picked file's content.
        assertEquals("second", String(Files.readAllBytes(server.sftpRoot.resolve("two.txt"))))

        // Both go to a storage folder the user picks.
        val storage = Files.createTempDirectory("storage").toFile()
        // Both uploaded files are selected with long clicks, each awaited before the next.
        listOf("one.txt", "two.txt").forEach { name ->
            val item = { (model.fileItems.value as FileItemsStateWithMeta.Presented).items.first { it.fileSystemEntry.fileName == name } }
            model.onFileItemLongClick(item())
            assertTrue(await { item().isSelected })
        }
        model.onActionClick("sftp_option_title_download")
        // DocumentFile.fromFile wraps the plain temp directory as the chosen storage folder.
        model.onDocumentFileRootForDownloadChosen(DocumentFile.fromFile(storage))
        // readTextOrNull gives null until a file exists, so the wait covers both files being
        // written with the right content.
        assertTrue(await { File(storage, "one.txt").readTextOrNull() == "first file" && File(storage, "two.txt").readTextOrNull() == "second" })
        // Each download ends as done once its file is written and closed.
        val downloads = { SessionManager.getInstance().sftpTaskManager.sftpTransferTasks.value.filterIsInstance<SftpTransferTask.Download>() }
        // Every download task in the manager must reach Completed.
        assertTrue(tasks(), await { downloads().all { it.status == TransferTaskStatus.Completed } })

        // The same two files again: the server has them, so both wait for an answer, and the
        // notification says so.
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        model.onUploadFileChosen(picked)
        // Polls all posted notifications for one whose text mentions "2 already exist".
        assertTrue(await { manager.allNotifications.any { "2 already exist" in it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() } })
    }

    /** A download whose writes fail ends as failed, not done. */
    @Test
    fun aDownloadIntoAFullStorageFolderFails() {
        val model = pageModel()
        assertTrue(await { "notes.txt" in model.names() })
        // The storage folder's disk is full: the file is made and opens, but no write goes through.
        val storage = Files.createTempDirectory("storage").toFile()
        // The output stream for notes.txt in that folder writes to /dev/full, where each write
        // fails for lack of space while opening works.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerOutputStreamSupplier(Uri.fromFile(File(storage, "notes.txt"))) { FileOutputStream("/dev/full") }
        val item = { (model.fileItems.value as FileItemsStateWithMeta.Presented).items.first { it.fileSystemEntry.fileName == "notes.txt" } }
        model.onFileItemLongClick(item())
        assertTrue(await { item().isSelected })
        model.onActionClick("sftp_option_title_download")
        model.onDocumentFileRootForDownloadChosen(DocumentFile.fromFile(storage))

        // The last download task whose remote path ends in "/notes.txt", or null before one is
        // queued.
        val download = {
            SessionManager.getInstance().sftpTaskManager.sftpTransferTasks.value.filterIsInstance<SftpTransferTask.Download>()
                .lastOrNull { it.remotePath.endsWith("/notes.txt") }
        }
        // Waits until the download has ended either way, so the next check can tell failure from
        // completion and print the task.
        assertTrue(await { download()?.status.let { it is TransferTaskStatus.Failed || it == TransferTaskStatus.Completed } })
        assertTrue(download().toString(), download()?.status is TransferTaskStatus.Failed)
    }

    /**
     * Null while the file does not exist, so waits can compare content without throwing.
     */
    private fun File.readTextOrNull() = if (exists()) readText() else null
}
