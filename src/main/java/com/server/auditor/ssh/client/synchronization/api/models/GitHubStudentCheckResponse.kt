/*
 * Defines a kotlinx-serialization model whose single Boolean is read from and written to the JSON
 * key is_student.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GitHubStudentCheckResponse(
    @SerialName("is_student")
    val isStudent: Boolean
)
