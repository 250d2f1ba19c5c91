/*
 * A view model that only inherits BaseViewModel and adds no state or methods.
 */
package com.belromex.modulebliveplayer.vm

import com.belromex.base.base.viewmodel.BaseViewModel

class LivePlayerVM : BaseViewModel()
