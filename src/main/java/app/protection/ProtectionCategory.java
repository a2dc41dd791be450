/*
 * Defines named protection filters as singleton subclasses whose name is a comma-separated list of
 * category keys. Larger groups repeat the keys of smaller ones as literal text instead of
 * referring to them, so a key changed in one subclass must be changed in every string that
 * contains it.
 */
package app.protection;

public abstract class ProtectionCategory {

    /**
     * Comma-separated keys with no spaces; AdBlockingCategory is the only single-key case here.
     */
    public final String name;

    public static final class AdBlockingCategory extends ProtectionCategory {

        public static final AdBlockingCategory INSTANCE = new AdBlockingCategory();

        public AdBlockingCategory() {
            super("adBlocking");
        }
    }

    public static final class AllFiltersCategory extends ProtectionCategory {

        public static final AllFiltersCategory INSTANCE = new AllFiltersCategory();

        public AllFiltersCategory() {
            // Holds exactly the union of every other category's keys, 11 in all: adBlocking, the
            // three IoTProtect keys, the four kids keys, secureAndProtect and both IP-blocked
            // keys, in a different order.
            super("IoTProtect.blacklistedAnomaly,IoTProtect.whitelistedAnomaly,secureAndProtect,adBlocking,kids,adultAndSensitive,teenagers,workAppropriate,IoTProtect.rolledbackAnomaly,secureAndProtect.inboundIpBlocked,secureAndProtect.outboundIpBlocked");
        }
    }

    public static final class IoTAnomalyCategory extends ProtectionCategory {

        public static final IoTAnomalyCategory INSTANCE = new IoTAnomalyCategory();

        public IoTAnomalyCategory() {
            super("IoTProtect.blacklistedAnomaly,IoTProtect.whitelistedAnomaly,IoTProtect.rolledbackAnomaly");
        }
    }

    public static final class IpBlockedCategory extends ProtectionCategory {

        public static final IpBlockedCategory INSTANCE = new IpBlockedCategory();

        public IpBlockedCategory() {
            super("secureAndProtect.inboundIpBlocked,secureAndProtect.outboundIpBlocked");
        }
    }

    public static final class KidsCategory extends ProtectionCategory {

        public static final KidsCategory INSTANCE = new KidsCategory();

        public KidsCategory() {
            super("kids,adultAndSensitive,teenagers,workAppropriate");
        }
    }

    public static final class SecureAndProtectCategory extends ProtectionCategory {

        public static final SecureAndProtectCategory INSTANCE = new SecureAndProtectCategory();

        public SecureAndProtectCategory() {
            // Overlaps IpBlockedCategory, since both carry the inbound and outbound IP-blocked
            // keys.
            super("secureAndProtect,secureAndProtect.inboundIpBlocked,secureAndProtect.outboundIpBlocked");
        }
    }

    /**
     * Stores the string as given; nothing here splits, trims or validates it.
     */
    public ProtectionCategory(String name) {
        this.name = name;
    }
}
