package selectnodetypedi;

import com.galdenix.node.onboarding.ui.selectnodetype.SelectNodeTypeFragment;

/**
 * Injection hook for the select node type fragment.
 */
public interface SelectNodeTypeFragmentComponent {
    void injectSelectNodeTypeFragment(SelectNodeTypeFragment selectNodeTypeFragment);
}
