package listing

/** How a transport orders the listing it returns; Unsorted leaves the listing order as it comes. */
enum class ListPathRequest {
    Unsorted,
}
