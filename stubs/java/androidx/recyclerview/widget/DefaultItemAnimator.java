// Stand-in for androidx.recyclerview:recyclerview (DefaultItemAnimator).
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
}
