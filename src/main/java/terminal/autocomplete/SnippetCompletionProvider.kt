/*
 * Builds the autocomplete suggestion list from every stored snippet and keeps it in one shared
 * instance. Each snippet adds two entries, priority 100 for its script and 200 for its title or
 * origin title, and each entry is followed by the word pieces split from it. The combined list is
 * sorted by string form and then copied into the shared list. getItems reloads from the database
 * on every call, and init runs the first load when the instance is created.
 */
package terminal.autocomplete

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType
import com.server.auditor.ssh.client.widget.textview.TextRoundedBgAnnotation
import completion.CompletionProvider
import completion.SuggestionItem
import app.di.RepositoryProvider
import java.util.Comparator
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

/**
 * Синглтон позволяющий получить список снипетов для автодополнения
 * */
class SnippetCompletionProvider private constructor(): CompletionProvider {

    companion object {
        private var instance: SnippetCompletionProvider? = null
        private val WORD_SPACE_PATTERN = Pattern.compile("\\w+\\s+")

        /**
         * Created on the first call and reused by every later call.
         */
        fun getInstance() = instance ?: run {
            instance = SnippetCompletionProvider()
            instance as SnippetCompletionProvider
        }
    }

    /**
     * getItems returns this list itself, not a copy, so its contents change when a later reload
     * replaces them.
     */
    private val items = CopyOnWriteArrayList<SuggestionItem>()
    private val comparator: Comparator<SuggestionItem>

    private val snippetsInteractor: SnippetVariablesInteractor

    init {
        val storage = TermiusStorage.getInstance()
        snippetsInteractor = SnippetVariablesInteractor(storage)
        // Sorting by toString ignores the highlight spans, so entries are ordered by plain text
        // alone.
        comparator = Comparator.comparing { obj: SuggestionItem -> obj.toString() }
        reload()
    }

    override fun getItems(): List<SuggestionItem> {
        reload()
        return items
    }

    fun reload() {
        // The loop fills a local list, and the shared list is replaced only after that list is
        // sorted.
        val suggestionItems = mutableListOf<SuggestionItem>()
        RepositoryProvider.getInstance().getSnippetDBAdapter().getAllSnippetItems().forEach {
            // A null origin title becomes an empty one, so the second branch handles both null and
            // empty.
            val originTitle = ((it.originTitle ?: "") as CharSequence)
            val title = it.title
            val script = it.script
            // A structure that cannot be parsed becomes an empty list and falls into the first
            // branch.
            val structureList = snippetsInteractor.parseScriptStructure(it.scriptStructure) ?: emptyList<SnippetScriptStructure>()
            var scriptWithHighlightedVariables: CharSequence = buildTitle(structureList)
            when {
                //если у скрипта нет структуры -> добавляем скрипт и заголовок как есть
                structureList.isEmpty() -> {
                    // Only the title entry carries the snippet id here; the script entry is added
                    // without one.
                    addItemAndWords(SuggestionItem(script, 100), suggestionItems)
                    addItemAndWords(SuggestionItem(title, 200, it.id), suggestionItems)
                }

                //если originTitle пустой -> оба элемента строятся из скрипта с подсвеченными переменными
                originTitle.isEmpty() ->  {
                    addItemAndWords(SuggestionItem(scriptWithHighlightedVariables, 100, it.id), suggestionItems)
                    addItemAndWords(SuggestionItem(scriptWithHighlightedVariables, 200, it.id), suggestionItems)
                }

                //иначе второй элемент берет originTitle, если он отличается от скрипта
                else -> {
                    addItemAndWords(SuggestionItem(scriptWithHighlightedVariables, 100, it.id), suggestionItems)
                    if (originTitle.isNotEmpty() && originTitle != script) {
                        // If the origin title matches the script, the 200 entry keeps the
                        // highlighted script instead.
                        scriptWithHighlightedVariables = originTitle
                    }
                    addItemAndWords(SuggestionItem(scriptWithHighlightedVariables, 200, it.id), suggestionItems)
                }
            }
        }
        // The sort is stable, so entries with the same text keep their insertion order: a script
        // entry stays ahead of a title entry with identical text.
        suggestionItems.sortWith(comparator)
        items.clear()
        items.addAll(suggestionItems)
    }

    private fun addItemAndWords(item: SuggestionItem, suggestionItems: MutableList<SuggestionItem>) {
        suggestionItems.add(item)
        // The item goes in first and its pieces right after, each split with WORD_SPACE_PATTERN,
        // which matches word characters followed by whitespace.
        val words = item.splitStrings(WORD_SPACE_PATTERN)
        suggestionItems.addAll(words)
    }

    private fun buildTitle(list: List<SnippetScriptStructure>): Editable {
        val builder = SpannableStringBuilder()
        for (structure in list) {
            if (structure.type == SnippetScriptStructureType.VARIABLE) {
                // Each variable gets two non-breaking spaces on both sides. For structures "ssh "
                // (text) and "host" (variable), the builder holds "ssh " and then 8 padded
                // characters, and the span covers exactly those last 8. SPAN_EXCLUSIVE_EXCLUSIVE
                // stops text appended afterwards from joining the highlight.
                val text = String.format("\u00A0\u00A0%s\u00A0\u00A0", structure.content)
                builder.append(text)
                builder.setSpan(
                    TextRoundedBgAnnotation(),
                    builder.length - text.length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                builder.append(structure.content)
            }
        }
        return builder
    }
}
