/*
 * Shows a list of MenuProduct entries as rows with an icon and a title, using the item_menu_tools
 * layout, and passes the tapped entry to a MenuClickListener. The adapter keeps a reference to the
 * list passed in and reads it on every count and bind. The listener must be set before any row is
 * tapped.
 */
package id.co.alrevia.sipoint.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.model.MenuProduct;

import java.util.ArrayList;

public class MenuOtherAdapter extends RecyclerView.Adapter<MenuOtherAdapter.OtherViewHolder> {

    private ArrayList<MenuProduct> menu;
    private MenuClickListener itemClickListener;

    public MenuOtherAdapter(ArrayList<MenuProduct> menu) {
        this.menu = menu;
    }

    /**
     * The click handlers call this listener without checking for null.
     */
    public void setOnItemClickListener(MenuClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public OtherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OtherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(final OtherViewHolder holder, int position) {
        MenuProduct menuProduct = menu.get(position);
        Picasso.get().load(menuProduct.getIcon()).into(holder.iconMenu);
        holder.tvTitle.setText(menuProduct.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time, so the lookup follows the row's current
                // position in the list.
                itemClickListener.onClick(menu.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return menu.size();
    }

    /**
     * Finds the icon and title views once when the holder is created, so each bind can reuse them.
     */
    public class OtherViewHolder extends RecyclerView.ViewHolder {
        ImageView iconMenu;
        TextView tvTitle;

        public OtherViewHolder(View itemView) {
            super(itemView);
            iconMenu = itemView.findViewById(R.id.image_menu);
            tvTitle = itemView.findViewById(R.id.title_menu);
        }
    }
}
