package geocoder;

// Keeps the outcome of a channel call: the reply list, or a pigeon.FlutterError.
public final class ReplyHolder {
    public final int id;
    public Object result;

    public ReplyHolder(int id) {
        this.id = id;
    }
}
