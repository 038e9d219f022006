/*
 * A coroutine exception handler that acts only below API 28, passing the exception to the thread
 * pre-handler returned by Thread.getUncaughtExceptionPreHandler. The reflective lookup runs at
 * most once per instance. Its result is cached in _preHandler, which holds the instance itself as
 * a not-yet-looked-up mark. On API 28 and up, handleException does nothing.
 */
package app.dispatch

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AndroidUncaughtExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // 自身を「未取得」の印として使い、リフレクションで得た結果をキャッシュする
    @Volatile
    private var _preHandler: Any? = this

    private val preHandler: Method?
        get() {
            // This is an identity check, so a cached null also returns here and a failed lookup is
            // never retried.
            if (_preHandler !== this) return _preHandler as Method?
            var result: Method? = null
            return try {
                val m = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                // A method that is not public and static is treated like a missing one, leaving
                // result null.
                if (Modifier.isPublic(m.modifiers) && Modifier.isStatic(m.modifiers)) result = m
                result
            } catch (ignore: Throwable) {
                result
            } finally {
                _preHandler = result
            }
        }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // as? turns a missing pre-handler into null, so nothing is called.
            val handler = preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler
            handler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
