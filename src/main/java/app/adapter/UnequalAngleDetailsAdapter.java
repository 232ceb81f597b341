/*
 * RecyclerView adapter that turns each UnequalAngleDetail into one layout_unequalangle_details
 * row. The holder resolves its twenty-six text views once. onBindViewHolder then writes every one
 * of them from the item's getters, so a recycled holder keeps no text from an earlier item. The
 * list passed in is held by reference, so the caller's later changes show after a notify call.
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

import model.UnequalAngleDetail;

import java.util.ArrayList;

/**
 * Shows the section properties of unequal angles, one row per UnequalAngleDetail. Each value is shown as
 * " : value " exactly as string concatenation prints it, with no rounding, unlike the weight and
 * price in ProjectDetailsAdapter.
 */
public class UnequalAngleDetailsAdapter extends RecyclerView.Adapter<UnequalAngleDetailsAdapter.UnequalAngleDetailsViewHolder>
{

    /**
     * Stored from the constructor, while inflation uses the parent's context instead.
     */
    Context context;

    ArrayList<UnequalAngleDetail> items;

    /**
     * The list is not checked, so a null list fails on the first getItemCount call.
     */
    public UnequalAngleDetailsAdapter(ArrayList<UnequalAngleDetail> projectItems ,Context context)
    {
        this.items = projectItems;
        this.context = context;
    }

