/*
 * Data binding implementation for the stage price row, which has no binding variables. Views are
 * located once by mapBindings. viewIdIndex places the root at slot 0, the background image at slot
 * 1 and the price text at slot 2, and the views are then handed to the base class. Because nothing
 * is bound, executeBindings only clears dirtyFlags, and setVariable and onFieldChange both report
 * false.
 */
package app.viewholder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calreza.kbcplayalong.R;

public class StagePriceBindingImpl extends StagePriceBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    static {
        // These slot numbers must match the indexes read in the private constructor and the array
        // size of 3 in mapBindings.
        viewIdIndex.put(R.id.iv_bg, 1);
        viewIdIndex.put(R.id.tv_stage_price, 2);
    }

    public StagePriceBindingImpl(DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private StagePriceBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // Nonzero means pending work; executeBindings() clears it, hasPendingBindings() tests it.
        // Every access is synchronized on this.
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view
        // later.
        root.setTag(R.id.dataBinding,this);
        synchronized (this) {
            // Marks a full rebind as pending before the request below schedules it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    // Collects the root and the bound child views into an array indexed by viewIdIndex.
    private static Object[] mapBindings(final DataBindingComponent bindingComponent, final View view) {
        final Object[] bindings = new Object[3];
        System.arraycopy(ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdIndex), 0, bindings, 0, 3);
        return bindings;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
