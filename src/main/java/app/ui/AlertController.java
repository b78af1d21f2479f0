/*
 * Keeps the content and widgets of one alert dialog in public fields: title, icon, list, custom
 * view, buttons and scroll container. Builders such as ResponseHandler.create write these fields.
 * The constructor reads layout resource ids once from the alert dialog style and requests feature
 * 1 on the dialog's delegate. The static helpers work on view trees: they find a text editor,
 * toggle scroll indicators and choose between a primary view and a fallback.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import om.digitalorbits.qeyafah.R;

import res.Styleables;

public final class AlertController {
    public CharSequence title;
    public AlertController$RecycleListView listView;
    public View view;
    public int viewLayoutResId;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customTitleView;
    public ListAdapter adapter;
    public boolean hasViewSpacing = false;
    public int iconId = 0;
    /**
     * Position of the pre-checked list item; -1 means none until a builder copies one in.
     */
    public int checkedItem = -1;
    public final ButtonClickListener buttonClickListener = new ButtonClickListener(this);
    public final Context context;
    public final AppDialog dialog;
    public final Window window;
    public final DialogHandler handler;
    public final int layoutRes;
    public final int listLayoutRes;
    public final int singleChoiceLayoutRes;
    public final int listItemLayoutRes;
    public final boolean showTitle;

    public AlertController(Context context, AppDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        handler = new DialogHandler(dialog);
        // Attributes are read by index into Styleables.alertDialog, with alertDialogStyle as the
        // default style, and a missing id reads as 0. The array is recycled right after, so any
        // value needed later must be copied into a field first.
        TypedArray array = context.obtainStyledAttributes(null, Styleables.alertDialog, R.attr.alertDialogStyle, 0);
        layoutRes = array.getResourceId(0, 0);
        array.getResourceId(2, 0);
        listLayoutRes = array.getResourceId(4, 0);
        array.getResourceId(5, 0);
        singleChoiceLayoutRes = array.getResourceId(7, 0);
        listItemLayoutRes = array.getResourceId(3, 0);
        showTitle = array.getBoolean(6, true);
        array.getDimensionPixelSize(1, 0);
        array.recycle();
        dialog.getDelegate().requestFeature(1);
    }

    /**
     * Depth-first search that returns true at the first view reporting itself as a text editor;
     * children are scanned from last to first.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        boolean isGroup = view instanceof ViewGroup;
        if (!isGroup) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        while (childCount > 0) {
            childCount--;
            if (containsTextEditor(viewGroup.getChildAt(childCount))) {
                return true;
            }
        }
        return false;
    }

    /**
     * An indicator is VISIBLE (0) while the view can still scroll that way and INVISIBLE (4)
     * otherwise, so it keeps its space. At the very top, the upper one hides and the lower one
     * shows if content remains. A null indicator is skipped.
     */
    public static void updateScrollIndicators(View view, View view2, View view3) {
        int i = 0;
        if (view2 != null) {
            view2.setVisibility(view.canScrollVertically(-1) ? 0 : 4);
        }
        if (view3 != null) {
            if (!view.canScrollVertically(1)) {
                i = 4;
            }
            view3.setVisibility(i);
        }
    }

    /**
     * With no primary view the fallback is returned, inflated first if it is a stub. Otherwise the
     * fallback is detached from its parent and the primary is returned, inflated if it is a stub.
     * Both null gives null.
     */
    public static ViewGroup resolveCustomView(View view, View view2) {
        if (view == null) {
            if (view2 instanceof ViewStub) {
                view2 = ((ViewStub) view2).inflate();
            }
            return (ViewGroup) view2;
        }
        if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        if (view instanceof ViewStub) {
            view = ((ViewStub) view).inflate();
        }
        return (ViewGroup) view;
    }
}
