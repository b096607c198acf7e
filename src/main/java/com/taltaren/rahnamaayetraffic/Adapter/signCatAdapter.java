/*
 * Shows a list of Model entries as single text rows inflated from book_layout, and a tap on a row
 * can open the signCatCat screen. Binding and click handling both read the same list field, which
 * setFilter replaces with a filtered copy before redrawing, so the position in a click always
 * refers to the list currently shown. Text size and typeface come from static values on Home at
 * bind time.
 */
package com.taltaren.rahnamaayetraffic.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaren.rahnamaayetraffic.Home;
import com.taltaren.rahnamaayetraffic.Model.Model;
import com.taltaren.rahnamaayetraffic.R;
import com.taltaren.rahnamaayetraffic.signCat;
import com.taltaren.rahnamaayetraffic.signCatCat;

import java.util.ArrayList;
import java.util.List;

public class signCatAdapter extends RecyclerView.Adapter<signCatAdapter.ViewHolder> {
    List<Model> list;
    Context context;

    public signCatAdapter(Context context, List<Model> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.book_layout, parent, false);

        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every lowercase letter s is removed from the title before display, e.g. "signs" becomes
        // "ign"; the contains check only skips the replace call when there is nothing to remove.
        String str = list.get(position).getTitle();
        String titleStr;
        if (str.contains("s")){
            titleStr=str.replace("s","");
        }else {
            titleStr=str;
        }
        holder.name.setText(titleStr);
        holder.name.setTextSize(Home.fontSize);
        holder.name.setTypeface(Home.face);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the given items into a fresh ArrayList so the adapter does not share the caller's
     * list, then redraws every row.
     */
    public void setFilter(List<Model> listitems) {
        list = new ArrayList<>();
        list.addAll(listitems);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.txt);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only rows whose desc is exactly "2" navigate, and any other value makes the tap do
            // nothing. The extras carry the row's id and title plus the category title held
            // statically on signCat.
            if (list.get(getAdapterPosition()).getDesc().equals("2")) {
                Intent intent = new Intent(context, signCatCat.class);
                intent.putExtra("id", list.get(getAdapterPosition()).getId());
                intent.putExtra("title", list.get(getAdapterPosition()).getTitle());
                intent.putExtra("titleCat", signCat.titleStr);
                context.startActivity(intent);
            }
        }
    }
}
