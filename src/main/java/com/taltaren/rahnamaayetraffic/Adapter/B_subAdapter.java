/*
 * Binds each Model in a list to one reusable row layout that can show an image, a smaller image, a
 * plain or coloured text, a numbered sub-item, a title, a subtitle or a deeper numbered item, and
 * picks which one from marker letters in the model's title. onCreateViewHolder inflates
 * b_sub_layout, and the ViewHolder looks up every child view once. onBindViewHolder then applies
 * the shared typeface and size from Home, chooses a branch from the title, strips the marker from
 * the text it shows and hides the other parts. Rows follow the list passed to the constructor in
 * size and order.
 */
package com.taltaren.rahnamaayetraffic.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaren.rahnamaayetraffic.Home;
import com.taltaren.rahnamaayetraffic.Model.Model;
import com.taltaren.rahnamaayetraffic.R;

import java.util.List;

public class B_subAdapter extends RecyclerView.Adapter<B_subAdapter.ViewHolder> {
    /**
     * Read by position on every bind and never copied here, so the caller's list defines the rows.
     */
    List<Model> list;
    /**
     * Used to inflate rows, look up drawables by name and resolve colours.
     */
    Context context;


    public B_subAdapter(Context context, List<Model> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the XML layout params apply.
        View v = inflater.inflate(R.layout.b_sub_layout, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Typeface and size are set on every bind, so a recycled holder picks up the current
        // Home.face and Home.fontSize.
        holder.subDescDescTxt.setTypeface(Home.face);
        holder.subDescDescDescTxt.setTypeface(Home.face);
        holder.subDescDescNum.setTypeface(Home.face);
        holder.titleTxt.setTypeface(Home.face);
        holder.subTitleTxt.setTypeface(Home.face);
        holder.subDescDescDescNum.setTypeface(Home.face);
        holder.descTxt.setTypeface(Home.face);
        holder.subDescTxt.setTypeface(Home.face);
        holder.numberTxt.setTypeface(Home.face);

        holder.subDescDescTxt.setTextSize(Home.fontSize);
        holder.subDescDescDescTxt.setTextSize(Home.fontSize);
        holder.subDescDescNum.setTextSize(Home.fontSize);
        // The title text is set two units larger than every other text in the row.
        holder.titleTxt.setTextSize(Home.fontSize+2);
        holder.subTitleTxt.setTextSize(Home.fontSize);
        holder.subDescDescDescNum.setTextSize(Home.fontSize);
        holder.descTxt.setTextSize(Home.fontSize);
        holder.subDescTxt.setTextSize(Home.fontSize);
        holder.numberTxt.setTextSize(Home.fontSize);



        // markers in the title ("*", "*s", "q", "s", "t", "ts", "sq", "sqc") choose which part of the row is shown
        String item = list.get(position).getTitle();
        // Any asterisk without "*s" selects the full-size image; replace strips every asterisk, so
        // "*abc" looks up the drawable "abc". Each branch sets visibility on every part it needs
        // hidden because holders are reused and would otherwise keep the previous row's state.
        if (item.contains("*") && !item.contains("*s")) {
            holder.descImg.setVisibility(View.VISIBLE);
            holder.descTxt.setVisibility(View.GONE);
            holder.subDescCons.setVisibility(View.GONE);
            holder.subDescDescLinear.setVisibility(View.GONE);
            holder.subDescDescImg.setVisibility(View.GONE);
            String img = item.replace("*", "");

            holder.subDescDescDescCons.setVisibility(View.GONE);
            holder.subTitleTxt.setVisibility(View.GONE);
            holder.titleTxt.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);

            String img_str = img.replace("I", "i");
            int img_id = context.getResources().getIdentifier(img_str, "drawable", context.getPackageName());
            holder.descImg.setImageResource(img_id);

        } else if (item.contains("*s")) {
            holder.descImg.setVisibility(View.GONE);
            holder.descTxt.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.subDescDescImg.setVisibility(View.VISIBLE);
            holder.subDescCons.setVisibility(View.GONE);
            holder.subDescDescLinear.setVisibility(View.GONE);
            holder.subDescDescDescCons.setVisibility(View.GONE);
            // Unlike the branch above, no I-to-i rewrite happens here, so the name left after
            // removing "*s" must match the resource name exactly.
            String img_s = item.replace("*s", "");
            holder.subTitleTxt.setVisibility(View.GONE);
            holder.titleTxt.setVisibility(View.GONE);

            int img_id = context.getResources().getIdentifier(img_s, "drawable", context.getPackageName());
            holder.subDescDescImg.setImageResource(img_id);
        } else if (!item.contains("*")) {
            // A q not part of "sq" marks a plain text shown on the lawColor background; every q in
            // the title is removed, so "abq" shows "ab".
            if (item.contains("q") && !item.contains("sq")) {
                String txt = list.get(position).getTitle().replace("q", "");
                holder.descTxt.setVisibility(View.VISIBLE);
                holder.descTxt.setText(txt);
                holder.descImg.setVisibility(View.GONE);
                holder.subDescCons.setVisibility(View.GONE);
                holder.subDescDescDescCons.setVisibility(View.GONE);
                holder.subDescDescLinear.setVisibility(View.GONE);
                holder.subDescDescImg.setVisibility(View.GONE);
                holder.subTitleTxt.setVisibility(View.GONE);
                holder.titleTxt.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);

                holder.descTxt.setBackgroundColor(ContextCompat.getColor(context, R.color.lawColor));

            } else if (item.contains("s") &&!item.contains("sq") && !item.contains("sqc") && !item.contains("ts")) {
                String s = item.replace("s", "");
                holder.subDescCons.setVisibility(View.VISIBLE);
                // The string "0" hides the number card; any other value, including an empty one,
                // is shown in numberTxt.
                if (list.get(position).getSubDescNum().equals("0")) {
                    holder.cardNum.setVisibility(View.GONE);
                } else {
                    holder.cardNum.setVisibility(View.VISIBLE);
                    holder.numberTxt.setText(list.get(position).getSubDescNum());
                }
                holder.subTitleTxt.setVisibility(View.GONE);
                holder.titleTxt.setVisibility(View.GONE);
                holder.subDescDescDescCons.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);

                holder.subDescTxt.setText(s);
                holder.descImg.setVisibility(View.GONE);
                holder.descTxt.setVisibility(View.GONE);
                holder.subDescDescLinear.setVisibility(View.GONE);
                holder.subDescDescImg.setVisibility(View.GONE);

                holder.subDescTxt.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

            }else if (item.contains("t")) {
                // "ts" marks a subtitle: "Xts" shows "X" in subTitleTxt with the view element
                // hidden.
                if (item.contains("ts")) {
                    String s = item.replace("ts", "");
                    holder.subDescCons.setVisibility(View.GONE);
                    holder.subTitleTxt.setVisibility(View.VISIBLE);
                    holder.view.setVisibility(View.GONE);
                    holder.titleTxt.setVisibility(View.GONE);

                    holder.subTitleTxt.setText(s);

                } else {
                    // Otherwise it is a title: every t is removed and the view element is shown
                    // beside titleTxt, the only case that shows it.
                    String s = item.replace("t", "");
                    holder.subDescCons.setVisibility(View.GONE);
                    holder.titleTxt.setVisibility(View.VISIBLE);
                    holder.view.setVisibility(View.VISIBLE);
                    holder.subTitleTxt.setVisibility(View.GONE);

                    holder.titleTxt.setText(s);

                }

                holder.subDescDescDescCons.setVisibility(View.GONE);
                holder.descImg.setVisibility(View.GONE);
                holder.descTxt.setVisibility(View.GONE);
                holder.subDescDescLinear.setVisibility(View.GONE);
                holder.subDescDescImg.setVisibility(View.GONE);
                holder.subDescTxt.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

            } else if (item.contains("sq") && !item.contains("sqc")) {
                // Same "0" rule as the numbered sub-item, applied to subDescDescNum.
                if (list.get(position).getSubDescNum().equals("0")) {
                    holder.subDescDescNum.setVisibility(View.GONE);
                } else {
                    holder.subDescDescNum.setVisibility(View.VISIBLE);
                    holder.subDescDescNum.setText(list.get(position).getSubDescNum());
                }
                String txt = item.replace("sq", "");
                holder.subDescDescLinear.setVisibility(View.VISIBLE);
                holder.subDescDescTxt.setText(txt);
                holder.subTitleTxt.setVisibility(View.GONE);
                holder.titleTxt.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);
                holder.subDescDescDescCons.setVisibility(View.GONE);
                holder.descTxt.setVisibility(View.GONE);
                holder.descImg.setVisibility(View.GONE);
                holder.subDescCons.setVisibility(View.GONE);
                holder.subDescDescImg.setVisibility(View.GONE);


            } else if (item.contains("sqc")) {
                if (list.get(position).getSubDescNum().equals("0")) {
                    holder.subDescDescDescNum.setVisibility(View.GONE);
                } else {
                    holder.subDescDescDescNum.setVisibility(View.VISIBLE);
                    holder.subDescDescDescNum.setText(list.get(position).getSubDescNum());
                }
                String txt = item.replace("sqc", "");
                holder.subDescDescDescCons.setVisibility(View.VISIBLE);
                holder.subDescDescDescTxt.setText(txt);
                holder.subDescDescLinear.setVisibility(View.GONE);
                holder.descTxt.setVisibility(View.GONE);
                holder.subTitleTxt.setVisibility(View.GONE);
                holder.titleTxt.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);
                holder.descImg.setVisibility(View.GONE);
                holder.subDescCons.setVisibility(View.GONE);
                holder.subDescDescImg.setVisibility(View.GONE);


            } else {
                holder.descTxt.setVisibility(View.VISIBLE);
                holder.descTxt.setText(item);
                holder.subDescDescLinear.setVisibility(View.GONE);
                holder.subDescDescImg.setVisibility(View.GONE);
                holder.subDescDescDescCons.setVisibility(View.GONE);
                holder.subTitleTxt.setVisibility(View.GONE);
                holder.titleTxt.setVisibility(View.GONE);
                holder.view.setVisibility(View.GONE);
                // Resets the lawColor background a recycled holder may carry from the q branch.
                holder.descTxt.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                holder.descImg.setVisibility(View.GONE);
                holder.subDescCons.setVisibility(View.GONE);


            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Field names do not always match their ids (subDescCons is found by R.id.subDescLinear,
     * titleTxt by R.id.bookTitleTxt), so go by the lookups below when editing the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView descTxt, subDescTxt, numberTxt,subTitleTxt,titleTxt;
        ImageView descImg, subDescDescImg;
        ConstraintLayout subDescCons, subDescDescLinear,subDescDescDescCons;
        TextView subDescDescTxt, subDescDescNum, subDescDescDescNum,subDescDescDescTxt;
        CardView cardNum;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            descTxt = itemView.findViewById(R.id.descTxt);
            descImg = itemView.findViewById(R.id.img);
            subDescCons = itemView.findViewById(R.id.subDescLinear);
            subDescTxt = itemView.findViewById(R.id.subDescTxt);
            numberTxt = itemView.findViewById(R.id.numberTxt);
            cardNum = itemView.findViewById(R.id.cardNum);
            subDescDescLinear = itemView.findViewById(R.id.subDescDescLinear);
            subDescDescDescCons = itemView.findViewById(R.id.subDescDescDescLinear);
            subDescDescTxt = itemView.findViewById(R.id.subDescDescTxt);
            subDescDescDescTxt=itemView.findViewById(R.id.subDescDescDecTxt);
            subDescDescImg = itemView.findViewById(R.id.subDescDescImg);
            subDescDescNum = itemView.findViewById(R.id.subDescDescNum);
            subDescDescDescNum = itemView.findViewById(R.id.subDescDescDescNum);
            subTitleTxt = itemView.findViewById(R.id.subTitleTxt);
            view = itemView.findViewById(R.id.view);
            titleTxt = itemView.findViewById(R.id.bookTitleTxt);


        }
    }
}
