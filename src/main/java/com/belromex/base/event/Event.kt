package com.belromex.base.event

/** Events delivered through EventViewModel. */
class Event {
    /** Asks open search-filter popups to close. */
    class DismissSearchFilterEvent
}
