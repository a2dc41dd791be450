/*
 * Single shared feature key; its string identifier is passed to FeatureKey once, when the class
 * loads.
 */
package app.cloudconfig2;

import app.tracking.FeatureKey;

public final class AttilaLearnMoreUrl extends FeatureKey {
    public static final AttilaLearnMoreUrl INSTANCE = new AttilaLearnMoreUrl();

    public AttilaLearnMoreUrl() {
        super("attila_6e_learn_more_url");
    }
}
