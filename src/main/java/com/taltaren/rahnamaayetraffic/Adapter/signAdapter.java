/*
 * Lists Model rows as tappable book_layout entries and opens a screen for the tapped row.
 * onBindViewHolder shows each title with Home's shared size and typeface. The ViewHolder registers
 * itself as its row's click listener. On a tap it looks up the row at the holder's current adapter
 * position and starts tasisat for id 1 or signCat for id 2, passing the id and title as extras.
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
import com.taltaren.rahnamaayetraffic.tasisat;

import java.util.List;

public class signAdapter extends RecyclerView.Adapter<signAdapter.ViewHolder> {
    List<Model> list;
    Context context;

    public signAdapter(Context context, List<Model> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public signAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed for layout params but not attached, since RecyclerView adds the
        // view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.book_layout,parent,false);
        return new ViewHolder(view);
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull signAdapter.ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getTitle());
        holder.name.setTextSize(Home.fontSize);
        holder.name.setTypeface(Home.face);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The click listener is set once per inflated row in the constructor, so binding never adds
     * listeners again to a recycled row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.txt);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row the holder shows now, so a recycled holder opens
            // its current row. Ids other than 1 and 2 start nothing.
            if(list.get(getAdapterPosition()).getId()==1){
                Intent intent=new Intent(context, tasisat.class);
                // The row's id and title go to the started screen under the keys "id" and "name".
                intent.putExtra("id",list.get(getAdapterPosition()).getId());
                intent.putExtra("name",list.get(getAdapterPosition()).getTitle());
                context.startActivity(intent);
            }else if(list.get(getAdapterPosition()).getId()==2){
                Intent intent=new Intent(context, signCat.class);
                intent.putExtra("id",list.get(getAdapterPosition()).getId());
                intent.putExtra("name",list.get(getAdapterPosition()).getTitle());
                context.startActivity(intent);
            }
        }
    }
}
