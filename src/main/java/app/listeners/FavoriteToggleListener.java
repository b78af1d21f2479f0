/*
 * Toggles whether a product is a favorite when its favorite button is clicked, using the adapter's
 * favoriteStore database as the record of favorites. If the product's sid is already stored, its
 * rows are deleted from the favorite table and the outline icon is shown. Otherwise the product is
 * serialized with Gson and inserted with its sid, and the filled icon is shown. After either
 * branch the adapter's secondaryListener gets the holder's current adapter position.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.io.IOException;
import java.io.StringWriter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import om.digitalorbits.qeyafah.R;
import androidx.core.content.res.ResourcesCompat;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    /**
     * Index fixed when the listener was created and used for every product lookup; the final
     * callback reports the holder's live adapter position instead.
     */
    public final int position;
    public final ProductViewHolder holder;

    public FavoriteToggleListener(ProductAdapter productAdapter, int productPosition, ProductViewHolder productViewHolder) {
        this.adapter = productAdapter;
        this.position = productPosition;
        this.holder = productViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // An empty product list ends the click with no database change and no callback.
        if (this.adapter.products.size() <= 0) {
            return;
        }

        if (this.adapter.favoriteStore.isFavorite(this.adapter.products.get(this.position).getSid())) {
            SQLiteDatabase db = this.adapter.favoriteStore.getWritableDatabase();
            String[] whereArgs = new String[]{this.adapter.products.get(this.position).getSid()};
            // delete returns the number of rows removed, so any count of 1 or more, for example 2
            // rows sharing one sid, counts as removed and switches to the outline icon.
            int deleted = db.delete("favorite", "sid =  ?", whereArgs);
            if (deleted >= 1) {
                this.holder.favoriteButton.setImageDrawable(ResourcesCompat.getDrawable(this.adapter.context.getResources(), R.drawable.ic_favorite, null));
            } else {
                // Nothing was removed, so the product is still shown as a favorite.
                this.holder.favoriteButton.setImageDrawable(ResourcesCompat.getDrawable(this.adapter.context.getResources(), R.drawable.ic_favoritefill, null));
            }
        } else {
            String key = this.adapter.products.get(this.position).getSid();
            Gson jsonMapper = new Gson();
            Object obj = this.adapter.products.get(this.position);
            String jsonStr;
            // A null element is written as JsonNull, so jsonStr holds the JSON literal null;
            // otherwise the runtime class is passed so the fields of the actual object's class are
            // serialized.
            if (obj == null) {
                StringWriter sw = new StringWriter();
                try {
                    jsonMapper.toJson(JsonNull.INSTANCE, jsonMapper.newJsonWriter(sw));
                } catch (IOException e) {
                    // The checked IOException is rethrown as Gson's unchecked JsonIOException, so
                    // onClick needs no throws clause.
                    throw new JsonIOException(e);
                }
                jsonStr = sw.toString();
            } else {
                Class clazz = obj.getClass();
                StringWriter sw = new StringWriter();
                try {
                    jsonMapper.toJson(obj, clazz, jsonMapper.newJsonWriter(sw));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                jsonStr = sw.toString();
            }

            SQLiteDatabase db2 = this.adapter.favoriteStore.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("sid", key);
            values.put("jsonObj", jsonStr);
            // The row keeps the sid and the product JSON; the delete branch above matches rows on
            // the same sid column.
            db2.insert("favorite", null, values);

            this.holder.favoriteButton.setImageDrawable(ResourcesCompat.getDrawable(this.adapter.context.getResources(), R.drawable.ic_favoritefill, null));
        }
        // getAdapterPosition can be -1 (NO_POSITION) when the holder is no longer bound, and that
        // value is passed on unchanged.
        this.adapter.secondaryListener.onPositionSelected(this.holder.getAdapterPosition());
    }
}
