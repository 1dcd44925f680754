/*
 * Builds Handlers whose messages are asynchronous. From Android P it uses Handler.createAsync;
 * before P it uses the hidden three-argument constructor with async set to true, and falls back to
 * a plain Handler if that constructor is missing.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.threading.c_2
import app.threading.d_2

object MainThreadHandler {

    @Volatile private var choreographer: Choreographer? = null

    init {
        val dispatcher: d_2? = runCatching {
            c_2(createMainHandler(Looper.getMainLooper()), null, false)
        }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)(null, looper) as Handler
    } else {
        // Only a missing constructor falls back to a plain, synchronous Handler; other reflection
        // errors propagate.
        try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            ).newInstance(looper, null, true) as Handler
        } catch (e: NoSuchMethodException) { Handler(looper) }
    }
}
