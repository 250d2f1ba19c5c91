/*
 * Supplies one vlayout row holding a title, a right-hand label and a horizontal list of BannerBean
 * items shown by HomeActAdapter. setData must run before the row is bound. Calling it later
 * changes nothing on screen until the row is bound again.
 */
package com.belromex.bhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.belromex.base.base.appContext
import com.belromex.bhome.R
import com.belromex.bhome.viewholder.HomeActViewHolder
import com.belromex.res.bean.BannerBean

class HomeActModuleAdapter(private val helper: LayoutHelper) :
    DelegateAdapter.Adapter<HomeActViewHolder>() {
    /**
     * Stays null until setData is called; a bind before that throws NullPointerException at the
     * force unwrap below.
     */
    var myList: MutableList<BannerBean>? = null
    var myTitle: String = ""
    var myRight: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeActViewHolder =
        HomeActViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_home_act,
                parent,
                false
            )
        )

    override fun onCreateLayoutHelper(): LayoutHelper {
        return helper
    }

    override fun onBindViewHolder(holder: HomeActViewHolder, position: Int) {
        holder.tvTitle.text = myTitle
        holder.tvRight.text = myRight
        // A new layout manager and a new HomeActAdapter are created on every bind, so each bind
        // shows the current myList.
        val linearLayoutManager = LinearLayoutManager(appContext)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        holder.rvAct.layoutManager = linearLayoutManager
        val homeActAdapter = HomeActAdapter(myList!!)
        holder.rvAct.adapter = homeActAdapter

    }

    fun setData(list: MutableList<BannerBean>, title: String, right: String) {
        myList = list
        myTitle = title
        myRight = right
    }

    override fun getItemCount(): Int {
        return 1
    }
}
