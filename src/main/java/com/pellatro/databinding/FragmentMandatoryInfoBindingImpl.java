/*
 * Connects a MandatoryInfoData model to seven views of the mandatory-info layout through data
 * binding. Setting the model or calling invalidateAll sets a dirty bit and requests a rebind. The
 * framework later runs executeBindings, which takes and clears the bits under the object lock,
 * reads title, button text, image URL and hasAccount from the model, and pushes them to the views.
 * Bit 0x1 means the model changed and 0x2 means a full refresh, and either one leads to the same
 * full update of every view.
 */
package com.pellatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;
import com.pellatro.ui.auth.mandatory.MandatoryInfoData;
import com.pellatro.ui.base.binding.BindingExtensionsKt;

public class FragmentMandatoryInfoBindingImpl extends FragmentMandatoryInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag, each with its slot in the
        // ten-entry array built by mapBindings; slots 0 to 6 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icClose, 7);
        sViewsWithIds.put(R.id.rvTips, 8);
        sViewsWithIds.put(R.id.llSignInSignUpLabels, 9);
    }

    public FragmentMandatoryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must be one more than the highest slot used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMandatoryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the binding observes no observable fields, which is why onFieldChange
        // returns false. Each slot is cast to the type the base class expects, so a layout change
        // that alters a view's type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (RelativeLayout) bindings[9]
            , (RecyclerView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate the seven tagged views; the three views
        // found by id keep their tags.
        this.btnSignInSignUp.setTag(null);
        this.clContainer.setTag(null);
        this.icIcon.setTag(null);
        this.signInLabel.setTag(null);
        this.tvCreateNewAccount.setTag(null);
        this.tvScreenTitle.setTag(null);
        this.tvSignIn.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings fills every view even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, and 0x2 still falls inside the 0x3
                // mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a rebind requested by setVm or invalidateAll has not yet run
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the "vm" variable
        if (1 == variableId) {
            setVm((MandatoryInfoData) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MandatoryInfoData Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that variable 1 changed; requestRebind then
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits together under the lock means a setVm arriving during
        // binding sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmTitle = null;
        String vmButtonText = null;
        String vmImageUrl = null;
        MandatoryInfoData vm = mVm;
        boolean vmHasAccount = false;
        boolean vmHasNoAccount = false;

        // The mask 0x3 matches either bit, so any pending change recomputes all values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all strings stay null and hasAccount stays false, so
                // vmHasNoAccount becomes true.
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.buttonText
                    vmButtonText = vm.getButtonText();
                    // read vm.imageUrl
                    vmImageUrl = vm.getImageUrl();
                    // read vm.hasAccount
                    vmHasAccount = vm.getHasAccount();
                }

                // read !vm.hasAccount
                vmHasNoAccount = !vmHasAccount;
        }
        // Example: hasAccount true passes true for tvCreateNewAccount and false for signInLabel
        // and tvSignIn; false reverses all three. Every view is rewritten on each pass, changed or
        // not.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.btnSignInSignUp, vmButtonText);
            BindingExtensionsKt.loadUrl(this.icIcon, vmImageUrl);
            BindingExtensionsKt.setupVisibility(this.signInLabel, vmHasNoAccount);
            BindingExtensionsKt.setupVisibility(this.tvCreateNewAccount, vmHasAccount);
            TextViewBindingAdapter.setText(this.tvScreenTitle, vmTitle);
            BindingExtensionsKt.setupVisibility(this.tvSignIn, vmHasNoAccount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
