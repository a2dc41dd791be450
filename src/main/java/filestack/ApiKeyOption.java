/*
 * Feature key for the string "filestack_api_key", exposed as one shared instance.
 */
package filestack;

import app.tracking.FeatureKey;

public final class ApiKeyOption extends FeatureKey {
    public static final ApiKeyOption instance = new ApiKeyOption();

    public ApiKeyOption() {
        super("filestack_api_key");
    }
}
