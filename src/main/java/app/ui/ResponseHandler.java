/*
 * A multi-purpose handler whose work depends on the constructor used and the interface method
 * called. It builds an AppAlertDialog from DialogParams, handles Volley JSON replies for cart and
 * order screens, forwards a long click to a BottomSheetBehavior and compresses a bitmap resource
 * into bytes. The untyped compressFormat field holds the object for the chosen path and is cast on
 * use, while quality carries that path's number. For JSON replies, code picks the fragment type.
 * Each reply path checks the status code, then updates the adapter and badges or shows a message,
 * then hides the progress indicator.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import accessibility.ViewCommand;
import app.cart.checkout.CartRentFragment;
import app.cart.checkout.CartSaleFragment;
import app.orders.MyOrdersFragment;
import app.orders.Order;
import app.orders.OrdersAdapter;
import app.orders.RentOrdersFragment;

import bytes.ByteArrayHolder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import entries.Entry;

import java.io.ByteArrayOutputStream;

import com.android.volley.Response;

import om.digitalorbits.qeyafah.cart.CartActivity;
import om.digitalorbits.qeyafah.utils.Common;

import options.LoadOptions;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceStore;
import resource.ResourceHolder;
import transcode.ResourceConverter;

public final class ResponseHandler implements ResourceConverter, ViewCommand, Response.Listener {
    // Selects the behaviour of this instance.
    public int code;
    /**
     * Holds DialogParams for create, a fragment for handleResponse, a BottomSheetBehavior for
     * onLongClick or a Bitmap.CompressFormat for convert. A mismatched type fails with
     * ClassCastException at the cast.
     */
    public final Object compressFormat;
    /**
     * Theme id for create, list position for handleResponse, the value handed to C for
     * onLongClick, or compression quality for convert.
     */
    public final int quality;

    /**
     * Defaults to JPEG at quality 100 with code 2, the setup convert expects.
     */
    public ResponseHandler() {
        this(100, 2, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Copies the builder parameters into the controller of a new AppAlertDialog themed by quality.
     * A custom title view takes precedence, so title and icon are applied only without one.
     * Existing title and icon widgets are also updated at once.
     */
    public final AppAlertDialog create() {
        DialogParams params = (DialogParams) this.compressFormat;
        AppAlertDialog dialog = new AppAlertDialog(params.context, quality);
        View customTitleView = params.customTitleView;
        AlertController controller = dialog.controller;
        if (customTitleView != null) {
            controller.customTitleView = customTitleView;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                // The drawable replaces any icon resource id, which is reset to 0.
                controller.iconId = 0;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        // A list is built only when an adapter is set; it is inflated from the style's list layout
        // with no parent.
        if (params.adapter != null) {
            int listLayout = controller.listLayoutRes;
            AlertController$RecycleListView listView = (AlertController$RecycleListView) params.inflater.inflate(listLayout, null);
            int itemLayout = params.isSingleChoice ? controller.singleChoiceLayoutRes : controller.listItemLayoutRes;
            ListAdapter adapter = params.adapter;
            controller.adapter = adapter == null ? new ItemListAdapter(params.context, itemLayout) : adapter;
            controller.checkedItem = params.checkedItem;
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(new ItemClickListener(params, 0, controller));
            }
            if (params.isSingleChoice) {
                // Mode 1 is ListView.CHOICE_MODE_SINGLE, so one row stays checked.
                listView.setChoiceMode(1);
            }
            controller.listView = listView;
        }
        View view = params.view;
        if (view != null) {
            controller.view = view;
            // A custom view object replaces any layout resource id and view spacing.
            controller.viewLayoutResId = 0;
            controller.hasViewSpacing = false;
        }
        // Cancellation settings and listeners are fixed here regardless of params; only the key
        // listener comes from them, and only when set.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = params.onKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    /**
     * Code 4 handles a rent cart fragment, 5 a sale cart fragment, 6 rent orders and any other
     * code my orders, each read from compressFormat; quality is the affected item's position.
     */
    public final void handleResponse(JSONObject response) {
        switch (code) {
            case 4:
                Log.d("JSONObjectResponse", "onResponse: " + response);
                // The try covers only the JSON handling; the progress indicator after it is hidden
                // on success, on a server error and after a JSONException alike.
                try {
                    if (response.equals(null) && response.equals("")) {
                        Common.showMessageDialog(((CartRentFragment) this.compressFormat).getActivity(),
                                "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                    } else {
                        // A missing status object or code throws JSONException, which the catch
                        // turns into the generic error dialog; E0000 marks success, and any other
                        // code shows the server's message.
                        JSONObject statusObj = response.getJSONObject("status");
                        if (statusObj.getString("code").equalsIgnoreCase("E0000")) {
                            // On success, the item at position quality is removed and the
                            // fragment's selected index drops by one, mirrored into the static
                            // bookingTabIndex. Both tab badges refresh only when the fragment has
                            // a listener, and that listener must be a CartActivity.
                            Log.d("JSONObjectstatus", "onResponse: " + statusObj);
                            ((CartRentFragment) this.compressFormat).cartAdapter.removeItem(this.quality);

                            ((CartRentFragment) this.compressFormat).selectedIndex--;
                            CartActivity.bookingTabIndex = ((CartRentFragment) this.compressFormat).selectedIndex;
                            if (((CartRentFragment) this.compressFormat).itemClickListener != null) {
                                ((CartActivity) ((CartRentFragment) this.compressFormat).itemClickListener).bookingBadge.updateTabBadge(CartActivity.bookingTabIndex);
                                ((CartActivity) ((CartRentFragment) this.compressFormat).itemClickListener).purchaseBadge.updateTabBadge(CartActivity.purchaseTabIndex);
                            }
                            // Removing the last row reveals the empty layout.
                            if (((CartRentFragment) this.compressFormat).cartAdapter.getItemCount() == 0) {

                                ((CartRentFragment) this.compressFormat).emptyLayout.setVisibility(View.VISIBLE);
                            }

                            // Refetches the cart count with the stored userSid and token.
                            CartRentFragment.fetchCartCount((CartRentFragment) this.compressFormat, PreferenceStore.get("userSid").toString(), PreferenceStore.get("token").toString());
                        } else {
                            Common.showMessageDialog(((CartRentFragment) this.compressFormat).getActivity(), statusObj.getString("message"), "", "حسناً");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Common.showMessageDialog(((CartRentFragment) this.compressFormat).getActivity(),
                            "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                }
                ((CartRentFragment) this.compressFormat).progress.hideProgress();
                break;
            case 5:
                Log.d("JSONObjectResponse", "onResponse: " + response);
                try {
                    if (response.equals(null) && response.equals("")) {
                        Common.showMessageDialog(((CartSaleFragment) this.compressFormat).getActivity(),
                                "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                    } else {
                        JSONObject statusObj = response.getJSONObject("status");
                        if (statusObj.getString("code").equalsIgnoreCase("E0000")) {
                            Log.d("JSONObjectstatus", "onResponse: " + statusObj);
                            ((CartSaleFragment) this.compressFormat).cartAdapter.removeItem(this.quality);

                            // Unlike case 4, this decrements the static purchase tab index
                            // directly and refreshes only the purchase badge.
                            CartActivity.purchaseTabIndex--;
                            if (((CartSaleFragment) this.compressFormat).itemClickListener != null) {
                                ((CartActivity) ((CartSaleFragment) this.compressFormat).itemClickListener).purchaseBadge.updateTabBadge(CartActivity.purchaseTabIndex);
                            }
                            if (((CartSaleFragment) this.compressFormat).cartAdapter.getItemCount() == 0) {
                                ((CartSaleFragment) this.compressFormat).emptyView.setVisibility(View.VISIBLE);
                            }
                            // Reloads the sale cart with the stored credentials after the removal.
                            CartSaleFragment.fetchCartData((CartSaleFragment) this.compressFormat, PreferenceStore.get("userSid").toString(), PreferenceStore.get("token").toString());
                        } else {
                            // A failing status here shows the generic error text, not the server
                            // message.
                            Common.showMessageDialog(((CartSaleFragment) this.compressFormat).getActivity(), "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    Common.showMessageDialog(((CartSaleFragment) this.compressFormat).getActivity(), "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                }
                ((CartSaleFragment) this.compressFormat).progress.hideProgress();
                break;
            case 6:
                Log.d("JSONObjectResponse", "onResponse: " + response);
                try {
                    if (response.equals(null) && response.equals("")) {
                        Common.showMessageDialog(((RentOrdersFragment) this.compressFormat).getActivity(),
                                "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                    } else {
                        JSONObject statusObj = response.getJSONObject("status");
                        if (statusObj.getString("code").equalsIgnoreCase("E0000")) {
                            Log.d("JSONObjectstatus", "onResponse: " + statusObj);
                            // Success sets a fixed status text on the order at position quality
                            // instead of removing the order.
                            OrdersAdapter adapter = ((RentOrdersFragment) this.compressFormat).adapter;
                            ((Order) adapter.items.get(this.quality)).status = "ملغي";
                            int position = quality;
                            adapter.notifyItemChanged(position);
                            // Both notifications start at position, and the range count is the
                            // full list size; for example, position 2 of 5 items gives start 2,
                            // count 5.
                            adapter.notifyItemRangeChanged(position, adapter.items.size());

                            // The server message is shown on success and on failure alike.
                            Common.showMessageDialog(((RentOrdersFragment) compressFormat).getActivity(), statusObj.getString("message"), "", "حسناً");
                        } else {

                            Common.showMessageDialog(((RentOrdersFragment) compressFormat).getActivity(), statusObj.getString("message"), "", "حسناً");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Common.showMessageDialog(((RentOrdersFragment) this.compressFormat).getActivity(),
                            "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                }
                ((RentOrdersFragment) this.compressFormat).progressBar.setVisibility(View.GONE);
                break;
            default:
                Log.d("JSONObjectResponse", "onResponse: " + response);
                try {
                    if (response.equals(null) && response.equals("")) {
                        Common.showMessageDialog(((MyOrdersFragment) compressFormat).getActivity(),
                                "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                    } else {
                        JSONObject statusObj = response.getJSONObject("status");
                        if (statusObj.getString("code").equalsIgnoreCase("E0000")) {
                            Log.d("JSONObjectstatus", "onResponse: " + statusObj);
                            // Same flow as case 6, applied to the my orders fragment's adapter.
                            OrdersAdapter adapter = ((MyOrdersFragment) compressFormat).adapter;
                            ((Order) adapter.items.get(quality)).status = "ملغي";
                            int position = quality;
                            adapter.notifyItemChanged(position);
                            adapter.notifyItemRangeChanged(position, adapter.items.size());

                            Common.showMessageDialog(((MyOrdersFragment) compressFormat).getActivity(), statusObj.getString("message"), "", "حسناً");
                        } else {

                            Common.showMessageDialog(((MyOrdersFragment) compressFormat).getActivity(), statusObj.getString("message"), "", "حسناً");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Common.showMessageDialog(((MyOrdersFragment) this.compressFormat).getActivity(),
                            "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                }
                ((MyOrdersFragment) this.compressFormat).progressBar.setVisibility(View.GONE);

        }
    }

    @Override
    public final void onResponse(Object response) {
        // Volley success callback: every branch casts the reply to JSONObject and calls
        // handleResponse, which switches on code itself; a reply that is not a JSONObject fails
        // the cast.
        switch (code) {
            case 4:
                handleResponse((JSONObject) response);
                break;
            case 5:
                handleResponse((JSONObject) response);
                break;
            case 6:
                handleResponse((JSONObject) response);
                break;
            default:
                handleResponse((JSONObject) response);
                break;
        }
    }

    /**
     * Hands quality to C on the BottomSheetBehavior held in compressFormat and returns true,
     * consuming the long click.
     */
    @Override
    public final boolean onLongClick(View view) {
        ((BottomSheetBehavior) compressFormat).C(quality);

        return true;
    }

    /**
     * Compresses the held bitmap into an in-memory stream with the stored format and quality (0 to
     * 100) and returns the bytes in a new ByteArrayHolder. The source resource is released only
     * after compression and must not be used afterwards.
     */
    @Override
    public final ResourceHolder convert(ResourceHolder resource, LoadOptions options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) compressFormat, quality, stream);
        resource.release();
        return new ByteArrayHolder(stream.toByteArray());
    }

    public ResponseHandler(int quality, int code, Object compressFormat) {
        this.code = code;
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    public ResponseHandler(int quality, Entry[] entries) {
        this.code = 1;
        this.quality = quality;
        this.compressFormat = entries;
    }

    public ResponseHandler(Context context) {
        // Resolves the theme for 0 first; the two-argument constructor then resolves that result
        // again for its wrapper.
        this(context, AppAlertDialog.resolveTheme(context, 0));
    }

    public ResponseHandler(Context context, int quality) {
        this.code = 0;
        // Code 0 with a DialogParams on a ContextThemeWrapper using the resolved theme; quality
        // keeps the unresolved value, which create passes to AppAlertDialog.
        this.compressFormat = new DialogParams(new ContextThemeWrapper(context, AppAlertDialog.resolveTheme(context, quality)));
        this.quality = quality;
    }
}
