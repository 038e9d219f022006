/*
 * Declares the views of a team filter panel together with a bindable TeamFilterViewModel. The
 * views are a root and a filter container; close, select-all, back and done image views; separate
 * league and team lists with their labels; a title; a select-all label; and four dividers. A
 * subclass finds these sixteen views in the inflated layout and passes them to the constructor in
 * declaration order. This class only stores the references and the model field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.solvodor.ui.screen.teamfilter.TeamFilterViewModel;

/**
 * 球団フィルター用レイアウトView.
 * @see #rootLayout
 */
public abstract class TeamFilterBinding extends ViewDataBinding {

    /**
     * Protected and bindable, so a subclass can replace the model and notify observers. It is null
     * until set.
     */
    @Bindable
    protected TeamFilterViewModel viewModel;

    ////////////////////////////////////////////////////////////////////////////////
    ////    レイアウトView
    ////////////////////////////////////////////////////////////////////////////////

    /** ルートコンテナ. */
    @NonNull
    public final ConstraintLayout rootLayout;
    /** フィルターコンテナ. */
    @NonNull
    public final ConstraintLayout filterContainer;
    /** 閉じるボタン. */
    @NonNull
    public final AppCompatImageView imageClose;
    /** 全選択ボタン. */
    @NonNull
    public final AppCompatImageView imageSelectAll;
    /** 戻るボタン. */
    @NonNull
    public final AppCompatImageView imageBack;
    /** 選択完了ボタン. */
    @NonNull
    public final AppCompatImageView imageDone;
    /** リーグ一覧. */
    @NonNull
    public final RecyclerView leagueList;
    /** チーム一覧. */
    @NonNull
    public final RecyclerView teamList;
    /** タイトルテキスト. */
    @NonNull
    public final TextView titleText;
    /** 全選択テキスト. */
    @NonNull
    public final AppCompatTextView selectAllText;
    /** リーグテキスト. */
    @NonNull
    public final TextView leagueText;
    /** チームテキスト. */
    @NonNull
    public final TextView teamText;
    /** 上部への区切り線. */
    @NonNull
    public final View dividerTop;
    /** 下部への区切り線. */
    @NonNull
    public final View dividerBottom;
    /** 左側への区切り線. */
    @NonNull
    public final View dividerLeft;
    /** 右側への区切り線. */
    @NonNull
    public final View dividerRight;

    /**
     * コンストラクタ.
     *
     * @param component コンポーネントオブジェクト
     * @param root      親View
     * @param i0        フィールド
     * @param vRootLayout  ルートコンテナ
     * @param vFilterContainer フィルターコンテナ
     * @param vImageClose 閉じるボタン
     * @param vImageSelectAll 全選択ボタン
     * @param vImageBack  戻るボタン
     * @param vImageDone  選択完了ボタン
     * @param vLeagueList リーグ一覧
     * @param vTeamList  チーム一覧
     * @param vTitleText タイトルテキスト
     * @param vSelectAllText 全選択テキスト
     * @param vLeagueText リーグテキスト
     * @param vTeamText  チームテキスト
     * @param vDividerTop 上部への区切り線
     * @param vDividerBottom 下部への区切り線
     * @param vDividerLeft  左側への区切り線
     * @param vDividerRight 右側への区切り線
     */
    protected TeamFilterBinding(final Object component, final View root, final int i0,
                                final ConstraintLayout vRootLayout,
                                final ConstraintLayout vFilterContainer,
                                final AppCompatImageView vImageClose,
                                final AppCompatImageView vImageSelectAll,
                                final AppCompatImageView vImageBack,
                                final AppCompatImageView vImageDone,
                                final RecyclerView vLeagueList,
                                final RecyclerView vTeamList,
                                final TextView vTitleText,
                                final AppCompatTextView vSelectAllText,
                                final TextView vLeagueText,
                                final TextView vTeamText,
                                final View vDividerTop,
                                final View vDividerBottom,
                                final View vDividerLeft,
                                final View vDividerRight) {
        // The superclass records the component and root view before the sixteen view fields are
        // assigned.
        super(component, root, i0);
        // Parameters map to fields one to one, in the same order. Many parameters share a type:
        // two ConstraintLayouts, four image views, two RecyclerViews, several TextViews and four
        // plain Views. A call that swaps two of them compiles, and the mistake only shows as wrong
        // views at run time.
        this.rootLayout = vRootLayout;
        this.filterContainer = vFilterContainer;
        this.imageClose = vImageClose;
        this.imageSelectAll = vImageSelectAll;
        this.imageBack = vImageBack;
        this.imageDone = vImageDone;
        // The league and team lists are two separate RecyclerViews. Swapping them puts league
        // items where team items belong, and the reverse.
        this.leagueList = vLeagueList;
        this.teamList = vTeamList;
        this.titleText = vTitleText;
        this.selectAllText = vSelectAllText;
        this.leagueText = vLeagueText;
        this.teamText = vTeamText;
        // The four dividers are typed as plain View, so any view is accepted here. They must come
        // in the order top, bottom, left, right.
        this.dividerTop = vDividerTop;
        this.dividerBottom = vDividerBottom;
        this.dividerLeft = vDividerLeft;
        this.dividerRight = vDividerRight;
    }
}
