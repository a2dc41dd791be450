package host

import androidx.fragment.app.Fragment
import extensions.CoroutineExtensions

/**
 * The motion screen's call on every resume (MotionFragment.onResumeInternal); declared nowhere in the first commit.
 * Its twins, the ISP and LTE usage details screens, make the same-shaped call there,
 * `CoroutineExtensions.fromFragment(this).launch()`: the fragment's scope drops the child jobs left from before a
 * pause. Written as that call (chosen: the name says nothing more).
 */
class FragmentHost private constructor(private val fragment: Fragment) {

    fun requestFilterScreen() = CoroutineExtensions.fromFragment(fragment).launch()

    companion object {
        fun from(fragment: Fragment) = FragmentHost(fragment)
    }
}
