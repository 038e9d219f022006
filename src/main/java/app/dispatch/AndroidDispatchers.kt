/*
 * Builds a Handler on a given Looper, preferring one whose messages are asynchronous, and uses it
 * to create the main-thread dispatcher once when the file's class loads. createHandler tries
 * Handler.createAsync on API 28 and up, a hidden three-argument constructor below that, and a
 * plain Handler otherwise. Main is null if building the Handler or dispatcher throws.
 */
@file:JvmName("AndroidDispatchers")

package app.dispatch

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

@Volatile
private var choreographer: Choreographer? = null

@SuppressLint("DiscouragedPrivateApi", "PrivateApi")
@VisibleForTesting
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Reflection errors here are not caught inside createHandler, so they reach the
            // runCatching around Main.
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return createAsync.invoke(null, looper) as Handler
        } else {
            // We need to use the hidden API if SDK < 28
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType // async
                )
                // The null callback and the true flag ask for a Handler whose messages skip
                // synchronization barriers.
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // 非同期コンストラクタが無ければ通常の Handler を使う
            }
        }
    }
    // Reached when async is false, or when the hidden constructor does not exist.
    return Handler(looper)
}

@JvmField
internal val Main: MainDispatcherBase? = runCatching {
    HandlerContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()
