package resume;

/** A computation waiting for a result; {@link #resume} hands it over. */
public interface Resumable {
    ExecutionContext getContext();

    void resume(Object result);
}
