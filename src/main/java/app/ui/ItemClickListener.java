package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a list alert's row tells the builder's listener and closes the alert.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    private final DialogParams params;
    private final AlertController controller;

    public ItemClickListener(DialogParams params, int kind, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.onClickListener.onClick(controller.dialog, position);
        controller.dialog.dismiss();
    }
}
