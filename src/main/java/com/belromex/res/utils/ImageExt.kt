package com.belromex.res.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.belromex.base.ext.util.dp2px
import com.belromex.res.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads the picture cropped to the view with rounded corners of radius dp. */
fun ImageView.setRoundImageUrl(url: String?, radius: Int) {
    Glide.with(this).load(url)
        .transform(CenterCrop(), RoundedCorners(context.dp2px(radius).coerceAtLeast(1)))
        .placeholder(R.drawable.ic_default_image)
        .error(R.drawable.ic_default_image)
        .into(this)
}

/** Loads the picture cut to a circle. */
fun ImageView.setCircleImageUrl(url: String?) {
    Glide.with(this).load(url)
        .circleCrop()
        .placeholder(R.drawable.ic_default_image)
        .error(R.drawable.ic_default_image)
        .into(this)
}

/** Loads the picture, showing the given drawable while it loads and when it fails. */
fun ImageView.setImageUrl(url: String?, @DrawableRes placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}
