package lottie;

/** Told a task's result: its value, or the exception it failed with. */
public interface ResultListener {
    void onResult(Object result);
}
