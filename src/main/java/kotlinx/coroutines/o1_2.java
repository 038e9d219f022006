/*
 * Static facade over JobKt__JobKt and JobKt__FutureKt. Each method forwards its arguments
 * unchanged to one helper, covering active checks on a context or a job, job creation, cancelling
 * a context's job, and cancelling a Future once a continuation is cancelled.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

public final class o1_2 {
    /**
     * Same check as g, but it takes a context and checks the job found in it.
     */
    public static final void ensureActive(CoroutineContext $this$ensureActive) {
        JobKt__JobKt.ensureActive($this$ensureActive);
    }

    public static final CompletableJob a(Job parent) {
        return JobKt__JobKt.Job(parent);
    }

    /**
     * Default-argument bridge: bits in mask mark omitted arguments, which the callee replaces with
     * defaults.
     */
    public static CompletableJob b(Job parent, int mask, Object obj) {
        return JobKt__JobKt.Job$default(parent, mask, obj);
    }

    public static final void g(Job job) {
        JobKt__JobKt.ensureActive(job);
    }

    public static final void c(CoroutineContext context, CancellationException cause) {
        JobKt__JobKt.cancel(context, cause);
    }

    /**
     * Same bridge convention as b, applied to cancel.
     */
    public static void d(CoroutineContext receiver, CancellationException cause, int mask, Object obj) {
        JobKt__JobKt.cancel$default(receiver, cause, mask, obj);
    }

    /**
     * Ties the Future's cancellation to the continuation's, so cancelling the continuation also
     * cancels the Future.
     */
    public static final void e(CancellableContinuation<?> cancellableContinuation, Future<?> future) {
        JobKt__FutureKt.cancelFutureOnCancellation(cancellableContinuation, future);
    }
}
