/*
 * Styling helpers called inside an Anvil render block, each applying attributes to the view being
 * rendered there. ripple makes that view clickable and sets the theme's selectableItemBackground
 * as its background, and typefaceMedium sets the sans-serif-medium font. The static ripple
 * forwards to the shared Companion.
 */
package com.talvivan.android.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.DSL;

/**
 * Helper class for all basic anvil styling.
 */
public final class BaseStyle {
  public static final Companion Companion = new Companion(null);

  public static void ripple(Context context) {
    Companion.ripple(context);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    public final void ripple(final Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      DSL.clickable(true);
      DSL.backgroundDrawable(getRippleDrawable(context));
    }

    private final Drawable getRippleDrawable(Context context) {
      // Only one attribute is resolved, so its drawable sits at index 0. It is read before recycle
      // because the array must not be used afterwards, and a theme that resolves no drawable makes
      // the null check below throw.
      TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
      Drawable backgroundDrawable = typedArray.getDrawable(0);
      typedArray.recycle();
      Intrinsics.checkExpressionValueIsNotNull(backgroundDrawable, "rippleBackgroundDrawable");
      return backgroundDrawable;
    }

    public final void typefaceMedium() {
      DSL.typeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
  }
}
