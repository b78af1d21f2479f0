package app.listeners;

import java.util.HashMap;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public final class ProductsRequest extends JsonObjectRequest{
	public final int variant;
	/**
	 * Variant 0 sends the getProductsCategories function header; every other variant value falls
	 * through to getProducts.
	 */
	@Override
	public final HashMap getHeaders() {switch(this.variant){
			case 0:{
				return androidx.activity.e_2.j("function", "getProductsCategories", "content-type", "application/json");
			}default:{
			return androidx.activity.e_2.j("function", "getProducts", "content-type", "application/json");
		}}}
	public ProductsRequest(final String s, final JSONObject jsonObject, final Response.Listener responseListener, final Response.ErrorListener errorListener, final int variant) {
		super(s, jsonObject, responseListener, errorListener);
		this.variant = variant;
	}
}
