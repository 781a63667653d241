package jpush;

/**
 * The push message JSON: body says what a tap does, extra carries data for the screen.
 */
public class PushBean {
    private PushBody body;
    private PushExtra extra;

    public PushBody getBody() {
        return body;
    }

    public PushExtra getExtra() {
        return extra;
    }
}
