package app.assist

import android.content.Context
import android.net.Uri
import java.io.File
import app.di.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Users' avatar images kept in the app's cache folder, one file per user id. */
class AvatarsCacheRepository(private val ioDispatcher: CoroutineDispatcher) {

    /** The team sync's (UserTypeSyncCoordinator builds it from the settings): the same files, on the IO dispatcher. */
    constructor(@Suppress("UNUSED_PARAMETER") settings: KeyValueRepository) : this(Dispatchers.IO)

    private fun avatarsDir(context: Context) = File(context.cacheDir, AVATARS_DIR)

    private fun avatarFile(context: Context, userId: Long) = File(avatarsDir(context), "$userId.png")

    /** The cached avatar of [userId], or null when none is cached. */
    suspend fun loadAvatar(context: Context, userId: Long): Uri? = withContext(ioDispatcher) {
        avatarFile(context, userId).takeIf { it.isFile && it.length() > 0 }?.let { Uri.fromFile(it) }
    }

    /** The cached avatar of [userId], read on the caller's thread (the settings' account row). */
    fun getAvatarUri(context: Context, userId: Int): Uri? =
        avatarFile(context, userId.toLong()).takeIf { it.isFile && it.length() > 0 }?.let { Uri.fromFile(it) }

    suspend fun saveAvatar(context: Context, userId: Long, bytes: ByteArray): Uri = withContext(ioDispatcher) {
        val file = avatarFile(context, userId)
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        Uri.fromFile(file)
    }

    /** Removes every cached avatar (on sign-out or when the team changes). */
    suspend fun clear(context: Context) = withContext(ioDispatcher) {
        avatarsDir(context).deleteRecursively()
    }

    /** Java callers (logout): clears in the background without waiting. */
    @JvmName("clear")
    fun clearInBackground(context: Context) {
        kotlinx.coroutines.CoroutineScope(ioDispatcher).launch { clear(context) }
    }

    private companion object {
        const val AVATARS_DIR = "avatars"
    }
}
