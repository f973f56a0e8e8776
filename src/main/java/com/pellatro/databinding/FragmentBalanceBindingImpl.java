/*
 * Binds a balance screen layout through the data binding library, with its views held as fields of
 * the superclass. The public constructor has mapBindings fill a 23-slot array from the inflated
 * tree, using the static id-to-slot table for slots 2 to 22. The private constructor passes those
 * slots to the superclass and schedules the first pass. A single dirty bit in mDirtyFlags, shared
 * under this object's lock by invalidateAll, hasPendingBindings and executeBindings, decides
 * whether executeBindings styles the balance text as a rounded button. No variables or observable
 * fields exist, so only invalidation ever triggers that work.
 */
package com.pellatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellatro.R;

public class FragmentBalanceBindingImpl extends FragmentBalanceBinding {

    /**
     * Stays null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the slot must match the index
        // the private constructor casts. For example, pbLoader goes to slot 22 and bindings[22] is
        // cast to CircularProgressIndicator, so a mismatched slot would throw ClassCastException.
        // Slots 0 and 1 have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topScroll, 2);
        sViewsWithIds.put(R.id.clTopContent, 3);
        sViewsWithIds.put(R.id.ivPlaceholder, 4);
        sViewsWithIds.put(R.id.clAdvisorInfo, 5);
        sViewsWithIds.put(R.id.ivLine, 6);
        sViewsWithIds.put(R.id.ivAvatar, 7);
        sViewsWithIds.put(R.id.ivConversationType, 8);
        sViewsWithIds.put(R.id.ivLoading, 9);
        sViewsWithIds.put(R.id.tvAdvisorInfoTitle, 10);
        sViewsWithIds.put(R.id.tvAdvisorInfoDescription, 11);
        sViewsWithIds.put(R.id.ivCoupon, 12);
        sViewsWithIds.put(R.id.rlBanner, 13);
        sViewsWithIds.put(R.id.ivBanner, 14);
        sViewsWithIds.put(R.id.ivCancel, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.tvDescription, 17);
        sViewsWithIds.put(R.id.tvUsingBalance, 18);
        sViewsWithIds.put(R.id.btnPay, 19);
        sViewsWithIds.put(R.id.tvGetAmount, 20);
        sViewsWithIds.put(R.id.tvPayAmount, 21);
        sViewsWithIds.put(R.id.pbLoader, 22);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 23, one more than the highest slot in the table, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clears the tags these two views carried in the inflated layout once they have been
        // located.
        this.clContainer.setTag(null);
        this.tvBalance.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the one dirty bit so the first pass applies the button styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as executeBindings, so a set made during a pass is not lost when
        // that pass clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; after executeBindings clears the field, this
            // returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted, ignored and reported as
        // handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so an invalidateAll arriving mid-pass
        // sets the bit again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only one used; it is set by invalidateAll, so the styling runs on the
        // first pass and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes 1.0f, the shade1 and contrast colors resolved through tvBalance's resources,
            // and null to setRoundedButton.
            com.pellatro.ui.base.binding.BindingExtensionsKt.setRoundedButton(this.tvBalance, 1.0f, androidx.databinding.ViewDataBinding.getColorFromResource(tvBalance, R.color.shade1), androidx.databinding.ViewDataBinding.getColorFromResource(tvBalance, R.color.contrast), null);
        }
    }

}
