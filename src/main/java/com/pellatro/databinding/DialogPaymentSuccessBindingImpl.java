/*
 * Implements the payment success binding. It maps the layout's ten views into an array, keeps
 * three of them in private fields, and copies PaymentCompleteVM values into the views when a
 * rebind runs. Its only state is a dirty-flag word guarded by synchronized(this): setVm sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the flags, then runs all
 * seven view setters if either bit was set. onFieldChange ignores field changes, so the views
 * refresh only after setVm or invalidateAll.
 */
package com.pellatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellatro.R;

public class DialogPaymentSuccessBindingImpl extends DialogPaymentSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to fixed slots 7 to 9 of the array
        // that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnAllAdvisors, 7);
        sViewsWithIds.put(R.id.btnOk, 8);
        sViewsWithIds.put(R.id.llPrice, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textDollars;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textCents;

    public DialogPaymentSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: slots 0 to 6 hold the views bound below, and 7 to
        // 9 hold the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's order (btnAllAdvisors, btnOk, icon,
        // labelAdded, labelCharges, llPrice, tvBonus), each taken from its slot. The 0 is the
        // count of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags on every view taken from slots 0 to 6 once mapping is done. The id-only
        // views in slots 7 to 9 are not touched.
        this.icon.setTag(null);
        this.labelAdded.setTag(null);
        this.labelCharges.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.textDollars = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.textDollars.setTag(null);
        this.textCents = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.textCents.setTag(null);
        this.tvBonus.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then schedules the first
        // binding pass.
        setRootTag(root);
        // The field initializer has already set the flags to all ones. This call replaces them
        // with 0x2, so the first pass runs even if no vm was ever set, binding null texts and
        // hiding nothing extra.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit. That does no harm, because
                // executeBindings treats either bit under the 0x3 mask as a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id for vm, the same id passed to notifyPropertyChanged. Any other id
        // returns false to report that the variable was not taken.
        if (1 == variableId) {
            setVm((com.pellatro.ui.payments.complete.PaymentCompleteVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pellatro.ui.payments.complete.PaymentCompleteVM Vm) {
        // mVm is written before the flag is set. executeBindings reads mVm only after taking the
        // flags, so the pass that sees bit 0x1 also sees this vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners about vm before the rebind request.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so this always reports no change.
        // Changes inside the vm do not schedule a rebind on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step. A setVm during the pass then sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLabelCharges = null;
        boolean vmShowBonus = false;
        java.lang.String vmCents = null;
        java.lang.String vmLabelBonus = null;
        com.pellatro.ui.payments.complete.PaymentCompleteVM vm = mVm;
        java.lang.String vmDollars = null;
        java.lang.String vmLabelAdded = null;
        com.pellatro.model.auth.Themes vmTheme = null;

        // All seven vm values are read together. With vm null they keep their defaults of null and
        // false; for example, showBonus false goes to setupVisibility for tvBonus.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.labelCharges
                    vmLabelCharges = vm.getLabelCharges();
                    // read vm.cents
                    vmCents = vm.getCents();
                    // read vm.labelBonus
                    vmLabelBonus = vm.getLabelBonus();
                    // read vm.dollars
                    vmDollars = vm.getDollars();
                    // read vm.showBonus
                    vmShowBonus = vm.getShowBonus();
                    // read vm.labelAdded
                    vmLabelAdded = vm.getLabelAdded();
                    // read vm.theme
                    vmTheme = vm.getTheme();
                }
        }
        // Uses the same 0x3 mask: any dirty bit rewrites every view, with no check of which
        // property changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The theme sets the icon's image, and labelCharges goes through setTextUrlHighlight
            // rather than plain setText.
            com.pellatro.ui.base.binding.BindingExtensionsKt.loadThemeImage(this.icon, vmTheme);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAdded, vmLabelAdded);
            com.pellatro.ui.payments.complete.PaymentBindingKt.setTextUrlHighlight(this.labelCharges, vmLabelCharges);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDollars, vmDollars);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCents, vmCents);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonus, vmLabelBonus);
            // Sets tvBonus visibility after its text, from the same vm snapshot.
            com.pellatro.ui.base.binding.BindingExtensionsKt.setupVisibility(this.tvBonus, vmShowBonus);
        }
    }
    /**
     * Starts at all ones so the binding counts as pending until the constructor's invalidateAll
     * sets 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
