/*
 * Exposes the views of an error dialog layout as final fields: title, message, a "do not show
 * again" check box with its label, and a close button. It binds no data variable. A generated
 * subclass such as ErrorDialogBindingImpl finds the views in the inflated layout and hands them to
 * the constructor; callers then read and change the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * ダイアログ表示用のErrorダイアログレイアウトView.
 */
public abstract class ErrorDialogBinding extends ViewDataBinding{

    /** エラーのタイトルテキスト. */
    @NonNull
    public final AppCompatTextView errorTitle;

    /** エラーメッセージテキスト. */
    @NonNull
    public final AppCompatTextView errorMessage;

    /** 「今後表示しない」チェックボックス. */
    @NonNull
    public final CheckBox checkBox;

    /** 「今後表示しない」チェックボックス用テキスト. */
    @NonNull
    public final AppCompatTextView checkBoxText;

    /** 「閉じる」ボタン. */
    @NonNull
    public final AppCompatButton closeButton;

    /**
     * コンストラクタ.
     *
     * @param component コンポーネントオブジェクト
     * @param root      親View
     * @param i0        フィールド
     * @param vErrorTitle エラーのタイトルテキスト
     * @param vErrorMessage エラーメッセージテキスト
     * @param vCheckBox 「今後表示しない」チェックボックス
     * @param vCheckBoxText 「今後表示しない」チェックボックス用テキスト
     * @param vCloseButton  「閉じる」ボタン
     */
    protected ErrorDialogBinding(final Object component, final View root, final int i0,
                                 final CheckBox vCheckBox,
                                 final AppCompatTextView vCheckBoxText,
                                 final AppCompatButton vCloseButton,
                                 final AppCompatTextView vErrorMessage,
                                 final AppCompatTextView vErrorTitle) {
        super(component, root, i0);
        // The parameters come in a different order from the field declarations, check box first
        // and title last, so a subclass must pass the views in that order. Swapping the two
        // same-typed message and title text views would still compile, and would put the title in
        // errorMessage.
        this.checkBox = vCheckBox;
        this.checkBoxText = vCheckBoxText;
        this.closeButton = vCloseButton;
        this.errorMessage = vErrorMessage;
        this.errorTitle = vErrorTitle;
    }

}
