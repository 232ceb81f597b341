/*
 * RecyclerView adapter for the project list, with edit, delete and open actions on each row. Edit
 * is handed to the caller through ProjectNameEditListener with the id and name read from the row.
 * Delete runs from ProjectDeleteClickListener's dialog to ConfirmProjectDeleteListener, and
 * tapping the row opens Activity_Project_Details. The constructor strips entries with id -1, the
 * entry ProjectListAdapter styles specially, from the caller's own list.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.Design.Activity_Project_Details;
import com.oblatro.R;

import model.ProjectName;

import textdrawable.ColorGenerator;
import textdrawable.TextDrawable;

import java.util.ArrayList;

public class ProjectNameAdapter extends RecyclerView.Adapter<ProjectNameAdapter.ProjectNameViewHolder>
{
    Context context;
    ArrayList<ProjectName> items;
    /**
     * Supplied by the caller and not checked, so a null listener throws when an edit icon is
     * tapped.
     */
    ProjectNameEditListener editListener;

    /**
     * Lets the hosting screen handle editing, while the adapter only passes the id and the current
     * name.
     */
    public interface ProjectNameEditListener {
        public void onEdit(int projectId, String projectName);
    }

    public ProjectNameAdapter(ArrayList<ProjectName> projectItems, Context context,ProjectNameEditListener editListener)
    {
        this.items = projectItems;
        this.context = context;
        this.editListener = editListener;

        // Removes in place, and because items is the same object as projectItems, the caller's
        // list loses these entries too.
        for (int i = 0; i < projectItems.size(); i++){
            if(projectItems.get(i).getProjectId()==-1)
            {
                projectItems.remove(i);
            }
        }
    }

    @NonNull
    @Override
    public ProjectNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View listItemView = layoutInflater.inflate(R.layout.layout_projectname, parent, false);
        return new ProjectNameViewHolder(listItemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ProjectNameViewHolder holder, int position)
    {
        // Even positions get ripple_effect and odd ones ripple_effect2, giving alternating
        // backgrounds. This is set on every bind because holders move between positions.
        if(position%2==0)
            holder.itemLayout.setBackgroundResource(R.drawable.ripple_effect);
        else
            holder.itemLayout.setBackgroundResource(R.drawable.ripple_effect2);

        ProjectName item = items.get(position);
        // The id is kept as text so the edit and open handlers read it back at tap time.
        holder.projectIdText.setText(String.valueOf(item.getProjectId()));
        holder.nameText.setText(item.getProjectName());

        ColorGenerator generator = ColorGenerator.MATERIAL;

        TextDrawable drawableLogo;

        // An empty name gets an empty badge, because charAt(0) would throw
        // StringIndexOutOfBoundsException on it.
        if(item.getProjectName().equalsIgnoreCase(""))
        {
            drawableLogo = TextDrawable.builder().buildRound("", generator.getRandomColor());
        }
        else
        {
            drawableLogo = TextDrawable.builder().buildRound(String.valueOf(item.getProjectName().charAt(0)), generator.getRandomColor());
        }

        holder.logoImage.setImageDrawable(drawableLogo);
        // The badge is set, but the view is hidden, so rows show no logo.
        holder.logoImage.setVisibility(View.GONE);

        // A new listener per bind keeps item and position in step with this holder's current row.
        holder.deleteIcon.setOnClickListener(new ProjectDeleteClickListener(this,item,position));

        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parseInt reverses the String.valueOf above, so "12" gives 12. The name passed is
                // the text currently shown in the row.
                editListener.onEdit(Integer.parseInt(holder.projectIdText.getText().toString()),holder.nameText.getText().toString());
            }
        });

    }

    /**
     * Holds the row views and a row click listener installed once. The listener reads the texts at
     * tap time, so it opens whichever project is bound now.
     */
    public class ProjectNameViewHolder extends RecyclerView.ViewHolder
    {
        TextView projectIdText,nameText;
        ImageView logoImage,editIcon,deleteIcon;
        LinearLayout itemLayout;

        public ProjectNameViewHolder(View itemView)
        {
            super(itemView);
            logoImage = itemView.findViewById(R.id.projectname_iv_logo);
            projectIdText = itemView.findViewById(R.id.projectname_tv_projectid);
            nameText = itemView.findViewById(R.id.projectname_tv_name);
            itemLayout = itemView.findViewById(R.id.projectname_ll);
            editIcon = itemView.findViewById(R.id.projectname_iv_edit);
            deleteIcon = itemView.findViewById(R.id.projectname_iv_delete);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context cxt = view.getContext();
                    Intent intent = new Intent(cxt, Activity_Project_Details.class);
                    Bundle bundle = new Bundle();

                    // Both values go as strings, so project 5 named "Bridge" sends "5" and
                    // "Bridge".
                    bundle.putString("strClickedProjectID",projectIdText.getText() +"");
                    bundle.putString("strClickedProjectName",nameText.getText().toString());

                    intent.putExtras(bundle);
                    view.getContext().startActivity(intent);
                }
            });
        }
    }
}
