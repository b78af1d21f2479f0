/*
 * Collects a phone number, posts it to the API as a login request and, when the server answers
 * with status 1, opens ValidateOtpActivity for that number. The login button is made unclickable
 * and the progress bar shown while the request is pending, and the success callback restores both.
 * ValidateOtpActivity and RegisterActivity are both started with request code 1. onActivityResult
 * turns a 200 result from either of them into this screen's own 200 result and then finishes.
 */
package om.digitalorbits.qeyafah.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

import prefs.PreferenceStore;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONObject;

import base.BaseActivity;

import app.listeners.HomeApiRequest;
import app.listeners.JsonResponseListener;

public class LoginActivity extends BaseActivity {

    public EditText userNameET;
    public ProgressBar loginPB;
    public Button loginPBtn;

    public void login(View view) {
        // Only an empty field is rejected here; the value that gets sent is the trimmed text read
        // below.
        if (userNameET.getText().toString().length() == 0) {
            userNameET.setError("ادخل رقم الهاتف");
            userNameET.requestFocus();
        } else {
            // Connectivity is checked before any view state changes, so an offline tap shows a
            // dialog and leaves the button clickable.
            if (Common.isInternetConnected(this)) {
                String strMobile = userNameET.getText().toString().trim();
                String apiURL = getString(R.string.apiURL);
                Map<String, String> objParam = new HashMap<>();
                objParam.put("mobile", strMobile);
                JSONObject jsonObject = new JSONObject(objParam);
                loginPB.setVisibility(View.VISIBLE);
                // Made unclickable before the request is queued; the success callback below makes
                // it clickable again.
                loginPBtn.setClickable(false);
                HomeApiRequest jsObjRequest = new HomeApiRequest(
                        apiURL,
                        jsonObject,
                        response -> {
                            // The UI is restored before the response is parsed, so a response
                            // without a status field still leaves the button usable.
                            loginPB.setVisibility(View.GONE);
                            loginPBtn.setClickable(true);
                            try {
                                // Only status 1 moves on to the OTP screen; any other value leaves
                                // the user on this screen with no further action here.
                                if (response.getInt("status") == 1){
                                    // otp sent to mobile number
                                    Intent myIntent = new Intent(this, ValidateOtpActivity.class);
                                    myIntent.putExtra("mobile", strMobile);
                                    myIntent.putExtra("isRegistration", false);
                                    startActivityForResult(myIntent, 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        },
                        new JsonResponseListener(4, this),
                        4
                );
                QeyafahApp.getInstance().addToRequestQueue(jsObjRequest, "login2");
            } else {
                Common.showMessageDialog(
                        this,
                        "تأكد من إتصالك بشبكة البيانات",
                        "",
                        "حسناً"
                );
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 covers both the OTP screen and the registration screen, so a 200 from
        // either is passed up with an empty intent and this screen closes.
        if (requestCode == 1 && resultCode == 200) {
            Intent resultIntent = new Intent();
            setResult(200, resultIntent);
            finish();
        }
    }

    public void onNoAccountClick(View view) {
        Intent myIntent = new Intent(this, RegisterActivity.class);
        startActivityForResult(myIntent, 1);
    }

    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userNameET = findViewById(R.id.userNameET);
        loginPB = findViewById(R.id.loginPB);
        loginPBtn = findViewById(R.id.loginPBtn);
        PreferenceStore preferenceStore = new PreferenceStore(this);
    }
}
