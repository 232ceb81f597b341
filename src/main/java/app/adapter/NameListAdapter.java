/*
 * RecyclerView adapter for NameItem rows that mix headings with selectable shapes, telling them
 * apart by a shape id of -1. Binding writes the name and id into the row and styles it from that
 * id. The click listener, set once per holder, reads the id back from the row's text at tap time
 * and opens Activity_UnequalAngle_Details for anything that is not a heading.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.Design.Activity_UnequalAngle_Details;
import com.oblatro.R;

import model.NameItem;

import java.util.ArrayList;

public class NameListAdapter extends RecyclerView.Adapter<NameListAdapter.NameListViewHolder>
{

    ArrayList<NameItem> items;

    public NameListAdapter(ArrayList<NameItem> items)
    {
        this.items = items;
    }

    @NonNull
    @Override
    public NameListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        //View for each item
        View itemView = layoutInflater.inflate(R.layout.layout_namelist, parent, false);
        // Each holder installs its click listener once, in its constructor, not on every bind.
        return new NameListViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final NameListViewHolder holder, int position)
    {
        NameItem item = items.get(position);
        holder.nameText.setText(item.getName());
        // The heading check below and the click handler both compare against this text, so it must
        // be set before them.
        holder.shapeIdText.setText(String.valueOf(item.getShapeId()));

        // An id of -1 marks a group heading rather than a selectable shape
        if(holder.shapeIdText.getText().toString().equals("-1")){
            // A null typeface with BOLD keeps the default family and applies only the style.
            holder.nameText.setTypeface(null, Typeface.BOLD);
            holder.bulletIcon.setVisibility(View.GONE);
            holder.itemContainer.setClickable(true);
        }else {
            // The normal branch resets every property the heading branch changed, because a
            // recycled holder may have shown a heading before.
            holder.nameText.setTypeface(null, Typeface.NORMAL);
            holder.bulletIcon.setVisibility(View.VISIBLE);
            holder.itemContainer.setClickable(false);
        }

    }

    /**
     * Holds the row views found once by id. nameText and shapeIdText are rewritten on every bind.
     */
    public class NameListViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameText, shapeIdText;
        public LinearLayout itemContainer;
        public ImageView bulletIcon;

        public NameListViewHolder(final View namelistView)
        {
            super(namelistView);


            nameText = namelistView.findViewById(R.id.namelist_tv_name);
            shapeIdText = namelistView.findViewById(R.id.namelist_tv_shapeid);
            itemContainer = namelistView.findViewById(R.id.namelist_ll);
            bulletIcon = namelistView.findViewById(R.id.namelist_iv_bullet);

            namelistView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the id at tap time, so the item bound now decides the result. Headings
                    // do nothing, while an id such as "42" is passed on under
                    // strClickedUnequalAngleID.
                    if(!shapeIdText.getText().toString().equals("-1")){

                        Context context = v.getContext();
                        Intent intent = new Intent(context, Activity_UnequalAngle_Details.class);
                        intent.putExtra("strClickedUnequalAngleID", shapeIdText.getText().toString());

                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
