/*
 * Shared Volley listener for several screens. On error, kind picks which screen to reset: its
 * loading UI is hidden, the error is logged, and some screens also show a retry dialog. On
 * success, the response is read as a status/page envelope, and the page HTML is loaded into the
 * about-us WebView.
 */
package app.listeners;

import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.home.AboutUsActivity;
import om.digitalorbits.qeyafah.home.FavoriteActivity;
import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.login.RegisterActivity;
import om.digitalorbits.qeyafah.profile.EditProfileActivity;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONException;
import org.json.JSONObject;

import app.orders.MyOrdersFragment;
import app.orders.RentOrdersFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ActivityResponseHandler implements Response.Listener, Response.ErrorListener {
	/**
	 * Selects the error branch. Values 1 to 5 have their own cases, and any other value, including
	 * 0, falls to the my-orders branch.
	 */
	public final int kind;
	/**
	 * The screen being updated. Its runtime type must match the cast for the chosen kind, and
	 * onResponse always casts it to AboutUsActivity.
	 */
	public final Object target;
	@Override
	public final void onErrorResponse(final VolleyError volleyError) {switch(kind){
		case 1:{
        	final FavoriteActivity favoriteActivity = (FavoriteActivity) target;
			favoriteActivity.progress.hideProgress();
        	volleyError.printStackTrace();
	        Log.d("printStackTrace", "onResponse: " + volleyError);
			Common.showMessageDialog(favoriteActivity, favoriteActivity.getString(R.string.errorTryLater), favoriteActivity.getString(R.string.error), favoriteActivity.getString(R.string.okBtn));
			return;
		}
		case 2:{
        	volleyError.printStackTrace();
	        Log.d("printStackTrace", "onResponse: " + volleyError);
			final HomeActivity homeActivity = (HomeActivity) this.target;
	        // Clearing isLoading lets the home screen start another load, and turning off
	        // placeholders before notifying stops the adapter from showing them.
	        homeActivity.isLoading = false;
			final ProductAdapter productAdapter = homeActivity.productAdapter;
			productAdapter.showPlaceholders = false;
			productAdapter.notifyDataSetChanged();
			homeActivity.loadingView.setVisibility(View.GONE);
			return;
		}
		case 3:{
			final RegisterActivity registerActivity = (RegisterActivity) this.target;
			registerActivity.progress.hideProgress();
			Common.showMessageDialog(registerActivity, "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
			volleyError.printStackTrace();
	        Log.d("printStackTrace", "onResponse: " + volleyError);
			return;
		}
		case 4:{final EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
			Common.showMessageDialog(editProfileActivity, "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
			editProfileActivity.progressBar.setVisibility(View.GONE);
			// Re-enabling the button lets the user submit the profile again after the failure.
			editProfileActivity.editProfileBtn.setClickable(true);
			volleyError.printStackTrace();
        	Log.d("printStackTrace", "onResponse: " + volleyError);
			return;}
		case 5:{
			final RentOrdersFragment rentOrdersFragment = (RentOrdersFragment) this.target;
			rentOrdersFragment.progressBar.setVisibility(View.GONE);
			// The order lists signal failure with their empty view rather than a dialog.
			rentOrdersFragment.emptyView.setVisibility(View.VISIBLE);
			volleyError.printStackTrace();
			Log.d("printStackTrace", "onResponse: " + volleyError);
			return;}
		default:{
		final MyOrdersFragment myOrdersFragment = (MyOrdersFragment) this.target;
		myOrdersFragment.progressBar.setVisibility(View.GONE);
		myOrdersFragment.emptyView.setVisibility(View.VISIBLE);
        volleyError.printStackTrace();
        Log.d("printStackTrace", "onResponse: " + volleyError);
		return;
		}}
	}
	@Override
	public final void onResponse(final Object o) {
		final JSONObject jsonObject = (JSONObject)o;
        Log.d("JSONObjectResponse", "onResponse: " + jsonObject);
		final boolean equals = jsonObject.equals(null);
		final Object target = this.target; if (!equals || !jsonObject.equals("")) {
		    try {
                final JSONObject jsonObject2 = jsonObject.getJSONObject("status");
		        // Success is a status.code equal to E0000, compared without case. Any other code
		        // shows status.message as the dialog text.
		        if (jsonObject2.getString("code").equalsIgnoreCase("E0000")) {
                    final String string = jsonObject.getString("page");
		            Log.d("htmlString", "onResponse: " + string);
					// This handler is passed to the client so the client's error callback can
					// reach the same activity through target.
					final AboutUsWebViewClient webViewClient = new AboutUsWebViewClient(this, (AboutUsActivity) target);
					((AboutUsActivity) target).webView.setWebViewClient(webViewClient);
		            ((AboutUsActivity) target).webView.loadData(Base64.encodeToString(string.getBytes("UTF-8"), 0),"text/html; charset=utf-8", "base64");
		        }
		        else {
                    Common.showMessageDialog((AboutUsActivity) target, jsonObject2.getString("message"), "", "حسناً");
		        }
		    }
		    catch (JSONException ex) {
		        ex.printStackTrace();
				Common.showMessageDialog((AboutUsActivity) target, "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
		    }
		    catch (UnsupportedEncodingException ex2) {
		        // UTF-8 is always supported, so this path only prints a trace and shows no dialog.
		        ex2.printStackTrace();
		    }
		}
		((AboutUsActivity) target).progressBar.setVisibility(View.GONE);
	}

	public ActivityResponseHandler(final int kind, final Object o) {
		this.kind = kind;
		this.target = o;
	}
}
