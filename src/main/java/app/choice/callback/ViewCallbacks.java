/*
 * Listener told of view visibility changes, a new label, and a key's new string value.
 */
package app.choice.callback;

import android.view.View;

public interface ViewCallbacks {
    void onViewStateChanged(boolean isVisible, View view, int visibility);
    void onLabelChanged(String newLabel);
    void onValuesChanged(String key, String newValue);
}
