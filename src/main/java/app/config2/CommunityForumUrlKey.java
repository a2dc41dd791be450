/*
 * Defines the FeatureKey named community_forum_url and keeps a shared instance in INSTANCE,
 * created once when the class initializes.
 */
package app.config2;

import app.tracking.FeatureKey;

public final class CommunityForumUrlKey extends FeatureKey {
    public static final CommunityForumUrlKey INSTANCE;
    static {
        CommunityForumUrlKey communityForumUrlKey = new CommunityForumUrlKey();
        INSTANCE = communityForumUrlKey;
    }
    public CommunityForumUrlKey() {
        super("community_forum_url");
    }
}