    @NonNull
    @Override
    public UnequalAngleDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.layout_unequalangle_details, parent, false);
        return new UnequalAngleDetailsViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final UnequalAngleDetailsViewHolder holder, int position)
    {
        UnequalAngleDetail item = items.get(position);

        // Prefixing "" converts the numeric ids to text, so id 4 shows as "4" with no " : "
        // framing.
        holder.shapeIdText.setText(""+item.getShapeId());
        holder.shapeUnequalAngleIdText.setText(""+item.getShapeUnequalAngleId());
        // The name is set as is, without the " : " prefix the property values get.
        holder.nameText.setText(item.getName());
        // Each value is framed as " : value ", and the getter's type decides whether a decimal
        // point appears. A double 75.0 shows " : 75.0 ", while an int 75 shows " : 75 ".
        holder.sizeAText.setText(" : "+ item.getSizeA()+" ");
        holder.sizeBText.setText(" : "+ item.getSizeB()+" ");
        holder.thicknessTText.setText(" : "+ item.getThicknessT()+" ");
        holder.sectionalAreaAText.setText(" : "+ item.getSectionalAreaA() +" ");
        // weightPerMeterText is filled from getUnitWeight, and its view id ends in
        // weightpermeter_w.
        holder.weightPerMeterText.setText(" : "+ item.getUnitWeight() +" ");
        holder.centerOfGravityCxxText.setText(" : "+ item.getCenterOfGravityCxx()+" ");
        holder.centerOfGravityCyyText.setText(" : "+ item.getCenterOfGravityCyy()+" ");
        // Double values outside 10^-3 to 10^7 switch to E notation under Java's string conversion.
        // For example, 12500000.0 shows " : 1.25E7 " and 0.0005 shows " : 5.0E-4 ".
        holder.extremeFibreExxText.setText(" : "+ item.getDistanceOfExtremeFibreExx()+" ");
        holder.extremeFibreEyyText.setText(" : "+ item.getDistanceOfExtremeFibreEyy()+" ");
        // The moments of inertia are written in x, y, u, v order, matching the order the holder
        // resolves their views.
        holder.inertiaIxxText.setText(" : "+ item.getMomentsOfInertiaIxx()+" ");
        holder.inertiaIyyText.setText(" : "+ item.getMomentsOfInertiaIyy()+" ");
        holder.inertiaIuuText.setText(" : "+ item.getMomentsOfInertiaIuu()+" ");
        holder.inertiaIvvText.setText(" : "+ item.getMomentsOfInertiaIvv()+" ");
        // Radii of gyration follow the same x, y, u, v order as the moments of inertia above.
        holder.gyrationRxxText.setText(" : "+ item.getRadiiOfGyrationRxx()+" ");
        holder.gyrationRyyText.setText(" : "+ item.getRadiiOfGyrationRyy()+" ");
        holder.gyrationRuuText.setText(" : "+ item.getRadiiOfGyrationRuu()+" ");
        holder.gyrationRvvText.setText(" : "+ item.getRadiiOfGyrationRvv()+" ");
        // Only x and y moduli of section are shown, because the holder has no u or v views for
        // them.
        holder.sectionModulusZxxText.setText(" : "+ item.getModuliOfSectionZxx()+" ");
        holder.sectionModulusZyyText.setText(" : "+ item.getModuliOfSectionZyy()+" ");
        // tan alpha gets no rounding either, so it shows exactly as the getter's value converts to
        // text.
        holder.tanAlphaText.setText(" : "+ item.getTanAlpha()+" ");
        holder.rootRadius1Text.setText(" : "+ item.getRadiusAtRootR1()+" ");
        holder.rootRadius2Text.setText(" : "+ item.getRadiusAtRootR2()+" ");
        // The order of these writes does not matter, because each setText targets its own view.
        holder.productInertiaIxyText.setText(" : "+ item.getProductOfInertiaIxy()+" ");
    }

    /**
     * One TextView per shown field, each looked up in the constructor and rewritten on each bind.
     */
    public class UnequalAngleDetailsViewHolder extends RecyclerView.ViewHolder
    {
        public TextView shapeIdText,shapeUnequalAngleIdText,nameText,sizeAText,sizeBText,thicknessTText,
                     sectionalAreaAText,weightPerMeterText,centerOfGravityCxxText,centerOfGravityCyyText,
                    extremeFibreExxText,extremeFibreEyyText,inertiaIxxText,inertiaIyyText,inertiaIuuText,
                    inertiaIvvText,gyrationRxxText,gyrationRyyText,gyrationRuuText,gyrationRvvText,
                    sectionModulusZxxText,sectionModulusZyyText,tanAlphaText,rootRadius1Text,rootRadius2Text,
                    productInertiaIxyText;

        /**
         * Each lookup resolves against this row's view. An id absent from the inflated layout
         * yields null, and the matching setText in onBindViewHolder then throws
         * NullPointerException.
         */
        public UnequalAngleDetailsViewHolder(View unequalAngleDetailsView)
        {
            super(unequalAngleDetailsView);


            shapeIdText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_shapeid);
            shapeUnequalAngleIdText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_shapeunequalangleid);
            nameText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_name);

            sizeAText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_size_a);
            sizeBText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_size_b);
            thicknessTText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_thickness_t);
            sectionalAreaAText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_sectionalarea_a);
            weightPerMeterText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_weightpermeter_w);
            centerOfGravityCxxText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_centerofgravity_cxx);
            centerOfGravityCyyText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_centerofgravity_cyy);
            // Field names shorten the layout ids: extremeFibre stands for distanceofextremefibre,
            // inertia for momentsofinertia, gyration for radiiofgyration and sectionModulus for
            // moduliofsection.
            extremeFibreExxText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_distanceofextremefibre_exx);

            extremeFibreEyyText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_distanceofextremefibre_eyy);
            inertiaIxxText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_momentsofinertia_ixx);
            inertiaIyyText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_momentsofinertia_iyy);
            inertiaIuuText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_momentsofinertia_iuu);
            inertiaIvvText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_momentsofinertia_ivv);

            gyrationRxxText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_radiiofgyration_rxx);
            gyrationRyyText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_radiiofgyration_ryy);
            gyrationRuuText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_radiiofgyration_ruu);
            gyrationRvvText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_radiiofgyration_rvv);
            sectionModulusZxxText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_moduliofsection_zxx);
            sectionModulusZyyText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_moduliofsection_zyy);
            tanAlphaText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_tanalpha);
            rootRadius1Text = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_radiusatroot_r1);
            rootRadius2Text = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_radiusatroot_r2);
            productInertiaIxyText = unequalAngleDetailsView.findViewById(R.id.unequalangledetails_tv_productofinertia_ixy);

        }
    }
}
