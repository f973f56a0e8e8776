/*
 * Binds the sign-in layout to a SignInVM. Three of the view model's MutableStateFlows (email,
 * password and loading) drive the email field, the password field and the progress view. Edits in
 * the two text fields are written back into the matching flows. Changes are kept as bits in
 * mDirtyFlags: setVm, invalidateAll and the observe methods set bits under a lock, and
 * executeBindings takes and clears them, then refreshes only the views whose bits are set. Clicks
 * on the sign-in button go through mCallback1 to _internalCallbackOnClick, which calls the view
 * model.
 */
package com.pellatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.pellatro.R;

/**
 * Implements the OnClickListener.Listener callback so that one listener object can forward clicks
 * back to this binding, tagged with a source id.
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding implements com.pellatro.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here and walks only this layout's
     * own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, slots 5 to 15. Slot 0 is the root, and
     * slots 1 to 4 hold the views with binding expressions, which mapBindings finds by tag
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.btnBack, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.lEmail, 8);
        sViewsWithIds.put(R.id.lPassword, 9);
        sViewsWithIds.put(R.id.btnForgotPassword, 10);
        sViewsWithIds.put(R.id.btnGoogle, 11);
        sViewsWithIds.put(R.id.btnFacebook, 12);
        sViewsWithIds.put(R.id.btnSignUp, 13);
        sViewsWithIds.put(R.id.labelNoAccount, 14);
        sViewsWithIds.put(R.id.labelSignUp, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Click listener for the sign-in button. It is built in the constructor with source id 1 and
     * attached during the first bindings pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener emailChangeListener = new InverseBindingListener() {
        // Runs when etEmail's text changes and copies the text into vm.email. The registered flow
        // observer can then call observeEmail and schedule a rebind that writes the same text
        // back, and the text adapter skips that write because the contents match.
        @Override
        public void onChange() {
            // Inverse of vm.email.value
            //         is vm.getEmail().setValue(text)
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // vm
            com.pellatro.ui.auth.signin.SignInVM vm = mVm;
            // Until setVm has supplied a view model, typed text is not stored anywhere.
            if (vm != null) {
                // vm.getEmail()
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmEmail = vm.getEmail();
                // If getEmail returns null, the text is also dropped.
                if (vmEmail != null) {
                    vmEmail.setValue(text);
                }
            }
        }
    };
    /**
     * Does the same write-back as emailChangeListener, from etPassword into vm.password. Both
     * listeners are handed to setTextWatcher in executeBindings.
     */
    private InverseBindingListener passwordChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password.value
            //         is vm.getPassword().setValue(text)
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // vm
            com.pellatro.ui.auth.signin.SignInVM vm = mVm;
            if (vm != null) {
                // vm.getPassword()
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmPassword = vm.getPassword();
                if (vmPassword != null) {
                    vmPassword.setValue(text);
                }
            }
        }
    };

    /**
     * Entry point used when the layout is inflated. mapBindings collects the layout's 16 views
     * into one array, indexed by sViewsWithIds and the tagged slots.
     */
    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed flows, so local field ids 0 to 2 are used by onFieldChange
        // and updateStateFlowRegistration. Each cast takes the view from the slot mapBindings
        // filled, so these slot numbers must match sViewsWithIds and the layout tags.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.facebook.login.widget.LoginButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.gms.common.SignInButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags by which mapBindings located the bound views.
        this.btnSignIn.setTag(null);
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pellatro.generated.callback.OnClickListener(this, 1);
        // Sets the initial dirty bit and requests the first bindings pass, the one that attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * Overwrites mDirtyFlags with bit 4 (0x10) alone instead of OR-ing it in. Every mask in
     * executeBindings includes that bit, so the next pass re-reads all three flows and attaches
     * the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a bindings pass is still due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the vm variable. Any other id returns false so the caller knows it was not
     * accepted. An object that is not a SignInVM fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the vm variable
        if (1 == variableId) {
            setVm((com.pellatro.ui.auth.signin.SignInVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 3 (0x8), notifies property 1 and requests a rebind. Every flow
     * mask includes 0x8, so the next pass re-reads and re-registers all three flows from the new
     * model. A null model clears both fields and yields a false loading flag.
     */
    @Override
    public void setVm(@Nullable com.pellatro.ui.auth.signin.SignInVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateStateFlowRegistration: 0 is password, 1 is loading and
     * 2 is email. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return observePassword((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return observeLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return observeEmail((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id reported for a change in the flow's value, marks bit 0. Any other
     * fieldId returns false and leaves the flags alone. observeLoading and observeEmail do the
     * same for bits 1 and 2.
     */
    private boolean observePassword(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean observeLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean observeEmail(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bindings pass from a snapshot of the dirty bits. Each flow is re-read and
     * re-registered only when its own bit, bit 3 (vm) or bit 4 (initial) is set. Each view is then
     * updated under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside the lock means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmPassword = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmLoading = null;
        java.lang.Boolean vmLoadingGetValue = null;
        java.lang.String vmPasswordGetValue = null;
        com.pellatro.ui.auth.signin.SignInVM vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingJavaLangBoolean = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmEmail = null;
        java.lang.String vmEmailGetValue = null;

        // 0x1f covers all five bits, so an empty snapshot skips every read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is bits 0, 3 and 4: the password changed, a new view model was set, or this is
            // the initial pass.
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.getPassword()
                    vmPassword = vm.getPassword();
                }
                // Re-registers local field 0 on the current flow. With a null flow no observer
                // stays, and the password text becomes null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmPassword);

                if (vmPassword != null) {
                    // read vm.password.getValue()
                    vmPasswordGetValue = vmPassword.getValue();
                }
            }
            // 0x1a is bits 1, 3 and 4. After the read, safeUnbox turns a null loading value into
            // false.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.getLoading()
                    vmLoading = vm.getLoading();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmLoading);

                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.value)
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
            }
        }
        // 0x1c is bits 2, 3 and 4. This block sits outside the 0x1f check, but its mask is a
        // subset of 0x1f, so the outcome is the same.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    // read vm.getEmail()
                    vmEmail = vm.getEmail();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmEmail);

                if (vmEmail != null) {
                    // read vm.email.getValue()
                    vmEmailGetValue = vmEmail.getValue();
                }
        }
        // Bit 4 is set only by invalidateAll. The click listener and both text watchers are
        // therefore attached on the first pass and after each full invalidation, not on every
        // change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnSignIn.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChangeListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, vmEmailGetValue);
        }
        // Example: if only vm.password emits, the snapshot is 0x1. 0x1 & 0x19 is nonzero, while
        // 0x1 & 0x1a and 0x1 & 0x1c are zero, so only etPassword is refreshed.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordGetValue);
        }
        // Passes the unboxed loading flag to setupVisibility for the progress view. A null flow or
        // value arrives as false.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.pellatro.ui.base.binding.BindingExtensionsKt.setupVisibility(this.progress, androidxDatabindingViewDataBindingSafeUnboxVmLoadingJavaLangBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // vm
        com.pellatro.ui.auth.signin.SignInVM vm = mVm;
        // sourceId is not checked because mCallback1 is the only callback. With no view model set,
        // the click does nothing.
        if (vm != null) {
            vm.onSignInClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.password
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): vm.email
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
