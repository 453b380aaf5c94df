package completion

/** A source of the terminal's command completions. */
interface CompletionProvider {
    fun getItems(): List<SuggestionItem>
}
