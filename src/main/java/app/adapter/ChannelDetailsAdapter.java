/*
 * Feeds a RecyclerView with one card per ChannelDetail, showing the channel's ids, designation and
 * its section and connection values. onCreateViewHolder inflates layout_channel_details, and
 * ChannelDetailsHolder finds every TextView once per card. onBindViewHolder fills those views from
 * the item at the given position. The list reference passed to the constructor is kept as is, so
 * the row count and contents always follow that same list object.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;

import model.ChannelDetail;

public class ChannelDetailsAdapter extends RecyclerView.Adapter<ChannelDetailsAdapter.ChannelDetailsHolder> {
    /**
     * Source of the rows: position n maps straight to items.get(n), with no filtering or sorting.
     */
    ArrayList<ChannelDetail> items;
    Context context;
    public ChannelDetailsAdapter(ArrayList<ChannelDetail> items, Context context){
        this.context = context;
        this.items = items;
    }
    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list shows no cards and a null list throws here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelDetailsHolder holder, int position) {
        // All views are rewritten on each bind, which keeps a recycled card from showing values
        // left over from an earlier channel.
        ChannelDetail channel = items.get(position);
        // Concatenating "" makes each value a String, so TextView uses its CharSequence setter
        // rather than treating a number as a resource id.
        holder.shapeIdText.setText(channel.getShapeId()+"");
        holder.shapeChannelIdText.setText(channel.getShapeChannelId()+"");
        // The designation gets the same +"" conversion and is shown without the " : " prefix used
        // for the property rows.
        holder.nameText.setText(channel.getDesignation()+"");
        // Property rows follow one pattern, " : " then the value then a space, so a weight of 8
        // reads " : 8 ".
        holder.weightText.setText(" : "+channel.getWeight()+" ");
        holder.sectionalAreaText.setText(" : "+channel.getSectionalArea()+" ");
        holder.depthText.setText(" : "+channel.getDepth()+" ");
        holder.flangeWidthText.setText(" : "+channel.getFlangeWidth()+" ");
        holder.flangeThicknessText.setText(" : "+channel.getFlangeThickness()+" ");
        holder.webThicknessText.setText(" : "+channel.getWebThickness()+" ");
        holder.inertiaXxText.setText(" : "+channel.getInertiaXx()+" ");
        holder.inertiaYyText.setText(" : "+channel.getInertiaYy()+" ");
        holder.gyrationRxxText.setText(" : "+channel.getGyrationRxx()+" ");
        holder.gyrationRyyText.setText(" : "+channel.getGyrationRyy()+" ");
        holder.sectionModulusZxxText.setText(" : "+channel.getSectionModulusZxx()+" ");
        holder.sectionModulusZyyText.setText(" : "+channel.getSectionModulusZyy()+" ");
        holder.rootRadiusR1Text.setText(" : "+channel.getRootRadiusR1()+" ");
        holder.toeRadiusR2Text.setText(" : "+channel.getToeRadiusR2()+" ");
        holder.flangeSlopeText.setText(" : "+channel.getFlangeSlope()+" ");
        holder.connectionH1Text.setText(" : "+channel.getConnectionH1()+" ");
        holder.connectionH2Text.setText(" : "+channel.getConnectionH2()+" ");
        holder.connectionB1Text.setText(" : "+channel.getConnectionB1()+" ");
        holder.connectionCText.setText(" : "+channel.getConnectionC()+" ");
        holder.connectionGText.setText(" : "+channel.getConnectionG()+" ");
        // A gl of -1 shows as " : -" instead of " : -1 ", as in BeamDetailsAdapter.
        holder.connectionGlText.setText(" : "+channel.getConnectionGl()+" ");
        // The check runs after the gl text has been set just above. Moving it earlier would let
        // the plain value overwrite the dash.
        if(channel.getConnectionGl() == -1){
            holder.connectionGlText.setText(" : -");
        }
        // The rivet size is written after the gl branch and is unaffected by it.
        holder.maxSizeOfFlangeRivetText.setText(" : "+channel.getMaxSizeOfFlangeRivet()+" ");

    }

    @NonNull
    @Override
    public ChannelDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the inflated card gets matching layout params, while attachToRoot
        // is false because the RecyclerView attaches the view itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_channel_details,parent,false);
        return new ChannelDetailsHolder(view);
    }

    /**
     * Caches the card's TextViews so binding never repeats the lookups. The RecyclerView reuses
     * each holder for different channels as rows scroll in and out.
     */
    public class ChannelDetailsHolder extends RecyclerView.ViewHolder{
        public TextView shapeIdText,shapeChannelIdText,nameText,weightText,sectionalAreaText,depthText,flangeWidthText,flangeThicknessText,
                webThicknessText,inertiaXxText,inertiaYyText,gyrationRxxText,gyrationRyyText,sectionModulusZxxText,sectionModulusZyyText,
                rootRadiusR1Text,toeRadiusR2Text,flangeSlopeText,connectionH1Text,connectionH2Text,connectionB1Text,connectionCText,connectionGText,connectionGlText,maxSizeOfFlangeRivetText;
        public ChannelDetailsHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must be present in layout_channel_details. A missing one leaves its field
            // null, and the matching setText in onBindViewHolder then throws.
            shapeIdText=itemView.findViewById(R.id.channeldetails_tv_shapeid);
            shapeChannelIdText=itemView.findViewById(R.id.channeldetails_tv_shapechannelid);
            nameText=itemView.findViewById(R.id.channeldetails_tv_name);
            weightText=itemView.findViewById(R.id.channeldetails_tv_weight_w);
            sectionalAreaText=itemView.findViewById(R.id.channeldetails_tv_sectionalarea_a);
            depthText=itemView.findViewById(R.id.channeldetails_tv_depthofsection_h);
            flangeWidthText=itemView.findViewById(R.id.channeldetails_tv_widthofflange_b);
            flangeThicknessText=itemView.findViewById(R.id.channeldetails_tv_thicknessofflange_tf);
            webThicknessText=itemView.findViewById(R.id.channeldetails_tv_thicknessofweb_tw);
            inertiaXxText=itemView.findViewById(R.id.channeldetails_tv_momentsofinertia_ixx);
            inertiaYyText=itemView.findViewById(R.id.channeldetails_tv_momentsofinertia_iyy);
            gyrationRxxText=itemView.findViewById(R.id.channeldetails_tv_radiiofgyration_rxx);
            gyrationRyyText=itemView.findViewById(R.id.channeldetails_tv_radiiofgyration_ryy);
            sectionModulusZxxText=itemView.findViewById(R.id.channeldetails_tv_moduliofsection_zxx);
            sectionModulusZyyText=itemView.findViewById(R.id.channeldetails_tv_moduliofsection_zyy);
            rootRadiusR1Text=itemView.findViewById(R.id.channeldetails_tv_radiusatroot_r1);
            toeRadiusR2Text=itemView.findViewById(R.id.channeldetails_tv_radiusattoe_r2);
            flangeSlopeText=itemView.findViewById(R.id.channeldetails_tv_slopeofflange_d);
            connectionH1Text=itemView.findViewById(R.id.channeldetails_tv_connection_h1);
            connectionH2Text=itemView.findViewById(R.id.channeldetails_tv_connection_h2);
            connectionB1Text=itemView.findViewById(R.id.channeldetails_tv_connection_b1);
            connectionCText=itemView.findViewById(R.id.channeldetails_tv_connection_C);
            connectionGText=itemView.findViewById(R.id.channeldetails_tv_connection_g);
            connectionGlText=itemView.findViewById(R.id.channeldetails_tv_connection_gl);
            maxSizeOfFlangeRivetText=itemView.findViewById(R.id.channeldetails_tv_maxsizeofflangerivet);
        }
    }
}
