/*
 * Analytics event-filter keys: six nested classes, each handing one fixed snake_case string to the
 * base constructor, which stores it in key; every class also exposes a static INSTANCE for reuse.
 */
package analytics.keys;

public abstract class EventFilter {
    /**
     * Only state of an EventFilter; final and set once by the constructor.
     */
    public final String key;

    public static final class AdsBlockedFilter extends EventFilter {
        public static final AdsBlockedFilter INSTANCE = new AdsBlockedFilter();

        public AdsBlockedFilter() {
            super("ads_blocked");
        }
    }

    public static final class AdvancedIotFilter extends EventFilter {
        public static final AdvancedIotFilter INSTANCE = new AdvancedIotFilter();

        public AdvancedIotFilter() {
            super("advanced_iot");
        }
    }

    public static final class AllEventsFilter extends EventFilter {
        public static final AllEventsFilter INSTANCE = new AllEventsFilter();

        public AllEventsFilter() {
            super("all_events");
        }
    }

    public static final class ContentAccessFilter extends EventFilter {
        public static final ContentAccessFilter INSTANCE = new ContentAccessFilter();

        public ContentAccessFilter() {
            super("content_access");
        }
    }

    public static final class LanreRiaFilter extends EventFilter {
        public static final LanreRiaFilter INSTANCE = new LanreRiaFilter();

        public LanreRiaFilter() {
            // The key is online_protection, which does not follow from the class name, so
            // searching by that string finds this class.
            super("online_protection");
        }
    }

    public static final class RemoteAccessProtectionFilter extends EventFilter {
        public static final RemoteAccessProtectionFilter INSTANCE = new RemoteAccessProtectionFilter();

        public RemoteAccessProtectionFilter() {
            super("remote_access_protection");
        }
    }

    /**
     * Public, so the key set is not limited to the six INSTANCE values.
     */
    public EventFilter(String key) {
        this.key = key;
    }
}
