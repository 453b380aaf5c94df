package app.sync.crypto

/**
 * What a [sftp.model.ContentValuesMapper] is given to encrypt values with while it builds a row.
 * The first commit names it only as a parameter type; none of its callers use a member of it.
 */
interface CryptoProvider
