/*
 * Extension functions that load images into an ImageView with Glide. Each loader builds one
 * request with the view's context: it sets the source, then an optional size multiplier, a crop
 * transformation, an error drawable and full disk caching, and finally targets this view.
 */
package app.ui.view2

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.plumewifi.plume.R

fun ImageView.loadImageWithVersionSignature(
    @RawRes res: Int,
    @DrawableRes errorRes: Int = 0,
    transformation: CircleCrop? = CircleCrop()
) {
    // The builder is held in a var so the optional transform step can replace it before the
    // request is finished.
    var glide = Glide
        .with(context)
        .asDrawable()
        .load(res)
    if (transformation != null) {
        // If transform returns null, the request built so far is kept, so the load still goes
        // ahead without the crop.
        glide = glide.transform(transformation) ?: glide
    }
    glide = glide.error(errorRes)
    glide.diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
}

/**
 * sizeMultiplier scales the target size before loading. With the default of 0.5, a 200×200 view
 * loads its image at 100×100.
 */
fun ImageView.loadUriImage(
    uri: Uri,
    sizeMultiplier: Float = 0.5f,
    @DrawableRes errorRes: Int = 0,
    transformation: CircleCrop = CircleCrop(),
) {
    Glide
        .with(context)
        .asDrawable()
        .load(uri)
        .sizeMultiplier(sizeMultiplier)
        .transform(transformation)
        .error(errorRes)
        .diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
}

/**
 * Loads a circle-cropped avatar at half the view's size, and shows the avatar drawable as a
 * placeholder while the load runs.
 */
fun ImageView.loadUrlAvatar(url: String) {
    val circleCrop = CircleCrop()
    Glide
        .with(context)
        .asDrawable()
        .load(url)
        .sizeMultiplier(0.5f)
        .transform(circleCrop)
        .placeholder(R.drawable.ic_male_avatar_icon)
        .error(0)
        .diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
}
