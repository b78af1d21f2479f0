/*
 * Volley JSON request whose "function" header names the server operation, chosen by variant. The
 * URL and body pass straight to JsonObjectRequest, which sends a POST when the body is non-null
 * and a GET otherwise.
 */
package app.listeners;

import java.util.HashMap;

import org.json.JSONObject;

import prefs.PreferenceStore;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import util.Helpers;

public final class HomeApiRequest extends JsonObjectRequest{
	/**
	 * 0 to 5 map to fixed function names, for example 1 is getProductBySid as used by
	 * ProductListClickListener.
	 */
	public final int variant;
	public HomeApiRequest(final String url, final JSONObject jsonObject, final Response.Listener<JSONObject> responseListener, final Response.ErrorListener errorListener, final int variant) {
		super(url, jsonObject, responseListener, errorListener);
		this.variant = variant;
	}
	@Override
	public final HashMap getHeaders() {
		switch(this.variant){
		case 0:{
			return Helpers.hashMapOf("function", "getHomePage", "content-type", "application/json");
		}case 1:{
			return Helpers.hashMapOf("function", "getProductBySid", "content-type", "application/json");
		}case 2:{
			return Helpers.hashMapOf("function", "getProducts", "content-type", "application/json");
		}case 3:{
			return Helpers.hashMapOf("function", "checkProductAvailability", "content-type", "application/json");
		}case 4:{
			return Helpers.hashMapOf("function", "login2", "content-type", "application/json");
		}case 5:{
			return Helpers.hashMapOf("function", "register2", "content-type", "application/json");
		}default:{
					// Any variant above 5 or below 0 becomes updateUserProfile. It is the only
					// branch that adds an Authorization header, taken from the stored "token"
					// value.
					final HashMap headers = new HashMap();
					headers.put("function", "updateUserProfile");
					headers.put("Authorization", PreferenceStore.getValue("token").toString());
					headers.put("content-type", "application/json");
					return headers;
		}}}
}
