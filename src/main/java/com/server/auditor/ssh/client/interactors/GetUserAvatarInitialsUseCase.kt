package com.server.auditor.ssh.client.interactors

/**
 * The letters shown on an avatar without a picture: the first letters of the first two words of
 * the full name, else the first letter of the username (an e-mail address).
 */
class GetUserAvatarInitialsUseCase {
    fun getInitials(username: String, fullName: String?): String {
        val words = fullName.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val initials = when {
            words.size >= 2 -> "${words[0].first()}${words[1].first()}"
            words.size == 1 -> words[0].first().toString()
            else -> username.trim().firstOrNull()?.toString().orEmpty()
        }
        return initials.uppercase()
    }
}
