/*
 * Models the entries of a selection list: an all entry, a location, a person or a device. Each
 * entry exposes a name, an image and a checkmark drawable. The sealed base fixes those three
 * properties, and each subclass maps its own fields onto them. withSelected returns a new instance
 * of the same subtype that differs only in the checkmark chosen by checkmarkDrawableFor. Callers
 * therefore change selection by replacing an item rather than mutating it.
 */
package torrenix.ui.events

import app.devices.ui.ImageSource
import com.plumewifi.plume.R

sealed class SelectableItem(
    open val checkmarkDrawableRes: Int,
    open val name: String,
    open val image: ImageSource,
) {

    /**
     * Implementations copy every other field and leave the receiver unchanged.
     */
    abstract fun withSelected(selected: Boolean): SelectableItem

    /**
     * Every withSelected below picks its checkmark through this method. true maps to the filled
     * drawable and false to the outlined one.
     */
    protected fun checkmarkDrawableFor(selected: Boolean): Int =
        when (selected) {
            true -> R.drawable.ic_checkmark_selected
            false -> R.drawable.ic_checkmark_outlined_unselected
        }

    data class All(
        override val checkmarkDrawableRes: Int,
        override val name: String,
        override val image: ImageSource,
    ) : SelectableItem(checkmarkDrawableRes, name, image) {

        override fun withSelected(selected: Boolean): SelectableItem =
            All(checkmarkDrawableRes = checkmarkDrawableFor(selected), name = name, image = image)
    }

    /**
     * locationName and locationImage become the base name and image.
     */
    data class AtHome(
        override val checkmarkDrawableRes: Int,
        val locationName: String,
        val locationImage: ImageSource,
    ) : SelectableItem(checkmarkDrawableRes, locationName, locationImage) {

        override fun withSelected(selected: Boolean): SelectableItem =
            AtHome(
                checkmarkDrawableRes = checkmarkDrawableFor(selected),
                locationName = locationName,
                locationImage = locationImage,
            )
    }

    /**
     * personId is not a base property. It exists only on this subtype, and withSelected carries it
     * over.
     */
    data class Person(
        override val checkmarkDrawableRes: Int,
        val personId: String,
        val personName: String,
        val personImage: ImageSource,
    ) : SelectableItem(checkmarkDrawableRes, personName, personImage) {

        override fun withSelected(selected: Boolean): SelectableItem =
            Person(
                checkmarkDrawableRes = checkmarkDrawableFor(selected),
                personId = personId,
                personName = personName,
                personImage = personImage,
            )
    }

    /**
     * Device takes no image parameter. The base image is always an avatar built from the device
     * drawable, so every Device shows the same icon.
     */
    data class Device(
        override val checkmarkDrawableRes: Int,
        val deviceName: String,
        val deviceAddress: String,
    ) : SelectableItem(
        checkmarkDrawableRes = checkmarkDrawableRes,
        name = deviceName,
        image = ImageSource.Avatar(R.drawable.ic_device),
    ) {

        override fun withSelected(
            selected: Boolean
        ): SelectableItem =
            Device(
                checkmarkDrawableRes = checkmarkDrawableFor(selected),
                deviceName = deviceName,
                deviceAddress = deviceAddress,
            )
    }
}
