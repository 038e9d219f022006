/*
 * Declares a two-text item layout for rows whose data comes from a BaseRecyclerViewModel. It
 * stores the first and second text views and a bindable viewModel field. It applies nothing to the
 * texts itself; the views arrive from a subclass through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel;

/**
 * {@link jp.co.solvodor.ui.widgets.recyclerview.BaseRecyclerViewModel}にてviewModel(BaseRecyclerViewModelのサブクラス)が適用された項目(Item)などに対してDataBindingすることを想定したベースLayout用のView.
 *
 * @see #firstText
 * @see #secondText
 * @see BaseRecyclerViewModel
 */
public abstract class ViewModelItemBinding extends ViewDataBinding {

    /**
     * Typed as the base model, so an instance of any BaseRecyclerViewModel subclass can be bound.
     * It is null until set, and bindable so a subclass can notify observers when it changes.
     */
    @Bindable
    protected BaseRecyclerViewModel viewModel;

    ////////////////////////////////////////////////////////////////////////////////
    ////    レイアウトView
    ////////////////////////////////////////////////////////////////////////////////

    /** 1番目のテキスト. */
    @NonNull
    public final AppCompatTextView firstText;

    /** 2番目のテキスト. */
    @NonNull
    public final AppCompatTextView secondText;

    /**
     * コンストラクタ.
     *
     * @param component コンポーネントオブジェクト
     * @param root      親View
     * @param i0        フィールド
     * @param firstText 1番目のテキスト
     * @param secondText 2番目のテキスト
     */
    protected ViewModelItemBinding(final Object component, final View root, final int i0,
                                   final AppCompatTextView firstText,
                                   final AppCompatTextView secondText) {
        super(component, root, i0);
        // Both parameters are AppCompatTextViews. A call that swaps them still compiles, and then
        // shows the two texts in each other's place.
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
