/*
 * Shows the price strings as a list, one row_stage row per entry, inflated through data binding.
 * The row at selectedIndex is drawn in yellow at 14 sp and every other row in white at 12 sp.
 * setSelectedItem moves the highlight and rebinds all rows so that only one row stays highlighted.
 */
package app.main.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calreza.kbcplayalong.R;

import java.util.ArrayList;

import app.viewholder.BindingViewHolder;
import app.viewholder.StagePriceBinding;

public final class PriceListAdapter extends RecyclerView.Adapter<BindingViewHolder<StagePriceBinding>> {
    /**
     * Starts at 0, so the first row is highlighted until setSelectedItem is called; an index
     * outside the list highlights no row.
     */
    public int selectedIndex;
    public final Context context;
    /**
     * Held by reference, so its size drives getItemCount and its entries are read at bind time.
     */
    public final ArrayList<String> priceList;

    @Override
    public void onBindViewHolder(BindingViewHolder<StagePriceBinding> holder, int position) {
        String model = priceList.get(position);
        holder.binding.tvStagePrice.setText(model);
        // The selected stage is highlighted in yellow with a larger text
        if (position == selectedIndex) {
            holder.binding.tvStagePrice.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
            // setTextSize(float) takes scaled pixels, so the selected row uses 14 sp and the
            // others 12 sp.
            holder.binding.tvStagePrice.setTextSize(14.0F);
        } else {
            holder.binding.tvStagePrice.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.binding.tvStagePrice.setTextSize(12.0F);
        }
    }

    @Override
    public BindingViewHolder<StagePriceBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        StagePriceBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_stage, parent, false);
        return new BindingViewHolder<>(binding);
    }

    public final void setSelectedItem(int position) {
        selectedIndex = position;
        // Rebinding every row clears the old highlight: after setSelectedItem(3), row 3 turns
        // yellow and the previously selected row returns to white.
        notifyDataSetChanged();
    }

    public PriceListAdapter(Context context, ArrayList<String> priceList) {
        this.context = context;
        this.priceList = priceList;
    }

    @Override
    public int getItemCount() {
        return priceList.size();
    }
}
