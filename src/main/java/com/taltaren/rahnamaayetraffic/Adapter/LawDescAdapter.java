/*
 * Binds a list of Model rows to law_des_layout cards for a RecyclerView. It reads each row's desc
 * text and picks one of five looks from marker letters inside it. onCreateViewHolder inflates a
 * card, and ViewHolder caches that card's views. onBindViewHolder then applies the shared typeface
 * and size from Home, strips the marker and shows only the views the chosen look needs. setFilter
 * swaps the shown rows for a search result and redraws the list.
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

import java.util.ArrayList;
import java.util.List;

public class LawDescAdapter extends RecyclerView.Adapter<LawDescAdapter.ViewHolder> {

   /**
    * Rows to show. setFilter replaces this list wholesale, and getItemCount reports its size.
    */
   List<Model> list;
   /**
    * Used both to inflate card layouts and to resolve colors from resources during binding.
    */
   Context context;
    int subDescNum=1;
    public LawDescAdapter(Context context,List<Model> list) {
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public   ViewHolder  onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed so the XML layout params apply, but not attached, because
        // RecyclerView adds the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.law_des_layout,parent,false);

        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Typeface and size are read from Home's static fields on each bind. A change there
        // reaches rows as they are rebound, and a recycled holder never keeps an older style.
        holder.subDescDescTxt.setTypeface(Home.face);
        holder.subDescDescNum.setTypeface(Home.face);
        holder.titleTxt.setTypeface(Home.face);
        holder.subTitleTxt.setTypeface(Home.face);
        holder.subDescTxt.setTypeface(Home.face);
        holder.numberTxt.setTypeface(Home.face);
        holder.descTxt.setTypeface(Home.face);
        holder.subDescriptionTxt.setTypeface(Home.face);
        holder.subDescDescTxt.setTextSize(Home.fontSize);
        holder.subDescDescNum.setTextSize(Home.fontSize);
        holder.titleTxt.setTextSize(Home.fontSize);
        holder.subTitleTxt.setTextSize(Home.fontSize);
        holder.subDescTxt.setTextSize(Home.fontSize);
        holder.numberTxt.setTextSize(Home.fontSize);
        holder.descTxt.setTextSize(Home.fontSize);
        holder.subDescriptionTxt.setTextSize(Home.fontSize);



        // Marker letters inside the text select how the row is shown
        String desc=list.get(position).getDesc();

        // The first matching branch wins. This one takes a plain "s" marker with none of "sq",
        // "sd" or "ts". replace removes every "s" in the text, not just the first, so "sAbc" shows
        // "Abc" in the numbered sub-description row.
        if(desc.contains("s")&&!desc.contains("sq")&&!desc.contains("sd")&&!desc.contains("ts")){
            String s=desc.replace("s","");
            holder.subDescCons.setVisibility(View.VISIBLE);

            // getSubDescNum must not be null here. "0" hides the number card, and any other value,
            // such as "3", is written into it.
            if(list.get(position).getSubDescNum().equals("0")) {
                holder.cardNum.setVisibility(View.GONE);
            }else{
                holder.cardNum.setVisibility(View.VISIBLE);
                holder.numberTxt.setText(list.get(position).getSubDescNum());
            }
            // The holder may have shown another look for an earlier row, so the title, divider and
            // other rows are hidden explicitly.
            holder.subTitleTxt.setVisibility(View.GONE);
            holder.titleTxt.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.subDescTxt.setText(s);
            holder.subDescriptionTxt.setVisibility(View.GONE);
            holder.descTxt.setVisibility(View.GONE);
            holder.subDescDescLinear.setVisibility(View.GONE);
            holder.subDescTxt.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
        }else if(desc.contains("sd")){
            String s=desc.replace("sd","");
            holder.subDescCons.setVisibility(View.GONE);
            holder.subTitleTxt.setVisibility(View.GONE);
            holder.titleTxt.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.subDescriptionTxt.setVisibility(View.VISIBLE);
            holder.subDescriptionTxt.setText(s);
            holder.descTxt.setVisibility(View.GONE);
            holder.subDescDescLinear.setVisibility(View.GONE);
            holder.subDescTxt.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
        }
        else if(desc.contains("t")){
            // "ts" removes both letters, so "tsAbc" shows "Abc". Both sub-branches show the title
            // together with the divider view.
            if(desc.contains("ts")) {
                String s = desc.replace("ts", "");
                holder.subDescCons.setVisibility(View.GONE);
                holder.subTitleTxt.setVisibility(View.GONE);
                holder.view.setVisibility(View.VISIBLE);
                holder.titleTxt.setVisibility(View.VISIBLE);
                holder.titleTxt.setText(s);
            }else{
                // Only "t" is removed here, so "tAbc" shows "Abc".
                String s = desc.replace("t", "");
                holder.subDescCons.setVisibility(View.GONE);
                holder.titleTxt.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.VISIBLE);
                holder.subTitleTxt.setVisibility(View.GONE);
                holder.titleTxt.setText(s);
            }
            holder.descTxt.setVisibility(View.GONE);
            holder.subDescDescLinear.setVisibility(View.GONE);
            holder.subDescriptionTxt.setVisibility(View.GONE);
            holder.subDescTxt.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
        }
        else if(desc.contains("sq")){
            if(list.get(position).getSubDescNum().equals("0")) {
                holder.subDescDescNum.setVisibility(View.GONE);
            }else{
                holder.subDescDescNum.setVisibility(View.VISIBLE);
                holder.subDescDescNum.setText(list.get(position).getSubDescNum()+":");
            }
            String s=desc.replace("sq","");
            holder.subDescDescLinear.setVisibility(View.VISIBLE);
            holder.subDescDescTxt.setText(s);
            holder.subTitleTxt.setVisibility(View.GONE);
            holder.titleTxt.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.descTxt.setVisibility(View.GONE);
            holder.subDescriptionTxt.setVisibility(View.GONE);
            holder.subDescCons.setVisibility(View.GONE);
        }
        else{
            holder.descTxt.setVisibility(View.VISIBLE);
            holder.descTxt.setText(desc);
            holder.subDescDescLinear.setVisibility(View.GONE);
            holder.subTitleTxt.setVisibility(View.GONE);
            holder.titleTxt.setVisibility(View.GONE);
            holder.subDescriptionTxt.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.descTxt.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
            holder.subDescCons.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks each view up once per inflated card, so binding only sets text, style and visibility.
     * titleTxt is found under the id bookTitleTxt.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
         TextView descTxt,subDescTxt,numberTxt,subDescDescTxt,subDescDescNum
        ,subTitleTxt,titleTxt,subDescriptionTxt;
         View view;
      ConstraintLayout  subDescDescLinear, subDescCons;
      CardView cardNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            descTxt=itemView.findViewById(R.id.descTxt);
            subDescCons=itemView.findViewById(R.id.subDescLinear);
            subDescTxt=itemView.findViewById(R.id.subDescTxt);
            numberTxt=itemView.findViewById(R.id.numberTxt);
            cardNum=itemView.findViewById(R.id.cardNum);
            subDescDescLinear=itemView.findViewById(R.id.subDescDescLinear);
            subDescDescTxt=itemView.findViewById(R.id.subDescDescTxt);
            subDescDescNum=itemView.findViewById(R.id.subDescDescNum);
            subTitleTxt=itemView.findViewById(R.id.subTitleTxt);
            view=itemView.findViewById(R.id.view);
            subDescriptionTxt=itemView.findViewById(R.id.subDescriptionTxt);
            titleTxt=itemView.findViewById(R.id.bookTitleTxt);
        }
    }

    /**
     * Copies searchList into a new ArrayList, so later changes to the caller's list do not alter
     * what is shown. notifyDataSetChanged then redraws every row, since no per-item change is
     * reported.
     */
    public void setFilter(List<Model> searchList) {
        list=new ArrayList<>();
        list.addAll(searchList);
        notifyDataSetChanged();
    }
}
