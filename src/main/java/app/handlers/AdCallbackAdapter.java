package app.handlers;

/**
 * Holds the player callback and adds no methods of its own.
 */
public final class AdCallbackAdapter implements n4.a_2 {
    public final VideoPlayerCallback callback;

    public AdCallbackAdapter(VideoPlayerCallback callback) {
        this.callback = callback;
    }
}
