/*
 * FeatureKey bound to the string "use_partner_buy_pod_url"; INSTANCE offers a shared ready-made
 * copy.
 */
package app.flags;

import app.tracking.FeatureKey;

public final class UsePartnerBuyPodUrlFlag extends FeatureKey {

    public static final UsePartnerBuyPodUrlFlag INSTANCE = new UsePartnerBuyPodUrlFlag();

    public UsePartnerBuyPodUrlFlag() {
        super("use_partner_buy_pod_url");
    }
}
