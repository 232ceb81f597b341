/*
 * Feeds a RecyclerView with one card per EqualAngleDetail, listing the angle's ids, name, sizes,
 * thickness and section properties. onCreateViewHolder inflates layout_equalangle_details, and the
 * holder resolves each TextView once. onBindViewHolder writes the item at the requested position
 * into those views. The adapter holds the caller's list itself, not a copy, so it always reads
 * from that same list object.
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

import model.EqualAngleDetail;

public class EqualAngleDetailsAdapter extends RecyclerView.Adapter<EqualAngleDetailsAdapter.EqualAngleDetailsHolder> {
    /**
     * The rows in display order; row n shows items.get(n).
     */
    ArrayList<EqualAngleDetail> items;
    Context context;
    public EqualAngleDetailsAdapter(ArrayList<EqualAngleDetail> items, Context context){
        this.items = items;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        // Row count equals the list size, so an empty list yields no cards and a null list throws
        // here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EqualAngleDetailsHolder holder, int position) {
        // Each bind overwrites every view, so a recycled card carries nothing over from the angle
        // it showed before.
        EqualAngleDetail equalAngleDetail = items.get(position);
        // The +"" turns each id into a String so setText uses its CharSequence form and not the
        // int form, which TextView reads as a resource id.
        holder.shapeIdText.setText(equalAngleDetail.getShapeId()+"");
        holder.shapeAngleIdText.setText(equalAngleDetail.getShapeAngleId()+"");
        holder.nameText.setText(equalAngleDetail.getShapeName());
        // Every property row is " : " plus the value plus a space, so a size of 50 displays as " :
        // 50 ".
        holder.sizeAText.setText(" : "+equalAngleDetail.getSizeA()+" ");
        holder.sizeBText.setText(" : "+equalAngleDetail.getSizeB()+" ");
        holder.thicknessTText.setText(" : "+equalAngleDetail.getThicknessT()+" ");
        holder.sectionalAreaText.setText(" : "+equalAngleDetail.getSectionalArea()+" ");
        holder.weightText.setText(" : "+equalAngleDetail.getUnitWeight()+" ");
        holder.centerOfGravityCxxText.setText(" : "+equalAngleDetail.getCenterOfGravityCxx()+" ");
        holder.extremeFibreDistanceExxText.setText(" : "+equalAngleDetail.getExtremeFibreDistanceExx()+" ");
        holder.inertiaIxxText.setText(" : "+equalAngleDetail.getInertiaIxx()+" ");
        holder.inertiaIuuText.setText(" : "+equalAngleDetail.getInertiaIuu()+" ");
        holder.inertiaIvvText.setText(" : "+equalAngleDetail.getInertiaIvv()+" ");
        holder.gyrationRxxText.setText(" : "+equalAngleDetail.getGyrationRxx()+" ");
        holder.gyrationRuuText.setText(" : "+equalAngleDetail.getGyrationRuu()+" ");
        holder.gyrationRvvText.setText(" : "+equalAngleDetail.getGyrationRvv()+" ");
        holder.sectionModulusZxxText.setText(" : "+equalAngleDetail.getSectionModulusZxx()+" ");
        holder.rootRadiusR1Text.setText(" : "+equalAngleDetail.getRootRadiusR1()+" ");
        holder.rootRadiusR2Text.setText(" : "+equalAngleDetail.getRootRadiusR2()+" ");
        // No value gets special handling here: a -1 would show as " : -1 ", unlike the gl rows in
        // the beam and channel detail adapters.
        holder.productOfInertiaIxyText.setText(" : "+equalAngleDetail.getProductOfInertiaIxy()+" ");
    }

    @NonNull
    @Override
    public EqualAngleDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for correct layout params and attachToRoot false, because the
        // RecyclerView adds the card itself.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_equalangle_details,parent,false);
        return new EqualAngleDetailsHolder(view);
    }

    /**
     * Stores the card's TextViews so each bind skips the view lookups. The same holder is reused
     * for different angles during scrolling.
     */
    public class EqualAngleDetailsHolder extends RecyclerView.ViewHolder{
        public TextView shapeIdText,shapeAngleIdText,nameText,sizeAText,sizeBText,thicknessTText,sectionalAreaText,weightText,centerOfGravityCxxText,
                extremeFibreDistanceExxText,inertiaIxxText, inertiaIuuText, inertiaIvvText, gyrationRxxText, gyrationRuuText,
                gyrationRvvText, sectionModulusZxxText, rootRadiusR1Text, rootRadiusR2Text, productOfInertiaIxyText;
        public EqualAngleDetailsHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in layout_equalangle_details. Otherwise the field stays null and
            // the matching setText in onBindViewHolder throws.
            shapeIdText=itemView.findViewById(R.id.equalangledetails_tv_shapeid);
            shapeAngleIdText=itemView.findViewById(R.id.equalangledetails_tv_shapeangleid);
            nameText=itemView.findViewById(R.id.equalangledetails_tv_name);
            sizeAText=itemView.findViewById(R.id.equalangledetails_tv_size_a);
            sizeBText=itemView.findViewById(R.id.equalangledetails_tv_size_b);
            thicknessTText=itemView.findViewById(R.id.equalangledetails_tv_thickness_t);
            sectionalAreaText=itemView.findViewById(R.id.equalangledetails_tv_sectionalarea_a);
            weightText=itemView.findViewById(R.id.equalangledetails_tv_weight_w);
            centerOfGravityCxxText=itemView.findViewById(R.id.equalangledetails_tv_centerofgravity_cxx);
            extremeFibreDistanceExxText=itemView.findViewById(R.id.equalangledetails_tv_distanceofextremefibre_exx);
            inertiaIxxText=itemView.findViewById(R.id.equalangledetails_tv_momentsofinertia_ixx);
            inertiaIuuText=itemView.findViewById(R.id.equalangledetails_tv_momentsofinertia_iuu);
            inertiaIvvText=itemView.findViewById(R.id.equalangledetails_tv_momentsofinertia_ivv);
            gyrationRxxText=itemView.findViewById(R.id.equalangledetails_tv_radiiofgyration_rxx);
            gyrationRuuText=itemView.findViewById(R.id.equalangledetails_tv_radiiofgyration_ruu);
            gyrationRvvText=itemView.findViewById(R.id.equalangledetails_tv_radiiofgyration_rvv);
            sectionModulusZxxText=itemView.findViewById(R.id.equalangledetails_tv_moduliofsection_zxx);
            rootRadiusR1Text=itemView.findViewById(R.id.equalangledetails_tv_radiusatroot_r1);
            rootRadiusR2Text=itemView.findViewById(R.id.equalangledetails_tv_radiusatroot_r2);
            productOfInertiaIxyText=itemView.findViewById(R.id.equalangledetails_tv_productofinertia_ixy);
        }
    }
}
