/*
 * Four states of a device list, content, empty, error and loading, each a data-free nested
 * subclass with one shared instance. None carries a payload, so the state only says which view to
 * show, and callers tell them apart by type.
 */
package app.valvador.filter;

public abstract class DeviceListState {

    public static final class ContentState extends DeviceListState {
        public static final ContentState instance = new ContentState();
    }

    public static final class EmptyState extends DeviceListState {
        public static final EmptyState instance = new EmptyState();
    }

    public static final class ErrorState extends DeviceListState {
        public static final ErrorState instance = new ErrorState();
    }

    public static final class LoadingState extends DeviceListState {
        public static final LoadingState instance = new LoadingState();
    }

    public DeviceListState() {
    }
}
