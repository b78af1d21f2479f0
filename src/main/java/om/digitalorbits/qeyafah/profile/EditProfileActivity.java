/*
 * Lets the user change the stored name and email. onCreate fills the fields from PreferenceStore,
 * and saveProfile validates them and posts name, email and the stored userSid to the API. The
 * phone number is shown read-only and is not part of the request. The reply and the error are
 * handled by JsonResponseListener and ActivityResponseHandler, each given this activity.
 */
package om.digitalorbits.qeyafah.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import prefs.PreferenceStore;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONObject;

import base.BaseActivity;

import app.listeners.ActivityResponseHandler;
import app.listeners.HomeApiRequest;
import app.listeners.JsonResponseListener;

public class EditProfileActivity extends BaseActivity {

    public EditText userNameET,emailET;
    public TextView phoneET;
    public ProgressBar progressBar;
    public Button editProfileBtn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        userNameET = findViewById(R.id.userNameET);
        emailET = findViewById(R.id.emailET);
        phoneET = findViewById(R.id.phoneET);
        progressBar = findViewById(R.id.progressBar);
        editProfileBtn = findViewById(R.id.editProfileBtn);
        // The store is constructed with this context before the static getValue reads below.
        PreferenceStore preferenceStore = new PreferenceStore(this);

        userNameET.setText(PreferenceStore.getValue("name").toString());
        emailET.setText(PreferenceStore.getValue("email").toString());
        // The phone is read from the "mobile1" key.
        phoneET.setText(PreferenceStore.getValue("mobile1").toString());
    }

    public void saveProfile(View view){
        if(Common.isInternetConnected(this)) {
            View focusView = null;
            String apiURL = getString(R.string.apiURL);
            Map<String, String> objParam = new HashMap<>();
            // Same order as registration: empty name, then empty email, then email format, and
            // only the first failure is flagged.
            if (userNameET.getText().toString().length() == 0) {
                userNameET.setError("أدخل اسم المستخدم");
                focusView = userNameET;
            } else if(emailET.getText().toString().length() == 0) {
                emailET.setError("أدخل البريد الإلكتروني");
                focusView = emailET;
            }  else if (Common.isEmailValid(emailET.getText().toString().trim())) {
                // The name is sent exactly as typed, while the email is trimmed.
                objParam.put("name", userNameET.getText().toString());
                objParam.put("email", emailET.getText().toString().trim());
                // userSid is read from preferences at save time, so it reflects the value stored
                // when the button is tapped.
                objParam.put("sid", PreferenceStore.getValue("userSid").toString());
                JSONObject jsonObject = new JSONObject(objParam);
                // The progress bar is shown and the button made unclickable before queuing, and
                // nothing in this method restores them.
                progressBar.setVisibility(View.VISIBLE);
                editProfileBtn.setClickable(false);
                HomeApiRequest jsObjRequest = new HomeApiRequest(
                        apiURL,
                        jsonObject,
                        new JsonResponseListener(5, this),
                        new ActivityResponseHandler(4, this),
                        6
                );
                QeyafahApp.getInstance().addToRequestQueue(jsObjRequest, "updateUserProfile");
            } else {
                emailET.setError("الرجاء ادخال بريد إلكتروني صحيح");
                focusView = emailET;
            }
            if (focusView != null) {
                focusView.requestFocus();
            }
        }else{
            Common.showMessageDialog(
                    this,
                    "تأكد من إتصالك بشبكة البيانات",
                    "",
                    "حسناً"
            );
        }
    }

    public void onBackClick(View v) {
        onBackPressed();
    }
}
