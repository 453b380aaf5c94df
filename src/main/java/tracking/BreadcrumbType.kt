package tracking

/** The kind of a Sentry breadcrumb, as Sentry names it in the breadcrumb's type. */
enum class BreadcrumbType(val value: String) {
    Event("event"),
}
