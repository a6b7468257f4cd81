/*
 * Button that fades to 40% opacity while disabled and returns to full opacity when enabled, and
 * whose constructors only pass their arguments on to AppCompatButton.
 */
package com.talvivan.android.ui.common;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button that is drawn semi-transparent while disabled.
 */
public class MaterialButton extends AppCompatButton {
  public MaterialButton(Context context) {
    super(context);
  }

  public MaterialButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Reapplied on every call, so the opacity always matches the last value passed here.
    setAlpha(enabled ? 1.0f : 0.4f);
  }
}
