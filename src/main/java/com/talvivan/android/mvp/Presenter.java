package com.talvivan.android.mvp;

/**
 * Presenter is a interface that is used in MVP pattern.
 * In the view activity/fragment:
 * <p><pre>
 *  <code>
 *      {@literal @}Inject Presenter<Contract> presenter;
 *
 *      {@literal @}Override
 *      protected void onStart() {
 *          super.onStart();
 *          presenter.setContract(this);
 *      }
 *  </code>
 * </pre></p>
 */
public interface Presenter<T extends Contract> {
    /**
     * Where a view sets itself in Presenter to dispatch callbacks
     */
    void setContract(T contract);
}
