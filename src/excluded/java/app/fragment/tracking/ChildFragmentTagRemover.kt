package app.fragment.tracking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

/**
 * When a child fragment with a tracked tag attaches, stops tracking its tag and hands the owner's observer to its lifecycle.
 */
class ChildFragmentTagRemover(
    private val owner: FragmentTagTracker
) : FragmentOnAttachListener {

    override fun onAttachFragment(fm: FragmentManager, childFragment: Fragment) {
        // Removal succeeds only for a tracked tag, so the observer is handed over at most once per
        // tracked tag.
        if (owner.tags.remove(childFragment.tag)) {
            childFragment.lifecycle.a(owner.observer)
        }
    }
}
