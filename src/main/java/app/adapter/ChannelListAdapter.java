/*
 * Shows channel names in a RecyclerView, where rows with shape id -1 are bold headings without a
 * bullet and all other rows open Activity_Channel_Details. onBindViewHolder sets each row's name
 * and id text and applies the heading or normal style. The click listener on each holder reads the
 * id back from its shapeIdText at tap time to decide whether to navigate and what to send.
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

import com.oblatro.Design.Activity_Channel_Details;
import com.oblatro.R;

import java.util.ArrayList;

import model.Channel;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelListHolder> {

    /**
     * Headings and channels share this list in display order and are told apart only by their
     * shape id.
     */
    ArrayList<Channel> items;

    public ChannelListAdapter(ArrayList<Channel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelListHolder holder, int position) {

        Channel listItem = items.get(position);
        holder.nameText.setText(listItem.getName());
        holder.shapeIdText.setText(String.valueOf(listItem.getShapeId()));

        // The check is on the id's string form, so only an id whose String.valueOf is exactly "-1"
        // counts as a heading. Each branch sets all three properties so a reused holder never
        // keeps the other kind of row's look.
        if(holder.shapeIdText.getText().toString().equals("-1")){
            holder.nameText.setTypeface(null, Typeface.BOLD);
            holder.layout.setClickable(true);
            holder.bulletImage.setVisibility(View.GONE);
        }else{
            holder.nameText.setTypeface(null, Typeface.NORMAL);
            holder.layout.setClickable(false);
            holder.bulletImage.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public ChannelListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_namelist,parent,false);
        return new ChannelListHolder(view);

    }

    public class ChannelListHolder extends RecyclerView.ViewHolder{

        public TextView nameText,shapeIdText;
        public LinearLayout layout;
        public ImageView bulletImage;
        public ChannelListHolder(@NonNull View itemView) {
            super(itemView);

            nameText=itemView.findViewById(R.id.namelist_tv_name);
            shapeIdText=itemView.findViewById(R.id.namelist_tv_shapeid);
            layout=itemView.findViewById(R.id.namelist_ll);
            bulletImage=itemView.findViewById(R.id.namelist_iv_bullet);

            // Set once when the holder is built rather than on each bind. Reading shapeIdText at
            // click time gives the id of whichever channel the holder currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Heading taps fall through. Any other id, for example "7", is sent to the
                    // details screen as the string extra strClickedChannelID with value "7".
                    if(!shapeIdText.getText().toString().equals("-1")) {
                        Context context = view.getContext();
                        Intent intent = new Intent(context, Activity_Channel_Details.class);
                        intent.putExtra("strClickedChannelID", shapeIdText.getText().toString());
                        context.startActivity(intent);
                    }

                }
            });
        }
    }
}
