package sleepnavigation

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.plumewifi.plume.R

/** The action bar of a screen that draws its own toolbar. */
class SleepNavigator private constructor(private val fragment: Fragment) {

    /** Makes the screen's toolbar the host activity's action bar again, as when the screen first showed. */
    fun reset() {
        (fragment.requireActivity() as AppCompatActivity)
            .setSupportActionBar(fragment.requireView().findViewById<Toolbar>(R.id.digital_security_toolbar))
    }

    companion object {
        fun of(fragment: Fragment) = SleepNavigator(fragment)
    }
}
