package app.viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final T binding;

    /**
     * binding must be non-null, because binding.getRoot() is read before any other step.
     */
    public BindingViewHolder(final T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
