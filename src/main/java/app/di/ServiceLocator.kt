package app.di

/** The program's single place to reach its long-lived services. */
object ServiceLocator
