/*
 * Screen that lists servers grouped by country and returns the chosen server to the activity that
 * started it. In onCreate, Dagger injects the presenter, the presenter receives this activity as
 * its contract, and then onInit starts it. The presenter then drives the screen through
 * showLoading, showServerList and showError. A tapped row calls onServerSelected, which sets the
 * result intent and closes the screen. The settings menu item is handed to the presenter.
 */
package com.talvivan.android.ui.serverselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.github.ybq.android.spinkit.SpinKitView
import com.talvivan.android.R
import com.talvivan.android.TalviVanApp
import com.talvivan.android.data.Server
import com.talvivan.android.data.ServerParcel
import com.talvivan.android.ui.BaseActivity
import com.talvivan.android.ui.serverselect.adapter.ServerCountry
import com.talvivan.android.ui.serverselect.adapter.ServersAdapter

import javax.inject.Inject

class ServerSelectActivity : BaseActivity(), ServerSelectContract {

    @Inject
    lateinit var presenter: ServerSelectPresenter

    /**
     * The extra keys name the values a caller reads from the result intent, or sets when it
     * launches this screen.
     */
    companion object {
        val SERVER_SELECT_REQUEST_CODE = 23156
        val EXTRA_SELECTED_SERVER = "selectedServer"
        val EXTRA_SHOULD_AUTO_CONNECT = "shouldAutoConnect"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_server_select
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as TalviVanApp).appComponent.inject(this)

        // The contract has to be set before onInit, because any show* callback the presenter makes
        // during init needs a view to call.
        presenter.setContract(this)

        presenter.onInit()
    }

    override fun onDestroy() {
        // The presenter is shut down before the activity itself is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The spinner and the list take turns being visible: loading hides the list, and a successful
     * load hides the spinner.
     */
    override fun showLoading() {
        findViewById<SpinKitView>(R.id.spinner).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_servers).visibility = View.GONE
    }

    override fun showServerList(servers: List<ServerCountry>) {
        findViewById<SpinKitView>(R.id.spinner).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_servers).visibility = View.VISIBLE

        // Each call builds a new adapter from the given list, so repeated loads replace the rows
        // instead of adding to them.
        findViewById<RecyclerView>(R.id.rv_servers).adapter = ServersAdapter(this, servers)
        findViewById<RecyclerView>(R.id.rv_servers).layoutManager = LinearLayoutManager(this)
    }

    override fun showError() {
        findViewById<SpinKitView>(R.id.spinner).visibility = View.GONE
        // On error the spinner is hidden, but the list is not made visible again.
        Toast.makeText(this, R.string.server_list_error, Toast.LENGTH_LONG).show()
    }

    /**
     * Called from ServerViewHolder when a row is tapped.
     */
    fun onServerSelected(server: Server) {
        val resultIntent = Intent()
        resultIntent.putExtra(EXTRA_SELECTED_SERVER, ServerParcel(server))
        // The auto-connect flag is copied from the intent that launched this screen. getBoolean
        // falls back to false when that key is absent.
        resultIntent.putExtra(EXTRA_SHOULD_AUTO_CONNECT, intent.extras?.getBoolean(EXTRA_SHOULD_AUTO_CONNECT, false))
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_server_select, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_show_settings -> presenter.onSettingsClick(this)
        }
        // The call still falls through to super after the settings item is handled.
        return super.onOptionsItemSelected(item)
    }
}
