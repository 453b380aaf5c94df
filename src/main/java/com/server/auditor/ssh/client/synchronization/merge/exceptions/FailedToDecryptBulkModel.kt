package com.server.auditor.ssh.client.synchronization.merge.exceptions

/** A bulk held objects of a vault with its own key (schema v5) that did not decrypt; nothing of it is merged. */
class FailedToDecryptBulkModel : Exception("Failed to decrypt the objects of a vault")

/** Some objects of the personal vault (schema v3) did not decrypt; they were left out of the merge. */
class FailedToDecryptV3BulkModel : Exception("Failed to decrypt some objects of the personal vault")
