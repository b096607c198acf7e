/*
 * Binds Model rows to information_layout cards for a RecyclerView, reading each row's title and
 * drawing it in one of five looks chosen by marker letters. The looks are a title with or without
 * a divider, a numbered sub-description, a nested numbered item, an info note, or plain text.
 * onBindViewHolder applies Home's shared typeface and size, with the title two units larger, then
 * strips the marker and toggles the views the chosen look needs.
 */
package com.taltaren.rahnamaayetraffic.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaren.rahnamaayetraffic.Home;
import com.taltaren.rahnamaayetraffic.Model.Model;
import com.taltaren.rahnamaayetraffic.R;

import java.util.List;

public class informationAdapter extends RecyclerView.Adapter<informationAdapter.ViewHolder> {
    List<Model> list;
    Context context;

    public informationAdapter(Context context, List<Model> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public informationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.information_layout,parent,false);
        return new ViewHolder(view);
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleTxt.setTypeface(Home.face);
        holder.descTxt.setTypeface(Home.face);
        holder.subDescDescNum.setTypeface(Home.face);
        holder.subDescTxt.setTypeface(Home.face);
        holder.numberTxt.setTypeface(Home.face);
        holder.subDescInfoTxt.setTypeface(Home.face);
        holder.subDescDescTxt.setTypeface(Home.face);

        // The title is two sp larger than the other texts, so a font size of 14 gives 16 sp.
        holder.titleTxt.setTextSize(Home.fontSize+2);
        holder.descTxt.setTextSize(Home.fontSize);
        holder.subDescTxt.setTextSize(Home.fontSize);
        holder.subDescDescNum.setTextSize(Home.fontSize);
        holder.subDescInfoTxt.setTextSize(Home.fontSize);
        holder.numberTxt.setTextSize(Home.fontSize);
        holder.subDescDescTxt.setTextSize(Home.fontSize);


        // Marker letters inside the text select how the row is shown
        String title=list.get(position).getTitle();
        // The first matching branch wins. A title with a "t" counts as a title only when it has no
        // "s" or carries the "ts" marker, so "st" goes to the "s" branch instead. Every branch sets
        // the views it uses, because holders are reused.
        if(title.contains("t") &&(!title.contains("s")||title.contains("ts"))){
                if(title.contains("ts")) {
                    // "ts" is a title without the divider view.
                    String s=title.replace("ts","");
                    holder.subDescCons.setVisibility(View.GONE);
                    holder.titleTxt.setVisibility(View.VISIBLE);
                    holder.titleTxt.setText(s);
                    holder.view.setVisibility(View.GONE);
                }
                else {
                    // Only "t" is removed, so "tAbc" shows "Abc" with the divider view visible.
                    String s=title.replace("t","");
                    holder.subDescCons.setVisibility(View.GONE);
                    holder.titleTxt.setVisibility(View.VISIBLE);
                    holder.titleTxt.setText(s);
                    holder.view.setVisibility(View.VISIBLE);
                }
                holder.descTxt.setVisibility(View.GONE);
                holder.subDescDescCons.setVisibility(View.GONE);
                holder.subDescInfoTxt.setVisibility(View.GONE);
                holder.subDescTxt.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
        }
        else if(title.contains("s")&&!title.contains("ts")){
                // This runs before the "sq" check, so both sub-looks set the number card. "0"
                // hides it, and any other value is written into numberTxt.
                if(list.get(position).getSubDescNum().equals("0")) {
                    holder.cardNum.setVisibility(View.GONE);
                }else{
                    holder.cardNum.setVisibility(View.VISIBLE);
                    holder.numberTxt.setText(list.get(position).getSubDescNum());
                }
                // "sq" shows a nested item in subDescDescCons, with the number text written
                // unchanged into subDescDescNum. For example, "sqAbc" with number "2" shows "2"
                // beside "Abc".
                if(title.contains("sq")){
                    String s=title.replace("sq","");
                    holder.subDescCons.setVisibility(View.GONE);
                    holder.subDescDescCons.setVisibility(View.VISIBLE);
                    holder.subDescDescTxt.setText(s);
                    holder.subDescDescNum.setText(list.get(position).getSubDescNum());
                }

                else{
                    String s=title.replace("s","");
                    holder.subDescCons.setVisibility(View.VISIBLE);
                    holder.subDescDescCons.setVisibility(View.GONE);
                    holder.subDescTxt.setText(s);
                    holder.numberTxt.setText(list.get(position).getSubDescNum());
                }

                // Both sub-looks share this hiding of the divider, info, plain and title views,
                // because a recycled holder may have shown any of them.
                holder.view.setVisibility(View.GONE);
                holder.subDescInfoTxt.setVisibility(View.GONE);
                holder.descTxt.setVisibility(View.GONE);
                holder.titleTxt.setVisibility(View.GONE);

        }
        else if(title.contains("x")){
                holder.descTxt.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);
                holder.subDescDescCons.setVisibility(View.GONE);
                holder.subDescInfoTxt.setVisibility(View.VISIBLE);
                String s=title.replace("x","");
                holder.subDescInfoTxt.setText(s);
                holder.subDescCons.setVisibility(View.GONE);
                holder.titleTxt.setVisibility(View.GONE);

        }
        else{
                holder.view.setVisibility(View.GONE);
                holder.subDescDescCons.setVisibility(View.GONE);
                holder.subDescInfoTxt.setVisibility(View.GONE);
                holder.subDescCons.setVisibility(View.GONE);
                holder.descTxt.setVisibility(View.VISIBLE);
                holder.descTxt.setText(title);
                holder.titleTxt.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the card's views once per inflated card. descTxt comes from the id descTxtt, and
     * titleTxt comes from bookTitleTxt.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView descTxt,subDescTxt,subDescInfoTxt,subDescDescTxt,subDescDescNum
                ,numberTxt,titleTxt;
        ConstraintLayout subDescCons,subDescDescCons,cons;
        CardView cardNum;
        View view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            descTxt=itemView.findViewById(R.id.descTxtt);
            subDescCons=itemView.findViewById(R.id.subDescLinear);
            subDescTxt=itemView.findViewById(R.id.subDescTxt);
            subDescInfoTxt=itemView.findViewById(R.id.subDescInfoTxt);
            subDescDescCons=itemView.findViewById(R.id.subDescDescLinear);
            subDescDescTxt=itemView.findViewById(R.id.subDescDescTxt);
            subDescDescNum=itemView.findViewById(R.id.subDescDescNum);
            numberTxt=itemView.findViewById(R.id.numberTxt);
            cardNum=itemView.findViewById(R.id.cardNum);
            view=itemView.findViewById(R.id.view);
            titleTxt=itemView.findViewById(R.id.bookTitleTxt);
            cons=itemView.findViewById(R.id.consta);

        }
    }


}
