/*
 * Describes the navigation action from employee lookup to RennoNex, handing url to the destination
 * as a string argument.
 */
package app.employee

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class EmployeeLookupToRennoNex(
    val url: String = " "
) : NavDirections {
    override val actionId: Int = R.id.employeeLookup_to_rennoNex

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", url)
        }
}
