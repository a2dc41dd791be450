/*
 * Screen-view analytics events: each nested class passes a screen name and an element name to the
 * base constructor, which joins them into one event name and hands it to GuardAction. Every class
 * exposes a static INSTANCE, and one class, GuardEventsRapEventItem, also overrides properties()
 * to attach an extra key-value pair. The names are case- and space-sensitive strings, so editing
 * any literal produces a different event name.
 */
package analytics.keys;

import kotlin.TuplesKt;

import app.util.map.AnalyticsEvent;


/**
 * Abstract, so only subclasses are created; all of the ones here are nested and share the
 * constructor below.
 */
public abstract class ScreenViewEvent extends GuardAction {

    public static final class ApproveIpAddressScreen extends ScreenViewEvent {
        public static final ApproveIpAddressScreen INSTANCE = new ApproveIpAddressScreen();

        public ApproveIpAddressScreen() {
            // Uses lowercase ip, while BlockIpAddressScreen uses IP; each literal goes into the
            // event name exactly as written.
            super("Approve ip address", "Screen");
        }
    }

    public static final class ApproveWebsiteScreen extends ScreenViewEvent {
        public static final ApproveWebsiteScreen INSTANCE = new ApproveWebsiteScreen();

        public ApproveWebsiteScreen() {
            super("Approve website", "Screen");
        }
    }

    public static final class BlockIpAddressScreen extends ScreenViewEvent {
        public static final BlockIpAddressScreen INSTANCE = new BlockIpAddressScreen();

        public BlockIpAddressScreen() {
            super("Block IP address", "Screen");
        }
    }

    public static final class BlockWebsiteScreen extends ScreenViewEvent {
        public static final BlockWebsiteScreen INSTANCE = new BlockWebsiteScreen();

        public BlockWebsiteScreen() {
            super("Block website", "Screen");
        }
    }

    public static final class GuardApplyFiltersScreen extends ScreenViewEvent {
        public static final GuardApplyFiltersScreen INSTANCE = new GuardApplyFiltersScreen();

        public GuardApplyFiltersScreen() {
            // Gives Guard Apply filters - View - Screen.
            super("Guard Apply filters", "Screen");
        }
    }

    public static final class GuardApprovedListApproveSheet extends ScreenViewEvent {
        public static final GuardApprovedListApproveSheet INSTANCE = new GuardApprovedListApproveSheet();

        public GuardApprovedListApproveSheet() {
            // Three classes share the Guard approved list screen name and differ only in the
            // element: Approve sheet, Remove approved sheet and Screen.
            super("Guard approved list", "Approve sheet");
        }
    }

    public static final class GuardApprovedListRemoveSheet extends ScreenViewEvent {
        public static final GuardApprovedListRemoveSheet INSTANCE = new GuardApprovedListRemoveSheet();

        public GuardApprovedListRemoveSheet() {
            super("Guard approved list", "Remove approved sheet");
        }
    }

    public static final class GuardApprovedListScreen extends ScreenViewEvent {
        public static final GuardApprovedListScreen INSTANCE = new GuardApprovedListScreen();

        public GuardApprovedListScreen() {
            super("Guard approved list", "Screen");
        }
    }

    public static final class GuardBlockedListBlockSheet extends ScreenViewEvent {
        public static final GuardBlockedListBlockSheet INSTANCE = new GuardBlockedListBlockSheet();

        public GuardBlockedListBlockSheet() {
            // Mirrors the approved-list group with Block sheet, Remove blocked sheet and Screen
            // under Guard blocked list.
            super("Guard blocked list", "Block sheet");
        }
    }

    public static final class GuardBlockedListRemoveSheet extends ScreenViewEvent {
        public static final GuardBlockedListRemoveSheet INSTANCE = new GuardBlockedListRemoveSheet();

        public GuardBlockedListRemoveSheet() {
            super("Guard blocked list", "Remove blocked sheet");
        }
    }

    public static final class GuardBlockedListScreen extends ScreenViewEvent {
        public static final GuardBlockedListScreen INSTANCE = new GuardBlockedListScreen();

        public GuardBlockedListScreen() {
            super("Guard blocked list", "Screen");
        }
    }

    public static final class GuardEventsApproveConfirmation extends ScreenViewEvent {
        public static final GuardEventsApproveConfirmation INSTANCE = new GuardEventsApproveConfirmation();

        public GuardEventsApproveConfirmation() {
            // Five classes share the Guard Events screen name; they are told apart only by the
            // element part of the event name.
            super("Guard Events", "Approve confirmation");
        }
    }

    public static final class GuardEventsMoreOptionSheet extends ScreenViewEvent {
        public static final GuardEventsMoreOptionSheet INSTANCE = new GuardEventsMoreOptionSheet();

        public GuardEventsMoreOptionSheet() {
            super("Guard Events", "More option sheet");
        }
    }

    public static final class GuardEventsRapEventItem extends ScreenViewEvent {
        public static final GuardEventsRapEventItem INSTANCE = new GuardEventsRapEventItem();

        public GuardEventsRapEventItem() {
            // Yields Guard Events - View - RAP Event item; RAP stays in capitals as written.
            super("Guard Events", "RAP Event item");
        }

        /**
         * Overrides properties() from the parent to return an AnalyticsEvent built from the pair
         * state to expanded; a new object is created on each call.
         */
        @Override
        public final AnalyticsEvent properties() {
            return new AnalyticsEvent(TuplesKt.to("state", "expanded"));
        }
    }

    public static final class GuardEventsScreen extends ScreenViewEvent {
        public static final GuardEventsScreen INSTANCE = new GuardEventsScreen();

        public GuardEventsScreen() {
            super("Guard Events", "Screen");
        }
    }

    public static final class GuardEventsSetPermissionSheet extends ScreenViewEvent {
        public static final GuardEventsSetPermissionSheet INSTANCE = new GuardEventsSetPermissionSheet();

        public GuardEventsSetPermissionSheet() {
            super("Guard Events", "Set Permission sheet");
        }
    }

    public static final class GuardMoreEventsScreen extends ScreenViewEvent {
        public static final GuardMoreEventsScreen INSTANCE = new GuardMoreEventsScreen();

        public GuardMoreEventsScreen() {
            // Screen name Guard More events differs from Guard Events, so it forms a separate
            // event name: Guard More events - View - Screen.
            super("Guard More events", "Screen");
        }
    }

    /**
     * Builds the event name as screenName, then the separator - View - with its spaces, then
     * elementName; for example GuardEventsScreen passes Guard Events and Screen and gets Guard
     * Events - View - Screen.
     */
    public ScreenViewEvent(String screenName, String elementName) {
        super(screenName + " - View - " + elementName);
    }
}
