/*
 * Supplies a ViewPager with one image page per resource id. It creates each ImageView only when
 * the pager asks for that page, and removes the view from the container when the pager discards
 * it.
 */
package onboarding.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class ImagePagerAdapter(
    val context: Context,
    val imageResources: List<Int>
) : androidx.viewpager.widget.PagerAdapter() {

    override fun getCount(): Int {
        return imageResources.size
    }

    /**
     * The key returned by instantiateItem is the view itself, so plain equality identifies the
     * page.
     */
    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view == viewObject
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(
           ViewGroup.LayoutParams.MATCH_PARENT,
           ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With a wrap-content height, adjustViewBounds lets the view resize to keep the image's
        // aspect ratio.
        imageView.adjustViewBounds = true
        // Position indexes imageResources directly, so it must stay below the count returned by
        // getCount().
        imageView.setImageResource(imageResources[position])
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, viewObject: Any) {
        // The cast holds because instantiateItem always returns the ImageView as the key.
        container.removeView(viewObject as View)
    }
}
