// Stand-in for trikita anvil (not served): a FrameLayout that renders its own view() into itself
// once attached to a window and again on every Anvil.render() while attached.
package trikita.anvil;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class RenderableView extends FrameLayout implements Anvil.Renderable {
    public RenderableView(Context context) {
        super(context);
    }

    @Override
    public abstract void view();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Anvil.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        Anvil.detach(this);
        super.onDetachedFromWindow();
    }
}
