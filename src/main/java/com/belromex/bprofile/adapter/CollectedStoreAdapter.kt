/*
 * Shows a list of collected stores, each row with a picture, name, floor, certification icon and a
 * new-items label, plus an edit mode that shows a checkbox on every row. Check state is kept by
 * adapter position in a SparseBooleanArray, so it has to move whenever rows move. delete does that
 * shifting, setEditMode clears every check, and setCheckedItem toggles one row. Row taps go to the
 * external listener with the position captured at bind time.
 */
package com.belromex.bprofile.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.listener.OnItemClickListener
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.CollectedStoreInfo
import com.belromex.bprofile.viewholder.CollectedStoreViewHolder

class CollectedStoreAdapter : RecyclerView.Adapter<CollectedStoreViewHolder>() {

    private var list = mutableListOf<CollectedStoreInfo>()
    private var onItemClickListener: OnItemClickListener? = null
    private var isEditMode = false
    /**
     * Keyed by adapter position; a position with no entry reads as unchecked.
     */
    private var checkedItem = SparseBooleanArray()

    /**
     * Keeps the caller's list itself rather than a copy and sends no notify, so the caller must
     * refresh the adapter after setting data.
     */
    fun setData(list: MutableList<CollectedStoreInfo>) {
        this.list = list
    }

    /**
     * Returns the same live list the adapter binds from, so edits to it change what rows show.
     */
    fun getData() = list

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectedStoreViewHolder {
        return CollectedStoreViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_collected_store_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CollectedStoreViewHolder, position: Int) {
        Glide.with(holder.itemView)
            .load(list[position].headImg)
            .placeholder(R.drawable.ic_default_image)
            .into(holder.storePic)
        holder.storeName.text = list[position].shopName
        holder.storeAddress.text = list[position].shopFloor
        holder.storeCert.setImageResource(
            if (list[position].isCert == 0) R.drawable.ic_unidentific else R.drawable.ic_identific
        )
        // Counts above 10 are capped in the label: newNum 12 shows the "10+" text, while newNum 10
        // shows "10".
        holder.storeState.text = if (list[position].newNum > 10) {
            "10+件  上新"
        } else {
            "${list[position].newNum}件  上新"
        }
        // The position is captured at bind; delete rebinds the following rows so their captured
        // positions stay current.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
        holder.storeCb.visibility = if (isEditMode) View.VISIBLE else View.GONE
        // Set even while the checkbox is hidden, so entering edit mode shows the stored state at
        // once.
        holder.storeCb.isChecked = checkedItem.get(position)

    }


    /**
     * 删除
     */
    fun delete(position: Int) {
        try {
            // Out-of-range positions are ignored instead of throwing.
            if(position == RecyclerView.NO_POSITION || list.size <= position){
                return
            }
            else{
                list.removeAt(position)
                // The checks of the rows below move up with their rows, and the removed row's goes.
                for (i in position until list.size) checkedItem.put(i, checkedItem.get(i + 1))
                // After removeAt, list.size equals the old last index, which is now an orphan key.
                // Example: checks {0:false, 1:true, 2:true}, delete(1) leaves size 2; the loop
                // copies 2 into 1, then key 2 is deleted.
                checkedItem.delete(list.size)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, list.size)

            }
        }catch (e: Exception){
            // Any exception is printed and swallowed, and the list may already be changed.
            e.printStackTrace()
        }


    }

    fun setEditMode(isEdit: Boolean) {
        // A fresh array means both entering and leaving edit mode start with nothing checked.
        checkedItem = SparseBooleanArray()
        isEditMode = isEdit
        notifyDataSetChanged()
    }

    fun setCheckedItem(position: Int) {
        checkedItem.put(position, !checkedItem.get(position))
        notifyItemChanged(position)
    }

    fun isChecked(index: Int): Boolean {
        return checkedItem.get(index)
    }


}
