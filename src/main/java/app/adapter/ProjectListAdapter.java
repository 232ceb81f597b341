/*
 * Adapter that shows ProjectName entries in an AdapterView, where a project id of -1 gets special
 * styling. getView inflates layout_projectname only for new rows and caches its views in a holder
 * stored as the view's tag. It then sets name and id text and hides the edit and delete icons. The
 * -1 entry gets bold text and the add icon, and every other entry gets normal text with the add
 * icon invisible. By the end of every getView call the logo view is hidden.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatro.R;

import model.ProjectName;

import textdrawable.ColorGenerator;
import textdrawable.TextDrawable;

import java.util.ArrayList;

public class ProjectListAdapter extends BaseAdapter
{
    Context context;
    ArrayList<ProjectName> items;

    public ProjectListAdapter(Context adapterContext, ArrayList<ProjectName> adapterProjectList)
    {
        this.context = adapterContext;
        this.items = adapterProjectList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Item ids are the project ids, so the -1 entry reports id -1.
        return items.get(position).getProjectId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ProjectListViewHolder viewHolder ;

        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because the AdapterView attaches the returned row itself, and
            // parent is still passed so the layout's params apply.
            convertView = inflater.inflate(R.layout.layout_projectname, parent,false);

            viewHolder = new ProjectListViewHolder();
            viewHolder.logoImage = convertView.findViewById(R.id.projectname_iv_logo);
            viewHolder.nameText = convertView.findViewById(R.id.projectname_tv_name);
            viewHolder.projectIdText = convertView.findViewById(R.id.projectname_tv_projectid);
            viewHolder.editIcon = convertView.findViewById(R.id.projectname_iv_edit);
            viewHolder.deleteIcon = convertView.findViewById(R.id.projectname_iv_delete);
            viewHolder.addIcon = convertView.findViewById(R.id.projectname_iv_add);

            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ProjectListViewHolder) convertView.getTag();
        }


        ColorGenerator generator = ColorGenerator.MATERIAL;

        TextDrawable drawable
                = TextDrawable.builder().buildRound(String.valueOf(items.get(position).getProjectName().charAt(0)), generator.getRandomColor());
        viewHolder.logoImage.setImageDrawable(drawable);
        viewHolder.nameText.setText(items.get(position).getProjectName() + "");
        viewHolder.projectIdText.setText(items.get(position).getProjectId() + "");

        // ProjectNameAdapter uses the same layout and its icons, but here they stay hidden on
        // every row.
        viewHolder.editIcon.setVisibility(View.GONE);
        viewHolder.deleteIcon.setVisibility(View.GONE);

        // An id of -1 marks the "add new project" entry
        if(items.get(position).getProjectId()==-1)
        {
            // Both branches set typeface, logo and add icon, because a recycled row may have been
            // the other kind before.
            viewHolder.nameText.setTypeface(Typeface.DEFAULT_BOLD);

            viewHolder.logoImage.setVisibility(View.GONE);
            TextDrawable drawableLogo = TextDrawable.builder().buildRound("+", Color.WHITE);
            viewHolder.logoImage.setImageDrawable(drawableLogo);

            viewHolder.addIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.nameText.setTypeface(Typeface.DEFAULT);

            viewHolder.logoImage.setVisibility(View.VISIBLE);
            TextDrawable drawableLogo = TextDrawable.builder().buildRound(String.valueOf(items.get(position).getProjectName().charAt(0)), generator.getRandomColor());
            viewHolder.logoImage.setImageDrawable(drawableLogo);

            // INVISIBLE, unlike GONE, keeps the icon's space, so ordinary rows keep the same
            // layout as the -1 row.
            viewHolder.addIcon.setVisibility(View.INVISIBLE);
        }

        // Applied after both branches, so the logo ends hidden whatever was set above.
        viewHolder.logoImage.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Filled once when a row is inflated and reused for every later getView on that row.
     */
    private class ProjectListViewHolder{
        ImageView logoImage,editIcon,deleteIcon,addIcon;
        TextView nameText, projectIdText;
    }
}
