package people.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/** From the people list to the timeout action sheet; its argument tells whether a timeout is set. */
data class LanmeRixAction(val isSetTimeout: Boolean) : NavDirections {

    override val actionId: Int
        get() = R.id.peopleFragment_to_lanmeRix

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isTimeoutSet", isSetTimeout)
            putString("sourceScreen", "People")
        }
}
