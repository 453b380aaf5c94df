package completion

import java.util.regex.Pattern

/**
 * One completion the terminal can offer: its text (spans kept, e.g. a snippet's highlighted
 * variables), its priority (the kind of source it came from) and the snippet it stands for, if any.
 */
class SuggestionItem @JvmOverloads constructor(
    val text: CharSequence,
    val priority: Int,
    val snippetId: Long? = null,
) {

    /**
     * The rest of the text after each match of [pattern] (a word and the spaces after it), as items
     * of the same priority and snippet, so a completion also matches from a later word on.
     */
    fun splitStrings(pattern: Pattern): List<SuggestionItem> {
        val matcher = pattern.matcher(text)
        val items = mutableListOf<SuggestionItem>()
        while (matcher.find()) {
            if (matcher.end() < text.length) {
                items.add(SuggestionItem(text.subSequence(matcher.end(), text.length), priority, snippetId))
            }
        }
        return items
    }

    override fun toString(): String = text.toString()
}
