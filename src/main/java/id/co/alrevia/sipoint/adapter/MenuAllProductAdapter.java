/*
 * Shows menu items as rows with an icon, a title and an optional status badge, reports the tapped
 * item through an OnItemClickListener, and supplies an AllProductSearchFilter for search. The
 * constructor stores the given list in both menuTagihan and menuFilter, so both fields start as
 * the same list object. Counting and binding always read menuTagihan, while the filter is built
 * with this adapter and menuFilter. The click callback must be set before any row is tapped.
 */
package id.co.alrevia.sipoint.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.customeview.AllProductSearchFilter;
import id.co.alrevia.sipoint.model.MainMenu;

import java.util.ArrayList;

public class MenuAllProductAdapter extends RecyclerView.Adapter<MenuAllProductAdapter.MenuAllViewHolder> implements Filterable {

    /**
     * Called without a null check in every click handler, so setOnItemClickCallback must run
     * before the first tap.
     */
    private OnItemClickListener onItemClickCallback;
    /**
     * Every bind and count reads this list, so rows always show whatever it holds at that moment.
     */
    public ArrayList<MainMenu.Menu> menuTagihan;
    /**
     * Given to the search filter the first time getFilter runs.
     */
    public ArrayList<MainMenu.Menu> menuFilter;
    private AllProductSearchFilter searchFilter;

    public MenuAllProductAdapter(ArrayList<MainMenu.Menu> menuTagihan) {
        this.menuTagihan = menuTagihan;
        menuFilter = menuTagihan;
    }

    public void setOnItemClickCallback(OnItemClickListener onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    @Override
    public MenuAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_all_product, parent, false);
        return new MenuAllViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MenuAllViewHolder holder, int position) {
        MainMenu.Menu menuItem = menuTagihan.get(position);
        Picasso.get().load(menuItem.getImg()).into(holder.icon);
        holder.tvTitle.setText(menuItem.getTitle());
        // "0" hides the badge, "1" shows "New" and "2" shows "Soon", and all three make the row
        // clickable. Any other string matches no case, so a recycled holder keeps the badge state
        // and click listener from its earlier binding.
        switch (menuItem.getStatus()) {
            case "0":
                holder.tvStatus.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the tap happens, so the lookup uses the row's
                        // current place in menuTagihan rather than the position it was bound at.
                        onItemClickCallback.onItemCLicked(menuTagihan.get(holder.getAdapterPosition()));
                    }
                });
                break;
            case "1":
                holder.tvStatus.setText("New");
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickCallback.onItemCLicked(menuTagihan.get(holder.getAdapterPosition()));
                    }
                });
                break;
            case "2":
                holder.tvStatus.setText("Soon");
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickCallback.onItemCLicked(menuTagihan.get(holder.getAdapterPosition()));
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return menuTagihan.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created once and then reused, so later calls return the same instance
        // built around the list that menuFilter held at first use.
        if (searchFilter == null) {
            searchFilter = new AllProductSearchFilter(this, menuFilter);
        }
        return searchFilter;
    }

    static class MenuAllViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout productViewGroup;
        ImageView icon;
        TextView tvTitle, tvStatus;

        MenuAllViewHolder(View itemView) {
            super(itemView);
            productViewGroup = itemView.findViewById(R.id.product_constraint);
            icon = itemView.findViewById(R.id.imageView);
            tvTitle = itemView.findViewById(R.id.title);
            tvStatus = itemView.findViewById(R.id.status);
        }
    }

}
