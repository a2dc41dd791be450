package fragmentutils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The activity hosting this fragment; the app's activities are AppCompatActivity. */
fun Fragment.host(): AppCompatActivity = requireActivity() as AppCompatActivity
