// Stand-in for trikita anvil (not served): a small renderer over real Android views, written from
// this project's callers. A Renderable describes views through the DSL; each render reuses the
// views the previous render built (same position, same class or layout), creates the missing ones
// and removes the leftovers. Per-view bookkeeping lives in the view's tag.
package trikita.anvil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class Anvil {
    private Anvil() {
    }

    /** A piece of UI; its view() calls the DSL to add children and set attributes. */
    public interface Renderable {
        void view();
    }

    /** What Anvil remembers about one view between renders. */
    static final class Node {
        Renderable mount;
        int layout;
        int cursor;
        final List<WeakReference<View>> children = new ArrayList<>();
        final Map<String, Object> attrs = new HashMap<>();
        View.OnClickListener click;
        BaseDSL.SimpleTextWatcher watcher;
        boolean watching;
    }

    private static final Set<View> mounts = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Set<View> attached = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Map<View, Node> foreignTagged = new WeakHashMap<>();
    private static View current;
    private static int depth;

    /** Renders r into view now and again on every render() while the view's activity lives. */
    public static <T extends View> T mount(T view, Renderable r) {
        node(view).mount = r;
        mounts.add(view);
        if (onMainThread()) {
            renderInto(view, r, true);
        } else {
            post();
        }
        return view;
    }

    /** Re-renders every mount and every attached RenderableView (posted when off the main thread). */
    public static void render() {
        if (!onMainThread() || depth > 0) {
            post();
            return;
        }
        for (View v : mounts.toArray(new View[0])) {
            if (isDead(v)) {
                mounts.remove(v);
            } else {
                renderInto(v, node(v).mount, true);
            }
        }
        for (View v : attached.toArray(new View[0])) {
            if (attached.contains(v) && !isDead(v)) {
                renderInto(v, (Renderable) v, true);
            }
        }
    }

    /** The view the running renderable is describing (null outside a render). */
    public static View currentView() {
        return current;
    }

    static boolean rendering() {
        return depth > 0;
    }

    static void attach(RenderableView v) {
        attached.add(v);
        renderInto(v, v, true);
    }

    static void detach(RenderableView v) {
        attached.remove(v);
    }

    /** Reuses or creates the child at the parent's next position, then renders r on it. */
    static void child(Class<? extends View> cls, int layout, Renderable r) {
        if (!(current instanceof ViewGroup)) {
            throw new IllegalStateException("children can only be added inside a ViewGroup: " + current);
        }
        ViewGroup parent = (ViewGroup) current;
        Node pn = node(parent);
        int i = pn.cursor++;
        View old = i < pn.children.size() ? pn.children.get(i).get() : null;
        View v = old;
        if (old == null || node(old).layout != layout || (layout == 0 && old.getClass() != cls)) {
            v = layout != 0
                    ? LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)
                    : create(cls, parent.getContext());
            node(v).layout = layout;
            int pos = old != null && old.getParent() == parent ? parent.indexOfChild(old) : -1;
            remove(old);
            parent.addView(v, pos);
            WeakReference<View> ref = new WeakReference<>(v);
            if (i < pn.children.size()) {
                pn.children.set(i, ref);
            } else {
                pn.children.add(ref);
            }
        }
        // A RenderableView owns its children; the caller's renderable only sets its attributes.
        renderInto(v, r, !(v instanceof RenderableView));
    }

    static Node node(View v) {
        Object tag = v.getTag();
        if (tag instanceof Node) {
            return (Node) tag;
        }
        if (tag == null) {
            Node n = new Node();
            v.setTag(n);
            return n;
        }
        Node n = foreignTagged.get(v);
        if (n == null) {
            foreignTagged.put(v, n = new Node());
        }
        return n;
    }

    private static void renderInto(View v, Renderable r, boolean trim) {
        View saved = current;
        Node n = node(v);
        current = v;
        n.cursor = 0;
        depth++;
        try {
            if (r != null) {
                r.view();
            }
            if (trim) {
                for (int i = n.cursor; i < n.children.size(); i++) {
                    remove(n.children.get(i).get());
                }
                n.children.subList(n.cursor, n.children.size()).clear();
            }
        } finally {
            depth--;
            current = saved;
        }
    }

    private static View create(Class<? extends View> cls, Context context) {
        try {
            return cls.getConstructor(Context.class).newInstance(context);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + cls.getName() + "(Context)", e);
        }
    }

    private static void remove(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    private static boolean isDead(View v) {
        Context c = v.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && ((Activity) c).isDestroyed();
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static void post() {
        new Handler(Looper.getMainLooper()).post(Anvil::render);
    }
}
