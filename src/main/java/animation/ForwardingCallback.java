/*
 * Adapts an animation end callback to the generic animation callback interface. It calls
 * onFinished on each event unless the wrapped callback is null.
 */
package animation;

import app.common.mapper.AnimationCallbacks;

public final class ForwardingCallback implements AnimationCallbacks.Callback {
    public final AnimationHelper.EndCallback callback;

    public ForwardingCallback(AnimationHelper.EndCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onEvent() {
        AnimationHelper.EndCallback endCallback = this.callback;
        if (endCallback != null) {
            endCallback.onFinished();
        }
    }
}
