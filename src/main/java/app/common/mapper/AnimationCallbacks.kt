package app.common.mapper

/**
 * Callbacks for animation events that carry no data.
 */
class AnimationCallbacks {

    /** Called when the animation event it is registered for happens. */
    interface Callback {
        fun onEvent()
    }
}
