/*
 * Shows an advert passed in its arguments as one large picture and routes a tap on it through
 * skipFromForType. newInstance is the way to build this dialog, since the view reads the banner
 * back from the arguments.
 */
package com.belromex.res.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.belromex.res.R
import com.belromex.res.bean.BannerBean
import com.belromex.res.utils.setImageUrl
import com.belromex.res.utils.skipFromForType

/** The pop-up advert: a tap on the picture leads where the advert points; "关闭" just closes it. */
class BuyFirstDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.res_dialog_buy_first, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when the fragment was built without newInstance.
        val banner = requireArguments().getSerializable(BANNER) as BannerBean
        val picture = view.findViewById<ImageView>(R.id.res_iv_buy_first)
        // The large picture is used when there is one, otherwise show_img.
        picture.setImageUrl(banner.big_img ?: banner.show_img, R.drawable.ic_default_image)
        picture.setOnClickListener {
            // The dialog closes before navigating, and the navigation uses the view's context.
            dismiss()
            skipFromForType(banner, it.context)
        }
        view.findViewById<View>(R.id.res_tv_buy_first_close).setOnClickListener { dismiss() }
    }

    companion object {
        private const val BANNER = "banner"

        fun newInstance(banner: BannerBean): BuyFirstDialogFragment =
            BuyFirstDialogFragment().apply { arguments = Bundle().apply { putSerializable(BANNER, banner) } }
    }
}
