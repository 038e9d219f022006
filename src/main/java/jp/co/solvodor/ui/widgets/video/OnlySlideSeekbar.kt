/*
 * Seek bar that ignores presses landing away from its thumb. setThumb keeps a reference to the
 * thumb drawable. onTouchEvent checks the x of each ACTION_DOWN against the thumb's bounds,
 * widened on each side by the dp_16 dimension. Presses outside that range return false, and every
 * other event gets the normal seek bar handling.
 */
package jp.co.solvodor.ui.widgets.video

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import logging.Logger2
import jp.softbank.mb.baseball.R

/**
 * つまみ付近のタッチのみ受け付けるSeekBarウィジット
 *
 */
class OnlySlideSeekbar : AppCompatSeekBar {

    private var thumbMargin = resources.getDimension(R.dimen.dp_16).toInt()
    private var thumb: Drawable? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN ->                 // NOT consume this event
            {
                val logger = Logger2.instance
                logger.debug("Thumb check x " + event.x + " , y = " + event.y)
                logger.debug("Thumb check left " + thumb?.bounds?.left + " , right " + thumb?.bounds?.right + ", top " + thumb?.bounds?.top + ", bottom " + thumb?.bounds?.bottom)
                // Example: a margin of 48 px and a thumb at 200..260 accept x from 152 to 308.
                // With no thumb, both bounds count as 0.
                if(event.x < (thumb?.bounds?.left ?: 0) - thumbMargin){
                    logger.debug("Thumb check return false")
                    // Declining ACTION_DOWN means this view gets no further events of that
                    // gesture, so no drag starts.
                    return false
                }else if(event.x > (thumb?.bounds?.right ?: 0) + thumbMargin){
                    logger.debug("Thumb check return false")
                    return false
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setThumb(thumb: Drawable) {
        super.setThumb(thumb)
        this.thumb = thumb
    }

}
