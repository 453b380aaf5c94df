package annotations

/** Marks the field of a synced model that carries its encrypted content. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldMarker
