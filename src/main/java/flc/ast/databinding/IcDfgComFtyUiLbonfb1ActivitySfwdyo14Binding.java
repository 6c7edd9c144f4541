/*
 * A ViewBinding with no view fields, whose getRoot always returns null as its root.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IcDfgComFtyUiLbonfb1ActivitySfwdyo14Binding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }

}
