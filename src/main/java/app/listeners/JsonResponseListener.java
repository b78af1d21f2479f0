/*
 * Routes Volley responses and errors for several screens through one callback object: kind picks
 * the handler and target holds the screen, which each branch casts to its own type. Responses for
 * kind 0 open a favorite product's details, 5 finish a profile edit, 6 and any other kind fill
 * order lists. Errors for kind 2 are only logged, 3 restore the product details screen, and other
 * kinds restore the login screen. Response handlers use the payload only when status.code is
 * E0000.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.home.FavoriteActivity;
import om.digitalorbits.qeyafah.home.ProductDetailsActivity;
import om.digitalorbits.qeyafah.login.LoginActivity;
import om.digitalorbits.qeyafah.profile.EditProfileActivity;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.Product;
import om.digitalorbits.qeyafah.utils.ProductImg;
import om.digitalorbits.qeyafah.utils.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.orders.MyOrdersFragment;
import app.orders.Order;
import app.orders.RentOrdersFragment;
import prefs.PreferenceStore;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * One instance serves as both success and error listener, so the same kind selects a branch in
 * onResponse and in onErrorResponse, and the two callbacks number their cases differently.
 */
public final class JsonResponseListener implements Response.Listener, OnPositionSelectedListener, Response.ErrorListener {
    // Selects which screen's response or error this listener handles.
    public final int kind;
    /**
     * Screen the handlers update; it must be of the type the branch for kind casts to, or the
     * first cast throws ClassCastException.
     */
    public final Object target;

    public JsonResponseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * No-op: a position selected through this listener changes nothing.
     */
    @Override // app.listeners.OnPositionSelectedListener
    public final void onPositionSelected(int position) {
    }

    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Kinds 2 and 3 exist only here; every other kind, including the response kinds 0, 5 and
        // 6, reaches the default branch and casts target to LoginActivity.
        switch (this.kind) {
            // Kind 2 only logs; no dialog is shown and no view is touched.
            case 2:
                volleyError.printStackTrace();
                StringBuilder sb = new StringBuilder("onResponse: ");
                sb.append(volleyError);
                Log.d("printStackTrace", sb.toString());
                return;
            case 3:
                volleyError.printStackTrace();
                StringBuilder detailsSb = new StringBuilder("onResponse: ");
                detailsSb.append(volleyError);
                Log.d("printStackTrace", detailsSb.toString());
                // After the retry dialog the progress bar is hidden and the date picker and
                // add-to-cart button are enabled again, so the user can resubmit from the details
                // screen.
                Common.showMessageDialog((ProductDetailsActivity) this.target, "الرجاء المحاولة لأحقاً", "حدث خطأ", "تم");
                ((ProductDetailsActivity) this.target).progressBar.setVisibility(View.GONE);
                ((ProductDetailsActivity) this.target).datePicker.setEnabled(true);
                ((ProductDetailsActivity) this.target).addToCartButton.setClickable(true);
                return;
            default:
                // The login button becomes clickable again and its progress bar is hidden, so a
                // failed login can be retried.
                Common.showMessageDialog((LoginActivity) this.target, "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                ((LoginActivity) this.target).loginPBtn.setClickable(true);
                ((LoginActivity) this.target).loginPB.setVisibility(View.GONE);
                volleyError.printStackTrace();
                StringBuilder loginSb = new StringBuilder("onResponse: ");
                loginSb.append(volleyError);
                Log.d("printStackTrace", loginSb.toString());
                return;
        }
    }

    @Override // Response.Listener
    public final void onResponse(Object obj) {
        // Every branch makes the same cast and call; the cast means the listener must be attached
        // to a request that delivers a JSONObject, and handleResponse picks the screen by kind.
        switch (this.kind) {
            case 0:
                handleResponse((JSONObject) obj);
                return;
            case 5:
                handleResponse((JSONObject) obj);
                return;
            case 6:
                handleResponse((JSONObject) obj);
                return;
            default:
                handleResponse((JSONObject) obj);
                return;
        }
    }

    public final void handleResponse(JSONObject jsonObject) {
        // Kinds 0, 5 and 6 have their own handlers; any other kind is treated as the orders
        // response for MyOrdersFragment.
        switch (this.kind) {
            case 0:
                handleFavoriteProductResponse(jsonObject);
                return;
            case 5:
                handleEditProfileResponse(jsonObject);
                return;
            case 6:
                handleRentOrdersResponse(jsonObject);
                return;
            default:
                handleOrdersResponse(jsonObject);
                return;
        }
    }

