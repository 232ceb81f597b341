/*
 * Lists beam names in a RecyclerView. Rows whose shape id is -1 are drawn as bold headings without
 * a bullet, and every other row opens Activity_Beam_Details when tapped. onBindViewHolder writes
 * each row's name and id and styles the row to match. The click listener, set once per holder,
 * later reads the id back from shapeIdText to decide whether to start the details screen and which
 * id to send.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.Design.Activity_Beam_Details;
import com.oblatro.R;

import java.util.ArrayList;

import model.BeamListItem;

public class BeamListAdapter extends RecyclerView.Adapter<BeamListAdapter.BeamListHolder> {

    /**
     * The row data in display order; headings and beams share this one list and differ only by
     * their shape id.
     */
    ArrayList<BeamListItem> items;

    public BeamListAdapter(ArrayList<BeamListItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BeamListHolder holder, int position) {

        BeamListItem listItem = items.get(position);
        holder.nameText.setText(listItem.getName());
        holder.shapeIdText.setText(String.valueOf(listItem.getShapeId()));

        // The test compares the id's string form, so it matches only when String.valueOf gives
        // exactly "-1". Both branches set the typeface, clickability and bullet visibility, so a
        // recycled holder never carries a heading's style onto a normal row or the reverse.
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
    public BeamListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_namelist,parent,false);
        return new BeamListHolder(view);

    }

    public class BeamListHolder extends RecyclerView.ViewHolder{

        public TextView nameText,shapeIdText;
        public LinearLayout layout;
        public ImageView bulletImage;
        public BeamListHolder(@NonNull View itemView) {
            super(itemView);

            nameText=itemView.findViewById(R.id.namelist_tv_name);
            shapeIdText=itemView.findViewById(R.id.namelist_tv_shapeid);
            layout=itemView.findViewById(R.id.namelist_ll);
            bulletImage=itemView.findViewById(R.id.namelist_iv_bullet);

            // The listener is attached once per holder, not on each bind, so it reads the id from
            // shapeIdText when the tap happens. That text is rewritten on every bind and so
            // belongs to the row currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Taps on heading rows do nothing. Any other id, such as "12", starts the
                    // details screen with the string extra strClickedBeamID set to "12".
                    if(!shapeIdText.getText().toString().equals("-1")) {
                        Log.d("beamid", shapeIdText.getText().toString());

                        Context context = view.getContext();
                        Intent intent = new Intent(context, Activity_Beam_Details.class);
                        intent.putExtra("strClickedBeamID", shapeIdText.getText().toString());
                        context.startActivity(intent);
                    }

                }
            });
        }
    }
}
