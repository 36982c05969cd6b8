/*
 * Runs a coroutine block at once on the calling thread, then decides from the block's return value
 * whether to finish now or leave completion to a later resume. startUndispatched applies the
 * continuation's thread context around the call and resumes the completion with either the value
 * or the failure. startScopedUndispatched instead completes a ScopeCoroutine and hands its final
 * state back to the caller, suspending while that scope still waits on children.
 */
package kotlinx.coroutines.cancellable;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class UndispatchedCoroutineKt {
	
	public static final void startUndispatched(final Function2 block, final Object receiver, final Continuation continuation) {
        // completion, as returned by the debug probe, is the continuation passed to the block and
        // later resumed.
        final Continuation completion = DebugProbesKt.probeCoroutineCreated(continuation);
        Object result = null;
        try {
            final CoroutineContext context = continuation.getContext();
            // Thread context is applied only around the invoke; the finally restores the old value
            // even when the block throws.
            final Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try {
                final Function2 function = (Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = function.invoke(receiver, completion);
            }
            finally {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        }
        catch (Throwable exception) {
        	// An exception from the block becomes a failed Result delivered to completion, not one
        	// thrown to the caller.
        	Result.Companion companion = Result.Companion;result = ResultKt.createFailure(exception);
            completion.resumeWith(result);
            return;
        }
        // COROUTINE_SUSPENDED means the block will resume completion itself later, so resuming
        // here would complete it twice.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return;
        }
        completion.resumeWith(result);
    }
	
	public static final Object startScopedUndispatched(ScopeCoroutine coroutine, Object receiver, Function2 block) {
        Object result;
        try {
            final Function2 function = (Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            result = function.invoke(receiver, coroutine);
        } catch (Throwable exception) {
        	// The exception becomes a CompletedExceptionally state, so it takes the same
        	// completion path as a normal result.
        	result = new CompletedExceptionally(exception, false, 2, null);
        }
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        // If the scope cannot finish yet, makeCompletingOnce returns COMPLETING_WAITING_CHILDREN
        // and the caller is told to suspend.
        final Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
        if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        if (state instanceof CompletedExceptionally) {
            // A failed final state is thrown directly with its stored cause.
            throw sneakyThrow(((CompletedExceptionally) state).cause);
        }
        // unboxState unwraps the internal state so the caller gets the plain result value.
        return JobSupportKt.unboxState(state);
    }

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
