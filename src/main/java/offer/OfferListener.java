package offer;

/**
 * The page host that an {@link OfferBridge} acts on (H5BaseActivity).
 */
public interface OfferListener {
    boolean handleUrl(String url);

    void finish();
}
