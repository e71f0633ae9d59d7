package app.platform;

/** The processor count that TaskDispatcher caches; -1 until it is first read. */
public class KotlinIntrinsics {
    public static int processorCount = -1;
}
