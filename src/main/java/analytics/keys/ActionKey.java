/*
 * Analytics action keys as subclasses: each of the four nested classes passes one fixed snake_case
 * string to the base constructor, which stores it in key, and offers a ready-made static INSTANCE.
 */
package analytics.keys;

public abstract class ActionKey {
    /**
     * Assigned once in the constructor; this string is the only data an ActionKey carries.
     */
    public final String key;

    public static final class ApproveIpAddressAction extends ActionKey {
        public static final ApproveIpAddressAction INSTANCE = new ApproveIpAddressAction();

        public ApproveIpAddressAction() {
            super("approve_ip_address");
        }
    }

    public static final class ApproveWebsiteAction extends ActionKey {
        public static final ApproveWebsiteAction INSTANCE = new ApproveWebsiteAction();

        public ApproveWebsiteAction() {
            super("approve_website");
        }
    }

    public static final class BlockIpAddressAction extends ActionKey {
        public static final BlockIpAddressAction INSTANCE = new BlockIpAddressAction();

        public BlockIpAddressAction() {
            super("block_ip_address");
        }
    }

    public static final class BlockWebsiteAction extends ActionKey {
        public static final BlockWebsiteAction INSTANCE = new BlockWebsiteAction();

        public BlockWebsiteAction() {
            super("block_website");
        }
    }

    /**
     * Public, so instances beyond the four INSTANCE values can still be created.
     */
    public ActionKey(String key) {
        this.key = key;
    }
}
