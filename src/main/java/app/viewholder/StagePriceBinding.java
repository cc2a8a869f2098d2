/*
 * Base binding for the stage price row that exposes the price text view; StagePriceBindingImpl
 * supplies it from the view array built from the inflated layout.
 */
package app.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StagePriceBinding extends ViewDataBinding {

    public StagePriceBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, AppCompatTextView tvStagePrice) {
        super(obj, view, localFieldCount);
        this.tvStagePrice = tvStagePrice;
    }

    public final AppCompatTextView tvStagePrice;
}
