/*
 * Handles network responses, network errors, image binding and row clicks for the rent cart
 * screen, and the mode passed to the constructor picks the branch each callback takes. Cart
 * responses are parsed into CartEntry objects that are appended to the fragment's cartList and
 * passed to CartRentFragment.buildCartList, and the counts update the tab badges on CartActivity.
 * A date header click opens an order dialog and stores its views on the fragment, so the mode 1
 * error path later writes into those same fields. A successful payment response starts
 * PaymentActivity for a result with request code 1.
 */
package app.cart.checkout;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import prefs.PreferenceStore;
import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.cart.CartActivity;
import om.digitalorbits.qeyafah.cart.PaymentActivity;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.Product;
import om.digitalorbits.qeyafah.utils.ProductImg;
import om.digitalorbits.qeyafah.utils.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.image.ImageViewBinder;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CartCallback2 implements Response.ErrorListener, ImageViewBinder, Response.Listener, CartCallback {
    /**
     * Each callback switches on this value, but each handles a different set of cases. Any value
     * without a case takes that callback's default branch, so for row clicks mode 0 behaves like
     * the date header default.
     */
    public final int mode;
    /**
     * The owning screen. This callback reads and overwrites its public fields (lists, text views,
     * totals, counters, progress) directly.
     */
    public final CartRentFragment fragment;

    public CartCallback2(CartRentFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void bindImage(ImageView imageView, Object url) {
        String imageUrl = (String) url;
        // The url argument must be a String, because the cast above throws ClassCastException for
        // any other type. Glide is bound to the fragment's context.
        Glide.with(this.fragment.getContext()).load(imageUrl).into(imageView);
    }

    @Override
    public final void onErrorResponse(VolleyError streamData) {
        // Mode 0 shows a fixed dialog, logs the error and hides progress. Mode 1 handles a
        // rejected discount request. Any other mode only logs.
        switch (this.mode) {
            case 0:
                Common.showMessageDialog(this.fragment.getActivity(), "\u0627\u0644\u0631\u062C\u0627\u0621 \u0627\u0644\u0645\u062D\u0627\u0648\u0644\u0629 \u0644\u0623\u062D\u0642\u0627\u064B", "\u062D\u062F\u062B \u062E\u0637\u0623", "\u062D\u0633\u0646\u0627\u064B");
                streamData.printStackTrace();
                Log.d("printStackTrace", "onResponse: " + streamData);
                this.fragment.progress.hideProgress();
                break;
            case 1:
                // The discount code is cleared and the undiscounted running total is shown to
                // three decimals with the rial label. For example, a runningTotal of 12.5 shows as
                // 12.500.
                this.fragment.priceText.setText("\u0644\u0627 \u064A\u0648\u062C\u062F \u062E\u0635\u0645");
                this.fragment.discountCode = "";
                this.fragment.countText.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(this.fragment.runningTotal))) + " " + this.fragment.getString(R.string.omaniRial));
                // The order cost row is hidden again, so the dialog shows only the plain total.
                this.fragment.footerLayout.setVisibility(View.GONE);
                try {
                    // networkResponse can be null when no HTTP response arrived. The
                    // NullPointerException that follows is caught below and shows the generic
                    // error dialog.
                    int statusCode = streamData.networkResponse.statusCode;
                    // Only 400 and 406 responses are read for a server message. The body is
                    // decoded as UTF-8 JSON, and its message object supplies the text shown.
                    if (statusCode == 406 || statusCode == 400) {
                        String.valueOf(statusCode);
                        if (streamData.networkResponse.data != null) {
                            String errorStr = new String(streamData.networkResponse.data, "UTF-8");
                            JSONObject obj = new JSONObject(errorStr);
                            // A stored lang of AR, in any letter case, selects the ar text. Every
                            // other value selects the en text.
                            String lang = PreferenceStore.get("lang").toString();
                            if (lang.equalsIgnoreCase("AR")) {
                                Common.showMessageDialog(this.fragment.getActivity(), obj.getJSONObject("message").getString("ar"), "", this.fragment.getString(R.string.okBtn));
                            } else {
                                Common.showMessageDialog(this.fragment.getActivity(), obj.getJSONObject("message").getString("en"), "", this.fragment.getString(R.string.okBtn));
                            }
                        } else {
                            Common.showMessageDialog(this.fragment.getActivity(), this.fragment.getString(R.string.errorTryLater), this.fragment.getString(R.string.error), this.fragment.getString(R.string.okBtn));
                        }
                    } else {
                        Common.showMessageDialog(this.fragment.getActivity(), this.fragment.getString(R.string.errorTryLater), this.fragment.getString(R.string.error), this.fragment.getString(R.string.okBtn));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Common.showMessageDialog(this.fragment.getActivity(), this.fragment.getString(R.string.errorTryLater), this.fragment.getString(R.string.error), this.fragment.getString(R.string.okBtn));
                    this.fragment.progress.hideProgress();
                }
                this.fragment.progress.hideProgress();
                break;
            default:
                streamData.printStackTrace();
                Log.d("printStackTrace", "onResponse: " + streamData);
        }
    }

    @Override
    public final void onRowClick(final int position) {
        // Mode 1 handles a click on an item row. Every other mode treats the position as a date
        // header.
        switch (this.mode) {
            case 1:
                // Ask for confirmation before removing the item from the cart
                if (Common.isInternetConnected(this.fragment.getContext())) {
                    final AlertDialog dialog = new AlertDialog.Builder(this.fragment.getContext()).create();
                    View dialogView = this.fragment.getLayoutInflater().inflate(R.layout.confirm_alert_dialog_custom, null);
                    // For this mode, the entry at this position in cartListInSection must be a
                    // CartItem, or the cast throws.
                    final CartItem order = (CartItem) this.fragment.cartListInSection.get(position);
                    TextView title = (TextView) dialogView.findViewById(R.id.titleTV);
                    TextView message = (TextView) dialogView.findViewById(R.id.messageTV);
                    Button positiveButton = (Button) dialogView.findViewById(R.id.yesBtn);
                    Button negativeButton = (Button) dialogView.findViewById(R.id.noBtn);
                    title.setVisibility(View.GONE);
                    message.setText("\u0647\u0644 \u062A\u0631\u063A\u0628 \u0628\u062D\u0630\u0641\n(" + order.order.product.getName() + " - \u0631\u0645\u0632 " + order.order.product.getCode() + ")\n \u0645\u0646 \u0627\u0644\u0633\u0644\u0629\u061F");
                    positiveButton.setText("\u0646\u0639\u0645");
                    negativeButton.setText("\u0644\u0627");
                    // The order, its position and the dialog are handed to DeleteItemListener, so
                    // deletion happens only through the positive button.
                    positiveButton.setOnClickListener(new DeleteItemListener(this.fragment, order, position, dialog));
                    negativeButton.setOnClickListener(new CancelDialogListener2(dialog));
                    dialog.setView(dialogView);
                    // The dialog is not cancelable, so neither the back key nor an outside touch
                    // closes it; only the two buttons remain.
                    dialog.setCancelable(false);
                    // A transparent window background lets only the inflated layout be drawn.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.show();
                    break;
                }
                Common.showMessageDialog(this.fragment.getActivity(), "\u062A\u0623\u0643\u062F \u0645\u0646 \u0625\u062A\u0635\u0627\u0644\u0643 \u0628\u0634\u0628\u0643\u0629 \u0627\u0644\u0628\u064A\u0627\u0646\u0627\u062A", "", "\u062D\u0633\u0646\u0627\u064B");
                break;
            default:
                // The header's groupName must be a yyyy-MM-dd string. It and today's date are both
                // parsed with this same format so they compare by day.
                CartHeaderItem object = (CartHeaderItem) this.fragment.cartListInSection.get(position);
                Date testDate = null;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date orderDate = null;
                try {
                    orderDate = sdf.parse(object.groupName);
                    // Formatting the current date and parsing it again drops the time of day.
                    // Today's header therefore compares equal rather than earlier: a header for
                    // yesterday is refused, while today or later is allowed.
                    testDate = sdf.parse(sdf.format(new Date()));
                    Log.d("orderDate", "itemOnClick: " + orderDate);
                    Log.d("todayDate", "itemOnClick: " + testDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Orders can only be placed for today or a later date
                if (testDate.before(orderDate) || testDate.equals(orderDate)) {
                    // The user id, the group date and the token are collected here for the confirm
                    // listener.
                    String userId = PreferenceStore.get("userSid").toString();
                    String date = object.groupName;
                    String loginToken = PreferenceStore.get("token").toString();
                    final AlertDialog orderDialog = new AlertDialog.Builder(this.fragment.getContext()).create();
                    View view = this.fragment.getLayoutInflater().inflate(R.layout.confirm_order_dialog, null);
                    ImageView closeDialog = (ImageView) view.findViewById(R.id.closeDialog);
                    ImageView isGiftToggleBtn = (ImageView) view.findViewById(R.id.checkImg);
                    LinearLayout giftLay = (LinearLayout) view.findViewById(R.id.isGiftLay);
                    EditText nameET = (EditText) view.findViewById(R.id.giftNameET);
                    EditText phoneET = (EditText) view.findViewById(R.id.giftPhoneET);
                    EditText coupon = (EditText) view.findViewById(R.id.couponET);
                    Button applyBtn = (Button) view.findViewById(R.id.applyBtn);
                    // The dialog's discount, total and cost views are stored on the fragment. This
                    // lets the discount flow and the mode 1 error path update them while the
                    // dialog is open.
                    this.fragment.priceText = (TextView) view.findViewById(R.id.discountValueTV);
                    this.fragment.countText = (TextView) view.findViewById(R.id.totalPriceTV);
                    this.fragment.noteText = (TextView) view.findViewById(R.id.orderCostValueTV);
                    this.fragment.footerLayout = (LinearLayout) view.findViewById(R.id.orderCostLay);
                    // A one-element array is shared by the toggle and confirm listeners, so the
                    // toggle can flip the gift flag and confirm reads the current value.
                    final boolean[] isGift = new boolean[]{false};
                    // runningTotal starts as the group total, and both total lines show it to
                    // three decimals. For example, a groupTotal of 7.5 shows as 7.500 followed by
                    // the rial label.
                    this.fragment.runningTotal = Double.parseDouble(object.groupTotal);
                    this.fragment.countText.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(this.fragment.runningTotal))) + " " + this.fragment.getString(R.string.omaniRial));
                    this.fragment.noteText.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(this.fragment.runningTotal))) + " " + this.fragment.getString(R.string.omaniRial));
                    // The apply button sends the coupon field's text with the login token. The
                    // outcome reaches the fields stored on the fragment above.
                    applyBtn.setOnClickListener(new DiscountApplyListener(this.fragment, coupon, loginToken));
                    Button confirmBtn = (Button) view.findViewById(R.id.confirmOrder);
                    // Confirm receives everything needed to place the order for this date group,
                    // including the gift inputs and the dialog to close.
                    confirmBtn.setOnClickListener(new RentConfirmListener(this.fragment, isGift, nameET, phoneET, orderDialog, userId, date, loginToken, position));
                    isGiftToggleBtn.setOnClickListener(new CheckToggleListener2(this.fragment, isGift, giftLay, isGiftToggleBtn));
                    closeDialog.setOnClickListener(new DismissDialogListener2(orderDialog));
                    orderDialog.setView(view);
                    orderDialog.setCancelable(false);
                    orderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    orderDialog.show();
                } else {
                    // For a header dated before today, only this notice is shown and no order
                    // dialog opens.
                    Common.showMessageDialog(this.fragment.getActivity(), "\u0644\u0627 \u064A\u0645\u0643\u0646 \u0623\u0646 \u064A\u0643\u0648\u0646 \u062A\u0627\u0631\u064A\u062E \u0627\u0644\u0637\u0644\u0628 \u0642\u0628\u0644 \u062A\u0627\u0631\u064A\u062E \u0627\u0644\u064A\u0648\u0645", "", "\u062A\u0645");
                    break;
                }
        }
    }

    @Override
    public final void onResponse(Object jsonObject) {
        // Both modes delegate to parseCart, which switches on mode again to decide how to read the
        // response.
        switch (this.mode) {
            case 0:
                this.parseCart((JSONObject) jsonObject);
                return;
            default:
                this.parseCart((JSONObject) jsonObject);
                return;
        }
    }

    /**
     * Mode 0 reads the response as the start of a payment. Every other mode reads it as the rent
     * cart contents.
     */
    public final void parseCart(JSONObject cartRent) {
        switch (this.mode) {
            case 0:
                Log.d("JSONObjectResponse", "onResponse: " + cartRent);
                if (!cartRent.equals(null) || !cartRent.equals("")) {
                    try {
                        JSONObject myObject = cartRent.getJSONObject("status");
                        // A status code of E0000 counts as success. The response's paymentURL and
                        // cancelURL go to PaymentActivity, which is flagged as a rent payment and
                        // started for a result with request code 1.
                        if (myObject.getString("code").equalsIgnoreCase("E0000")) {
                            final Intent paymentIntent = new Intent(this.fragment.getActivity(), PaymentActivity.class);
                            paymentIntent.putExtra("webViewUrl", cartRent.getString("paymentURL"));
                            paymentIntent.putExtra("checkPaymentUrl", cartRent.getString("cancelURL"));
                            paymentIntent.putExtra("isRent", true);
                            this.fragment.startActivityForResult(paymentIntent, 1);
                        } else {
                            // For any other status code, the server's status message is shown as
                            // is.
                            Common.showMessageDialog(this.fragment.getActivity(), myObject.getString("message"), "", this.fragment.getString(R.string.okBtn));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.fragment.progress.hideProgress();
                        Common.showMessageDialog(this.fragment.getActivity(), this.fragment.getString(R.string.errorTryLater), this.fragment.getString(R.string.error), this.fragment.getString(R.string.okBtn));
                    }
                }
                // Progress is hidden here whether parsing succeeded or failed.
                this.fragment.progress.hideProgress();
                break;
            default:
                // Breaking out of label92, whether on a non-success status or after the loop,
                // continues to the badge update and the progress hiding below the block.
                label92: {
                    Log.d("JSONObjectResponse", "onResponse: " + cartRent);
                    if (cartRent.equals(null) && cartRent.equals("")) {
                        this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        try {
                            JSONObject myObjectStatus = cartRent.getJSONObject("status");
                            // A non-success status leaves cartList unchanged and skips
                            // buildCartList, but the badges are still refreshed.
                            if (!myObjectStatus.getString("code").equalsIgnoreCase("E0000")) {
                                break label92;
                            }
                            Log.d("JSONObjectstatus", "onResponse: " + myObjectStatus);
                            // Entries are appended to the fragment's cartList, which is not
                            // cleared here.
                            JSONArray myObjectCart = cartRent.getJSONArray("cart");
                            int i = 0;
                            while (true) {
                                if (i >= myObjectCart.length()) {
                                    // The empty layout is shown when no rent entry exists.
                                    // buildCartList still runs so the list reflects the empty
                                    // state.
                                    if (this.fragment.cartList.size() == 0) {
                                        this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                    CartRentFragment.buildCartList(this.fragment, this.fragment.cartList);
                                    break label92;
                                }
                                ArrayList<ProductImg> productImgs = new ArrayList<>();
                                JSONObject productObject = myObjectCart.getJSONObject(i).getJSONObject("productView");
                                // Only rent products are listed here; the others are just counted
                                if (productObject.getString("showType").equalsIgnoreCase("rent")) {
                                    // imagesView is skipped when it reads as null. Otherwise each
                                    // element becomes a ProductImg with its sid, file name, full
                                    // path, file size and added date.
                                    if (!productObject.getString("imagesView").equalsIgnoreCase("null")) {
                                        for (int j = 0; j < productObject.getJSONArray("imagesView").length(); j++) {
                                            String imgSid = productObject.getJSONArray("imagesView").getJSONObject(j).getString("sid");
                                            String imgFileName = productObject.getJSONArray("imagesView").getJSONObject(j).getString("file_name");
                                            String imgFullPath = productObject.getJSONArray("imagesView").getJSONObject(j).getString("full_path");
                                            String imgFileSize = productObject.getJSONArray("imagesView").getJSONObject(j).getString("file_size");
                                            productImgs.add(new ProductImg(imgSid, imgFileName, imgFullPath, imgFileSize, productObject.getJSONArray("imagesView").getJSONObject(j).getString("addedDate")));
                                        }
                                    }
                                    // Size defaults to a pair of "null" strings when sizeView is
                                    // null, so every Product gets a non-null Size.
                                    Size size = new Size("null", "null");
                                    if (!productObject.getString("sizeView").equals("null")) {
                                        String sizeSid = productObject.getJSONObject("sizeView").getString("sid");
                                        String sizeName = productObject.getJSONObject("sizeView").getString("name");
                                        size = new Size(sizeSid, sizeName);
                                    }
                                    String sidProduct = productObject.getString("sid");
                                    String nameProduct = productObject.getString("name");
                                    String categoryProduct = productObject.getString("category");
                                    String codeProduct = productObject.getString("code");
                                    String priceProduct = productObject.getString("price");
                                    String descriptionProduct = productObject.getString("description");
                                    String statusProduct = productObject.getString("status");
                                    String showTypeProduct = productObject.getString("showType");
                                    String addedDateProduct = productObject.getString("addedDate");
                                    String newPriceProduct = productObject.getString("newPrice");
                                    Boolean isNewProduct = productObject.getBoolean("isNew");
                                    Product product = new Product(sidProduct, nameProduct, categoryProduct, codeProduct, priceProduct, descriptionProduct, statusProduct, showTypeProduct, addedDateProduct, newPriceProduct, isNewProduct, size, productImgs);
                                    String sid = myObjectCart.getJSONObject(i).getString("sid");
                                    String client = myObjectCart.getJSONObject(i).getString("client");
                                    myObjectCart.getJSONObject(i).getString("product");
                                    String date = myObjectCart.getJSONObject(i).getString("date");
                                    myObjectCart.getJSONObject(i).getString("quantity");
                                    myObjectCart.getJSONObject(i).getString("addedDate");
                                    // Each rent entry keeps its cart sid, client and date,
                                    // together with the fully built Product.
                                    CartEntry order = new CartEntry(sid, client, date, product);
                                    this.fragment.cartList.add(order);
                                    // selectedIndex counts rent entries and selectedCount counts
                                    // the others; both feed the two tab badges. For example, three
                                    // rent entries and two others give a booking badge of 3 and a
                                    // purchase badge of 2. These counters are only ever
                                    // incremented here.
                                    this.fragment.selectedIndex++;
                                } else {
                                    this.fragment.selectedCount++;
                                }
                                i++;
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                // The counts are published through CartActivity's static fields.
                CartActivity.bookingTabIndex = this.fragment.selectedIndex;
                CartActivity.purchaseTabIndex = this.fragment.selectedCount;
                if (this.fragment.itemClickListener != null) {
                    // itemClickListener is cast to CartActivity, so whenever it is set it must be
                    // that activity.
                    CartActivity cartActivity = (CartActivity) this.fragment.itemClickListener;
                    cartActivity.bookingBadge.updateTabBadge(CartActivity.bookingTabIndex);
                    cartActivity.purchaseBadge.updateTabBadge(CartActivity.purchaseTabIndex);
                }
                this.fragment.progress.hideProgress();
                break;
        }
    }
}
