/*
 * Holds one product category's id, image and name as immutable values.
 */
package com.belromex.bvideoclip.bean

data class ProductKindInfo(val class_id:Int,val class_img:String,val class_name:String)
