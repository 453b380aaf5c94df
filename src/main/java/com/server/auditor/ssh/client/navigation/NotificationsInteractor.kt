package com.server.auditor.ssh.client.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The in-app notifications (the bell): whether the account's notifications are to be shown now. */
class NotificationsInteractor {

    /** The account's in-app messages; [isLoading] while they are being fetched. */
    data class MessagesBatch(val messages: List<InAppMessage>, val isLoading: Boolean)

    private val shouldShow = MutableLiveData(false)

    /** Turns the bell's notifications on, for the screens that watch [isShowing]. */
    fun showNotifications() {
        shouldShow.postValue(true)
    }

    fun isShowing(): LiveData<Boolean> = shouldShow

    private val notificationBatch = MutableLiveData(NotificationBatch(emptyList(), ""))

    /** The current batch of notifications (empty until the account's notifications arrive). */
    fun getNotificationBatch(): LiveData<NotificationBatch> = notificationBatch

    private val messages = MutableLiveData(MessagesBatch(emptyList(), false))
    private var shown = false

    fun getNotifications(): LiveData<MessagesBatch> = messages

    /** Replaces the account's messages (as the cloud service lists them). */
    fun setMessages(list: List<InAppMessage>) {
        val batch = NotificationBatch(list.filter { !it.isRead }.map { it.id.toString() }, notificationBatch.value?.severity ?: "")
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            messages.value = MessagesBatch(list, false)
            notificationBatch.value = batch
        } else {
            messages.postValue(MessagesBatch(list, false))
            notificationBatch.postValue(batch)
        }
    }

    /** Asks for the notifications to be shown (the bell). */
    fun showNotification(requestCode: Int) {
        showNotifications()
    }

    fun setShown(shown: Boolean) {
        this.shown = shown
    }

    fun markRead(id: Int) {
        setMessages(current().map { if (it.id == id) it.copy(isRead = true) else it })
    }

    fun markAllRead() {
        setMessages(current().map { it.copy(isRead = true) })
    }

    /** Fetches the account's messages from the cloud service. */
    suspend fun refresh() {
        val sri = app.di.ServiceLocator.syncApiClientFactory.createAuthenticatedRestApiClient() ?: return
        val response = kotlinx.coroutines.withContext(app.di.ServiceLocator.ioDispatcher) { sri.listInAppMessages() }
        if (response.isSuccessful) setMessages(response.body().orEmpty().map { it.toInAppMessage() })
    }

    /** Dismisses the message on the cloud service; it leaves the list. */
    suspend fun dismiss(id: Int) {
        val sri = app.di.ServiceLocator.syncApiClientFactory.createAuthenticatedRestApiClient() ?: return
        val response = kotlinx.coroutines.withContext(app.di.ServiceLocator.ioDispatcher) { sri.dismissInAppMessage(id) }
        if (response.isSuccessful) setMessages(current().filter { it.id != id })
    }

    private fun current(): List<InAppMessage> = messages.value?.messages ?: emptyList()
}
