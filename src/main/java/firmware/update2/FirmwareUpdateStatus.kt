/*
 * Models a firmware update as one of four states, each of which builds its own UI title and
 * description from Android Resources. Completed and Updating carry a total pod count and an
 * updated pod count, and compare by value over both counts. Finished and Starting are singletons.
 * Titles look up a template and then insert the product name with String.format. Starting is the
 * only state flagged as a placeholder.
 */
package firmware.update2

import android.content.res.Resources
import com.plumewifi.plume.R

/**
 * Update status of firmware
 */
sealed class FirmwareUpdateStatus(val isPlaceholder: Boolean = false) {

    /**
     * Returns title to be used related to this firmware update status.
     */
    open fun getTitle(resources: Resources): String {
        // Each of the four subclasses here overrides getTitle, so only this base default returns
        // the empty string.
        return ""
    }

    /**
     * Returns the description to be used related to this firmware update status.
     */
    open fun getDescription(resources: Resources): String {
        // Starting does not override this, so its description is an empty string.
        return ""
    }

    /**
     * Completed firmware update status which contains number of pods and number of updated pods.
     */
    class Completed(
        val numberOfPods: Int,
        val numberOfUpdatedPods: Int
    ) : FirmwareUpdateStatus() {

        override fun toString(): String {
            return "Completed(" +
                    "numberOfPods=$numberOfPods, " +
                    "numberOfUpdatedPods=$numberOfUpdatedPods)"
        }

        override fun getDescription(resources: Resources): String {
            // Passes the updated count first and the total second, so 3 of 5 pods becomes the
            // arguments (3, 5). It uses the same in-progress description resource as Updating.
            return resources.getString(R.string.firmware_update_description_in_progress, numberOfUpdatedPods, numberOfPods)
        }

        override fun getTitle(resources: Resources): String {
            // The product name is substituted after lookup with String.format rather than passed
            // as a getString argument. Finished builds the same title.
            return resources.getString(R.string.firmware_update_title_completed)
                .format(resources.getString(R.string.application_product_name))
        }

        /**
         * Value equality over both counts, so two separately built Completed(5, 3) compare equal;
         * hashCode below must stay consistent with it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Completed) return false

            if (numberOfPods != other.numberOfPods) return false
            if (numberOfUpdatedPods != other.numberOfUpdatedPods) return false

            return true
        }

        override fun hashCode(): Int {
            var result = numberOfPods.hashCode()
            // Int.hashCode is the value itself, so Completed(5, 3) hashes to 31*5+3 = 158.
            result = 31 * result + numberOfUpdatedPods.hashCode()
            return result
        }
    }

    /**
     * Singleton state with identity equality; its description takes no pod counts.
     */
    object Finished : FirmwareUpdateStatus() {
        override fun getDescription(resources: Resources): String =
            resources.getString(R.string.firmware_update_description_completed)

        override fun getTitle(resources: Resources): String {
            return resources.getString(R.string.firmware_update_title_completed)
                .format(resources.getString(R.string.application_product_name))
        }
    }

    /**
     * The only state built with isPlaceholder = true; the other three use the default false.
     */
    object Starting : FirmwareUpdateStatus(isPlaceholder = true) {

        override fun getTitle(resources: Resources): String {
            return resources.getString(R.string.firmware_update_title_in_progress)
                .format(resources.getString(R.string.application_product_name))
        }
    }

    /**
     * Firmware update in progress. Contains number of pods and number of updated pods.
     */
    class Updating(
        val numberOfPods: Int,
        val numberOfUpdatedPods: Int
    ) : FirmwareUpdateStatus() {

        override fun toString(): String {
            return "Updating(" +
                    "numberOfPods=$numberOfPods, " +
                    "numberOfUpdatedPods=$numberOfUpdatedPods)"
        }

        /**
         * Shares the in-progress title with Starting.
         */
        override fun getTitle(resources: Resources): String {
            return resources.getString(R.string.firmware_update_title_in_progress)
                .format(resources.getString(R.string.application_product_name))
        }

        override fun getDescription(resources: Resources): String {
            return resources.getString(R.string.firmware_update_description_in_progress, numberOfUpdatedPods, numberOfPods)
        }

        /**
         * The type check means an Updating never equals a Completed, even with identical counts.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Updating) return false

            if (numberOfPods != other.numberOfPods) return false
            if (numberOfUpdatedPods != other.numberOfUpdatedPods) return false

            return true
        }

        override fun hashCode(): Int {
            var result = numberOfPods.hashCode()
            result = 31 * result + numberOfUpdatedPods.hashCode()
            return result
        }
    }
}
