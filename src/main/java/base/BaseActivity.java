package base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import om.digitalorbits.qeyafah.utils.LocaleUtils;

/**
 * The base of every screen: an Arabic interface.
 */
public class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocaleUtils.initialize(this, LocaleUtils.ARABIC);
        super.onCreate(savedInstanceState);
    }
}
