/*
 * Volley error handler for store requests whose behaviour depends on mode. Mode 0 only logs the
 * error. Any other mode also clears loadingMore, hides the load-more layout and switches
 * productAdapter out of placeholder mode, then notifies the adapter so the grid redraws with the
 * real product count.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import om.digitalorbits.qeyafah.home.StoreActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StoreErrorCallback implements Response.ErrorListener {
    /**
     * 0 selects log-only handling, and every other value also resets the product list's loading
     * state.
     */
    public final int mode;
    public final StoreActivity activity;

    public StoreErrorCallback(StoreActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (mode) {
            default:
                error.printStackTrace();
                Log.d("printStackTrace", "onResponse: " + error);
                activity.loadingMore = false;
                activity.loadMoreLayout.setVisibility(View.GONE);
                activity.productAdapter.showPlaceholders = false;
                activity.productAdapter.notifyDataSetChanged();
                break;

            case 0:
                error.printStackTrace();
                Log.d("printStackTrace", "onResponse: " + error);
                break;
        }
    }
}
