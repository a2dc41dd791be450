/*
 * A single shared FeatureKey whose key string is contact_us_enabled, reached through the INSTANCE
 * field.
 */
package app.onboarding.ble;

import app.tracking.FeatureKey;

public final class ContactUsEnabledFlag extends FeatureKey {
   public static final ContactUsEnabledFlag INSTANCE = new ContactUsEnabledFlag();

   public ContactUsEnabledFlag() {
      super("contact_us_enabled");
   }
}
