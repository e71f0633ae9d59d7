package chatmodel;

import app.offers.RedeemItem;
import app.offers.Offer;

/** {@code type} is a {@code ChatType.viewType}; 0, the default, is HELLO. */
public class ChatMessage {
    public int type;
    public String text;
    public ChatAction action;
    public Offer offer;
    public ChatQuestion[] questions;
    public RedeemItem redeemInfo;
}
