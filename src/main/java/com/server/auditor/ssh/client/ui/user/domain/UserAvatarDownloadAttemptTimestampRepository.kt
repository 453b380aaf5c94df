/*
 * All users' last attempt times live in one JSON object, a map of user id to milliseconds, stored
 * under one key. Each check or mark reads and decodes the whole map again.
 */
package com.server.auditor.ssh.client.ui.user.domain

import app.di.KeyValueRepository
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * When an avatar download was last tried for each user, so a user without an avatar is not asked
 * for again on every screen: a new try waits [RETRY_INTERVAL_MS].
 */
class UserAvatarDownloadAttemptTimestampRepository(
    private val jsonSerializer: Json,
    private val insensitiveKeyValueRepository: KeyValueRepository,
) {
    private val serializer = MapSerializer(Long.serializer(), Long.serializer())

    private fun load(): Map<Long, Long> {
        val text = insensitiveKeyValueRepository.getString(KEY, null) ?: return emptyMap()
        return try {
            jsonSerializer.decodeFromString(serializer, text)
        } catch (e: IllegalArgumentException) {
            emptyMap()
        }
    }

    fun canAttempt(userId: Long, now: Long = System.currentTimeMillis()): Boolean {
        val last = load()[userId] ?: return true
        // With last at 10:00, a check at 10:59 is refused and one at 11:00 is allowed. A clock
        // that moved behind last allows a retry instead of waiting.
        return now - last >= RETRY_INTERVAL_MS || now < last
    }

    fun markAttempt(userId: Long, now: Long = System.currentTimeMillis()) {
        // Adding the pair replaces this user's earlier time. Every other user's entry is kept.
        val attempts = load() + (userId to now)
        insensitiveKeyValueRepository.edit().putString(KEY, jsonSerializer.encodeToString(serializer, attempts)).apply()
    }

    /**
     * Removes every user's attempt time at once.
     */
    fun clear() {
        insensitiveKeyValueRepository.edit().remove(KEY).apply()
    }

    private companion object {
        const val KEY = "user_avatar_download_attempts"
        /**
         * One hour, in milliseconds.
         */
        const val RETRY_INTERVAL_MS = 60 * 60 * 1000L
    }
}
