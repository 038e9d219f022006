package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * コンテナレイアウトView.
 * @see #rootLayout
 */
public abstract class LinearLayoutBinding extends ViewDataBinding{

    ////////////////////////////////////////////////////////////////////////////////
    ////    レイアウトView参照
    ////////////////////////////////////////////////////////////////////////////////

    /** コンテナレイアウト. */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * コンストラクタ.
     *
     * @param component コンポーネントオブジェクト
     * @param root      親View
     * @param i0        フィールド
     * @param vRootLayout レイアウト
     */
    protected LinearLayoutBinding(final Object component, final View root, final int i0,
                                  final LinearLayoutCompat vRootLayout) {
        // Holds the one LinearLayoutCompat root that the subclass finds in the layout.
        super(component, root, i0);
        // Set once; the final field cannot be replaced later.
        this.rootLayout = vRootLayout;
    }
}
