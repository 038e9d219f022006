package jp.co.solvodor.utils

import android.os.Handler
import android.os.Looper

class DebounceGuard() {

    // Once set, the flag resets itself to false after 400 ms
    var flag: Boolean = false
        set(value) {
            // Each true value posts its own reset on the main looper. A second true within 400 ms
            // does not extend the window.
            field = value
            if (value) {
                Handler(Looper.getMainLooper()).postDelayed( {
                    flag = false
                }, 400 )
            }
        }
}
