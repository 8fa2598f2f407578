/*
 * Binds the activity_ai_image layout to typed view references. bind looks up required children of
 * an already inflated root by id, and the constructor stores the root plus thirty-seven of those
 * children in public final fields. Both inflate overloads build the hierarchy from the layout
 * resource and pass it to bind, optionally adding it to a parent first. bind checks fifty-one ids
 * in a fixed nested order and stops at the first one not found, reporting its resource name and
 * returning null, so callers of bind and inflate must handle a null result. Fourteen of the
 * checked views must exist but are not kept in any field.
 */
package com.tellevia.talky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funnyai.chatplay.R;
import com.bravonor.shape.widget.ShapeButton;
import com.bravonor.shape.widget.ShapeConstraintLayout;
import com.bravonor.shape.widget.ShapeEditText;
import com.bravonor.shape.widget.ShapeLinearLayout;
import com.bravonor.shape.widget.ShapeRadioButton;
import com.bravonor.shape.widget.ShapeTextView;

import unnamed.ErrorReporter;

/**
 * Every field is final and set once in the constructor, which stores whatever it is given without
 * checking for null. Calling the constructor directly can therefore store nulls that bind would
 * have rejected.
 */
public final class ActivityAiImageBinding implements ViewBinding {
    /**
     * The only ImageFilterView in the binding. It is the first id bind looks up, so a layout
     * without it fails before any other id is checked.
     */
    public final ImageFilterView avatar;
    public final ImageView back;
    public final ShapeButton btnAi;
    public final TextView cost;
    public final TextView countIntroduce;
    public final ShapeEditText etAge;
    public final ShapeEditText etHeight;
    public final ShapeEditText etIntroduce;
    /**
     * Group is a ConstraintLayout helper whose visibility changes apply to every view it
     * references, so toggling faceGroup changes several views at once. Which views it references
     * is set in the layout, not here.
     */
    public final Group faceGroup;
    public final ShapeRadioButton fantasy;
    public final ShapeRadioButton female;
    /**
     * Held alongside the separate ShapeRadioButton fields. The layout decides which buttons sit
     * inside this group, and nothing in this class ties the two together.
     */
    public final RadioGroup genderGroup;
    public final ImageView ivKeyword;
    public final ImageView ivText;
    /**
     * The three RecyclerView fields are only held by the binding. This class sets no adapter or
     * layout manager on them, so each needs both before it shows any items.
     */
    public final RecyclerView listModel;
    public final RecyclerView listOther;
    public final RecyclerView listStyle;
    public final ShapeConstraintLayout llNsfw;
    public final ShapeConstraintLayout llPub;
    public final ShapeRadioButton male;
    public final ImageView minus;
    public final ShapeConstraintLayout modeLayout;
    public final ImageView nsfw;
    public final ShapeTextView number;
    public final ShapeRadioButton other;
    public final ImageView plus;
    public final RadioGroup radioType;
    public final ShapeRadioButton real;
    public final ImageView resetParams;
    /**
     * The view passed to bind, cast to ConstraintLayout. The cast happens only after every child
     * lookup has passed, so a root of another class throws ClassCastException instead of producing
     * a null result.
     */
    public final ConstraintLayout rootView;
    public final NestedScrollView scrollView;
    public final Space space;
    /**
     * A ShapeLinearLayout rather than a button type, so any click handling has to be attached to
     * this container directly.
     */
    public final ShapeLinearLayout submit;
    public final ImageView switchFace;
    public final ImageView task;
    public final ShapeConstraintLayout textLayout;
    public final ShapeTextView tvKeyword;
    public final ShapeTextView tvText;

