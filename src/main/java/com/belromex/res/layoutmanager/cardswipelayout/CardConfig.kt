package com.belromex.res.layoutmanager.cardswipelayout

/** How a card stack looks and what its swipe directions are called. */
object CardConfig {
    /** Cards drawn at once. */
    const val DEFAULT_SHOW_ITEM = 3

    /** Each card below is this much smaller... */
    const val DEFAULT_SCALE = 0.1f

    /** ...and this many px lower. */
    const val DEFAULT_TRANSLATE_Y = 14

    const val DEFAULT_ROTATE_DEGREE = 15f

    const val SWIPING_NONE = 0
    const val SWIPING_LEFT = 1
    const val SWIPING_RIGHT = 4
    const val SWIPED_LEFT = 1
    const val SWIPED_RIGHT = 4
}
