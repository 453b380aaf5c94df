package events;

/** Posted on the app's event bus when the last session of a kind has been closed. */
public class AllSessionsClosedEvent {
}
