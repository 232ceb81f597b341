package app.ipc;

/**
 * The value passed to and returned by the remote session and callback calls.
 */
public class RemoteParcel {
}
