/*
 * FeatureKey bound to the string "get_partner_buy_pod_url"; INSTANCE offers a shared ready-made
 * copy.
 */
package app.flags;

import app.tracking.FeatureKey;

public final class PartnerBuyPodUrlFlag extends FeatureKey {

    public static final PartnerBuyPodUrlFlag INSTANCE = new PartnerBuyPodUrlFlag();

    public PartnerBuyPodUrlFlag() {
        super("get_partner_buy_pod_url");
    }
}
