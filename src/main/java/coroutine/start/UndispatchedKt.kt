/*
 * Runs suspend blocks at once on the calling thread, with no dispatch. Both
 * startCoroutineUndispatched overloads install the completion context's thread-context elements
 * around the call and restore them in finally. They resume the completion with failure if the
 * block throws, or with success if it returns without suspending. undispatchedResult instead
 * completes a ScopeCoroutine directly and hands the value, or the suspension marker, back to its
 * own caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

public fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    // The block is invoked with, and resumed through, the continuation returned by the probe
    // rather than the raw completion.
    val actualCompletion = probeCoroutineCreated(completion)
    // Runs the block in the current thread under the completion's thread context.
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself later, so resuming here as well would
    // complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

internal fun <T, R> undispatchedResult(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        // A thrown exception becomes an exceptional completion state, so it takes the same
        // completion path as a normal result.
        CompletedExceptionally(e)
    }

    return if (result === COROUTINE_SUSPENDED) {
        COROUTINE_SUSPENDED
    } else {
        // If children are still running, the state is COMPLETING_WAITING_CHILDREN; the caller is
        // then told to suspend, and the coroutine finishes later.
        val state = coroutine.makeCompletingOnce(result)
        when {
            state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            // An exceptional final state is rethrown straight into the undispatched caller instead
            // of being returned.
            state is CompletedExceptionally -> throw state.cause
            else -> state.unboxState()
        }
    }
}
