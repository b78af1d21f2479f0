package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import om.digitalorbits.qeyafah.home.AboutUsActivity;

public final class WhatsappFirstNumberListener implements View.OnClickListener {
    public final AboutUsActivity activity;
    @Override
    public void onClick(final View view) {
        // Opens a WhatsApp chat with the number that DialFirstNumberListener dials, then hides the
        // call dialog.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=55500001")));
        this.activity.callDialog.hide();
    }
    public WhatsappFirstNumberListener(final AboutUsActivity activity) {
        super();
        this.activity = activity;
    }
}
