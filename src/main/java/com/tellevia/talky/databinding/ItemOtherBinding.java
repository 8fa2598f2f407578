/*
 * Binds the item_other layout, a ShapeConstraintLayout root holding a title, a required-mark icon,
 * an expand switch, an input field with an add button, and two RecyclerViews for options and
 * selections. inflate turns the layout into views and passes them to bind. bind looks up nine
 * children in a fixed order, including an ll_input container it does not keep, and stops at the
 * first absent one. Only when all nine are found does it build the holder, so a layout change that
 * removes or retypes any of them breaks binding.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeLinearLayout;

import unnamed.ErrorReporter;

public final class ItemOtherBinding implements ViewBinding {
    /**
     * 布局根节点
     */
    @NonNull
    public final ShapeConstraintLayout root;

    /**
     * 选项布局
     * <p>【ID命名】：option_layout</p>
     */
    @NonNull
    public final ShapeFrameLayout optionLayout;

    /**
     * 新建选项（Add Option）
     * <p>【ID命名】：add</p>
     */
    @NonNull
    public final ShapeButton add;

    /**
     * 必填标识
     * <p>【ID命名】：ic_required</p>
     */
    @NonNull
    public final ImageView icRequired;

    /**
     * 输入框（Input）
     * <p>【ID命名】：input</p>
     */
    @NonNull
    public final EditText input;

    /**
     * 选项列表
     * <p>【ID命名】：list_option</p>
     */
    @NonNull
    public final RecyclerView listOption;

    /**
     * 已选择的列表
     * <p>【ID命名】：list_selected</p>
     */
    @NonNull
    public final RecyclerView listSelected;

    /**
     * 展开收起开关
     * <p>【ID命名】：switch_expand</p>
     */
    @NonNull
    public final ImageView switchExpand;

    /**
     * 标签名
     * <p>【ID命名】：title</p>
     */
    @NonNull
    public final TextView title;

    /**
     * Parameter order differs from field declaration order: add comes first and optionLayout
     * seventh, matching the alphabetical order bind uses, so callers must pass arguments by this
     * list, not by the fields above.
     */
    public ItemOtherBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeButton add,
            @NonNull ImageView icRequired, @NonNull EditText input,
            @NonNull RecyclerView listOption, @NonNull RecyclerView listSelected,
            @NonNull ShapeFrameLayout optionLayout, @NonNull ImageView switchExpand,
            @NonNull TextView title) {
        this.root = rootView;
        this.add = add;
        this.icRequired = icRequired;
        this.input = input;
        this.listOption = listOption;
        this.listSelected = listSelected;
        this.optionLayout = optionLayout;
        this.switchExpand = switchExpand;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    public static ItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes layout params here; the root is added to parent below only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOtherBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the nine lookups, so the failure message names the first
        // missing child; a layout with everything up to list_selected but no ll_input reports
        // ll_input.
        missingId: {
            id = R.id.add;
            ShapeButton add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.ic_required;
            ImageView icRequired = ViewBindings.findChildViewById(rootView, id);
            if (icRequired == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.list_option;
            RecyclerView listOption = ViewBindings.findChildViewById(rootView, id);
            if (listOption == null) {
                break missingId;
            }

            id = R.id.list_selected;
            RecyclerView listSelected = ViewBindings.findChildViewById(rootView, id);
            if (listSelected == null) {
                break missingId;
            }

            // ll_input must exist for binding to succeed, but it is neither stored nor passed to
            // the constructor; dropping it from the layout still sends bind to the failure path.
            id = R.id.ll_input;
            ShapeLinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.option_layout;
            ShapeFrameLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout == null) {
                break missingId;
            }

            id = R.id.switch_expand;
            ImageView switchExpand = ViewBindings.findChildViewById(rootView, id);
            if (switchExpand == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ShapeConstraintLayout; the
            // arguments follow the constructor's order, not the lookup order.
            return new ItemOtherBinding((ShapeConstraintLayout) rootView, add, icRequired, input,
                    listOption, listSelected, optionLayout, switchExpand, title);
        }
        // Reached only by a break; the missing child's full resource name goes to
        // ErrorReporter.fail, and null is returned if that call returns.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
