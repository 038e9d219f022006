package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The pitcher twin of the batter ranking title (item_pitcher_ranking_index_title has the same
 * views and ids), bound the same way.
 */
public class RecyclerItemBinding extends RecIndexTitleBinding2 {

    public RecyclerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
