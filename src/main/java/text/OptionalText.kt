package text

/** A text that may be absent: the selected connection tab's title or subtitle. */
data class OptionalText(val text: String?) {
    companion object {
        @JvmStatic
        fun of(text: String?): OptionalText = OptionalText(text)
    }
}
