package app.listeners;

import java.util.HashMap;

import org.json.JSONObject;

import network.ErrorListener;
import network.ResponseListener;
import request.CancelableRequest;

public final class ProductsRequest extends CancelableRequest{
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
	public ProductsRequest(final String s, final JSONObject jsonObject, final ResponseListener responseListener, final ErrorListener errorListener, final int variant) {
		super(s, jsonObject, responseListener, errorListener);
		this.variant = variant;
	}
}
