package vaults

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.server.auditor.ssh.client.navigation.MainActivity
import db.models.VaultDbModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.texts
import storage.VaultRepository

/** H1: the Vaults title opens the vault selector sheet; picking the team vault leaves only it checked. */
@RunWith(RobolectricTestRunner::class)
class VaultSelectorSheetTest {

    @Test
    fun pickingAVaultInTheSheetFiltersToIt() {
        val repository = VaultRepository.getInstance()
        val team = VaultRepository.createTeamVault("Member")
        // The vault repository outlives the test (its checked vaults filter later tests' lists): its vaults are put back after it.
        val vaultsBefore = runBlocking { repository.getAllVaults() }
        runBlocking {
            repository.deleteAllVaults()
            repository.insertVault(VaultRepository.PERSONAL_VAULT)
            repository.insertVault(team)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            click(waitFor { nodes().firstOrNull { texts(it).any { title -> "Personal Vault" in title && "Team" in title } && SemanticsActions.OnClick in it.config } })
            click(waitFor { nodes().firstOrNull { "Team" in texts(it) && SemanticsActions.OnClick in it.config } })

            waitFor { runBlocking { repository.getAllVaults() }.takeIf { vaults -> vaults.none { it.isChecked && it.localId != team.localId } } }
            assertEquals(listOf(team.localId), runBlocking { repository.getAllVaults() }.filter(VaultDbModel::isChecked).map { it.localId })
        } finally {
            controller.pause().stop().destroy()
            runBlocking { repository.deleteAllVaults(); vaultsBefore.forEach { repository.insertVault(it) } }
        }
    }

    private fun settle() {
        repeat(50) { ShadowLooper.runMainLooperOneTask() }
        Thread.sleep(10)
    }

    private fun <T> waitFor(find: () -> T?): T {
        repeat(300) {
            settle()
            find()?.let { return it }
        }
        throw AssertionError("not shown in time: " + nodes().map { texts(it) }.filter { it.isNotEmpty() })
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The semantics nodes of every window (the sheet has its own). */
    private fun nodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.flatMap { nodes(windows.getRootView(it)) }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
