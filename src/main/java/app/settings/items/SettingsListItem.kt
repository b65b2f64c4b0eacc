/*
 * Fixed items that frame the settings list: a top spacer, the page title, a spacer between
 * sections and a bottom spacer.
 */
package app.settings.items

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DensityHelper
import org.syretec.normelor.R
import app.theme.AppTheme

/**
 * Fixed items of the settings list: spacers around the content and the page title.
 */
object SettingsListItem {

    /**
     * The top and section spacers take their height from DensityHelper.dpValue(30), so it scales
     * with the helper, while the bottom spacer uses a raw 100.dp.
     */
    val topSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(DensityHelper.dpValue(30).dp))
    }

    /**
     * The size of 16 passes through DensityHelper.spValue before becoming sp; only size, weight
     * and alignment override the theme's h6 style.
     */
    val title: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.settings),
            style = AppTheme.typography.h6.copy(
                fontSize = DensityHelper.spValue(16).sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
        )
    }

    val sectionSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(DensityHelper.dpValue(30).dp))
    }

    /**
     * Unlike the other spacers, this height is fixed and not scaled by DensityHelper.
     */
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(100.dp))
    }
}
