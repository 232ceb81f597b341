/*
 * Binding fills the text views with formatted values and the row's ids. It also attaches a fresh
 * DeleteClickListener and an edit handler, which reads the ids back from the row's views to open
 * Activity_Edit_CalculatedWeight. Deletion runs from DeleteClickListener's dialog to
 * ConfirmDeleteListener, which uses this adapter's context and items fields.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.Design.Activity_Edit_CalculatedWeight;
import com.oblatro.R;

import model.ProjectShape;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Binds each ProjectShape row of a project's details list, with edit and delete actions per row. The
 * adapter keeps the caller's list object itself, so removals made here change that list too.
 */
public class ProjectDetailsAdapter extends RecyclerView.Adapter<ProjectDetailsAdapter.ProjectDetailsViewHolder>
{
    /**
     * Context from the caller. ConfirmDeleteListener uses it for the deleter and the toast, while
     * row clicks use the view's own context.
     */
    Context context;

    ArrayList<ProjectShape> items;

    public ProjectDetailsAdapter(ArrayList<ProjectShape> projectItems ,Context context)
    {
        this.items = projectItems;
        this.context = context;
    }

    @NonNull
    @Override
    public ProjectDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.layout_projectdetails, parent, false);
        return new ProjectDetailsViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Codes outside 1 to 4, such as 0 or 5, match no case and return the empty label, so the shape
     * column is left blank.
     */
    public String getShapeName(int shapeId){
        String strDisplayShape = "";
        switch (shapeId){
            case 1 :
                strDisplayShape = "Beam";
                break;
            case 2 :
                strDisplayShape = "Channel";
                break;
            case 3 :
                strDisplayShape = "Equal Angle";
                break;
            case 4 :
                strDisplayShape = "UnEqual Angle";
                break;
        }

        return strDisplayShape;
    }
    @Override
    public void onBindViewHolder(@NonNull final ProjectDetailsViewHolder holder, int position)
    {

        ProjectShape item = items.get(position);

        // The row shows two names: the type label derived from the code, and the item's own shape
        // name.
        holder.shapeText.setText(getShapeName(item.getShapeId()));
        // The ids are kept as text in the row so the edit handler can read them back at tap time.
        holder.projectShapeIdText.setText(item.getProjectShapeId()+ "");
        holder.projectIdText.setText(item.getProjectId()+ "");
        holder.shapeIdText.setText(item.getShapeId() + "");
        holder.nameText.setText(item.getShapeName());
        // BigDecimal.valueOf goes through the double's decimal string, so HALF_UP rounding to 2
        // places works on the printed value. A weight of 12.345 becomes " : 12.35 ", and 3.5
        // becomes " : 3.50 ".
        holder.weightText.setText(" : "+ BigDecimal.valueOf(item.getWeight()).setScale(2,RoundingMode.HALF_UP).toString() + " ");
        // Quantity and length are not rounded and show exactly as string concatenation prints
        // them.
        holder.quantityText.setText(" : "+ item.getQuantity()+" ");
        holder.lengthText.setText(" : "+ item.getLength()+" ");
        holder.priceText.setText(" : "+BigDecimal.valueOf(item.getPrice()).setScale(2,RoundingMode.HALF_UP).toString()+" ");

        // A new listener per bind keeps its item and position in step with what this holder now
        // shows.
        holder.deleteIcon.setOnClickListener(new DeleteClickListener(this,item,position));
        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                Context context = v.getContext();
                Intent intent = new Intent(context, Activity_Edit_CalculatedWeight.class);
                Bundle bundle = new Bundle();


                // The ids come from the holder's views, so they match the row currently bound to
                // this holder.
                bundle.putString("strProjectID",holder.projectIdText.getText()+"");
                bundle.putString("strProjectShapeID",holder.projectShapeIdText.getText()+"");

                // The target activity receives both ids as strings, so project 3 with shape row 17
                // sends "3" and "17".
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


    }

    /**
     * Views are looked up once per holder, and every bind overwrites all their texts and both icon
     * listeners.
     */
    public class ProjectDetailsViewHolder extends RecyclerView.ViewHolder
    {
        public TextView shapeText, projectShapeIdText,projectIdText,shapeIdText,nameText,weightText
                ,quantityText,lengthText,priceText;

        public ImageView editIcon,deleteIcon;

        public ProjectDetailsViewHolder(View projectDetailsView)
        {
            super(projectDetailsView);


            shapeText = projectDetailsView.findViewById(R.id.projectdetails_tv_shape);
            projectShapeIdText = projectDetailsView.findViewById(R.id.projectdetails_tv_projectshapeid);
            projectIdText = projectDetailsView.findViewById(R.id.projectdetails_tv_projectid);
            shapeIdText = projectDetailsView.findViewById(R.id.projectdetails_tv_shapeid);
            nameText = projectDetailsView.findViewById(R.id.projectdetails_tv_name);
            weightText = projectDetailsView.findViewById(R.id.projectdetails_tv_weight_w);
            quantityText = projectDetailsView.findViewById(R.id.projectdetails_tv_quantity);
            lengthText = projectDetailsView.findViewById(R.id.projectdetails_tv_length);
            priceText = projectDetailsView.findViewById(R.id.projectdetails_tv_price);


            editIcon = projectDetailsView.findViewById(R.id.projectdetails_iv_edit);
            deleteIcon = projectDetailsView.findViewById(R.id.projectdetails_iv_delete);

        }
    }
}
