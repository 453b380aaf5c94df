package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Shifts each page toward the current one by [offsetPx], so the neighbours peek in at the sides. */
class OffsetPageTransformer(private val offsetPx: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -offsetPx * position
    }
}
