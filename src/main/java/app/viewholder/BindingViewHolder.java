package app.viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.support.f_2;

public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.y {

    public final T binding;

    /**
     * binding must be non-null, because binding.g is read before any other step.
     */
    public BindingViewHolder(final T binding) {
        super(binding.g);
        f_2.e(binding, "binding");
        this.binding = binding;
    }
}
