package exceptions

/** A sync awaited after the encryption migration ended other than well. */
class SyncWatchFailedException : RuntimeException("The sync after the migration failed.")
