/*
 * Draws parts of the password form as a composable chosen by an integer mode: a lock icon, an icon
 * button wrapping that icon, or a row about supported browsers. Every branch reads the one
 * MutableState<Boolean> passed in. The icon branches use it to pick the lock style and its spoken
 * description. The button branches hand it to a remembered ToggleAction and draw a nested
 * AuthFormContent in an icon mode, so the icon inside the button follows the same state.
 */
package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.syretec.normelor.R
import app.actions.ToggleAction
import app.ui.dimens.DimensionResources
import app.theme.AppTheme

// Modes 0 and 2 draw the visibility icon, modes 1 and 3 the button wrapping it, any other mode the browsers row.
// Callers hand it on inside a lambda: the Compose compiler gives a class with a composable
// function supertype no working bridge for calls through that type.
class AuthFormContent(
    val mode: Int,
    val passwordVisible: MutableState<Boolean>
) : @Composable () -> Unit {
    /**
     * The Compose runtime tracks reads of passwordVisible.value in here, so a change to that state
     * recomposes whichever branch mode selects; mode itself never changes after construction.
     */
    @Composable
    override fun invoke() {
        when (mode) {
            0 -> {
                // When the flag is true the outlined lock and the hide_password text are used, and
                // when false the filled lock and show_password are used; both read the flag in the
                // same composition, so icon and description always agree.
                val icon = if (passwordVisible.value) Icons.Outlined.Lock else Icons.Filled.Lock
                val description = if (passwordVisible.value) {
                    stringResource(R.string.hide_password)
                } else {
                    stringResource(R.string.show_password)
                }
                // The gray tint replaces the surrounding content color, so the icon keeps one
                // color whatever colors the enclosing field uses.
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    tint = Color.Gray
                )
            }
            1 -> {
                // remember has no key, so the ToggleAction built on first composition, with 1 and
                // the state given then, is reused on every recomposition; a different state object
                // passed later would not reach it.
                val onClick = remember { ToggleAction(1, passwordVisible) }
                // The button's content builds a mode 0 instance and calls it at once, so the
                // button and its icon read the same state.
                IconButton(
                    onClick = onClick,
                    content = { AuthFormContent(0, passwordVisible)() }
                )
            }
            // Draws the same as mode 0; mode 3 uses this branch as its button content.
            2 -> {
                val icon = if (passwordVisible.value) Icons.Outlined.Lock else Icons.Filled.Lock
                val description = if (passwordVisible.value) {
                    stringResource(R.string.hide_password)
                } else {
                    stringResource(R.string.show_password)
                }
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    tint = Color.Gray
                )
            }
            3 -> {
                // Same as mode 1, except the ToggleAction gets 2 instead of 1 and the content is
                // the mode 2 icon.
                val onClick = remember { ToggleAction(2, passwordVisible) }
                IconButton(
                    onClick = onClick,
                    content = { AuthFormContent(2, passwordVisible)() }
                )
            }
            else -> {
                // Padding comes before fillMaxWidth, so the row spans the full width with its
                // content inset 18 and 17 scaled dp at the sides; the composed factory, given 7
                // and the shared state, builds its modifier separately for each call site.
                val modifier = Modifier
                    .padding(
                        start = DimensionResources.scaledDp(18),
                        top = DimensionResources.scaledDp(15),
                        end = DimensionResources.scaledDp(17),
                        bottom = DimensionResources.scaledDp(15)
                    )
                    .fillMaxWidth()
                    .composed(factory = ModifierFactory(7, passwordVisible))
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both images pass a null description, so accessibility services read only the
                    // text between them.
                    Image(
                        painter = painterResource(R.drawable.ic_web),
                        contentDescription = null,
                        modifier = Modifier.size(DimensionResources.scaledDp(28))
                    )
                    Spacer(
                        modifier = Modifier.width(DimensionResources.scaledDp(8))
                    )
                    Text(
                        text = stringResource(R.string.browsers_supported_for_blocking),
                        style = AppTheme.typography.body1.copy(
                            color = colorResource(R.color.color_14213D),
                            fontSize = DimensionResources.scaledSp(14).sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    Spacer(
                        modifier = Modifier.width(DimensionResources.scaledDp(8))
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_right_arrow_with_bg),
                        contentDescription = null,
                        modifier = Modifier.size(DimensionResources.scaledDp(24))
                    )
                }
            }
        }
    }
}
