/*
 * Lists Models as a title with a description and opens a detail screen for the tapped one. Binding
 * applies Home's shared font size and typeface to both texts. setFilter swaps in a copy of a new
 * list and redraws every row, so searching replaces the adapter's list instead of editing it. A
 * tap sends the item's id, title and description to LawDescActivity.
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

import com.taltaren.rahnamaayetraffic.Home;
import com.taltaren.rahnamaayetraffic.LawDescActivity;
import com.taltaren.rahnamaayetraffic.Model.Model;
import com.taltaren.rahnamaayetraffic.R;

import java.util.ArrayList;
import java.util.List;

public class LawAdapter extends RecyclerView.Adapter<LawAdapter.ViewHolder> {
    /**
     * Set by the constructor and replaced by setFilter; onBindViewHolder and onClick both read it
     * by position.
     */
    List<Model> list;
    Context context;


    public LawAdapter(Context context, List<Model> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public LawAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.law_layout, parent, false);

        return new LawAdapter.ViewHolder(v);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(LawAdapter.ViewHolder holder, int position) {

        holder.titleTxt.setText(list.get(position).getTitle());
        holder.descTxt.setText(list.get(position).getDesc());
        holder.descTxt.setTextSize(Home.fontSize);
        holder.titleTxt.setTextSize(Home.fontSize);

        holder.descTxt.setTypeface(Home.face);
        holder.titleTxt.setTypeface(Home.face);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Copies list1 into a new ArrayList, so later changes to list1 do not reach the adapter;
     * notifyDataSetChanged then rebinds every row because any item may have changed.
     */
    public void setFilter(List<Model>list1) {
        list =new ArrayList<>();
        list.addAll(list1);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleTxt;
        TextView descTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTxt = itemView.findViewById(R.id.bookTitleTxt);
            descTxt = itemView.findViewById(R.id.descTxt);
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // The title is sent as "toolbarStr" and the description under the key "title".
            Intent intent = new Intent(context, LawDescActivity.class);
            intent.putExtra("id", list.get(getAdapterPosition()).getId());
            intent.putExtra("toolbarStr", list.get(getAdapterPosition()).getTitle());
            intent.putExtra("title", list.get(getAdapterPosition()).getDesc());
            context.startActivity(intent);

        }

    }


}
