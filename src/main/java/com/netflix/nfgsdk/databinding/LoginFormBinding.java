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
    private LoginFormBinding(ConstraintLayout rootView, NetflixImageView backButton, LinearLayout consents, CountryFlagPicker countryPicker, LinearLayout emailHolder, NetflixTextView emailInlineError, NetflixTextView footer, NetflixTextView header, NetflixTextButton loginActionBtn, NetflixTextButton loginActionHelp, TextInputEditText loginEmail, TextInputEditText loginPassword, ImageView logo, LinearLayout passwordHolder, NetflixTextView passwordInlineError, TextInputLayout passwordTextInputLayout, NetflixTextButton privacy, NetflixTextButton showPassword, NetflixTextView subHeader, Space topSpacer, TextInputLayout usernameTextInputLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.consents = consents;
        this.countryPicker = countryPicker;
        this.emailHolder = emailHolder;
        this.emailInlineError = emailInlineError;
        this.footer = footer;
        this.header = header;
        this.loginActionBtn = loginActionBtn;
        this.loginActionHelp = loginActionHelp;
        this.loginEmail = loginEmail;
        this.loginPassword = loginPassword;
        this.logo = logo;
        this.passwordHolder = passwordHolder;
        this.passwordInlineError = passwordInlineError;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.privacy = privacy;
        this.showPassword = showPassword;
        this.subHeader = subHeader;
        this.topSpacer = topSpacer;
        this.usernameTextInputLayout = usernameTextInputLayout;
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
        NetflixImageView backButton = (NetflixImageView) ViewFinder.findChildView(view, i);
        if (backButton != null) {
            i = R.id.consents;
            LinearLayout consents = (LinearLayout) ViewFinder.findChildView(view, i);
            if (consents != null) {
                i = R.id.country_picker;
                // The cast runs on whatever view carries this id, so a view of another type with
                // the same id throws ClassCastException instead of the missing-view error.
                CountryFlagPicker countryPicker = (CountryFlagPicker) ViewFinder.findChildView(view, i);
                if (countryPicker != null) {
                    i = R.id.email_holder;
                    LinearLayout emailHolder = (LinearLayout) ViewFinder.findChildView(view, i);
                    if (emailHolder != null) {
                        i = R.id.email_inline_error;
                        NetflixTextView emailInlineError = (NetflixTextView) ViewFinder.findChildView(view, i);
                        if (emailInlineError != null) {
                            i = R.id.footer;
                            NetflixTextView footer = (NetflixTextView) ViewFinder.findChildView(view, i);
                            if (footer != null) {
                                i = R.id.header;
                                NetflixTextView header = (NetflixTextView) ViewFinder.findChildView(view, i);
                                if (header != null) {
                                    i = R.id.login_action_btn;
                                    NetflixTextButton loginActionBtn = (NetflixTextButton) ViewFinder.findChildView(view, i);
                                    if (loginActionBtn != null) {
                                        i = R.id.login_action_help;
                                        NetflixTextButton loginActionHelp = (NetflixTextButton) ViewFinder.findChildView(view, i);
                                        if (loginActionHelp != null) {
                                            i = R.id.login_email;
                                            // Edit texts and their TextInputLayouts are resolved
                                            // as separate ids. bind does not check how they are
                                            // nested, only that each one exists somewhere below
                                            // view.
                                            TextInputEditText loginEmail = (TextInputEditText) ViewFinder.findChildView(view, i);
                                            if (loginEmail != null) {
                                                i = R.id.login_password;
                                                TextInputEditText loginPassword = (TextInputEditText) ViewFinder.findChildView(view, i);
                                                if (loginPassword != null) {
                                                    i = R.id.logo;
                                                    // The logo is cast to plain ImageView, so any view
                                                    // extending ImageView passes this cast.
                                                    ImageView logo = (ImageView) ViewFinder.findChildView(view, i);
                                                    if (logo != null) {
                                                        i = R.id.password_holder;
                                                        LinearLayout passwordHolder = (LinearLayout) ViewFinder.findChildView(view, i);
                                                        if (passwordHolder != null) {
                                                            i = R.id.password_inline_error;
                                                            NetflixTextView passwordInlineError = (NetflixTextView) ViewFinder.findChildView(view, i);
                                                            if (passwordInlineError != null) {
                                                                i = R.id.password_text_input_layout;
                                                                TextInputLayout passwordTextInputLayout = (TextInputLayout) ViewFinder.findChildView(view, i);
                                                                if (passwordTextInputLayout != null) {
                                                                    i = R.id.privacy;
                                                                    NetflixTextButton privacy = (NetflixTextButton) ViewFinder.findChildView(view, i);
                                                                    if (privacy != null) {
                                                                        i = R.id.show_password;
                                                                        NetflixTextButton showPassword = (NetflixTextButton) ViewFinder.findChildView(view, i);
                                                                        if (showPassword != null) {
                                                                            i = R.id.sub_header;
                                                                            NetflixTextView subHeader = (NetflixTextView) ViewFinder.findChildView(view, i);
                                                                            if (subHeader != null) {
                                                                                i = R.id.top_spacer;
                                                                                // Space draws nothing but is still required; without
                                                                                // it in the layout, bind throws naming top_spacer.
                                                                                Space topSpacer = (Space) ViewFinder.findChildView(view, i);
                                                                                if (topSpacer != null) {
                                                                                    i = R.id.username_text_input_layout;
                                                                                    // This is the last required lookup, so reaching the
                                                                                    // return below means all twenty views were found.
                                                                                    TextInputLayout usernameTextInputLayout = (TextInputLayout) ViewFinder.findChildView(view, i);
                                                                                    if (usernameTextInputLayout != null) {
                                                                                        // view itself is cast to ConstraintLayout only here,
                                                                                        // after every child is found. So a wrong root type
                                                                                        // is reported as ClassCastException only when no
                                                                                        // child is missing.
                                                                                        return new LoginFormBinding((ConstraintLayout) view, backButton, consents, countryPicker, emailHolder, emailInlineError, footer, header, loginActionBtn, loginActionHelp, loginEmail, loginPassword, logo, passwordHolder, passwordInlineError, passwordTextInputLayout, privacy, showPassword, subHeader, topSpacer, usernameTextInputLayout);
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
