package app.errors

/** Logged when the encryption migration check fails to fetch the devices still on the old encryption. */
class DevicesFetchException : RuntimeException()

/** Logged when the team members still on the old encryption can't be fetched. */
class MembersFetchException : RuntimeException()

/** Logged when the sync after the migration's key was saved ended without success. */
class HistorySyncException : RuntimeException()

/** Logged when the wait for the sync service failed. */
class SyncWatchException : RuntimeException()

/** Logged when the migration check starts on an account already on the new encryption. */
class AlreadyMigratedException : RuntimeException()
