/*
 * Shows a swipeable card stack of suggested products as one row of a vlayout section, using an
 * inner LikeProductAdapter and a CardLayoutManager driven by an ItemTouchHelper. A swipe or either
 * button removes the top card and reports it to one OnLikeItemClickListener as left or right. Once
 * five or fewer cards remain, the listener is also asked for more products. Callers supply data
 * through setData or addData, and a replaced list reaches the stack only after the section is
 * bound again.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.belromex.bhome.R
import com.belromex.bhome.viewholder.LikeProductModuleViewHolder
import com.belromex.common.bean.ProductInfo
import com.belromex.res.layoutmanager.cardswipelayout.CardItemTouchHelperCallback
import com.belromex.res.layoutmanager.cardswipelayout.CardLayoutManager
import com.belromex.res.layoutmanager.cardswipelayout.OnSwipeListener
import timber.log.Timber

class LikeProductRootAdapter(private val helper: LayoutHelper) :
    DelegateAdapter.Adapter<LikeProductModuleViewHolder>() {


    /**
     * Replaced wholesale by setData and grown in place by addData. The inner adapter and swipe
     * callback get whatever list this holds at bind time.
     */
    private var likeProductList = mutableListOf<ProductInfo>()
    private var onLikeItemClickListener: OnLikeItemClickListener? = null


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LikeProductModuleViewHolder {
        return LikeProductModuleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_like_product_view,
                parent,
                false
            )
        )
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return helper
    }

    override fun getItemCount(): Int {
        // The whole card stack lives in one row, so the section always reports exactly one item.
        return 1
    }

    override fun onBindViewHolder(holder: LikeProductModuleViewHolder, position: Int) {
        // Each bind builds a fresh inner adapter, touch helper and CardLayoutManager from whatever
        // list the field holds at that moment. The touch helper of the holder's last bind is detached.
        val mAdapter = LikeProductAdapter(this@LikeProductRootAdapter.likeProductList)
        with(holder.likeProductList) {
            itemAnimator = DefaultItemAnimator()
            mAdapter.setOnItemClickListener { adapter, view, position ->
                this@LikeProductRootAdapter.onLikeItemClickListener?.onItemClick(mAdapter.getItem(position)) }
            adapter = mAdapter
            val callback = CardItemTouchHelperCallback(mAdapter, this@LikeProductRootAdapter.likeProductList)
            callback.setOnSwipedListener(object : OnSwipeListener<ProductInfo> {
                override fun onSwiping(
                    viewHolder: RecyclerView.ViewHolder?,
                    ratio: Float,
                    direction: Int
                ) {
                }

                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder?,
                    t: ProductInfo,
                    direction: Int
                ) {
                    viewHolder?.itemView?.alpha = 1.0f
                    // 1 为向左滑出
                    if (direction == 1){
                        this@LikeProductRootAdapter.onLikeItemClickListener?.onSwipedLeft(t)
                    }else{
                        this@LikeProductRootAdapter.onLikeItemClickListener?.onSwipedRight(t)
                    }
                    // This reads the field's list after the swipe. With six cards left nothing
                    // happens; at five a load is requested, and it is requested again on every
                    // later swipe until the list grows past five.
                    if (this@LikeProductRootAdapter.likeProductList.size <= 5){
                        this@LikeProductRootAdapter.onLikeItemClickListener?.loadMoreLikeProduct()
                    }
                }

                override fun onSwipedClear() {
                    Timber.d("滑完了")
                }
            })
            val touchHelper = ItemTouchHelper(callback)
            layoutManager = CardLayoutManager(this, touchHelper)
            holder.touchHelper?.attachToRecyclerView(null)
            touchHelper.attachToRecyclerView(this)
            // Kept on the holder so the next bind can detach it before attaching its replacement.
            holder.touchHelper = touchHelper
        }

        holder.dislikeBtn.setOnClickListener {
            // The empty guard stops index 0 from being read from an empty list.
            if (likeProductList.isEmpty()) return@setOnClickListener
            // Acts like a left swipe on the top card at index 0: report it, remove it, redraw the
            // whole stack, then run the same five-item load check.
            onLikeItemClickListener?.onSwipedLeft(likeProductList[0])
            mAdapter.remove(likeProductList[0])
            mAdapter.notifyDataSetChanged()
            if (likeProductList.size <= 5){
                this.onLikeItemClickListener?.loadMoreLikeProduct()
            }
        }

        holder.likeProductBtn.setOnClickListener {
            if (likeProductList.isEmpty()) return@setOnClickListener
            // Mirrors the dislike button, but reports the top card as a right swipe.
            onLikeItemClickListener?.onSwipedRight(likeProductList[0])
            mAdapter.remove(likeProductList[0])
            mAdapter.notifyDataSetChanged()
            if (likeProductList.size <= 5){
                this.onLikeItemClickListener?.loadMoreLikeProduct()
            }
        }
    }

    fun setData(likeProductList: MutableList<ProductInfo>){
        this.likeProductList = likeProductList
    }

    fun addData(likeProductList: MutableList<ProductInfo>){
        // Appends to the list object the field currently holds and calls no notify, so the inner
        // adapter must be refreshed elsewhere to show the new items.
        this.likeProductList.addAll(likeProductList)
    }

    interface OnLikeItemClickListener{
        fun onItemClick(t: ProductInfo)
        fun onSwipedLeft(t: ProductInfo)
        fun onSwipedRight(t: ProductInfo)
        fun loadMoreLikeProduct()
    }

    fun setOnLikeItemClickListener(onLikeItemClickListener: OnLikeItemClickListener){
        this.onLikeItemClickListener = onLikeItemClickListener
    }

}
