/*
 * A timer tick that, unless TimeUtil reports a pause, calls TimeFormatter.instance.resume(1).
 */
package app.language;

import app.view.TimeUtil;
import formatting.TimeFormatter;

import java.util.TimerTask;

public class IdleCheckTask extends TimerTask {
	@Override
	public void run() {
		if (TimeUtil.isPaused())
			return;
		TimeFormatter.instance.resume(1);
	}
}
