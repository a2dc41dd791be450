/*
 * Defines the FeatureKey named community_forum_enabled; INSTANCE holds the one object built during
 * class initialization, though the public constructor allows more.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class CommunityForumEnabledKey extends FeatureKey {
    public static final CommunityForumEnabledKey INSTANCE;
    static {
        CommunityForumEnabledKey communityForumEnabledKey = new CommunityForumEnabledKey();
        INSTANCE = communityForumEnabledKey;
    }
    public CommunityForumEnabledKey() {
        super("community_forum_enabled");
    }
}
