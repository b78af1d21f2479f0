/*
 * Handles the cart screen's row taps and the Volley replies tied to them. The integer kind picks
 * the behaviour for every callback. onRowClick opens a delete-confirmation dialog for an item row
 * (kind 1) or a checkout dialog for a group header (any other kind). The checkout dialog stores
 * its price views on the fragment so later callbacks can update them. handleResponse either opens
 * the payment screen from a payment reply (kind 0) or rebuilds the fragment's product list from a
 * cart reply, and onErrorResponse reports failures per kind. The CartSaleFragment is shared state:
 * its rows, lists, price views, total, discount code and progress indicator are read and written
 * here.
 */
package app.cart.checkout;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.cart.PaymentActivity;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.Product;
import om.digitalorbits.qeyafah.utils.ProductImg;
import om.digitalorbits.qeyafah.utils.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import prefs.PreferenceStore;
import app.image.ImageViewBinder;

/**
 * One object serves as row-click callback, image binder, response listener and error listener. The
 * kind fixed at construction decides each switch below, so an instance attached to a request
 * handles that request's reply and error by that one value.
 */
public final class CartActionHandler implements Response.ErrorListener, ImageViewBinder, Response.Listener, CartCallback {
    // Selects which dialog, response and error behaviour this instance provides
    public final int kind;
    /**
     * Owning fragment, whose fields and views the callbacks below read and overwrite.
     */
    public final CartSaleFragment fragment;

