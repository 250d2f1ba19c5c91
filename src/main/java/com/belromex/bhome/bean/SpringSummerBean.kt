/*
 * Bundles two StoreBean lists and one ProductInfo list as mutable properties.
 */
package com.belromex.bhome.bean

import com.belromex.common.bean.ProductInfo

data class SpringSummerBean(var part1: List<StoreBean>,
                            var part2: List<StoreBean>,
                            var part3: List<ProductInfo>)
