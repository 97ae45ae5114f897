/*
 * When the side letter bar reports a letter, looks up that letter's row in allCitiesAdapter and
 * moves allCitiesListView to that row with setSelection.
 */
package com.brarilin.ui.book;

import com.brarilin.middleware.widgets.citypicker.view.SideLetterBar;

class LetterChangeListener implements SideLetterBar.LetterChangeListener {
    final BookCityPickerActivity activity;

    LetterChangeListener(BookCityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        int position = activity.allCitiesAdapter.getLetterPosition(letter);
        activity.allCitiesListView.setSelection(position);
    }
}
