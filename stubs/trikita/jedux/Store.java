// Stand-in for trikita jedux (not served): a state store that runs its middlewares, then the reducer.
package trikita.jedux;

public final class Store<A, S> {

    public interface Reducer<A, S> {
        S reduce(A action, S state);
    }

    public interface Middleware<A, S> {
        void dispatch(Store<A, S> store, A action, NextDispatcher<A> next);
    }

    public interface NextDispatcher<A> {
        void dispatch(A action);
    }

    private final Reducer<A, S> reducer;
    private final Middleware<A, S>[] middlewares;
    private S state;

    @SafeVarargs
    public Store(Reducer<A, S> reducer, S initialState, Middleware<A, S>... middlewares) {
        this.reducer = reducer;
        this.state = initialState;
        this.middlewares = middlewares;
    }

    public void dispatch(A action) {
        next(0, action);
    }

    public S getState() {
        return state;
    }

    private void next(int index, A action) {
        if (index < middlewares.length) {
            middlewares[index].dispatch(this, action, a -> next(index + 1, a));
        } else {
            state = reducer.reduce(action, state);
        }
    }
}
