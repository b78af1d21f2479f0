/*
 * Turns the store's categories response into Category entries on StoreActivity, then opens the
 * category menu and loads products for the first entry. On E0000 an extra leading entry with sid
 * "-1" is added when the response has any categories. Locked categories are skipped, and each kept
 * category gets a size list led by a "-1" size when it has sizes. Entries are appended to
 * activity.categories, which is not cleared here, and saleTypeButton is made clickable again at
 * the end of every response.
 */
package app.listeners;

import android.util.Log;

import java.util.ArrayList;

import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.utils.Category;
import om.digitalorbits.qeyafah.utils.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public final class StoreCategoriesCallback implements OnPositionSelectedListener, Response.Listener {

    public final StoreActivity activity;

    public StoreCategoriesCallback(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
    }

    @Override
    public void onResponse(Object responseObject) {
        JSONObject response = (JSONObject) responseObject;
        Log.d("JSONObjectResponse", "onResponse: " + response);
        if (!response.equals(null) || !response.equals("")) {
            try {
                JSONObject getStatus = response.getJSONObject("status");
                String getStatusCode = getStatus.getString("code");
                if (getStatusCode.equalsIgnoreCase("E0000")) {
                    Log.d("JSONObjectstatus", "onResponse: " + getStatus);
                    JSONArray getCategories = response.getJSONArray("categories");
                    ArrayList<Size> tempSize = new ArrayList<>();
                    // The leading entry has sid "-1", active and lock "0", and no sizes. It is
                    // added only when the array is non-empty, so an empty array leaves categories
                    // untouched. When added, it becomes index 0, the category whose products load
                    // first.
                    if (getCategories.length() > 0)
                        activity.categories.add(new Category("-1", "الكل", "0", "0", tempSize));
                    for (int i = 0; i < getCategories.length(); i++) {
                        ArrayList<Size> sizes = new ArrayList<>();
                        // Only categories whose isLock is "0" are kept. Example: one locked
                        // category and one unlocked category with sizes A and B yield categories
                        // [-1 entry, unlocked] and sizes [-1, A, B].
                        if (getCategories.getJSONObject(i).getString("isLock").equalsIgnoreCase("0")) {
                            int sizenum = getCategories.getJSONObject(i).getJSONArray("sizes").length();
                            if (sizenum > 0)
                                sizes.add(new Size("-1", "الكل"));

                            for (int ii = 0; ii < sizenum; ii++) {
                                sizes.add(new Size(getCategories.getJSONObject(i).getJSONArray("sizes").getJSONObject(ii).getString("sid"), getCategories.getJSONObject(i).getJSONArray("sizes").getJSONObject(ii).getString("name")));
                            }
                            Category category = new Category(getCategories.getJSONObject(i).getString("sid"), getCategories.getJSONObject(i).getString("name"), getCategories.getJSONObject(i).getString("active"), getCategories.getJSONObject(i).getString("isLock"), sizes);
                            activity.categories.add(category);
                        }
                    }
                    // Runs only for E0000, after all entries have been added.
                    activity.showCategoryMenu();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Products for the first category load even after a non-E0000 code or a parse error,
            // as long as some category was read.
            if (!activity.categories.isEmpty())
                StoreActivity.loadProducts(activity, ((Category) activity.categories.get(0)).getSid(), "0", "-1");
        }
        activity.saleTypeButton.setClickable(true);
    }
}
