/*
 * Holds the display data for one device row and works out its colors, label and background from
 * two separate inputs: a FreezeStatus and a Connectivity. Each FreezeStatus subtype returns a
 * background, icon and text color resource ID and a display string. Each of these lookups takes
 * the current Connectivity as an argument. Connectivity supplies the fallback color and builds a
 * background drawable from a View. A caller reads both values from the model and passes
 * connectivity into every status lookup, and nothing here caches a result or holds mutable state.
 */
package app.devices.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.plumewifi.plume.R
import extensions.getDrawable as getDrawableCompat

/**
 * An immutable value for each device. Equality and copy() cover every constructor field, so a
 * change of status or connectivity means building a new instance, and two rows with the same
 * fields compare equal.
 */
data class DeviceUiModel(
    val macAddress: String,
    val iconId: String, // For device icon mapping
    val name: String,
    val primary: Boolean,
    val current: Boolean,
    val status: FreezeStatus,
    val syraVoName: String,
    val connectivity: Connectivity,
    val lastConnectedAtTimestamp: Long,
    val displayFlexTag: Boolean,
    val textColor: Int // Store the desired text color resource ID here
) {
    /**
     * There are only two fixed states. colorResId is the color that None falls back to: Online
     * gives still_800 and Offline gives secondary.
     */
    sealed class Connectivity(val colorResId: Int) {
        object Online : Connectivity(R.color.still_800) {
            override fun applyBackground(view: View): Drawable {
                // The !! turns a null result from the drawable lookup into a NullPointerException
                // when the row is bound, instead of returning a null background.
                return view.getDrawableCompat(R.drawable.rounded_corners_device_online_background)!!
            }
        }

        object Offline : Connectivity(R.color.secondary) {
            override fun applyBackground(view: View): Drawable {
                return view.getDrawableCompat(R.drawable.rounded_corners_device_offline_background)!!
            }
        }

        /**
         * This returns the drawable and does not set it, so the caller must assign the result to
         * the view itself.
         */
        abstract fun applyBackground(view: View): Drawable // Background drawable for this connectivity state
    }

    /**
     * Among the shown subtypes, pinned is true only for Quarantined. isFrozen is open so that the
     * data-class subtypes can hold it as their own constructor property, while the object subtypes
     * keep the value passed to this constructor.
     */
    sealed class FreezeStatus(
        val pinned: Boolean = false,
        open val isFrozen: Boolean = false // Make isFrozen an open property
    ) {
        /**
         * All four lookups return resource IDs, not resolved colors, so the caller must still
         * resolve them against a Context.
         */
        abstract fun getBackgroundColorRes(connectivity: Connectivity): Int
        abstract fun getIconColorRes(connectivity: Connectivity): Int
        abstract fun getTextColorRes(connectivity: Connectivity): Int
        abstract fun getDisplayText(context: android.content.Context): String // Use standard Android Context

        // Using data class for states with parameters
        data class Frozen private constructor(
            val freezeText: String,
            override val isFrozen: Boolean,
            val iconColor: Int
        ) : FreezeStatus(
            pinned = false, // Not pinned
            isFrozen = true
        ) {
            // Frozen is always frozen
            constructor(freezeText: String, iconColor: Int) : this(freezeText, true, iconColor)

            /**
             * Online gives freeze and Offline gives secondary. Timeout and FrozenIndefinitely
             * apply this same rule to all three colors.
             */
            override fun getBackgroundColorRes(connectivity: Connectivity): Int {
                return if (connectivity is Connectivity.Online) R.color.freeze else R.color.secondary
            }

            /**
             * The icon color ignores connectivity and returns the caller-supplied iconColor. An
             * offline frozen device therefore keeps that icon color while its background and text
             * turn secondary.
             */
            override fun getIconColorRes(connectivity: Connectivity): Int {
                return iconColor
            }

            override fun getTextColorRes(connectivity: Connectivity): Int {
                return if (connectivity is Connectivity.Online) R.color.freeze else R.color.secondary
            }

            /**
             * Returns the text given at construction and leaves the Context unused. Timeout and
             * FrozenIndefinitely read a string resource here instead.
             */
            override fun getDisplayText(context: android.content.Context): String {
                return freezeText
            }
        }

        data class Timeout(val timeoutEndsAt: String) : FreezeStatus(
            pinned = false, // Not pinned
            isFrozen = true
        ) {
            override fun getBackgroundColorRes(connectivity: Connectivity): Int {
                return if (connectivity is Connectivity.Online) R.color.freeze else R.color.secondary
            }

            override fun getIconColorRes(connectivity: Connectivity): Int {
                return if (connectivity is Connectivity.Online) R.color.freeze else R.color.secondary
            }

            override fun getTextColorRes(connectivity: Connectivity): Int {
                return if (connectivity is Connectivity.Online) R.color.freeze else R.color.secondary
            }

            override fun getDisplayText(context: android.content.Context): String {
                // timeoutEndsAt must already be formatted by the caller, because it is inserted
                // unchanged as the format argument of timeout_header_time_ends.
                return context.getString(
                    R.string.timeout_header_time_ends,
                    timeoutEndsAt
                )
            }
        }

        /**
         * A singleton with no fields, so every indefinitely frozen device shares this one instance
         * and compares equal to it.
         */
        object FrozenIndefinitely : FreezeStatus(
            pinned = false,
            isFrozen = true // It IS frozen, just indefinitely
        ) {
            override fun getBackgroundColorRes(connectivity: Connectivity): Int {
                return if (connectivity is Connectivity.Online) R.color.freeze else R.color.secondary
            }

            override fun getIconColorRes(connectivity: Connectivity): Int {
                return if (connectivity is Connectivity.Online) R.color.freeze else R.color.secondary
            }

            override fun getTextColorRes(connectivity: Connectivity): Int {
                return if (connectivity is Connectivity.Online) R.color.freeze else R.color.secondary
            }

            override fun getDisplayText(context: android.content.Context): String {
                return context.getString(R.string.timeout_card_frozen_indefinitely)
            }
        }

        /**
         * isFrozen comes from the caller and is passed on to the base, so a scheduled state can be
         * shown whether or not the freeze is active right now. The background is still_800 when
         * online and secondary when offline.
         */
        data class Scheduled(
            val freezeText: String,
            override val isFrozen: Boolean, // isFrozen is passed in by the caller
            val iconColor: Int
        ) : FreezeStatus(
            pinned = false, // Not pinned
            isFrozen = isFrozen
        ) {
            override fun getBackgroundColorRes(connectivity: Connectivity): Int {
                return if (connectivity is Connectivity.Online) R.color.still_800 else R.color.secondary
            }

            override fun getIconColorRes(connectivity: Connectivity): Int {
                return iconColor // Use the provided iconColor
            }

            override fun getTextColorRes(connectivity: Connectivity): Int {
                return R.color.secondary // Text is always secondary
            }

            override fun getDisplayText(context: android.content.Context): String {
                return freezeText
            }
        }

        /**
         * Built like Scheduled and differing only in text color, which is goodY when online and
         * secondary when offline. For example, an Offline device gets a secondary background,
         * secondary text and the iconColor icon.
         */
        data class OneTimeAccess(
            val freezeText: String,
            override val isFrozen: Boolean,
            val iconColor: Int
        ) : FreezeStatus(
            pinned = false, // Not pinned
            isFrozen = isFrozen // Use the value passed from the constructor
        ) {
            override fun getBackgroundColorRes(connectivity: Connectivity): Int {
                return if (connectivity is Connectivity.Online) R.color.still_800 else R.color.secondary
            }

            override fun getIconColorRes(connectivity: Connectivity): Int {
                return this.iconColor // Use the provided iconColor
            }

            override fun getTextColorRes(connectivity: Connectivity): Int {
                return if (connectivity is Connectivity.Online) R.color.goodY else R.color.secondary
            }

            override fun getDisplayText(context: android.content.Context): String {
                return freezeText // Return stored freezeText
            }
        }

        object Quarantined : FreezeStatus(
            pinned = true, // Should be pinned
            isFrozen = false // Should not be frozen
        ) {
            /**
             * Quarantine takes precedence over connectivity. All three lookups return sore_600 for
             * both Online and Offline, so an offline quarantined device looks the same as an
             * online one.
             */
            override fun getBackgroundColorRes(connectivity: Connectivity): Int {
                return R.color.sore_600 // Specific background regardless of connectivity
            }

            override fun getIconColorRes(connectivity: Connectivity): Int {
                return R.color.sore_600 // Specific icon color
            }

            override fun getTextColorRes(connectivity: Connectivity): Int {
                return R.color.sore_600 // Specific text color
            }

            override fun getDisplayText(context: android.content.Context): String {
                return context.getString(R.string.device_status_quarantined)
            }
        }

        object Unfrozen : FreezeStatus(
            pinned = false, // Not pinned
            isFrozen = true // isFrozen in constructor is true
        ) {
            // BG, Icon, and Text are all freeze, regardless of connectivity
            override fun getBackgroundColorRes(connectivity: Connectivity): Int {
                return R.color.freeze
            }

            override fun getIconColorRes(connectivity: Connectivity): Int {
                return R.color.freeze
            }

            override fun getTextColorRes(connectivity: Connectivity): Int {
                return R.color.freeze
            }

            /**
             * Returns an empty string without reading the Context, which matches None.
             */
            override fun getDisplayText(context: android.content.Context): String {
                return ""
            }
        }

        /**
         * The default state delegates every color to Connectivity.colorResId. An Online device
         * gets still_800 for its background, icon and text, and an Offline device gets secondary
         * for all three.
         */
        object None : FreezeStatus(
            pinned = false,
            isFrozen = false
        ) {
            override fun getBackgroundColorRes(connectivity: Connectivity): Int {
                // Background color depends only on connectivity
                return connectivity.colorResId
            }

            override fun getIconColorRes(connectivity: Connectivity): Int {
                // Icon color depends only on connectivity
                return connectivity.colorResId
            }

            override fun getTextColorRes(connectivity: Connectivity): Int {
                // Text color depends only on connectivity
                return connectivity.colorResId
            }

            override fun getDisplayText(context: android.content.Context): String {
                return "" // Empty string when NONE
            }
        }
    }
}
