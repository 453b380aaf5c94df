/*
 * Exercises SnippetVariablesInteractor on a JSON script structure: an array of objects, each with
 * a type of TEXT or VARIABLE and a content. parseVariables yields the VARIABLE entries in script
 * order, and countVariables counts distinct names. parseScriptStructure gives null for input it
 * cannot read. hasVariables is checked on SnippetItems that differ only in their structure
 * argument.
 */
package snippets

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A snippet's variables as its stored script structure names them. */
@RunWith(RobolectricTestRunner::class)
class SnippetVariablesTest {

    /**
     * Built on the TermiusStorage singleton; every call below passes the structure string
     * directly.
     */
    private val interactor = SnippetVariablesInteractor(TermiusStorage.getInstance())

    private val structure = """[{"type":"TEXT","content":"scp "},{"type":"VARIABLE","content":"file"},
        {"type":"TEXT","content":" "},{"type":"VARIABLE","content":"host"},{"type":"TEXT","content":":"},
        {"type":"VARIABLE","content":"file"}]"""

    @Test
    fun variablesKeepScriptOrderAndRepeatsAreAskedOnce() {
        // Repeats stay in the list: file appears twice, at its two script positions.
        val variables = interactor.parseVariables(structure)
        assertEquals(listOf("file", "host", "file"), variables.map { it.content })
        // file, host, file counts as 2, so a repeated name is counted once.
        assertEquals(2, interactor.countVariables(variables))
        // The structure's first entry is "scp ", so the parsed list starts with a TEXT element.
        assertEquals(SnippetScriptStructureType.TEXT, interactor.parseScriptStructure(structure)!!.first().type)
    }

    @Test
    fun snippetsWithoutReadableStructureHaveNoVariables() {
        // Text that is not JSON and null both give null rather than an empty list.
        assertNull(interactor.parseScriptStructure("not json"))
        assertNull(interactor.parseScriptStructure(null))
        // An empty array yields no variables and a count of 0.
        assertEquals(0, interactor.countVariables(interactor.getVariables("[]")))
        // Only the fifth argument, the structure string, changes between the two snippets built
        // below.
        fun snippet(structure: String?) = SnippetItem("t", "ls", 1, null, structure, 0, VaultKeyId.personal())
        assertTrue(interactor.hasVariables(snippet(structure)))
        assertFalse(interactor.hasVariables(snippet("""[{"type":"TEXT","content":"ls"}]""")))
    }
}
