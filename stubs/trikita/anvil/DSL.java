// Stand-in for trikita anvil (not served): the view DSL this project uses - builders for the
// framework views it creates and setters for their properties. Setters act on
// Anvil.currentView() and only touch the view when the value differs from the last render.
package trikita.anvil;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DSL extends BaseDSL {
    private DSL() {
    }

    public static final int CENTER = Gravity.CENTER;
    public static final int CENTER_HORIZONTAL = Gravity.CENTER_HORIZONTAL;
    public static final int CENTER_VERTICAL = Gravity.CENTER_VERTICAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public static void view(Anvil.Renderable r) { v(View.class, r); }
    public static void linearLayout(Anvil.Renderable r) { v(LinearLayout.class, r); }
    public static void relativeLayout(Anvil.Renderable r) { v(RelativeLayout.class, r); }
    public static void frameLayout(Anvil.Renderable r) { v(FrameLayout.class, r); }
    public static void textView(Anvil.Renderable r) { v(TextView.class, r); }
    public static void imageView(Anvil.Renderable r) { v(ImageView.class, r); }

    // --- any view ---

    public static void id(int id) { view().setId(id); }

    public static void enabled(boolean enabled) {
        if (changed("enabled", enabled)) view().setEnabled(enabled);
    }

    public static void clickable(boolean clickable) {
        if (changed("clickable", clickable)) view().setClickable(clickable);
    }

    public static void alpha(float alpha) { if (changed("alpha", alpha)) view().setAlpha(alpha); }

    public static void minimumHeight(int height) {
        if (changed("minimumHeight", height)) view().setMinimumHeight(height);
    }

    public static void backgroundColor(int color) {
        if (changed("background", color)) view().setBackgroundColor(color);
    }

    public static void backgroundDrawable(Drawable drawable) {
        if (changed("background", drawable)) view().setBackground(drawable);
    }

    public static void padding(int p) { view().setPadding(p, p, p, p); }

    public static void padding(int horizontal, int vertical) {
        view().setPadding(horizontal, vertical, horizontal, vertical);
    }

    /** TextView, LinearLayout and RelativeLayout gravity. */
    public static void gravity(int gravity) {
        View v = view();
        if (!changed("gravity", gravity)) return;
        // Views other than these three are left unchanged here, although the value is still
        // recorded as seen.
        if (v instanceof TextView) ((TextView) v).setGravity(gravity);
        else if (v instanceof LinearLayout) ((LinearLayout) v).setGravity(gravity);
        else if (v instanceof RelativeLayout) ((RelativeLayout) v).setGravity(gravity);
    }

    // --- LinearLayout ---

    public static void orientation(int orientation) {
        if (changed("orientation", orientation)) ((LinearLayout) view()).setOrientation(orientation);
    }

    public static void weightSum(float sum) {
        if (changed("weightSum", sum)) ((LinearLayout) view()).setWeightSum(sum);
    }

    // --- TextView ---

    /** Sets the text only when it differs from what the view shows (so typed text isn't reset). */
    public static void text(CharSequence text) {
        TextView v = textView();
        CharSequence s = text == null ? "" : text;
        if (!TextUtils.equals(v.getText(), s)) v.setText(s);
    }

    public static void text(int resId) { text(view().getResources().getText(resId)); }

    public static void textColor(int color) {
        if (changed("textColor", color)) textView().setTextColor(color);
    }

    /** Size in pixels, e.g. textSize(sip(18f)). */
    public static void textSize(float px) {
        if (changed("textSize", px)) textView().setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public static void typeface(Typeface typeface) {
        if (changed("typeface", typeface)) textView().setTypeface(typeface);
    }

    public static void paintFlags(int flags) {
        if (changed("paintFlags", flags)) textView().setPaintFlags(flags);
    }

    public static void allCaps(boolean allCaps) {
        if (changed("allCaps", allCaps)) textView().setAllCaps(allCaps);
    }

    public static void singleLine(boolean singleLine) {
        if (changed("singleLine", singleLine)) textView().setSingleLine(singleLine);
    }

    public static void inputType(int type) {
        if (changed("inputType", type)) textView().setInputType(type);
    }

    // --- ImageView ---

    public static void imageResource(int resId) {
        if (changed("imageResource", resId)) ((ImageView) view()).setImageResource(resId);
    }

    private static View view() {
        return Anvil.currentView();
    }

    /**
     * This casts without a check, so a TextView setter used on any other view throws
     * ClassCastException in this stub. Anvil's generated setters instead check the view's type and
     * skip views that lack the property.
     */
    private static TextView textView() {
        return (TextView) Anvil.currentView();
    }
}
