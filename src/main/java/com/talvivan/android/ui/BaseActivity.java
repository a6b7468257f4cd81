/*
 * Gives subclass activities a shared start-up: onCreate inflates the layout from getLayoutResId,
 * then installs the toolbar if the layout has one and applies two flags for the up arrow and the
 * toolbar icon. The flags are read only during onCreate, so a subclass must set them before
 * calling super.onCreate. Tapping the up arrow is routed to onBackPressed.
 */
package com.talvivan.android.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.talvivan.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base activity that sets up the toolbar and handles the home navigation item.
 */
public abstract class BaseActivity extends AppCompatActivity {
  private boolean shouldDisplayBackNavigation = true;
  private boolean shouldDisplayToolbarIcon;

  protected boolean getShouldDisplayBackNavigation() {
    return shouldDisplayBackNavigation;
  }

  protected void setShouldDisplayBackNavigation(boolean shouldDisplayBackNavigation) {
    this.shouldDisplayBackNavigation = shouldDisplayBackNavigation;
  }

  protected boolean getShouldDisplayToolbarIcon() {
    return shouldDisplayToolbarIcon;
  }

  protected void setShouldDisplayToolbarIcon(boolean shouldDisplayToolbarIcon) {
    this.shouldDisplayToolbarIcon = shouldDisplayToolbarIcon;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutResId());
    setupToolbar();
  }

  private void setupToolbar() {
    if (findViewById(R.id.toolbar) != null) {
      // A layout holding R.id.toolbar must also hold an ImageView with id R.id.toolbar__icon,
      // otherwise the cast or setVisibility on the next line throws.
      setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
      ((ImageView) findViewById(R.id.toolbar__icon)).setVisibility(getShouldDisplayToolbarIcon() ? View.VISIBLE : View.GONE);
    }

    ActionBar actionBar = getSupportActionBar();
    // Null when neither the layout's toolbar nor the theme provides a bar, and both flags are then
    // ignored.
    if (actionBar != null) {
      actionBar.setDisplayShowHomeEnabled(getShouldDisplayBackNavigation());
    }
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(getShouldDisplayBackNavigation());
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkParameterIsNotNull(item, "item");

    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  protected abstract int getLayoutResId();
}
