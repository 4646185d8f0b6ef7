package com.renvetix.y.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.renvetix.klic.R;

/**
 * A row of ItemRemoveRecyclerView (layout item_remove): itemLayout slides left to show the
 * item_delete and item_tong buttons.
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    public LinearLayout itemLayout;

    public ItemHolder(View itemView) {
        super(itemView);
        // item_layout must be a LinearLayout in the row layout; another view type throws
        // ClassCastException, and a missing one leaves this null.
        itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
    }
}
