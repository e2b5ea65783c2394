package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import st.app.vdocutter.R;

/**
 * One tile of the exit screen's grid (adview_listitem_exit): the app's icon and its name.
 */
public class AdItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;

    public AdItemViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.ad_icon);
        title = (TextView) itemView.findViewById(R.id.ad_title);
    }
}
