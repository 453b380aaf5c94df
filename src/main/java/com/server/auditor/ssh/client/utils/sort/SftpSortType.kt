package com.server.auditor.ssh.client.utils.sort

/** How an SFTP listing is ordered; each sort comes in both directions. */
enum class SftpSortType {
    ByNameAscending,
    ByNameDescending,
    ByDateNewestToOldest,
    ByDateOldestToNewest,
    BySizeSmallestToLargest,
    BySizeLargestToSmallest,
    ByKindAscending,
    ByKindDescending,
}
