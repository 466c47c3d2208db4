/*
 * Holds typed references for a login screen: a root LinearLayout, an inner content LinearLayout,
 * seven id-mapped views and three included layouts. The password and code includes sit inside the
 * content layout at slot 1, while the bottom include sits directly under the root. The constructor
 * fills all twelve slots from one tree walk. invalidateAll, hasPendingBindings and executeBindings
 * each visit the includes in the same order: password, code, bottom. Each include has its own
 * dirty bit, with a separate bit for full invalidation, all kept in one long guarded by this
 * object's lock.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class LoginBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;;

    static {
        // Twelve slots: 0 root, 1 content layout, 2 to 4 the includes, 5 to 11 the id-mapped
        // views.
        includedLayouts = new IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[] {"include_login_bottom"}, new int[] {4}, new int[] {R.layout.include_login_bottom});
        // The three arrays are parallel, so inside slot 1 the password layout fills index 2 and
        // the code layout index 3, while the bottom include above hangs off the root.
        includedLayouts.setIncludes(1, new String[] {"include_passlogin_lay", "include_codelogin_lay"}, new int[] {2, 3}, new int[] {R.layout.include_passlogin_lay, R.layout.include_codelogin_lay});
;
    }
    @Nullable
    private static final SparseIntArray viewsWithIds;;

    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts from, for example the submit button to 9
        // and the forgot-password text to 11.
        viewsWithIds.put(R.id.rel_close, 5);
        viewsWithIds.put(R.id.tet_type, 6);
        viewsWithIds.put(R.id.checkbox, 7);
        viewsWithIds.put(R.id.tet_xieyi, 8);
        viewsWithIds.put(R.id.submitBtn, 9);
        viewsWithIds.put(R.id.tet_qiehuan, 10);
        viewsWithIds.put(R.id.tv_forget_pass, 11);
;
    }

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final RelativeLayout closeLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TextView switchText;
    @NonNull
    public final TextView typeText;

    @Nullable
    public final CodeLoginLayBinding codeLogin;
    @Nullable
    public final PassLoginLayBinding passLogin;
    @Nullable
    public final LoginBottomBinding bottomLogin;
    @NonNull
    public final TextView forgetPassText;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three local observable field ids, one per include, matching cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds);
        this.checkBox = (CheckBox) bindings[7];
        this.codeLogin = (CodeLoginLayBinding) bindings[3];
        setContainedBinding(this.codeLogin);
        this.passLogin = (PassLoginLayBinding) bindings[2];
        setContainedBinding(this.passLogin);
        this.bottomLogin = (LoginBottomBinding) bindings[4];
        setContainedBinding(this.bottomLogin);
        this.contentLayout = (LinearLayout) bindings[1];
        // The content and root views are matched by binding tag during the walk, and those tags
        // are cleared once read.
        this.contentLayout.setTag(null);
        this.agreementText = (TextView) bindings[8];
        this.closeLayout = (RelativeLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (TextView) bindings[9];
        this.switchText = (TextView) bindings[10];
        this.typeText = (TextView) bindings[6];
        this.forgetPassText = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 0x1 password include, 0x2 code include, 0x4 bottom include, 0x8 full invalidation; -1
     * holds only until the constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Each child is invalidated as well, so one call leaves all four bindings pending.
        passLogin.invalidateAll();
        codeLogin.invalidateAll();
        bottomLogin.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in the same order executeBindings runs them; the first one with work
        // answers true without asking the rest.
        if (passLogin.hasPendingBindings()) {
            return true;
        }
        if (codeLogin.hasPendingBindings()) {
            return true;
        }
        if (bottomLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing; this class has no variable fields.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 select the password, code and bottom includes; any other id returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangePassLogin((PassLoginLayBinding) object, fieldId);
            case 1:
                return onChangeCodeLogin((CodeLoginLayBinding) object, fieldId);
            case 2:
                return onChangeBottom((LoginBottomBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePassLogin(PassLoginLayBinding PassLogin, int fieldId) {
        // Only a whole-object change (field id 0) marks the parent; from flags 0x0 this gives 0x1,
        // and returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeLogin(CodeLoginLayBinding CodeLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottom(LoginBottomBinding Bottom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so bits set by a child during the pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the includes' pending bindings in fixed order: password, code, bottom.
        executeBindingsOn(passLogin);
        executeBindingsOn(codeLogin);
        executeBindingsOn(bottomLogin);
    }


}