    public CartActionHandler(CartSaleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onRowClick(int position) {
        // Kind 1 asks to delete an item row; every other kind treats the tapped row as a group
        // header and opens checkout.
        switch (this.kind) {
            case 1:
                // The dialog is only built when a connection exists; otherwise a "check your data
                // connection" message dialog is shown instead.
                if (Common.isInternetConnected(this.fragment.getContext())) {
                    // The dialog is created empty and given a custom layout below; its reference
                    // is passed to the button listeners so they can close it.
                    AlertDialog mAlertDialog = new AlertDialog.Builder(this.fragment.getContext()).create();
                    View dialogView = this.fragment.getLayoutInflater().inflate(R.layout.confirm_alert_dialog_custom, null);

                    //getting elements
                    CartItem cI = (CartItem) this.fragment.rowList.get(position);
                    TextView title = dialogView.findViewById(R.id.titleTV);
                    TextView message = dialogView.findViewById(R.id.messageTV);
                    Button yes = dialogView.findViewById(R.id.yesBtn);
                    Button no = dialogView.findViewById(R.id.noBtn);

                    //setting elements properties
                    title.setVisibility(View.GONE);
                    // The question embeds the product's name and code in parentheses on their own
                    // line, so the user sees exactly which item will leave the cart.
                    message.setText("هل ترغب بحذف\n(" + cI.order.product.getName() + " - رمز " + cI.order.product.getCode() + ")\n من السلة؟");
                    yes.setText("نعم");
                    no.setText("لا");

                    //setting elements listeners
                    yes.setOnClickListener(new OrderSubmitListener(this.fragment, cI, position, mAlertDialog));
                    // The yes listener receives the item, its row position and the dialog so it
                    // can act on that row; the no listener receives only the dialog.
                    no.setOnClickListener(new DismissDialogListener(mAlertDialog));

                    mAlertDialog.setView(dialogView);
                    // With cancel disabled, the back key and outside taps do not close the dialog,
                    // so only the yes and no buttons end it.
                    mAlertDialog.setCancelable(false);
                    // A transparent window background lets the custom layout's own shape show
                    // instead of the default dialog frame.
                    mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    mAlertDialog.show();
                } else
                    Common.showMessageDialog(this.fragment.getActivity(), "تأكد من إتصالك بشبكة البيانات", "", "حسناً");

                break;
            default:
                // The row is cast to CartHeaderItem, so a non-header row at this position throws
                // ClassCastException before any dialog appears.
                CartHeaderItem header = (CartHeaderItem) this.fragment.rowList.get(position);
                // userSid is what OrderConfirmListener receives below in its orderId parameter.
                String userSid = PreferenceStore.getValue("userSid").toString();
                //getting header attributes
                String orderId = header.groupName;

                String token = PreferenceStore.getValue("token").toString();
                AlertDialog mAlertDialog = new AlertDialog.Builder(this.fragment.getContext()).create();
                View dialogView = this.fragment.getLayoutInflater().inflate(R.layout.confirm_order_dialog, null);
                //getting elements
                ImageView closeDialog = dialogView.findViewById(R.id.closeDialog);
                ImageView checkbox = dialogView.findViewById(R.id.checkImg);
                LinearLayout giftLayout = dialogView.findViewById(R.id.isGiftLay);
                EditText giftName = dialogView.findViewById(R.id.giftNameET);
                EditText giftPhone = dialogView.findViewById(R.id.giftPhoneET);
                EditText coupon = dialogView.findViewById(R.id.couponET);
                Button applyBtn = dialogView.findViewById(R.id.applyBtn);
                // These views are stored on the fragment rather than kept local so that coupon
                // callbacks, such as the kind 1 error path below, can rewrite the discount, total
                // and summary after the dialog is open.
                this.fragment.priceView = dialogView.findViewById(R.id.discountValueTV);

                this.fragment.totalView = dialogView.findViewById(R.id.totalPriceTV);
                this.fragment.costView = dialogView.findViewById(R.id.orderCostValueTV);
                this.fragment.summaryLayout = dialogView.findViewById(R.id.orderCostLay);
                //setting elements properties

                boolean[] isSelected = {false};
                // The one-element isSelected array is shared by the toggle and confirm listeners,
                // so a tap on the checkbox is seen at confirm time. The total comes from the
                // header's groupTotal text; non-numeric text throws NumberFormatException and the
                // dialog is not shown.
                this.fragment.total = Double.parseDouble(header.groupTotal);
                // The double is turned into text, then into a float, and printed with three
                // decimals in the English locale so digits stay Latin. For example, 12.5 becomes
                // "12.500" followed by the rial label. The total and cost views start equal
                // because no discount has been applied yet.
                this.fragment.totalView.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(this.fragment.total))) + " " + this.fragment.getString(R.string.omaniRial));
                this.fragment.costView.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(this.fragment.total))) + " " + this.fragment.getString(R.string.omaniRial));

                //setting elements listeners
                applyBtn.setOnClickListener(new CouponApplyListener(this.fragment, coupon, token));

                // The coupon listener attached above receives the coupon field and token so it can
                // send the discount check.
                mAlertDialog.setView(dialogView);
                mAlertDialog.setCancelable(false);
                // The confirm listener gets the gift toggle, the gift name and phone fields, the
                // dialog, the user sid, the token and the row position.
                dialogView.findViewById(R.id.confirmOrder).setOnClickListener(new OrderConfirmListener(this.fragment, isSelected, giftName, giftPhone, mAlertDialog, userSid, token, position));
                // The toggle listener writes isSelected[0] and receives the gift layout and
                // checkbox image it belongs to.
                checkbox.setOnClickListener(new CheckToggleListener(this.fragment, isSelected, giftLayout, checkbox));
                // Because cancel is disabled, the close icon and the confirm button are the only
                // ways out of this dialog.
                closeDialog.setOnClickListener(new CancelDialogListener(mAlertDialog));
                mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mAlertDialog.show();

                break;
        }
    }

    @Override
    public void bindImage(ImageView imageView, Object imageUrl) {
        // The image must be a URL string, and any other type throws ClassCastException. Glide
        // loads it asynchronously into the given view.
        String mUrl = (String) imageUrl;
        Glide.with(this.fragment.getContext())
                .load(mUrl)
                .into(imageView);
    }

    @Override
    public void onResponse(Object response) {
        // Every kind passes the reply on as a JSONObject; a reply of any other type throws
        // ClassCastException here.
        switch (this.kind) {

            default:
                handleResponse((JSONObject) response);
                break;
        }
    }

    /**
     * Kind 0 treats the reply as a payment reply, and any other kind treats it as a cart listing.
     */
    public void handleResponse(JSONObject response) {
        switch (this.kind) {


            case 0:
                Log.d("JSONObjectResponse", "onResponse: " + response);
                if (!response.equals(null) || !response.equals("")) {
                    try {
                        JSONObject statusObject = response.getJSONObject("status");
                        // Status code E0000 (compared ignoring case) marks success; any other code
                        // shows the server's status message in a dialog.
                        if (statusObject.getString("code").equalsIgnoreCase("E0000")) {
                            androidx.fragment.app.FragmentActivity context = this.fragment.getActivity();
                            Intent intent = new Intent(context, PaymentActivity.class);
                            intent.putExtra("webViewUrl", response.getString("paymentURL"));
                            intent.putExtra("checkPaymentUrl", response.getString("cancelURL"));
                            intent.putExtra("isRent", false);
                            // Started through the fragment with request code 1, so the result
                            // returns to that fragment; isRent false marks a sale payment for
                            // PaymentActivity.
                            this.fragment.startActivityForResult(intent, 1);
                        } else {
                            Common.showMessageDialog(this.fragment.getActivity(), statusObject.getString("message"), "", this.fragment.getString(R.string.okBtn));
                        }
                    } catch (JSONException e) {
                        // A missing status, code, message or URL key lands here and shows a
                        // generic try-later error.
                        e.printStackTrace();

                        this.fragment.progress.hideProgress();
                        Common.showMessageDialog(this.fragment.getActivity(), this.fragment.getString(R.string.errorTryLater), this.fragment.getString(R.string.error), this.fragment.getString(R.string.okBtn));
                    }
                }

                // The progress indicator is hidden on this path even after the payment screen was
                // launched.
                this.fragment.progress.hideProgress();
                break;


            default:
                Log.d("JSONObjectResponse", "onResponse: " + response);
                if (response.equals(null) && response.equals("")) {
                    this.fragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    try {

                        // Only code E0000 fills the list; any other code leaves productList and
                        // the empty view untouched, though progress is still hidden below.
                        JSONObject statusObject = response.getJSONObject("status");
                        if (statusObject.getString("code").equalsIgnoreCase("E0000")) {

                            Log.d("JSONObjectstatus", "onResponse: " + statusObject);
                            // Each cart element holds order fields at its top level and the
                            // product under productView.
                            JSONArray cartItems = response.getJSONArray("cart");

                            for (int i = 0; i < cartItems.length(); i++) {
                                ArrayList<ProductImg> productImg = new ArrayList<ProductImg>();
                                JSONObject product = cartItems.getJSONObject(i).getJSONObject("productView");

                                // Only entries whose showType is "sale" (ignoring case) are kept.
                                // For example, three cart entries with one of another showType
                                // give two CartEntry objects.
                                if (product.getString("showType").equalsIgnoreCase("sale")) {

                                    // org.json's getString returns the text "null" for a JSON
                                    // null, so an imagesView of null leaves the image list empty.
                                    if (!product.getString("imagesView").equalsIgnoreCase("null")) {
                                        // Each ProductImg is built from sid, file_name, full_path,
                                        // file_size and addedDate; any missing key throws and ends
                                        // the whole loop.
                                        for (int j = 0; j < product.getJSONArray("imagesView").length(); j++) {
                                            String img_sid = product.getJSONArray("imagesView").getJSONObject(j).getString("sid");
                                            String file_name = product.getJSONArray("imagesView").getJSONObject(j).getString("file_name");
                                            String full_path = product.getJSONArray("imagesView").getJSONObject(j).getString("full_path");
                                            String file_size = product.getJSONArray("imagesView").getJSONObject(j).getString("file_size");
                                            String addedDate = product.getJSONArray("imagesView").getJSONObject(j).getString("addedDate");
                                            ProductImg p = new ProductImg(img_sid, file_name, full_path, file_size, addedDate);
                                            productImg.add(p);
                                        }
                                    }

                                    // if size has details or not
                                    Size s = new Size("null", "null");
                                    // A JSON null sizeView keeps the placeholder Size built with
                                    // "null" text for both sid and name.
                                    if (!product.getString("sizeView").equals("null")) {
                                        String sizeSid = product.getJSONObject("sizeView").getString("sid");
                                        String sizeName = product.getJSONObject("sizeView").getString("name");
                                        s = new Size(sizeSid, sizeName);
                                    }

                                    // get the products details
                                    String pSid = product.getString("sid");
                                    String pName = product.getString("name");
                                    String pCategory = product.getString("category");
                                    String pCode = product.getString("code");
                                    String pPrice = product.getString("price");
                                    String pDescription = product.getString("description");
                                    String pStatus = product.getString("status");
                                    String pShowType = product.getString("showType");
                                    String pAddedDate = product.getString("addedDate");
                                    String pNewPrice = product.getString("newPrice");
                                    // getBoolean accepts a boolean or the text "true"/"false";
                                    // anything else throws JSONException.
                                    Boolean pIsNew = product.getBoolean("isNew");

                                    // create object and fill it
                                    Product p = new Product(pSid, pName, pCategory, pCode, pPrice, pDescription, pStatus, pShowType, pAddedDate, pNewPrice, pIsNew, s, productImg);

                                    // get orders details

                                    String oSid = cartItems.getJSONObject(i).getString("sid");
                                    // Each of these order keys must be present or getString
                                    // throws, even though only sid, client and date go into the
                                    // CartEntry.
                                    String oClient = cartItems.getJSONObject(i).getString("client");
                                    String oProduct = cartItems.getJSONObject(i).getString("product");
                                    String orderDate = cartItems.getJSONObject(i).getString("date");
                                    String oQuantity = cartItems.getJSONObject(i).getString("quantity");
                                    String oAddedDate = cartItems.getJSONObject(i).getString("addedDate");
                                    // create the cart entry and fill it
                                    CartEntry cartEntry = new CartEntry(oSid, oClient, orderDate, p);

                                    // Entries are appended to productList without clearing it
                                    // first. If a JSONException stops the loop midway, the entries
                                    // added so far stay in the list, but the list is not shown.
                                    this.fragment.productList.add(cartEntry);
                                }
                            }

                            // The empty view appears when no sale entry was found, yet
                            // showCartItems still runs with the empty list.
                            if (this.fragment.productList.size() == 0)
                                this.fragment.emptyView.setVisibility(View.VISIBLE);

                            CartSaleFragment.showCartItems(this.fragment, this.fragment.productList);
                        }

                    } catch (JSONException e) {
                        // A parse failure shows no message; progress is still hidden below.
                        e.printStackTrace();

                    }
                }
                this.fragment.progress.hideProgress();
                break;
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Kind 0 shows a try-later dialog and hides progress. Kind 1 resets the coupon state. Any
        // other kind only logs and leaves the progress indicator as it is.
        switch (this.kind) {


            default:
                error.printStackTrace();
                Log.d("printStackTrace", "onResponse: " + error);
                break;
            case 0:

                Common.showMessageDialog(this.fragment.getActivity(), "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");

                error.printStackTrace();
                Log.d("printStackTrace", "onResponse: " + error);
                this.fragment.progress.hideProgress();
                break;
            // A failed discount check puts the dialog back to its undiscounted state: a "no
            // discount" label, an empty discountCode, the total reformatted from fragment.total,
            // and the summary layout hidden.
            case 1:
                this.fragment.priceView.setText("لا يوجد خصم");
                this.fragment.discountCode = "";
                this.fragment.totalView.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(this.fragment.total))) + " " + this.fragment.getString(R.string.omaniRial));
                this.fragment.summaryLayout.setVisibility(View.GONE);
                try {
                    String body = null;
                    //get status code here
                    int statusCode = error.networkResponse.statusCode;

                    //get response body and parse with appropriate encoding
                    if (statusCode == 406 || statusCode == 400) {
                        String.valueOf(statusCode);

                        if (error.networkResponse.data != null) {
                            // The body is decoded as UTF-8. Malformed JSON or a missing message
                            // key throws and ends in the generic error from the catch.
                            body = new String(error.networkResponse.data, "UTF-8");
                            JSONObject response = new JSONObject(body);
                            // The "lang" preference equal to AR (ignoring case) selects the Arabic
                            // text; any other value selects the English one.
                            if (PreferenceStore.getValue("lang").toString().equalsIgnoreCase("AR"))
                                Common.showMessageDialog(this.fragment.getActivity(), response.getJSONObject("message").getString("ar"), "", this.fragment.getString(R.string.okBtn));
                            else
                                Common.showMessageDialog(this.fragment.getActivity(), response.getJSONObject("message").getString("en"), "", this.fragment.getString(R.string.okBtn));
                        } else
                            Common.showMessageDialog(this.fragment.getActivity(), this.fragment.getString(R.string.errorTryLater), this.fragment.getString(R.string.error), this.fragment.getString(R.string.okBtn));
                    } else
                        Common.showMessageDialog(this.fragment.getActivity(), this.fragment.getString(R.string.errorTryLater), this.fragment.getString(R.string.error), this.fragment.getString(R.string.okBtn));
                } catch (Exception e) {
                    e.printStackTrace();
                    Common.showMessageDialog(this.fragment.getActivity(), this.fragment.getString(R.string.errorTryLater), this.fragment.getString(R.string.error), this.fragment.getString(R.string.okBtn));
                    this.fragment.progress.hideProgress();
                }

                // Progress is hidden after every kind 1 outcome.
                this.fragment.progress.hideProgress();
                break;
        }

    }

}
