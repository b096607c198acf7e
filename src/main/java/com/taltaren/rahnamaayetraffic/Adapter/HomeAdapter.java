/*
 * Shows each Model as an icon with a title and routes a tap to one of five activities by the
 * item's id. Binding resolves the icon from a drawable name stored in the model and applies Home's
 * shared font size and typeface. Taps are ignored while Home's font size or font style panel is
 * visible, so those panels must exist before a row is clicked. Ids 1, 2 and 3 send only the id;
 * ids 4 and 5 also send the title as "toolbarStr"; any other id does nothing.
 */
package com.taltaren.rahnamaayetraffic.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltaren.rahnamaayetraffic.Book;
import com.taltaren.rahnamaayetraffic.Home;
import com.taltaren.rahnamaayetraffic.InformationActivity;
import com.taltaren.rahnamaayetraffic.LawActivity;
import com.taltaren.rahnamaayetraffic.Model.Model;
import com.taltaren.rahnamaayetraffic.R;
import com.taltaren.rahnamaayetraffic.Sign;
import com.taltaren.rahnamaayetraffic.testActivity;

import java.util.List;

public  class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    List<Model> list;
    Context context;
    public HomeAdapter(Context context, List<Model> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.home_list_item, parent, false);

        return new ViewHolder(v);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(list.get(position).getTitle());
        holder.title.setTextSize(Home.fontSize);
        // getImg holds a drawable name; getIdentifier turns it into a resource id and returns 0
        // when no drawable has that name.
        int img = context.getResources().getIdentifier(list.get(position).getImg(), "drawable", context.getPackageName());
        holder.img.setImageResource(img);

        holder.title.setTypeface(Home.face);




    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            img = itemView.findViewById(R.id.img);
            // Each row's holder handles its own clicks.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
         // clicks are ignored while the font size or font style panel is open
         if (Home.fontSizeCons.getVisibility()!=View.VISIBLE&&Home.fontStyleCons.getVisibility()!=View.VISIBLE){
             // Each branch re-reads the item at getAdapterPosition, which is the current position
             // after any change to the adapter.
             if (list.get(getAdapterPosition()).getId()==1) {

                 Intent intent = new Intent(context, InformationActivity.class);
                 intent.putExtra("id", list.get(getAdapterPosition()).getId());
                 context.startActivity(intent);
             }else if (list.get(getAdapterPosition()).getId()==2) {
                 Intent intent = new Intent(context, Book.class);
                 intent.putExtra("id", list.get(getAdapterPosition()).getId());
                 context.startActivity(intent);
             }else if (list.get(getAdapterPosition()).getId()==3) {

                 Intent intent = new Intent(context, Sign.class);
                 intent.putExtra("id", list.get(getAdapterPosition()).getId());
                 context.startActivity(intent);
             }
              else if (list.get(getAdapterPosition()).getId()==4) {
                 // For ids 4 and 5 the title is also passed, under the key "toolbarStr".
                 Intent intent = new Intent(context, LawActivity.class);
                 intent.putExtra("id", list.get(getAdapterPosition()).getId());
                 intent.putExtra("toolbarStr", list.get(getAdapterPosition()).getTitle());
                 context.startActivity(intent);
             } else if(list.get(getAdapterPosition()).getId()==5) {
                 Intent intent = new Intent(context, testActivity.class);
                 intent.putExtra("id", list.get(getAdapterPosition()).getId());
                 intent.putExtra("toolbarStr", list.get(getAdapterPosition()).getTitle());
                 context.startActivity(intent);
             }
         }


        }


    }
}
