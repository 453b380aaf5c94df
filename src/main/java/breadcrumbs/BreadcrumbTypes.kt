package breadcrumbs

/** The breadcrumb categories the Sentry debugger's add dialog offers. */
sealed class BreadcrumbTypes(val label: String) {
    data object Primary : BreadcrumbTypes("navigation")

    data object Secondary : BreadcrumbTypes("ui")
}
