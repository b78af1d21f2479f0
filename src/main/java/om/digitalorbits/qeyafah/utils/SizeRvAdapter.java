/*
 * Lists sizes as tappable buttons in a RecyclerView and highlights one of them. row_index holds
 * the highlighted position. A tap reports the position to the listener, moves row_index there and
 * rebinds every row, and setSelectedItem makes the same move from code.
 */
package om.digitalorbits.qeyafah.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import om.digitalorbits.qeyafah.R;

public class SizeRvAdapter extends RecyclerView.Adapter<SizeRvAdapter.GeneralViewHolder> {

    private Context context;//activity
    /**
     * Starts at 0, so the first size is highlighted before any tap; a value that matches no
     * position, such as -1, highlights nothing.
     */
    private int row_index=0;
    /**
     * Held by reference, so getItemCount follows later changes to the caller's list, though rows
     * redraw only after a notify call.
     */
    private ArrayList<Size> sizes;
    public GovernmentRvListener onClickListener;
    public class GeneralViewHolder extends RecyclerView.ViewHolder {
        public TextView selectionBtn;

        public GeneralViewHolder(View itemView) {
            super(itemView);
            selectionBtn = itemView.findViewById(R.id.selectionBtn);

        }
    }
    public SizeRvAdapter(Activity context, ArrayList<Size> sizes, GovernmentRvListener onClickListener) {
        this.context = context;
        this.sizes = sizes;
        this.onClickListener = onClickListener;

    }

    @Override
    public GeneralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.size_item, parent, false);
        return new GeneralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GeneralViewHolder holder, final int position) {
        holder.selectionBtn.setText(sizes.get(position).getName());
        holder.selectionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.itemOnClick(v, holder.getAdapterPosition());
                row_index=position;
                // A full rebind is needed because the previously highlighted row must switch back
                // to the unselected drawable; tapping row 2 after row 0 sets row_index to 2 and
                // redraws both rows.
                notifyDataSetChanged();
            }
        });
        // Both branches set a background because recycled holders keep the drawable from the row
        // they showed before.
        if(row_index==position){
            holder.selectionBtn.setBackground(context.getResources().getDrawable(R.drawable.selected_size, null));
        }
        else {
            holder.selectionBtn.setBackground(context.getResources().getDrawable(R.drawable.unselected_size, null));
        }

    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    public interface GovernmentRvListener {
        void itemOnClick(View view, int position);
    }

    public void setSelectedItem(int row_index) {
        this.row_index= row_index;
        notifyDataSetChanged();
    }
}
