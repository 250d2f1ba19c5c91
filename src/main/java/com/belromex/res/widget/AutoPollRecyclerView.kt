/*
 * Scrolls a RecyclerView on its own: a runnable moves it 2 px across and down, then reposts itself
 * every 16 ms while both flags are set. start sets the flags and schedules the first post. stop
 * clears running and removes the pending post. A touch stops the chain on down and restarts it on
 * up, cancel or outside, and detaching from the window stops it.
 */
package com.belromex.res.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that, once started, scrolls on by itself a little every frame; a touch pauses it until the
 * finger lifts.
 */
class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var running = false
    private var canRun = false
    private val poll = object : Runnable {
        override fun run() {
            if (running && canRun) {
                scrollBy(2, 2)
                postDelayed(this, TIME_AUTO_POLL)
            }
        }
    }

    fun start() {
        // Removing any queued post first keeps one chain running, so repeated start calls do not
        // double the scroll speed.
        if (running) stop()
        canRun = true
        running = true
        postDelayed(poll, TIME_AUTO_POLL)
    }

    fun stop() {
        running = false
        removeCallbacks(poll)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> if (running) stop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> if (canRun) start()
        }
        return super.onTouchEvent(e)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TIME_AUTO_POLL = 16L
    }
}
