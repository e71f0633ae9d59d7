package runtime;

/** Where an event goes: its backend and priority. */
public class SyncStateManager {
}
