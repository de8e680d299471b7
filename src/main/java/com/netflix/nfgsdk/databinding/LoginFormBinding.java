/*
 * Binds the login form layout, a ConstraintLayout that holds the email and password inputs with
 * their holders, inline errors and text input layouts. It also holds a country picker, the action,
 * help, privacy and show-password buttons, a header, sub header and footer, a consents group, a
 * logo and a top spacer. bind resolves twenty child ids in one fixed order, each nested under the
 * previous success, and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. LoginBinding calls bind on its login_form
 * subview, so these ids are searched only within the form's subtree.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Instances come only from bind, so every public reference is non-null once the binding exists.
 */
public final class LoginFormBinding {
    private final ConstraintLayout rootView;

    public final NetflixImageView backButton;

    public final LinearLayout consents;

    public final CountryFlagPicker countryPicker;

    public final LinearLayout emailHolder;

    public final NetflixTextView emailInlineError;

    public final NetflixTextView footer;

    public final NetflixTextView header;

    public final NetflixTextButton loginActionBtn;

    public final NetflixTextButton loginActionHelp;

    public final TextInputEditText loginEmail;

    public final TextInputEditText loginPassword;

    /**
     * logo and topSpacer are required by bind like the rest but kept private, so callers cannot
     * reach them through this binding.
     */
    private ImageView logo;

    public final LinearLayout passwordHolder;

    public final NetflixTextView passwordInlineError;

    public final TextInputLayout passwordTextInputLayout;

    public final NetflixTextButton privacy;

    public final NetflixTextButton showPassword;

    public final NetflixTextView subHeader;

    private Space topSpacer;

    public final TextInputLayout usernameTextInputLayout;

