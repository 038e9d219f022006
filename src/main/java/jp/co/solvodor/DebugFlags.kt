/*
 * A debug switch that MainApplication checks before raising the OkHttpClient logger to FINE; it
 * returns a constant false.
 */
package jp.co.solvodor

object DebugFlags {
    @JvmStatic
    fun isDebug(): Boolean {
        return false
    }
}
