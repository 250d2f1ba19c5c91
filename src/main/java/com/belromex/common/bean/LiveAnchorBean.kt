package com.belromex.common.bean

/** The anchor's side of a live room (no member is read by the app). */
class LiveAnchorBean
