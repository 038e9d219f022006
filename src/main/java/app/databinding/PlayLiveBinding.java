/*
 * Holds a direct reference to every view of the play-live screen, together with its view model,
 * for the concrete binding and the screen code. A subclass finds the views and passes them through
 * the constructor. The constructor first builds the ViewDataBinding base with the binding
 * component, root and local field count, then stores each view in a final field. The model lives
 * in the protected mViewModel, which subclasses write through their setViewModel. getViewModel
 * returns whatever the field holds, and it is null before anything is stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvodor.ui.screen.playlive.PlayLiveViewModel;

/**
 * The play-live screen (fragment_play_live): the player frame and its overlays, the 2D / multi-angle / VR tabs, the
 * angle views, the game information, and the lists of banners, videos and other games.
 * Parameters follow the concrete class's super call.
 */
public abstract class PlayLiveBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier has no content of its own. It places its edge at the outermost
     * side of the views it references, so views constrained to it move when those views resize or
     * hide.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierBottomTab;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * A ConstraintLayout Group shares one visibility among the views it references. Changing the
     * group's visibility shows or hides them all at once, and it can override a visibility set on
     * one member alone.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupFrontPlayer;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupTabs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageBgMultiAngles;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageArrow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageRight;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPlayerFront;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentExpanded;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final android.widget.RelativeLayout layoutViewAngle;
    /**
     * These are four separate RecyclerViews. Each needs its own adapter and layout manager before
     * it shows any item.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerBanner;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerGame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerSelectGame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerVideo;
    /**
     * A NestedScrollView takes part in nested scrolling, so it can share scroll events with
     * nested-scrolling children such as a RecyclerView.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContent;
    @NonNull
    public final android.view.View viewTab;
    @NonNull
    public final android.widget.TextView textDescription;
    @NonNull
    public final android.widget.TextView textFrontPlayer;
    @NonNull
    public final android.widget.TextView textGameNameBottom;
    @NonNull
    public final android.widget.TextView textGameNameTop;
    @NonNull
    public final android.widget.TextView textLine1GameInfo;
    @NonNull
    public final android.widget.TextView textLine2GameInfo;
    @NonNull
    public final android.widget.TextView textMultiAngleHint;
    /**
     * viewAngleMulti, viewAngleNormal and viewAngleVr are declared as TextView, while the other
     * view-prefixed fields are plain View. Only these three accept text directly.
     */
    @NonNull
    public final android.widget.TextView viewAngleMulti;
    @NonNull
    public final android.widget.TextView viewAngleNormal;
    @NonNull
    public final android.widget.TextView textOtherGames;
    @NonNull
    public final android.widget.TextView textPlayerName;
    /**
     * extraInfoMiddle is a TextView, while extraInfoTop and extraInfoBottom are plain Views, so
     * only the middle one accepts text.
     */
    @NonNull
    public final android.widget.TextView extraInfoMiddle;
    @NonNull
    public final android.widget.TextView textSubTitleGameInfo;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textTitleGameInfo;
    @NonNull
    public final android.widget.TextView viewAngleVr;
    @NonNull
    public final android.view.View viewPlayerBack;
    @NonNull
    public final android.view.View extraInfoTop;
    @NonNull
    public final android.view.View viewBottomTab;
    @NonNull
    public final android.view.View viewCanClick;
    @NonNull
    public final android.view.View dividerInfoTop;
    @NonNull
    public final android.view.View dividerInfoBottom;
    @NonNull
    public final android.view.View viewFrontPlayer;
    @NonNull
    public final android.view.View extraInfoBottom;
    @NonNull
    public final android.view.View spaceExpanded;

    @Bindable
    protected PlayLiveViewModel mViewModel;

    /**
     * The parameter order is the contract with the subclass. Many parameters share a type (16
     * TextViews, 10 Views, 4 RecyclerViews, 4 image views), so a swapped argument compiles and
     * stores the wrong view.
     */
    protected PlayLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierBottomTab
        , android.widget.FrameLayout frameLayout
        , androidx.constraintlayout.widget.Group groupFrontPlayer
        , androidx.constraintlayout.widget.Group groupTabs
        , androidx.appcompat.widget.AppCompatImageView imageBgMultiAngles
        , androidx.appcompat.widget.AppCompatImageView imageClose
        , androidx.appcompat.widget.AppCompatImageView imageArrow
        , androidx.appcompat.widget.AppCompatImageView imageRight
        , androidx.constraintlayout.widget.ConstraintLayout layoutPlayerFront
        , androidx.constraintlayout.widget.ConstraintLayout contentExpanded
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , android.widget.RelativeLayout layoutViewAngle
        , androidx.recyclerview.widget.RecyclerView recyclerBanner
        , androidx.recyclerview.widget.RecyclerView recyclerGame
        , androidx.recyclerview.widget.RecyclerView recyclerSelectGame
        , androidx.recyclerview.widget.RecyclerView recyclerVideo
        , androidx.core.widget.NestedScrollView scrollContent
        , android.view.View viewTab
        , android.widget.TextView textDescription
        , android.widget.TextView textFrontPlayer
        , android.widget.TextView textGameNameBottom
        , android.widget.TextView textGameNameTop
        , android.widget.TextView textLine1GameInfo
        , android.widget.TextView textLine2GameInfo
        , android.widget.TextView textMultiAngleHint
        , android.widget.TextView viewAngleMulti
        , android.widget.TextView viewAngleNormal
        , android.widget.TextView textOtherGames
        , android.widget.TextView textPlayerName
        , android.widget.TextView extraInfoMiddle
        , android.widget.TextView textSubTitleGameInfo
        , android.widget.TextView textTitle
        , android.widget.TextView textTitleGameInfo
        , android.widget.TextView viewAngleVr
        , android.view.View viewPlayerBack
        , android.view.View extraInfoTop
        , android.view.View viewBottomTab
        , android.view.View viewCanClick
        , android.view.View dividerInfoTop
        , android.view.View dividerInfoBottom
        , android.view.View viewFrontPlayer
        , android.view.View extraInfoBottom
        , android.view.View spaceExpanded
    ) {
        // Java requires the base to be built first. It keeps the root and binding component, and
        // _localFieldCount tells it how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set once here. @NonNull is only an annotation, so nothing checks
        // the arguments and a null passed in is stored as is.
        this.barrierBottomTab = barrierBottomTab;
        this.frameLayout = frameLayout;
        this.groupFrontPlayer = groupFrontPlayer;
        this.groupTabs = groupTabs;
        this.imageBgMultiAngles = imageBgMultiAngles;
        this.imageClose = imageClose;
        this.imageArrow = imageArrow;
        this.imageRight = imageRight;
        this.layoutPlayerFront = layoutPlayerFront;
        this.contentExpanded = contentExpanded;
        this.layoutRoot = layoutRoot;
        this.layoutViewAngle = layoutViewAngle;
        this.recyclerBanner = recyclerBanner;
        this.recyclerGame = recyclerGame;
        this.recyclerSelectGame = recyclerSelectGame;
        this.recyclerVideo = recyclerVideo;
        this.scrollContent = scrollContent;
        this.viewTab = viewTab;
        this.textDescription = textDescription;
        this.textFrontPlayer = textFrontPlayer;
        this.textGameNameBottom = textGameNameBottom;
        this.textGameNameTop = textGameNameTop;
        this.textLine1GameInfo = textLine1GameInfo;
        this.textLine2GameInfo = textLine2GameInfo;
        this.textMultiAngleHint = textMultiAngleHint;
        this.viewAngleMulti = viewAngleMulti;
        this.viewAngleNormal = viewAngleNormal;
        this.textOtherGames = textOtherGames;
        this.textPlayerName = textPlayerName;
        this.extraInfoMiddle = extraInfoMiddle;
        this.textSubTitleGameInfo = textSubTitleGameInfo;
        this.textTitle = textTitle;
        this.textTitleGameInfo = textTitleGameInfo;
        this.viewAngleVr = viewAngleVr;
        this.viewPlayerBack = viewPlayerBack;
        this.extraInfoTop = extraInfoTop;
        this.viewBottomTab = viewBottomTab;
        this.viewCanClick = viewCanClick;
        this.dividerInfoTop = dividerInfoTop;
        this.dividerInfoBottom = dividerInfoBottom;
        this.viewFrontPlayer = viewFrontPlayer;
        this.extraInfoBottom = extraInfoBottom;
        this.spaceExpanded = spaceExpanded;
    }

    /**
     * The concrete binding supplies how the model is stored and how a rebind is scheduled. A null
     * argument is allowed.
     */
    public abstract void setViewModel(@Nullable PlayLiveViewModel viewModel);

    /**
     * Returns the stored model as is, or null when none is set. It does not trigger any binding.
     */
    @Nullable
    public PlayLiveViewModel getViewModel() {
        return mViewModel;
    }
}
