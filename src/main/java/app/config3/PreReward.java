package app.config3;

import app.language.Ranking;

/** 预发放奖励 */
public class PreReward extends Ranking {
}
