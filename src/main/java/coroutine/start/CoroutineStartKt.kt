/*
 * Starts coroutines through their interceptor with cancellable resumption. Each entry point takes
 * or creates an unintercepted continuation, intercepts it, and resumes it with Unit; the receiver
 * overload also passes an optional cancellation callback. Any exception thrown while starting is
 * first delivered to a completion continuation as a failure and then rethrown to the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

private fun resumeWithFailure(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    // The failure is also rethrown to the caller after resuming the completion.
    throw e
}

/**
 * Resumes this continuation, which already exists, but sends a start failure to
 * receiverContinuation rather than to this continuation.
 */
public fun Continuation<Unit>.startCoroutineCancellable(receiverContinuation: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(receiverContinuation, e)
    }
}

public fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    try {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}

public fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}
