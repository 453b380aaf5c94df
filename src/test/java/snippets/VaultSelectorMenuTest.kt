/*
 * Places a VaultSelectorView in a Robolectric AppCompatActivity and inspects the popup window the
 * shadow application last recorded. The first test initializes the same field twice. With a
 * listener that overrides onVaultSelectorClicked, a click reaches it and no popup appears; with a
 * listener overriding nothing, the click opens a popup. The second test swaps the vault
 * repository's contents for a personal and a team vault, binds the field to one team entry, checks
 * that the menu lists only "Team", and then restores the original vaults.
 */
package snippets

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import storage.VaultRepository
import vaultflow.EntryType

/**
 * An editor's vault field: a screen that opens its own selector sheet is told about the tap; one
 * that leaves the tap to the field (the snippet package editor) gets the field's vaults menu.
 */
@RunWith(RobolectricTestRunner::class)
class VaultSelectorMenuTest {

    @Test
    fun tapOpensTheSheetOrTheVaultsMenu() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val field = VaultSelectorView(activity)
        activity.setContentView(field)
        // A lambda, so each call reads the latest popup at that moment; null means none has been
        // shown in this application yet.
        val popups = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow }

        var sheetAsked = false
        field.initialize(null, object : VaultSelectorView.VaultSelectionListener {
            override fun onVaultSelectorClicked() { sheetAsked = true }
        })
        field.performClick()
        // Idling runs work the click posted to the main looper before anything is asserted.
        ShadowLooper.idleMainLooper()
        assertTrue(sheetAsked)
        assertTrue(popups() == null)

        // An empty object relies on the interface's default onVaultSelectorClicked, and the field
        // then opens its own menu instead.
        field.initialize(null, object : VaultSelectorView.VaultSelectionListener {})
        field.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(popups()?.isShowing == true)
        // Walking the activity through pause, stop and destroy ends its lifecycle before the test
        // returns.
        controller.pause().stop().destroy()
    }

    /** A field bound to the vaults its entity may go to offers only those in its menu. */
    @Test
    fun boundFieldOffersOnlyTheGivenVaults() {
        val repository = VaultRepository.getInstance()
        // The existing vaults are captured so the finally block can put them back after
        // deleteAllVaults.
        val vaultsBefore = runBlocking { repository.getAllVaults() }
        runBlocking {
            repository.deleteAllVaults()
            repository.insertVault(VaultRepository.PERSONAL_VAULT)
            repository.insertVault(VaultRepository.createTeamVault("Owner"))
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        try {
            val field = VaultSelectorView(controller.get())
            controller.get().setContentView(field)
            field.selectVault(VaultKeyId.team())
            field.bindVaults(listOf(EntryType(VaultKeyId.team(), "Select", "default")), object : VaultSelectorView.VaultSelectionListener {})
            // Polls at most 100 times, 10 ms apart (about one second), idling the main looper
            // while the field's text is still empty; once text appears the remaining rounds do
            // nothing.
            repeat(100) { if (field.text.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
            field.performClick()
            ShadowLooper.idleMainLooper()
            // single() fails unless the popup's content holds exactly one ListView, and its
            // adapter's items are read as MenuItems.
            val menu = listViews(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).single().adapter
            // The repository also holds the personal vault, yet only "Team" is expected, because
            // the field was bound to the team entry alone.
            assertEquals(listOf("Team"), (0 until menu.count).map { (menu.getItem(it) as MenuItem).title.toString() })
        } finally {
            controller.pause().stop().destroy()
            // Runs even when an assertion fails, so the repository ends up with the vaults it held
            // before.
            runBlocking { repository.deleteAllVaults(); vaultsBefore.forEach { repository.insertVault(it) } }
        }
    }

    /**
     * Searches depth-first for ListViews and does not look inside a ListView it has found.
     */
    private fun listViews(view: View): List<ListView> = when (view) {
        is ListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { listViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
