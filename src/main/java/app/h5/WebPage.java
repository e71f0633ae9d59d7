package app.h5;

/**
 * A web page and the delegate its callbacks go to.
 */
public class WebPage {
    public Object delegate;

    /**
     * A callback of the page; {@code outer} is the page it belongs to.
     */
    public static class PageCallback {
        public WebPage outer;
    }
}
