package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.MediaMetadata;

import jp.co.solvodor.ui.screen.chrome_cast.ini_cast.ExpandedChromecastViewModel;
import jp.co.solvodor.utils.BindingAdapters;
import jp.softbank.mb.baseball.R;

/**
 * Binds the expanded Chromecast player layout to an ExpandedChromecastViewModel. Each of the
 * twelve LiveData getters owns one local field id (0 to 11) and the dirty bit 1 shifted left by
 * that id. Bit 4096 marks a new view model and bit 8192 a full invalidation.
 */
public class ChromecastPlayerBinding extends ChromecastPlayerBindingBase {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    @NonNull
    private final ImageView coverImage;
    /**
     * Starts with every bit set so the binding counts as pending before the first pass. The
     * constructor's invalidateAll replaces this with 8192.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Views listed here are found by id rather than by binding tag, and mapBindings puts them
        // in slots 15 to 19. Slots 0 to 14 hold the tagged views.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.view_title_controller, 15);
        sparseIntArray.put(R.id.image_hide_expand, 16);
        sparseIntArray.put(R.id.media_route_button, 17);
        sparseIntArray.put(R.id.text_device, 18);
        sparseIntArray.put(R.id.image_play, 19);
    }

    public ChromecastPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: 15 tagged views plus the 5 id-mapped ones. A layout that adds a
        // bound view needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdToIndex));
    }

    private ChromecastPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local field ids and must match the cases in onFieldChange. Each slot
        // index passed here must point at a view of the cast type, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 12, (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[9], (AppCompatImageButton) bindings[13], (MediaRouteButton) bindings[17], (ProgressBar) bindings[14], (AppCompatSeekBar) bindings[8], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (View) bindings[15]);
        this.imageRewind30.setTag(null);
        this.imageForward10.setTag(null);
        this.imgMute.setTag(null);
        this.imagePlayPause.setTag(null);
        this.imageForward30.setTag(null);
        this.viewTitleController.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.coverImage = imageView;
        imageView.setTag(null);
        this.progressLoading.setTag(null);
        this.seekBar.setTag(null);
        this.textDeviceName.setTag(null);
        this.textLive.setTag(null);
        this.textCurrentTime.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        // Ties the root view to this binding.
        setRootTag(root);
        // Schedules the first pass, so the views show the null-view-model defaults until
        // setViewModel is called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because every block mask in executeBindings
            // contains 8192. For example, 0x3001 = 8192 + 4096 + 1.
            this.dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.dirtyFlags != 0;
        }
        return z;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id passed to updateLiveDataRegistration for that
        // LiveData. Renumbering one side without the other sends changes to the wrong dirty bit.
        switch (localFieldId) {
            case 0:
                return onConnectedChanged((MutableLiveData) object, fieldId);
            case 1:
                return onPlaybackStateChanged((MediatorLiveData) object, fieldId);
            case 2:
                return onSubtitleChanged((MediatorLiveData) object, fieldId);
            case 3:
                return onCastingChanged((MutableLiveData) object, fieldId);
            case 4:
                return onArtistChanged((MediatorLiveData) object, fieldId);
            case 5:
                return onPlayingChanged((MutableLiveData) object, fieldId);
            case 6:
                return onMetadataChanged((MediatorLiveData) object, fieldId);
            case 7:
                return onTitleChanged((MediatorLiveData) object, fieldId);
            case 8:
                return onMutedChanged((MutableLiveData) object, fieldId);
            case 9:
                return onPreviousEnabledChanged((MutableLiveData) object, fieldId);
            case 10:
                return onNextEnabledChanged((MutableLiveData) object, fieldId);
            case 11:
                return onSeekEnabledChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change of the whole value, marks bit 64. Any other id returns false, so no
     * rebind is requested. The handlers below follow the same rule, each with its own bit.
     */
    private boolean onMetadataChanged(MediatorLiveData<MediaMetadata> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onConnectedChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onCastingChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onPlayingChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onMutedChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onTitleChanged(MediatorLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onSeekEnabledChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onPlaybackStateChanged(MediatorLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onNextEnabledChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onPreviousEnabledChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onSubtitleChanged(MediatorLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onArtistChanged(MediatorLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the lock. A change that arrives while binding runs
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ExpandedChromecastViewModel viewModel = this.viewModel;
        int playPauseTint;
        int castTint;
        int nextTint;
        String title;
        String artist;
        boolean playbackState;
        boolean casting;
        boolean playing;
        int statusVisibility;
        int progressVisibility;
        int forwardTint;
        boolean connected;
        int controlsVisibility;
        int playTint;
        boolean muted;
        String subtitle;
        boolean seekEnabled;
        // 0x3fff covers the twelve field bits plus 4096 and 8192. With none of them set, every
        // value keeps its default and no setter below runs.
        if ((0x3fffL & dirtyFlags) != 0L) {
            // Each block tests its own bit together with 0x3000. A new view model or invalidateAll
            // therefore re-reads and re-registers every LiveData.
            long connectedFlags = dirtyFlags & 0x3001L;
            if (connectedFlags != 0L) {
                LiveData connectedData;
                if (viewModel != null) {
                    connectedData = viewModel.getCastConnected();
                } else {
                    connectedData = null;
                }
                // Registering under id 0 routes later value changes to onConnectedChanged.
                updateLiveDataRegistration(0, connectedData);
                // safeUnbox turns a missing view model, LiveData or value into false, which dims
                // and disables the play button.
                connected = ViewDataBinding.safeUnbox(connectedData != null ? (Boolean) connectedData.getValue() : null);
                if (connectedFlags != 0L) {
                    long branchFlags;
                    long colorFlags;
                    if (connected) {
                        // Bits from 0x4000 upward only record which branch was taken. Apart from
                        // 0x40000000, nothing in this method reads them.
                        branchFlags = dirtyFlags | 0x8000L;
                        colorFlags = 8388608L;
                    } else {
                        branchFlags = dirtyFlags | 0x4000L;
                        colorFlags = 4194304L;
                    }
                    dirtyFlags = branchFlags | colorFlags;
                }
                AppCompatImageView playButton = this.imageRewind30;
                playTint = connected ? ViewDataBinding.getColorFromResource(playButton, R.color.white)
                        : ViewDataBinding.getColorFromResource(playButton, R.color.white_50);
            } else {
                playTint = 0;
                connected = false;
            }
            // Bit 64 (metadata) is part of this mask, so a metadata change also re-reads the
            // playback state that the label step depends on.
            if ((dirtyFlags & 0x3042L) != 0L) {
                LiveData playbackStateData;
                if (viewModel != null) {
                    playbackStateData = viewModel.getLiveStream();
                } else {
                    playbackStateData = null;
                }
                updateLiveDataRegistration(1, playbackStateData);
                playbackState = ViewDataBinding.safeUnbox(playbackStateData != null ? (Boolean) playbackStateData.getValue() : null);
                if ((dirtyFlags & 0x3002L) != 0L) {
                    long branchFlags;
                    long visibilityFlags;
                    if (playbackState) {
                        branchFlags = dirtyFlags | 0x20000L;
                        visibilityFlags = 549755813888L;
                    } else {
                        branchFlags = dirtyFlags | 0x10000L;
                        visibilityFlags = 274877906944L;
                    }
                    dirtyFlags = branchFlags | visibilityFlags;
                }
                if ((dirtyFlags & 0x3042L) != 0L) {
                    if (playbackState) {
                        // 0x40000000 is set only when the playback state is false, and it gates
                        // the metadata step below.
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0L) {
                    // A true playback state hides the seek controls with GONE and shows the cast
                    // button and status text. A false one shows the controls and hides the status
                    // views with INVISIBLE, so those keep their layout space.
                    controlsVisibility = playbackState ? 8 : 0;
                    if (playbackState) {
                        statusVisibility = 0;
                    } else {
                        statusVisibility = 4;
                    }
                } else {
                    controlsVisibility = 0;
                    statusVisibility = 0;
                }
            } else {
                playbackState = false;
                controlsVisibility = 0;
                statusVisibility = 0;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(2, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            long castingFlags = dirtyFlags & 0x3008L;
            if (castingFlags != 0L) {
                LiveData castingData;
                if (viewModel != null) {
                    castingData = viewModel.getCastConnecting();
                } else {
                    castingData = null;
                }
                updateLiveDataRegistration(3, castingData);
                // A null view model, LiveData or value counts as not casting, which leaves the
                // forward button dimmed and unclickable.
                casting = ViewDataBinding.safeUnbox(castingData != null ? (Boolean) castingData.getValue() : null);
                if (castingFlags != 0L) {
                    long branchFlags;
                    long colorFlags;
                    if (casting) {
                        branchFlags = dirtyFlags | 0x8000000L;
                        colorFlags = 536870912L;
                    } else {
                        branchFlags = dirtyFlags | 0x4000000L;
                        colorFlags = 268435456L;
                    }
                    dirtyFlags = branchFlags | colorFlags;
                }
                AppCompatImageView forwardButton = this.imageForward10;
                forwardTint = casting ? ViewDataBinding.getColorFromResource(forwardButton, R.color.white)
                        : ViewDataBinding.getColorFromResource(forwardButton, R.color.white_50);
            } else {
                forwardTint = 0;
                casting = false;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                LiveData artistData;
                if (viewModel != null) {
                    artistData = viewModel.getImageUrl();
                } else {
                    artistData = null;
                }
                updateLiveDataRegistration(4, artistData);
                if (artistData != null) {
                    artist = (String) artistData.getValue();
                } else {
                    artist = null;
                }
            } else {
                artist = null;
            }
            long playingFlags = dirtyFlags & 0x3020L;
            if (playingFlags != 0L) {
                LiveData playingData;
                if (viewModel != null) {
                    playingData = viewModel.getPaused();
                } else {
                    playingData = null;
                }
                updateLiveDataRegistration(5, playingData);
                // A missing value counts as not playing, so the play/pause button is dimmed and
                // unclickable.
                playing = ViewDataBinding.safeUnbox(playingData != null ? (Boolean) playingData.getValue() : null);
                if (playingFlags != 0L) {
                    long branchFlags;
                    long colorFlags;
                    if (playing) {
                        branchFlags = dirtyFlags | 0x80000L;
                        colorFlags = 2199023255552L;
                    } else {
                        branchFlags = dirtyFlags | 0x40000L;
                        colorFlags = 1099511627776L;
                    }
                    dirtyFlags = branchFlags | colorFlags;
                }
                AppCompatImageView playPauseButton = this.imagePlayPause;
                if (playing) {
                    playPauseTint = ViewDataBinding.getColorFromResource(playPauseButton, R.color.white);
                } else {
                    playPauseTint = ViewDataBinding.getColorFromResource(playPauseButton, R.color.white_50);
                }
            } else {
                playing = false;
                playPauseTint = 0;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(7, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long mutedFlags = dirtyFlags & 0x3100L;
            if (mutedFlags != 0L) {
                LiveData mutedData;
                if (viewModel != null) {
                    mutedData = viewModel.getMuted();
                } else {
                    mutedData = null;
                }
                updateLiveDataRegistration(8, mutedData);
                muted = ViewDataBinding.safeUnbox(mutedData != null ? (Boolean) mutedData.getValue() : null);
                if (mutedFlags != 0L) {
                    long branchFlags;
                    long colorFlags;
                    if (muted) {
                        branchFlags = dirtyFlags | 0x200000L;
                        colorFlags = 137438953472L;
                    } else {
                        branchFlags = dirtyFlags | 0x100000L;
                        colorFlags = 68719476736L;
                    }
                    dirtyFlags = branchFlags | colorFlags;
                }
                nextTint = ViewDataBinding.getColorFromResource(this.imageForward30,
                        muted ? R.color.white : R.color.white_50);
            } else {
                muted = false;
                nextTint = 0;
            }
            long previousEnabledFlags = dirtyFlags & 0x3200L;
            if (previousEnabledFlags != 0L) {
                LiveData previousEnabledData;
                if (viewModel != null) {
                    previousEnabledData = viewModel.isPauseEnabled();
                } else {
                    previousEnabledData = null;
                }
                updateLiveDataRegistration(9, previousEnabledData);
                boolean previousEnabled = ViewDataBinding.safeUnbox(previousEnabledData != null ? (Boolean) previousEnabledData.getValue() : null);
                if (previousEnabledFlags != 0L) {
                    dirtyFlags |= previousEnabled ? 34359738368L : 17179869184L;
                }
                // A false or missing value keeps the progress bar INVISIBLE, holding its space in
                // the layout.
                if (!previousEnabled) {
                    progressVisibility = 4;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            long nextEnabledFlags = dirtyFlags & 0x3400L;
            if (nextEnabledFlags != 0L) {
                LiveData nextEnabledData;
                if (viewModel != null) {
                    nextEnabledData = viewModel.isFastForwardEnabled();
                } else {
                    nextEnabledData = null;
                }
                updateLiveDataRegistration(10, nextEnabledData);
                boolean nextEnabled = ViewDataBinding.safeUnbox(nextEnabledData != null ? (Boolean) nextEnabledData.getValue() : null);
                if (nextEnabledFlags != 0L) {
                    dirtyFlags |= nextEnabled ? 8589934592L : 4294967296L;
                }
                AppCompatImageView castButton;
                int castColor;
                if (nextEnabled) {
                    castButton = this.imgMute;
                    castColor = R.color.red_brick;
                } else {
                    castButton = this.imgMute;
                    castColor = R.color.grey_cc;
                }
                castTint = ViewDataBinding.getColorFromResource(castButton, castColor);
            } else {
                castTint = 0;
            }
            if ((dirtyFlags & 0x3800L) != 0L) {
                LiveData seekEnabledData;
                if (viewModel != null) {
                    seekEnabledData = viewModel.getSeekable();
                } else {
                    seekEnabledData = null;
                }
                updateLiveDataRegistration(11, seekEnabledData);
                // A missing value passes false to setEnabled on the title controller.
                seekEnabled = ViewDataBinding.safeUnbox(seekEnabledData != null ? (Boolean) seekEnabledData.getValue() : null);
            } else {
                seekEnabled = false;
            }
        } else {
            castTint = 0;
            playing = false;
            muted = false;
            statusVisibility = 0;
            seekEnabled = false;
            playTint = 0;
            playbackState = false;
            nextTint = 0;
            controlsVisibility = 0;
            connected = false;
            forwardTint = 0;
            casting = false;
            subtitle = null;
            progressVisibility = 0;
            playPauseTint = 0;
            title = null;
            artist = null;
        }
        // The metadata is only observed while the playback state is false.
        int hideLabels;
        if ((dirtyFlags & 0x40000000L) != 0L) {
            LiveData metadataData;
            if (viewModel != null) {
                metadataData = viewModel.getMetadata();
            } else {
                metadataData = null;
            }
            updateLiveDataRegistration(6, metadataData);
            // A missing view model, LiveData or value all count as no metadata and hide the
            // labels.
            if ((metadataData != null ? (MediaMetadata) metadataData.getValue() : null) == null) {
                hideLabels = 1;
            } else {
                hideLabels = 0;
            }
        } else {
            hideLabels = 0;
        }
        long labelFlags = dirtyFlags & 0x3042L;
        int labelVisibility;
        if (labelFlags != 0L) {
            // A true playback state hides the labels whatever the metadata holds, because metadata
            // is not read in that case.
            if (playbackState) {
                hideLabels = 1;
            }
            if (labelFlags != 0L) {
                dirtyFlags |= hideLabels != 0 ? 33554432L : 16777216L;
            }
            // Hidden labels use INVISIBLE (4), so their layout space is kept.
            if (hideLabels != 0) {
                labelVisibility = 4;
            } else {
                labelVisibility = 0;
            }
        } else {
            labelVisibility = 0;
        }
        // Each setter runs only when its block's bits are set. Defaults left in skipped blocks (0,
        // false, null) are never applied to a view.
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.imageRewind30.setClickable(connected);
            // setImageTintList needs API 21. On older releases only clickability follows the
            // value, and the same holds for the other tint steps.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.imageRewind30.setImageTintList(Converters.convertColorToColorStateList(playTint));
            }
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            this.imageRewind30.setVisibility(controlsVisibility);
            this.imageForward10.setVisibility(controlsVisibility);
            this.imgMute.setVisibility(statusVisibility);
            this.imagePlayPause.setVisibility(controlsVisibility);
            this.imageForward30.setVisibility(controlsVisibility);
            this.seekBar.setVisibility(controlsVisibility);
            this.textCurrentTime.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            this.imageForward10.setClickable(casting);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.imageForward10.setImageTintList(Converters.convertColorToColorStateList(forwardTint));
            }
        }
        if ((dirtyFlags & 0x3400L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.imgMute.setImageTintList(Converters.convertColorToColorStateList(castTint));
        }
        if ((0x3020L & dirtyFlags) != 0L) {
            this.imagePlayPause.setClickable(playing);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.imagePlayPause.setImageTintList(Converters.convertColorToColorStateList(playPauseTint));
            }
        }
        if ((0x3100L & dirtyFlags) != 0L) {
            this.imageForward30.setClickable(muted);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.imageForward30.setImageTintList(Converters.convertColorToColorStateList(nextTint));
            }
        }
        if ((0x3800L & dirtyFlags) != 0L) {
            this.viewTitleController.setEnabled(seekEnabled);
        }
        // Bit 16 drives the cover image. Bit 128 drives textTitle, further down.
        if ((0x3010L & dirtyFlags) != 0L) {
            BindingAdapters.setImage(this.coverImage, artist, null, null, null, null, false, false, false, null, null, null);
        }
        if ((0x3200L & dirtyFlags) != 0L) {
            this.progressLoading.setVisibility(progressVisibility);
        }
        // Same mask as the playback-state block plus bit 64, so a change in either value updates
        // both labels.
        if ((dirtyFlags & 0x3042L) != 0L) {
            this.textDeviceName.setVisibility(labelVisibility);
            this.textLive.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            TextViewBindingAdapter.setText(this.textSubtitle, subtitle);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            TextViewBindingAdapter.setText(this.textTitle, title);
        }
    }

    /**
     * Bit 4096 is in every block mask, so the next pass reads all twelve LiveData from the new
     * view model and moves the observers to them. A null view model binds every view to its
     * default.
     */
    public void setViewModel(@Nullable ExpandedChromecastViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        // 14 is the same variable id that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 14 is handled, and any other id returns false. A non-null value that is
        // not an ExpandedChromecastViewModel fails the cast.
        if (14 != variableId) {
            return false;
        }
        setViewModel((ExpandedChromecastViewModel) variable);
        return true;
    }
}
