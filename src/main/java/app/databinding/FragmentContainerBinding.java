/*
 * Gives typed access to a layout's FragmentContainerView, the view fragments are placed into. A
 * generated subclass looks the view up and passes it to the constructor, and the binding holds no
 * data variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * 領域フラグメント/Fragment表示用コンテナレイアウトView.
 * @see #rootLayout
 */
public abstract class FragmentContainerBinding extends ViewDataBinding {

    ////////////////////////////////////////////////////////////////////////////////
    ////    レイアウトView参照
    ////////////////////////////////////////////////////////////////////////////////

    /** コンテナレイアウト. */
    @NonNull
    public final FragmentContainerView rootLayout;

    /**
     * コンストラクタ.
     *
     * @param component コンポーネントオブジェクト
     * @param root      親View
     * @param i0        フィールド
     * @param vRootLayout コンテナレイアウト
     */
    protected FragmentContainerBinding(final Object component, final View root, final int i0,
                                       final FragmentContainerView vRootLayout) {
        super(component, root, i0);
        // The field is final, so the container reference stays the same for the life of the
        // binding.
        this.rootLayout = vRootLayout;
    }
}
