/*
 * Holds the subscription screen's fourteen views as final fields, together with a bindable
 * SubscriptionViewModel. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then stores each view in parameter order. The fields are never reassigned after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.subscription.SubscriptionViewModel;

/**
 * Views of the subscription screen: the subscribe button (textView, which shows the plan price),
 * the close button, the notes and the four policy links.
 */
public abstract class BaseSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final AppCompatImageView imageClose;
    /**
     * The four dot images, imageViewDot to imageViewDot3, share one type, so only their position
     * in the constructor ties each to its view.
     */
    @NonNull
    public final AppCompatImageView imageViewDot;
    @NonNull
    public final AppCompatImageView imageViewDot1;
    @NonNull
    public final AppCompatImageView imageViewDot2;
    @NonNull
    public final AppCompatImageView imageViewDot3;
    @NonNull
    public final AppCompatTextView termOfUse;
    @NonNull
    public final AppCompatTextView txtAppPrivacyPolicySub;
    /**
     * The four notes texts likewise share a type and are told apart only by argument position.
     */
    @NonNull
    public final AppCompatTextView txtNotesContent;
    @NonNull
    public final AppCompatTextView txtNotesContent1;
    @NonNull
    public final AppCompatTextView txtNotesContent2;
    @NonNull
    public final AppCompatTextView txtNotesContent3;
    @NonNull
    public final AppCompatTextView txtPrivacyPolicySub;
    @NonNull
    public final AppCompatTextView txtSpecifiedCommercialTransactions;

    /**
     * Null until assigned; this class declares no setter for it.
     */
    @Bindable
    protected SubscriptionViewModel viewModel;

    /**
     * textView comes first. It is a TextView, so an AppCompatTextView would also fit there. Then
     * come five AppCompatImageViews (imageClose and the four dots) and eight AppCompatTextViews.
     * Swapping arguments within either run compiles but binds the wrong views.
     */
    protected BaseSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView
            , AppCompatImageView imageClose
            , AppCompatImageView imageViewDot
            , AppCompatImageView imageViewDot1
            , AppCompatImageView imageViewDot2
            , AppCompatImageView imageViewDot3
            , AppCompatTextView termOfUse
            , AppCompatTextView txtAppPrivacyPolicySub
            , AppCompatTextView txtNotesContent
            , AppCompatTextView txtNotesContent1
            , AppCompatTextView txtNotesContent2
            , AppCompatTextView txtNotesContent3
            , AppCompatTextView txtPrivacyPolicySub
            , AppCompatTextView txtSpecifiedCommercialTransactions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.imageClose = imageClose;
        this.imageViewDot = imageViewDot;
        this.imageViewDot1 = imageViewDot1;
        this.imageViewDot2 = imageViewDot2;
        this.imageViewDot3 = imageViewDot3;
        this.termOfUse = termOfUse;
        this.txtAppPrivacyPolicySub = txtAppPrivacyPolicySub;
        this.txtNotesContent = txtNotesContent;
        this.txtNotesContent1 = txtNotesContent1;
        this.txtNotesContent2 = txtNotesContent2;
        this.txtNotesContent3 = txtNotesContent3;
        this.txtPrivacyPolicySub = txtPrivacyPolicySub;
        this.txtSpecifiedCommercialTransactions = txtSpecifiedCommercialTransactions;
    }
}
