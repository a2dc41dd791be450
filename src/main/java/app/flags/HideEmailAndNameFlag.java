/*
 * FeatureKey bound to the string "hide_email_and_name"; INSTANCE offers a shared ready-made copy.
 */
package app.flags;

import app.tracking.FeatureKey;

public final class HideEmailAndNameFlag extends FeatureKey {

    public static final HideEmailAndNameFlag INSTANCE = new HideEmailAndNameFlag();

    public HideEmailAndNameFlag() {
        super("hide_email_and_name");
    }
}
