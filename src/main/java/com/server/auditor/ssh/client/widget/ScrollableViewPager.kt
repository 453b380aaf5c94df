package com.server.auditor.ssh.client.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The terminal's page holder (app.binding.TerminalMainContentBinding's terminal_view_pager). */
class ScrollableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs)
