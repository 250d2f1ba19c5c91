/*
 * Plays one video full screen from the videoPath extra. If the intent carries a shop id, it shows
 * a round shop head that opens the shop. If it carries a product id, it shows a rounded product
 * picture that opens the product. With neither id, only the video and the close button remain.
 */
package com.belromex.res.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.alibaba.android.arouter.launcher.ARouter
import com.belromex.res.R
import com.belromex.res.utils.setCircleImageUrl
import com.belromex.res.utils.setRoundImageUrl

/**
 * Plays the video of extra videoPath, looping. With extras head_image/shopId the shop's head leads to the shop,
 * with product_image/productId the product picture leads to the product.
 */
class VideoPlayerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.res_activity_video_player)
        findViewById<View>(R.id.res_tv_video_close).setOnClickListener { finish() }
        findViewById<VideoView>(R.id.res_video_view).apply {
            // Looping is set on the player once it is ready, then playback starts.
            setOnPreparedListener { it.isLooping = true; start() }
            setVideoPath(intent.getStringExtra("videoPath"))
        }
        val shopId = intent.getStringExtra("shopId")
        findViewById<ImageView>(R.id.res_iv_video_head).apply {
            // Only shopId decides this; a head_image without a shopId is never shown.
            if (shopId == null) {
                visibility = View.GONE
            } else {
                setCircleImageUrl(intent.getStringExtra("head_image"))
                setOnClickListener {
                    // The shop screen receives the id under the same shopId key.
                    ARouter.getInstance().build("/storeModule/storeMain").withString("shopId", shopId).navigation(this@VideoPlayerActivity)
                }
            }
        }
        val productId = intent.getStringExtra("productId")
        findViewById<ImageView>(R.id.res_iv_video_product).apply {
            // Likewise, only productId decides whether the product picture shows.
            if (productId == null) {
                visibility = View.GONE
            } else {
                setRoundImageUrl(intent.getStringExtra("product_image"), 5)
                setOnClickListener {
                    ARouter.getInstance().build("/productDetail/productDetail").withString("productId", productId).navigation(this@VideoPlayerActivity)
                }
            }
        }
    }
}
