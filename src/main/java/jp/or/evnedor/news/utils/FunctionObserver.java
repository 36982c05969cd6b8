/*
 * Adapts a one-argument function to a LiveData Observer: each onChanged call passes the emitted
 * object straight to the function, and the function's result is dropped.
 */
package jp.or.evnedor.news.utils;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * 関数をObserverとして渡すためのアダプタ
 */
public final class FunctionObserver implements Observer<Object>, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function){
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object object) {
        this.function.invoke(object);
    }

    /**
     * Equality goes by the wrapped function, so two adapters around the same function are equal;
     * any object that is both an Observer and a FunctionAdapter can match.
     */
    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Observer) || !(object instanceof FunctionAdapter)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)object).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
