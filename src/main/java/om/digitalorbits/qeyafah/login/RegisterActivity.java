/*
 * Validates a name, email and phone number, posts them as a registration request and, on status 1,
 * opens ValidateOtpActivity. That screen receives isRegistration set to true, along with the name,
 * email and mobile, so its own request can carry them again. The checks run in a fixed order and
 * stop at the first failing field; that field shows its error and receives focus at the end of
 * registerNew. The CustomProgress instance is shown before the request and hidden in the success
 * callback. A 200 result from the OTP screen is forwarded to this screen's caller, and this screen
 * closes.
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

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.CustomProgress;

import org.json.JSONObject;

import base.BaseActivity;

import app.listeners.ActivityResponseHandler;
import app.listeners.HomeApiRequest;

public class RegisterActivity extends BaseActivity {

    public EditText userNameET,emailET,phoneET;
    public CustomProgress progress;

    public void registerNew(View view){
        // The network check comes first, so offline users get the dialog without any field errors
        // being set.
        if(Common.isInternetConnected(this)) {
            View focusView = null;
            // Each branch handles one field; focusView stays null only in the branch that sends
            // the request.
            if (userNameET.getText().toString().length() == 0) {
                userNameET.setError("أدخل اسم المستخدم");
                focusView = userNameET;
            } else if (emailET.getText().toString().length() == 0) {
                emailET.setError("أدخل البريد الإلكتروني");
                focusView = emailET;
            } else if (phoneET.getText().toString().length() < 8) {
                phoneET.setError("أدخل رقم هاتف مكون من 8 أرقام");
                focusView = phoneET;
            } else if (Common.isEmailValid(emailET.getText().toString().trim())) {
                String strName = userNameET.getText().toString().trim();
                String strEmail = emailET.getText().toString().trim();
                String strMobile = phoneET.getText().toString().trim();

                // Shown on the CustomProgress instance and hidden again at the start of the
                // success callback.
                progress.showProgress(this, getString(R.string.pleaseWait), false);
                String apiURL = getString(R.string.apiURL);

                Map<String, String> objParam = new HashMap<>();
                objParam.put("name", strName);
                objParam.put("email", strEmail);
                objParam.put("mobile", strMobile);

                JSONObject jsonObject = new JSONObject(objParam);
                HomeApiRequest jsObjRequest = new HomeApiRequest(
                        apiURL,
                        jsonObject,
                        response -> {
                            progress.hideProgress();
                            try {
                                // On status 1 the entered values travel to the OTP screen as
                                // extras; other statuses leave the progress hidden and the form as
                                // it was.
                                if (response.getInt("status") == 1){
                                    // otp sent to mobile number
                                    Intent myIntent = new Intent(this, ValidateOtpActivity.class);
                                    myIntent.putExtra("mobile", strMobile);
                                    myIntent.putExtra("isRegistration", true);
                                    myIntent.putExtra("name", strName);
                                    myIntent.putExtra("email", strEmail);
                                    startActivityForResult(myIntent, 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, new ActivityResponseHandler(3, this),
                        5
                );
                QeyafahApp.getInstance().addToRequestQueue(jsObjRequest, "register2");
            } else {
                emailET.setError("الرجاء ادخال بريد إلكتروني صحيح");
                focusView = emailET;
            }
            // Focus is requested once, after the branch chain, for whichever field failed.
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

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same forwarding as in LoginActivity: a 200 from the OTP screen closes this screen with
        // 200, and LoginActivity then forwards that result again.
        if (requestCode == 1 && resultCode == 200) {
            Intent resultIntent = new Intent();
            setResult(200, resultIntent);
            finish();
        }
    }


    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        userNameET = findViewById(R.id.userNameET);
        emailET = findViewById(R.id.emailET);
        phoneET = findViewById(R.id.phoneET);
        ProgressBar registerPB = findViewById(R.id.registerPB);
        Button registerBtn = findViewById(R.id.registerBtn);
        // The progress helper stored here is the one registerNew shows and the callback hides.
        progress = CustomProgress.getInstance();
    }
}
