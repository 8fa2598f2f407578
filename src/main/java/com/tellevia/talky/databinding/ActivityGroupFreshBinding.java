package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.funnyai.chatplay.R;

import unnamed.ErrorReporter;

/**
 * View binding class for activity_group_fresh.xml.
 * 视图绑定类，对应 activity_group_fresh.xml。
 */
public final class ActivityGroupFreshBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    public final LinearLayout rootLayout;

    /** 返回按钮 */
    @NonNull
    public final ImageView back;

    /** 删除按钮 */
    @NonNull
    public final ImageView delete;

    /** 标题文本 */
    @NonNull
    public final TextView title;

    /** 标题栏容器 */
    @NonNull
    public final FrameLayout titleBar;

    /** ViewPager2，用于分页显示 */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * 构造方法，由 bind() 方法调用。
     */
    public ActivityGroupFreshBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView back,
                                     @NonNull ImageView delete, @NonNull TextView title,
                                     @NonNull FrameLayout titleBar, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.back = back;
        this.delete = delete;
        this.title = title;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    /**
     * 获取根视图，实现 ViewBinding 接口。
     * @return 根布局视图
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * 使用默认 LayoutInflater 创建 Binding。
     * @param inflater LayoutInflater 对象
     * @return 初始化后的 Binding 对象
     */
    @NonNull
    public static ActivityGroupFreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 使用指定父布局和是否 attach 的 LayoutInflater 创建 Binding。
     * @param inflater LayoutInflater 对象
     * @param parent 父布局容器
     * @param attachToParent 是否将 Binding 视图 attach 到 parent
     * @return 初始化后的 Binding 对象
     */
    @NonNull
    public static ActivityGroupFreshBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent with attach false lets parent supply layout params while the returned
        // view stays the layout root. Passing attach true would return parent, so adding is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_group_fresh, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 从现有布局视图绑定 Binding。
     *
     * @param rootView activity_group_fresh.xml 的根视图
     * @return 初始化后的 Binding 对象
     */
    @NonNull
    public static ActivityGroupFreshBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it still holds the first missing ID
        // in this lookup order.
        missingId: {
            // 获取 back 按钮
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // 获取 delete 按钮
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            // 获取 title 文本
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // 获取 titleBar 容器
            id = R.id.titleBar;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // 获取 viewPager2
            id = R.id.viewPager2;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // 成功找到所有控件，返回绑定对象
            return new ActivityGroupFreshBinding((LinearLayout) rootView, back, delete, title, titleBar, viewPager);
        }

        // 如果有控件缺失，报告缺失的视图 ID
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID in lookup order is reported; views after it are never checked.
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
