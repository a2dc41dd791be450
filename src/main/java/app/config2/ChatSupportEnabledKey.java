/*
 * Defines the FeatureKey named chat_support_enabled and shares one instance of it through
 * INSTANCE, which is created when the class is first initialized.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class ChatSupportEnabledKey extends FeatureKey {
    public static final ChatSupportEnabledKey INSTANCE;
    static {
        ChatSupportEnabledKey chatSupportEnabledKey = new ChatSupportEnabledKey();
        INSTANCE = chatSupportEnabledKey;
    }
    public ChatSupportEnabledKey() {
        super("chat_support_enabled");
    }
}
