package app.channels

import app.channels.q_2
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun q_2<*>.awaitClose(block: () -> Unit) {
    // Only the producer coroutine itself may wait; its Job must be this channel scope.
    check(coroutineContext[Job] === this@awaitClose) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            b {
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs on both normal close and cancellation.
        block()
    }
}
