/*
 * Shared LongKey for the name "health_access_token_expire_at", built with -1L as its second
 * constructor argument.
 */
package prefs.flags;

import app.data.repository.LongKey;

public final class HealthAccessTokenExpiryPreference extends LongKey {
   public static final HealthAccessTokenExpiryPreference INSTANCE = new HealthAccessTokenExpiryPreference();

   public HealthAccessTokenExpiryPreference() {
      super("health_access_token_expire_at", -1L);
   }
}
