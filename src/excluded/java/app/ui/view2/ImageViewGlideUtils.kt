package app.ui.view2

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import app.listeners2.CircleCropTransformation
import com.bumptech.glide.Glide
import com.plumewifi.plume.R

fun ImageView.loadImageWithVersionSignature(
    @RawRes res: Int,
    @DrawableRes errorRes: Int = 0,
    transformation: CircleCropTransformation? = CircleCropTransformation()
) {
    // Loads a raw resource with an optional circle crop; passing null transformation skips
    // cropping entirely.
    var glide = Glide
        .with(context)
        .k()
        .load(res)
    if (transformation != null) {
        // Keeps the untransformed request if transform returns null.
        glide = glide.transform(transformation) ?: glide
    }
    glide = glide.g(errorRes)
    glide.f(t4.e_2.a).into(this)
}

/**
 * sizeMultiplier 0.5 loads the image at half its target size, trading sharpness for memory.
 */
fun ImageView.loadUriImage(
    uri: Uri,
    sizeMultiplier: Float = 0.5f,
    @DrawableRes errorRes: Int = 0,
    transformation: a5.e_2 = CircleCropTransformation(),
) {
    Glide
        .with(context)
        .k()
        .load(uri)
        .B(sizeMultiplier)
        .transform(transformation)
        .g(errorRes)
        .f(t4.e_2.a).into(this)
}

/**
 * Avatar is always circle-cropped at half size, with the male avatar icon shown as the
 * placeholder.
 */
fun ImageView.loadUrlAvatar(url: String) {
    val circleCrop = CircleCropTransformation()
    Glide
        .with(context)
        .k()
        .load(url)
        .B(0.5f)
        .transform(circleCrop)
        .l(R.drawable.ic_male_avatar_icon)
        .g(0)
        .f(t4.e_2.a).into(this)
}
