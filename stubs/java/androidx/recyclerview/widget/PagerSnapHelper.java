// Stand-in for androidx.recyclerview:recyclerview (PagerSnapHelper).
package androidx.recyclerview.widget;

public class PagerSnapHelper extends SnapHelper {
}
