/*
 * A multi-purpose callback object whose behaviour is fixed by the kind code given at construction,
 * with two untyped slots, host and target, cast to whatever each kind needs. Volley JSON responses
 * flow from onResponse into handleResponse, which applies a discount code to the rent or sale
 * cart, appends a page of products to the home or store screen, or continues a phone login.
 * onPositionSelected opens product details or a full-screen image viewer. Kind 4 reads and writes
 * the installation record as a JSON file, and createFileLock and releaseFileLock take and drop a
 * cross-process file lock as kind 3. With kind 8 it acts as a Gson constructor factory, whose
 * newConstructor returns kind 6 or 7 instances of this same class, or other factories, that build
 * empty objects; methods called on an instance of another kind generally fail on their casts.
 */
package app.discount;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.listeners.ScreenCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.local.RegistrationStatus;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.gson.JsonIOException;
import com.google.gson.internal.GsonTypes;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionAccessor;
import com.google.gson.reflect.TypeToken;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.home.ProductDetailsActivity;
import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.login.LoginActivity;
import om.digitalorbits.qeyafah.login.ValidateOtpActivity;
import om.digitalorbits.qeyafah.profile.MyOrderDetailsActivity;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.Product;
import om.digitalorbits.qeyafah.utils.ProductImg;
import om.digitalorbits.qeyafah.utils.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

import app.cart.checkout.CartRentFragment;
import app.cart.checkout.CartSaleFragment;

import app.gallery.GalleryConfig;
import app.listeners.OnPositionSelectedListener;
import util.Helpers;
import app.listeners.CartCountErrorListener;

public final class ResponseHandler implements OnApplyWindowInsetsListener, OnCompleteListener, ObjectConstructor, OnPositionSelectedListener, Response.Listener {
    /**
     * Selects the branch in every switch below; it is final, so an instance keeps one role for its
     * whole life, and values not matched by a case fall to that switch's default branch.
     */
    public final int kind;
    /**
     * Owner or helper for the role: an activity or fragment for the UI kinds, the FirebaseApp for
     * kind 4, the FileLock for kind 3, a ReflectionAccessor for kind 8, and the creating factory
     * for kinds 6 and 7.
     */
    public Object host;
    /**
     * Payload for the role: a discount code, mobile number or page marker string, a product list,
     * the installation File, the FileChannel, a no-arg Constructor, a Type, or the per-type map
     * used by newConstructor.
     */
    public Object target;

    //Constructor
    public ResponseHandler(Object object, int i, Object object1) {
        // Here the first argument becomes target and the third becomes host, the reverse of the
        // (Object, Object, int) constructor; createFileLock relies on this to put the FileChannel
        // in target and the FileLock in host.
        this.kind = i;
        this.target = object;
        this.host = object1;
    }

    public ResponseHandler(int i) {
        this.kind = i;
        // Kind 2 leaves both slots null; any other kind starts with an empty ConcurrentHashMap
        // (initial capacity 16, load factor 0.75, concurrency level 10) in target and a new
        // ReferenceQueue in host.
        if (i != 2) {
            this.target = new ConcurrentHashMap(16, 0.75f, 10);
            this.host = new ReferenceQueue();
        }
    }

    public ResponseHandler(Object object, Object object2, int i) {
        // Argument order is host, target, kind; newConstructor uses it to build kind 6 and kind 7
        // instances with itself as host.
        this.kind = i;
        this.host = object;
        this.target = object2;
    }

    public ResponseHandler(Map map) {
        // Kind 8 factory: the map is looked up by full type and by raw class in newConstructor,
        // and host gets the shared ReflectionAccessor used there to open non-public no-arg
        // constructors.
        this.kind = 8;
        this.host = ReflectionAccessor.getInstance();
        this.target = map;
    }

