/*
 * Feeds a RecyclerView with one card per Beam from the list it is given, each card showing the
 * beam's ids, code and its section and connection values. onCreateViewHolder inflates
 * layout_beam_details, and the holder looks up every TextView once. onBindViewHolder then copies
 * the beam at the requested position into those views. The adapter keeps the list reference it was
 * handed rather than copying it, so later changes to that list appear only when the RecyclerView
 * is told to rebind.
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

import model.Beam;

public class BeamDetailsAdapter extends RecyclerView.Adapter<BeamDetailsAdapter.BeamDetailsHolder> {
    /**
     * Decides the rows and their order: row n of the RecyclerView shows items.get(n).
     */
    ArrayList<Beam> items;
    Context context;
    public BeamDetailsAdapter(ArrayList<Beam> items, Context context){
        this.context = context;
        this.items = items;
    }
    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no cards and a null list would
        // throw here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BeamDetailsHolder holder, int position) {
        // Every view in the holder is overwritten below, so a recycled holder keeps nothing from
        // the beam it showed before.
        Beam beam = items.get(position);
        // Appending "" turns the id into a String, so setText takes the CharSequence overload and
        // not the int overload, which TextView treats as a resource id.
        holder.shapeIdText.setText(beam.getShapeId()+"");
        holder.shapeBeamIdText.setText(beam.getShapeBeamId()+"");
        holder.nameText.setText(beam.getBeamCode());
        // Each property is shown as " : " plus its value plus a trailing space, so a value of 250
        // becomes " : 250 ".
        holder.weightText.setText(" : "+beam.getUnitWeight()+" ");
        holder.sectionalAreaText.setText(" : "+beam.getSectionalArea()+" ");
        holder.depthText.setText(" : "+beam.getDepth()+" ");
        holder.flangeWidthText.setText(" : "+beam.getFlangeWidth()+" ");
        holder.flangeThicknessText.setText(" : "+beam.getFlangeThickness()+" ");
        holder.webThicknessText.setText(" : "+beam.getWebThickness()+" ");
        holder.inertiaXxText.setText(" : "+beam.getInertiaXx()+" ");
        holder.inertiaYyText.setText(" : "+beam.getInertiaYy()+" ");
        holder.gyrationRxxText.setText(" : "+beam.getGyrationRxx()+" ");
        holder.gyrationRyyText.setText(" : "+beam.getGyrationRyy()+" ");
        holder.sectionModulusZxxText.setText(" : "+beam.getSectionModulusZxx()+" ");
        holder.sectionModulusZyyText.setText(" : "+beam.getSectionModulusZyy()+" ");
        holder.rootRadiusR1Text.setText(" : "+beam.getRootRadiusR1()+" ");
        holder.toeRadiusR2Text.setText(" : "+beam.getToeRadiusR2()+" ");
        holder.flangeSlopeText.setText(" : "+beam.getFlangeSlope()+" ");
        holder.connectionH1Text.setText(" : "+beam.getConnectionH1()+" ");
        holder.connectionH2Text.setText(" : "+beam.getConnectionH2()+" ");
        holder.connectionB1Text.setText(" : "+beam.getConnectionB1()+" ");
        holder.connectionCText.setText(" : "+beam.getConnectionC()+" ");
        // The gl text is written here first and may be replaced just below. The -1 check must stay
        // after this line, or the plain " : -1 " would remain.
        holder.connectionGlText.setText(" : "+beam.getConnectionGl()+" ");
        holder.connectionGText.setText(" : "+beam.getConnectionG()+" ");
        holder.sizeOfFlangeRivetText.setText(" : "+beam.getSizeOfFlangeRivet()+" ");
        // A gl of -1 is shown as a bare dash, " : -" with no trailing space, in place of " : -1 ".
        if(beam.getConnectionGl() == -1){
            holder.connectionGlText.setText(" : -");
        }
    }

    @NonNull
    @Override
    public BeamDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent so the card gets that parent's layout params, with
        // attachToRoot false because the RecyclerView adds the view itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_beam_details,parent,false);
        return new BeamDetailsHolder(view);
    }

    /**
     * Holds direct references to the card's TextViews so each bind avoids searching the view tree.
     * One holder is reused for many beams as the list scrolls.
     */
    public class BeamDetailsHolder extends RecyclerView.ViewHolder{
        public TextView shapeIdText,shapeBeamIdText,nameText,weightText,sectionalAreaText,depthText,flangeWidthText,flangeThicknessText,
        webThicknessText,inertiaXxText,inertiaYyText,gyrationRxxText,gyrationRyyText,sectionModulusZxxText,sectionModulusZyyText,
        rootRadiusR1Text,toeRadiusR2Text,flangeSlopeText,connectionH1Text,connectionH2Text,connectionB1Text,connectionCText,connectionGText,connectionGlText,sizeOfFlangeRivetText;
        public BeamDetailsHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in layout_beam_details. A missing id leaves its field null, and
            // the matching setText in onBindViewHolder then throws.
            shapeIdText=itemView.findViewById(R.id.beamdetails_tv_shapeid);
            shapeBeamIdText=itemView.findViewById(R.id.beamdetails_tv_shapebeamid);
            nameText=itemView.findViewById(R.id.beamdetails_tv_name);
            weightText=itemView.findViewById(R.id.beamdetails_tv_weight_w);
            sectionalAreaText=itemView.findViewById(R.id.beamdetails_tv_sectionalarea_a);
            depthText=itemView.findViewById(R.id.beamdetails_tv_depthofsection_h);
            flangeWidthText=itemView.findViewById(R.id.beamdetails_tv_widthofflange_b);
            flangeThicknessText=itemView.findViewById(R.id.beamdetails_tv_thicknessofflange_tf);
            webThicknessText=itemView.findViewById(R.id.beamdetails_tv_thicknessofweb_tw);
            inertiaXxText=itemView.findViewById(R.id.beamdetails_tv_momentsinertia_ixx);
            inertiaYyText=itemView.findViewById(R.id.beamdetails_tv_momentsinertia_iyy);
            gyrationRxxText=itemView.findViewById(R.id.beamdetails_tv_radilofgyration_rxx);
            gyrationRyyText=itemView.findViewById(R.id.beamdetails_tv_radilofgyration_ryy);
            sectionModulusZxxText=itemView.findViewById(R.id.beamdetails_tv_moduliofsection_zxx);
            sectionModulusZyyText=itemView.findViewById(R.id.beamdetails_tv_moduliofsection_zyy);
            rootRadiusR1Text=itemView.findViewById(R.id.beamdetails_tv_radiusatroot_r1);
            toeRadiusR2Text=itemView.findViewById(R.id.beamdetails_tv_radiusattoe_r2);
            flangeSlopeText=itemView.findViewById(R.id.beamdetails_tv_slopeofflange_d);
            connectionH1Text=itemView.findViewById(R.id.beamdetails_tv_connection_h1);
            connectionH2Text=itemView.findViewById(R.id.beamdetails_tv_connection_h2);
            connectionB1Text=itemView.findViewById(R.id.beamdetails_tv_connection_b1);
            connectionCText=itemView.findViewById(R.id.beamdetails_tv_connection_c);
            connectionGText=itemView.findViewById(R.id.beamdetails_tv_connection_g);
            connectionGlText=itemView.findViewById(R.id.beamdetails_tv_connection_gl);
            sizeOfFlangeRivetText=itemView.findViewById(R.id.beamdetails_tv_sizeofflangerivet);


        }
    }
}
