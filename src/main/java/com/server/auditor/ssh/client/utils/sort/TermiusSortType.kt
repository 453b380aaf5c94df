package com.server.auditor.ssh.client.utils.sort

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.server.auditor.ssh.client.R

/** The orders a list can be sorted in, each with the icon and label the sort selector shows. */
enum class TermiusSortType(@DrawableRes val iconId: Int, @StringRes val textId: Int) {
    ByNameAscending(R.drawable.ic_sort_name_ascending, R.string.sort_by_name_ascending),
    ByNameDescending(R.drawable.ic_sort_name_descending, R.string.sort_by_name_descending),
    ByDateAscending(R.drawable.ic_sort_date_ascending, R.string.sort_by_date_ascending),
    ByDateDescending(R.drawable.ic_sort_date_descending, R.string.sort_by_date_descending),
}
