package logging

import io.sentry.Breadcrumb
import tracking.BreadcrumbType

/** A breadcrumb of the given category and type; callers add its level and data. */
fun createBreadcrumb(category: String, type: BreadcrumbType): Breadcrumb =
    Breadcrumb().apply {
        this.category = category
        this.type = type.value
    }
