package com.server.auditor.ssh.client.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The in-app notifications (the bell): whether the account's notifications are to be shown now. */
class NotificationsInteractor {

    private val shouldShow = MutableLiveData(false)

    /** Turns the bell's notifications on, for the screens that watch [isShowing]. */
    fun showNotifications() {
        shouldShow.postValue(true)
    }

    fun isShowing(): LiveData<Boolean> = shouldShow

    private val notificationBatch = MutableLiveData(NotificationBatch(emptyList(), ""))

    /** The current batch of notifications (empty until the account's notifications arrive). */
    fun getNotificationBatch(): LiveData<NotificationBatch> = notificationBatch
}
