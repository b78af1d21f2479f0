/*
 * Shows an alert dialog whose title and content come from the AlertController made in the
 * constructor. Callers fill the controller, then onCreate applies its title and either its view or
 * its layout id. setView makes a direct view win by clearing the layout id.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import om.digitalorbits.qeyafah.R;

/**
 * The app's alert dialog: it shows the controller's custom view (or layout) and title.
 */
public class AppAlertDialog extends AppDialog {
    public final AlertController controller;

    public AppAlertDialog(Context context, int theme) {
        super(context, resolveTheme(context, theme));
        controller = new AlertController(getContext(), this, getWindow());
    }

    /** A theme id as given, or the theme's alertDialogStyle when none is given. */
    public static int resolveTheme(Context context, int theme) {
        // The top byte of a resource id is its package, so a nonzero top byte means a real theme
        // id was passed; 0 has top byte 0 and resolves through the alertDialogStyle attribute.
        if (((theme >>> 24) & 0xff) >= 1) {
            return theme;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogStyle, value, true);
        return value.resourceId;
    }

    public void setView(View view) {
        controller.view = view;
        controller.viewLayoutResId = 0;
        controller.hasViewSpacing = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (controller.title != null) {
            setTitle(controller.title);
        }
        if (controller.view != null) {
            setContentView(controller.view);
        } else if (controller.viewLayoutResId != 0) {
            setContentView(controller.viewLayoutResId);
        }
    }
}
