/*
 * Callbacks for a list row: a tap on the row and taps on its two revealed buttons, each given the
 * row's adapter position.
 */
package com.renvetix.core.utils;

import android.view.View;

public interface OnItemActionListener {
    void onItemClick(View view, int itemPosition);

    void onTrashClick(int itemPosition);

    void onDeleteClick(int itemPosition);
}
