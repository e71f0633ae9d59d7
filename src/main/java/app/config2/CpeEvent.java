/*
 * Event object holding a CPE event type and an offer. Events built from an Offer are always
 * STEP_UPDATE and carry that offer, while events built from a type alone carry null.
 */
package app.config2;

import app.offers.Offer;

public class CpeEvent {

    public enum CpeEventType {
        INSTALLED_SYNCED, REDEEMED, SHOW_OFFERS, SHOW_PROGRESS, STEP_UPDATE
    }

    public final CpeEventType type;
    public final Offer offer;

    public CpeEvent(CpeEventType type) {
        this.type = type;
        this.offer = null;
    }

    public CpeEvent(Offer offer) {
        this.type = CpeEventType.STEP_UPDATE;
        this.offer = offer;
    }
}
