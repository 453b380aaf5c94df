package vaults

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import app.database.repository.DatabaseRepository
import app.groups.HostManager
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import app.snippets.SnippetsScreenFragment
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import shared.boundRow
import shared.clickSheet
import shared.clickable
import shared.openVaultsTile
import shared.textViews
import shared.waitForSheet
import storage.VaultRepository
import java.util.concurrent.TimeUnit
import vault.copy.ChainHostsCopier
import vault.copy.CopyRegistries
import vault.copy.CopyRegistry
import vault.copy.VaultModelCopier
import app.subscription.SyncKeysSettings
import app.vaults.ui.VaultTransferHandler

/** The hosts list's action mode moves a host to the vault picked in the vault selector; the database has it there. */
@RunWith(RobolectricTestRunner::class)
class MoveHostToVaultTest {

    @Test
    fun movingAHostFromItsMenuPutsItInTheTeamVault() {
        val repository = VaultRepository.getInstance()
        // The vault repository outlives the test (its checked vaults filter later tests' lists): its vaults are put back after it.
        val vaultsBefore = runBlocking { repository.getAllVaults() }
        runBlocking {
            repository.deleteAllVaults()
            repository.insertVault(VaultRepository.PERSONAL_VAULT)
            repository.insertVault(VaultRepository.createTeamVault("Owner"))
        }
        HostManager(null).addHost(Host("10.0.0.7", "build-box", SshProperties(22)), ChainingHost(), emptyList(),
            Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val content = controller.get().window.decorView
            click(content, "Connections")
            click(content, "Vaults")
            val row = waitFor { findText(content, "build-box")?.parent as? View }
            // A long press selects the host; the top bar's action mode holds "Move to vault" under More.
            row.performLongClick()
            clickSheet(waitForSheet { clickable("More") })
            clickSheet(waitForSheet { clickable("Move to vault") })
            val team = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { findText(it, "Team") } }
            team.performClick()

            val hosts = RepositoryProvider.getInstance().getHostDBAdapter()
            val moved = waitFor { hosts.itemListWhichNotDeleted.firstOrNull { it.vaultKeyId == VaultKeyId.team() } }
            assertEquals("build-box", moved.title)
        } finally {
            controller.pause().stop().destroy()
            runBlocking { repository.deleteAllVaults(); vaultsBefore.forEach { repository.insertVault(it) } }
        }
    }

    /** The snippets list's action mode moves two selected snippets the same way; the database has both there. */
    @Test
    fun movingTwoSnippetsFromTheSnippetsListPutsThemInTheTeamVault() {
        val repository = VaultRepository.getInstance()
        val vaultsBefore = runBlocking { repository.getAllVaults() }
        runBlocking {
            repository.deleteAllVaults()
            repository.insertVault(VaultRepository.PERSONAL_VAULT)
            repository.insertVault(VaultRepository.createTeamVault("Owner"))
        }
        // A signed-in owner of the team vault may use its key; signed out, the vault counts as locked.
        TermiusStorage.getInstance().setApiKey(ApiKey(username = "ann@example.com", token = "t"))
        val snippets = RepositoryProvider.getInstance().getSnippetDBAdapter()
        val ids = listOf(SnippetDBModel("uptime check", "uptime"), SnippetDBModel("disk free", "df -h")).map { snippets.add(it) }
        try {
            openVaultsTile("Snippets") { activity ->
                val list = { activity.supportFragmentManager.fragments.first { it is SnippetsScreenFragment }.requireView() }
                val row = { title: String -> waitFor { textViews(list()).firstOrNull { it.text.toString() == title }?.let { boundRow(it) } } }
                // A long press starts the selection and a tap adds the second snippet to it.
                row("uptime check").performLongClick()
                row("disk free").performClick()
                // The top bar's More opens the menu that holds "Move to vault".
                clickSheet(waitForSheet { clickable("More") })
                clickSheet(waitForSheet { clickable("Move to vault") })
                waitFor { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { d -> d.window?.decorView?.let { findText(it, "Team") } } }.performClick()

                val moved = waitFor { ids.map { snippets.getItemByLocalId(it) }.takeIf { all -> all.all { it.vaultKeyId == VaultKeyId.team() } } }
                assertEquals(listOf("uptime check", "disk free"), moved.map { it.title })
            }
        } finally {
            ids.forEach { snippets.removeItemByLocalId(it) }
            TermiusStorage.getInstance().setApiKey(null)
            runBlocking { repository.deleteAllVaults(); vaultsBefore.forEach { repository.insertVault(it) } }
        }
    }

    /** The vault selector open over the hosts list when the device rotates: the screen comes back, the sheet closed and the host where it was. */
    @Test
    fun rotatingWithTheVaultSelectorOpenClosesIt() {
        val repository = VaultRepository.getInstance()
        val vaultsBefore = runBlocking { repository.getAllVaults() }
        runBlocking {
            repository.deleteAllVaults()
            repository.insertVault(VaultRepository.PERSONAL_VAULT)
            repository.insertVault(VaultRepository.createTeamVault("Owner"))
        }
        val host = Host("10.0.0.8", "rotated-box", SshProperties(22))
        HostManager(null).addHost(host, ChainingHost(), emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val content = controller.get().window.decorView
            click(content, "Connections")
            click(content, "Vaults")
            waitFor { findText(content, "rotated-box")?.parent as? View }.performLongClick()
            clickSheet(waitForSheet { clickable("More") })
            clickSheet(waitForSheet { clickable("Move to vault") })
            waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { findText(it, "Team") } }

            controller.recreate()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            assertEquals(null, ShadowDialog.getShownDialogs().firstOrNull { d -> d.isShowing && d.window?.decorView?.let { findText(it, "Team") } != null })
            assertEquals(VaultKeyId.personal(), RepositoryProvider.getInstance().getHostDBAdapter().getItemByLocalId(host.hostId!!).vaultKeyId)
        } finally {
            // A recreate that failed leaves a half-made activity, whose closing would hide the failure.
            runCatching { controller.pause().stop().destroy() }
            runBlocking { repository.deleteAllVaults(); vaultsBefore.forEach { repository.insertVault(it) } }
        }
    }

    /** The sheet that asks how a team snippet's host credentials go with it to the personal vault, open when the device rotates: the screen comes back, the sheet closed. */
    @Test
    fun rotatingWithTheCredentialsSheetOpenClosesIt() {
        val repository = VaultRepository.getInstance()
        val vaultsBefore = runBlocking { repository.getAllVaults() }
        runBlocking {
            repository.deleteAllVaults()
            repository.insertVault(VaultRepository.PERSONAL_VAULT)
            repository.insertVault(VaultRepository.createTeamVault("Owner"))
        }
        TermiusStorage.getInstance().setApiKey(ApiKey(username = "ann@example.com", token = "t"))
        val host = Host("10.0.0.9", "snippet-box", SshProperties(22))
        HostManager(null).addHost(host, ChainingHost(), emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
        val repositories = RepositoryProvider.getInstance()
        val id = repositories.getSnippetDBAdapter().add(SnippetDBModel("team uptime", "uptime").apply { vaultKeyId = VaultKeyId.team() })
        repositories.getSnippetHostDBAdapter().add(SnippetHostDBModel(id, host.hostId!!))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val root = controller.get().window.decorView
            click(root, "Connections")
            click(root, "Vaults")
            controller.get().onBackPressedDispatcher.onBackPressed()
            clickSheet(waitForSheet { clickable("Snippets") })
            val list = { controller.get().supportFragmentManager.fragments.first { it is SnippetsScreenFragment }.requireView() }
            waitFor { textViews(list()).firstOrNull { it.text.toString() == "team uptime" }?.let { boundRow(it) } }.performLongClick()
            clickSheet(waitForSheet { clickable("More") })
            clickSheet(waitForSheet { clickable("Move to vault") })
            waitFor { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { d -> d.window?.decorView?.let { findText(it, "Personal") } } }.performClick()
            waitFor { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { d -> d.window?.decorView?.let { findText(it, "multikey") } } }

            controller.recreate()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            assertEquals(null, ShadowDialog.getShownDialogs().firstOrNull { d -> d.isShowing && d.window?.decorView?.let { findText(it, "multikey") } != null })
            assertEquals(VaultKeyId.team(), repositories.getSnippetDBAdapter().getItemByLocalId(id).vaultKeyId)
        } finally {
            // A recreate that failed leaves a half-made activity, whose closing would hide the failure.
            runCatching { controller.pause().stop().destroy() }
            repositories.getSnippetDBAdapter().removeItemByLocalId(id)
            TermiusStorage.getInstance().setApiKey(null)
            runBlocking { repository.deleteAllVaults(); vaultsBefore.forEach { repository.insertVault(it) } }
        }
    }

    /** A snippet copied to the team vault a second time gives its first copy back as stored: the copy takes not the original's server id. */
    @Test
    fun aSnippetCopiedTwiceToTheTeamVaultKeepsItsCopyApart() {
        val snippets = RepositoryProvider.getInstance().getSnippetDBAdapter()
        val id = snippets.add(SnippetDBModel("free memory", "free -m").apply { idOnServer = 41 })
        withFreshRegistries {
            repeat(2) { VaultModelCopier.companion.copyModels(listOf(snippets.getItemByLocalId(id)), VaultKeyId.team(), "no_credentials_sharing") }
        }
        val copies = snippets.itemListWhichNotDeleted.filter { it.title == "free memory" && it.vaultKeyId == VaultKeyId.team() }
        assertEquals(listOf(0L), copies.map { it.idOnServer })
    }

    /** A host chain copied into the team vault is stored in the team vault. */
    @Test
    fun aCopiedHostChainIsStoredInTheTeamVault() {
        val copy = copyChainToTeamVault("jump-a")
        assertEquals(VaultKeyId.team(), copy.vaultKeyId)
    }

    /** A chain through two hosts, as the host editor stores it, is copied with copies of both. */
    @Test
    fun aCopiedChainOfTwoHostsKeepsBothHosts() {
        val copy = copyChainToTeamVault("jump-b", "jump-c")
        val hosts = RepositoryProvider.getInstance().getHostDBAdapter()
        val copied = copy.chainigHosts.split(',').map { hosts.getItemByLocalId(it.trim().toLong()) }
        assertEquals(listOf("jump-b", "jump-c"), copied.map { it.title })
        assertEquals(listOf(VaultKeyId.team(), VaultKeyId.team()), copied.map { it.vaultKeyId })
    }

    /** A host copied to the team vault and then to a second shared vault has a copy of its own in each. */
    @Test
    fun aHostCopiedToTwoSharedVaultsGetsACopyInEach() {
        val host = Host("10.0.2.1", "copied-box", SshProperties(22))
        HostManager(null).addHost(host, ChainingHost(), emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
        val hosts = RepositoryProvider.getInstance().getHostDBAdapter()
        val handler = VaultTransferHandler(SyncKeysSettings(TermiusStorage.getInstance().insensitiveKeyValueRepository))
        withFreshRegistries {
            listOf(VaultKeyId.team(), VaultKeyId(5)).forEach { handler.transfer(hosts.getItemByLocalId(host.hostId!!), "Copy", it, "no_credentials_sharing", false) }
        }
        val copies = hosts.itemListWhichNotDeleted.filter { it.title == "copied-box" }.map { it.vaultKeyId }
        assertEquals(listOf(VaultKeyId.team(), VaultKeyId.personal(), VaultKeyId(5)), copies.sortedBy { it.id })
    }

    /** A snippet copied from its list to the team vault and then to a second shared vault has a copy in each. */
    @Test
    fun aSnippetCopiedToTwoSharedVaultsGetsACopyInEach() {
        val snippets = RepositoryProvider.getInstance().getSnippetDBAdapter()
        val id = snippets.add(SnippetDBModel("load check", "uptime"))
        withFreshRegistries {
            listOf(VaultKeyId.team(), VaultKeyId(5)).forEach { VaultModelCopier.companion.copyModels(listOf(snippets.getItemByLocalId(id)), it, "no_credentials_sharing") }
        }
        val copies = snippets.itemListWhichNotDeleted.filter { it.title == "load check" }.map { it.vaultKeyId }
        assertEquals(listOf(VaultKeyId.team(), VaultKeyId.personal(), VaultKeyId(5)), copies.sortedBy { it.id })
    }

    /** Runs [copy] with no copies kept from earlier tests, whose entries name rows of their databases, and keeps none after it. */
    private fun withFreshRegistries(copy: () -> Unit) {
        val clear = { CopyRegistry.instance.clear(); CopyRegistries.getRegistries().values.forEach { it.clear() } }
        clear()
        try { copy() } finally { clear() }
    }

    /** Stores a host reached through [jumps] and copies its chain to the team vault; the stored copy. */
    private fun copyChainToTeamVault(vararg jumps: String): com.server.auditor.ssh.client.database.models.ChainHostsDBModel {
        // The copies kept from earlier tests name rows of their databases, not of this one.
        CopyRegistry.instance.clear()
        val manager = HostManager(null)
        val jumpHosts = jumps.mapIndexed { i, title ->
            Host("10.0.1.${i + 1}", title, SshProperties(22)).also {
                manager.addHost(it, ChainingHost(), emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
            }
        }
        val inner = Host("10.0.1.9", "inner-of-${jumps.first()}", SshProperties(22))
        manager.addHost(inner, ChainingHost(null, jumpHosts), emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
        val repositories = RepositoryProvider.getInstance()
        val chains = repositories.getChainHostsDBAdapter()
        val chain = chains.getChainHostByConfigId(repositories.getHostDBAdapter().getItemByLocalId(inner.hostId!!).sshConfigId!!)
        val graph = DatabaseRepository(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null)
        val copy = ChainHostsCopier(graph, "no_credentials_sharing").copyEntity(chain, VaultKeyId.team())!!
        return chains.getItemByLocalId(copy.idInDatabase)
    }

    private fun <T> waitFor(find: () -> T?): T {
        repeat(300) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
            find()?.let { return it }
        }
        throw AssertionError("not shown in time")
    }

    private fun click(view: View, label: String) {
        val node = composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
