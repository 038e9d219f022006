/*
 * Shows a News item's body and category name in two text views and hides each view whose text is
 * empty. setNews stores the item, sets dirty bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings snapshots and clears the bits, then, when either bit is set, reads both
 * strings, works out a visibility for each and writes the text and visibility together.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.solvodor.data.model.News;
import jp.softbank.mb.baseball.R;

public class NewsItemBinding2 extends NewsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_click, 3);
        sViewsWithIds.put(R.id.text_date, 4);
        sViewsWithIds.put(R.id.view_divider, 5);
    }

    public NewsItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: 3 to 5 come from sViewsWithIds, slot 0 is the root, and the rest come from
        // binding tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private NewsItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (View) bindings[3], (View) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.summaryText.setTag(null);

        this.setRootTag(view);
        // If no news is set before the first pass, both strings are null, so both text views start
        // hidden.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setNews(@Nullable News news) {
        this.news = news;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Id 5 is the one setVariable routes to setNews.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setNews((News) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        News news = this.news;
        String newsBody = null;
        String newsCategoryName = null;
        boolean bodyEmpty = false;
        int bodyVisibility = 0;
        boolean categoryNameEmpty = false;
        int categoryNameVisibility = 0;

        // Mask 3 is the news bit plus the full-rebind bit. With a null news both strings stay
        // null, TextUtils.isEmpty treats null as empty, and both views become GONE.
        long tmp = dirtyFlags & 3L;
        if (tmp != 0) {
            if (news != null) {
                newsBody = news.getBody();
                newsCategoryName = news.getCategoryName();
            }
            bodyEmpty = TextUtils.isEmpty(newsBody);
            categoryNameEmpty = TextUtils.isEmpty(newsCategoryName);
            if (tmp != 0) {
                if (bodyEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                if (categoryNameEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;

                }
            }
            // empty text hides its view (GONE)
            bodyVisibility = bodyEmpty ? 8 : 0;
            // For example, a null body with a non-empty category name gives 8 for titleText and 0
            // for summaryText.
            categoryNameVisibility = categoryNameEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 3L) != 0) {
            // titleText receives the body and summaryText the category name. Each view's
            // visibility is set right after its text, so a view whose text is empty is hidden in
            // the same pass.
            TextViewBindingAdapter.setText(this.titleText, newsBody);
            this.titleText.setVisibility(bodyVisibility);
            TextViewBindingAdapter.setText(this.summaryText, newsCategoryName);
            this.summaryText.setVisibility(categoryNameVisibility);
        }
    }
}
