package app.reward;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.AnalyticsLogger;
import app.config.ConfigManager;
import coroutines.ConfigRegistry;

/** A reward goes into the balance, which outlives a restart. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    static final String VALUE_CONFIG = "{\"valueConfig\":{\"typeConfigs\":[{\"type\":8,\"name\":\"cash\",\"isExchange\":0}]}}";

    @Before
    public void setUp() {
        ConfigManager.application = RuntimeEnvironment.getApplication();
        ConfigRegistry.init(VALUE_CONFIG);
    }

    @Test
    public void rewardsAddUpInTheBalanceAndAreKept() {
        RedeemHelper.applyRedeem(5000);
        RedeemHelper.applyRedeem(2500);
        assertEquals(7500, AnalyticsLogger.getRate(8), 0.001);
        assertEquals(7500, RedeemHelper.getRateValue(), 0.001);

        ConfigRegistry.init(VALUE_CONFIG);
        assertEquals(7500, AnalyticsLogger.getRate(8), 0.001);
    }
}
