/*
 * Takes URLs, each with a boolean answer, and a finish request.
 */
package offer;

public interface OfferListener {
    boolean handleUrl(String url);

    void finish();
}
