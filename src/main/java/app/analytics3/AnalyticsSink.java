package app.analytics3;

/**
 * Callbacks from the JavaScript topology page: a tapped device or pod.
 */
public interface AnalyticsSink {
    public abstract void onDeviceSelected(String macId);

    public abstract void onPodSelected(String serial);
}
