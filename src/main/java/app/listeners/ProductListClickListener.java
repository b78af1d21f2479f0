/*
 * Position-selection handler for the favorites screen. With kind 0 it fetches the chosen product
 * by sid; any other kind removes the row and shows the empty state once the list is empty.
 */
package app.listeners;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;
import java.util.HashMap;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;
import om.digitalorbits.qeyafah.home.FavoriteActivity;
import om.digitalorbits.qeyafah.utils.Product;

import org.json.JSONObject;

public final class ProductListClickListener implements OnPositionSelectedListener{
	/**
	 * Used only for the emptiness check and, in kind 0, to read the sid at the selected position.
	 */
	public final ArrayList items;
	public final FavoriteActivity activity;
	public final int kind;
	@Override
	public final void onPositionSelected(final int n) {switch(kind){
		case 0:{if (this.items.size() <= 0) {
        return;
		}
		// n is used unchecked here, so it must be a valid index into items.
		final String sid = ((Product) this.items.get(n)).getSid();
		final FavoriteActivity activity = this.activity;
		activity.progress.showProgress(activity, activity.getString(R.string.pleaseWait), false);
		final String string = activity.getString(R.string.apiURL);
		final HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("sid", sid);
		final JSONObject jsonObject = new JSONObject(hashMap);
		// HomeApiRequest variant 1 sends function getProductBySid. Errors go to
		// ActivityResponseHandler kind 1, which hides this progress dialog and shows an error.
		final HomeApiRequest homeApiRequest = new HomeApiRequest(string, jsonObject, new JsonResponseListener(0, activity), new ActivityResponseHandler(1, activity), 1);
		// The timeout is 30000 ms, with Volley's default retry count and backoff multiplier. The
		// queue tag lets these requests be found by name.
		homeApiRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		QeyafahApp.getInstance().addToRequestQueue(homeApiRequest, "getProductBySid");
		return;
		}
		default:{if (this.items.size() <= 0) {
            return;
        }
        // Removal acts on activity.products, not items, so n must index that list. A negative n
        // does nothing.
        if (n >= 0) {
            this.activity.products.remove(n);
            this.activity.productAdapter.notifyItemRemoved(n);
            this.activity.productAdapter.notifyDataSetChanged();
            if (this.activity.products.size() == 0) {
                this.activity.noItemView.setVisibility(View.VISIBLE);
                // Records the play action, then starts the drawable directly to run the empty-list
                // animation.
                this.activity.animationView.userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
                this.activity.animationView.lottieDrawable.playAnimation();
            }
        }
		return;
		}
	}}

	public ProductListClickListener(final FavoriteActivity activity, final ArrayList items, final int kind) {
		this.kind = kind;
		this.activity = activity;
		this.items = items;
	}
}
