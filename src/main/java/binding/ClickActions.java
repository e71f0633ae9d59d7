package binding;

/** What runs once the settings drawer has moved: the drawer itself is all the click asks for. */
public enum ClickActions implements Runnable {
    SETTINGS;

    @Override
    public void run() {
    }
}
