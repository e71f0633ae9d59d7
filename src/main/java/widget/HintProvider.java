package widget;

/**
 * A view that supplies the hint of the text fields inside it.
 */
public interface HintProvider {
    CharSequence getHint();
}
