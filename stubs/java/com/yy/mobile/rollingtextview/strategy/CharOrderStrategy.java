// Stand-in for RollingTextView (com.github.YvesCheung:RollingText): CharOrderStrategy.
package com.yy.mobile.rollingtextview.strategy;

/** How the characters roll from the old text to the new one. */
public interface CharOrderStrategy {
}
