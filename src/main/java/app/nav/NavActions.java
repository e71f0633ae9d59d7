package app.nav;

/** What runs once the drawer has closed on a back press: the back press is then used up, nothing more. */
public enum NavActions implements Runnable {
    GO_BACK;

    @Override
    public void run() {
    }
}
