package shape;

/** The card a {@link ShapeDelegate} draws for. */
public interface CardViewDelegate {
    boolean isPaddingEnabled();

    boolean isOverlapPrevented();

    void setShadowPadding(int left, int top, int right, int bottom);

    Object getShape();
}
