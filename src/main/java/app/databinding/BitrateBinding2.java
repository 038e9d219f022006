/*
 * Holds the views of a bitrate list row, a play button and a bitrate text, together with the
 * Bitrate value bound to that row. A data binding subclass looks the views up in the inflated
 * layout and passes them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Bitrate;

/**
 * ビットレート選択項目Items用のLayoutView.
 */
public abstract class BitrateBinding2 extends ViewDataBinding {

    /**
     * Marked bindable so a subclass can notify observers when the row's bitrate is replaced.
     * getBitrate returns it as is, so it is null until a value is set.
     */
    @Bindable
    protected Bitrate bitrate;

    @Nullable
    public Bitrate getBitrate() {
        return this.bitrate;
    }

    @NonNull
    public final AppCompatImageButton playButton;

    @NonNull
    public final AppCompatTextView bitrateText;
    /**
     * コンストラクタ.
     *
     * @param component コンポーネントオブジェクト
     * @param root      親View
     * @param i0        フィールド
     */
    protected BitrateBinding2(final Object component, final View root, final int i0, final AppCompatImageButton playButton, final AppCompatTextView bitrateText) {
        super(component, root, i0);
        this.playButton = playButton;
        this.bitrateText = bitrateText;
    }

}
