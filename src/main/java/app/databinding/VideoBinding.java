/*
 * Declares the views of a video list row, a thumbnail, a title and a duration, along with bindable
 * Video and favourite fields. A subclass supplies the three views through the constructor and must
 * implement setFavorite, the one abstract method here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Video;

/**
 * 動画一覧用Item用レイアウトView.
 */
public abstract class VideoBinding extends ViewDataBinding {

    /**
     * Bindable video for the row. It is protected and has no accessor in this class.
     */
    @Bindable
    protected Video mVideo;

    /**
     * A boxed Boolean, so it has three states: null until set, true or false.
     */
    @Bindable
    protected Boolean mFavorite;

    ////////////////////////////////////////////////////////////////////////////////
    ////    レイアウトView
    ////////////////////////////////////////////////////////////////////////////////

    /** サムネイル画像. */
    @NonNull
    public final AppCompatImageView thumbnailImage;

    /** タイトルテキスト. */
    @NonNull
    public final AppCompatTextView titleText;

    /** 動画再生時間テキスト. */
    @NonNull
    public final AppCompatTextView durationText;

    /**
     * コンストラクタ.
     *
     * @param component コンポーネントオブジェクト
     * @param root      親View
     * @param i0        フィールド
     */
    protected VideoBinding(final Object component, final View root, final int i0, final AppCompatImageView thumbnailImage, final AppCompatTextView titleText, final AppCompatTextView durationText) {
        // The superclass records the component and root view before the three view fields are
        // assigned.
        super(component, root, i0);
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.durationText = durationText;
    }

    /**
     * Abstract, so every concrete row binding must provide it. Callers can change the favourite
     * state through this type without knowing the subclass, and null is allowed.
     */
    public abstract void setFavorite(@Nullable Boolean favorite);

}
