/*
 * Pairs an icon resource with a color resource for a node status. The base constructor
 * unconditionally sets the online icon and white, so both subclasses carry identical values.
 */
package app.nodes.summary;

import com.plumewifi.plume.R;

public abstract class StatusIndicator {
    public final int colorRes;
    public final int iconRes;

    /**
     * Takes no arguments, so subclasses cannot supply other resources.
     */
    public StatusIndicator() {
        this.iconRes = R.drawable.ic_adapt_node_online;
        this.colorRes = R.color.white;
    }

    public static final class OnlineStatusIndicator extends StatusIndicator {
        public static final OnlineStatusIndicator INSTANCE = new OnlineStatusIndicator();

        public OnlineStatusIndicator() {
            super();
        }
    }

    public static final class WhiteStatusIndicator extends StatusIndicator {
        public static final WhiteStatusIndicator INSTANCE = new WhiteStatusIndicator();

        public WhiteStatusIndicator() {
            super();
        }
    }

}
