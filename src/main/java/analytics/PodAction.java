/*
 * Names the pod actions an analytics event can report, each a shared INSTANCE whose toString
 * supplies the value sent. Add, buy, rename and delete report the verb followed by "_pod", while
 * the hardware info and locate actions use their own phrasing. These classes keep identity
 * equality, so matching against the shared INSTANCE only works when that instance is the one
 * passed around.
 */
package analytics;

public interface PodAction {

    public static final class AddPodAction implements PodAction {
        public static final AddPodAction INSTANCE = new AddPodAction();

        @Override
        public String toString() {
            return "add_pod";
        }
    }

    public static final class BuyPodAction implements PodAction {
        public static final BuyPodAction INSTANCE = new BuyPodAction();

        @Override
        public String toString() {
            return "buy_pod";
        }
    }

    public static final class RenamePodAction implements PodAction {
        public static final RenamePodAction INSTANCE = new RenamePodAction();

        @Override
        public String toString() {
            return "rename_pod";
        }
    }

    public static final class DeletePodAction implements PodAction {
        public static final DeletePodAction INSTANCE = new DeletePodAction();

        @Override
        public String toString() {
            return "delete_pod";
        }
    }

    /**
     * Reports "view_hardware_info", which names no pod in the text.
     */
    public static final class ViewHardwareInfoAction implements PodAction {
        public static final ViewHardwareInfoAction INSTANCE = new ViewHardwareInfoAction();

        @Override
        public String toString() {
            return "view_hardware_info";
        }
    }

    /**
     * Prints "locate_and_name" without the "_pod" suffix the add, buy, rename and delete actions
     * carry.
     */
    public static final class LocateAndNamePodAction implements PodAction {
        public static final LocateAndNamePodAction INSTANCE = new LocateAndNamePodAction();

        @Override
        public String toString() {
            return "locate_and_name";
        }
    }
}
