/*
 * Animates by redrawing itself: each onDraw paints the bars for the current step, then posts the
 * next frame 150 ms later.
 */
package com.belromex.bhome.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The "live now" sign of the live card: three bars that rise and fall while the view shows. */
class MusicAnimLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var step = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barWidth = width / 5f
        for (i in 0 until 3) {
            // Heights run from 2/8 to 7/8. At step 0 the bars stand at 2/8, 4/8 and 6/8, and since
            // the offsets differ by 2 modulo 6, no two bars ever match.
            val level = ((step + i * 2) % 6 + 2) / 8f
            val left = barWidth * (i * 2)
            canvas.drawRect(left, height * (1 - level), left + barWidth, height.toFloat(), paint)
        }
        // Once the view is hidden or detached, the loop stops until something else redraws it.
        if (visibility == VISIBLE && isAttachedToWindow) {
            step++
            postInvalidateDelayed(150)
        }
    }
}
