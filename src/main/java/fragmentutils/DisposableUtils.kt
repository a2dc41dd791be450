package fragmentutils

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Host activity helpers of a screen. */
object DisposableUtils {

    /** The host activity's action bar; throws when the screen has not set one. */
    fun requireActionBar(fragment: Fragment): ActionBar =
        (fragment.requireActivity() as AppCompatActivity).supportActionBar!!
}
