// Stand-in for androidx.recyclerview:recyclerview (LinearSnapHelper).
package androidx.recyclerview.widget;

public class LinearSnapHelper extends SnapHelper {
}
