/*
 * Feature key for the string "filestack_policy", exposed as one shared instance.
 */
package filestack;

import app.tracking.FeatureKey;

public final class PolicyOption extends FeatureKey {
    public static final PolicyOption instance = new PolicyOption();

    public PolicyOption() {
        super("filestack_policy");
    }
}
