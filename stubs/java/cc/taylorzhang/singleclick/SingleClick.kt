// Stand-in for SingleClick (cc.taylorzhang.singleclick): only what this app calls.

package cc.taylorzhang.singleclick

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/** Taps on the same view closer together than this are dropped. */
private const val SINGLE_CLICK_INTERVAL_MS = 500L

private val lastTriggerTimes = WeakHashMap<View, Long>()

/** Records a tap on this view; true when it is the first within the interval. */
private fun View.triggerAllowed(): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = lastTriggerTimes[this]
    if (last != null && now - last < SINGLE_CLICK_INTERVAL_MS) return false
    lastTriggerTimes[this] = now
    return true
}

/** Sets a click listener that ignores repeated taps within the interval. */
fun View.onSingleClick(listener: (View) -> Unit) {
    setOnClickListener { v -> if (v.triggerAllowed()) listener(v) }
}

/** Runs [listener] now unless this view already triggered within the interval. */
fun View.determineTriggerSingleClick(listener: (View) -> Unit) {
    if (triggerAllowed()) listener(this)
}
