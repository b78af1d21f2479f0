// Stand-in for AppCompat's R.styleable: the alert dialog attributes, declared in res/values/attrs.xml.
package res;

import om.digitalorbits.qeyafah.R;

public final class Styleables {
    public static final int[] alertDialog = R.styleable.AlertDialog;
}
