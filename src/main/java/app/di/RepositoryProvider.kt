package app.di

/** Hands out the database adapters and repositories. */
class RepositoryProvider private constructor() {

    companion object {
        @JvmStatic
        val instance: RepositoryProvider by lazy { RepositoryProvider() }
    }
}
