/*
 * Binds the energy screen layout. Its ConstraintLayout root holds balance and ad-count text, an
 * animation icon, an ad panel, a drag view, a list and several image buttons. Either inflate
 * overload creates the tree and passes it to bind. bind runs fifteen nested lookups and builds the
 * binding only if every one succeeds. Three checked children, bg_flash, img_ad and title_free, are
 * required but not kept. On the first missing view bind reports that id and returns null.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tellevia.talky.widget.DragView;
import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeFrameLayout;
import com.bravonor.shape.widget.ShapeView;

import unnamed.ErrorReporter;

public final class ActivityEnergyBinding implements ViewBinding {
    /**
     * An animated Lottie view taken from id activity_icon.
     */
    public final LottieAnimationView activityIcon;
    public final ShapeConstraintLayout adLayout;
    /**
     * adCountText is declared before balanceText, but the constructor takes balanceText first, and
     * bind passes the balance child and then the count_ad child to match.
     */
    public final TextView adCountText;
    public final TextView balanceText;
    public final ImageView backButton;
    /**
     * The ShapeView found under id cover_limit.
     */
    public final ShapeView coverLimitView;
    public final DragView dragView;
    public final RecyclerView energyList;
    /**
     * orderFeedbackButton, refreshButton and transactionButton come from ids order_feedback,
     * refresh and transation.
     */
    public final ImageView orderFeedbackButton;
    public final ImageView refreshButton;
    /**
     * The ShapeFrameLayout under refresh_balance, a separate view from the refresh image button.
     */
    public final ShapeFrameLayout refreshBalanceLayout;
    public final ConstraintLayout rootView;
    public final ImageView transactionButton;

    /**
     * bind relies on this parameter order, which does not follow the field declaration order;
     * swapping the two TextView parameters would silently exchange balance and ad-count text.
     */
    public ActivityEnergyBinding(ConstraintLayout rootView, LottieAnimationView activityIcon, ShapeConstraintLayout adLayout, ImageView backButton, TextView balanceText, TextView adCountText, ShapeView coverLimitView, DragView dragView, RecyclerView energyList, ImageView orderFeedbackButton, ImageView refreshButton, ShapeFrameLayout refreshBalanceLayout, ImageView transactionButton) {
        this.rootView = rootView;
        this.activityIcon = activityIcon;
        this.adLayout = adLayout;
        this.backButton = backButton;
        this.balanceText = balanceText;
        this.adCountText = adCountText;
        this.coverLimitView = coverLimitView;
        this.dragView = dragView;
        this.energyList = energyList;
        this.orderFeedbackButton = orderFeedbackButton;
        this.refreshButton = refreshButton;
        this.refreshBalanceLayout = refreshBalanceLayout;
        this.transactionButton = transactionButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityEnergyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attach false so parent only lends layout parameters; addView
     * attaches it when attachToParent is true, which requires a non-null parent.
     */
    public static ActivityEnergyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_energy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEnergyBinding bind(View rootView) {
        // id names the lookup in progress; e.g. if activity_icon through dragView are all found
        // but img_ad is not, the report names img_ad even though no field keeps that view.
        int id = R.id.activity_icon;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.activity_icon);
        if (lottieAnimationView != null) {
            id = R.id.ad_layout;
            ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ad_layout);
            if (shapeConstraintLayout != null) {
                id = R.id.back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
                if (imageView != null) {
                    id = R.id.balance;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.balance);
                    if (textView != null) {
                        id = R.id.bg_flash;
                        // bg_flash is required for a successful bind, but its ImageView is not
                        // stored.
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bg_flash);
                        if (imageView2 != null) {
                            id = R.id.count_ad;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.count_ad);
                            if (textView2 != null) {
                                id = R.id.cover_limit;
                                ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(rootView, R.id.cover_limit);
                                if (shapeView != null) {
                                    id = R.id.dragView;
                                    // The child is cast to the project DragView widget; a
                                    // mismatched type throws instead of reaching the report below.
                                    DragView dragView = (DragView) ViewBindings.findChildViewById(rootView, R.id.dragView);
                                    if (dragView != null) {
                                        id = R.id.img_ad;
                                        // img_ad, like bg_flash, is checked and then discarded.
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_ad);
                                        if (imageView3 != null) {
                                            id = R.id.list_energy;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_energy);
                                            if (recyclerView != null) {
                                                id = R.id.order_feedback;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.order_feedback);
                                                if (imageView4 != null) {
                                                    id = R.id.refresh;
                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.refresh);
                                                    if (imageView5 != null) {
                                                        id = R.id.refresh_balance;
                                                        ShapeFrameLayout shapeFrameLayout = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_balance);
                                                        if (shapeFrameLayout != null) {
                                                            id = R.id.title_free;
                                                            // title_free is the last of the three unkept
                                                            // requirements; removing it from the layout makes
                                                            // bind return null.
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_free);
                                                            if (textView3 != null) {
                                                                id = R.id.transation;
                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.transation);
                                                                if (imageView6 != null) {
                                                                    // The root must be a ConstraintLayout or the cast
                                                                    // throws; argument order follows the constructor
                                                                    // signature, not the field order.
                                                                    return new ActivityEnergyBinding((ConstraintLayout) rootView, lottieAnimationView, shapeConstraintLayout, imageView, textView, textView2, shapeView, dragView, recyclerView, imageView4, imageView5, shapeFrameLayout, imageView6);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is converted to its package:type/entry name for the report, and bind then returns
        // null without building a partial binding.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
