/*
 * Handles a tap on one star of the rating dialog. It stores the zero-based star index and sends a
 * star click event. Then it either submits a rating with no text and calls HighRatingHandler, or
 * sets submittingState to true for lower ratings.
 */
package app.ratingpopup;

import logging.LoggerHolder;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.typeface.TypefaceLoader;
import app.rating.HighRatingHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.syretec.normelor.data.sharePrefs.AppSharedPrefs;
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel;

public final class StarRatingClickAction implements Function0<Unit> {

    public final int ratingIndex;

    public final MutableState ratingState;

    public final MainActivityPageViewModel viewModel;

    public final MutableState showFeedbackState;

    public final MutableState submittingState;

    public final Context context;

    public StarRatingClickAction(int ratingIndex, MutableState ratingState, MainActivityPageViewModel viewModel, MutableState showFeedbackState, MutableState submittingState, Context context) {
        this.ratingIndex = ratingIndex;
        this.ratingState = ratingState;
        this.viewModel = viewModel;
        this.showFeedbackState = showFeedbackState;
        this.submittingState = submittingState;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        // Logs with an empty argument array before any state is changed.
        LoggerHolder.logger.log(new Object[0]);
        // Update rating
        ratingState.setValue(ratingIndex);

        // Track event
        TypefaceLoader.trackClickEvent("rating", "RatingDialog", "star_" + (ratingIndex + 1));

        // Index 3 or 4 means four or five stars, and indexes 0 to 2 take the else branch.
        if (ratingIndex >= 3) {
            // Submit feedback for high ratings
            int rating = ((Number) ratingState.getValue()).intValue() + 1;
            // High ratings send an empty message, while the typed feedback path refuses empty
            // text.
            viewModel.submitFeedback(rating, "");
            AppSharedPrefs.INSTANCE.setFEEDBACK_GIVEN(true);

            // Both dialog states are cleared before HighRatingHandler runs with the stored
            // context.
            showFeedbackState.setValue(Boolean.FALSE);
            submittingState.setValue(Boolean.FALSE);
            HighRatingHandler.handle(context);
        } else {
            // Low ratings (1-3 stars)
            submittingState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
