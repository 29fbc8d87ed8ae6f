/*
 * Detects the soft keyboard appearing or disappearing by comparing the root view's height with its
 * visible display frame on every layout pass. It registers itself at construction, so destroy must
 * be called to unregister.
 */
package unnamed

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.LinearLayout

class KeyboardListener(
    private val activityRootView: LinearLayout,
    private val onKeyboardShown: (Int) -> Unit,
    private val onKeyboardHidden: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val rect = Rect()
    /**
     * Makes each callback fire once per transition, not on every layout.
     */
    private var wasKeyboardShown = false

    init {
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }
    override fun onGlobalLayout() {
        val height = activityRootView.height
        activityRootView.getWindowVisibleDisplayFrame(rect)

            // Example: height 2000 and rect.bottom 1200 give 800, above 180, so shown fires with
            // 800.
            val keyboardHeight = height - rect.bottom
            if (keyboardHeight > rect.bottom * 0.15) { // Ajusta el factor según sea necesario
                if (!wasKeyboardShown) {
                    wasKeyboardShown = true
                    onKeyboardShown(keyboardHeight)
                }
            } else {
                if (wasKeyboardShown) {
                    wasKeyboardShown = false
                    onKeyboardHidden()
                }
            }

    }

    fun destroy() {
        activityRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