    /**
     * Kind 4: target is files/PersistedInstallation.<getPersistenceKey()>.json, so each value of
     * getPersistenceKey() gets its own file. checkNotDeleted() is called before the application
     * context is read, as in writePersistedInstallation.
     */
    public ResponseHandler(FirebaseApp firebaseApp) {
        this.kind = 4;
        firebaseApp.checkNotDeleted();
        File filesDir = firebaseApp.getApplicationContext().getFilesDir();
        StringBuilder sb = new StringBuilder();
        sb.append("PersistedInstallation.");
        sb.append(firebaseApp.getPersistenceKey());
        sb.append(".json");
        this.target = new File(filesDir, sb.toString());
        // The FirebaseApp is kept so writePersistedInstallation can check deletion again and find
        // the files directory for its temporary file.
        this.host = firebaseApp;
    }

    /**
     * Kind 13 handler for one page of store products, with host a StoreActivity. On code E0000
     * every product in the page is parsed and appended to host.products, so pages accumulate
     * across calls, and loadingMore ends up true only when this page had items. Placeholders and
     * the load-more row are hidden at the end whether parsing succeeded or threw.
     */
    private void onProductsResponse(JSONObject response) {
        ((String) target).equalsIgnoreCase("0");
        Log.d("JSONObjectResponse", "onResponse: " + response);
        if (!response.equals(null) || !response.equals("")) {
            try {
                // A missing status object, or any missing field further down, throws JSONException
                // into the catch; products appended before the failing one stay in the list.
                JSONObject status = response.getJSONObject("status");
                // Any other status code skips parsing without a message; only the final UI reset
                // runs.
                if (status.getString("code").equalsIgnoreCase("E0000")) {
                    Log.d("JSONObjectstatus", "onResponse: " + status);
                    JSONArray products = response.getJSONArray("products");
                    if (products.length() == 0) {
                        ((StoreActivity) host).loadingMore = false;
                    } else {
                        ((StoreActivity) host).loadingMore = true;
                    }
                    for (int i = 0; i < products.length(); i++) {
                        ArrayList<ProductImg> productImgs = new ArrayList<>();
                        Log.d("imagesView", "onResponse: " + products.getJSONObject(i).getString("imagesView"));
                        // getString turns a JSON null into the text "null", so a product whose
                        // imagesView is null gets an empty image list; otherwise imagesView must
                        // be an array of objects, each with sid, file_name, full_path, file_size
                        // and addedDate.
                        if (!products.getJSONObject(i).getString("imagesView").equalsIgnoreCase("null")) {
                            for (int j = 0; j < products.getJSONObject(i).getJSONArray("imagesView").length(); j++) {
                                productImgs.add(new ProductImg(products.getJSONObject(i).getJSONArray("imagesView").getJSONObject(j).getString("sid"), products.getJSONObject(i).getJSONArray("imagesView").getJSONObject(j).getString("file_name"),
                                        products.getJSONObject(i).getJSONArray("imagesView").getJSONObject(j).getString("full_path"), products.getJSONObject(i).getJSONArray("imagesView").getJSONObject(j).getString("file_size"),
                                        products.getJSONObject(i).getJSONArray("imagesView").getJSONObject(j).getString("addedDate")));
                            }
                        }
                        // A product without a size gets a placeholder Size whose sid and name are
                        // both the text "null", so the Product never receives a null Size.
                        Size size = new Size("null", "null");
                        if (!products.getJSONObject(i).getString("sizeView").equals("null")) {
                            size = new Size(products.getJSONObject(i).getJSONObject("sizeView").getString("sid"), products.getJSONObject(i).getJSONObject("sizeView").getString("name"));
                        }
                        // Argument order is sid, name, category, code, price, description, status,
                        // showType, addedDate, newPrice, isNew, size, images; prices are passed on
                        // as the strings received.
                        Product product = new Product(products.getJSONObject(i).getString("sid"), products.getJSONObject(i).getString("name"),
                                products.getJSONObject(i).getString("category"), products.getJSONObject(i).getString("code"),
                                products.getJSONObject(i).getString("price"), products.getJSONObject(i).getString("description"),
                                products.getJSONObject(i).getString("status"), products.getJSONObject(i).getString("showType"),
                                products.getJSONObject(i).getString("addedDate"), products.getJSONObject(i).getString("newPrice"), products.getJSONObject(i).getBoolean("isNew"), size
                                , productImgs);
                        ((StoreActivity) host).products.add(product);
                    }

                    // The empty view follows the whole accumulated list, not this page, so an
                    // empty later page keeps earlier products on screen.
                    if (((StoreActivity) host).products.size() == 0) {
                        ((StoreActivity) host).emptyView.setVisibility(View.VISIBLE);
                    } else {
                        ((StoreActivity) host).emptyView.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                // The catch stops paging and resets the loading UI; the same reset, without
                // loadingMore, then runs again after the block.
                e.printStackTrace();
                ((StoreActivity) host).productAdapter.showPlaceholders = false;
                ((StoreActivity) host).productAdapter.notifyDataSetChanged();
                ((StoreActivity) host).loadMoreLayout.setVisibility(View.GONE);
                ((StoreActivity) host).loadingMore = false;
            }
        }

        ((StoreActivity) host).productAdapter.showPlaceholders = false;
        ((StoreActivity) host).productAdapter.notifyDataSetChanged();
        ((StoreActivity) host).loadMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onPositionSelected(int i) {
        switch (this.kind) {
            case 14:
                // The guard reads target's size while the product comes from host.products, so for
                // kind 14 target must be a non-empty list and i must also be a valid index into
                // host.products.
                if (((ArrayList) this.target).size() > 0 && i >= 0) {

                    Product product = (Product) ((StoreActivity) this.host).products.get(i);
                    Intent intent = new Intent(((StoreActivity) this.host), ProductDetailsActivity.class);
                    intent.putExtra("productObj", product);
                    intent.putExtra("productType", "متجر البيع"); //"Sale Store"
                    ((StoreActivity) this.host).startActivity(intent);
                }
                return;
            default:
                ((MyOrderDetailsActivity) this.host).items = new ArrayList<String>();
                for (int i2 = 0; i2 < ((Product) ((ArrayList) this.target).get(i)).getProductImgs().size(); i2++) {
                    ((MyOrderDetailsActivity) this.host).items.add(((Product) ((ArrayList) this.target).get(i)).getProductImgs().get(i2).getFull_path());
                }
                // A product with no images opens nothing.
                if (((MyOrderDetailsActivity) this.host).items.size() > 0) {
                    MyOrderDetailsActivity myOrderDetailsActivity = (MyOrderDetailsActivity) this.host;
                    ArrayList images = myOrderDetailsActivity.items;
                    GalleryConfig viewerData = new GalleryConfig(images, new ScreenCallback(5, myOrderDetailsActivity));
                    ImageViewerDialog viewer = new ImageViewerDialog(myOrderDetailsActivity, viewerData);
                    if (!viewerData.images.isEmpty()) {
                        // animateOpen is set before show() so the dialog opens with its opening
                        // animation.
                        viewer.animateOpen = true;
                        viewer.dialog.show();
                    } else {
                        Log.w(myOrderDetailsActivity.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
                    }
                }
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.kind) {
            case 10:
                handleResponse((JSONObject) obj);
                return;
            case 11:
                handleResponse((JSONObject) obj);
                return;
            case 12:
                handleResponse((JSONObject) obj);
                return;
            case 13:
                handleResponse((JSONObject) obj);
                return;
            default:
                handleResponse((JSONObject) obj);
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        ((EnhancedIntentService) this.target).finishTask((Intent) this.host);
    }

    /**
     * Serializes the entry into a flat JSON object whose keys match the ones
     * readPersistedInstallation reads back, then replaces the kind 4 file. A JSONException or
     * IOException is dropped without a log, so the caller cannot tell whether the write happened.
     */
    public final void writePersistedInstallation(PersistedInstallationEntry entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", entry.a);
            // Status is written as its ordinal, which the reader maps back through
            // RegistrationStatus.values(), so the stored numbers depend on the order of the enum
            // constants.
            json.put("Status", entry.b.ordinal());
            json.put("AuthToken", entry.c);
            json.put("RefreshToken", entry.d);
            // entry.f is written as the creation time and entry.e as the expiry, matching
            // builder.f and builder.e in the reader.
            json.put("TokenCreationEpochInSecs", entry.f);
            json.put("ExpiresInSecs", entry.e);
            json.put("FisError", entry.g);
            FirebaseApp app = (FirebaseApp) this.host;
            // Any exception checkNotDeleted raises is neither a JSONException nor an IOException,
            // so it is not caught below and reaches the caller.
            app.checkNotDeleted();
            // The JSON goes to a temporary file in the same directory and is then renamed over
            // target, so the target is replaced by a rename rather than written in place. If the
            // write or the rename fails, the IOException is swallowed below and the previous file
            // is left as it was. The stream is closed and the temporary file removed either way.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.getApplicationContext().getFilesDir());
            try {
                try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                    fileOutputStream.write(json.toString().getBytes("UTF-8"));
                }
                if (!tempFile.renameTo((File) this.target)) {
                    throw new IOException("unable to rename the tmpfile to PersistedInstallation");
                }
            } finally {
                // After a successful rename the temporary file no longer exists and delete() just
                // returns false; after a failed write or rename it removes the leftover.
                tempFile.delete();
            }
        } catch (JSONException | IOException unused) {
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CartCountErrorListener callback = (CartCountErrorListener) this.target;
        int start = ((ViewUtils.RelativePadding) this.host).start;
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) callback.target;
        bottomSheetBehavior.j = insets.impl.getMandatorySystemGestureInsets().bottom;
        bottomSheetBehavior.L();
        return insets;
    }

    @Override
    public final Object construct() {
        EnumSet noneOf;
        switch (this.kind) {
            case 6:
                try {
                    // A null argument array counts as zero arguments. Failures are wrapped with
                    // the constructor's signature in the message, and for
                    // InvocationTargetException the cause is the exception thrown inside the
                    // constructor rather than the reflective wrapper.
                    return ((Constructor) this.target).newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke " + ((Constructor) this.target) + " with no args", e);
                } catch (InvocationTargetException e2) {
                    throw new RuntimeException("Failed to invoke " + ((Constructor) this.target) + " with no args", e2.getTargetException());
                } catch (IllegalAccessException e3) {
                    // newConstructor hands an inaccessible constructor to makeAccessible() before
                    // building this factory; an access failure here is raised as an
                    // AssertionError.
                    throw new AssertionError(e3);
                }
            default:
                // Kind 7: target must be a parameterized type whose first argument is a class,
                // e.g. EnumSet<Color> gives EnumSet.noneOf(Color.class). A raw EnumSet, or one
                // typed by a variable such as EnumSet<E>, throws JsonIOException.
                Type type = (Type) this.target;
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
                }
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(type2 instanceof Class)) {
                    throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
                }
                noneOf = EnumSet.noneOf((Class) type2);
                // The returned set is empty and typed to the element enum class.
                return noneOf;
        }
    }

    /**
     * Reads the whole kind 4 file into memory in 16384-byte chunks and parses it. A missing or
     * unreadable file, or text that is not a JSON object, gives an empty JSONObject, so every
     * field falls back to its default: null strings, zero times and status ordinal 0.
     */
    public final PersistedInstallationEntry readPersistedInstallation() {
        JSONObject json;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        try {
            FileInputStream fileInputStream = new FileInputStream((File) this.target);
            while (true) {
                try {
                    int read = fileInputStream.read(buffer, 0, 16384);
                    // read returns -1 at end of file; a count of 0 is not the end, so only a
                    // negative count ends the loop.
                    if (read < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                } catch (Throwable e) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable unused) {
                    }
                    throw e;
                }
            }
            fileInputStream.close();
            // toString() decodes with the platform default charset, UTF-8 on Android, which
            // matches the UTF-8 bytes the writer stores.
            json = new JSONObject(byteArrayOutputStream.toString());
        } catch (IOException | JSONException unused2) {
            json = new JSONObject();
        }
        String fid = json.optString("Fid", null);
        int status = json.optInt("Status", 0);
        // JSONObject.put with a null value removes the key, so a null token written by
        // writePersistedInstallation is absent here and comes back as null through the fallback.
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        int unusedState = PersistedInstallationEntry.h;
        // Builder starts from the defaults before the stored values are applied
        PersistedInstallationEntry.Builder builder = new PersistedInstallationEntry.Builder();
        builder.f = 0L;
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.a = fid;
        // The stored ordinal must be a valid index into RegistrationStatus.values(); a missing
        // file gives 0, the first constant, and an out-of-range number throws
        // ArrayIndexOutOfBoundsException.
        builder.setRegistrationStatus(RegistrationStatus.values()[status]);
        builder.c = authToken;
        builder.d = refreshToken;
        builder.f = tokenCreationEpochInSecs;
        builder.e = expiresInSecs;
        builder.g = fisError;
        return builder.build();
    }

