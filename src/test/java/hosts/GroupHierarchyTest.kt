package hosts

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.di.RepositoryProvider
import app.editor.ImportedKeyEditorFragment
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ComposeAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shared.awaitMain

/**
 * A1: the group editor (its form, driven the way ComposeGroupEditorScreen drives it) moving a
 * group under its own subgroup first lifts the subgroup to the group's old parent: no cycle.
 */
@RunWith(RobolectricTestRunner::class)
class GroupHierarchyTest {
    private var host: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
    }

    @Test
    fun groupMovedUnderItsSubgroupLiftsTheSubgroup() {
        val groups = RepositoryProvider.getInstance().groupDBAdapter
        val prod = groups.add(GroupDBModel("Prod"))
        val web = groups.add(GroupDBModel("Web").apply { parentGroupId = prod })
        val model = BaseEditorFragmentViewModel().also { BaseEditorFragmentViewModel.setActiveInstance(it) }
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host!!.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ImportedKeyEditorFragment().apply { arguments = bundleOf("edit_group_model_id" to prod) })
            .commitNow()

        model.sendComposeAction(ComposeAction.ParentGroupSelected(web))
        model.sendComposeAction(ComposeAction.Save)

        assertTrue(awaitMain { groups.getItemByLocalId(prod).parentGroupId == web })
        assertNull(groups.getItemByLocalId(web).parentGroupId)
        assertEquals("Web", groups.getItemsListByGroupId(null).single().title)
    }
}
