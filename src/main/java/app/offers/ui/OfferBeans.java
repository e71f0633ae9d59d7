/*
 * Gson-mapped holder for the normal and priority offer arrays. loadOffers refills the priority
 * array from RewardQueue when the user's config enables it and empties it otherwise. getTotalCount
 * sizes a list in which all priority offers share one row.
 */
package app.offers.ui;

import app.config.ConfigManager;
import com.google.gson.annotations.SerializedName;
import app.offers.Offer;
import app.reward2.RewardQueue;

public class OfferBeans {

    @SerializedName("normalOfferBeans")
    public Offer[] normalOffers;

    @SerializedName("priorityOfferBeans")
    public Offer[] priorityOffers;

    // Priority offers, when present, take a single slot.
    public int getTotalCount() {
        Offer[] offerArr = this.normalOffers;
        // A null array counts as zero. For example, 4 normal plus 3 priority offers gives 5, and 4
        // normal with none gives 4.
        int length = offerArr == null ? 0 : offerArr.length;
        Offer[] offerArr2 = this.priorityOffers;
        return (offerArr2 == null || offerArr2.length == 0) ? length : length + 1;
    }

    public void loadOffers() {
        if (ConfigManager.getUserInfo().priorityOffersEnabled) {
            this.priorityOffers = RewardQueue.getAvailableItems();
        } else {
            // Disabled means an empty array rather than null, so code reading the field still gets
            // an array.
            this.priorityOffers = new Offer[0];
        }
    }
}
