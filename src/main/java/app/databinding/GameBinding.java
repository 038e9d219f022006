/*
 * Declares the views of a game list row, together with a bindable Game field: logo, game name,
 * home-versus-away text, start time and a divider. A subclass supplies the five views through the
 * constructor in the order logo, name, teams, start time, divider. This class only stores the
 * references and never writes values into them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.data.model.Game;

/**
 * 試合選択項目Items用のLayoutView.
 */
public abstract class GameBinding extends ViewDataBinding {

    /**
     * Protected and bindable, so a subclass can store the row's Game and notify observers. No
     * accessor is declared here, and the field stays null until set.
     */
    @Bindable
    protected Game game;

    ////////////////////////////////////////////////////////////////////////////////
    ////    レイアウトView
    ////////////////////////////////////////////////////////////////////////////////

    /** ロゴ画像. */
    @NonNull
    public final AppCompatImageView logoImage;
    /** 試合名テキスト. */
    @NonNull
    public final TextView gameNameText;
    /** ホームチーム名、アウェイチーム名テキスト. */
    @NonNull
    public final TextView homeVsAwayText;
    /** 開始時間テキスト. */
    @NonNull
    public final TextView startTimeText;
    /** テキストと右側の区切り線. */
    @NonNull
    public final View dividerView;

    /**
     * コンストラクタ.
     *
     * @param component コンポーネントオブジェクト
     * @param root      親View
     * @param i0        フィールド
     * @param vLogoImage ロゴ画像Layout
     * @param vGameNameText 試合名テキストLayout
     * @param vHomeVsAwayText ホームチーム名、アウェイチーム名テキストLayout
     * @param vStartTimeText  開始時間テキストLayout
     * @param vDividerView    区切り線Layout
     */
    protected GameBinding(final Object component, final View root, final int i0,
                          final AppCompatImageView vLogoImage,
                          final TextView vGameNameText,
                          final TextView vHomeVsAwayText,
                          final TextView vStartTimeText,
                          final View vDividerView) {
        // The game name, teams and start time are all plain TextViews. Passing them in the wrong
        // order compiles, but then shows each text in the wrong view.
        super(component, root, i0);
        this.logoImage = vLogoImage;
        this.gameNameText = vGameNameText;
        this.homeVsAwayText = vHomeVsAwayText;
        this.startTimeText = vStartTimeText;
        this.dividerView = vDividerView;
    }
}
