package com.belromex.base.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** App-wide events shared by all screens (one process-wide instance). */
class EventViewModel : ViewModel() {

    val dismissSearchFilterLiveData = MutableLiveData<Event.DismissSearchFilterEvent>()

    companion object {
        val instance: EventViewModel by lazy { EventViewModel() }
    }
}
