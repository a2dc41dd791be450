/*
 * Describes three subscription kinds, control, guard and sense, each fixing a title, subtitle and
 * icon id through the base constructor and exposing one shared instance. Callers read the three
 * public int fields to show the matching card.
 */
package app.nodesettings;

import com.plumewifi.plume.R;

public abstract class SubscriptionInfo {
    public final int iconRes;
    public final int subtitleRes;
    public final int titleRes;

    public static final class ControlSubscriptionInfo extends SubscriptionInfo {
        public static final ControlSubscriptionInfo instance = new ControlSubscriptionInfo();

        public ControlSubscriptionInfo() {
            super(R.string.control_subscription_information_title, R.string.control_subscription_information_subtitle, R.drawable.bg_upsell_control_subscription_card);
        }
    }

    public static final class GuardSubscriptionInfo extends SubscriptionInfo {
        public static final GuardSubscriptionInfo instance = new GuardSubscriptionInfo();

        public GuardSubscriptionInfo() {
            super(R.string.guard_subscription_information_title, R.string.guard_subscription_information_subtitle, R.drawable.bg_upsell_guard_subscription_card);
        }
    }

    public static final class SenseSubscriptionInfo extends SubscriptionInfo {
        public static final SenseSubscriptionInfo instance = new SenseSubscriptionInfo();

        public SenseSubscriptionInfo() {
            super(R.string.sense_subscription_information_title, R.string.sense_subscription_information_subtitle, R.drawable.bg_upsell_sense_subscription_card);
        }
    }

    /**
     * Parameters run title, subtitle, icon, the reverse of the field declaration order above. Each
     * subclass passes its ids in this parameter order, and because all three are plain ints,
     * swapping two arguments would compile yet show the wrong title, subtitle or icon.
     */
    public SubscriptionInfo(int titleRes, int subtitleRes, int iconRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
    }
}
