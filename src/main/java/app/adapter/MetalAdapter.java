/*
 * Adapter that lets an AdapterView such as a ListView show Metal records, each row with name, id
 * and density text. getView inflates layout_metal only when no recycled row is offered. It caches
 * the row's views in a MetalViewHolder stored as the view's tag, so reused rows skip the
 * findViewById lookups. The caller's list is held as given, so changes to it show once the view is
 * told to refresh.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatro.R;

import model.Metal;

import textdrawable.ColorGenerator;
import textdrawable.TextDrawable;

import java.util.ArrayList;

public class MetalAdapter  extends BaseAdapter {

    Context context;
    ArrayList<Metal> items;

    public MetalAdapter(Context adapterContext, ArrayList<Metal> adapterMetals)
    {
        this.context = adapterContext;
        this.items =adapterMetals;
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
    public long getItemId(int position) {
        // Uses the metal's own id as the item id, so ids follow records rather than positions.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        MetalViewHolder viewHolder ;

        // A null convertView means there is no row to reuse. A new one is inflated with
        // attachToRoot false, because the AdapterView attaches the returned row itself.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.layout_metal, parent,false);

            viewHolder = new MetalViewHolder();
            viewHolder.logoImage = convertView.findViewById(R.id.layoutmetal_iv_logo);
            viewHolder.nameText = convertView.findViewById(R.id.layoutmetal_tv_name);
            viewHolder.idText = convertView.findViewById(R.id.layoutmetal_tv_id);
            viewHolder.densityText = convertView.findViewById(R.id.layoutmetal_tv_density);
            convertView.setTag(viewHolder);
        } else {
            // Rows created above carry their holder as the tag, so reuse only needs the cast.
            viewHolder = (MetalViewHolder) convertView.getTag();
        }


        ColorGenerator generator = ColorGenerator.MATERIAL;

        // charAt(0) needs a non-empty name, and an empty name throws
        // StringIndexOutOfBoundsException. For example, "Steel" gives a round badge with "S".
        TextDrawable drawable
                = TextDrawable.builder().buildRound(String.valueOf(items.get(position).getName().charAt(0)), generator.getRandomColor());
        viewHolder.logoImage.setImageDrawable(drawable);
        // The badge is built and set, but the image view is hidden, so rows show only the text
        // fields.
        viewHolder.logoImage.setVisibility(View.GONE);
        // Appending "" turns non-string values into text for setText, so a density of 7.85 shows
        // as "7.85".
        viewHolder.nameText.setText(items.get(position).getName() + "");
        viewHolder.densityText.setText(items.get(position).getDensity() + "");
        viewHolder.idText.setText(items.get(position).getId() + "");

        return convertView;
    }

    private class MetalViewHolder{
        ImageView logoImage;
        TextView nameText, idText, densityText;
    }
}
