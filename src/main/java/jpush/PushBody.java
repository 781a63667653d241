package jpush;

/**
 * after_open is go_url (url), go_activity (activity, a class name), go_app or go_custom.
 */
public class PushBody {
    private String after_open;
    private String url;
    private String activity;
    private String title;
    private String text;

    public String getAfter_open() {
        return after_open;
    }

    public String getUrl() {
        return url;
    }

    public String getActivity() {
        return activity;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
