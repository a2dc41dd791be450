/*
 * Defines the FeatureKey named chat_support_url and exposes a shared instance as INSTANCE, built
 * once during class initialization.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class ChatSupportUrlKey extends FeatureKey {
    public static final ChatSupportUrlKey INSTANCE;
    static {
        ChatSupportUrlKey chatSupportUrlKey = new ChatSupportUrlKey();
        INSTANCE = chatSupportUrlKey;
    }
    public ChatSupportUrlKey() {
        super("chat_support_url");
    }
}
