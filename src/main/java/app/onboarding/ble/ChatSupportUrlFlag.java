/*
 * A single shared FeatureKey holding the key string chat_support_url, reached through INSTANCE.
 */
package app.onboarding.ble;

import app.tracking.FeatureKey;

public final class ChatSupportUrlFlag extends FeatureKey {
   public static final ChatSupportUrlFlag INSTANCE = new ChatSupportUrlFlag();

   public ChatSupportUrlFlag() {
      super("chat_support_url");
   }
}
