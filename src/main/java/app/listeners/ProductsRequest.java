/*
 * Volley JSON request that tags the call with a "function" header. Variant 0 asks for product
 * categories, and any other value asks for products.
 */
package app.listeners;

import java.util.HashMap;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import util.Helpers;

public final class ProductsRequest extends JsonObjectRequest{
	public final int variant;
	@Override
	public final HashMap getHeaders() {switch(this.variant){
			case 0:{
				return Helpers.hashMapOf("function", "getProductsCategories", "content-type", "application/json");
			}default:{
			return Helpers.hashMapOf("function", "getProducts", "content-type", "application/json");
		}}}
	public ProductsRequest(final String url, final JSONObject jsonObject, final Response.Listener responseListener, final Response.ErrorListener errorListener, final int variant) {
		super(url, jsonObject, responseListener, errorListener);
		this.variant = variant;
	}
}
