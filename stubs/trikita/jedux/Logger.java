// Stand-in for trikita jedux (not served): a middleware that logs each action and the state after it.
package trikita.jedux;

import android.util.Log;

public class Logger<A, S> implements Store.Middleware<A, S> {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    @Override
    public void dispatch(Store<A, S> store, A action, Store.NextDispatcher<A> next) {
        Log.d(tag, "--> " + action);
        next.dispatch(action);
        Log.d(tag, "<-- " + store.getState());
    }
}
