/*
 * Draws the account page as one Box: a column with a back-arrow header and a lazy list built by
 * accountPageItems from pageItems, then a version label pinned to the bottom, two confirmation
 * dialogs and a loading overlay. The page talks to its caller only through the shared MutableState
 * flags it receives. Tapping the back icon sets navigateBack, and list items can raise
 * showSignOutDialog or showDeleteDialog. Confirming sign-out launches clearSessionSuspend in the
 * given scope, and confirming deletion starts viewModel.deleteAccount through
 * BaseViewModel.launch.
 */
package app.account.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.list.accountPageItems
import org.syretec.normelor.R
import theme.AppTypography
import app.ui.util.ConfirmationDialog
import app.ui.util.LoadingOverlay
import app.ui.dimens.DimensionResources
import accountpage.deleteAccount
import app.state.reducers.ReducerDispatcher
import v4.BaseViewModel
import com.airbnb.mvrx.Async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.syretec.normelor.features.accountPage.AccountPageViewModel

@Composable
fun AccountPageContent(
    showSignOutDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
    showDeleteDialog: MutableState<Boolean>,
    viewModel: AccountPageViewModel,
    isLoading: Boolean,
    pageItems: MutableState<Async<*>>,
    navigateBack: MutableState<Boolean>
) {
    // Box children are drawn in order, so the label, dialogs and overlay declared after the column
    // sit above it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.color_FBF8FF)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(DimensionResources.scaledDp(30)))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DimensionResources.scaledDp(19)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .size(DimensionResources.scaledDp(24))
                        .composed {
                            // indication = null removes the press ripple; a tap only sets
                            // navigateBack, and the caller must watch that flag to leave the page.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { navigateBack.value = true }
                        }
                )
                Spacer(modifier = Modifier.width(DimensionResources.scaledDp(30)))
                Text(
                    text = stringResource(R.string.my_account),
                    style = AppTypography.h5.copy(
                        fontSize = DimensionResources.scaledSp(16).sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                )
            }
            Spacer(modifier = Modifier.size(DimensionResources.scaledDp(30)))
            // The horizontal padding is a fixed 20.dp. Unlike the scaledDp values above, it does
            // not follow DimensionResources scaling.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 0.dp)
            ) {
                // The dialog flags are passed down so taps on list rows can open the dialogs
                // declared below in this Box.
                accountPageItems(pageItems, showSignOutDialog, showDeleteDialog)
            }
        }
        // Aligned to the Box rather than the column, so when the list reaches the bottom this
        // label is drawn over its last rows.
        Text(
            text = "V 1.0.09",
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .align(Alignment.BottomCenter),
            color = colorResource(R.color.color_53658C),
            style = AppTypography.h5.copy(
                fontSize = DimensionResources.scaledSp(16).sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
        // Each dialog receives the MutableState itself, not its value, so it both reads and can
        // change the visibility flag.
        ConfirmationDialog(
            message = stringResource(R.string.signout_alert_message),
            showDialog = showSignOutDialog,
            onConfirm = { scope.launch { clearSessionSuspend(context) } }
        )
        ConfirmationDialog(
            message = stringResource(R.string.delete_account_alert_message),
            showDialog = showDeleteDialog,
            onConfirm = { BaseViewModel.launch(viewModel, { viewModel.deleteAccount() }, null, ReducerDispatcher(14)) }
        )
        // Dims the page while a request is running
        LoadingOverlay(context, isLoading, overlayColor = colorResource(R.color.overlay_dark_40))
    }
}
