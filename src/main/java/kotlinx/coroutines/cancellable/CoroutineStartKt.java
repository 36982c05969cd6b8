/*
 * Starts or resumes a coroutine through its interceptor with resumeCancellableWith, and routes any
 * exception thrown while doing so to a continuation. startCancellable builds the coroutine from a
 * two-argument block and a receiver. startCancellable$default clears the handler argument when the
 * mask asks for it. resumeCancellable resumes a continuation that already exists. Both failure
 * paths go through resumeWithException.
 */
package kotlinx.coroutines.cancellable;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineStartKt {
	
	public static final void startCancellable(final Function2 block, final Object receiver, final Continuation continuation, Function1 function1) {
        try {
            // The block is bound to the receiver and completion, then intercepted so the Unit
            // resume goes through the context's interceptor.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, continuation));
            Result.Companion companion = Result.Companion;
            // function1 is handed on unchanged and is null when the $default overload cleared it.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, function1);
        } catch (Throwable t) {
        	resumeWithException(continuation, t);
        }
    }
	
	// Reports the failure to the continuation, then rethrows it
	public static final void resumeWithException(final Continuation continuation, final Throwable t) {
        try {
        	Result.Companion companion = Result.Companion;continuation.resumeWith(ResultKt.createFailure(t));
            // Rethrowing after resumeWith lets the caller see the error too; the catch exists only
            // to rethrow it without a checked declaration.
            throw t;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
	
	public static final void resumeCancellable(final Continuation continuation, final Continuation completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            // Passes a null handler with mask 2, so no handler is supplied to the resume.
            DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Unit.INSTANCE, null, 2, null);
        } catch (Throwable t) {
            // The failure is reported to completion, not to the continuation that was being
            // resumed.
            resumeWithException(completion, t);
        }
    }
	
	// Bit 4 of the mask means the cancellation handler was left out
	public static void startCancellable$default(final Function2 block, Object receiver, final Continuation continuation, Function1 function1, int mask, Object marker) {
        // Example: mask 4 ANDed with 4 gives 4, so function1 becomes null; mask 0 keeps the
        // caller's handler, and marker is ignored.
        if ((mask & 0x4) != 0x0) {
            function1 = null;
        }
        startCancellable(block, receiver, continuation, function1);
    }

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
