/*
 * A one-line divider for Anvil layouts: Companion.create, called inside a render block, adds a
 * LineSeparator as wide as its parent and 1dp high. The view's own view method renders a child
 * View with the grey500 background color.
 */
package com.talvivan.android.ui.common;

import android.content.Context;

import com.talvivan.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.Anvil;
import trikita.anvil.BaseDSL;
import trikita.anvil.DSL;
import trikita.anvil.RenderableView;

public final class LineSeparator extends RenderableView {

  public static final Companion Companion = new Companion(null);

  public static void create() {
    Companion.create();
  }

  public LineSeparator(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "c");
  }

  @Override
  public void view() {
    DSL.view(new Anvil.Renderable() {
      @Override
      public final void view() {
        DSL.backgroundColor(LineSeparator.this.getContext().getResources().getColor(R.color.grey500));
      }
    });
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    public final void create() {
      // The size set in this block applies to the LineSeparator being added, not to the child it
      // renders.
      BaseDSL.v(LineSeparator.class, new Anvil.Renderable() {
        @Override
        public final void view() {
          DSL.size(DSL.MATCH, DSL.dip(1));
        }
      });
    }
  }
}
