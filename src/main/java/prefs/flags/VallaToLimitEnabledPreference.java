/*
 * Shared FeatureKey built from the name "node_claim_limit_enabled"; it adds no behaviour of its
 * own.
 */
package prefs.flags;

import app.tracking.FeatureKey;

public final class VallaToLimitEnabledPreference extends FeatureKey {
   public static final VallaToLimitEnabledPreference INSTANCE = new VallaToLimitEnabledPreference();

   public VallaToLimitEnabledPreference() {
      super("node_claim_limit_enabled");
   }
}
