package jp.or.evnedor.news.utils;

import androidx.lifecycle.t_2;

import db.l_2;

import eb.g_2;

import ra.b_2;

/**
 * 関数をObserverとして渡すためのアダプタ
 */
public final class FunctionObserver implements t_2, g_2 {
    public final l_2 function;

    /**
     * Wraps a one-argument function so it can be passed where an observer is expected.
     */
    public FunctionObserver(l_2 function){
        eb.l_2.e(function, "function");
        this.function = function;
    }

    @Override
    public final b_2 a() {
        return this.function;
    }

    @Override
    public final void d(Object object) {
        // Every emitted value, including null, goes straight to the function.
        this.function.invoke(object);
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only to objects that are both observers and function holders, and then only when
        // they wrap equal functions; hashCode follows the same function, keeping the two
        // consistent.
        if (!(object instanceof t_2) || !(object instanceof g_2)) {
            return false;
        }
        return eb.l_2.a(this.a(), ((g_2)object).a());
    }

    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }
}
