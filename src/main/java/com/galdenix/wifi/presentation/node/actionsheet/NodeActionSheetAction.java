/*
 * Models the node action sheet's actions as an abstract ErrorState subtype with nine nested final
 * subclasses, each holding one shared INSTANCE and one ACTION_NAME string. Callers pick an action
 * by its subclass or INSTANCE and read its string through getActionName, which each subclass
 * answers from its own static constant. The nine strings are all distinct, so a string maps back
 * to exactly one subclass.
 */
package com.galdenix.wifi.presentation.node.actionsheet;

import app.valranor.contract.ErrorState;

/**
 * The outer class is abstract and not sealed, so more subclasses can exist elsewhere, but each one
 * must supply getActionName.
 */
public abstract class NodeActionSheetAction extends ErrorState {

    public static final class DisableNodeAction extends NodeActionSheetAction {

        /**
         * The class keeps its implicit public constructor, so INSTANCE is a shared object but not
         * provably the only one; telling actions apart by type or name does not depend on that.
         */
        public static final DisableNodeAction INSTANCE = new DisableNodeAction();

        /**
         * Being static, the name can be read as DisableNodeAction.ACTION_NAME without an instance,
         * and it is the same string getActionName returns.
         */
        public static final String ACTION_NAME = "node_disable";

        /**
         * Marked final so no subclass can return a name that differs from ACTION_NAME.
         */
        @Override
        public final String getActionName() {
            return ACTION_NAME;
        }
    }

    public static final class EnableNodeAction extends NodeActionSheetAction {

        public static final EnableNodeAction INSTANCE = new EnableNodeAction();

        public static final String ACTION_NAME = "node_enable";

        @Override
        public final String getActionName() {
            return ACTION_NAME;
        }
    }

    public static final class EthernetPortUpdatedAction extends NodeActionSheetAction {

        public static final EthernetPortUpdatedAction INSTANCE = new EthernetPortUpdatedAction();

        public static final String ACTION_NAME = "node_ethernet_port_updated";

        @Override
        public final String getActionName() {
            return ACTION_NAME;
        }
    }

    public static final class HideNodeAction extends NodeActionSheetAction {

        public static final HideNodeAction INSTANCE = new HideNodeAction();

        public static final String ACTION_NAME = "hide_node";

        @Override
        public final String getActionName() {
            return ACTION_NAME;
        }
    }

    public static final class LocateAndNamePodsAction extends NodeActionSheetAction {

        public static final LocateAndNamePodsAction INSTANCE = new LocateAndNamePodsAction();

        public static final String ACTION_NAME = "locate_and_name_pods";

        @Override
        public final String getActionName() {
            return ACTION_NAME;
        }
    }

    public static final class NodeDeletedAction extends NodeActionSheetAction {

        public static final NodeDeletedAction INSTANCE = new NodeDeletedAction();

        public static final String ACTION_NAME = "node_deleted";

        @Override
        public final String getActionName() {
            return ACTION_NAME;
        }
    }

    public static final class NodeDeletedConfirmAction extends NodeActionSheetAction {

        public static final NodeDeletedConfirmAction INSTANCE = new NodeDeletedConfirmAction();

        public static final String ACTION_NAME = "node_deleted_confirm";

        @Override
        public final String getActionName() {
            return ACTION_NAME;
        }
    }

    public static final class RenameNodeAction extends NodeActionSheetAction {

        public static final RenameNodeAction INSTANCE = new RenameNodeAction();

        public static final String ACTION_NAME = "rename_node";

        @Override
        public final String getActionName() {
            return ACTION_NAME;
        }
    }

    public static final class ShowHardwareInfoAction extends NodeActionSheetAction {

        public static final ShowHardwareInfoAction INSTANCE = new ShowHardwareInfoAction();

        public static final String ACTION_NAME = "show_hardware_info";

        @Override
        public final String getActionName() {
            return ACTION_NAME;
        }
    }

    /**
     * The only abstract member; each nested subclass overrides it to return its own ACTION_NAME,
     * for example EnableNodeAction returns "node_enable".
     */
    public abstract String getActionName();
}
