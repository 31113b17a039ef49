package it.syvelio.tmtworld.congress;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.listener.RequestProgress;
import com.octo.android.robospice.request.listener.RequestProgressListener;
import com.octo.android.robospice.request.listener.RequestStatus;

import it.syvelio.tmtworld.congress.adapter.CongressAdapter;
import it.syvelio.tmtworld.congress.api.CongressListRequest;
import it.syvelio.tmtworld.congress.api.NetworkService;
import it.syvelio.tmtworld.congress.database.CongressRepository;
import it.syvelio.tmtworld.congress.display.PictureResources;
import it.syvelio.tmtworld.congress.model.Congress;
import it.syvelio.tmtworld.congress.model.CongressList;

import java.util.List;

/**
 * Main activity, showing a list of congresses.
 */
public class MainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        RequestListener<CongressList>, RequestProgressListener {

    private SwipeRefreshLayout refreshLayout;
    private List<Congress> congresses;
    private CongressAdapter adapter;
    private CongressRepository database;
    private RequestStatus requestStatus = null;

    /**
     * Its lifetime follows onResume and onPause: it is started on resume and asked to stop on
     * pause.
     */
    private final SpiceManager spiceManager = new SpiceManager(NetworkService.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.tmt_blue);

        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        listView.setEmptyView(findViewById(R.id.listView_empty));

        // Prepare the database and get the current list of congresses
        database = CongressRepository.getInstance(getApplicationContext());
        // The cached list is shown at once, and a successful network result replaces it later.
        congresses = database.getAllCongresses();

        Log.d("MainActivity", "Congress list size cached: " + congresses.size());

        // Set the current list in the adapter and insert into the list view
        adapter = new CongressAdapter(this, R.layout.congress_item, congresses);
        listView.setAdapter(adapter);

        PictureResources.INSTANCE.preloadThumbs(getApplicationContext());

        // Get the updated congress list from the network (if there is any change, the list will refresh)
        if (savedInstanceState == null)
            loadCongresses();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Initialize the spice manager
        if (!spiceManager.isStarted()) {
            spiceManager.start(this);
        }
    }

    @Override
    protected void onPause() {
        if (spiceManager.isStarted())
            spiceManager.shouldStop();
        // Clears the spinner so it is not left showing while the activity is paused.
        refreshLayout.setRefreshing(false);
        super.onPause();
    }

    /**
     * requestStatus is null until the first progress callback. Any status other than COMPLETE
     * skips starting a new request.
     */
    @Override
    public void onRefresh() {
        // Perform a background refresh
        if (requestStatus == RequestStatus.COMPLETE || requestStatus == null)
            loadCongresses();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_about:
                // Start the about activity
                startActivity(new Intent(this, AboutActivity.class));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Congress selected = (Congress) parent.getItemAtPosition(position);
        // A null item at the clicked position is ignored.
        if (selected == null) return;

        // Start the details activity and set the congress ID as extra
        Intent intent = new Intent(this, DetailsActivity.class);
        intent.putExtra("id", selected.getId());
        // DetailsActivity uses the size and position to pick its picture. Without them it shows
        // none.
        intent.putExtra("list_size", congresses.size());
        intent.putExtra("list_pos", position);
        startActivity(intent);
    }

    private void loadCongresses() {
        // Check for network connectivity first
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which is treated as
        // offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        TextView emptyView = (TextView) findViewById(R.id.listView_empty);

        if (networkInfo != null && networkInfo.isConnected()) {
            // Perform the request
            refreshLayout.setRefreshing(true);
            emptyView.setText(getString(R.string.text_loading_data));
            CongressListRequest request = new CongressListRequest();

            // Use a RequestListener to handle result
            spiceManager.execute(request, this);
        } else {
            // Can't perform the request
            refreshLayout.setRefreshing(false);
            if (congresses.size() == 0) {
                // With nothing cached, the empty view carries the error. Otherwise the cached list
                // stays visible and a toast reports it.
                emptyView.setText(getString(R.string.text_error_data));
            } else {
                Toast.makeText(this, getString(R.string.text_error_data), Toast.LENGTH_LONG).show();
            }
        }
    }

    // Called by RoboSpice when the request fails. Can update the UI.
    @Override
    public void onRequestFailure(SpiceException e) {
        // The spinner is hidden first, so it never stays on after a failure.
        refreshLayout.setRefreshing(false);

        if (congresses.size() == 0) {
            // If the congresses array is empty and an exception has been thrown,
            // can't be sure if the network is actually working.
            // Change the text of empty view
            TextView emptyView = (TextView) findViewById(R.id.listView_empty);
            emptyView.setText(getString(R.string.text_error_data));
        } else {
            // Just a simple toast without warning, the database is available
            Toast.makeText(this, getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
        }
    }

    // Called by RoboSpice with the response received from the server. Can update the UI.
    @Override
    public void onRequestSuccess(CongressList response) {
        refreshLayout.setRefreshing(false);
        // A null response leaves the cached list untouched.
        if (response == null) {
            return;
        }

        // From here congresses refers to the server list, which later size checks and onItemClick
        // use. The adapter is refilled separately below.
        congresses = response.getCongressList();
        Log.d("MainActivity", "Congress list size received: " + response.getCongressList().size());

        // The list is saved before the adapter is refilled. A failed save only warns, and the
        // fresh list is still shown.
        boolean databaseSuccess = database.saveCongresses(response.getCongressList());
        if (!databaseSuccess) {
            // Database error: show warning
            Toast.makeText(this, getString(R.string.toast_database_error), Toast.LENGTH_SHORT).show();
        }

        // Clear the current list of congresses, if any
        adapter.clear();

        for (Congress c : congresses) {
            adapter.add(c);
        }
    }

    // Called by RoboSpice when the request status changes.
    @Override
    public void onRequestProgressUpdate(RequestProgress progress) {
        // Kept only to decide whether onRefresh may start a request.
        requestStatus = progress.getStatus();
    }
}
