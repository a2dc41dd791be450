package host

import androidx.fragment.app.Fragment
import extensions.CoroutineExtensions

/**
 * The motion screen's call on every resume (MotionFragment.onResumeInternal). Its twins, the ISP and LTE usage
 * details screens, make the same-shaped call there, `CoroutineExtensions.fromFragment(this).launch()`: the
 * fragment's scope drops the child jobs left from before a pause; this call does the same.
 */
class FragmentHost private constructor(private val fragment: Fragment) {

    fun requestFilterScreen() = CoroutineExtensions.fromFragment(fragment).launch()

    companion object {
        fun from(fragment: Fragment) = FragmentHost(fragment)
    }
}
