package encryption

/**
 * Marks a synced field that travels encrypted on its own (the v3 schema: each marked text field
 * is encrypted separately with the vault's key).
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Encrypt