    /**
     * Per-kind body of the Volley success callback: kinds 10 and 11 apply a discount code to the
     * rent or sale cart, 12 appends a page of products to HomeActivity, 13 hands the store page to
     * onProductsResponse, and the default finishes the login check on a LoginActivity.
     */
    public final void handleResponse(JSONObject response) {
        switch (this.kind) {
            case 10:
                if (!response.equals(null) || !response.equals("")) {
                    try {
                        JSONObject status = response.getJSONObject("status");
                        // On E0000 the code held in target is stored in discountCode and the
                        // footer is shown; any other code hides the footer and shows the server's
                        // status message.
                        if (status.getString("code").equalsIgnoreCase("E0000")) {
                            JSONObject codeDetails = response.getJSONObject("codeDetails");
                            Log.d("response", "onResponse: " + response);
                            // value must be a numeric string. With type "%" the total is scaled by
                            // (100 - value) / 100, e.g. runningTotal 20 and value 15 give 17.0;
                            // any other type subtracts the value, e.g. 20 - 5 gives 15, so a large
                            // discount can make grandTotal zero or negative.
                            double discount = Double.parseDouble(codeDetails.getString("value"));
                            if (codeDetails.getString("type").equalsIgnoreCase("%")) {
                                ((CartRentFragment) host).priceText.setText(discount + " %");
                                ((CartRentFragment) host).grandTotal = (100 - discount) * ((CartRentFragment) host).runningTotal / 100;
                            } else {
                                ((CartRentFragment) host).grandTotal = ((CartRentFragment) host).runningTotal - discount;
                                ((CartRentFragment) host).priceText.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(discount)))
                                        + " " + ((CartRentFragment) host).getString(R.string.omaniRial));
                            }

                            // The shown total never drops below 0.1: a grandTotal of 0.05 or -3 is
                            // displayed as 0.100 while the field keeps the computed value. Amounts
                            // are shown with three decimals in English digits, e.g. 17.0 as
                            // 17.000, followed by the currency string.
                            if (((CartRentFragment) host).grandTotal >= 0.1) {
                                ((CartRentFragment) host).countText.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(((CartRentFragment) host).grandTotal))) + " " + ((CartRentFragment) host).getString(R.string.omaniRial));
                            } else {
                                ((CartRentFragment) host).countText.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(0.1))) + " " + ((CartRentFragment) host).getString(R.string.omaniRial));
                            }
                            ((CartRentFragment) host).discountCode = (String) target;
                            ((CartRentFragment) host).footerLayout.setVisibility(View.VISIBLE);
                        } else {
                            ((CartRentFragment) host).footerLayout.setVisibility(View.GONE);
                            Common.showMessageDialog(((CartRentFragment) host).getActivity(), status.getString("message"), "", "حسناً");
                        }

                    } catch (JSONException e) {
                        // A malformed response resets the cart to no discount: discountCode is
                        // cleared and the undiscounted runningTotal is shown again; hideProgress
                        // runs here and once more after the block.
                        e.printStackTrace();
                        ((CartRentFragment) host).progress.hideProgress();
                        Common.showMessageDialog(((CartRentFragment) host).getActivity(), "الرجاء المحاولة لأحقا",
                                "حدث خطأ", "حسناً");
                        ((CartRentFragment) host).priceText.setText("لا يوجد خصم");
                        ((CartRentFragment) host).discountCode = "";
                        ((CartRentFragment) host).countText.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(((CartRentFragment) host).runningTotal))) + " " + ((CartRentFragment) host).getString(R.string.omaniRial));
                        ((CartRentFragment) host).footerLayout.setVisibility(View.GONE);

                    }
                }
                ((CartRentFragment) host).progress.hideProgress();
                break;
            // Same flow as kind 10 on CartSaleFragment, with total and subtotal in place of
            // runningTotal and grandTotal and summaryLayout in place of the footer.
            case 11:
                if (!response.equals(null) || !response.equals("")) {
                    try {
                        JSONObject status = response.getJSONObject("status");
                        if (status.getString("code").equalsIgnoreCase("E0000")) {
                            JSONObject codeDetails = response.getJSONObject("codeDetails");
                            Log.d("response", "onResponse: " + response);
                            double discount = Double.parseDouble(codeDetails.getString("value"));
                            // Worked case for the fixed-amount branch: total 8.5 with a discount
                            // of 2 gives subtotal 6.5, shown as 6.500.
                            if (codeDetails.getString("type").equalsIgnoreCase("%")) {
                                ((CartSaleFragment) host).priceView.setText(discount + " %");
                                ((CartSaleFragment) host).subtotal = (100 - discount) * ((CartSaleFragment) host).total / 100;
                            } else {
                                ((CartSaleFragment) host).subtotal = ((CartSaleFragment) host).total - discount;
                                ((CartSaleFragment) host).priceView.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(discount)))
                                        + " " + ((CartSaleFragment) host).getString(R.string.omaniRial));
                            }

                            if (((CartSaleFragment) host).subtotal >= 0.1) {
                                ((CartSaleFragment) host).totalView.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(((CartSaleFragment) host).subtotal))) + " " + ((CartSaleFragment) host).getString(R.string.omaniRial));
                            } else {
                                ((CartSaleFragment) host).totalView.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(0.1))) + " " + ((CartSaleFragment) host).getString(R.string.omaniRial));
                            }
                            ((CartSaleFragment) host).discountCode = (String) target;
                            ((CartSaleFragment) host).summaryLayout.setVisibility(View.VISIBLE);

                        } else {
                            ((CartSaleFragment) host).summaryLayout.setVisibility(View.GONE);
                            Common.showMessageDialog(((CartSaleFragment) host).getActivity(), status.getString("message"), "", "حسناً");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ((CartSaleFragment) host).progress.hideProgress();
                        Common.showMessageDialog(((CartSaleFragment) host).getActivity(), "الرجاء المحاولة لأحقا",
                                "حدث خطأ", "حسناً");
                        ((CartSaleFragment) host).priceView.setText("لا يوجد خصم");
                        ((CartSaleFragment) host).discountCode = "";
                        ((CartSaleFragment) host).totalView.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(((CartSaleFragment) host).total))) + " " + ((CartSaleFragment) host).getString(R.string.omaniRial));
                        ((CartSaleFragment) host).summaryLayout.setVisibility(View.GONE);

                    }
                }
                ((CartSaleFragment) host).progress.hideProgress();
                break;
            // Same parsing as onProductsResponse but for HomeActivity, with isLoading and
            // loadingView in place of loadingMore and loadMoreLayout; a target of "0" hides the
            // empty view before the response is read.
            case 12:
                if (((String) target).equalsIgnoreCase("0")) {
                    ((HomeActivity) host).emptyView.setVisibility(View.GONE);
                }
                if (!response.equals(null) || !response.equals("")) {
                    try {
                        JSONObject status = response.getJSONObject("status");
                        if (status.getString("code").equalsIgnoreCase("E0000")) {
                            JSONArray products = response.getJSONArray("products");
                            if (products.length() == 0) {
                                ((HomeActivity) host).isLoading = false;
                            } else {
                                ((HomeActivity) host).isLoading = true;
                            }
                            for (int i = 0; i < products.length(); i++) {
                                ArrayList<ProductImg> productImgs = new ArrayList<>();
                                if (!products.getJSONObject(i).getString("imagesView").equalsIgnoreCase("null")) {
                                    for (int j = 0; j < products.getJSONObject(i).getJSONArray("imagesView").length(); j++) {
                                        productImgs.add(new ProductImg(products.getJSONObject(i).getJSONArray("imagesView").getJSONObject(j).getString("sid"), products.getJSONObject(i).getJSONArray("imagesView").getJSONObject(j).getString("file_name"),
                                                products.getJSONObject(i).getJSONArray("imagesView").getJSONObject(j).getString("full_path"), products.getJSONObject(i).getJSONArray("imagesView").getJSONObject(j).getString("file_size"),
                                                products.getJSONObject(i).getJSONArray("imagesView").getJSONObject(j).getString("addedDate")));
                                    }
                                }
                                Size size = new Size("null", "null");
                                if (!products.getJSONObject(i).getString("sizeView").equals("null")) {
                                    size = new Size(products.getJSONObject(i).getJSONObject("sizeView").getString("sid"), products.getJSONObject(i).getJSONObject("sizeView").getString("name"));
                                }
                                Product product = new Product(products.getJSONObject(i).getString("sid"), products.getJSONObject(i).getString("name"),
                                        products.getJSONObject(i).getString("category"), products.getJSONObject(i).getString("code"),
                                        products.getJSONObject(i).getString("price"), products.getJSONObject(i).getString("description"),
                                        products.getJSONObject(i).getString("status"), products.getJSONObject(i).getString("showType"),
                                        products.getJSONObject(i).getString("addedDate"), products.getJSONObject(i).getString("newPrice"), products.getJSONObject(i).getBoolean("isNew"), size
                                        , productImgs);
                                ((HomeActivity) host).products.add(product);
                            }

                            if (((HomeActivity) host).products.size() == 0) {
                                ((HomeActivity) host).emptyView.setVisibility(View.VISIBLE);
                            } else {
                                ((HomeActivity) host).emptyView.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ((HomeActivity) host).productAdapter.showPlaceholders = false;
                        ((HomeActivity) host).productAdapter.notifyDataSetChanged();
                        ((HomeActivity) host).loadingView.setVisibility(View.GONE);
                        ((HomeActivity) host).isLoading = false;
                    }
                }

                ((HomeActivity) host).productAdapter.showPlaceholders = false;
                ((HomeActivity) host).productAdapter.notifyDataSetChanged();
                ((HomeActivity) host).loadingView.setVisibility(View.GONE);

                break;
            case 13:
                onProductsResponse(response);
                break;
            // Login check on a LoginActivity: the spinner is hidden and the button made clickable
            // before parsing, so the user can try again whatever the outcome. result false shows
            // the not-registered dialog; true opens ValidateOtpActivity with the mobile number
            // from target, started for a result with request code 1.
            default:
                Log.d("JSONObjectResponse", "onResponse: " + response);
                ((LoginActivity) host).loginPB.setVisibility(View.GONE);
                ((LoginActivity) host).loginPBtn.setClickable(true);
                if (!response.equals(null) || !response.equals("")) {
                    try {
                        // A response without a boolean result key throws JSONException and shows
                        // the generic retry dialog instead.
                        if (!response.getBoolean("result")) {
                            Common.showMessageDialog(((LoginActivity) host), ((LoginActivity) host).getString(R.string.notRegistered), "", "حسناً");
                        } else {
                            Intent intent = new Intent(((LoginActivity) host), ValidateOtpActivity.class);
                            intent.putExtra("mobile", (String) target);
                            ((LoginActivity) host).startActivityForResult(intent, 1);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Common.showMessageDialog(((LoginActivity) host), "الرجاء المحاولة لأحقاً",
                                "حدث خطأ", "حسناً");
                    }
                }
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 8:
                return ((Map) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Picks how Gson will create an empty instance of the token's type. The map is looked up by
     * full type, then by raw class, and each result is passed to Helpers.check; next the raw
     * class's own no-arg constructor is tried, then a default chosen by the collection or map
     * interface the class implements, and last c5.k_2 for everything else.
     */
    public final ObjectConstructor newConstructor(TypeToken typeToken) {
        ObjectConstructor constructor;
        Type type = typeToken.getType();
        Map map = (Map) this.target;
        Helpers.check(map.get(type));
        Map map2 = (Map) this.target;
        Class cls = typeToken.getRawType();
        Helpers.check(map2.get(cls));
        try {
            // A declared no-arg constructor, even a private one, is always used when present; only
            // NoSuchMethodException falls through to the defaults. Interfaces such as List have no
            // constructors and always fall through, while an abstract class with a no-arg
            // constructor takes this path and construct() then fails with InstantiationException
            // wrapped in RuntimeException.
            Constructor<?> declaredConstructor = typeToken.getRawType().getDeclaredConstructor((Class[]) null);
            if (!declaredConstructor.isAccessible()) {
                ((ReflectionAccessor) this.host).makeAccessible(declaredConstructor);
            }
            constructor = new ResponseHandler(this, declaredConstructor, 6);
        } catch (NoSuchMethodException unused) {
            constructor = null;
        }
        if (constructor != null) {
            return constructor;
        }
        // Checks run from the most to the least specific interface, e.g. a NavigableSet is also a
        // SortedSet and a Set, and matches the SortedSet branch first.
        if (Collection.class.isAssignableFrom(cls)) {
            if (SortedSet.class.isAssignableFrom(cls)) {
                constructor = new n5.d_2(1);
            } else if (EnumSet.class.isAssignableFrom(cls)) {
                // EnumSet needs its element class at creation time, so the full type is kept in a
                // kind 7 instance rather than a fixed factory.
                constructor = new ResponseHandler(this, type, 7);
            } else if (Set.class.isAssignableFrom(cls)) {
                constructor = new n5.e_2(1);
            } else if (Queue.class.isAssignableFrom(cls)) {
                constructor = new a2.b_2(2);
            } else {
                constructor = new n5.d_2(2);
            }
        } else if (Map.class.isAssignableFrom(cls)) {
            // ConcurrentNavigableMap is also a ConcurrentMap and a SortedMap, so it must be tested
            // before both.
            if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                constructor = new n5.e_2(2);
            } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                constructor = new a2.b_2(0);
            } else if (SortedMap.class.isAssignableFrom(cls)) {
                constructor = new n5.d_2(0);
            } else {
                // A plain Map picks a2.b_2(1) when its type is raw or its key type, as resolved by
                // GsonTypes, is assignable to String, e.g. Map<String, Integer>. A Map<Integer,
                // String> picks n5.e_2(0).
                constructor = (!(type instanceof ParameterizedType) || String.class.isAssignableFrom(GsonTypes.getRawType(GsonTypes.canonicalize(((ParameterizedType) type).getActualTypeArguments()[0])))) ? new a2.b_2(1) : new n5.e_2(0);
            }
        }
        // Only a class that is neither a Collection nor a Map reaches here with constructor still
        // null; it gets c5.k_2 built from this factory, the raw class and the full type.
        return constructor != null ? constructor : new c5.k_2(this, cls, type);
    }

    /**
     * Takes an exclusive lock on generatefid.lock in the app's files directory, waiting until any
     * other process holding it lets go, and returns a kind 3 instance owning both channel and
     * lock, which must later be passed to releaseFileLock. On an IOException, an Error or an
     * OverlappingFileLockException, whatever was opened is released and closed and null is
     * returned, so callers must handle null.
     */
    public static ResponseHandler createFileLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            // OverlappingFileLockException is thrown when this JVM already holds an overlapping
            // lock on the file, e.g. a second call in the same process before release; it is
            // handled like the I/O errors.
            fileLock = fileChannel.lock();
            return new ResponseHandler(fileChannel, 3, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException unused) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException unused2) {
                }
            }
            return null;
        }
    }

    /**
     * Releases the lock before closing its channel; both steps share one try, so if release
     * throws, the close is skipped and the error is only logged.
     */
    public final void releaseFileLock() {
        try {
            ((FileLock) this.host).release();
            ((FileChannel) this.target).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

}
