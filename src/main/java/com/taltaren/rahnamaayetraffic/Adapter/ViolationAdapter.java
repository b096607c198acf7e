/*
 * Shows ViolationModel rows in violation_layout cards for a RecyclerView. Each card holds the
 * violation text, its number and an optional consideration note. onBindViewHolder sets the texts,
 * applies Home's shared font size and typeface, and hides the note block when the row has no
 * consideration.
 */
package com.taltaren.rahnamaayetraffic.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaren.rahnamaayetraffic.Home;
import com.taltaren.rahnamaayetraffic.Model.ViolationModel;
import com.taltaren.rahnamaayetraffic.R;

import java.util.List;

public class ViolationAdapter extends RecyclerView.Adapter<ViolationAdapter.ViewHolder> {
    List<ViolationModel> list;
    Context context;
    public ViolationAdapter(Context context, List<ViolationModel> list) {
        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public ViolationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params but not attached, since RecyclerView adds the
        // view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.violation_layout,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.violationTxt.setText(list.get(position).getViolation());
        holder.numberTxt.setText(list.get(position).getDigit());
        // Sizes and typeface are read from Home on each bind, so rebound rows pick up a changed
        // setting.
        holder.numberTxt.setTextSize(Home.fontSize);
        holder.consider.setTextSize(Home.fontSize);
        holder.violationTxt.setTextSize(Home.fontSize);
        holder.considerTxt.setTextSize(Home.fontSize);

        holder.numberTxt.setTypeface(Home.face);
        holder.violationTxt.setTypeface(Home.face);
        holder.considerTxt.setTypeface(Home.face);
        holder.consider.setTypeface(Home.face);



        // getConsideration must not be null. An empty value hides considerLayout, and any other
        // value shows it with the text. Both cases set visibility because a recycled holder may
        // carry the state from an earlier row.
        if(list.get(position).getConsideration().equals("")){
            holder.considerLayout.setVisibility(View.GONE);
        }else {holder.considerLayout.setVisibility(View.VISIBLE);
            holder.considerTxt.setText(list.get(position).getConsideration());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the card's views once per inflated card. The consider label is styled during binding,
     * but its text is not set here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView violationTxt,numberTxt,consider,considerTxt;
        CardView cons;
        LinearLayout considerLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            violationTxt=itemView.findViewById(R.id.violationTxt);
            numberTxt=itemView.findViewById(R.id.numberTxt);
            cons=itemView.findViewById(R.id.cons);
            considerTxt=itemView.findViewById(R.id.considerTxt);
            consider=itemView.findViewById(R.id.consider);
            considerLayout=itemView.findViewById(R.id.considerLayout);
        }
    }
}
