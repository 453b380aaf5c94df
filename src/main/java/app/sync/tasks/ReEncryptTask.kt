package app.sync.tasks

import callbacks.SuccessCallback

/** What runs once the account's keys are re-encrypted under the new password. */
fun interface ReEncryptTask : SuccessCallback
