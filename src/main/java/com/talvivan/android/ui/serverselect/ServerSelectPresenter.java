/*
 * Drives the server list screen. Once a view is attached through setContract, onInit shows the
 * loading state and subscribes to the plan request. That request either fills the list and
 * publishes the plan to the app store, or shows the error state. onDestroy ends the subscription,
 * and the settings button only opens SettingsActivity.
 */
package com.talvivan.android.ui.serverselect;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talvivan.android.Actions;
import com.talvivan.android.TalviVanApp;
import com.talvivan.android.api.TalviVanPlanClient;
import com.talvivan.android.core.ServersTransformer;
import com.talvivan.android.mvp.Presenter;
import com.talvivan.android.ui.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

import trikita.jedux.Action;

public final class ServerSelectPresenter implements Presenter<ServerSelectContract> {

    /**
     * Stays null until setContract or setServerSelectContract runs; each path that reaches the
     * view reads it through a check that throws while it is still unset.
     */
    public ServerSelectContract serverSelectContract;
    private final TalviVanPlanClient planClient;
    private Subscription plansSubscription;

    public ServerSelectPresenter(TalviVanPlanClient planClient) {
        Intrinsics.checkParameterIsNotNull(planClient, "planClient");
        this.planClient = planClient;
    }

    public final TalviVanPlanClient getPlanClient() {
        return planClient;
    }

    public final ServerSelectContract getServerSelectContract() {
        ServerSelectContract serverSelectContract = this.serverSelectContract;
        if (serverSelectContract == null) {
            // reports access to the contract before it has been set
            Intrinsics.throwUninitializedPropertyAccessException("serverSelectContract");
        }
        return serverSelectContract;
    }

    public final void setServerSelectContract(ServerSelectContract serverSelectContract) {
        Intrinsics.checkParameterIsNotNull(serverSelectContract, "<set-?>");
        this.serverSelectContract = serverSelectContract;
    }

    @Override
    public void setContract(ServerSelectContract contract) {
        Intrinsics.checkParameterIsNotNull(contract, "contract");
        serverSelectContract = contract;
    }

    /**
     * setContract must come first; showLoading is called before the request starts, so the view is
     * in the loading state before either callback can replace it.
     */
    public final void onInit() {
        ServerSelectContract serverSelectContract = this.serverSelectContract;
        if (serverSelectContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serverSelectContract");
        }
        serverSelectContract.showLoading();
        getServers();
    }

    public final void onSettingsClick(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    /** Drops the pending plan request, so its callback no longer reaches a destroyed view. */
    public final void onDestroy() {
        plansSubscription.unsubscribe();
    }

    private final void getServers() {
        // The subscription is kept so onDestroy can cancel it.
        plansSubscription = planClient.getPlans()
                .subscribe(plan -> {
                    // The plan's servers are turned by ServersTransformer into the ServerCountry
                    // list the view expects, and only after the view is filled is the plan
                    // dispatched as UPDATE_PLAN_INFO, so other listeners receive the same data.
                    getServerSelectContract().showServerList(ServersTransformer.Companion.transform(plan.getServers()));
                    TalviVanApp.Companion.dispatch(new Action<>(Actions.Traffic.UPDATE_PLAN_INFO, plan));
                },
                error -> {
                    Log.d("Servers", "error");
                    getServerSelectContract().showError();
                });
    }
}
