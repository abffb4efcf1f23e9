// Stand-in for the two members of Anko (org.jetbrains.anko, no longer served by any Maven
// registry) that this app calls: doAsync { } and uiThread { }. Written from the app's calls.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** The receiver of a doAsync block: a weak reference to whoever started it. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/**
 * One background thread, so blocks run in the order they were started (an adapter's insert
 * lands before the fragment's re-query that follows it). An exception ends only its own block.
 */
private val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> { context.task() }
}

/** Runs f on the main thread with the starter of the block, unless it was collected. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() == Looper.myLooper()) f(ref) else mainHandler.post { f(ref) }
    return true
}
