/*
 * Every level method, whether on an instance or on the companion, ends in the one private write.
 * Companion shorthands delegate to the shared untagged instance, and only log(tag, message) lets a
 * static caller choose a tag without creating a logger.
 */
package logging

import android.util.Log
import jp.co.solvodor.DebugFlags

/**
 * The app's one logger. Callers use it statically (`Logger2.debug(...)`), through the shared
 * [instance], or through a tagged copy (`Logger2.forTag(TAG).info(...)`). A message may be any
 * value; a Throwable is written with its stack trace. Like logException, nothing is written
 * unless DebugFlags.isDebug().
 */
class Logger2(private val tag: String = DEFAULT_TAG) {

    /**
     * Returns a new logger and leaves this one's tag unchanged.
     */
    fun withTag(tag: String): Logger2 = Logger2(tag)

    fun verbose(message: Any?) = write(Log.VERBOSE, tag, message)

    fun debug(message: Any?) = write(Log.DEBUG, tag, message)

    /**
     * Same level as debug.
     */
    fun log(message: Any?) = write(Log.DEBUG, tag, message)

    fun info(message: Any?) = write(Log.INFO, tag, message)

    fun warn(message: Any?) = write(Log.WARN, tag, message)

    fun error(message: Any?) = write(Log.ERROR, tag, message)

    fun logError(message: Any?) = write(Log.ERROR, tag, message)

    companion object {
        private const val DEFAULT_TAG = "App"

        val instance = Logger2()

        val logger: Logger2
            get() = instance

        fun forTag(tag: String): Logger2 = Logger2(tag)

        fun tag(tag: String): Logger2 = Logger2(tag)

        fun log(message: Any?) = instance.log(message)

        // JvmStatic, so Java code can call it on the class directly.
        @JvmStatic
        fun log(tag: String, message: Any?) = write(Log.DEBUG, tag, message)

        fun verbose(message: Any?) = instance.verbose(message)

        fun debug(message: Any?) = instance.debug(message)

        fun d(message: Any?) = instance.debug(message)

        fun logDebug(message: Any?) = instance.debug(message)

        fun info(message: Any?) = instance.info(message)

        fun i(message: Any?) = instance.info(message)

        fun logInfo(message: Any?) = instance.info(message)

        fun warn(message: Any?) = instance.warn(message)

        fun error(message: Any?) = instance.error(message)

        fun e(message: Any?) = instance.error(message)

        fun logError(message: Any?) = instance.error(message)

        fun exception(message: Any?) = instance.error(message)

        private fun write(priority: Int, tag: String, message: Any?) {
            // The debug flag is checked first, so in release builds the message is never turned
            // into text.
            if (!DebugFlags.isDebug()) return
            // A null message is written as the text "null", since toString on a nullable Kotlin
            // value does not throw.
            val text = if (message is Throwable) Log.getStackTraceString(message) else message.toString()
            Log.println(priority, tag, text)
        }
    }
}
