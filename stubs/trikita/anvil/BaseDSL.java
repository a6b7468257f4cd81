// Stand-in for trikita anvil (not served): the generic part of the DSL - adding children (v, xml),
// layout parameters, units, visibility and the click / text-change listeners. Every call acts on
// Anvil.currentView(), so it only works inside a render.
package trikita.anvil;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Objects;

public class BaseDSL {
    protected BaseDSL() {
    }

    public static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    /** Called with the new text whenever the user (not a render) changes a TextView's text. */
    public interface SimpleTextWatcher {
        void onTextChanged(CharSequence text);
    }

    /** Adds (or reuses) a child of class c, created with its (Context) constructor. */
    public static void v(Class<? extends View> c, Anvil.Renderable r) { Anvil.child(c, 0, r); }

    /** Adds (or reuses) a child inflated once from the layout. */
    public static void xml(int layoutId, Anvil.Renderable r) { Anvil.child(null, layoutId, r); }

    public static int dip(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics()));
    }

    public static float sip(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics());
    }

    public static boolean isPortrait() {
        return resources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void size(int width, int height) {
        ViewGroup.LayoutParams lp = params();
        lp.width = width;
        lp.height = height;
        Anvil.currentView().setLayoutParams(lp);
    }

    public static void weight(float weight) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).weight = weight;
            Anvil.currentView().setLayoutParams(lp);
        }
    }

    public static void layoutGravity(int gravity) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).gravity = gravity;
        } else if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = gravity;
        }
        Anvil.currentView().setLayoutParams(lp);
    }

    public static void alignParentLeft() { rule(RelativeLayout.ALIGN_PARENT_LEFT); }
    public static void alignParentRight() { rule(RelativeLayout.ALIGN_PARENT_RIGHT); }
    public static void centerVertical() { rule(RelativeLayout.CENTER_VERTICAL); }
    public static void centerInParent() { rule(RelativeLayout.CENTER_IN_PARENT); }

    public static void visibility(boolean visible) {
        Anvil.currentView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Installs one listener per view; a click calls the latest l, then Anvil.render(). */
    public static void onClick(View.OnClickListener l) {
        View v = Anvil.currentView();
        Anvil.node(v).click = l;
        v.setOnClickListener(CLICK);
    }

    /** Installs one watcher per TextView; user edits call the latest w, then Anvil.render(). */
    public static void onTextChanged(SimpleTextWatcher w) {
        TextView v = (TextView) Anvil.currentView();
        final Anvil.Node n = Anvil.node(v);
        n.watcher = w;
        if (!n.watching) {
            n.watching = true;
            v.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text set by a render is not reported, so a watcher can't start a render loop.
                    if (!Anvil.rendering() && n.watcher != null) {
                        n.watcher.onTextChanged(s);
                        Anvil.render();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /** True the first time key is set on the current view or when value differs from last time. */
    static boolean changed(String key, Object value) {
        java.util.Map<String, Object> attrs = Anvil.node(Anvil.currentView()).attrs;
        boolean isNew = !attrs.containsKey(key) || !Objects.equals(attrs.get(key), value);
        attrs.put(key, value);
        return isNew;
    }

    private static final View.OnClickListener CLICK = v -> {
        View.OnClickListener l = Anvil.node(v).click;
        if (l != null) {
            l.onClick(v);
        }
        Anvil.render();
    };

    /** The current view's LayoutParams, converted to the type its parent uses. */
    private static ViewGroup.LayoutParams params() {
        View v = Anvil.currentView();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        ViewParent p = v.getParent();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(WRAP, WRAP);
        }
        if (p instanceof LinearLayout && !(lp instanceof LinearLayout.LayoutParams)) {
            lp = new LinearLayout.LayoutParams(lp);
        } else if (p instanceof RelativeLayout && !(lp instanceof RelativeLayout.LayoutParams)) {
            lp = new RelativeLayout.LayoutParams(lp);
        } else if (p instanceof FrameLayout && !(lp instanceof FrameLayout.LayoutParams)) {
            lp = new FrameLayout.LayoutParams(lp);
        }
        return lp;
    }

    private static void rule(int verb) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).addRule(verb);
            Anvil.currentView().setLayoutParams(lp);
        }
    }

    private static Resources resources() {
        View v = Anvil.currentView();
        return v != null ? v.getResources() : Resources.getSystem();
    }

    private static DisplayMetrics metrics() {
        return resources().getDisplayMetrics();
    }
}
