package app.redeem;

/**
 * The kinds of rows on the Tasks tab: a tracked offer, the novice task card, the reward task card.
 */
public enum TaskViewType {
    TASK,
    NOVICE,
    REWARD
}
