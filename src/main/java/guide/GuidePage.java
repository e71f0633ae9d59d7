package guide;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<Highlight> highlights = new ArrayList<>();
    public int layoutRes;
    /** Views of the tip layout that dismiss the page when tapped. */
    public int[] clickIds = new int[0];
    public ViewBinder inflateListener;

    public GuidePage addHighlight(View view, Highlight.Shape shape, int round, int padding, HighlightOptions options) {
        highlights.add(new Highlight(view, shape, round, padding, options));
        return this;
    }
}
