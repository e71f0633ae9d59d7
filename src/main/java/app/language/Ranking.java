/*
 * Mutable holder for level, priority and ratio; the constructor takes them in priority, ratio,
 * level order.
 */
package app.language;

public class Ranking {

	public int level;
	public int priority;
	public double ratio;

	public Ranking(int priority, double ratio, int level) {
		this.level = level;
		this.priority = priority;
		this.ratio = ratio;
	}

	public Ranking() {
	}
}
