/*
 * A pager of selectable avatar images holding three default drawables plus at most one custom
 * image at the end. It is shown in a ViewPager2 with a dots indicator and a camera button. The
 * private images list backs both the adapter and selectedImage, and only the customImage setter
 * changes it; that setter also rebinds the adapter and scrolls to the new entry. Page selections
 * report the current image through imageSelectionChangeListener, while the camera button just
 * forwards to imageCaptureClickListener. The view observes a lifecycle so that cleanUp can drop
 * the page callback on destroy.
 */
package com.galdenix.common.ui.core.widgets.imageselectorview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2
import com.plumewifi.plume.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import extensions.postObserver
import app.listeners2.DepthPageTransformer
import app.viewpager.PageSelectedCallback

class ImageSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), LifecycleObserver {

    /**
     * Resolved lazily because these children exist only after init inflates the layout; a lookup
     * before that would find nothing.
     */
    private val imagesViewPager by lazy {
        findViewById<ViewPager2>(R.id.view_image_selector_images_view_pager)
    }

    private val dotsIndicator by lazy {
        findViewById<WormDotsIndicator>(R.id.view_image_selector_dots_indicator)
    }

    private val buttonCamera by lazy {
        findViewById<ImageView>(R.id.view_image_selector_camera_action)
    }

    /**
     * Shared with the adapter by reference: a size equal to DEFAULT_IMAGES.size means there is no
     * custom image yet, and one more means the last slot holds it.
     */
    private var images = DEFAULT_IMAGES.toMutableList()

    private val adapter = ImageResourceAdapter(images)

    var imageSelectionChangeListener: (ImageResource) -> Unit = {}

    var imageCaptureClickListener: (() -> Unit)? = null

    /**
     * Runs on each page selection and reads selectedImage from the pager's current item.
     */
    private val avatarPagerPageChangeCallback = PageSelectedCallback {
        imageSelectionChangeListener.invoke(selectedImage)
    }

    /**
     * Resizes the pager itself, not the item layout; assigning layoutParams again makes the view
     * lay itself out anew.
     */
    var imageWidth = 0
        set(value) {
            imagesViewPager.layoutParams = imagesViewPager.layoutParams.apply {
                width = value
            }
            field = value
        }

    var imageHeight = 0
        set(value) {
            imagesViewPager.layoutParams = imagesViewPager.layoutParams.apply {
                height = value
            }
            field = value
        }

    /**
     * Write-only in effect: the getter always returns 0, and setting a value swaps the camera
     * button's drawable.
     */
    var cameraIconDrawableResource: Int
        get() = 0
        set(value) {
            buttonCamera.setImageResource(value)
        }

    var customImage: ImageResource = ImageResource.ExternalResource(Uri.EMPTY)
        set(value) {
            // Equal values skip both the list change and the scroll. Example: the first new value
            // grows the list from 3 to 4 items and scrolls to index 3; a later different value
            // overwrites index 3 and scrolls there again.
            if (field != value) {
                // Append the custom image the first time, replace it afterwards
                if (images.size == DEFAULT_IMAGES.size) {
                    images.add(value)
                } else {
                    images[images.lastIndex] = value
                }
                // Detaching and reattaching the adapter around notifyDataSetChanged makes the
                // pager rebuild its pages for the changed list.
                imagesViewPager.adapter = null
                adapter.notifyDataSetChanged()
                imagesViewPager.adapter = adapter

                // Scroll to the custom image, which is always the last item.
                imagesViewPager.setCurrentItem(images.lastIndex, true)
            }
            field = value
        }

    /**
     * Indexes the shared list by the pager's position, so it holds only while the list and the
     * pager agree in size.
     */
    val selectedImage: ImageResource
        get() = images[imagesViewPager.currentItem]

    init {
        inflate(context, R.layout.image_selector_view, this)
        this.postObserver(this)

        buttonCamera.setOnClickListener {
            imageCaptureClickListener?.invoke()
        }

        // The indicator is bound last, after the pager already has its adapter and items.
        imagesViewPager.adapter = adapter
        imagesViewPager.setPageTransformer(DepthPageTransformer())
        // Four pages on each side covers every item, since the list never has more than four, so
        // no page is ever recycled.
        imagesViewPager.offscreenPageLimit = 4
        imagesViewPager.registerOnPageChangeCallback(avatarPagerPageChangeCallback)
        dotsIndicator.setViewPager2(imagesViewPager)
    }

    /**
     * The lifecycle calls this on ON_DESTROY; it undoes the callback registration made in init.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanUp() {
        imagesViewPager.unregisterOnPageChangeCallback(avatarPagerPageChangeCallback)
    }

    companion object {
        /**
         * Each entry's position field matches its index in this list.
         */
        val DEFAULT_IMAGES = listOf(
            ImageResource.DrawableResource(R.drawable.ic_neutral_avatar_icon, 0),
            ImageResource.DrawableResource(R.drawable.ic_male_avatar_icon, 1),
            ImageResource.DrawableResource(R.drawable.ic_female_avatar_icon, 2)
        )
    }
}
