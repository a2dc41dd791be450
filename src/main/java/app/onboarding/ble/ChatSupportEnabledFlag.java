/*
 * A single shared FeatureKey whose key string is chat_support_enabled. Callers use INSTANCE rather
 * than creating new ones.
 */
package app.onboarding.ble;

import app.tracking.FeatureKey;

public final class ChatSupportEnabledFlag extends FeatureKey {
   public static final ChatSupportEnabledFlag INSTANCE = new ChatSupportEnabledFlag();

   public ChatSupportEnabledFlag() {
      super("chat_support_enabled");
   }
}
