/*
 * Pairs a drawable resource id with a string resource id for each status kind: five found-device
 * kinds, a still-looking state, and being unable to add more pods. Each subclass fixes both ids in
 * its constructor and offers a shared instance, so callers can read iconResId and descriptionResId
 * without branching on the kind.
 */
package com.galdenix.node.onboarding.ui.addnodes;

import com.plumewifi.plume.R;

public abstract class AddNodesStatusItem {
    /**
     * Both are R resource ids; the base class only stores them and never resolves them.
     */
    public final int iconResId;
    public final int descriptionResId;

    public AddNodesStatusItem(int iconResId, int descriptionResId) {
        this.iconResId = iconResId;
        this.descriptionResId = descriptionResId;
    }

    /**
     * PodFound and the four TelreTia kinds all use the same check icon and differ only in their
     * description string.
     */
    public static final class PodFound extends AddNodesStatusItem {
        public static final PodFound instance = new PodFound();

        public PodFound() {
            super(R.drawable.ic_pods_list_check, R.string.add_nodes_found_pod_description);
        }
    }

    public static final class TelreTiaFound extends AddNodesStatusItem {
        public static final TelreTiaFound instance = new TelreTiaFound();

        public TelreTiaFound() {
            super(R.drawable.ic_pods_list_check, R.string.add_nodes_found_super_pod_description);
        }
    }

    public static final class TelreTia6eFound extends AddNodesStatusItem {
        public static final TelreTia6eFound instance = new TelreTia6eFound();

        public TelreTia6eFound() {
            super(R.drawable.ic_pods_list_check, R.string.add_nodes_found_super_pod_6e_description);
        }
    }

    public static final class TelreTiaAxFound extends AddNodesStatusItem {
        public static final TelreTiaAxFound instance = new TelreTiaAxFound();

        public TelreTiaAxFound() {
            super(R.drawable.ic_pods_list_check, R.string.add_nodes_found_super_pod_ax_description);
        }
    }

    public static final class TelreTiaLteFound extends AddNodesStatusItem {
        public static final TelreTiaLteFound instance = new TelreTiaLteFound();

        public TelreTiaLteFound() {
            super(R.drawable.ic_pods_list_check, R.string.add_nodes_found_super_pod_lte_description);
        }
    }

    /**
     * The only found kind with its own check icon rather than the shared pods-list one.
     */
    public static final class ResidentialGatewayFound extends AddNodesStatusItem {
        public static final ResidentialGatewayFound instance = new ResidentialGatewayFound();

        public ResidentialGatewayFound() {
            super(R.drawable.ic_pods_list_residential_gateway_check, R.string.add_nodes_found_residential_gateway_description);
        }
    }

    /**
     * Uses the dotted-node icon for the still-searching state, not a check.
     */
    public static final class LookingForNode extends AddNodesStatusItem {
        public static final LookingForNode instance = new LookingForNode();

        public LookingForNode() {
            super(R.drawable.ic_dotted_node, R.string.add_nodes_looking_node_description);
        }
    }

    public static final class UnableToAddMorePods extends AddNodesStatusItem {
        public static final UnableToAddMorePods instance = new UnableToAddMorePods();

        public UnableToAddMorePods() {
            super(R.drawable.ic_pod_x, R.string.add_nodes_unable_to_add_more_pods);
        }
    }

}
