package encryption

/**
 * Marks the synced field that carries an object's whole content as one encrypted text (the v5
 * schema's "content").
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class EncryptBinary