    /**
     * The parameters are positional and several share a type, so their order must match the
     * argument list in bind exactly. Swapping two NetflixTextView or NetflixTextButton arguments
     * would still compile but would wire fields to the wrong views.
     */
    private LoginFormBinding(ConstraintLayout constraintLayout, NetflixImageView netflixImageView, LinearLayout linearLayout, CountryFlagPicker countryFlagPicker, LinearLayout linearLayout2, NetflixTextView netflixTextView, NetflixTextView netflixTextView2, NetflixTextView netflixTextView3, NetflixTextButton netflixTextButton, NetflixTextButton netflixTextButton2, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, ImageView imageView, LinearLayout linearLayout3, NetflixTextView netflixTextView4, TextInputLayout textInputLayout, NetflixTextButton netflixTextButton3, NetflixTextButton netflixTextButton4, NetflixTextView netflixTextView5, Space space, TextInputLayout textInputLayout2) {
        this.rootView = constraintLayout;
        this.backButton = netflixImageView;
        this.consents = linearLayout;
        this.countryPicker = countryFlagPicker;
        this.emailHolder = linearLayout2;
        this.emailInlineError = netflixTextView;
        this.footer = netflixTextView2;
        this.header = netflixTextView3;
        this.loginActionBtn = netflixTextButton;
        this.loginActionHelp = netflixTextButton2;
        this.loginEmail = textInputEditText;
        this.loginPassword = textInputEditText2;
        this.logo = imageView;
        this.passwordHolder = linearLayout3;
        this.passwordInlineError = netflixTextView4;
        this.passwordTextInputLayout = textInputLayout;
        this.privacy = netflixTextButton3;
        this.showPassword = netflixTextButton4;
        this.subHeader = netflixTextView5;
        this.topSpacer = space;
        this.usernameTextInputLayout = textInputLayout2;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Each lookup walks the children of view with findViewById, so bind runs twenty separate
     * searches of the subtree. Ids shared with other layouts, such as header and sub_header, do
     * not clash because the search never leaves this view's subtree.
     */
    public static LoginFormBinding bind(View view) {
        // i is reassigned before every lookup and never after a success, so at the throw it holds
        // the id whose lookup returned null. For example, if back_button, consents and
        // country_picker are found but email_holder is not, control falls out of the fourth if.
        // The message then reads the prefix followed by the resource name of email_holder.
        int i = R.id.back_button;
        NetflixImageView netflixImageView = (NetflixImageView) ViewFinder.findChildView(view, i);
        if (netflixImageView != null) {
            i = R.id.consents;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(view, i);
            if (linearLayout != null) {
                i = R.id.country_picker;
                // The cast runs on whatever view carries this id, so a view of another type with
                // the same id throws ClassCastException instead of the missing-view error.
                CountryFlagPicker countryFlagPicker = (CountryFlagPicker) ViewFinder.findChildView(view, i);
                if (countryFlagPicker != null) {
                    i = R.id.email_holder;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(view, i);
                    if (linearLayout2 != null) {
                        i = R.id.email_inline_error;
                        NetflixTextView netflixTextView = (NetflixTextView) ViewFinder.findChildView(view, i);
                        if (netflixTextView != null) {
                            i = R.id.footer;
                            NetflixTextView netflixTextView2 = (NetflixTextView) ViewFinder.findChildView(view, i);
                            if (netflixTextView2 != null) {
                                i = R.id.header;
                                NetflixTextView netflixTextView3 = (NetflixTextView) ViewFinder.findChildView(view, i);
                                if (netflixTextView3 != null) {
                                    i = R.id.login_action_btn;
                                    NetflixTextButton netflixTextButton = (NetflixTextButton) ViewFinder.findChildView(view, i);
                                    if (netflixTextButton != null) {
                                        i = R.id.login_action_help;
                                        NetflixTextButton netflixTextButton2 = (NetflixTextButton) ViewFinder.findChildView(view, i);
                                        if (netflixTextButton2 != null) {
                                            i = R.id.login_email;
                                            // Edit texts and their TextInputLayouts are resolved
                                            // as separate ids. bind does not check how they are
                                            // nested, only that each one exists somewhere below
                                            // view.
                                            TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildView(view, i);
                                            if (textInputEditText != null) {
                                                i = R.id.login_password;
                                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.findChildView(view, i);
                                                if (textInputEditText2 != null) {
                                                    i = R.id.logo;
                                                    // The logo is cast to plain ImageView, so any view
                                                    // extending ImageView passes this cast.
                                                    ImageView imageView = (ImageView) ViewFinder.findChildView(view, i);
                                                    if (imageView != null) {
                                                        i = R.id.password_holder;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildView(view, i);
                                                        if (linearLayout3 != null) {
                                                            i = R.id.password_inline_error;
                                                            NetflixTextView netflixTextView4 = (NetflixTextView) ViewFinder.findChildView(view, i);
                                                            if (netflixTextView4 != null) {
                                                                i = R.id.password_text_input_layout;
                                                                TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChildView(view, i);
                                                                if (textInputLayout != null) {
                                                                    i = R.id.privacy;
                                                                    NetflixTextButton netflixTextButton3 = (NetflixTextButton) ViewFinder.findChildView(view, i);
                                                                    if (netflixTextButton3 != null) {
                                                                        i = R.id.show_password;
                                                                        NetflixTextButton netflixTextButton4 = (NetflixTextButton) ViewFinder.findChildView(view, i);
                                                                        if (netflixTextButton4 != null) {
                                                                            i = R.id.sub_header;
                                                                            NetflixTextView netflixTextView5 = (NetflixTextView) ViewFinder.findChildView(view, i);
                                                                            if (netflixTextView5 != null) {
                                                                                i = R.id.top_spacer;
                                                                                // Space draws nothing but is still required; without
                                                                                // it in the layout, bind throws naming top_spacer.
                                                                                Space space = (Space) ViewFinder.findChildView(view, i);
                                                                                if (space != null) {
                                                                                    i = R.id.username_text_input_layout;
                                                                                    // This is the last required lookup, so reaching the
                                                                                    // return below means all twenty views were found.
                                                                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewFinder.findChildView(view, i);
                                                                                    if (textInputLayout2 != null) {
                                                                                        // view itself is cast to ConstraintLayout only here,
                                                                                        // after every child is found. So a wrong root type
                                                                                        // is reported as ClassCastException only when no
                                                                                        // child is missing.
                                                                                        return new LoginFormBinding((ConstraintLayout) view, netflixImageView, linearLayout, countryFlagPicker, linearLayout2, netflixTextView, netflixTextView2, netflixTextView3, netflixTextButton, netflixTextButton2, textInputEditText, textInputEditText2, imageView, linearLayout3, netflixTextView4, textInputLayout, netflixTextButton3, netflixTextButton4, netflixTextView5, space, textInputLayout2);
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
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // Every failed branch falls through to this single throw, so a newly added required view
        // needs both an i assignment and its own nested check, or the message will name the wrong
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
