/*
 * A Boolean delegate that starts false. Each assignment animates the toggle view, showing the
 * password text for true and the mask for false.
 */
package app.ui.devicedetails

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.galdenix.wifi.ui.devicedetails.PasswordToggleView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

public class PasswordVisibilityObserver public constructor(public val passwordToggleView: PasswordToggleView) :
    ObservableProperty<Boolean>(
        false
    ) {
    /**
     * Runs after every set, including one that repeats the current value, so the transition
     * replays.
     */
    protected override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ) {
        val duration = 300L
        val transition = AutoTransition().apply { setDuration( duration ) }
        // The delayed transition must begin before the view changes so the 300 ms AutoTransition
        // can animate them.
        TransitionManager.beginDelayedTransition(
            passwordToggleView,
            transition
        )
        if (newValue) {
            PasswordToggleView.showPasswordText( passwordToggleView )
        } else {
            PasswordToggleView.showPasswordMask( passwordToggleView )
        }
    }
}