    /**
     * Parses the orders array into Order objects for MyOrdersFragment, keeping only orders whose
     * status equals the fixed status string; handleRentOrdersResponse keeps the rest. Each order's
     * productsView entries become Product objects with their images and size, the order is
     * appended to the fragment's list, and the whole list goes to populateOrders.
     */
    private void handleOrdersResponse(JSONObject jsonObject) {
        Log.d("JSONObjectResponse", "onResponse: " + jsonObject);
        if (jsonObject.equals(null) && jsonObject.equals("")) {
            ((MyOrdersFragment) this.target).emptyView.setVisibility(View.VISIBLE);
        } else {
            try {
                // A missing status object throws JSONException and goes to the catch block.
                JSONObject statusObject = jsonObject.getJSONObject("status");
                // Any code other than E0000, compared ignoring case, skips parsing without a
                // dialog; only the progress bar is hidden afterwards.
                if (statusObject.getString("code").equalsIgnoreCase("E0000")) {
                    StringBuilder sb = new StringBuilder("onResponse: ");
                    sb.append(statusObject);
                    Log.d("JSONObjectstatus", sb.toString());
                    JSONArray ordersArray = jsonObject.getJSONArray("orders");
                    // New orders are appended to the fragment's existing list, which this method
                    // never clears, so entries added by an earlier call stay in it.
                    for (int ii = 0; ii < ordersArray.length(); ii++) {
                        // The rent handler uses the same fixed string with the test negated, so
                        // one response splits into two lists with no order in both.
                        if (ordersArray.getJSONObject(ii).getString("status").equalsIgnoreCase("طلب شراء")) {
                            ArrayList<Product> productList = new ArrayList<>();
                            JSONArray productsArray = ordersArray.getJSONObject(ii).getJSONArray("productsView");
                            for (int jj = 0; jj < productsArray.length(); jj++) {
                                ArrayList<ProductImg> productImgList = new ArrayList<>();
                                // Android's org.json getString turns a JSON null into the text
                                // null, so that value means no images; any other value must be an
                                // array, or getJSONArray throws.
                                if (!productsArray.getJSONObject(jj).getString("imagesView").equalsIgnoreCase("null")) {
                                    // The array is looked up again on every pass; each image
                                    // object must supply sid, file_name, full_path, file_size and
                                    // addedDate, passed to ProductImg in that order.
                                    for (int kk = 0; kk < productsArray.getJSONObject(jj).getJSONArray("imagesView").length(); kk++) {
                                        productImgList.add(new ProductImg(
                                                productsArray.getJSONObject(jj).getJSONArray("imagesView").getJSONObject(kk).getString("sid"),
                                                productsArray.getJSONObject(jj).getJSONArray("imagesView").getJSONObject(kk).getString("file_name"),
                                                productsArray.getJSONObject(jj).getJSONArray("imagesView").getJSONObject(kk).getString("full_path"),
                                                productsArray.getJSONObject(jj).getJSONArray("imagesView").getJSONObject(kk).getString("file_size"),
                                                productsArray.getJSONObject(jj).getJSONArray("imagesView").getJSONObject(kk).getString("addedDate")));
                                    }
                                }
                                // The placeholder size holds the text null in both fields and is
                                // kept when sizeView is JSON null; this comparison is
                                // case-sensitive, unlike the imagesView check.
                                Size size = new Size("null", "null");
                                if (!productsArray.getJSONObject(jj).getString("sizeView").equals("null")) {
                                    size = new Size(productsArray.getJSONObject(jj).getJSONObject("sizeView").getString("sid"),
                                            productsArray.getJSONObject(jj).getJSONObject("sizeView").getString("name"));
                                }
                                // A missing key or a non-boolean isNew throws JSONException and
                                // abandons the rest of the response. Orders added before that stay
                                // in the list, but populateOrders is not called; the user gets
                                // the retry dialog.
                                productList.add(new Product(
                                        productsArray.getJSONObject(jj).getString("sid"),
                                        productsArray.getJSONObject(jj).getString("name"),
                                        productsArray.getJSONObject(jj).getString("category"),
                                        productsArray.getJSONObject(jj).getString("code"),
                                        productsArray.getJSONObject(jj).getString("price"),
                                        productsArray.getJSONObject(jj).getString("description"),
                                        productsArray.getJSONObject(jj).getString("status"),
                                        productsArray.getJSONObject(jj).getString("showType"),
                                        productsArray.getJSONObject(jj).getString("addedDate"),
                                        productsArray.getJSONObject(jj).getString("newPrice"),
                                        productsArray.getJSONObject(jj).getBoolean("isNew"),
                                        size,
                                        productImgList));
                            }
                            // Order takes nine values: sid, status, date, discount, isGift,
                            // giftName, giftMobile, addedDate and the product list, with isGift
                            // kept as a string.
                            String orderSid = ordersArray.getJSONObject(ii).getString("sid");
                            String orderStatus = ordersArray.getJSONObject(ii).getString("status");
                            // The client field is read but not kept in the order.
                            ordersArray.getJSONObject(ii).getString("client");
                            ((MyOrdersFragment) this.target).orders.add(new Order(
                                    orderSid,
                                    orderStatus,
                                    ordersArray.getJSONObject(ii).getString("date"),
                                    ordersArray.getJSONObject(ii).getString("discount"),
                                    ordersArray.getJSONObject(ii).getString("isGift"),
                                    ordersArray.getJSONObject(ii).getString("giftName"),
                                    ordersArray.getJSONObject(ii).getString("giftMobile"),
                                    ordersArray.getJSONObject(ii).getString("addedDate"),
                                    productList));
                        }
                    }
                    // The empty view is shown when no order matched, for example when every order
                    // in the response has another status, and populateOrders is still called with
                    // the empty list.
                    if (((MyOrdersFragment) this.target).orders.size() == 0) {
                        ((MyOrdersFragment) this.target).emptyView.setVisibility(View.VISIBLE);
                    }
                    // populateOrders is static and receives the fragment together with its own
                    // orders list.
                    MyOrdersFragment.populateOrders((MyOrdersFragment) this.target, ((MyOrdersFragment) this.target).orders);
                }
            } catch (JSONException e) {
                // Parse errors get the generic retry dialog. Execution continues to the line
                // below, so the progress bar is still hidden.
                e.printStackTrace();
                // The dialog is hosted by the fragment's activity, not by the fragment.
                Common.showMessageDialog(((MyOrdersFragment) this.target).getActivity(), "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
            }
        }
        ((MyOrdersFragment) this.target).progressBar.setVisibility(View.GONE);
    }

    /**
     * Handles the profile update result. On E0000 it shows the server message and saves the name,
     * phone and email typed into the form, so the stored values come from the form, not from the
     * response. E0001 and E0010 show the server message only; any other code, or a parse error,
     * gets the generic retry dialog. The progress bar and edit button are restored afterwards.
     */
    private void handleEditProfileResponse(JSONObject jsonObject) {
        Log.d("editResponse", "onResponse: " + jsonObject);
        if (!jsonObject.equals(null) || !jsonObject.equals("")) {
            try {
                JSONObject statusObject = jsonObject.getJSONObject("status");
                if (statusObject.getString("code").equalsIgnoreCase("E0000")) {
                    // The success dialog shows the server's message text with an empty title.
                    Common.showMessageDialog((EditProfileActivity) this.target, statusObject.getString("message"), "", "حسناً");
                    // Saved under the keys name, mobile1 and email; only the email is trimmed
                    // first.
                    PreferenceStore.put(((EditProfileActivity) this.target).userNameET.getText().toString(), "name");
                    PreferenceStore.put(((EditProfileActivity) this.target).phoneET.getText().toString(), "mobile1");
                    PreferenceStore.put(((EditProfileActivity) this.target).emailET.getText().toString().trim(), "email");
                } else if (statusObject.getString("code").equalsIgnoreCase("E0001") || statusObject.getString("code").equalsIgnoreCase("E0010")) {
                    Common.showMessageDialog((EditProfileActivity) this.target, statusObject.getString("message"), "", "حسناً");
                } else {
                    // Unknown codes get the same generic dialog as a parse error.
                    Common.showMessageDialog((EditProfileActivity) this.target, "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Common.showMessageDialog((EditProfileActivity) this.target, "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
            }
        }
        ((EditProfileActivity) this.target).progressBar.setVisibility(View.GONE);
        ((EditProfileActivity) this.target).editProfileBtn.setClickable(true);
    }

    /**
     * Turns the single product returned for a favorites entry into a Product. With status code
     * E0000, a product status of 1 starts ProductDetailsActivity with the product as productObj
     * and the favorites label as productType, and any other product status shows the not-available
     * dialog. Other codes show nothing; the progress indicator is then hidden.
     */
    private void handleFavoriteProductResponse(JSONObject jsonObject) {
        Log.d("JSONObjectResponse", "onResponse: " + jsonObject);
        if (!jsonObject.equals(null) || !jsonObject.equals("")) {
            // The cast happens outside the try, so a target of another type throws
            // ClassCastException, which the JSONException catch does not handle.
            FavoriteActivity activity = (FavoriteActivity) this.target;
            try {
                if (jsonObject.getJSONObject("status").getString("code").equalsIgnoreCase("E0000")) {
                    // The status is compared as a string; for example 0 leads to the not-available
                    // dialog instead of the details screen.
                    if (jsonObject.getJSONObject("product").getString("status").equalsIgnoreCase("1")) {
                        ArrayList<ProductImg> productImgList = new ArrayList<>();
                        Log.d("imagesView", "onResponse: " + jsonObject.getJSONObject("product").getString("imagesView"));
                        // Same JSON-null test as in the order handlers: the text null means no
                        // images.
                        if (!jsonObject.getJSONObject("product").getString("imagesView").equalsIgnoreCase("null")) {
                            for (int kk = 0; kk < jsonObject.getJSONObject("product").getJSONArray("imagesView").length(); kk++) {
                                productImgList.add(new ProductImg(
                                        jsonObject.getJSONObject("product").getJSONArray("imagesView").getJSONObject(kk).getString("sid"),
                                        jsonObject.getJSONObject("product").getJSONArray("imagesView").getJSONObject(kk).getString("file_name"),
                                        jsonObject.getJSONObject("product").getJSONArray("imagesView").getJSONObject(kk).getString("full_path"),
                                        jsonObject.getJSONObject("product").getJSONArray("imagesView").getJSONObject(kk).getString("file_size"),
                                        jsonObject.getJSONObject("product").getJSONArray("imagesView").getJSONObject(kk).getString("addedDate")));
                            }
                        }
                        Size size = new Size("null", "null");
                        if (!jsonObject.getJSONObject("product").getString("sizeView").equals("null")) {
                            size = new Size(jsonObject.getJSONObject("product").getJSONObject("sizeView").getString("sid"),
                                    jsonObject.getJSONObject("product").getJSONObject("sizeView").getString("name"));
                        }
                        // Fields are passed in the same order as in the order handlers; isNew must
                        // be readable as a boolean, or getBoolean throws and the error dialog
                        // follows.
                        Product product = new Product(
                                jsonObject.getJSONObject("product").getString("sid"),
                                jsonObject.getJSONObject("product").getString("name"),
                                jsonObject.getJSONObject("product").getString("category"),
                                jsonObject.getJSONObject("product").getString("code"),
                                jsonObject.getJSONObject("product").getString("price"),
                                jsonObject.getJSONObject("product").getString("description"),
                                jsonObject.getJSONObject("product").getString("status"),
                                jsonObject.getJSONObject("product").getString("showType"),
                                jsonObject.getJSONObject("product").getString("addedDate"),
                                jsonObject.getJSONObject("product").getString("newPrice"),
                                jsonObject.getJSONObject("product").getBoolean("isNew"),
                                size,
                                productImgList);
                        Intent intent = new Intent(activity, ProductDetailsActivity.class);
                        // Putting the Product into the Intent requires Product to be Serializable
                        // or Parcelable; the label comes from the navFavorite string resource.
                        intent.putExtra("productObj", product);
                        intent.putExtra("productType", activity.getString(R.string.navFavorite));
                        activity.startActivity(intent);
                    } else {
                        Common.showMessageDialog(activity, activity.getString(R.string.productNotAvailable), "",
                                activity.getString(R.string.okBtn));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse error hideProgress runs here and again after the catch, so it is
                // called twice on this path.
                activity.progress.hideProgress();
                Common.showMessageDialog(activity, activity.getString(R.string.errorTryLater),
                        activity.getString(R.string.error), activity.getString(R.string.okBtn));
            }
            // Also runs after the details screen is started, so the progress indicator is gone
            // when the user returns.
            activity.progress.hideProgress();
        }
    }

    /**
     * Counterpart of handleOrdersResponse for RentOrdersFragment: the same parsing and failure
     * handling, but it keeps every order whose status does not equal the fixed status string.
     */
    private void handleRentOrdersResponse(JSONObject jsonObject) {
        Log.d("JSONObjectResponse", "onResponse: " + jsonObject);
        if (jsonObject.equals(null) && jsonObject.equals("")) {
            ((RentOrdersFragment) this.target).emptyView.setVisibility(View.VISIBLE);
        } else {
            try {
                JSONObject statusObject = jsonObject.getJSONObject("status");
                if (statusObject.getString("code").equalsIgnoreCase("E0000")) {
                    StringBuilder sb = new StringBuilder("onResponse: ");
                    sb.append(statusObject);
                    Log.d("JSONObjectstatus", sb.toString());
                    // A missing orders array throws JSONException, so nothing is added and the
                    // retry dialog follows.
                    JSONArray ordersArray = jsonObject.getJSONArray("orders");
                    for (int ii = 0; ii < ordersArray.length(); ii++) {
                        // Negation of the test in handleOrdersResponse; an order with any other
                        // status, including an empty one, lands here.
                        if (!ordersArray.getJSONObject(ii).getString("status").equalsIgnoreCase("طلب شراء")) {
                            ArrayList<Product> productList = new ArrayList<>();
                            JSONArray productsArray = ordersArray.getJSONObject(ii).getJSONArray("productsView");
                            for (int jj = 0; jj < productsArray.length(); jj++) {
                                ArrayList<ProductImg> productImgList = new ArrayList<>();
                                if (!productsArray.getJSONObject(jj).getString("imagesView").equalsIgnoreCase("null")) {
                                    for (int kk = 0; kk < productsArray.getJSONObject(jj).getJSONArray("imagesView").length(); kk++) {
                                        productImgList.add(new ProductImg(
                                                productsArray.getJSONObject(jj).getJSONArray("imagesView").getJSONObject(kk).getString("sid"),
                                                productsArray.getJSONObject(jj).getJSONArray("imagesView").getJSONObject(kk).getString("file_name"),
                                                productsArray.getJSONObject(jj).getJSONArray("imagesView").getJSONObject(kk).getString("full_path"),
                                                productsArray.getJSONObject(jj).getJSONArray("imagesView").getJSONObject(kk).getString("file_size"),
                                                productsArray.getJSONObject(jj).getJSONArray("imagesView").getJSONObject(kk).getString("addedDate")));
                                    }
                                }
                                Size size = new Size("null", "null");
                                if (!productsArray.getJSONObject(jj).getString("sizeView").equals("null")) {
                                    size = new Size(productsArray.getJSONObject(jj).getJSONObject("sizeView").getString("sid"),
                                            productsArray.getJSONObject(jj).getJSONObject("sizeView").getString("name"));
                                }
                                // Same field order and failure behaviour as the product parse in
                                // handleOrdersResponse.
                                productList.add(new Product(
                                        productsArray.getJSONObject(jj).getString("sid"),
                                        productsArray.getJSONObject(jj).getString("name"),
                                        productsArray.getJSONObject(jj).getString("category"),
                                        productsArray.getJSONObject(jj).getString("code"),
                                        productsArray.getJSONObject(jj).getString("price"),
                                        productsArray.getJSONObject(jj).getString("description"),
                                        productsArray.getJSONObject(jj).getString("status"),
                                        productsArray.getJSONObject(jj).getString("showType"),
                                        productsArray.getJSONObject(jj).getString("addedDate"),
                                        productsArray.getJSONObject(jj).getString("newPrice"),
                                        productsArray.getJSONObject(jj).getBoolean("isNew"),
                                        size,
                                        productImgList));
                            }
                            String orderSid = ordersArray.getJSONObject(ii).getString("sid");
                            String orderStatus = ordersArray.getJSONObject(ii).getString("status");
                            // The client field is read but not kept in the order.
                            ordersArray.getJSONObject(ii).getString("client");
                            ((RentOrdersFragment) this.target).orders.add(new Order(
                                    orderSid,
                                    orderStatus,
                                    ordersArray.getJSONObject(ii).getString("date"),
                                    ordersArray.getJSONObject(ii).getString("discount"),
                                    ordersArray.getJSONObject(ii).getString("isGift"),
                                    ordersArray.getJSONObject(ii).getString("giftName"),
                                    ordersArray.getJSONObject(ii).getString("giftMobile"),
                                    ordersArray.getJSONObject(ii).getString("addedDate"),
                                    productList));
                        }
                    }
                    // The empty view appears when no order passes the filter, for example a
                    // response holding only orders with the fixed status.
                    if (((RentOrdersFragment) this.target).orders.size() == 0) {
                        ((RentOrdersFragment) this.target).emptyView.setVisibility(View.VISIBLE);
                    }
                    // The fragment's whole list, including orders from earlier calls, is passed
                    // on.
                    RentOrdersFragment.populateOrders((RentOrdersFragment) this.target, ((RentOrdersFragment) this.target).orders);
                }
            } catch (JSONException e) {
                // The generic retry dialog is shown. The progress bar below is hidden on this path
                // as well.
                e.printStackTrace();
                Common.showMessageDialog(((RentOrdersFragment) this.target).getActivity(), "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
            }
        }
        ((RentOrdersFragment) this.target).progressBar.setVisibility(View.GONE);
    }
}
