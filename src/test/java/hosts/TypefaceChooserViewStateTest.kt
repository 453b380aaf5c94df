/*
 * Checks the replay in TypefaceChooserViewState. A recording view logs each command it receives as
 * a short string. Commands are sent while a first view is attached, and a second view attached
 * afterwards must receive exactly the latest command of each kind, in the order listed.
 */
package hosts

import com.server.auditor.ssh.client.contracts.TypefaceChooserView
import com.server.auditor.ssh.client.contracts.TypefaceChooserViewState
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The font screen's view state gives a new view (after a rotation) the last of each kind of
 * command the screen showed, not only the last command. */
class TypefaceChooserViewStateTest {

    /**
     * Each override appends one entry, so the list records both which commands arrived and their
     * order; the position and size entries carry their argument, which shows which value was
     * replayed.
     */
    private class RecordingView : TypefaceChooserView {
        val calls = mutableListOf<String>()
        override fun hideTypefaceList() { calls += "hide" }
        override fun selectTypeface(typefaceModel: TypefaceModel) { calls += "select" }
        override fun setSelectedPosition(position: Int) { calls += "position $position" }
        override fun showTypefaceDialog(value: Int?, message: String?, typefaceModel: TypefaceModel?) { calls += "dialog" }
        override fun showPreviewSize(size: Int) { calls += "preview $size" }
        override fun showTypefaces(typefaces: List<String>, text: String?, position: Int, flag: Boolean) { calls += "typefaces ${typefaces.size}" }
        override fun updateFontSize(first: Int, second: Int) { calls += "size $first" }
    }

    @Test
    fun newViewGetsTheLastCommandOfEachKind() {
        val state = TypefaceChooserViewState()
        val first = RecordingView()
        state.attachView(first)
        state.showTypefaces(listOf("a", "b"), null, 0, false)
        state.setSelectedPosition(0)
        // The second position replaces the first, so the expected replay holds "position 1" and no
        // "position 0".
        state.setSelectedPosition(1)
        state.updateFontSize(12, 0)
        state.detachView(first)

        val second = RecordingView()
        state.attachView(second)
        // Hide, select and dialog were never sent, so none of them may appear; preview is also
        // absent.
        assertEquals(listOf("typefaces 2", "position 1", "size 12"), second.calls)
    }
}
