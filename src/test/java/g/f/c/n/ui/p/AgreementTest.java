/*
 * Checks that a first launch with no saved agreement shows the agreement text with its two links.
 * It also holds assertStopsAt, which the other screen tests import to check where a run aborts.
 * The helper walks the thrown exception and each cause in turn, and matches stack frames by
 * class-name substring and exact method name.
 */
package g.f.c.n.ui.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    /** Asserts that run throws, from a frame of method in a class whose name contains cls (or in a cause). */
    public static void assertStopsAt(String cls, String method, ThrowingRunnable run) {
        // Catches Throwable, so any exception or error counts. assertThrows itself fails the test
        // if run throws nothing.
        Throwable stop = assertThrows(Throwable.class, run);
        for (Throwable t = stop; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                // Because the class name is matched with contains, inner and lambda classes of cls
                // also match. The method name must match exactly.
                if (frame.getClassName().contains(cls) && frame.getMethodName().equals(method)) {
                    return;
                }
            }
        }
        // Reached when the run threw but no frame in the whole cause chain matched. The throwable
        // is kept as the cause so the failure shows where it really stopped.
        throw new AssertionError("stopped elsewhere", stop);
    }

    /** A new user is asked to agree first; laying out the agreement asks for its links' colour. */
    @Test
    public void aNewUsersAgreementStopsAtItsLinkColour() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class);
        assertStopsAt("AgreeFragment", "updateDrawState", launch::setup);
        // Setup threw during layout, after the fragment had been added, so its text view can still
        // be read.
        AgreeFragment agree = (AgreeFragment) launch.get().getSupportFragmentManager().findFragmentById(0);
        Spanned text = (Spanned) agree.textView.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String words = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            // Each link covers a name between runs of hyphens, for example
            // "--user-agreement-link--".
            assertTrue(words, words.matches("-+(privacy-policy|user-agreement)-link-+"));
        }
    }
}
