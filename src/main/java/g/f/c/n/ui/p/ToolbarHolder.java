package g.f.c.n.ui.p;

import window.TitleBar;

/** The title bar of the page last opened on a stack; the page sets its title through it. */
public class ToolbarHolder {
    public static TitleBar toolbar;
}
