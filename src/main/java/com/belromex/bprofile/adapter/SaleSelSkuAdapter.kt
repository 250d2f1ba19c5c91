/*
 * Binds one row per ShipModel, with a color/size label and a count editor made of an EditText
 * between minus and add buttons. The EditText's TextWatcher is the one place where the count is
 * checked against outNum, written to item.num and shown in the buttons' selected state. The minus
 * and add listeners only change the text and leave the rest to the watcher. The watcher is
 * attached before the initial setText, so the first bind already sets the buttons from item.num.
 */
package com.belromex.bprofile.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belromex.bprofile.R
import com.belromex.bprofile.bean.ShipModel

class SaleSelSkuAdapter(data: MutableList<ShipModel>) :
    BaseQuickAdapter<ShipModel, BaseViewHolder>(R.layout.item_sale_goods_sku, data = data) {
    override fun convert(holder: BaseViewHolder, item: ShipModel) {
        holder.itemView.findViewById<TextView>(R.id.tv_sku).text =
            "颜色:${item.colorName} 尺码:${item.sizeName}"
        // These are default states for the bind. The setText below runs the watcher, which
        // replaces them to match item.num.
        holder.itemView.findViewById<TextView>(R.id.tv_minus).isSelected = false
        holder.itemView.findViewById<TextView>(R.id.tv_add).isSelected = true
        // A recycled row drops the watcher of the item it showed before, kept in the field's tag.
        val etNum = holder.itemView.findViewById<EditText>(R.id.et_num)
        (etNum.tag as? TextWatcher)?.let { etNum.removeTextChangedListener(it) }
        // The watcher captures this bind's holder and item, so it must be the only watcher on the
        // field. Otherwise typing in a reused row would also change the item that row showed
        // before.
        etNum.tag = object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Keeps the entered count within 0..outNum and updates the minus/add button states
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // An empty field leaves item.num unchanged. It turns minus off entirely so it
                // cannot be pressed, while add stays usable.
                if (text.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_minus).run {
                        isSelected = false
                        isClickable = false
                        isEnabled = false
                    }
                    holder.itemView.findViewById<TextView>(R.id.tv_add).run {
                        isSelected = true
                        isClickable = true
                        isEnabled = true
                    }
                } else {
                    val num = text.toInt()
                    // Zero deselects minus, a count strictly between 0 and outNum selects both
                    // buttons, and exactly outNum deselects add. Each case stores the count in
                    // item.num.
                    if (num == 0) {
                        item.num = 0
                        holder.itemView.findViewById<TextView>(R.id.tv_minus).isSelected = false
                        holder.itemView.findViewById<TextView>(R.id.tv_add).isSelected = true
                    } else if (num > 0 && num < item.outNum) {
                        item.num = num
                        holder.itemView.findViewById<TextView>(R.id.tv_minus).isSelected = true
                        holder.itemView.findViewById<TextView>(R.id.tv_add).isSelected = true
                    } else if (num == item.outNum) {
                        item.num = num
                        holder.itemView.findViewById<TextView>(R.id.tv_minus).isSelected = true
                        holder.itemView.findViewById<TextView>(R.id.tv_add).isSelected = false
                    }else{
                        // This catches any value not matched above, e.g. 8 with outNum 5. The text
                        // is reset to "5", which re-enters this watcher and takes the num ==
                        // outNum branch before item.num is set to 5 here too.
                        holder.itemView.findViewById<TextView>(R.id.tv_minus).isSelected = true
                        holder.itemView.findViewById<TextView>(R.id.tv_add).isSelected = false
                        holder.itemView.findViewById<EditText>(R.id.et_num).setText(item.outNum.toString())
                        item.num = item.outNum
                    }

                }
            }

        }
        etNum.addTextChangedListener(etNum.tag as TextWatcher)
        // Shows this item's count; the watcher sets the button states from it.
        etNum.setText(item.num.toString())
        // Lowers the count by one by rewriting the text. Empty or zero text is left alone, so this
        // button never takes the count below zero.
        holder.itemView.findViewById<TextView>(R.id.tv_minus).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val string = holder.itemView.findViewById<EditText>(R.id.et_num).text.toString()
                if (string.isNotEmpty()) {
                    val num = string.toInt()
                    if (num != 0) {
                        holder.itemView.findViewById<EditText>(R.id.et_num).setText((num - 1).toString())
                    }
                }
            }
        })
        // Empty text becomes 1. Otherwise the count rises by one unless it already equals outNum;
        // with outNum 3, a field showing 3 stays at 3.
        holder.itemView.findViewById<TextView>(R.id.tv_add).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val string = holder.itemView.findViewById<EditText>(R.id.et_num).text.toString()
                if (string.isEmpty()) {
                    holder.itemView.findViewById<EditText>(R.id.et_num).setText("1")
                } else {
                    if (string.toInt() !=item.outNum) {
                        holder.itemView.findViewById<EditText>(R.id.et_num).setText((string.toInt() + 1).toString())
                    }
                }
            }
        })

    }
}
