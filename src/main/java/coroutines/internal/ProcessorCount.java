package coroutines.internal;

public final class ProcessorCount {

    /**
     * Read once at class initialization. Later changes in available processors are not seen here.
     */
    public static final int processors;

    static {
        Runtime runtime = Runtime.getRuntime();
        int availableProcessors = runtime.availableProcessors();
        processors = availableProcessors;
    }
}
