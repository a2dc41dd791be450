/*
 * Feature key for the string "filestack_return_url", exposed as one shared instance.
 */
package filestack;

import app.tracking.FeatureKey;

public final class ReturnUrlOption extends FeatureKey {
    public static final ReturnUrlOption instance = new ReturnUrlOption();

    public ReturnUrlOption() {
        super("filestack_return_url");
    }
}
