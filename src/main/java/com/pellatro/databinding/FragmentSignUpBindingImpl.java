/*
 * Binds the sign-up layout to a SignUpVM. Four MutableStateFlows (password, name, loading and
 * email) drive the three text fields and the progress view. Edits in the name, email and password
 * fields are written back to their flows. setVm, invalidateAll and the observe methods set bits in
 * mDirtyFlags under a lock; executeBindings takes and clears them, re-reads only the flows whose
 * bits call for it, and refreshes the matching views. The flow bits are 0x1 to 0x8, the view model
 * bit is 0x10 and the initial bit is 0x20, each one place higher than in the sign-in binding
 * because of the extra name flow.
 */
package com.pellatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.pellatro.R;

/**
 * Serves as the click target of mCallback1, which forwards clicks here with source id 1.
 */
public class FragmentSignUpBindingImpl extends FragmentSignUpBinding implements com.pellatro.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 19 of the bindings array are views found by id. Slot 0 is the root, and slots 1
     * to 5 hold etName, etEmail, etPassword, btnSignUp and progress, as the constructor's casts
     * show.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.lName, 9);
        sViewsWithIds.put(R.id.lEmail, 10);
        sViewsWithIds.put(R.id.lPassword, 11);
        sViewsWithIds.put(R.id.labelInfo, 12);
        sViewsWithIds.put(R.id.btnTerms, 13);
        sViewsWithIds.put(R.id.btnPrivacy, 14);
        sViewsWithIds.put(R.id.btnGoogle, 15);
        sViewsWithIds.put(R.id.btnFacebook, 16);
        sViewsWithIds.put(R.id.btnSignIn, 17);
        sViewsWithIds.put(R.id.labelAccount, 18);
        sViewsWithIds.put(R.id.labelSignIn, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built in the constructor with source id 1 and attached to btnSignUp on the first bindings
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener emailChangeListener = new InverseBindingListener() {
        // Copies etEmail's text into vm.email. The flow observer can then mark bit 3 and schedule
        // a rebind that writes the same text back, and the text adapter skips that write because
        // the contents match.
        @Override
        public void onChange() {
            // Inverse of vm.email.value
            //         is vm.getEmail().setValue(text)
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // vm
            com.pellatro.ui.auth.signup.SignUpVM vm = mVm;
            // With no view model, or a null flow, the typed text is dropped.
            if (vm != null) {
                // vm.getEmail()
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmEmail = vm.getEmail();
                if (vmEmail != null) {
                    vmEmail.setValue(text);
                }
            }
        }
    };
    /**
     * Does the same write-back for etName into vm.name. A change to that flow marks bit 1 through
     * observeName.
     */
    private InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.name.value
            //         is vm.getName().setValue(text)
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // vm
            com.pellatro.ui.auth.signup.SignUpVM vm = mVm;
            if (vm != null) {
                // vm.getName()
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmName = vm.getName();
                if (vmName != null) {
                    vmName.setValue(text);
                }
            }
        }
    };
    /**
     * Does the same write-back for etPassword into vm.password, which marks bit 0 through
     * observePassword.
     */
    private InverseBindingListener passwordChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password.value
            //         is vm.getPassword().setValue(text)
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // vm
            com.pellatro.ui.auth.signup.SignUpVM vm = mVm;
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
     * mapBindings gathers the layout's 20 views into the slots given by sViewsWithIds and the
     * binding tags.
     */
    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed flows, so local field ids run from 0 to 3. Arguments match
        // the base constructor by position, so etEmail takes slot 2 and etName takes slot 1. Two
        // swapped slots of the same type would still compile but bind the wrong field.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.facebook.login.widget.LoginButton) bindings[16]
            , (com.google.android.gms.common.SignInButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags by which mapBindings located the bound views.
        this.btnSignUp.setTag(null);
        this.etEmail.setTag(null);
        this.etName.setTag(null);
        this.etPassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pellatro.generated.callback.OnClickListener(this, 1);
        // Sets bit 5 and requests the first bindings pass, which attaches the listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 5 (0x20) alone. Every mask in executeBindings contains it, so
     * the next pass re-reads all four flows and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting for a bindings pass.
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
     * Only variable id 1 is accepted; any other id returns false. A value that is not a SignUpVM
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the vm variable
        if (1 == variableId) {
            setVm((com.pellatro.ui.auth.signup.SignUpVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 4 (0x10), which every flow mask includes, so the next pass re-reads and
     * re-registers all four flows from the new model. A null model empties the three fields and
     * yields a false loading flag.
     */
    @Override
    public void setVm(@Nullable com.pellatro.ui.auth.signup.SignUpVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId follows the registration ids: 0 is password, 1 is name, 2 is loading and 3 is
     * email. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return observePassword((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return observeName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return observeLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return observeEmail((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id reported for a change in the flow's value, sets the flow's bit: 0x1
     * for password here, then 0x2 for name, 0x4 for loading and 0x8 for email below. Any other
     * fieldId returns false.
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
    private boolean observeName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean observeLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean observeEmail(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bindings pass from a snapshot of the bits. Each flow is re-read only when its own
     * bit, the view model bit or the initial bit is set, and each view is updated under the same
     * mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags inside the lock keeps a change that arrives during the
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmPassword = null;
        java.lang.String vmPasswordGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmName = null;
        java.lang.String vmEmailGetValue = null;
        java.lang.String vmNameGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmLoading = null;
        java.lang.Boolean vmLoadingGetValue = null;
        com.pellatro.ui.auth.signup.SignUpVM vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingJavaLangBoolean = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmEmail = null;

        // 0x3f covers all six bits, so an empty snapshot skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the password bit plus bits 4 and 5.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.getPassword()
                        vmPassword = vm.getPassword();
                    }
                    // Re-registers field 0 on the current flow, replacing any observer left on an
                    // earlier model's flow. With a null flow, the password text becomes null.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmPassword);

                    if (vmPassword != null) {
                        // read vm.password.getValue()
                        vmPasswordGetValue = vmPassword.getValue();
                    }
            }
            // 0x32 is the name bit plus bits 4 and 5.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        // read vm.getName()
                        vmName = vm.getName();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmName);

                    if (vmName != null) {
                        // read vm.name.getValue()
                        vmNameGetValue = vmName.getValue();
                    }
            }
            // 0x34 is the loading bit plus bits 4 and 5. safeUnbox maps a null value to false.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        // read vm.getLoading()
                        vmLoading = vm.getLoading();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmLoading);

                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.value)
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);

            }
            // 0x38 is the email bit plus bits 4 and 5.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (vm != null) {
                        // read vm.getEmail()
                        vmEmail = vm.getEmail();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmEmail);

                    if (vmEmail != null) {
                        // read vm.email.getValue()
                        vmEmailGetValue = vmEmail.getValue();
                    }
            }
        }
        // Bit 5 comes only from invalidateAll, so the click listener and the three text watchers
        // are attached on the first pass and after full invalidations, not on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnSignUp.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChangeListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, vmEmailGetValue);
        }
        // Example: typing in etName sets vm.name, and observeName marks 0x2. In the next pass, 0x2
        // & 0x32 is nonzero while 0x2 & 0x31, 0x2 & 0x34 and 0x2 & 0x38 are zero, so only the name
        // field is re-read and re-set.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmNameGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordGetValue);
        }
        // The progress view's visibility follows the unboxed loading flag. A null flow or value
        // arrives as false.
        if ((dirtyFlags & 0x34L) != 0) {
            com.pellatro.ui.base.binding.BindingExtensionsKt.setupVisibility(this.progress, androidxDatabindingViewDataBindingSafeUnboxVmLoadingJavaLangBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // vm
        com.pellatro.ui.auth.signup.SignUpVM vm = mVm;
        // sourceId is not checked because only one callback exists. With no view model set, the
        // click is ignored.
        if (vm != null) {
            vm.onSignUpClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.password
        flag 1 (0x2L): vm.name
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm.email
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
