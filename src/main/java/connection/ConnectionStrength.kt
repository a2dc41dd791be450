package connection

import androidx.annotation.DrawableRes
import com.plumewifi.plume.R

/**
 * Strength of a connection line in an association row; [value] is the drawable the line is painted with.
 */
enum class ConnectionStrength(@DrawableRes val value: Int) {
    Unknown(R.drawable.vertical_line_unknown),
    Connecting(R.drawable.vertical_dotted_line_fair),
    Connected(R.drawable.vertical_line_good)
}
