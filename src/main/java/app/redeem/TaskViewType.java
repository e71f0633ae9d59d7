/*
 * Enumerates three view kinds: task, novice and reward.
 */
package app.redeem;

public enum TaskViewType {
    TASK,
    NOVICE,
    REWARD
}
