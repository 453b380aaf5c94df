package snippets

import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.RepositoryProvider
import app.snippets.SnippetsScreenFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.SnippetPackageEditorScreen
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.clickSheet
import shared.clickable
import shared.fragmentOf
import shared.openVaultsTile
import shared.texts
import shared.textViews
import shared.waitForSheet
import shared.windowNodes

/** From the start, the snippets screen's add sheet opens the package editor, which saves a new package into the list. */
@RunWith(RobolectricTestRunner::class)
class PackageEditorScreenTest {

    @Test
    fun savedPackageIsStoredAndListed() = openVaultsTile("Snippets") { activity ->
        waitForSheet { fragmentOf<SnippetsScreenFragment>(activity)?.view }
        clickSheet(waitForSheet { clickable(activity.getString(R.string.add_entity_fab_description)) })
        clickSheet(waitForSheet { clickable("New package") })
        val editor = waitForSheet { fragmentOf<SnippetPackageEditorScreen>(activity)?.view }
        // The top bar's save action (a check icon without a label) shows once the name is not blank.
        val title = waitForSheet { windowNodes().firstOrNull { "New package" in texts(it) } }
        val save = {
            windowNodes().firstOrNull {
                SemanticsActions.OnClick in it.config && texts(it).isEmpty() && it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
                    it.boundsInRoot.center.y in title.boundsInRoot.top..title.boundsInRoot.bottom
            }
        }
        assertNull(save())
        // The editor watches the name once its presenter asks for it.
        clickSheet(waitForSheet { editor.findViewById<EditText>(R.id.name_edit_text)!!.setText("deploy"); save() })

        waitForSheet { fragmentOf<SnippetsScreenFragment>(activity)?.view?.let { v -> textViews(v).firstOrNull { it.text.toString() == "deploy" } } }
        val saved = RepositoryProvider.getInstance().snippetPackageDBAdapter.getItemListWhichNotDeleted().single { it.label == "deploy" }
        assertEquals(VaultKeyId.personal(), saved.vaultKeyId)
    }
}
