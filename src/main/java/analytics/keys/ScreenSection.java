/*
 * Analytics screen-section keys: three nested classes, each passing a fixed title-case name with
 * spaces to the base constructor and exposing a static INSTANCE.
 */
package analytics.keys;

public abstract class ScreenSection {
    public final String key;

    public static final class DeviceDetailsSection extends ScreenSection {
        public static final DeviceDetailsSection INSTANCE = new DeviceDetailsSection();

        public DeviceDetailsSection() {
            super("Device Details");
        }
    }

    public static final class GuardEventsSection extends ScreenSection {
        public static final GuardEventsSection INSTANCE = new GuardEventsSection();

        public GuardEventsSection() {
            // Same text as the screenName used by the Guard Events entries in ScreenViewEvent.
            super("Guard Events");
        }
    }

    public static final class PersonDetailsSection extends ScreenSection {
        public static final PersonDetailsSection INSTANCE = new PersonDetailsSection();

        public PersonDetailsSection() {
            super("Person Details");
        }
    }

    /**
     * Keeps the name exactly, spaces and capitals included.
     */
    public ScreenSection(String key) {
        this.key = key;
    }
}
