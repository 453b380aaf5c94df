package com.server.auditor.ssh.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The dashed outline a host row shows while it works (NewHostsRecyclerItemBinding.roundRectProgress). */
class DashRectangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
