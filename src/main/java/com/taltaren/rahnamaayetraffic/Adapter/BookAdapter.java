/*
 * Shows a list of titles and opens a follow-up screen when one is tapped. Binding sets only the
 * text, size and typeface, using Home's shared font values. Each ViewHolder listens for its own
 * clicks, records the tapped position, and starts violationActivity for the item whose id is 33 or
 * BookSubCategory for any other id, passing the id and the title as "toolbarStr".
 */
package com.taltaren.rahnamaayetraffic.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltaren.rahnamaayetraffic.BookSubCategory;
import com.taltaren.rahnamaayetraffic.Home;
import com.taltaren.rahnamaayetraffic.Model.Model;
import com.taltaren.rahnamaayetraffic.R;
import com.taltaren.rahnamaayetraffic.violationActivity;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.ViewHolder> {
    List<Model> list;
    Context context;
    /**
     * Static, so it holds the last position tapped in any BookAdapter instance, not per adapter.
     */
    public static int selectedItem;

    public BookAdapter(Context context, List<Model> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.book_layout, parent, false);

        return new ViewHolder(v);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(list.get(position).getTitle());

        holder.title.setTextSize(Home.fontSize);
        holder.title.setTypeface(Home.face);



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt);
            // The holder is its own listener, so one listener per row handles the taps.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Stores the layout position, then notifyItemChanged asks RecyclerView to rebind that
            // row.
            selectedItem=this.getLayoutPosition();
            notifyItemChanged(selectedItem);
            // Only id 33 goes to violationActivity; both targets receive the same two extras.
            if (list.get(getAdapterPosition()).getId()==33) {

                Intent intent = new Intent(context, violationActivity.class);
                intent.putExtra("id", list.get(getAdapterPosition()).getId());
                intent.putExtra("toolbarStr", list.get(getAdapterPosition()).getTitle());
                context.startActivity(intent);
            } else
            {
                Intent intent = new Intent(context, BookSubCategory.class);
                intent.putExtra("id", list.get(getAdapterPosition()).getId());
                intent.putExtra("toolbarStr", list.get(getAdapterPosition()).getTitle());
                context.startActivity(intent);
            }

        }


    }
}
