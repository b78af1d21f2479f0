package app.listeners;

import android.util.Log;
import android.view.View;

import om.digitalorbits.qeyafah.home.StoreActivity;

public final class StoreErrorCallback implements r1.q_2 {
    public final int mode;
    public final StoreActivity activity;

    public StoreErrorCallback(StoreActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void e(r1.t_2 error) {
        // Mode 0 only logs. Any other mode also ends load-more and turns placeholders off, so the
        // list shows whatever products are loaded.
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
