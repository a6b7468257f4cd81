/*
 * Builds the main screen with the Anvil DSL, picking a portrait or landscape layout each time
 * view() renders. Both layouts combine the same child views: status, connect controls, server
 * picker, traffic and plan metrics, and upgrade. They read TalviVanApp.getState() while rendering,
 * so the plan-reset view and the server picker's enabled state reflect the state at the most
 * recent render. User actions reach MainPresenter through listeners and click handlers that the
 * companion helpers attach during rendering.
 */
package com.talvivan.android.ui.main.view

import android.content.Context
import com.talvivan.android.AppState
import com.talvivan.android.TalviVanApp
import com.talvivan.android.ui.common.BaseStyle
import com.talvivan.android.ui.common.LineSeparator
import com.talvivan.android.ui.main.MainActivity
import com.talvivan.android.ui.main.MainPresenter
import trikita.anvil.Anvil
import trikita.anvil.BaseDSL.*
import trikita.anvil.DSL
import trikita.anvil.DSL.*
import trikita.anvil.RenderableView

class MainView(val c: Context, val presenter: MainPresenter) : RenderableView(c) {

	val connectControlsListener = object : ConnectControlsView.ConnectControlsListener {
		override fun onConnectClick() {
			presenter.onConnectClick(context)
		}

		override fun onDisconnectClick() {
			presenter.onDisconnectClick()
		}
	}

	override fun view() {
		// The orientation is checked on every render, so a rotation switches layouts without extra
		// state.
		if (DSL.isPortrait()) {
			renderPortrait()
		} else {
			renderLandscape()
		}
	}

	fun renderPortrait() {
		DSL.linearLayout {
			DSL.size(MATCH, MATCH)
			DSL.orientation(DSL.VERTICAL)
			v(StatusView::class.java) {
				size(MATCH, WRAP)
			}
			LineSeparator.create()
			connectControls(context, presenter)
			LineSeparator.create()
			v(ChangeServerView::class.java) {
				changeServerStyle(context, presenter)
			}
			renderMetricsView()
			LineSeparator.create()
			DSL.linearLayout {
				DSL.size(MATCH, WRAP)
				// PlanResetView exists only for paid plans; without it, UpgradeView's weight of 1
				// gives it the whole row.
				if (TalviVanApp.getState().planInfo.isPaidPlan) {
					v(PlanResetView::class.java) {
						size(MATCH, MATCH)
						weight(1f)
					}
				}
				v(UpgradeView::class.java) {
					size(MATCH, MATCH)
					weight(1f)
					upgradeViewStyle(context, presenter)
				}
			}
		}
	}

	fun renderLandscape() {
		DSL.linearLayout {
			DSL.size(MATCH, MATCH)
			DSL.orientation(DSL.VERTICAL)
			DSL.linearLayout {
				// Height 0 with weight 1 makes this row take all the height left over after the
				// separator and the bottom row.
				DSL.size(MATCH, 0)
				DSL.weight(1f)
				DSL.orientation(DSL.HORIZONTAL)
				DSL.gravity(DSL.CENTER)

				DSL.linearLayout {
					DSL.size(MATCH, MATCH)
					DSL.weight(1f)
					DSL.orientation(DSL.VERTICAL)
					v(StatusView::class.java) {
						size(WRAP, WRAP)
					}
					LineSeparator.create()
					connectControls(context, presenter)
				}
				renderMetricsView()
			}
			LineSeparator.create()
			DSL.linearLayout {
				DSL.size(MATCH, WRAP)
				DSL.orientation(DSL.HORIZONTAL)
				DSL.gravity(DSL.CENTER)
				v(ChangeServerView::class.java) {
					// Width 0 with weight 1 splits the row equally, e.g. three views get a third
					// each, or halves when PlanResetView is absent.
					size(0, MATCH)
					weight(1f)
					changeServerStyle(context, presenter)
				}
				if (TalviVanApp.getState().planInfo.isPaidPlan) {
					v(PlanResetView::class.java) {
						size(0, MATCH)
						weight(1f)
					}
				}
				v(UpgradeView::class.java) {
					size(0, MATCH)
					weight(1f)
					upgradeViewStyle(context, presenter)
				}
			}
		}
	}

	fun renderMetricsView() {
		// Weight 1 fills the remaining height in portrait, and shares the width 1:1 with the
		// status column in landscape.
		DSL.linearLayout {
			DSL.orientation(HORIZONTAL)
			DSL.size(MATCH, MATCH)
			DSL.weight(1f)
			DSL.linearLayout {
				DSL.size(MATCH, MATCH)
				DSL.orientation(VERTICAL)
				DSL.weight(1f)
				DSL.gravity(CENTER)
				v(TrafficMeterView::class.java) {
					DSL.size(MATCH, MATCH)
					DSL.weight(1f)
				}
			}
			DSL.linearLayout {
				DSL.size(MATCH, MATCH)
				DSL.orientation(VERTICAL)
				DSL.gravity(CENTER)
				DSL.weight(1f)
				v(PlanNameView::class.java) {
					DSL.size(WRAP, WRAP)
				}
				v(NextResetView::class.java) {
					DSL.size(WRAP, WRAP)
				}
			}
		}
	}

	companion object {
		fun changeServerStyle(context: Context, presenter: MainPresenter) {
			// Changing servers is allowed only while DISCONNECTED; otherwise the view is disabled
			// and dimmed to 0.4 alpha.
			val isEnabled = TalviVanApp.getState().connection == AppState.ConnectionState.DISCONNECTED
			DSL.enabled(isEnabled)
			DSL.alpha(if (isEnabled) 1F else 0.4f)
			(Anvil.currentView() as ChangeServerView).mListener = object : ChangeServerView.ChangeServerListener {

				// The listener is replaced on each render, and isEnabled is captured at render
				// time, so the click re-checks the state from the last render.
				override fun onChangeServerClick() {
					if (isEnabled) {
						presenter.onChangeServer()
					}
				}
			}
		}

		fun upgradeViewStyle(context: Context, presenter: MainPresenter) {
			BaseStyle.ripple(context)
			DSL.onClick {
				// The click casts context to MainActivity, so any other context would throw a
				// ClassCastException.
				presenter.onUpgradeClick(context as MainActivity)
			}
		}

		fun connectControls(context: Context, presenter: MainPresenter) {
			// A fresh listener is set on every render, bound to the context and presenter passed
			// in.
			v(ConnectControlsView::class.java) {
				(Anvil.currentView() as ConnectControlsView).setConnectControlsListener(object : ConnectControlsView.ConnectControlsListener {
					override fun onConnectClick() {
						presenter.onConnectClick(context)
					}

					override fun onDisconnectClick() {
						presenter.onDisconnectClick()
					}
				})
			}
		}
	}
}
