/*
 * Holds an untyped delegate; the nested callback keeps a reference back to a WebPage.
 */
package app.h5;

public class WebPage {
    public Object delegate;

    public static class PageCallback {
        public WebPage outer;
    }
}
