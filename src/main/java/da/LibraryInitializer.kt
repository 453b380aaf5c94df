package da

import completion.CompletionProvider

/** Where the terminal's autocomplete finds its completion providers, set up at the app's start. */
class LibraryInitializer private constructor() {

    @Volatile
    var snippetProvider: CompletionProvider? = null

    @Volatile
    var shellProvider: CompletionProvider? = null

    @Volatile
    var localProvider: CompletionProvider? = null

    @Volatile
    var remoteProvider: CompletionProvider? = null

    companion object {
        private val instance = LibraryInitializer()

        @JvmStatic
        fun getInstance(): LibraryInitializer = instance
    }
}
