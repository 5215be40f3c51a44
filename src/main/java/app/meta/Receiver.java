package app.meta;

/**
 * Exposes a MemberHolder through getReceiver; Typed and TypedReceiver both build on it.
 */
public interface Receiver {
      MemberHolder getReceiver();
}