    /**
     * Each nested step stores the next id in i before looking it up, and only a non-null result
     * leads to the next step. When a lookup returns null, the nesting unwinds straight to the
     * report line with i naming the missing view, and no later id is checked. Example: if avatar
     * and back are found but body_face is not, i holds R.id.body_face, the report names that
     * resource, and btn_ai onward is never searched. The lookups run in alphabetical order of id
     * name, so the first missing id in that order is the one reported.
     */
    public static ActivityAiImageBinding bind(View view) {
        // i has to be set before the first lookup as well. Otherwise a missing avatar would leave
        // the report with no id to name.
        int i = R.id.avatar;
        // ViewBindings.findChildViewById returns null when the root is not a ViewGroup. Otherwise
        // it searches below the root, and the root itself is never matched. The cast throws
        // ClassCastException rather than yielding null if the layout declares a view of another
        // class at this id. The same holds for every later lookup.
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.avatar);
        if (imageFilterView != null) {
            i = R.id.back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
            if (imageView != null) {
                i = R.id.body_face;
                // body_face must exist for bind to succeed, yet it is not passed to the
                // constructor. Removing it from the layout makes bind fail here even though no
                // field refers to it.
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.body_face);
                if (textView != null) {
                    i = R.id.btn_ai;
                    // The only ShapeButton lookup. It becomes the btnAi field, the fourth
                    // constructor argument after the root.
                    ShapeButton shapeButton = (ShapeButton) ViewBindings.findChildViewById(view, R.id.btn_ai);
                    if (shapeButton != null) {
                        i = R.id.click_upload;
                        // click_upload is required but not kept. Because it takes the name
                        // shapeTextView, the kept ShapeTextView fields number, tvKeyword and
                        // tvText come from shapeTextView2, shapeTextView3 and shapeTextView4.
                        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.click_upload);
                        if (shapeTextView != null) {
                            i = R.id.cost;
                            // Local names count up by type in lookup order. body_face took
                            // textView, so cost is textView2 and count_introduce is textView3;
                            // these two are the only TextViews passed to the constructor.
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.cost);
                            if (textView2 != null) {
                                i = R.id.count_introduce;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.count_introduce);
                                if (textView3 != null) {
                                    i = R.id.et_age;
                                    // The three ShapeEditText lookups run age, height, introduce.
                                    // They map in that order to etAge, etHeight and etIntroduce,
                                    // via shapeEditText, shapeEditText2 and shapeEditText3.
                                    ShapeEditText shapeEditText = (ShapeEditText) ViewBindings.findChildViewById(view, R.id.et_age);
                                    if (shapeEditText != null) {
                                        i = R.id.et_height;
                                        ShapeEditText shapeEditText2 = (ShapeEditText) ViewBindings.findChildViewById(view, R.id.et_height);
                                        if (shapeEditText2 != null) {
                                            i = R.id.et_introduce;
                                            ShapeEditText shapeEditText3 = (ShapeEditText) ViewBindings.findChildViewById(view, R.id.et_introduce);
                                            if (shapeEditText3 != null) {
                                                i = R.id.face_group;
                                                // Cast to the ConstraintLayout Group class. A layout
                                                // that puts another helper or view at face_group
                                                // makes this cast throw.
                                                Group group = (Group) ViewBindings.findChildViewById(view, R.id.face_group);
                                                if (group != null) {
                                                    i = R.id.face_retention;
                                                    // face_retention is another view that is checked for
                                                    // presence only. It is dropped after the null check.
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.face_retention);
                                                    if (textView4 != null) {
                                                        i = R.id.fantasy;
                                                        // ShapeRadioButton locals are numbered in lookup
                                                        // order: fantasy 1, female 2, male 3, other 4, real
                                                        // 5. The constructor receives them by those numbers,
                                                        // not in the order they appear in the layout.
                                                        ShapeRadioButton shapeRadioButton = (ShapeRadioButton) ViewBindings.findChildViewById(view, R.id.fantasy);
                                                        if (shapeRadioButton != null) {
                                                            i = R.id.female;
                                                            ShapeRadioButton shapeRadioButton2 = (ShapeRadioButton) ViewBindings.findChildViewById(view, R.id.female);
                                                            if (shapeRadioButton2 != null) {
                                                                i = R.id.gender_group;
                                                                // gender_group is the first of two RadioGroup
                                                                // lookups. radio_type, found later as radioGroup2,
                                                                // fills the radioType field.
                                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.gender_group);
                                                                if (radioGroup != null) {
                                                                    i = R.id.iv_keyword;
                                                                    // iv_keyword and iv_text become imageView2 and
                                                                    // imageView3, because back already took imageView.
                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_keyword);
                                                                    if (imageView2 != null) {
                                                                        i = R.id.iv_text;
                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_text);
                                                                        if (imageView3 != null) {
                                                                            i = R.id.list_model;
                                                                            // The RecyclerView lookups run model, other, style.
                                                                            // They fill listModel, listOther and listStyle
                                                                            // through recyclerView, recyclerView2 and
                                                                            // recyclerView3.
                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_model);
                                                                            if (recyclerView != null) {
                                                                                i = R.id.list_other;
                                                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_other);
                                                                                if (recyclerView2 != null) {
                                                                                    i = R.id.list_style;
                                                                                    RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_style);
                                                                                    if (recyclerView3 != null) {
                                                                                        i = R.id.ll_nsfw;
                                                                                        // Four ShapeConstraintLayout lookups follow the same
                                                                                        // numbering: ll_nsfw, ll_pub, mode_layout, then
                                                                                        // text_layout much later as shapeConstraintLayout4.
                                                                                        ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_nsfw);
                                                                                        if (shapeConstraintLayout != null) {
                                                                                            i = R.id.ll_pub;
                                                                                            ShapeConstraintLayout shapeConstraintLayout2 = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_pub);
                                                                                            if (shapeConstraintLayout2 != null) {
                                                                                                i = R.id.male;
                                                                                                ShapeRadioButton shapeRadioButton3 = (ShapeRadioButton) ViewBindings.findChildViewById(view, R.id.male);
                                                                                                if (shapeRadioButton3 != null) {
                                                                                                    i = R.id.minus;
                                                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.minus);
                                                                                                    if (imageView4 != null) {
                                                                                                        i = R.id.mode_layout;
                                                                                                        ShapeConstraintLayout shapeConstraintLayout3 = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.mode_layout);
                                                                                                        if (shapeConstraintLayout3 != null) {
                                                                                                            i = R.id.nsfw;
                                                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.nsfw);
                                                                                                            if (imageView5 != null) {
                                                                                                                i = R.id.number;
                                                                                                                // Named shapeTextView2 because click_upload used
                                                                                                                // shapeTextView first. It fills the number field.
                                                                                                                ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.number);
                                                                                                                if (shapeTextView2 != null) {
                                                                                                                    i = R.id.other;
                                                                                                                    ShapeRadioButton shapeRadioButton4 = (ShapeRadioButton) ViewBindings.findChildViewById(view, R.id.other);
                                                                                                                    if (shapeRadioButton4 != null) {
                                                                                                                        i = R.id.plus;
                                                                                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.plus);
                                                                                                                        if (imageView6 != null) {
                                                                                                                            i = R.id.radio_type;
                                                                                                                            // The second RadioGroup. Its absence is reported
                                                                                                                            // only if every lookup before it has succeeded.
                                                                                                                            RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radio_type);
                                                                                                                            if (radioGroup2 != null) {
                                                                                                                                i = R.id.real;
                                                                                                                                ShapeRadioButton shapeRadioButton5 = (ShapeRadioButton) ViewBindings.findChildViewById(view, R.id.real);
                                                                                                                                if (shapeRadioButton5 != null) {
                                                                                                                                    i = R.id.reset_params;
                                                                                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.reset_params);
                                                                                                                                    if (imageView7 != null) {
                                                                                                                                        i = R.id.scroll_view;
                                                                                                                                        // Cast to the androidx NestedScrollView. A plain
                                                                                                                                        // ScrollView at this id would make the cast throw
                                                                                                                                        // instead of failing the null check.
                                                                                                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                                                                                                                                        if (nestedScrollView != null) {
                                                                                                                                            i = R.id.space;
                                                                                                                                            // android.widget.Space draws nothing and only takes
                                                                                                                                            // up layout room. It is still a required view, and
                                                                                                                                            // bind fails if the layout drops it.
                                                                                                                                            Space space = (Space) ViewBindings.findChildViewById(view, R.id.space);
                                                                                                                                            if (space != null) {
                                                                                                                                                i = R.id.submit;
                                                                                                                                                // ShapeLinearLayout is the only type of its kind
                                                                                                                                                // looked up, so it maps directly to the submit
                                                                                                                                                // field.
                                                                                                                                                ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(view, R.id.submit);
                                                                                                                                                if (shapeLinearLayout != null) {
                                                                                                                                                    i = R.id.switch_face;
                                                                                                                                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, R.id.switch_face);
                                                                                                                                                    if (imageView8 != null) {
                                                                                                                                                        i = R.id.t3;
                                                                                                                                                        // t3 and t4 must be present for bind to succeed but
                                                                                                                                                        // go into no field. Renaming either id in the layout
                                                                                                                                                        // breaks bind at this step.
                                                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.t3);
                                                                                                                                                        if (textView5 != null) {
                                                                                                                                                            i = R.id.t4;
                                                                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.t4);
                                                                                                                                                            if (textView6 != null) {
                                                                                                                                                                i = R.id.task;
                                                                                                                                                                // Named imageView9, the last ImageView lookup,
                                                                                                                                                                // because imageView through imageView8 were taken by
                                                                                                                                                                // earlier ids.
                                                                                                                                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, R.id.task);
                                                                                                                                                                if (imageView9 != null) {
                                                                                                                                                                    i = R.id.text_layout;
                                                                                                                                                                    // The fourth ShapeConstraintLayout. It fills
                                                                                                                                                                    // textLayout, the third-from-last constructor
                                                                                                                                                                    // argument.
                                                                                                                                                                    ShapeConstraintLayout shapeConstraintLayout4 = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.text_layout);
                                                                                                                                                                    if (shapeConstraintLayout4 != null) {
                                                                                                                                                                        i = R.id.tip_text_introduce;
                                                                                                                                                                        // tip_text_introduce is checked for presence only.
                                                                                                                                                                        // Its failure is reported ahead of the title_ ids
                                                                                                                                                                        // because of the alphabetical order.
                                                                                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tip_text_introduce);
                                                                                                                                                                        if (textView7 != null) {
                                                                                                                                                                            i = R.id.title_age;
                                                                                                                                                                            // The eight title_ lookups, age through type, use
                                                                                                                                                                            // textView8 to textView15. None of them reaches the
                                                                                                                                                                            // constructor, yet each one missing makes bind
                                                                                                                                                                            // report and return null.
                                                                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.title_age);
                                                                                                                                                                            if (textView8 != null) {
                                                                                                                                                                                i = R.id.title_gender;
                                                                                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.title_gender);
                                                                                                                                                                                if (textView9 != null) {
                                                                                                                                                                                    i = R.id.title_height;
                                                                                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.title_height);
                                                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                                                        i = R.id.title_model;
                                                                                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.title_model);
                                                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                                                            i = R.id.title_num;
                                                                                                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.title_num);
                                                                                                                                                                                            if (textView12 != null) {
                                                                                                                                                                                                i = R.id.title_style;
                                                                                                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.title_style);
                                                                                                                                                                                                if (textView13 != null) {
                                                                                                                                                                                                    i = R.id.title_text;
                                                                                                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
                                                                                                                                                                                                    if (textView14 != null) {
                                                                                                                                                                                                        i = R.id.title_type;
                                                                                                                                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.title_type);
                                                                                                                                                                                                        if (textView15 != null) {
                                                                                                                                                                                                            i = R.id.tv_keyword;
                                                                                                                                                                                                            // Named shapeTextView3, so it fills tvKeyword.
                                                                                                                                                                                                            // tv_text as shapeTextView4 fills tvText.
                                                                                                                                                                                                            ShapeTextView shapeTextView3 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_keyword);
                                                                                                                                                                                                            if (shapeTextView3 != null) {
                                                                                                                                                                                                                i = R.id.tv_text;
                                                                                                                                                                                                                // The last of fifty-one lookups. The constructor is
                                                                                                                                                                                                                // reached only when this one and every earlier one
                                                                                                                                                                                                                // returned non-null.
                                                                                                                                                                                                                ShapeTextView shapeTextView4 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_text);
                                                                                                                                                                                                                if (shapeTextView4 != null) {
                                                                                                                                                                                                                    // Arguments follow the constructor's parameter
                                                                                                                                                                                                                    // order: the root first, then the kept views in
                                                                                                                                                                                                                    // alphabetical order by field name. Adding a view
                                                                                                                                                                                                                    // therefore means a new lookup, a parameter, a field
                                                                                                                                                                                                                    // and an assignment, each in matching position. The
                                                                                                                                                                                                                    // root cast to ConstraintLayout happens here, after
                                                                                                                                                                                                                    // every lookup has passed.
                                                                                                                                                                                                                    return new ActivityAiImageBinding((ConstraintLayout) view, imageFilterView, imageView, shapeButton, textView2, textView3, shapeEditText, shapeEditText2, shapeEditText3, group, shapeRadioButton, shapeRadioButton2, radioGroup, imageView2, imageView3, recyclerView, recyclerView2, recyclerView3, shapeConstraintLayout, shapeConstraintLayout2, shapeRadioButton3, imageView4, shapeConstraintLayout3, imageView5, shapeTextView2, shapeRadioButton4, imageView6, radioGroup2, shapeRadioButton5, imageView7, nestedScrollView, space, shapeLinearLayout, imageView8, imageView9, shapeConstraintLayout4, shapeTextView3, shapeTextView4);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id left in i
        // into its full package:type/entry name for the message passed to ErrorReporter.report. If
        // report returns, bind returns null, so neither bind nor inflate guarantees a non-null
        // binding.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Passes a null parent, so the layout root gets no LayoutParams from a parent and its layout_
     * attributes are not applied. The result can still be null.
     */
    public static ActivityAiImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent decides only whether the inflated view is added to parent. bind runs on the
     * new view either way.
     */
    public static ActivityAiImageBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When given, parent only supplies LayoutParams for the
        // root, and inflate returns the layout root itself; with true it would return parent, and
        // bind would search the wrong view.
        View inflate = layoutInflater.inflate(R.layout.activity_ai_image, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly. The view is added before bind runs, so it stays in parent even if bind returns
        // null.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameter order differs from field order: rootView comes first here but sits alphabetically
     * among the fields. bind's call is the only place shown that relies on this order.
     */
    public ActivityAiImageBinding(ConstraintLayout rootView, ImageFilterView avatar, ImageView back, ShapeButton btnAi, TextView cost, TextView countIntroduce, ShapeEditText etAge, ShapeEditText etHeight, ShapeEditText etIntroduce, Group faceGroup, ShapeRadioButton fantasy, ShapeRadioButton female, RadioGroup genderGroup, ImageView ivKeyword, ImageView ivText, RecyclerView listModel, RecyclerView listOther, RecyclerView listStyle, ShapeConstraintLayout llNsfw, ShapeConstraintLayout llPub, ShapeRadioButton male, ImageView minus, ShapeConstraintLayout modeLayout, ImageView nsfw, ShapeTextView number, ShapeRadioButton other, ImageView plus, RadioGroup radioType, ShapeRadioButton real, ImageView resetParams, NestedScrollView scrollView, Space space, ShapeLinearLayout submit, ImageView switchFace, ImageView task, ShapeConstraintLayout textLayout, ShapeTextView tvKeyword, ShapeTextView tvText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.back = back;
        this.btnAi = btnAi;
        this.cost = cost;
        this.countIntroduce = countIntroduce;
        this.etAge = etAge;
        this.etHeight = etHeight;
        this.etIntroduce = etIntroduce;
        this.faceGroup = faceGroup;
        this.fantasy = fantasy;
        this.female = female;
        this.genderGroup = genderGroup;
        this.ivKeyword = ivKeyword;
        this.ivText = ivText;
        this.listModel = listModel;
        this.listOther = listOther;
        this.listStyle = listStyle;
        this.llNsfw = llNsfw;
        this.llPub = llPub;
        this.male = male;
        this.minus = minus;
        this.modeLayout = modeLayout;
        this.nsfw = nsfw;
        this.number = number;
        this.other = other;
        this.plus = plus;
        this.radioType = radioType;
        this.real = real;
        this.resetParams = resetParams;
        this.scrollView = scrollView;
        this.space = space;
        this.submit = submit;
        this.switchFace = switchFace;
        this.task = task;
        this.textLayout = textLayout;
        this.tvKeyword = tvKeyword;
        this.tvText = tvText;
    }

    /**
     * Returns the root given to the constructor. After inflate with attachToParent true, that root
     * is already a child of parent.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
