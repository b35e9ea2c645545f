/*
 * Shows the clear mark as the end compound drawable while the field holds text and removes it when
 * empty. onTouchEvent treats a finger lifted over the end strip as a tap on the mark and empties
 * the field, which in turn hides the mark again.
 */
package id.co.alrevia.sipoint.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import id.co.alrevia.sipoint.R

/**
 * An edit text with a clear mark at its end while it holds text; tapping the mark empties it.
 */
class ClearableEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Loaded once per view and reused each time the mark reappears.
     */
    private val clear = ContextCompat.getDrawable(context, R.drawable.ic_clear_text)

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // All four relative drawables are replaced, so any start, top or bottom drawable set
        // elsewhere is cleared on every text change.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (text.isNullOrEmpty()) null else clear, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val mark = compoundDrawablesRelative[2]
        // Only x is tested: in a 1000 px field with 16 px end padding and a 48 px mark, a lift at
        // any x from 936, at any height, clears the text.
        if (mark != null && event.action == MotionEvent.ACTION_UP && event.x >= width - paddingEnd - mark.intrinsicWidth) {
            text?.clear()
            return true
        }
        return super.onTouchEvent(event)
    }
}
