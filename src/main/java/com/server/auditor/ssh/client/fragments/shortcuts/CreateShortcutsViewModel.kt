package com.server.auditor.ssh.client.fragments.shortcuts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared by the shortcut editor and the shortcut list of one activity: true once a group is added. */
class CreateShortcutsViewModel : ViewModel() {
    val shortcutsCreate = MutableLiveData<Boolean>()
}
