// Stand-in for RollingTextView (com.github.YvesCheung:RollingText): CharOrderStrategy.
package com.yy.mobile.rollingtextview.strategy;

public interface CharOrderStrategy {
}
