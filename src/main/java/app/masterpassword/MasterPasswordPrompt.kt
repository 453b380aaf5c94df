package app.masterpassword

/** A screen that asks for the account's password itself, in place of opening the master password flow. */
interface MasterPasswordPrompt {
    fun promptMasterPassword(username: String)
}
