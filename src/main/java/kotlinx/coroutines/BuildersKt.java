/*
 * Static facade for the coroutine builders launch and withContext, each passing its arguments
 * unchanged to BuildersKt__Builders_commonKt.
 */
package kotlinx.coroutines;

import functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import stdlib.Unit;

public final class BuildersKt {
    public static final Job launch(CoroutineScope receiver, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt__Builders_commonKt.launch(receiver, context, start, block);
    }

    /**
     * Default-argument bridge: mask holds one bit for each omitted parameter, and the callee fills
     * in defaults for those bits; obj is passed along untouched.
     */
    public static Job launch$default(CoroutineScope receiver, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object obj) {
        return BuildersKt__Builders_commonKt.launch$default(receiver, context, start, block, mask, obj);
    }

    /**
     * As a suspending call, it may return either the block's result or the suspension marker, in
     * which case the result arrives later through continuation.
     */
    public static final <T> Object withContext(CoroutineContext $this$withContext, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2, Continuation<? super T> continuation) {
        return BuildersKt__Builders_commonKt.withContext($this$withContext, function2, continuation);
    }
}
