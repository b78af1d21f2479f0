package app.listeners;

import java.util.HashMap;

import org.json.JSONObject;

import prefs.PreferenceStore;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import util.Helpers;

public final class HomeApiRequest extends JsonObjectRequest{
	public final int variant;
	public HomeApiRequest(final String s, final JSONObject jsonObject, final Response.Listener<JSONObject> responseListener, final Response.ErrorListener errorListener, final int variant) {
		super(s, jsonObject, responseListener, errorListener);
		this.variant = variant;
	}
	/**
	 * Variants 0 to 5 each send a fixed function name with a JSON content type.
	 */
	@Override
	public final HashMap getHeaders() {
		switch(this.variant){
		case 0:{
			final HashMap h = Helpers.hashMapOf("function", "getHomePage", "content-type", "application/json");
			return h;
		}case 1:{
			final HashMap h = Helpers.hashMapOf("function", "getProductBySid", "content-type", "application/json");
			return h;
		}case 2:{
			final HashMap h = Helpers.hashMapOf("function", "getProducts", "content-type", "application/json");
			return h;
		}case 3:{
			final HashMap h = Helpers.hashMapOf("function", "checkProductAvailability", "content-type", "application/json");
			return h;
		}case 4:{
			final HashMap h = Helpers.hashMapOf("function", "login2", "content-type", "application/json");
			return h;
		}case 5:{
			final HashMap h = Helpers.hashMapOf("function", "register2", "content-type", "application/json");
			return h;
		}default:{
					final HashMap headers = new HashMap();
					headers.put("function", "updateUserProfile");
					headers.put("Authorization", PreferenceStore.getValue("token").toString());
					headers.put("content-type", "application/json");
					return headers;
		}}}
}
