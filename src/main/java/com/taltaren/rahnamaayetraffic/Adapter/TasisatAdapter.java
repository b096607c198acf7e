/*
 * Binds Model rows to tasisat_layout cards for a RecyclerView, reading each row's title and
 * choosing one of four looks from marker letters in it. onBindViewHolder first applies Home's
 * shared typeface and size, then strips the marker and shows only the views for the chosen look.
 * The ViewHolder caches the card's views once, when the card is inflated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.taltaren.rahnamaayetraffic.Home;
import com.taltaren.rahnamaayetraffic.Model.Model;
import com.taltaren.rahnamaayetraffic.R;

import java.util.List;

public class TasisatAdapter extends RecyclerView.Adapter<TasisatAdapter.ViewHolder> {
        List<Model> list;
        Context context;

public TasisatAdapter(Context context, List<Model> list) {
        this.list = list;
        this.context = context;
        }

@NonNull
@Override
public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.tasisat_layout,parent,false);
        return new ViewHolder(view);
        }

@SuppressLint("ResourceAsColor")
@Override
public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.subDescDescTxt.setTypeface(Home.face);
        holder.subDescDescNum.setTypeface(Home.face);
        holder.subTitleTxt.setTypeface(Home.face);
        holder.descTxt.setTypeface(Home.face);
        holder.subDescTxt.setTypeface(Home.face);
        holder.numberTxt.setTypeface(Home.face);
        holder.subDescDescTxt.setTextSize(Home.fontSize);
        holder.subDescDescNum.setTextSize(Home.fontSize);
        holder.subTitleTxt.setTextSize(Home.fontSize);
        holder.descTxt.setTextSize(Home.fontSize);
        // The sub-description text is two units larger than the rest. setTextSize(float) works in
        // sp, so a font size of 14 gives 16 sp here.
        holder.subDescTxt.setTextSize(Home.fontSize+2);
        holder.numberTxt.setTextSize(Home.fontSize);



        // Marker letters inside the text select how the row is shown
        String title=list.get(position).getTitle();
        // The first match wins. A plain "s" marker, without "sq" or "ts", removes every "s", so
        // "sAbc" shows "Abc" in the numbered row. A lone "t" is not a marker in this adapter.
        if(title.contains("s")&&!title.contains("sq")&&!title.contains("ts")) {
        String s=title.replace("s","");
        holder.subDescCons.setVisibility(View.VISIBLE);

        // getSubDescNum must not be null. "0" hides the number card, and any other value is
        // written into numberTxt.
        if(list.get(position).getSubDescNum().equals("0")) {
        holder.cardNum.setVisibility(View.GONE);
        }else{
        holder.cardNum.setVisibility(View.VISIBLE);
        holder.numberTxt.setText(list.get(position).getSubDescNum());
        }
        holder.subTitleTxt.setVisibility(View.GONE);
        holder.view.setVisibility(View.GONE);
        holder.subDescTxt.setText(s);
        holder.descTxt.setVisibility(View.GONE);
        holder.subDescDescLinear.setVisibility(View.GONE);
        }
        else if(title.contains("ts")){ String s=title.replace("ts","");

        holder.subDescCons.setVisibility(View.GONE);
        holder.subTitleTxt.setVisibility(View.VISIBLE);
        holder.view.setVisibility(View.GONE);
        holder.subTitleTxt.setText(s);

        holder.descTxt.setVisibility(View.GONE);
        holder.subDescDescLinear.setVisibility(View.GONE);
        }
        else if(title.contains("sq")){
        if(list.get(position).getSubDescNum().equals("0")) {
        holder.cardNum.setVisibility(View.GONE);
        }else{
        holder.cardNum.setVisibility(View.VISIBLE);
        holder.numberTxt.setText(list.get(position).getSubDescNum());
        }
        String s=title.replace("sq","");
        holder.subDescCons.setVisibility(View.VISIBLE);
        holder.subDescTxt.setText(s);
        holder.subTitleTxt.setVisibility(View.GONE);
        holder.view.setVisibility(View.GONE);
        holder.descTxt.setVisibility(View.GONE);
        holder.subDescDescLinear.setVisibility(View.GONE);
        }
        else{
        // A title with none of the markers is shown unchanged in descTxt, with the other rows
        // hidden for a recycled holder.
        holder.descTxt.setVisibility(View.VISIBLE);
        holder.descTxt.setText(title);
        holder.subDescDescLinear.setVisibility(View.GONE);
        holder.subTitleTxt.setVisibility(View.GONE);
        holder.view.setVisibility(View.GONE);
        holder.subDescCons.setVisibility(View.GONE);
        }


        }

@Override
public int getItemCount() {
        return list.size();
        }

/**
 * Caches the card's views, found by id once per inflated card, so each bind only updates them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    TextView descTxt,subDescTxt,numberTxt,subDescDescTxt,subDescDescNum
            ,subTitleTxt;
    View view;
    CardView cardNum;
    ConstraintLayout subDescCons,subDescDescLinear;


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
    }
}
}
