package events;

/** Codes: 6 the config was loaded, 7 the balance changed, 8 the app came back to the front. */
public class TaskRequest {
    public int code;

    public TaskRequest(int code) {
        this.code = code;
    }
}
