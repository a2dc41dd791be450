package binders;

import com.galdenix.networktraffic.priority.ui.details.CaldaNorPriorityFragment;

/**
 * Injection hook for the calda nor priority fragment.
 */
public interface TrafficBoostPriorityFragmentBinder {
    void bind(CaldaNorPriorityFragment caldaNorPriorityFragment);
}
