package sync;

/** Runs store work under one lock. */
public interface SettingsStore {
}
