package com.server.auditor.ssh.client.fragments.connection;

/** A one-shot value sent through LiveData: it is handed out once, later reads get null. */
public class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public synchronized T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
