package com.talvivan.android.ui.serverselect;

import com.talvivan.android.mvp.Contract;
import com.talvivan.android.ui.serverselect.adapter.ServerCountry;

import java.util.List;

/**
 * View side of the server list screen; showLoading comes before showServerList or showError.
 */
public interface ServerSelectContract extends Contract {
    void showServerList(List<ServerCountry> servers);
    void showLoading();
    void showError();
}
