/*
 * Holds a product state's id and name; getString returns the name.
 */
package com.belromex.bprofile.bean

import com.belromex.common.bean.StringBean

data class ProductStateBean(
        val id:Int,
        val stateName:String):StringBean(){
    override fun getString(): String {
        return stateName
    }
}
