/*
 * Displays Model entries as picture cards inflated from t_layout, each showing either a plain
 * title or a title with a description block. The picture is found at bind time by using the
 * entry's img name as a drawable resource name of this package. Tapping the picture shows the same
 * drawable in the static enlarged-image views on signCatCat. As in the other list adapter,
 * setFilter swaps in a copied list and redraws. Size and typeface come from Home's static values
 * on every bind, so recycled rows pick up changes to them.
 */
package com.taltaren.rahnamaayetraffic.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaren.rahnamaayetraffic.Home;
import com.taltaren.rahnamaayetraffic.Model.Model;
import com.taltaren.rahnamaayetraffic.R;
import com.taltaren.rahnamaayetraffic.signCatCat;

import java.util.ArrayList;
import java.util.List;

public class signCatCatAdapter extends RecyclerView.Adapter<signCatCatAdapter.ViewHolder> {
    List<Model> list;
    Context context;

    public signCatCatAdapter(Context context, List<Model> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.t_layout, parent, false);

        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.desc.setTextSize(Home.fontSize);
        holder.descTxt.setTextSize(Home.fontSize);
        holder.descTitleTxt.setTextSize(Home.fontSize);

        holder.desc.setTypeface(Home.face);
        holder.descTxt.setTypeface(Home.face);
        holder.descTitleTxt.setTypeface(Home.face);

        // Asterisks are stripped from the image name before the lookup below, e.g. "*stop*"
        // becomes "stop".
        String img = list.get(position).getImg();
        String imgStr;
        if (img.contains("*")) {
            imgStr = img.replace("*", "");
        } else {
            imgStr = img;
        }

        // getIdentifier looks the drawable up by name at run time and returns 0 when no drawable
        // has that name. The resulting id is captured by the click listener, so the enlarged view
        // shows the same picture as the row.
        int resource_id = context.getResources().getIdentifier(imgStr, "drawable", context.getPackageName());
        holder.img.setImageResource(resource_id);
        // A new listener is set on each bind, replacing the one left from the row's earlier
        // position.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signCatCat.bigImgCons.setVisibility(View.VISIBLE);
                signCatCat.bigImg.setImageResource(resource_id);
            }
        });

        String desc = list.get(position).getDesc();
        // A non-empty desc shows the descLinear block, with desc as its body and the title as its
        // heading, and hides the plain title view. An empty desc does the reverse and shows only
        // the title. Both branches set every visibility because a recycled row may come from the
        // other case.
        if (!(desc.equals(""))) {
            holder.descLinear.setVisibility(View.VISIBLE);
            holder.descTxt.setText(desc);
            holder.descTitleTxt.setText(list.get(position).getTitle());

            holder.desc.setVisibility(View.GONE);
            holder.descTxt.setVisibility(View.VISIBLE);
        } else {
            holder.descLinear.setVisibility(View.GONE);
            holder.desc.setVisibility(View.VISIBLE);
            holder.descTxt.setVisibility(View.GONE);
            holder.desc.setText(list.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the items into a new list so the caller's list is not shared, then redraws all rows.
     */
    public void setFilter(List<Model> listitems) {
        list = new ArrayList<>();
        list.addAll(listitems);
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, looked up once per inflated row so that binding avoids repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView desc, descTxt, descTitleTxt;
        LinearLayout descLinear;


        public ViewHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);
            desc = itemView.findViewById(R.id.title);
            descTxt = itemView.findViewById(R.id.descTxt);
            descLinear = itemView.findViewById(R.id.descLinear);
            descTitleTxt = itemView.findViewById(R.id.descTitleTxt);


        }
    }
}
