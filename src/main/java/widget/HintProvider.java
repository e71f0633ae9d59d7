/*
 * Supplies a hint text as a CharSequence.
 */
package widget;

public interface HintProvider {
    CharSequence getHint();
}
