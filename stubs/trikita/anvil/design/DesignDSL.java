// Stand-in for trikita anvil (not served): the design-library part of the DSL -
// TextInputLayout / TextInputEditText builders and their hint and error.
package trikita.anvil.design;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import trikita.anvil.Anvil;
import trikita.anvil.BaseDSL;

public final class DesignDSL {
    private DesignDSL() {
    }

    public static void textInputLayout(Anvil.Renderable r) {
        BaseDSL.v(TextInputLayout.class, r);
    }

    /** TextInputLayout.addView() moves the EditText into its inner frame; Anvil tracks it there. */
    public static void textInputEditText(Anvil.Renderable r) {
        BaseDSL.v(TextInputEditText.class, r);
    }

    /** Error of a TextInputLayout; null clears it. */
    public static void error(CharSequence error) {
        TextInputLayout v = (TextInputLayout) Anvil.currentView();
        if (!TextUtils.equals(v.getError(), error)) v.setError(error);
    }

    /** Hint of a TextInputLayout or a TextView. */
    public static void hint(CharSequence hint) {
        View v = Anvil.currentView();
        if (v instanceof TextInputLayout) {
            if (!TextUtils.equals(((TextInputLayout) v).getHint(), hint)) ((TextInputLayout) v).setHint(hint);
        } else if (!TextUtils.equals(((TextView) v).getHint(), hint)) {
            ((TextView) v).setHint(hint);
        }
    }
}
