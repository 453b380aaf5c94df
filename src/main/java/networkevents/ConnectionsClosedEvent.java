package networkevents;

/** Posted on the app's event bus after the network changed and remote terminals were closed. */
public class ConnectionsClosedEvent {
}
